/*
 * Robolectric tests of BigIntActivity as the player sees it. A number is shown; after three
 * seconds it is cleared and the entry field appears; typing it back scores and hides the field
 * again. The tests also cover pausing, the end of a round, a screen destroyed mid-round and the
 * leave dialogs.
 */
package dfmv.brainbooster;

import static dfmv.brainbooster.Play.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BigIntTest {

    private static BigIntActivity start() {
        return Play.start(BigIntActivity.class, new Intent());
    }

    /**
     * Integer.parseInt throws on the empty text left once the number is hidden and on values past
     * int range, so this is only called while a number under 2^31 is shown.
     */
    private static int shown(BigIntActivity a) {
        return Integer.parseInt(a.tvRandomInt.getText().toString());
    }

    /**
     * The number is read before the three seconds pass because the field has been cleared by then.
     */
    private static void answer(BigIntActivity a, boolean right) {
        int n = shown(a);
        idle(3_000);
        a.etNbr.setText(right ? String.valueOf(n) : Play.wrong(n));
    }

    @Test
    public void theNumberShownThreeSecondsIsTypedBackAndGrowsWhenRight() {
        BigIntActivity a = start();
        int n = shown(a);
        assertTrue(n >= 10 && n < 60);
        assertEquals(View.INVISIBLE, a.etNbr.getVisibility());
        idle(3_000);
        assertEquals("", a.tvRandomInt.getText().toString());
        assertEquals(View.VISIBLE, a.etNbr.getVisibility());
        a.etNbr.setText(String.valueOf(n).substring(0, 1));
        assertEquals(0, a.userPoints);
        assertEquals(View.VISIBLE, a.etNbr.getVisibility());
        a.etNbr.setText(String.valueOf(n));
        assertEquals("Score : 1", a.tvPoints.getText().toString());
        assertEquals(View.INVISIBLE, a.etNbr.getVisibility());
        n = shown(a);
        // One right answer moves the range from [10, 60) to [110, 160). The wrong answer after it
        // resets the score to 0 but leaves the next number in that range.
        assertTrue(n >= 110 && n < 160);
        answer(a, false);
        assertEquals("Score : 0", a.tvPoints.getText().toString());
        n = shown(a);
        assertTrue(n >= 110 && n < 160);
    }

    @Test
    public void whilePausedNoAnswerCanBeTyped() {
        BigIntActivity a = start();
        String n = a.tvRandomInt.getText().toString();
        idle(3_000);
        // The first click pauses and the second resumes: the same number typed between them scores
        // nothing, and typed after them it scores.
        Play.click(a.btnAction);
        Play.type(a.etNbr, n);
        assertEquals(0, a.userPoints);
        Play.click(a.btnAction);
        Play.type(a.etNbr, n);
        assertEquals(1, a.userPoints);
    }

    @Test
    public void roundSucceedsFromFivePointsElseFails() {
        BigIntActivity a = start();
        for (int i = 0; i < 5; i++) {
            answer(a, true);
        }
        idle(61_000);
        Play.result(a, SuccessActivity.class, 4, 5, 5);
        BigIntActivity b = start();
        answer(b, false);
        idle(61_000);
        Play.needs(Play.result(b, FailActivity.class, 4, -1, 5), 5);
        // The second round scores less and the stored best stays 5; the 5 and 1 passed to stats
        // match the right and wrong answers of both rounds together.
        assertEquals(5, App.SP().getInt("bestScore4", 0));
        Play.stats(5, 1);
    }

    @Test
    public void tenDigitNumbersAreJudgedAndTheNextOneStillGrows() {
        BigIntActivity a = start();
        for (int i = 0; i < 8; i++) {
            answer(a, true);
        }
        // 2,143,588,810 is 10 × 11^8, the starting lower bound 10 multiplied by eleven for each of
        // the eight right answers, as 10 became 110 after one. Such values are read as long or as
        // strings, not through shown().
        assertTrue(Long.parseLong(a.tvRandomInt.getText().toString()) >= 2_143_588_810L);
        idle(3_000);
        // A wrong ten-digit entry is still judged: the score drops from 8 to 7 and the range stays
        // the same, so the next right answer reaches 10 × 11^9 = 23,579,476,910.
        a.etNbr.setText("9999999999");
        assertEquals("Score : 7", a.tvPoints.getText().toString());
        String n = a.tvRandomInt.getText().toString();
        idle(3_000);
        a.etNbr.setText(n);
        assertEquals(8, a.userPoints);
        assertTrue(Long.parseLong(a.tvRandomInt.getText().toString()) >= 23_579_476_910L);
    }

    @Test
    public void aScreenClosedByTheSystemStopsItsClock() {
        Sounds.register();
        ActivityController<BigIntActivity> c = Robolectric.buildActivity(BigIntActivity.class).setup();
        c.destroy();
        idle(61_000);
        assertNull(Play.next(c.get()));
    }

    @Test
    public void pauseFreezesTheClockAndExitOrBackAsksBeforeLeaving() {
        BigIntActivity a = start();
        Play.pauseFreezesClock(a, a.btnAction, a.tvTimeRemaining);
        BigIntActivity b = start();
        Play.asksToLeave(b, () -> Play.click(b.btnExit), HomeActivity.class);
        // Back leaves to the success screen with the score, as the class states.
        BigIntActivity c = start();
        answer(c, true);
        Play.asksToLeave(c, c::onBackPressed, SuccessActivity.class);
    }
}
