/*
 * Plays the Simon exercise by reading quadrant alpha. After each LIGHT_DURATION step, a quadrant
 * at alpha 1 is recorded and every other one must sit at DIM, until showing turns false. Taps made
 * while the sequence plays must not end the game. Repeating the whole sequence scores one point
 * and brings back the same sequence with one more quadrant. A wrong tap ends the session, with
 * success from five points.
 */
package dfmv.brainbooster;

import static dfmv.brainbooster.Play.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimonGameTest {

    private static SimonGameActivity start() {
        return Play.start(SimonGameActivity.class, new Intent());
    }

    /** Reads the sequence from the lit quadrants, tapping a wrong one while each is lit. */
    private static List<Integer> watch(SimonGameActivity a) {
        List<Integer> lit = new ArrayList<>();
        do {
            idle(SimonGameActivity.LIGHT_DURATION);
            for (int q = 0; q < 4; q++) {
                LinearLayout quadrant = a.quadrants[q];
                if (quadrant.getAlpha() == 1f) {
                    lit.add(q);
                    // The tap goes to the next quadrant, (q + 1) % 4, which always differs from
                    // the lit one. The isFinishing check below proves it is ignored during
                    // playback.
                    a.quadrants[(q + 1) % 4].performClick();
                } else {
                    assertEquals(SimonGameActivity.DIM, quadrant.getAlpha(), 0);
                }
            }
            assertFalse(a.isFinishing());
        } while (a.showing);
        return lit;
    }

    private static void repeat(SimonGameActivity a, int rounds) {
        for (int i = 0; i < rounds; i++) {
            for (int q : watch(a)) {
                a.quadrants[q].performClick();
            }
        }
    }

    @Test
    public void aFullRepeatScoresAndTheSequenceGrowsByOne() {
        SimonGameActivity a = start();
        List<Integer> before = new ArrayList<>();
        for (int round = 1; round <= 4; round++) {
            List<Integer> lit = watch(a);
            assertEquals(round, lit.size());
            // Each round's sequence starts with the whole previous sequence.
            assertEquals(before, lit.subList(0, round - 1));
            for (int q : lit) {
                a.quadrants[q].performClick();
            }
            assertEquals("Score : " + round, a.points.getText().toString());
            before = lit;
        }
    }

    @Test
    public void aWrongTapEndsTheRoundWithSuccessFromFivePointsElseFail() {
        SimonGameActivity a = start();
        repeat(a, 5);
        // After five repeats the score is 5, so a wrong first tap leads to success.
        a.quadrants[(watch(a).get(0) + 1) % 4].performClick();
        Play.result(a, SuccessActivity.class, 5, 5, 5);
        SimonGameActivity b = start();
        repeat(b, 2);
        List<Integer> lit = watch(b);
        b.quadrants[lit.get(0)].performClick();
        // One right tap in the third round adds nothing, so the score stays at the two full
        // repeats.
        b.quadrants[(lit.get(1) + 1) % 4].performClick();
        Play.needs(Play.result(b, FailActivity.class, 5, 2, 5), 5);
        // A tap after the session has ended must start nothing further.
        b.quadrants[(lit.get(1) + 1) % 4].performClick();
        assertNull(Play.next(b));
        // The best score stays at 5 from the first session.
        assertEquals(5, App.SP().getInt("bestScore5", 0));
        Play.stats(7, 2);
    }

    @Test
    public void backAsksBeforeLeaving() {
        SimonGameActivity a = start();
        Play.asksToLeave(a, a::onBackPressed, HomeActivity.class);
    }
}
