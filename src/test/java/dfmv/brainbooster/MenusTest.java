/*
 * Drives HomeActivity's menu fragments for a returning user named Lea. Each mental calculation
 * button starts CalculMentalActivity with its mode and adds to a launch counter. With
 * limitedVersion, Division and MentalChelem show a lock and a dialog that offers ShopActivity.
 * Each memorisation game first shows its explanation until the dialog's negative button turns it
 * off. open builds a new HomeActivity and keeps it in home, and tap and choose read the screen
 * started from that activity.
 */
package dfmv.brainbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /**
     * BUTTONS and MODES are read by the same index, so position i of one matches position i of the
     * other.
     */
    private static final int[] BUTTONS = {R.id.btProgressByGoal1, R.id.btProgressByGoal2, R.id.btProgressByGoal3,
            R.id.btProgressByGoal4, R.id.btProgressByGoal5};
    private static final String[] MODES = {"Addition", "Soustraction", "Multiplication", "Division", "MentalChelem"};

    private HomeActivity home;

    @Before
    public void returningUser() {
        // The ButterKnife debouncer must be reopened before any clicks.
        Play.openClicks();
        App.SP().edit().putString(App.SHARED_PREFERENCES_USER_NAME, "Lea")
                .putBoolean(App.SHARED_PREFERENCES_DETECT_FIRST_LAUNCH, false).commit();
    }

    private Fragment open(int nav) {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(nav).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private Intent tap(Fragment menu, int button) {
        menu.getView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when a tap opens a dialog instead of a screen.
        return shadowOf(home).getNextStartedActivity();
    }

    private Intent choose(int button) {
        // Only the newest alert dialog is answered, and it must still be showing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    private static void startsMode(Intent intent, String mode) {
        assertEquals(CalculMentalActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(mode, intent.getStringExtra("mode"));
    }

    private static int lock(Fragment menu, int button) {
        Drawable icon = ((TextView) menu.getView().findViewById(button)).getCompoundDrawables()[0];
        // Reads the left compound drawable's resource id, and 0 means the button has no icon.
        return icon == null ? 0 : shadowOf(icon).getCreatedFromResId();
    }

    @Test
    public void eachMentalModeStartsCalculMentalAndIsCounted() {
        Fragment menu = open(R.id.btnNavCalcul);
        for (int i = 0; i < 5; i++) {
            startsMode(tap(menu, BUTTONS[i]), MODES[i]);
            assertEquals(0, lock(menu, BUTTONS[i]));
        }
        // Each of the five launches is counted.
        assertEquals(5, App.SP().getInt(App.SHARED_PREFERENCES_EXERCICE_MENTAL, 0));
        // Without limitedVersion no interstitial ad is loaded.
        assertNull(((SubCalcMentalFragment) menu).mInterstitialAd);
    }

    @Test
    public void limitedVersionSellsDivisionAndChelemWithLocksAndAnAd() {
        App.SP().edit().putBoolean("limitedVersion", true).commit();
        Fragment menu = open(R.id.btnNavCalcul);
        assertNotNull(((SubCalcMentalFragment) menu).mInterstitialAd);
        for (int i = 0; i < 3; i++) {
            assertEquals(0, lock(menu, BUTTONS[i]));
            startsMode(tap(menu, BUTTONS[i]), MODES[i]);
        }
        for (int i = 3; i < 5; i++) {
            assertEquals(R.drawable.ic_lock, lock(menu, BUTTONS[i]));
            // A locked button starts nothing and opens a dialog whose message begins with the
            // user's name.
            assertNull(tap(menu, BUTTONS[i]));
            assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Lea, "));
            assertNull(choose(DialogInterface.BUTTON_NEGATIVE));
            assertNull(tap(menu, BUTTONS[i]));
            assertEquals(ShopActivity.class.getName(), choose(DialogInterface.BUTTON_POSITIVE).getComponent().getClassName());
        }
        // Seven matches the three free launches plus the four taps on locked buttons.
        assertEquals(7, App.SP().getInt(App.SHARED_PREFERENCES_EXERCICE_MENTAL, 0));
        // Opening the shop leaves limitedVersion set.
        assertTrue(App.SP().getBoolean("limitedVersion", false));
    }

    @Test
    public void memorisationExplainsUntilDontShowAgainThenStartsAtOnce() {
        Fragment menu = open(R.id.btnNavMemorisation);
        assertTrue(menu instanceof SubMemorisationFragment);
        // btProgressByGoal4 is not covered here, so the three arrays below line up by index
        // without it.
        int[] buttons = {R.id.btProgressByGoal1, R.id.btProgressByGoal2, R.id.btProgressByGoal3, R.id.btProgressByGoal5};
        int[] notes = {R.string.oneBackExplication, R.string.serializingExpl, R.string.bigIntExpl, R.string.simonExpl};
        Class<?>[] games = {OneBackMathsActivity.class, SerializingActivity.class, BigIntActivity.class, SimonGameActivity.class};
        for (int i = 0; i < 4; i++) {
            // The positive answer starts the game and the dialog comes back on the next tap. The
            // negative answer also starts it, but afterwards the next tap starts the game at once
            // without a new dialog.
            for (int choice : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                assertNull(tap(menu, buttons[i]));
                assertEquals(home.getString(notes[i]), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
                assertEquals(games[i].getName(), choose(choice).getComponent().getClassName());
            }
            AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(games[i].getName(), tap(menu, buttons[i]).getComponent().getClassName());
            // No newer dialog may appear, and the last one must be closed.
            assertFalse(ShadowAlertDialog.getLatestAlertDialog() != last || last.isShowing());
        }
        // Twelve is four games launched three times each.
        assertEquals(12, App.SP().getInt(App.SHARED_PREFERENCES_EXERCICE_MEMORISATION, 0));
    }
}
