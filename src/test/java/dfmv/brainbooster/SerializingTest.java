/*
 * Tests the serializing exercise. A list of numbers is shown for 5 seconds, then asked back one at
 * a time, in shown order, through etNbr and the next-number button. Each right number adds a
 * point. A fully repeated list is followed by a list one longer. A wrong number keeps the points,
 * shows a toast and draws a new list of the same length at once. Other tests cover pause, the
 * five-point success threshold, cleanup on destroy and asking before leaving.
 */
package dfmv.brainbooster;

import static dfmv.brainbooster.Play.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SerializingTest {

    private static SerializingActivity start() {
        return Play.start(SerializingActivity.class, new Intent());
    }

    private static void enter(SerializingActivity a, String number) {
        a.etNbr.setText(number);
        Play.click(a.buttonNextNumber);
    }

    private static void repeat(SerializingActivity a) {
        // The list is read before the 5-second idle because it is hidden afterwards.
        List<Integer> shown = Play.numbers(a.tvRandomInt);
        idle(5_000);
        for (int n : shown) {
            enter(a, String.valueOf(n));
        }
    }

    @Test
    public void numbersShowFiveSecondsThenAreAskedInOrder() {
        SerializingActivity a = start();
        List<Integer> shown = Play.numbers(a.tvRandomInt);
        assertEquals(2, shown.size());
        assertEquals(View.INVISIBLE, a.etNbr.getVisibility());
        idle(5_000);
        assertEquals(View.VISIBLE, a.etNbr.getVisibility());
        assertEquals(View.INVISIBLE, a.tvRandomInt.getVisibility());
        // An empty entry is refused with a toast rather than judged wrong.
        enter(a, "");
        assertEquals("Entre un nombre.", ShadowToast.getTextOfLatestToast());
        enter(a, String.valueOf(shown.get(0)));
        // The hint numbers the next position, so after the first right number it asks for number
        // 2.
        assertEquals("Nombre 2", a.etNbr.getHint().toString());
        enter(a, String.valueOf(shown.get(1)));
        // Points are counted per number, so two right numbers give 2, not 1 per list.
        assertEquals("Score : 2", a.tvPoints.getText().toString());
        shown = Play.numbers(a.tvRandomInt);
        assertEquals(3, shown.size());
        assertEquals(View.VISIBLE, a.tvRandomInt.getVisibility());
        idle(5_000);
        enter(a, String.valueOf(shown.get(0)));
        // The first of three is right (score 3), then Play.wrong gives the second a wrong value.
        // The score stays 3, and a new three-number list is shown at once.
        enter(a, Play.wrong(shown.get(1)));
        assertEquals("Mauvaise réponse, Lea", ShadowToast.getTextOfLatestToast());
        assertEquals("Score : 3", a.tvPoints.getText().toString());
        assertEquals(3, Play.numbers(a.tvRandomInt).size());
        assertEquals(View.VISIBLE, a.tvRandomInt.getVisibility());
    }

    @Test
    public void whilePausedNoNumberIsJudgedAndNoListDrawn() {
        SerializingActivity a = start();
        List<Integer> shown = Play.numbers(a.tvRandomInt);
        idle(5_000);
        // While paused, the entry is not judged and redo draws nothing. After resuming, the same
        // first number scores 1.
        Play.click(a.btnAction);
        enter(a, String.valueOf(shown.get(0)));
        Play.click(a.buttonRedo);
        assertEquals(0, a.pts);
        assertEquals(View.INVISIBLE, a.tvRandomInt.getVisibility());
        Play.click(a.btnAction);
        enter(a, String.valueOf(shown.get(0)));
        assertEquals(1, a.pts);
    }

    @Test
    public void roundSucceedsFromFivePointsElseFails() {
        SerializingActivity a = start();
        // Two full repeats give 2 + 3 = 5 points, exactly the success threshold.
        repeat(a);
        repeat(a);
        idle(61_000);
        Play.result(a, SuccessActivity.class, 3, 5, 5);
        SerializingActivity b = start();
        idle(5_000);
        // A wrong first number in round b leaves 0, below 5, so it fails.
        enter(b, Play.wrong(Play.numbers(b.tvRandomInt).get(0)));
        idle(61_000);
        Play.needs(Play.result(b, FailActivity.class, 3, 0, 5), 5);
        assertEquals(5, App.SP().getInt("bestScore3", 0));
        Play.stats(5, 1);
        // exoDoneStats» stands at 20 after these two sessions.
        assertEquals(20, App.SP().getInt("exoDoneStats»", 0));
    }

    @Test
    public void redoDuringTheShowingShowsTheNewNumbersFiveSeconds() {
        SerializingActivity a = start();
        // Redo at 3 s restarts the 5-second showing. At 7 s the list is still visible, and at 8 s
        // the field appears.
        idle(3_000);
        Play.click(a.buttonRedo);
        idle(4_000);
        assertEquals(View.VISIBLE, a.tvRandomInt.getVisibility());
        assertEquals(View.INVISIBLE, a.etNbr.getVisibility());
        idle(1_000);
        assertEquals(View.VISIBLE, a.etNbr.getVisibility());
    }

    @Test
    public void aScreenClosedByTheSystemStopsItsTimersAndFreesItsSound() {
        Sounds.register();
        ActivityController<SerializingActivity> c = Robolectric.buildActivity(SerializingActivity.class).setup();
        c.destroy();
        idle(61_000);
        assertNull(Play.next(c.get()));
        // Destroy also ends actionChangeSound, not only the timers.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(c.get().actionChangeSound).getState());
    }

    @Test
    public void pauseFreezesTheClockAndExitOrBackAsksBeforeLeaving() {
        SerializingActivity a = start();
        Play.pauseFreezesClock(a, a.btnAction, a.tvTimeRemaining);
        SerializingActivity b = start();
        Play.asksToLeave(b, () -> Play.click(b.btnExit), HomeActivity.class);
        SerializingActivity c = start();
        Play.asksToLeave(c, c::onBackPressed, HomeActivity.class);
    }
}
