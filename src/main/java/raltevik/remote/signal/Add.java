/*
 * Adds a fixed amount to a Float input and passes the sum on as not normalized.
 */
package raltevik.remote.signal;

public class Add extends DataReceiver {

    private float amount;

    public Add(float amount) {
        this.amount = amount;
    }

    @Override
    public void setValue(Object object, boolean normalized) {
        float input = (Float) object;
        super.setValue(input + amount, false);
    }

}
