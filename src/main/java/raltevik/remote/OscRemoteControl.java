/*
 * Listens for OSC messages on a UDP port and delivers each one's single argument to the target
 * registered under its address pattern. Targets come from the reflective registry built in
 * RemoteControl when an object is registered. Only float, int, boolean and argument-less messages
 * carry a value through.
 */
package raltevik.remote;

import oscP5.OscEventListener;
import oscP5.OscMessage;
import oscP5.OscP5;
import oscP5.OscStatus;

import raltevik.remote.signal.DataReceiver;

public class OscRemoteControl extends RemoteControl implements OscEventListener {

    private OscP5 oscP5;
    private int port;

    public OscRemoteControl(Object object) {
        super(object);
    }

    public OscRemoteControl(Object object, int port) {
        super(object);
        listen(port);
    }

    public int getPort() {
        return port;
    }

    /**
     * A second call replaces the stored OscP5, and the port is recorded only after the listener is
     * created.
     */
    public void listen(int port) {
        oscP5 = new OscP5(this, port);
        this.port = port;
    }

    @Override
    public void oscEvent(OscMessage oscMessage) {
        // The address must match a registered key exactly, for example /RemoteExample/size.
        DataReceiver target = target(oscMessage.addrPattern());
        if (null == target) {
            System.out.println("Could not find modulation target for address "
                               + oscMessage.addrPattern());
            return;
        }
        // Each branch reads the first argument only, and any other type tag is ignored without a
        // message.
        if (oscMessage.checkTypetag("f")) {
            target.setValue(oscMessage.get(0).floatValue());
        } else if (oscMessage.checkTypetag("i")) {
            // setValue(Object) marks the value as normalized, so an int 1 is treated like 1.0, the
            // top of the target's range.
            target.setValue(oscMessage.get(0).intValue());
        } else if (oscMessage.checkTypetag("T") || oscMessage.checkTypetag("F")) {
            // OSC true and false carry no argument bytes, so the boolean is read from the type tag
            // itself.
            byte typeTag = oscMessage.getTypetagAsBytes()[0];
            target.setValue(typeTag == 'T');
        } else if (oscMessage.checkTypetag("")) {
            // A message with no arguments passes null to the target.
            target.setValue(null);
        }
    }

    @Override
    public void oscStatus(OscStatus oscStatus) {

    }
}
