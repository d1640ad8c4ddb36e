/*
 * Checks that a MIDI Control Change reaches the target its controller was sent to, scaled to the
 * field's range, and that a remote built with a device name and a number answers to shifted
 * controller numbers.
 */
package raltevik.remote;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MidiRemoteControlTest {

    public static class Sketch {
        @Mod(max = 254)
        public float size;
    }

    @Test
    public void controlChangesReachTheirPatch() {
        Sketch sketch = new Sketch();
        MidiRemoteControl midi = new MidiRemoteControl(sketch);
        midi.controller(7).send(midi.target("/Sketch/size"));
        midi.controllerChange(0, 7, 64);
        // 64 of 127 steps times max 254 gives 128.
        assertEquals(128, sketch.size, 1e-3);

        // No device has this name, yet the remote is expected to build; with 10 given,
        // controller(1) is expected to answer CC 11, not CC 1.
        MidiRemoteControl offset = new MidiRemoteControl("No Such Device", 10);
        offset.controller(1).send(midi.target("/Sketch/size"));
        offset.controllerChange(0, 1, 127);
        assertEquals(128, sketch.size, 1e-3);
        offset.controllerChange(0, 11, 127);
        assertEquals(254, sketch.size, 1e-3);
    }
}
