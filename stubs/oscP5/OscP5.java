// Stand-in for the oscP5 library: receives OSC 1.0 messages over UDP.
package oscP5;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

public class OscP5 {

    public OscP5(Object parent, int port) {
        final DatagramSocket socket;
        try {
            socket = new DatagramSocket(port);
        } catch (SocketException e) {
            throw new IllegalStateException("Could not listen on port " + port, e);
        }
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[65536];
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                    OscMessage message = new OscMessage(packet.getData(), packet.getLength());
                    // Only an OscEventListener parent gets messages here; oscP5 also finds an
                    // oscEvent method on the parent by reflection.
                    if (parent instanceof OscEventListener) {
                        ((OscEventListener) parent).oscEvent(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "oscP5 port " + port);
        thread.setDaemon(true);
        thread.start();
    }
}
