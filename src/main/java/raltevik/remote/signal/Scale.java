package raltevik.remote.signal;

/**
 * Scales a normalized float to be a value between min and max.
 */
public class Scale extends DataReceiver {

	private float min;
	private float max;

	public Scale(float min, float max) {
		this.min = min;
		this.max = max;
	}

	@Override
	public void setValue(Object object, boolean normalized) {
		if (normalized) {
			float input = (Float) object;
			// With min 10 and max 20, 0.5 gives 15. The result is marked not normalized, so a
			// Target skips its own range mapping.
			super.setValue(input * (max - min) + min, false);
		} else {
			throw new IllegalArgumentException("The Scale DataReceiver does not support denormalized values.");
		}
	}
}
