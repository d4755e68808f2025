/*
 * Tests the random-number exercise by driving RandomIntActivity through Robolectric. A round shows
 * a list of numbers for 3 seconds and then hides it behind two entry fields. Each test reads the
 * shown numbers, calls idle(3_000), types the largest and smallest, clicks validate, and checks
 * the toast, the score text and the size of the next list. idle(61_000) runs past the round clock
 * before Play.result is given the expected result screen. Preferences and the database carry over
 * between the two rounds of one test, so bestScore8 and the stats build up within it.
 */
package dfmv.brainbooster;

import static dfmv.brainbooster.Play.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RandomIntTest {

    private static RandomIntActivity start() {
        return Play.start(RandomIntActivity.class, new Intent());
    }

    /** Waits out the showing, then enters the largest and smallest shown (the largest off by one if wrong). */
    private static void answer(RandomIntActivity a, boolean right) {
        // The numbers are read before idling because the list turns INVISIBLE once the 3-second
        // showing ends.
        List<Integer> shown = Play.numbers(a.tvRandomInt);
        idle(3_000);
        // A wrong answer adds 1 to the largest, e.g. shown [4, 9] gives 10 instead of 9. The
        // smallest is always typed correctly, so only the largest field makes the answer wrong.
        a.etNbrLeplusEleve.setText(String.valueOf(Collections.max(shown) + (right ? 0 : 1)));
        a.etNbrLeMoinsEleve.setText(String.valueOf(Collections.min(shown)));
        Play.click(a.buttonCreate);
    }

    @Test
    public void largestAndSmallestScoreAndChangeTheCountOfNumbers() {
        RandomIntActivity a = start();
        // A fresh round shows two numbers, and the fields stay hidden until 3 seconds have passed.
        assertEquals(2, Play.numbers(a.tvRandomInt).size());
        assertEquals(View.INVISIBLE, a.etNbrLeMoinsEleve.getVisibility());
        idle(3_000);
        assertEquals(View.VISIBLE, a.etNbrLeMoinsEleve.getVisibility());
        assertEquals(View.INVISIBLE, a.tvRandomInt.getVisibility());
        // Only one field is filled, so the click is refused with a toast and pts stays 0.
        a.etNbrLeplusEleve.setText("50");
        Play.click(a.buttonCreate);
        assertEquals("Remplis les deux champs avant de valider.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.pts);
        answer(a, true);
        assertEquals("Bravo, Lea", ShadowToast.getTextOfLatestToast());
        assertEquals("Score : 1", a.tvPoints.getText().toString());
        // A right answer grows the list from 2 to 3 numbers and a wrong one shrinks it back. The
        // second wrong answer leaves it at 2 while the score goes 1, 0, -1. So the count does not
        // drop below 2, and the score can go negative.
        assertEquals(3, Play.numbers(a.tvRandomInt).size());
        answer(a, false);
        assertEquals("Mauvaise réponse, Lea", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Play.numbers(a.tvRandomInt).size());
        answer(a, false);
        assertEquals("Score : -1", a.tvPoints.getText().toString());
        assertEquals(2, Play.numbers(a.tvRandomInt).size());
    }

    @Test
    public void whilePausedNoAnswerIsJudgedAndNoListDrawn() {
        RandomIntActivity a = start();
        List<Integer> shown = Play.numbers(a.tvRandomInt);
        idle(3_000);
        // btnAction pauses the game. While paused, validate judges nothing and redo draws no list.
        // The second btnAction resumes it, and the same typed answer then scores 1.
        Play.click(a.btnAction);
        a.etNbrLeplusEleve.setText(String.valueOf(Collections.max(shown)));
        a.etNbrLeMoinsEleve.setText(String.valueOf(Collections.min(shown)));
        Play.click(a.buttonCreate);
        Play.click(a.buttonRedo);
        assertEquals(0, a.pts);
        assertEquals(View.INVISIBLE, a.tvRandomInt.getVisibility());
        Play.click(a.btnAction);
        Play.click(a.buttonCreate);
        assertEquals(1, a.pts);
    }

    @Test
    public void roundSucceedsFromThreePointsElseFails() {
        RandomIntActivity a = start();
        for (int i = 0; i < 3; i++) {
            answer(a, true);
        }
        // Three right answers reach the threshold of 3, so the round succeeds. The 8 passed to
        // Play.result matches the bestScore8 key read below.
        idle(61_000);
        Play.result(a, SuccessActivity.class, 8, 3, 3);
        RandomIntActivity b = start();
        answer(b, true);
        // One right and one wrong answer leave 0, which is below 3, so round b must open
        // FailActivity.
        answer(b, false);
        idle(61_000);
        Play.needs(Play.result(b, FailActivity.class, 8, 0, 3), 3);
        // The best score stays at 3 from the first round instead of being overwritten by the
        // second round's 0.
        assertEquals(3, App.SP().getInt("bestScore8", 0));
        Play.stats(4, 1);
    }

    @Test
    public void aPassedSessionOpensTheSuccessScreenWithTheTrophyOfTheDoneCount() {
        // Trophy 51 is stored before the session. After the success, the intent carries trophyId
        // 51, and building SuccessActivity from that intent sets its unlock flag to 1.
        App.DB().addTrophy(new TrophyClass(51, "Argent", "8", 0, 8));
        RandomIntActivity a = start();
        for (int i = 0; i < 3; i++) {
            answer(a, true);
        }
        idle(61_000);
        Intent win = Play.result(a, SuccessActivity.class, 8, 3, 3);
        assertEquals(10, App.SP().getInt("exoDoneStats»", 0));
        assertEquals(51, win.getIntExtra("trophyId", 0));
        Robolectric.buildActivity(SuccessActivity.class, win).setup();
        assertEquals(1, App.DB().getTrophy(51).get_unlock());
    }

    @Test
    public void redoDuringTheShowingShowsTheNewNumbersThreeSeconds() {
        RandomIntActivity a = start();
        // Redo at 2 s restarts the 3-second showing. At 4 s the list is still visible, and only at
        // 5 s do the fields appear, so the first timer does not end the new showing early.
        idle(2_000);
        Play.click(a.buttonRedo);
        idle(2_000);
        assertEquals(View.VISIBLE, a.tvRandomInt.getVisibility());
        assertEquals(View.INVISIBLE, a.etNbrLeMoinsEleve.getVisibility());
        idle(1_000);
        assertEquals(View.VISIBLE, a.etNbrLeMoinsEleve.getVisibility());
    }

    @Test
    public void aScreenClosedByTheSystemStopsItsTimers() {
        Sounds.register();
        // This activity is built directly and then destroyed. Idling past the round length must
        // start no next activity, which shows the timers are cancelled on destroy.
        ActivityController<RandomIntActivity> c = Robolectric.buildActivity(RandomIntActivity.class).setup();
        c.destroy();
        idle(61_000);
        assertNull(Play.next(c.get()));
    }

    @Test
    public void pauseFreezesTheClockAndExitOrBackAsksBeforeLeaving() {
        RandomIntActivity a = start();
        // Each check gets its own fresh activity, so pausing, the exit button and the back key
        // each start from the same state.
        Play.pauseFreezesClock(a, a.btnAction, a.tvTimeRemaining);
        RandomIntActivity b = start();
        Play.asksToLeave(b, () -> Play.click(b.btnExit), HomeActivity.class);
        RandomIntActivity c = start();
        Play.asksToLeave(c, c::onBackPressed, HomeActivity.class);
    }
}
