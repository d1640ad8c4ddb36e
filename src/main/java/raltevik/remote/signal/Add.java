package raltevik.remote.signal;

public class Add extends DataReceiver {

    private float x;

    public Add(float x) {
        this.x = x;
    }

    @Override
    public void setValue(Object object, boolean normalized) {
        float input = (Float) object;
        super.setValue(input + x, false);
    }

}
