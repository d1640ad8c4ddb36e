package raltevik.remote.signal;

import java.lang.reflect.Type;

import raltevik.remote.Mod;

/**
 * A target on an object to be modulated
 */
public abstract class Target extends DataReceiver {

	public abstract Type getType();

	public abstract String getName();

	public abstract Mod getModAnnotation();

	public abstract Object getValue();

	/**
	 * Turns a value into this target's type: a Boolean counts as 1 or 0, and a
	 * normalized number is mapped into the range of the Mod annotation.
	 */
	protected Object convert(Object value, boolean normalized) {
		// Value must be a Boolean or a Number; true counts as 1.
		float f = value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).floatValue();
		if (normalized) {
			Mod mod = getModAnnotation();
			// E.g. min 10, max 380: 0.5 gives 195.
			f = mod.min() + f * (mod.max() - mod.min());
		}
		// Whole-number types are rounded, so 2.5 becomes 3 and -2.5 becomes -2. Out-of-range
		// values wrap in the byte, short and char casts.
		Type type = getType();
		if (type == boolean.class) {
			return f != 0;
		} else if (type == float.class) {
			return f;
		} else if (type == double.class) {
			return (double) f;
		} else if (type == long.class) {
			return (long) Math.round(f);
		} else if (type == int.class) {
			return Math.round(f);
		} else if (type == short.class) {
			return (short) Math.round(f);
		} else if (type == byte.class) {
			return (byte) Math.round(f);
		} else if (type == char.class) {
			return (char) Math.round(f);
		}
		// Non-primitive target types get the original value, unconverted.
		return value;
	}
}
