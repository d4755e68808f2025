/*
 * Follows a first launch from HomeActivity through three onboarding pages to GuideActivity, where
 * the player enters a name. A blank name is refused with a toast and nothing is stored, sent or
 * started. A trimmed name is saved, and the first-launch flag is cleared and limitedVersion set.
 * Seventeen locked trophies are created, one broadcast goes to AlarmReceiverDatabase, an alarm for
 * AlarmReceiverNewUser is scheduled, and the player returns to HomeActivity.
 */
package dfmv.brainbooster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Test
    public void onboardingThenNameStartsTheLimitedVersion() {
        Application app = RuntimeEnvironment.getApplication();
        // On a fresh install HomeActivity starts onboarding, and its intent is passed on to build
        // OnBoardActivity.
        Intent next = shadowOf(Robolectric.buildActivity(HomeActivity.class).setup().get()).getNextStartedActivity();
        OnBoardActivity board = Robolectric.buildActivity(OnBoardActivity.class, next).setup().get();
        // Each click moves one page on and starts nothing until the third click, which leaves for
        // GuideActivity.
        for (int title : new int[]{R.string.onboardT1, R.string.onboardt2, R.string.onboardt3}) {
            assertEquals(app.getString(title), board.tvTitleOnBoard.getText().toString());
            assertNull(shadowOf(board).getNextStartedActivity());
            board.btStartActivity.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        next = shadowOf(board).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(board.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        // A name of spaces alone is refused like an empty one.
        guide.etUserName.setText("  ");
        guide.findViewById(R.id.btnValidate).performClick();
        assertEquals(app.getString(R.string.errorName), ShadowToast.getTextOfLatestToast());
        assertFalse(App.SP().contains(App.SHARED_PREFERENCES_USER_NAME));
        assertEquals(0, App.DB().getTrophyCount());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        assertNull(shadowOf(guide).getNextStartedActivity());

        guide.etUserName.setText(" Lea ");
        guide.findViewById(R.id.btnValidate).performClick();
        assertEquals("Lea", App.SP().getString(App.SHARED_PREFERENCES_USER_NAME, null));
        assertFalse(App.SP().getBoolean(App.SHARED_PREFERENCES_DETECT_FIRST_LAUNCH, true));
        assertTrue(App.SP().getBoolean("limitedVersion", false));
        // Trophy ids 50 to 65 take the first sixteen thresholds and id 120 takes 1000, so i = 16
        // maps to 120, and every trophy starts locked.
        int[] thresholds = {4, 8, 12, 20, 25, 30, 35, 45, 50, 60, 70, 80, 100, 150, 200, 250, 1000};
        assertEquals(17, App.DB().getTrophyCount());
        for (int i = 0; i < 17; i++) {
            TrophyClass t = App.DB().getTrophy(i < 16 ? 50 + i : 120);
            assertEquals(thresholds[i], t.get_nbrDoneUnlock());
            assertEquals(0, t.get_unlock());
        }
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals(AlarmReceiverDatabase.class.getName(), sent.get(0).getComponent().getClassName());
        // the looper delivers it to the receiver the manifest declares
        shadowOf(Looper.getMainLooper()).idle();
        // The alarm only exists once the looper has run the broadcast's receiver.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmReceiverNewUser.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
