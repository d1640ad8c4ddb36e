// Stand-in for the oscP5 library: what receives the messages.
package oscP5;

public interface OscEventListener {

    void oscEvent(OscMessage message);

    void oscStatus(OscStatus status);
}
