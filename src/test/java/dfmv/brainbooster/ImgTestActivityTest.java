/*
 * Robolectric tests of ImgTestActivity, where pictures cycle after the target picture is hidden
 * and the player taps Yes when the shown picture is the target. A right Yes scores with a goodJob
 * toast, and a wrong one costs a point with a falseResponse toast. Pause freezes the clock, the
 * pictures and Yes, and a round lasts 60 s of unpaused time before a result screen with id 6. The
 * helpers wait for a matching or differing picture, check that a picture holds for 10 s, and end a
 * round with a chosen score.
 */
package dfmv.brainbooster;

import static dfmv.brainbooster.Play.answer;
import static dfmv.brainbooster.Play.click;
import static dfmv.brainbooster.Play.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImgTestActivityTest {

    @Before
    public void setUp() {
        Sounds.register();
    }

    private static ImgTestActivity start() {
        return Robolectric.buildActivity(ImgTestActivity.class).setup().get();
    }

    // Waits until the cycling picture matches the target (or not); a new round if 50 s pass without it.
    private static ImgTestActivity until(ImgTestActivity a, boolean match) {
        // Checks once per second for up to 50 s, stopping early if the round finishes. A picture
        // counts only once tvYourPicture is hidden and the int picture ids compare as wanted.
        for (int i = 0; i < 50 && !a.isFinishing(); i++, idle(1000)) {
            if (a.tvYourPicture.getVisibility() == View.INVISIBLE && (a.imageViewPicture == a.userPicture) == match) {
                return a;
            }
        }
        // If the wanted picture never came, the round's timer is cancelled and a fresh round is
        // tried recursively.
        a.globalTimer.cancel();
        return until(start(), match);
    }

    private static Intent end(int points, Class<?> screen, int best) {
        ImgTestActivity a = start();
        a.userPoints = points;
        idle(60000);
        return Play.result(a, screen, 6, points, best);
    }

    @Test
    public void yesOnTheMatchingPictureScoresOnAnotherCostsAPoint() {
        ImgTestActivity a = until(start(), true);
        click(a.btYes);
        assertEquals(a.getString(R.string.currentScore) + 1, a.points.getText().toString());
        assertEquals(a.getString(R.string.goodJob) + "0042", ShadowToast.getTextOfLatestToast());
        a = until(a, false);
        // The score is read first because it may have changed while waiting, and a wrong Yes must
        // lower it by exactly one.
        int before = a.userPoints;
        click(a.btYes);
        assertEquals(a.getString(R.string.currentScore) + (before - 1), a.points.getText().toString());
        assertEquals(a.getString(R.string.falseResponse) + "0042", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pauseFreezesTheClock() {
        ImgTestActivity a = start();
        // 10 s run before the pause and 50 s after resume make the 60 s round, while the 120 s
        // paused in between add nothing to the clock.
        idle(10000);
        click(a.btnAction);
        String shown = a.timer.getText().toString();
        idle(120000);
        assertEquals(shown, a.timer.getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
        click(a.btnAction);
        idle(49000);
        assertNull(shadowOf(a).getNextStartedActivity());
        idle(1000);
        assertEquals(FailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // The picture on screen stays the same for 10 s.
    private static int holds(ImgTestActivity a) {
        // Checks once per second that the picture id stays the same for 10 s and returns it.
        int shown = a.imageViewPicture;
        for (int s = 0; s < 10; s++, idle(1000)) {
            assertEquals(shown, a.imageViewPicture);
        }
        return shown;
    }

    @Test
    public void pauseHoldsThePictureAndYesUntilResume() {
        ImgTestActivity a = start();
        // At 2.5 s the round is paused, and Yes during the pause gives no point. After resume the
        // picture must change within 30 s.
        idle(2500);
        click(a.btnAction);
        click(a.btYes);
        int shown = holds(a);
        assertEquals(0, a.userPoints);
        click(a.btnAction);
        for (int s = 0; a.imageViewPicture == shown; s++, idle(1000)) {
            assertTrue(s < 30);
        }
    }

    @Test
    public void picturesStopOnceTheRoundEndsOrThePlayerLeaves() {
        // Both the natural end at 60 s and leaving through Exit must finish the activity and stop
        // the pictures.
        ImgTestActivity a = start();
        idle(60_000);
        assertTrue(a.isFinishing());
        holds(a);
        ImgTestActivity b = start();
        idle(2500);
        click(b.btnExit);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(b.isFinishing());
        holds(b);
    }

    @Test
    public void aScreenClosedByTheSystemStopsItsRoundAndPictures() {
        Sounds.register();
        ActivityController<ImgTestActivity> c = Robolectric.buildActivity(ImgTestActivity.class).setup();
        // After destroy, the pictures must stop and no result screen may open in the next 61 s.
        idle(2500);
        c.destroy();
        idle(1000);
        holds(c.get());
        idle(61_000);
        assertNull(Play.next(c.get()));
    }

    @Test
    public void roundEndSavesBestScoreAndFailsBelowTenPoints() {
        Play.needs(end(9, FailActivity.class, 9), 10);
        end(10, SuccessActivity.class, 10);
        end(3, FailActivity.class, 10);
    }
}
