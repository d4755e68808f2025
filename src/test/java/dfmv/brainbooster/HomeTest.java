/*
 * Checks that each of HomeActivity's four navigation buttons, for a returning named user, puts its
 * own fragment in frame_container.
 */
package dfmv.brainbooster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void navigationButtonsSwapTheMenus() {
        App.SP().edit().putString(App.SHARED_PREFERENCES_USER_NAME, "Lea")
                .putBoolean(App.SHARED_PREFERENCES_DETECT_FIRST_LAUNCH, false).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] buttons = {R.id.btnNavMemorisation, R.id.btnNavReflexion, R.id.btnNavProfil, R.id.btnNavCalcul};
        Class<?>[] menus = {SubMemorisationFragment.class, SubReflexionFragment.class, ProfilFragment.class, SubCalcMentalFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(menus[i], home.getSupportFragmentManager().findFragmentById(R.id.frame_container).getClass());
        }
        // Each of the four switches adds one back stack entry.
        assertEquals(4, home.getSupportFragmentManager().getBackStackEntryCount());
    }
}
