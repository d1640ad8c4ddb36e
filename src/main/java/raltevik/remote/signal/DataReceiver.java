package raltevik.remote.signal;

import java.util.ArrayList;
import java.util.List;

/**
 * A class for taking input data and operating on it.
 *
 */
public class DataReceiver {

	/**
	 * Null entries are skipped when passing values and updates on.
	 */
	private List<DataReceiver> downstream = new ArrayList<DataReceiver>();
	private Object lastValue;

	/**
	 * Sets the value of this receiver and passes down to downstream receivers.
	 * @param object
	 */
	public final void setValue(Object object) {
		// Values entering here are marked normalized.
		setValue(object, true);
	}

	public void setValue(Object object, boolean normalized) {
		this.lastValue = object;
		for (DataReceiver d : downstream) {
			if (null != d) {
				d.setValue(object, normalized);
			}
		}
	}

	public Object getLastValue() {
		return lastValue;
	}

    /**
     * Passes update down the whole chain; Ease needs it in order to move.
     */
    public void update() {
        for (DataReceiver d : downstream) {
            if (null != d) {
                d.update();
            }
        }
    }

	/**
	 * Inserts a receiver between this receiver and downstream receivers.
	 * @param receiver
	 * @return The inserted receiver
	 */
	public DataReceiver insert(DataReceiver receiver) {
		// The inserted receiver's own downstream is dropped. E.g. a->[b,c], a.insert(x) gives
		// a->[x]->[b,c].
		receiver.downstream = downstream;
		downstream = new ArrayList<DataReceiver>();
		downstream.add(receiver);
		return receiver;
	}

	/**
	 * Sends data to another receiver downstream.
	 * @param receiver
	 * @return The receiver downstream
	 */
	public DataReceiver send(DataReceiver receiver) {
		// Appends, so one receiver can feed several. Returning the new receiver lets calls chain
		// onto it.
		downstream.add(receiver);
		return receiver;
	}

	/**
	 * Adds a float to the float passed along.
	 * This will come back false for the normalized usually.
	 * @param amount
	 */
	public DataReceiver add(float amount) {
		return send(new Add(amount));
	}

	/**
	 * Multiplies the float from another DataReceiver.
	 * This will come back false for the normalized usually.
	 * @param factor
	 */
	public DataReceiver multiply(float factor) {
		return send(new Multiply(factor));
	}

	/**
	 * Inverts a normalized float (1.0 - value).
	 */
	public DataReceiver invert() {
		return send(new Invert());
	}

	/**
	 * Smooths a float from another receiver.
	 * A smooth with a factor of 0 means that the value is unchanged.
	 * An amount of 1 means the value will not be smoothed at all.
	 * @param easeAmount
	 */
	public DataReceiver smooth(float easeAmount) {
		// Ease holds the value until update() runs; nothing moves without it.
		return send(new Ease(easeAmount));
	}

	/**
	 * Scales the normalized value from another DataReceiver.
	 * This will come back false for the normalized usually.
	 * @param min
	 * @param max
	 */
	public DataReceiver scale(float min, float max) {
		return send(new Scale(min, max));
	}

	/**
	 * Thresholds a value with a gate. It expects a Float.
	 * @param threshold
	 */
	public DataReceiver gate(float threshold) {
		return send(new Gate(threshold));
	}

	public DataReceiver print() {
		return send(new Print());
	}
}
