/*
 * Robolectric tests of CalculMentalActivity. Each mode shows only its own operation signs and
 * counts right answers, and a wrong answer costs a point. Short or minus-key input does not end
 * the operation, and pausing blocks answers. A round closes into SuccessActivity from five points
 * and into FailActivity below that, a destroyed round opens nothing, and exit and back both ask
 * before going home.
 */
package dfmv.brainbooster;

import static dfmv.brainbooster.Play.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CalculMentalTest {

    private static CalculMentalActivity start(String mode) {
        return Play.start(CalculMentalActivity.class, new Intent().putExtra("mode", mode));
    }

    /**
     * The expected value comes from Play.calc applied to the operation currently displayed.
     */
    private static void answer(CalculMentalActivity a, boolean right) {
        int r = Play.calc(a.calcul);
        a.response.setText(right ? String.valueOf(r) : Play.wrong(r));
    }

    /**
     * True once every character of signs appears at least three times in seen; for "x/+-" that
     * takes at least twelve operations.
     */
    private static boolean thrice(List<String> seen, String signs) {
        for (char sign : signs.toCharArray()) {
            if (Collections.frequency(seen, String.valueOf(sign)) < 3) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void everyModeShowsItsOperationsAndJudgesThemRight() {
        String[] modes = {"Addition", "Soustraction", "Multiplication", "Division", "MentalChelem"};
        String[] signs = {"+", "-", "x", "/", "x/+-"};
        for (int m = 0; m < modes.length; m++) {
            CalculMentalActivity a = start(modes[m]);
            List<String> seen = new ArrayList<>();
            // i counts right answers, so userPoints must equal it after each one: every right
            // answer adds exactly one point.
            for (int i = 1; !thrice(seen, signs[m]); i++) {
                // The sign is the middle token of the space-separated operation text and must be a
                // single character from the mode's list.
                String sign = a.calcul.getText().toString().split(" ")[1];
                assertTrue(modes[m] + sign, sign.length() == 1 && signs[m].contains(sign));
                seen.add(sign);
                answer(a, true);
                assertEquals(modes[m], i, a.userPoints);
            }
        }
    }

    @Test
    public void rightAddsWrongSubtractsAndShortEntriesWait() {
        CalculMentalActivity a = start("Addition");
        answer(a, true);
        assertEquals("Score : 1", a.points.getText().toString());
        answer(a, false);
        assertEquals("Score : 0", a.points.getText().toString());
        // ctrl() is called until resultat has at least two digits, so its first digit alone is a
        // shorter entry. The operation stays, userPoints stays 0 after +1 and -1, and badOp stays
        // at the 1 from the earlier wrong answer, so the short entry is not counted as wrong.
        while (a.resultat < 10) {
            a.ctrl();
        }
        String calcul = a.calcul.getText().toString();
        a.response.setText(String.valueOf(a.resultat).substring(0, 1));
        assertEquals(calcul, a.calcul.getText().toString());
        assertEquals(0, a.userPoints);
        assertEquals(1, a.badOp);
    }

    @Test
    public void theAnswerFieldRefusesTheMinusKeyAndTheGameGoesOn() {
        CalculMentalActivity a = start("Division");
        // A one-digit resultat is kept, so after the refused minus key a single exact entry shows
        // the game still accepts answers.
        while (a.resultat > 9) {
            a.ctrl();
        }
        String calcul = a.calcul.getText().toString();
        Play.press(a.response, KeyEvent.KEYCODE_MINUS);
        assertEquals("", a.response.getText().toString());
        assertEquals(calcul, a.calcul.getText().toString());
        answer(a, true);
        assertEquals(1, a.userPoints);
    }

    @Test
    public void whilePausedNoAnswerCanBeTyped() {
        CalculMentalActivity a = start("Division");
        Play.click(a.btnAction);
        Play.type(a.response, String.valueOf(a.resultat));
        assertEquals(0, a.userPoints);
        Play.click(a.btnAction);
        Play.type(a.response, String.valueOf(a.resultat));
        assertEquals(1, a.userPoints);
    }

    @Test
    public void roundEndSavesStatsAndOpensSuccessFromFivePointsElseFail() {
        CalculMentalActivity a = start("Division");
        for (int i = 0; i < 6; i++) {
            answer(a, true);
        }
        // Six right answers and one wrong leave a score of 5, enough for SuccessActivity. The
        // counter under the key with the trailing » reads 10 here and 20 after the second round.
        answer(a, false);
        idle(61_000);
        assertEquals("Division", Play.result(a, SuccessActivity.class, 1, 5, 5).getStringExtra("mode"));
        assertEquals(5, App.SP().getInt("bestScoreDivision", 0));
        Play.stats(6, 1);
        assertEquals(10, App.SP().getInt("exoDoneStats»", 0));

        CalculMentalActivity b = start("Division");
        for (int i = 0; i < 4; i++) {
            answer(b, true);
        }
        idle(61_000);
        // Four right answers stay below five and fail; the stats then total 6 + 4 = 10 right
        // answers and the same 1 wrong.
        Intent fail = Play.result(b, FailActivity.class, 1, 4, 5);
        assertEquals("Division", fail.getStringExtra("mode"));
        Play.needs(fail, 5);
        Play.stats(10, 1);
        assertEquals(20, App.SP().getInt("exoDoneStats»", 0));
    }

    @Test
    public void aRoundClosedWithoutTheDialogEndsNowhereLater() {
        Sounds.register();
        ActivityController<CalculMentalActivity> c = Robolectric.buildActivity(CalculMentalActivity.class,
                new Intent().putExtra("mode", "Addition")).setup();
        c.destroy();
        idle(61_000);
        assertNull(Play.next(c.get()));
        Play.stats(-1, -1);
    }

    @Test
    public void pauseFreezesTheClockAndExitOrBackAsksBeforeLeaving() {
        CalculMentalActivity a = start("Addition");
        Play.pauseFreezesClock(a, a.btnAction, a.timer);
        CalculMentalActivity b = start("Addition");
        Play.asksToLeave(b, () -> Play.click(b.btnExit), HomeActivity.class);
        CalculMentalActivity c = start("Addition");
        // Here back goes to HomeActivity, whereas in BigIntActivity it goes to SuccessActivity.
        Play.asksToLeave(c, c::onBackPressed, HomeActivity.class);
    }
}
