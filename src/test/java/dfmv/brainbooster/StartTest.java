/*
 * Robolectric tests of what HomeActivity opens: on a fresh launch it starts the onboarding screen
 * and finishes, and once a user name is stored with the first-launch flag false it shows the
 * mental calculation menu fragment.
 */
package dfmv.brainbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchOpensTheOnboarding() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Null if nothing was started, so the next line would throw.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OnBoardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void returningUserSeesTheMentalCalculationMenu() {
        // commit writes synchronously, so both values are stored before the activity is built
        // below.
        App.SP().edit().putString(App.SHARED_PREFERENCES_USER_NAME, "Lea")
                .putBoolean(App.SHARED_PREFERENCES_DETECT_FIRST_LAUNCH, false).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof SubCalcMentalFragment);
    }
}
