/*
 * Feeds ints to a serial remote one by one, as they would arrive from the port, and checks that
 * they reach the level field patched to controller 2.
 */
package raltevik.remote;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SerialRemoteControlTest {

    public static class Sketch {
        @Mod(max = 100)
        public float level;
    }

    @Test
    public void packetsSetTheKnobsPatch() {
        Sketch sketch = new Sketch();
        SerialRemoteControl serial = new SerialRemoteControl(sketch, 200);
        serial.controller(2).send(serial.target("/Sketch/level"));
        for (int in : new int[] {5, 2, 88, 2, 50}) {
            serial.processInt(in);
        }
        // The first run of ints is expected to leave a quarter of max 100; the second names 3
        // where the first named 2, and is expected to change nothing.
        assertEquals(25, sketch.level, 1e-4);
        for (int in : new int[] {88, 3, 200}) {
            serial.processInt(in);
        }
        assertEquals(25, sketch.level, 1e-4);
    }
}
