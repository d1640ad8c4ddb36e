/*
 * Checks that setup builds the example's OSC remote, so values set at its addresses reach the
 * sketch's size and its reset.
 */
package raltevik.remote.examples;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RemoteExampleTest {

    @Test
    public void setupHandsTheSketchToItsOscRemote() {
        RemoteExample sketch = new RemoteExample();
        sketch.setup();
        sketch.osc.setValue("/RemoteExample/size", 0.5f);
        assertEquals(195, sketch.size, 1e-4);
        sketch.osc.setValue("/RemoteExample/reset", true);
        assertEquals(100, sketch.size, 1e-4);
    }
}
