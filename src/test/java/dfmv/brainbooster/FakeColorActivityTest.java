/*
 * Robolectric tests of FakeColorActivity, a reaction game whose screen turns black between cycles
 * and then green or red. Tapping green scores and shows the reaction time, and tapping red or
 * black costs a point. A pause button holds the cycle and the round clock. After 60 s the round
 * ends on a success or fail screen. The helpers build a round through setup, read its background
 * colour and wait for a wanted colour in 100 ms steps of the main looper's fake clock. When a test
 * drops a round, it cancels that round's globalTimer, and sometimes its colorTimer, before it goes
 * on.
 */
package dfmv.brainbooster;

import static dfmv.brainbooster.Play.answer;
import static dfmv.brainbooster.Play.click;
import static dfmv.brainbooster.Play.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;



import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FakeColorActivityTest {

    /**
     * These are the only colours besides black that the tests look for, compared as exact ints
     * with the background's ColorDrawable colour.
     */
    private static final int GREEN = Color.parseColor("#2ecc71");
    private static final int RED = Color.parseColor("#e74c3c");

    @Before
    public void setUp() {
        // Sounds is registered before every round is built, as Play.start also does.
        Sounds.register();
    }

    private static FakeColorActivity start() {
        return Robolectric.buildActivity(FakeColorActivity.class).setup().get();
    }

    private static int colour(FakeColorActivity a) {
        // The cast assumes the background is always a ColorDrawable, and any other drawable would
        // throw ClassCastException.
        return ((ColorDrawable) a.layoutScreenMaster.getBackground()).getColor();
    }

    private static String next(FakeColorActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Robolectric's getNextStartedActivity removes the intent it returns, so each started
        // screen can be read only once, and null means nothing new was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    // A new round whose screen has turned c; another one if 50 s pass without it.
    private static FakeColorActivity on(int c) {
        FakeColorActivity a = start();
        // The idle sits in the update part, so colour is checked once before any time passes and
        // then every 100 ms, up to 500 checks or 50 s of fake time.
        for (int i = 0; i < 500; i++, idle(100)) {
            if (colour(a) == c) {
                return a;
            }
        }
        // The dropped round's globalTimer is cancelled before a new round is tried, and the
        // recursion repeats until the colour appears.
        a.globalTimer.cancel();
        return on(c);
    }

    private static FakeColorActivity tapGreenAfter(long ms) {
        FakeColorActivity a = on(GREEN);
        idle(ms);
        // The reaction time is sampled before the click, and click idles 0 ms, so the clock does
        // not move before the activity reads it and tvWinner must show exactly this value.
        long time = SystemClock.elapsedRealtime() - a.chronometer.getBase();
        click(a.layoutScreenMaster);
        // A fresh round with one green tap has exactly 1 point.
        assertEquals(a.getString(R.string.currentScore) + 1, a.points.getText().toString());
        assertEquals(a.getString(R.string.lastTime) + time + a.getString(R.string.ms), a.tvWinner.getText().toString());
        assertEquals(Color.BLACK, colour(a));
        return a;
    }

    private static Intent end(int points, Class<?> screen, int best) {
        FakeColorActivity a = start();
        a.userPoints = points;
        idle(60000);
        return Play.result(a, screen, 7, points, best);
    }

    @Test
    public void tapOnGreenScoresShowsTheReactionTimeAndKeepsTheBest() {
        FakeColorActivity first = tapGreenAfter(300);
        // The first tap comes 300 to 400 ms after green appears, because on() sees the colour up
        // to 100 ms late, and the second comes 600 to 700 ms after. The slower second tap must
        // leave the best time and the stored "bestTimeEverySession" at the first round's value.
        String best = first.getString(R.string.bestTime, String.valueOf(first.actualTime));
        assertEquals(best, first.timer2.getText().toString());
        assertEquals(best, tapGreenAfter(600).timer2.getText().toString());
        assertEquals(first.actualTime, App.SP().getLong("bestTimeEverySession", 0));
    }

    @Test
    public void tapOnRedOrBlackCostsAPoint() {
        // The red tap and then a tap on the black screen that follows each take one point, so a
        // fresh round drops to -2 and the score can go below zero.
        FakeColorActivity a = on(RED);
        click(a.layoutScreenMaster);
        assertEquals(Color.BLACK, colour(a));
        click(a.layoutScreenMaster);
        assertEquals(a.getString(R.string.currentScore) + (-2), a.points.getText().toString());
    }

    @Test
    public void aTapStartsOneCycleWhoseGreenWaitsForATapAndWhoseRedLastsTwoSeconds() {
        // Whether a cycle turns green or red differs from round to round, so rounds are started
        // until both kinds have been seen.
        boolean green = false, red = false;
        while (!green || !red) {
            FakeColorActivity a = start();
            click(a.layoutScreenMaster);
            int c = Color.BLACK, held = 0;
            // The black phase after a tap must end within 4000 ms, checked every 100 ms.
            for (int black = 0; c == Color.BLACK; black += 100, idle(100), c = colour(a)) {
                assertTrue(black <= 4000);
            }
            // The colour's duration is counted in 100 ms steps with a cap of 10 s, so green
            // reaching the cap means it waits for a tap, while red must turn at exactly 2000 ms.
            for (; colour(a) == c && held < 10_000; held += 100) {
                idle(100);
            }
            if (c == GREEN) {
                assertEquals(10_000, held);
                green = true;
            } else {
                assertEquals(RED, c);
                assertEquals(2000, held);
                red = true;
            }
            a.globalTimer.cancel();
            a.colorTimer.cancel();
        }
    }

    @Test
    public void pauseHoldsTheColourDelayTheRedScreenAndTheRoundClock() {
        // Paused for 10 s, the red screen stays red. After resume it still shows red at 1800 ms
        // and is black by 2000 ms.
        FakeColorActivity r = on(RED);
        click(r.btnAction);
        idle(10_000);
        assertEquals(RED, colour(r));
        click(r.btnAction);
        idle(1800);
        assertEquals(RED, colour(r));
        idle(200);
        assertEquals(Color.BLACK, colour(r));
        r.globalTimer.cancel();
        // Pausing a fresh round keeps it black and opens no screen for 120 s. After resume a
        // colour appears within 4 s, and the round ends between 59 and 60 s after resume, on
        // FailActivity because it has 0 points.
        FakeColorActivity a = start();
        click(a.btnAction);
        for (int s = 0; s < 120; s++, idle(1000)) {
            assertEquals(Color.BLACK, colour(a));
        }
        assertNull(next(a));
        click(a.btnAction);
        boolean coloured = false;
        for (int s = 0; s < 4; s++) {
            idle(1000);
            coloured |= colour(a) != Color.BLACK;
        }
        assertTrue(coloured);
        idle(55000);
        assertNull(next(a));
        idle(1000);
        assertEquals(FailActivity.class.getName(), next(a));
    }

    @Test
    public void aTapOnRedStartsACycleAndATapDuringThePauseIsIgnored() {
        // Only the red tap costs a point (-1). A tap made during the pause changes nothing, and
        // the screen stays black until resume, after which a colour comes within 4 s.
        FakeColorActivity a = on(RED);
        click(a.layoutScreenMaster);
        click(a.btnAction);
        click(a.layoutScreenMaster);
        idle(10_000);
        assertEquals(Color.BLACK, colour(a));
        assertEquals(-1, a.userPoints);
        click(a.btnAction);
        for (int ms = 0; colour(a) == Color.BLACK; ms += 100, idle(100)) {
            assertTrue(ms <= 4000);
        }
        a.globalTimer.cancel();
    }

    @Test
    public void aScreenClosedByTheSystemStopsItsTimers() {
        Sounds.register();
        // After destroy, 61 s of fake time must neither change the colour nor open a result
        // screen.
        ActivityController<FakeColorActivity> c = Robolectric.buildActivity(FakeColorActivity.class).setup();
        c.destroy();
        idle(61_000);
        assertEquals(Color.BLACK, colour(c.get()));
        assertNull(Play.next(c.get()));
    }

    @Test
    public void roundEndSavesBestScoreAndFailsBelowTheStatedTenPoints() {
        // Nine points fails and names 10 as the minimum, ten succeeds, and three then fails while
        // the best score of 10 kept from the earlier round is reported.
        Play.needs(end(9, FailActivity.class, 9), 10);
        end(10, SuccessActivity.class, 10);
        end(3, FailActivity.class, 10);
    }

    @Test
    public void exitAndBackAskBeforeLeaving() {
        FakeColorActivity a = start();
        click(a.btnExit);
        answer(DialogInterface.BUTTON_NEGATIVE);
        // No keeps the round open with the NeverGiveUp toast, and Yes finishes it and goes to
        // HomeActivity.
        assertEquals(a.getString(R.string.NeverGiveUp) + "0042", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        click(a.btnExit);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
        assertEquals(HomeActivity.class.getName(), next(a));
        FakeColorActivity b = start();
        b.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(HomeActivity.class.getName(), next(b));
        // After leaving, the round's 60 s end must not start another screen.
        idle(60000);
        assertNull(next(b));
    }
}
