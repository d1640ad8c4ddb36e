package raltevik.remote.signal;

/**
 * Takes a normalized number and passes along 1.0f - value.
 */
public class Invert extends DataReceiver {

	@Override
	public void setValue(Object object, boolean normalized) {
		// Must come before Scale, Add or Multiply, whose output is not normalized. 0.25 becomes
		// 0.75.
		if (normalized) {
			float input = (Float) object;
			super.setValue(1.0f - input, normalized);
		} else {
			throw new IllegalArgumentException("The Invert DataReceiver does not support denormalized values.");
		}
	}
}
