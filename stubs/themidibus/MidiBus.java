// Stand-in for the themidibus library: listens to a MIDI input device through javax.sound.midi.
package themidibus;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;

public class MidiBus implements Receiver {

    private final Object parent;

    /** Nothing here sends MIDI, so the output device number is unused. */
    public MidiBus(Object parent, String inDeviceName, int outDeviceNumber) {
        this.parent = parent;
        try {
            for (MidiDevice.Info info : MidiSystem.getMidiDeviceInfo()) {
                MidiDevice device = MidiSystem.getMidiDevice(info);
                if (info.getName().equals(inDeviceName) && device.getMaxTransmitters() != 0) {
                    device.open();
                    device.getTransmitter().setReceiver(this);
                    return;
                }
            }
        } catch (MidiUnavailableException e) {
            e.printStackTrace();
        }
        System.err.println("MidiBus: no MIDI input device named " + inDeviceName);
    }

    @Override
    public void send(MidiMessage message, long timeStamp) {
        // Only a SimpleMidiListener parent is called here; themidibus also finds these methods on
        // the parent by reflection.
        if (!(message instanceof ShortMessage) || !(parent instanceof SimpleMidiListener)) {
            return;
        }
        ShortMessage m = (ShortMessage) message;
        SimpleMidiListener listener = (SimpleMidiListener) parent;
        int command = m.getCommand();
        if (command == ShortMessage.NOTE_ON && m.getData2() > 0) {
            listener.noteOn(m.getChannel(), m.getData1(), m.getData2());
        } else if (command == ShortMessage.NOTE_ON || command == ShortMessage.NOTE_OFF) {
            listener.noteOff(m.getChannel(), m.getData1(), m.getData2());
        } else if (command == ShortMessage.CONTROL_CHANGE) {
            listener.controllerChange(m.getChannel(), m.getData1(), m.getData2());
        }
    }

    /**
     * This close leaves the device open and attached, while themidibus closes its connections.
     */
    @Override
    public void close() {
    }
}
