/*
 * Static steps shared by the game tests. They start a round as the user "Lea" with sounds
 * registered and clicks open, and move the main looper's fake clock. They click views and answer
 * dialogs, type digits as key events, parse shown calculations and number lists, and check the
 * result screen, the stored stats, leaving and pausing. Several steps read the started screen
 * through next, which consumes each intent it returns.
 */
package dfmv.brainbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the game tests: start as a named user, let time pass, read the next screen. */
final class Play {

    private Play() {
    }

    static <T extends Activity> T start(Class<T> game, Intent intent) {
        // The name set here appears in the "N'abandonne jamais, Lea" toast that asksToLeave
        // expects.
        App.SP().edit().putString(App.SHARED_PREFERENCES_USER_NAME, "Lea").commit();
        Sounds.register();
        openClicks();
        return Robolectric.buildActivity(game, intent).setup().get();
    }

    /** ButterKnife's click debouncer is static and reopens through the main looper, which each test resets. */
    static void openClicks() {
        // Sets the private static flag enabled back to true through reflection, and a missing
        // field fails the test as an AssertionError.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void click(View view) {
        view.performClick();
        // Idling 0 ms runs the tasks the click posted for now without moving the clock.
        idle(0);
    }

    static void idle(long ms) {
        // idleFor moves the paused main looper's clock forward and runs every task that falls due
        // on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Types the digits key by key, as on a keyboard. */
    static void type(View field, String digits) {
        for (char c : digits.toCharArray()) {
            // A digit's offset from KEYCODE_0 gives its key code, so '7' becomes KEYCODE_7. Only
            // the characters 0 to 9 map to digit keys.
            press(field, KeyEvent.KEYCODE_0 + c - '0');
        }
    }

    static void press(View field, int key) {
        // Each key is sent as a down event followed by an up event, like a real key press.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static int calc(TextView calcul) {
        // Expects "x op y" with single spaces, so "12 x 3" gives 36. Any operator other than +, -
        // or x divides, in integer division, so "7 / 2" gives 3.
        String[] c = calcul.getText().toString().split(" ");
        int x = Integer.parseInt(c[0]), y = Integer.parseInt(c[2]);
        switch (c[1]) {
            case "+": return x + y;
            case "-": return x - y;
            case "x": return x * y;
            default: return x / y;
        }
    }

    static List<Integer> numbers(TextView shown) {
        List<Integer> list = new ArrayList<>();
        // Trims the text and splits on runs of spaces, so " 3  14 " gives [3, 14].
        for (String n : shown.getText().toString().trim().split(" +")) {
            list.add(Integer.parseInt(n));
        }
        return list;
    }

    /** Another number of the same length. */
    static String wrong(int right) {
        // Stepping down on a last digit of 9 keeps the length, so 9 gives 8 and 99 gives 98, while
        // 42 gives 43.
        return String.valueOf(right % 10 == 9 ? right - 1 : right + 1);
    }

    static Intent result(Activity a, Class<?> screen, int id, int score, int best) {
        // The round must be finishing, and its one result intent carries idActivity, score and
        // bestScore as strings.
        assertTrue(a.isFinishing());
        Intent in = next(a);
        assertEquals(screen.getName(), in.getComponent().getClassName());
        assertEquals(id, in.getIntExtra("idActivity", 0));
        assertEquals(String.valueOf(score), in.getStringExtra("score"));
        assertEquals(String.valueOf(best), in.getStringExtra("bestScore"));
        return in;
    }

    static void needs(Intent fail, int min) {
        // The fail screen's description is the French "Score minimum à atteindre : " followed by
        // the minimum.
        assertEquals("Score minimum à atteindre : " + min, fail.getStringExtra(App.FAIL_DESCRIPTION));
    }

    static void stats(int done, int failed) {
        assertEquals(done, App.SP().getInt("exerciceDone", -1));
        assertEquals(failed, App.SP().getInt("exerciceFail", -1));
    }

    /** No keeps the game with a toast; Yes leaves to the given screen and stops the round. */
    static void asksToLeave(Activity a, Runnable ask, Class<?> yes) {
        // The same way of asking is run twice, once answered No and once Yes.
        ask.run();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("N'abandonne jamais, Lea", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        ask.run();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
        assertEquals(yes.getName(), next(a).getComponent().getClassName());
        // Once the player has left, the round's end must not start a second screen.
        idle(61_000);
        assertNull(next(a));
    }

    static void answer(int button) {
        // The latest dialog is cast to the androidx AlertDialog, and a different dialog type would
        // throw ClassCastException.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        idle(0);
    }

    /** Run 10 s, pause 100 s (clock shown and round frozen), resume: the round ends 50 s later. */
    static void pauseFreezesClock(Activity a, View action, TextView clock) {
        // 10 s before the pause and 49 s after it make 59 s, so the round is still running. Two
        // more seconds pass 60 s and end it.
        idle(10_000);
        assertTrue(action.isEnabled());
        click(action);
        String shown = clock.getText().toString();
        idle(100_000);
        assertEquals(shown, clock.getText().toString());
        assertNull(next(a));
        click(action);
        idle(49_000);
        assertFalse(a.isFinishing());
        idle(2_000);
        assertTrue(a.isFinishing());
        assertNotNull(next(a));
    }
}
