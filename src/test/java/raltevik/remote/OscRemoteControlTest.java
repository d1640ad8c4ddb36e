/*
 * Runs an OSC remote on a local UDP port and sends it hand-built OSC packets. The test then checks
 * float, int, true and argument-less messages against the annotated fields and method. Messages
 * arrive on a background thread, so the test polls for the last one before asserting.
 */
package raltevik.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;

import org.junit.Test;

public class OscRemoteControlTest {

    public static class Sketch {
        @Mod(max = 10)
        public float size;
        @Mod(max = 100)
        public int count;
        @Mod
        public boolean on;
        public int resets;

        @Mod
        public void reset() {
            resets++;
        }
    }

    /**
     * Builds a big-endian OSC packet in a zero-filled buffer and sends only the bytes written; an
     * argument that is not a Float must be an Integer.
     */
    private static void send(int port, String address, String tags, Object... arguments) throws Exception {
        ByteBuffer buffer = ByteBuffer.allocate(256);
        for (String text : new String[] {address, tags}) {
            buffer.put(text.getBytes("US-ASCII"));
            // Skips past the terminating zero to the next multiple of four: "/Sketch/size" has 12
            // bytes and moves to 16, and ",f" has 2 and moves to 4.
            buffer.position((buffer.position() + 4) & ~3);
        }
        for (Object argument : arguments) {
            if (argument instanceof Float) {
                buffer.putFloat((Float) argument);
            } else {
                buffer.putInt((Integer) argument);
            }
        }
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(buffer.array(), buffer.position(), InetAddress.getLoopbackAddress(), port));
        }
    }

    @Test
    public void oscMessagesSetTheTargetAtTheirAddress() throws Exception {
        // Opens and closes a throwaway socket only to learn a port number to hand to the remote.
        int port;
        try (DatagramSocket free = new DatagramSocket()) {
            port = free.getLocalPort();
        }
        Sketch sketch = new Sketch();
        new OscRemoteControl(sketch, port);
        send(port, "/Sketch/size", ",f", 0.5f);
        send(port, "/Sketch/count", ",i", 1);
        send(port, "/Sketch/on", ",T");
        send(port, "/Sketch/reset", ",");
        // The test expects an unknown address not to stop later messages; the OscP5 thread here
        // prints any exception from a message and keeps receiving.
        send(port, "/Sketch/unknown", ",f", 0.5f);
        send(port, "/Sketch/size", ",f", 0.25f);
        // Waits up to five seconds for the last message (0.25 of max 10 is 2.5), so the checks
        // below rely on the earlier messages having been handled first.
        for (long end = System.currentTimeMillis() + 5000; sketch.size != 2.5f && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        assertEquals(2.5f, sketch.size, 1e-4);
        // The int 1 is expected to land as the top of count's range, 100.
        assertEquals(100, sketch.count);
        assertTrue(sketch.on);
        assertEquals("a message with no arguments calls the method", 1, sketch.resets);
    }
}
