/*
 * Multiplies a Float input by a fixed factor and passes it on as not normalized.
 */
package raltevik.remote.signal;

public class Multiply extends DataReceiver {

	private float factor;

	public Multiply(float factor) {
		this.factor = factor;
	}

	@Override
	public void setValue(Object object, boolean normalized) {
		float input = (Float) object;
		super.setValue(input * factor, false);
	}

}
