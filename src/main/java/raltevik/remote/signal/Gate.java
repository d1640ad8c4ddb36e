/*
 * Emits a normalized 1 only when a Float input rises past the threshold.
 */
package raltevik.remote.signal;

/**
 * Perform action only when passing threshold
 */
public class Gate extends DataReceiver {

	private float threshold;
	private float lastValue;

	public Gate(float threshold) {
		this.threshold = threshold;
	}

	@Override
	public void setValue(Object object, boolean normalized) {
		float value = (Float)object;
		// lastValue starts at 0, so with threshold 0.5, 0.2 then 0.7 fires once, and staying above
		// fires nothing.
		if (lastValue < threshold) {
			if (value > threshold) {
				super.setValue(1f, true);
			}
		}
		lastValue = value;
	}
}
