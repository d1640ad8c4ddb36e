/*
 * A sketch that draws a circle whose size, brightness and fill are @Mod targets. OSC on port 12000
 * can set these targets and the reset method under /RemoteExample/... addresses. An optional MIDI
 * device name and serial port name, given as arguments, add smoothed control of size and control
 * of brightness. draw updates every remote before painting, so eased values advance once per
 * frame.
 */
package raltevik.remote.examples;

import processing.core.PApplet;

import raltevik.remote.MidiRemoteControl;
import raltevik.remote.Mod;
import raltevik.remote.OscRemoteControl;
import raltevik.remote.SerialRemoteControl;

/**
 * A sketch whose circle is set from outside: OSC on port 12000, and, given as
 * arguments, a MIDI input device (controller 1) and a serial port (knob 0).
 */
public class RemoteExample extends PApplet {

    /**
     * Normalized input is mapped into this range by Target.convert, so 0.5 becomes 10 + 0.5 × 370
     * = 195.
     */
    @Mod(min = 10, max = 380)
    public float size = 100;

    @Mod(max = 255)
    public float brightness = 255;

    /**
     * With the default 0..1 range, any nonzero converted value sets this true and 0 sets it false.
     */
    @Mod
    public boolean filled = true;

    OscRemoteControl osc;
    MidiRemoteControl midi;
    SerialRemoteControl serial;

    @Mod
    public void reset() {
        size = 100;
        brightness = 255;
        filled = true;
    }

    public void settings() {
        size(400, 400);
    }

    public void setup() {
        osc = new OscRemoteControl(this, 12000);
        osc.printAddresses();
        if (args != null && args.length > 0) {
            midi = new MidiRemoteControl(this, args[0]);
            // Each remote registers the sketch again, so the lookup uses the MIDI instance's own
            // registry. Controller 1, divided by 127, passes through an Ease that moves 10% of the
            // remaining distance on each update.
            midi.controller(1).smooth(0.1f).send(midi.target("/RemoteExample/size"));
        }
        if (args != null && args.length > 1) {
            serial = new SerialRemoteControl(this, args[1], 9600, 255);
            // With 255 as maxValue, a byte of 255 becomes 1.0 and so brightness 255.
            serial.controller(0).send(serial.target("/RemoteExample/brightness"));
        }
    }

    public void draw() {
        // Ease only emits during update, so without these calls the MIDI-driven size would never
        // change.
        osc.update();
        if (midi != null) {
            midi.update();
        }
        if (serial != null) {
            serial.update();
        }
        background(0);
        stroke(brightness);
        if (filled) {
            fill(brightness);
        } else {
            noFill();
        }
        ellipse(width / 2, height / 2, size, size);
        fill(255, 0, 0);
        text("size " + size + "\nbrightness " + brightness + "\nfilled " + filled, 10, 20);
    }

    public static void main(String[] args) {
        // Forwarding args makes the device and port names visible to setup through args.
        PApplet.main(RemoteExample.class.getName(), args);
    }
}
