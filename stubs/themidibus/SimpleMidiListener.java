// Stand-in for the themidibus library: what receives the MIDI messages.
package themidibus;

public interface SimpleMidiListener {

    void noteOn(int channel, int pitch, int velocity);

    void noteOff(int channel, int pitch, int velocity);

    void controllerChange(int channel, int number, int value);
}
