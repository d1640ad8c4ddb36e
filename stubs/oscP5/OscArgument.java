// Stand-in for the oscP5 library: one argument of an OSC message.
package oscP5;

public class OscArgument {

    private final Object value;

    OscArgument(Object value) {
        this.value = value;
    }

    public float floatValue() {
        return ((Number) value).floatValue();
    }

    public int intValue() {
        return ((Number) value).intValue();
    }
}
