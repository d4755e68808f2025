/*
 * Tests OneBackMathsActivity, where after Go each typed answer must be the result of the
 * calculation shown before the current one. A right answer scores and moves on, and a wrong one of
 * the same length costs a point. A round lasts 60 s and passes at 10 points, with result id 2.
 * Experience carries over from round to round, and paused or destroyed rounds hold or stop their
 * clock. go starts a round through Play.start and taps Go, and right enters backResult a given
 * number of times.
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
public class OneBackMathsTest {

    private static OneBackMathsActivity go() {
        OneBackMathsActivity a = Play.start(OneBackMathsActivity.class, new Intent());
        Play.click(a.btnGoOneBack);
        return a;
    }

    private static void right(OneBackMathsActivity a, int times) {
        for (int i = 0; i < times; i++) {
            // Each entry of the expected result scores once, so times equals the points gained.
            a.response.setText(String.valueOf(a.backResult));
        }
    }

    @Test
    public void eachAnswerIsTheResultOfTheCalculShownBefore() {
        OneBackMathsActivity a = Play.start(OneBackMathsActivity.class, new Intent());
        assertEquals(View.INVISIBLE, a.response.getVisibility());
        // The first calculation is already shown before Go, and its result is the first answer
        // expected.
        int before = Play.calc(a.calcul);
        Play.click(a.btnGoOneBack);
        assertEquals(View.VISIBLE, a.response.getVisibility());
        boolean waited = false;
        // At least five answers are given, and more until a two-digit answer has come up. For such
        // an answer its first digit alone must not move the game on.
        for (int i = 1; i <= 5 || !waited; i++) {
            String shown = a.calcul.getText().toString();
            if (before >= 10) {
                a.response.setText(String.valueOf(before).substring(0, 1));
                assertEquals(shown, a.calcul.getText().toString());
                waited = true;
            }
            int now = Play.calc(a.calcul);
            a.response.setText(String.valueOf(before));
            assertEquals(i, a.userPoints);
            before = now;
        }
        int points = a.userPoints;
        // Play.wrong gives a number of the same length, so the game reads a full, wrong answer and
        // takes off one point.
        a.response.setText(Play.wrong(before));
        assertEquals("Score : " + (points - 1), a.points.getText().toString());
    }

    @Test
    public void aPauseBeforeGoHoldsTheClockAndTheAnswers() {
        OneBackMathsActivity a = Play.start(OneBackMathsActivity.class, new Intent());
        // Paused before Go, typed answers score nothing and 100 s pass without the round ending.
        // After resume the same answer scores.
        Play.click(a.btnAction);
        Play.click(a.btnGoOneBack);
        Play.type(a.response, String.valueOf(a.backResult));
        assertEquals(0, a.userPoints);
        idle(100_000);
        assertNull(Play.next(a));
        Play.click(a.btnAction);
        Play.type(a.response, String.valueOf(a.backResult));
        assertEquals(1, a.userPoints);
    }

    @Test
    public void roundFailsBelowTenPointsAndSucceedsFromTen() {
        OneBackMathsActivity a = go();
        right(a, 10);
        idle(61_000);
        // Ten points succeed, and nine fail with 10 kept as the best score. 19 in the stats
        // matches the 10 plus 9 right answers, with no failures recorded.
        Play.result(a, SuccessActivity.class, 2, 10, 10);
        OneBackMathsActivity b = go();
        right(b, 9);
        idle(61_000);
        Play.needs(Play.result(b, FailActivity.class, 2, 9, 10), 10);
        assertEquals(10, App.SP().getInt("bestScore1Back", 0));
        Play.stats(19, 0);
    }

    @Test
    public void experienceCarriesOverFromRoundToRoundUpToTheNextLevel() {
        // Each 10-point round adds 15 xp, so xp is 90 after six rounds. The seventh round's 15
        // reaches the next level, where xp starts again at 0.
        for (int round = 0; round < 7; round++) {
            OneBackMathsActivity a = go();
            assertEquals(15 * round, a.userXp);
            right(a, 10);
            idle(61_000);
        }
        OneBackMathsActivity b = go();
        assertEquals(0, b.userXp);
        assertEquals(1, b.userLevel);
    }

    @Test
    public void aScreenClosedByTheSystemStopsItsClock() {
        Sounds.register();
        Play.openClicks();
        // The clicks are reopened here because this test builds the activity itself rather than
        // through Play.start.
        ActivityController<OneBackMathsActivity> c = Robolectric.buildActivity(OneBackMathsActivity.class).setup();
        Play.click(c.get().btnGoOneBack);
        c.destroy();
        idle(61_000);
        assertNull(Play.next(c.get()));
    }

    @Test
    public void pauseFreezesTheClockAndExitOrBackAsksBeforeLeaving() {
        OneBackMathsActivity a = go();
        // Pause and both ways of leaving are each checked on a fresh round.
        Play.pauseFreezesClock(a, a.btnAction, a.timer);
        OneBackMathsActivity b = go();
        Play.asksToLeave(b, () -> Play.click(b.btnExit), HomeActivity.class);
        OneBackMathsActivity c = go();
        Play.asksToLeave(c, c::onBackPressed, HomeActivity.class);
    }
}
