/*
 * Builds several processing chains off one DataReceiver, feeds it values, and checks what each
 * chain's target ends up holding. The checks cover smoothers that only move on update() and a gate
 * that fires on crossing its threshold. They also cover an inserted stage and the rule that invert
 * and scale need normalized input.
 */
package raltevik.remote.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import raltevik.remote.Mod;
import raltevik.remote.RemoteControl;

public class SignalChainTest {

    public static class Knobs {
        @Mod
        public float scaled, smoothed, gated, twice;
        @Mod(max = 10)
        public float inverted;
    }

    @Test
    public void chainsPassValuesAndTellWhetherTheyAreNormalized() {
        Knobs knobs = new Knobs();
        RemoteControl remote = new RemoteControl(knobs);
        DataReceiver in = remote.createReceiver();
        // Given 0.25, scale(2, 4) gives 2.5, add(1) gives 3.5 and multiply(2) gives 7, a
        // denormalized value that lands on scaled as it is.
        in.scale(2, 4).add(1).multiply(2).send(remote.target("/Knobs/scaled"));
        // 0.25 inverts to 0.75, which max 10 turns into 7.5.
        in.invert().send(remote.target("/Knobs/inverted"));
        in.smooth(0.5f).send(remote.target("/Knobs/smoothed"));
        // Two smoothers with factor 1 are expected to reach the input, 0.25, after two updates.
        in.smooth(1).smooth(1).send(remote.target("/Knobs/twice"));
        in.gate(0.5f).multiply(1).send(remote.target("/Knobs/gated"));

        knobs.smoothed = 0.5f;
        remote.update();
        // The field was set by hand; with no input, update() is expected to leave it untouched.
        assertEquals("no input yet, so the smoother sends nothing", 0.5, knobs.smoothed, 1e-4);
        in.setValue(0.25f);
        assertEquals(7, knobs.scaled, 1e-4);
        assertEquals(7.5, knobs.inverted, 1e-4);
        // setValue alone does not move a smoother; only update() does.
        assertEquals(0.5, knobs.smoothed, 1e-4);
        assertEquals(0, knobs.gated, 1e-4);
        remote.update();
        // Each update moves halfway toward 0.25: from 0 to 0.125, then to 0.1875.
        assertEquals(0.125, knobs.smoothed, 1e-4);
        remote.update();
        assertEquals(0.1875, knobs.smoothed, 1e-4);
        assertEquals(0.25, knobs.twice, 1e-4);

        in.setValue(0.75f);
        assertEquals(1, knobs.gated, 1e-4);
        knobs.gated = 0;
        in.setValue(0.9f);
        // 0.75 then 0.9 are both above 0.5, so there is no fresh crossing and the gate stays
        // quiet.
        assertEquals("the gate opens only when the threshold is passed", 0, knobs.gated, 1e-4);

        // The inserted Invert runs before every chain, so 0.75 becomes 0.25 and the scaled and
        // inverted results match the first input.
        in.insert(new Invert());
        in.setValue(0.75f);
        assertEquals(7, knobs.scaled, 1e-4);
        assertEquals(7.5, knobs.inverted, 1e-4);
    }

    @Test
    public void invertAndScaleRefuseDenormalizedValues() {
        DataReceiver in = new DataReceiver();
        // multiply(2) leaves the value denormalized, and invert (like scale below after add) is
        // expected to throw on it.
        in.multiply(2).invert();
        assertThrows(IllegalArgumentException.class, () -> in.setValue(0.5f));
        DataReceiver other = new DataReceiver();
        other.add(1).scale(0, 1);
        assertThrows(IllegalArgumentException.class, () -> other.setValue(0.5f));
    }
}
