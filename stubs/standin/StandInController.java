// Stand-in for a MIDI controller device: offers one input device, "Stand-in Controller", that
// reads lines "<controller number> <value>" from standard input and sends each as a Control Change.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.List;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Transmitter;
import javax.sound.midi.spi.MidiDeviceProvider;

public class StandInController extends MidiDeviceProvider {

    private static final Device DEVICE = new Device();

    @Override
    public MidiDevice.Info[] getDeviceInfo() {
        return new MidiDevice.Info[] {DEVICE.info};
    }

    @Override
    public MidiDevice getDevice(MidiDevice.Info info) {
        if (info != DEVICE.info) {
            throw new IllegalArgumentException("Not the Stand-in Controller: " + info);
        }
        return DEVICE;
    }

    static class Device implements MidiDevice {

        final MidiDevice.Info info = new MidiDevice.Info("Stand-in Controller", "raltevik",
                "Reads '<controller number> <value>' lines from standard input", "1") {};
        private volatile Receiver receiver;
        private final Transmitter transmitter = new Transmitter() {
            public void setReceiver(Receiver r) {
                receiver = r;
            }

            public Receiver getReceiver() {
                return receiver;
            }

            public void close() {
            }
        };
        private boolean open;

        @Override
        public synchronized void open() {
            if (open) {
                return;
            }
            open = true;
            Thread thread = new Thread(() -> {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                try {
                    for (String line; (line = in.readLine()) != null; ) {
                        send(line);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }, "Stand-in Controller");
            thread.setDaemon(true);
            thread.start();
        }

        private void send(String line) {
            try {
                String[] words = line.trim().split("\\s+");
                ShortMessage message = new ShortMessage(ShortMessage.CONTROL_CHANGE, 0,
                        Integer.parseInt(words[0]), Integer.parseInt(words[1]));
                if (receiver != null) {
                    receiver.send(message, -1);
                }
            } catch (Exception e) {
                System.out.println("Stand-in Controller: skipped '" + line + "', want '<controller number> <value>'");
            }
        }

        @Override
        public Info getDeviceInfo() {
            return info;
        }

        /**
         * close does nothing, so isOpen stays true and the reading thread keeps running; a
         * javax.sound.midi device is expected to release its resources on close.
         */
        @Override
        public void close() {
        }

        @Override
        public synchronized boolean isOpen() {
            return open;
        }

        @Override
        public long getMicrosecondPosition() {
            return -1;
        }

        @Override
        public int getMaxReceivers() {
            return 0;
        }

        @Override
        public int getMaxTransmitters() {
            return 1;
        }

        @Override
        public Receiver getReceiver() throws MidiUnavailableException {
            throw new MidiUnavailableException("The Stand-in Controller only transmits");
        }

        @Override
        public List<Receiver> getReceivers() {
            return Collections.emptyList();
        }

        @Override
        public Transmitter getTransmitter() {
            return transmitter;
        }

        @Override
        public List<Transmitter> getTransmitters() {
            return Collections.singletonList(transmitter);
        }
    }
}
