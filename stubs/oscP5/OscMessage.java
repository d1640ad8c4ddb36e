// Stand-in for the oscP5 library: one OSC 1.0 message read from a datagram.
package oscP5;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OscMessage {

    private final String address;
    private final String typetag;
    private final List<OscArgument> arguments = new ArrayList<OscArgument>();

    OscMessage(byte[] data, int length) {
        ByteBuffer buffer = ByteBuffer.wrap(data, 0, length);
        address = readString(buffer);
        String tags = buffer.hasRemaining() ? readString(buffer) : ",";
        typetag = tags.substring(1);
        for (char tag : typetag.toCharArray()) {
            switch (tag) {
                case 'f': arguments.add(new OscArgument(buffer.getFloat())); break;
                case 'i': arguments.add(new OscArgument(buffer.getInt())); break;
                case 's': arguments.add(new OscArgument(readString(buffer))); break;
                case 'T': arguments.add(new OscArgument(true)); break;
                case 'F': arguments.add(new OscArgument(false)); break;
                // An unsupported tag throws here; oscP5 also reads further OSC types such as
                // doubles and blobs.
                default: throw new IllegalArgumentException("Unsupported OSC type tag " + tag);
            }
        }
    }

    private static String readString(ByteBuffer buffer) {
        int start = buffer.position();
        int end = start;
        while (buffer.get(end) != 0) {
            end++;
        }
        buffer.position((end + 4) & ~3);
        return new String(buffer.array(), start, end - start, StandardCharsets.US_ASCII);
    }

    public String addrPattern() {
        return address;
    }

    public OscArgument get(int index) {
        return arguments.get(index);
    }

    public boolean checkTypetag(String typetag) {
        return this.typetag.equals(typetag);
    }

    public byte[] getTypetagAsBytes() {
        return typetag.getBytes(StandardCharsets.US_ASCII);
    }
}
