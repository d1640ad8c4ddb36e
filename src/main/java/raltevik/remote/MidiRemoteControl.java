/*
 * Receives MIDI control-change messages and routes each one to a DataReceiver chosen by controller
 * number minus an offset. The value is scaled into 0..1 on the way. Receivers are made on demand
 * by controller() through createReceiver, so RemoteControl.update also reaches them and any chain
 * built on them. Note messages are ignored.
 */
package raltevik.remote;

import java.util.HashMap;
import java.util.Map;

import raltevik.remote.signal.DataReceiver;

import themidibus.MidiBus;
import themidibus.SimpleMidiListener;

public class MidiRemoteControl extends RemoteControl implements SimpleMidiListener {

    /**
     * Keys are controller numbers after the offset is taken away, so controller(1) with an offset
     * of 5 answers MIDI controller 6.
     */
    private Map<Integer, DataReceiver> midiPatches = new HashMap<Integer, DataReceiver>();
    /**
     * Only the name-and-offset constructor sets this, so the other constructors leave it at 0.
     */
    private int offset;

    public MidiRemoteControl(String midiControllerName, int offset) {
        this.offset = offset;
        listen(midiControllerName);
    }

    public MidiRemoteControl(Object object) {
        super(object);
    }

    public MidiRemoteControl(Object object, String midiControllerName) {
        super(object);
        listen(midiControllerName);
    }

    /**
     * Hands this object to a new MidiBus as its parent; the bus is not kept in any field.
     */
    public void listen(String midiControllerName) {
        new MidiBus(this, midiControllerName, 1);
    }

    /**
     * The first call for a number creates and stores a receiver, and later calls return that same
     * one, so chains hung on it persist.
     */
    public DataReceiver controller(int number) {
        DataReceiver dataReceiver = midiPatches.get(number);
        if (dataReceiver == null) {
            dataReceiver = createReceiver();
            midiPatches.put(number, dataReceiver);
        }
        return dataReceiver;
    }

    public void noteOn(int channel, int pitch, int velocity) {}

    public void noteOff(int channel, int pitch, int velocity) {}

    /**
     * The channel is ignored, and a controller with no receiver is dropped silently.
     */
    public void controllerChange(int channel, int number, int value) {
        DataReceiver receiver = midiPatches.get(number - offset);
        if (null != receiver) {
            // MIDI controller values run 0..127, so 64 arrives as about 0.504 and 127 as 1.0.
            receiver.setValue(value / 127.0f);
        }
    }

}
