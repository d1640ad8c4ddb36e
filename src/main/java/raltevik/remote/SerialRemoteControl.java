/*
 * Reads a serial byte stream as three-byte packets of a sync byte 88, a knob number and a value.
 * It divides the value by maxValue and sends it to the receiver that controller() made for that
 * knob. The parser's progress lives in fields, so a packet may arrive split across serial events.
 */
package raltevik.remote;

import java.util.HashMap;
import java.util.Map;

import processing.serial.Serial;

import raltevik.remote.signal.DataReceiver;

public class SerialRemoteControl extends RemoteControl {

    private Map<Integer, DataReceiver> serialPatches;
    /**
     * The raw value that counts as 1.0; 255 suits a full byte.
     */
    private int maxValue;

    /**
     * No object is registered here, so target() finds nothing on this instance.
     */
    public SerialRemoteControl(String portName, int baudRate, int maxValue) {
        serialPatches = new HashMap<Integer, DataReceiver>();
        this.maxValue = maxValue;
        listen(portName, baudRate);
    }

    public SerialRemoteControl(Object object, int maxValue) {
        super(object);
        serialPatches = new HashMap<Integer, DataReceiver>();
        this.maxValue = maxValue;
    }

    public SerialRemoteControl(Object object, String portName, int baudRate, int maxValue) {
        super(object);
        serialPatches = new HashMap<Integer, DataReceiver>();
        this.maxValue = maxValue;
        listen(portName, baudRate);
    }

    public void listen(String portName, int baudRate) {
        // Hands this object to a new Serial connection, which is not kept in any field.
        new Serial(this, portName, baudRate);
    }

    /**
     * Creates a receiver for a knob on first use and returns the same one afterwards.
     */
    public DataReceiver controller(int number) {
        DataReceiver dataReceiver = serialPatches.get(number);
        if (dataReceiver == null) {
            dataReceiver = createReceiver();
            serialPatches.put(number, dataReceiver);
        }
        return dataReceiver;
    }

    /**
     * Counts bytes read in the current packet: 0 waits for the sync byte, 1 expects the knob and 2
     * expects the value.
     */
    int align = 0;
    int knob = -1;
    int value = -1;

    public void processInt(int in) {
        // While waiting, any byte other than 88 is dropped, which realigns the stream after a lost
        // byte; an 88 in the knob or value position is still read as data.
        if ((align == 0) && (in == 88)) {
            // sync byte starts a packet
            align++;
        } else if (align == 1) {
            // second byte selects the knob
            knob = in;
            align++;
        } else if (align == 2) {
            value = in;
            DataReceiver receiver = serialPatches.get(knob);
            if (receiver != null) {
                // With maxValue 255, a byte of 128 arrives as about 0.502; a knob with no receiver
                // drops the packet.
                receiver.setValue(in / (float) maxValue);
            }
            // Resetting here means the next byte must again be the sync byte.
            align = 0;
        }
    }

    public void serialEvent(Serial port) {
        // Drains every available byte, and a packet cut off here resumes on the next event because
        // align persists.
        while (port.available() > 0) {
            processInt(port.read());
        }
    }
}
