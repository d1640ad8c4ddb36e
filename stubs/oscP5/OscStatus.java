// Stand-in for the oscP5 library: a status that nothing here reads.
package oscP5;

public class OscStatus {
}
