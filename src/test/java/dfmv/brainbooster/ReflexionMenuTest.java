/*
 * Checks the reflexion menu reached from HomeActivity's navigation button. Each of its two game
 * buttons is clicked three times. OK on the explanation dialog starts the game and keeps the
 * explanation for next time. The negative button also starts the game. After that, a click starts
 * the game with no dialog showing. Every click is counted in the reflexion preference.
 */
package dfmv.brainbooster;

import static dfmv.brainbooster.Play.click;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ReflexionMenuTest {

    @Test
    public void explanationUntilDontShowAgainThenEachButtonStartsItsGame() {
        // commit() writes synchronously, so HomeActivity sees the user name and the cleared
        // first-launch flag during setup.
        App.SP().edit().putString(App.SHARED_PREFERENCES_USER_NAME, "Lea")
                .putBoolean(App.SHARED_PREFERENCES_DETECT_FIRST_LAUNCH, false).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.btnNavReflexion));
        Fragment menu = home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(menu instanceof SubReflexionFragment);
        int[] buttons = {R.id.btProgressByGoal2, R.id.btProgressByGoal3};
        int[] texts = {R.string.speedImgExpl, R.string.speedScreenExpl};
        Class<?>[] games = {ImgTestActivity.class, FakeColorActivity.class};
        for (int i = 0; i < 2; i++) {
            // OK shows the explanation again next time, "don't show again" starts at once after it.
            for (int choice : new int[]{BUTTON_POSITIVE, BUTTON_NEGATIVE, 0}) {
                click(menu.getView().findViewById(buttons[i]));
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                if (choice == 0) {
                    // With no button chosen, the latest dialog is the one from the previous click,
                    // already dismissed, and no new one is showing.
                    assertFalse(dialog.isShowing());
                } else {
                    assertEquals(home.getString(texts[i]), shadowOf(dialog).getMessage().toString());
                    click(dialog.getButton(choice));
                }
                // The game starts whichever choice was made, including the click that shows no
                // dialog.
                assertEquals(games[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            }
        }
        // Two buttons times three clicks gives six counted starts.
        assertEquals(6, App.SP().getInt(App.SHARED_PREFERENCES_EXERCICE_REFLEXION, 0));
    }
}
