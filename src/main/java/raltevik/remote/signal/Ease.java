/*
 * Holds the latest input as a goal and, on each update, moves a running value a fixed fraction of
 * the way toward it, then sends that on.
 */
package raltevik.remote.signal;

/**
 * Transforms a normalized float to portion of a distance between it and target.
 */
public class Ease extends DataReceiver {

	private float easeAmount;
	private Float targetValue;
	private float currentValue;

	private boolean normalized = true;

	public Ease(float easeAmount) {
		this.easeAmount = easeAmount;
	}

	@Override
	public void setValue(Object object, boolean normalized) {
		this.normalized = normalized;
		// Input is only stored; nothing goes downstream until the next update.
		targetValue = (Float)object;
	}

    @Override
    public void update() {
        // Downstream stages update before this stage sends its new value.
        super.update();
        if (targetValue == null) {
            return;
        }
        float delta = targetValue - currentValue;
        // Starting from 0 toward 1 with 0.1, successive updates give 0.1, 0.19 and 0.271.
        currentValue += (delta * easeAmount);
        super.setValue(currentValue, normalized);
    }
}
