/*
 * Calls one method on an object by reflection whenever a value arrives. The converted value is
 * passed as the only argument, or nothing is passed when the method takes no parameters.
 */
package raltevik.remote.signal;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

import raltevik.remote.Mod;

/**
 * A method on an object to be called with the modulated value.
 */
public class MethodTarget extends Target {

	private Object object;
	private Method method;

	public MethodTarget(Object object, Method method) {
		this.object = object;
		this.method = method;
	}

	@Override
	public void setValue(Object value, boolean normalized) {
		try {
			// A parameterless method, such as a reset, is just called, and the value (even null)
			// is ignored.
			if (method.getParameterTypes().length == 0) {
				method.invoke(object);
			} else {
				method.invoke(object, convert(value, normalized));
			}
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
		}
		super.setValue(value, normalized);
	}

	@Override
	public Type getType() {
		Class<?>[] parameters = method.getParameterTypes();
		// void.class marks a method that takes no value at all.
		return parameters.length == 0 ? void.class : parameters[0];
	}

	@Override
	public String getName() {
		return method.getName();
	}

	@Override
	public Mod getModAnnotation() {
		return method.getAnnotation(Mod.class);
	}

	/**
	 * @return The last value this method was given
	 */
	@Override
	public Object getValue() {
		// A method has no state to read back, so this gives what the target was last handed rather
		// than a live value.
		return getLastValue();
	}
}
