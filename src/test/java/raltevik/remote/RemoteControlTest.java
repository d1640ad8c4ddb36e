/*
 * Checks how RemoteControl registers addresses for annotated fields, methods and nested objects,
 * and how setValue scales a normalized value into each field's range. It also checks how a chain
 * from one target to another passes values on, and that an unknown address is refused.
 */
package raltevik.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class RemoteControlTest {

    public static class Circle {
        @Mod(min = 10, max = 20)
        public float size;
    }

    public static class Sketch {
        @Mod(min = 10, max = 20)
        public float size;
        @Mod(max = 100)
        public int count;
        @Mod
        public boolean on;
        /**
         * An explicit address replaces the "/Sketch/velocity" that the class and member names
         * would give.
         */
        @Mod(address = "/speed", max = 4)
        public float velocity;
        /**
         * The nested object's own annotated members are expected under its path, as
         * "/Sketch/circle/size".
         */
        @Mod
        public Circle circle = new Circle();
        public int jumped, resets;

        @Mod(max = 10)
        public void jump(int height) {
            jumped = height;
        }

        @Mod
        public void reset() {
            resets++;
        }
    }

    @Test
    public void registersAddressesAndSetsValuesByAddress() {
        Sketch sketch = new Sketch();
        RemoteControl remote = new RemoteControl(sketch);
        assertEquals(new HashSet<String>(Arrays.asList("/Sketch/size", "/Sketch/count", "/Sketch/on", "/speed",
                "/Sketch/circle/size", "/Sketch/jump", "/Sketch/reset")), remote.getAddresses());

        remote.setValue("/Sketch/size", 0.5f);
        // 0.126 of 100 is 12.6, and the test expects count to become 13.
        remote.setValue("/Sketch/count", 0.126f);
        remote.setValue("/Sketch/on", true);
        remote.setValue("/speed", 0.25f);
        remote.setValue("/Sketch/circle/size", 1f);
        remote.setValue("/Sketch/jump", 0.5f);
        // Null is enough for a method with no parameters; it is expected to be called once.
        remote.setValue("/Sketch/reset", null);
        assertEquals(15, sketch.size, 1e-4);
        assertEquals(13, sketch.count);
        assertTrue(sketch.on);
        assertEquals(1, sketch.velocity, 1e-4);
        assertEquals(20, sketch.circle.size, 1e-4);
        assertEquals(5, sketch.jumped);
        assertEquals(1, sketch.resets);

        // Whatever count receives is expected to go on through add(0) to size.
        remote.target("/Sketch/count").add(0).send(remote.target("/Sketch/size"));
        remote.setValue("/Sketch/count", 0f);
        // Count gets 0, add(0) passes a value that no longer counts as normalized, and size takes
        // 0 instead of its min 10.
        assertEquals("a denormalized value is used as it is", 0, sketch.size, 1e-4);
        remote.setValue("/Sketch/on", 0f);
        assertEquals(false, sketch.on);

        // An address that was never registered is expected to throw rather than be ignored.
        assertThrows(IllegalArgumentException.class, () -> remote.setValue("/Sketch/nothing", 1f));
    }
}
