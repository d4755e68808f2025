/*
 * Tests the success and fail screens that follow an exercise. Each test builds a result intent
 * with an idActivity, score "7", best score "12" and mode "Division", and opens the screen with
 * Robolectric. The click helper idles the main looper, requires the screen to be finishing, and
 * returns the activity it started. The tests check the shown scores, trophy unlocking from
 * trophyId, when the media players end, and which exercise replay and restart open for each id.
 */
package dfmv.brainbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    /**
     * The order is the mapping under test: idActivity id must open GAMES[id - 1], for ids 1
     * through 8.
     */
    private static final Class<?>[] GAMES = {CalculMentalActivity.class, OneBackMathsActivity.class,
            SerializingActivity.class, BigIntActivity.class, SimonGameActivity.class, ImgTestActivity.class,
            FakeColorActivity.class, RandomIntActivity.class};

    @Before
    public void setUp() {
        Sounds.register();
    }

    private static Intent result(Class<? extends Activity> screen, int idActivity) {
        // The scores go as strings. The mode is always set so the replay test can see which ids
        // forward it.
        return new Intent(App.getContext(), screen).putExtra("idActivity", idActivity)
                .putExtra("score", "7").putExtra("bestScore", "12").putExtra("mode", "Division");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Posted work runs before the checks, so finishing and the next start are already
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void successShowsTheScoresAndGoesHome() {
        SuccessActivity s = open(SuccessActivity.class, result(SuccessActivity.class, 6));
        assertEquals(s.getString(R.string.yourScore, "7"), text(s, R.id.tvYourScore));
        assertEquals(s.getString(R.string.bestScore, "12"), text(s, R.id.tvBestScore));
        assertEquals(HomeActivity.class.getName(), click(s, R.id.home).getComponent().getClassName());
    }

    @Test
    public void failShowsTheScoresAndTheDescriptionAndGoesHome() {
        // The description is built by the test, passed under FAIL_DESCRIPTION and expected to
        // appear unchanged.
        String description = App.getContext().getString(R.string.minScore) + " 10";
        FailActivity f = open(FailActivity.class, result(FailActivity.class, 7).putExtra(App.FAIL_DESCRIPTION, description));
        assertEquals(f.getString(R.string.yourScore, "7"), text(f, R.id.tvYourScore));
        assertEquals(f.getString(R.string.bestScore, "12"), text(f, R.id.tvBestScore));
        assertEquals(description, text(f, R.id.failDescription));
        assertEquals(HomeActivity.class.getName(), click(f, R.id.home).getComponent().getClassName());
    }

    @Test
    public void trophyIdUnlocksThatStoredTrophyOnce() {
        App.DB().addTrophy(new TrophyClass(50, "Bronze", "4", 0, 4));
        App.DB().addTrophy(new TrophyClass(51, "Argent", "8", 0, 8));
        // Only trophy 50, named in the intent, is unlocked, and the toast is WinTrophy followed by
        // its name. Reopening with the same id, or with id 99, which is not stored, shows no
        // further toast.
        Intent win = result(SuccessActivity.class, 8).putExtra("trophyId", 50);
        SuccessActivity s = open(SuccessActivity.class, win);
        assertEquals(1, App.DB().getTrophy(50).get_unlock());
        assertEquals(0, App.DB().getTrophy(51).get_unlock());
        assertEquals(s.getString(R.string.WinTrophy) + "Bronze", ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        open(SuccessActivity.class, win);
        open(SuccessActivity.class, result(SuccessActivity.class, 8).putExtra("trophyId", 99));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void leavingReleasesThePlayersAndARestartsSoundOnceItHasPlayed() {
        ActivityController<SuccessActivity> home = Robolectric.buildActivity(SuccessActivity.class,
                result(SuccessActivity.class, 6)).setup();
        // Leaving by home and then destroying ends both players at once.
        click(home.get(), R.id.home);
        home.destroy();
        assertEquals(State.END, shadowOf(home.get().winSound).getState());
        assertEquals(State.END, shadowOf(home.get().launchSound).getState());
        ActivityController<FailActivity> restart = Robolectric.buildActivity(FailActivity.class,
                result(FailActivity.class, 6)).setup();
        click(restart.get(), R.id.restart);
        restart.destroy();
        // After restart, launchSound is still STARTED right after destroy and reaches END only
        // after 100 ms. So it is released once it has played, not cut off.
        assertEquals(State.STARTED, shadowOf(restart.get().launchSound).getState());
        Play.idle(100);
        assertEquals(State.END, shadowOf(restart.get().launchSound).getState());
    }

    @Test
    public void replayAndRestartOpenTheExerciseNamedByIdActivity() {
        for (int id = 1; id <= GAMES.length; id++) {
            Intent replay = click(open(SuccessActivity.class, result(SuccessActivity.class, id)), R.id.shareNetworks);
            Intent restart = click(open(FailActivity.class, result(FailActivity.class, id)), R.id.restart);
            for (Intent next : new Intent[]{replay, restart}) {
                assertEquals(GAMES[id - 1].getName(), next.getComponent().getClassName());
                // Only id 1, CalculMentalActivity, gets the mode forwarded. Every other exercise
                // is started with no mode extra.
                assertEquals(id == 1 ? "Division" : null, next.getStringExtra("mode"));
            }
        }
    }
}
