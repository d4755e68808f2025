/*
 * Runs a one-minute 1-back arithmetic round, where each new calculation must be answered with the
 * result of the calculation shown before it. firstCtrl draws a first calculation, shown before Go
 * is pressed, into backResult. Each ctrl call then draws a new one, and setResult shifts
 * actualResult into backResult, so the expected answer trails the screen by one step. The text
 * watcher scores an answer once it has as many digits as backResult. The countdown's onFinish
 * stores stats, best score, xp and level in App.SP() before opening the fail or success screen.
 */
package dfmv.brainbooster;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rilixtech.materialfancybutton.MaterialFancyButton;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Random;

public class OneBackMathsActivity extends AppCompatActivity {

    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.timer)
    TextView timer;
    @BindView(R.id.calcul)
    TextView calcul;
    @BindView(R.id.response)
    EditText response;
    @BindView(R.id.btnGoOneBack)
    MaterialFancyButton btnGoOneBack;


    /**
     * Both are recreated on every draw in firstCtrl and ctrl.
     */
    Random random1;
    Random random2;
    int todayScoreValue;
    int nbrActivite;
    int goodOp;
    int badOp;
    String randomSign;
    int nombre1;
    int nombre2;
    /**
     * Answer the user must type now: the result of the previous calculation.
     */
    int backResult;
    /**
     * Result of the calculation currently on screen; it becomes backResult at the next setResult
     * call.
     */
    int actualResult;
    /**
     * True until the first setResult, which then keeps the backResult from setFirstResult instead
     * of overwriting it.
     */
    Boolean firstCalcul;
    CountdownTimerEvolved countDownTimer;
    int userPoints;
    int userXp;
    int userLevel;
    /**
     * Pause state toggled by btnAction; also read when Go starts the timer.
     */
    Boolean userMakePause;
    MediaPlayer actionChangeSound;
    @BindView(R.id.btnAction)
    ImageView btnAction;
    @BindView(R.id.btnExit)
    ImageView btnExit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_back_maths);

        ButterKnife.bind(this);

        firstCalcul = true;
        userMakePause = false;
        // Experience and level carry over from earlier rounds.
        userXp = App.SP().getInt("userXp", 0);
        userLevel = App.SP().getInt("userLevel", 0);

        actionChangeSound = MediaPlayer.create(this, R.raw.stop);

        points.setVisibility(View.INVISIBLE);
        response.setVisibility(View.INVISIBLE);

        // Runs before the text watcher is attached, so its setText("") scores nothing.
        firstCtrl();

        // Round length 60000 with a 1000 step; onTick shows the remaining value divided by 1000,
        // in whole seconds, after the TimeRemaining label.
        countDownTimer = new CountdownTimerEvolved(60000, 1000) {
            @Override
            public void onTick(long l) {
                timer.setText(getResources().getString(R.string.TimeRemaining) + l / 1000);

            }

            @Override
            public void onFinish() {
                View view = getCurrentFocus();

                // The best score is stored before either screen opens, so the bestScore extra
                // already includes this round.
                statsBestScore();
                saveStats();

                // Below the 10 points named in the fail description, the round fails.
                if (userPoints < 10) {
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    // Finishing first keeps this round out of the back stack once the fail screen
                    // starts.
                    finish();
                    Intent intent = new Intent(OneBackMathsActivity.this, FailActivity.class);
                    intent.putExtra("score", String.valueOf(userPoints));
                    intent.putExtra("bestScore", String.valueOf(App.SP().getInt("bestScore1Back", 0)));
                    intent.putExtra(App.FAIL_DESCRIPTION, getResources().getString(R.string.minScore) + " 10");
                    intent.putExtra("idActivity", 2);
                    startActivity(intent);


                } else {

                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                    // A passed round earns 15 xp; checkForUpgradeLevel may turn it into a level
                    // before both values are saved in one commit.
                    userXp += 15;
                    checkForUpgradeLevel();
                    App.SP().edit().putInt("userXp", userXp).putInt("userLevel", userLevel).commit();
                    chekTrophyAndRedirect();


                }
            }
        };

        // Every change lands here, including the clears done by ctrl; empty text and answers whose
        // length differs from the expected result are ignored.
        response.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // the answer is checked once it has as many digits as the expected result
                if (s.length() == 0 || response.getText().toString().isEmpty()
                        || response.getText().toString().length() != String.valueOf(backResult).length())
                    return;

                // Example: if 12 x 7 was shown last, backResult is 84; typing 8 is ignored, 84
                // scores +1, 85 scores -1, and either way a new calculation follows.
                if (Integer.parseInt(response.getText().toString()) == backResult) {
                    userPoints += 1;
                    goodOp += 1;
                    ctrl();

                } else {

                    // A wrong answer costs a point, so userPoints can go below zero.
                    userPoints -= 1;
                    badOp += 1;
                    ctrl();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Adds this round's right and wrong answers to the lifetime totals that ProfilFragment
     * displays.
     */
    private void saveStats() {

        int exerciceDone = App.SP().getInt("exerciceDone", 0);
        int exerciceFail = App.SP().getInt("exerciceFail", 0);

        App.SP().edit().putInt("exerciceDone", this.goodOp + exerciceDone).commit();
        App.SP().edit().putInt("exerciceFail", this.badOp + exerciceFail).commit();

        int exoDoneStats = App.SP().getInt("exoDoneStats»", 0);
        // Adds 10 per completed round, whatever the number of answers.
        App.SP().edit().putInt("exoDoneStats»", exoDoneStats + 10).commit();
    }


    @OnClick(R.id.btnGoOneBack)
    public void onViewClicked() {
        points.setVisibility(View.VISIBLE);
        response.setVisibility(View.VISIBLE);
        btnGoOneBack.setVisibility(View.INVISIBLE);
        // The timer starts here, not in onCreate, so the minute begins only on Go.
        countDownTimer.start();
        // A pause pressed before Go holds the clock until resume.
        if (userMakePause) {
            countDownTimer.pause();
        }
        ctrl();
    }

    /**
     * Draws the first calculation while the answer field is still hidden; its result becomes the
     * first backResult.
     */
    public void firstCtrl() {
        response.setText("");
        points.setText(getResources().getString(R.string.currentScore) + userPoints);
        random1 = new Random();
        random2 = new Random();
        // nombre1 is 10 to 19 and nombre2 is 1 to 9, so division never divides by zero and every
        // result lies between 1 and 171.
        nombre1 = random1.nextInt(10) + 10;
        nombre2 = random2.nextInt(9 - 1 + 1) + 1;
        showTvCalcul();
        setFirstResult();
    }

    public void ctrl() {

        // Clearing the field fires the text watcher with empty text, which returns at once.
        response.setText("");
        response.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Raises the keyboard so the next answer can be typed without tapping the field.
        imm.showSoftInput(response, InputMethodManager.SHOW_IMPLICIT);

        points.setText(getResources().getString(R.string.currentScore) + userPoints);
        random1 = new Random();
        random2 = new Random();
        nombre1 = random1.nextInt(10) + 10;
        nombre2 = random2.nextInt(9 - 1 + 1) + 1;
        showTvCalcul();
        setResult();
    }


    /**
     * Picks one of the four operators with equal chance and shows nombre1, the sign and nombre2;
     * randomSign is what both result methods switch on.
     */
    public void showTvCalcul() {
        String[] tabCalcul = {" x ", " / ", " + ", " - "};
        Random randomNumber = new Random();
        int i = randomNumber.nextInt(4);
        randomSign = tabCalcul[i];
        calcul.setText(nombre1 + randomSign + nombre2);

    }

    public void setFirstResult() {

        switch (randomSign) {
            case " + ":
                backResult = nombre1 + nombre2;
                break;
            case " - ":
                backResult = nombre1 - nombre2;
                break;
            case " x ":
                backResult = nombre1 * nombre2;
                break;
            case " / ":
                // Integer division truncates: 17 / 4 gives 4.
                backResult = nombre1 / nombre2;
                break;
        }
    }

    /**
     * Trace: firstCtrl shows A and sets backResult to A's result; Go shows B, firstCalcul keeps
     * backResult and stores B's result in actualResult; answering A shows C and moves B's result
     * into backResult.
     */
    public void setResult() {

        // the expected answer is always the result of the previous calculation
        if (firstCalcul == false) {
            backResult = actualResult;
        }
        firstCalcul = false;

        switch (randomSign) {
            case " + ":
                actualResult = nombre1 + nombre2;
                break;
            case " - ":
                actualResult = nombre1 - nombre2;
                break;
            case " x ":
                actualResult = nombre1 * nombre2;
                break;
            case " / ":
                actualResult = nombre1 / nombre2;
                break;
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context so this screen's view inflation passes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Example: 90 xp plus 15 reaches 105, so xp goes to 0 and the level rises by one; each call
     * adds at most one level.
     */
    public void checkForUpgradeLevel() {
        if (userXp >= 100) {
            //you gain 1 more level
            userXp = 0; //new level so
            userLevel += 1;
            //you lost xp
        }
    }

    @Override
    public void onBackPressed() {
        // The name only feeds the encouragement shown on No; "0042" is used when none is stored.
        String userName = App.SP().getString(App.SHARED_PREFERENCES_USER_NAME, "0042");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.exitActivity);
        builder.setTitle(R.string.exit);
        builder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                countDownTimer.cancel();
                finish();
                // Leaving this way skips onFinish, so the round is neither scored nor added to the
                // stats.
                startActivity(new Intent(OneBackMathsActivity.this, HomeActivity.class));

            }
        });
        builder.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                App.succes(getResources().getString(R.string.NeverGiveUp) + userName);
            }
        });
        builder.show();

    }


    @OnClick({R.id.btnAction, R.id.btnExit})
    public void onViewClicked(View view) {

        // One handler serves both image buttons, told apart by view id.
        switch (view.getId()) {
            case R.id.btnAction:
                actionChangeSound.start();
                // Resuming re-enables the field and restores the pause icon; pausing shows the
                // play icon instead.
                if (userMakePause) {
                    btnAction.setImageResource(R.drawable.ic_pause_2);
                    userMakePause = false;
                    countDownTimer.resume();
                    response.setEnabled(true);
                } else {
                    btnAction.setImageResource(R.drawable.ic_play_2);
                    userMakePause = true;
                    countDownTimer.pause();
                    // No answer can be typed while the clock is stopped.
                    response.setEnabled(false);
                }
                break;
            case R.id.btnExit:
                String userName = App.SP().getString(App.SHARED_PREFERENCES_USER_NAME, "0042");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.exitActivity);
                builder.setTitle(R.string.exit);
                builder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        countDownTimer.cancel();
                        finish();
                        startActivity(new Intent(OneBackMathsActivity.this, HomeActivity.class));

                    }
                });
                builder.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        App.succes(getResources().getString(R.string.NeverGiveUp) + userName);
                    }
                });
                builder.show();
                break;
        }
    }

    /**
     * Stores userPoints as the 1-back best only when strictly higher, so a tie leaves it
     * unchanged.
     */
    public void statsBestScore() {

        todayScoreValue = userPoints;
        int bestScore = App.SP().getInt("bestScore1Back", 0);

        if (todayScoreValue > bestScore) {

            App.SP().edit().putInt("bestScore1Back", todayScoreValue).commit();

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The round's clock stops with the screen, so it opens no result screen afterwards.
        countDownTimer.cancel();
        actionChangeSound.release();
    }

    /**
     * Finishes this screen and opens the success screen with the same idActivity, score and
     * bestScore extras as the fail path.
     */
    public void chekTrophyAndRedirect() {
        finish();

        Intent intent = new Intent(OneBackMathsActivity.this, SuccessActivity.class);
        intent.putExtra("idActivity", 2);
        intent.putExtra("score", String.valueOf(userPoints));
        intent.putExtra("bestScore", String.valueOf(App.SP().getInt("bestScore1Back", 0)));
        startActivity(intent);
    }


}
