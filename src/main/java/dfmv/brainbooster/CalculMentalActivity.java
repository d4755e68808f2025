/*
 * Runs a one-minute mental arithmetic round whose operation set comes from the "mode" intent
 * extra. ctrl() draws two operands, shows the problem through showTvCalcul() and stores the
 * expected answer through setResult(). A text watcher grades the typed answer once it reaches the
 * answer's length, then calls ctrl() again. A pausable countdown ends the round by saving
 * cumulative stats and the per-mode best score, then opens FailActivity below 5 points or
 * SuccessActivity otherwise.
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Random;

public class CalculMentalActivity extends AppCompatActivity {

    /**
     * Read once from the intent; every switch below matches it against five literal names, and a
     * null extra would make those switches throw.
     */
    String mode;
    @BindView(R.id.calcul)
    TextView calcul;
    @BindView(R.id.response)
    EditText response;
    Random random1;
    Random random2;

    @BindView(R.id.timer)
    TextView timer;
    @BindView(R.id.points)
    TextView points;

    /**
     * Expected answer for the problem on screen; its digit count also decides when grading
     * happens.
     */
    int resultat;
    int nombre1;
    int nombre2;
    /**
     * Net score: +1 per right answer, -1 per wrong one, so it can drop below zero.
     */
    int userPoints = 0;
    CountdownTimerEvolved countDownTimer;
    /**
     * goodOp and badOp count right and wrong answers within this round only; saveStats adds them
     * to the stored totals.
     */
    int goodOp;
    int badOp;
    int todayScoreValue;
    /**
     * Only MentalChelem fills this, and setResult reads it to pick the operation.
     */
    String randomSign;
    @BindView(R.id.btnAction)
    ImageView btnAction;
    @BindView(R.id.btnExit)
    ImageView btnExit;
    MediaPlayer actionChangeSound;
    /**
     * Tracks the pause toggle of btnAction; false while the round is running.
     */
    Boolean userMakePause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculmental);
        ButterKnife.bind(this);
        userMakePause = false;
        actionChangeSound = MediaPlayer.create(this, R.raw.stop);

        // When the answer field takes focus, the keyboard is forced open so typing can start at
        // once.
        if (response.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        randomSign = "";
        mode = getIntent().getStringExtra("mode");
        ctrl();

        // 60000 ms in total with a tick every 1000 ms; for example a tick at 45999 ms left shows
        // 45.
        countDownTimer = new CountdownTimerEvolved(1 * 60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                timer.setText(getResources().getString(R.string.TimeRemaining) + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {

                View view = getCurrentFocus();
                // Both stores run before the branch so either result screen reads the updated best
                // score.
                saveStats();
                statsBestScore();
                // Example: 7 right and 3 wrong gives 4 points, which goes to FailActivity.
                if (userPoints < 5) {

                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    finish();
                    Intent intent = new Intent(CalculMentalActivity.this, FailActivity.class);

                    intent.putExtra("mode", mode);
                    intent.putExtra("score", String.valueOf(userPoints));
                    intent.putExtra("bestScore", String.valueOf(App.SP().getInt("bestScore" + mode, 0)));
                    intent.putExtra("idActivity", 1);
                    // The failure text ends with the same threshold 5 that the check above uses.
                    intent.putExtra(App.FAIL_DESCRIPTION, getResources().getString(R.string.minScore) + " 5");
                    startActivity(intent);


                } else {
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    }
                    chekTrophyAndRedirect();



                }


            }

            private void saveStats() {

                // Adds this round's counts onto the totals kept across rounds, one commit per key.
                int doneEx = App.SP().getInt("exerciceDone", 0);
                int failEx = App.SP().getInt("exerciceFail", 0);

                App.SP().edit().putInt("exerciceDone", doneEx + goodOp).commit();
                App.SP().edit().putInt("exerciceFail", failEx + badOp).commit();


                // Grows by a fixed 10 per finished round, whatever the number of answers given.
                int exoDoneStats = App.SP().getInt("exoDoneStats»", 0);
                exoDoneStats = exoDoneStats + 10;
                App.SP().edit().putInt("exoDoneStats»", exoDoneStats).commit();


            }
        }.start();

        response.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Grading waits until the input has as many characters as the answer: for 42,
                // typing "4" is ignored and "42" or "43" is judged. The reset inside ctrl() fires
                // this listener again with empty text, which this check skips.
                if (s.length() != 0 && !response.getText().toString().isEmpty()
                        && response.getText().toString().length() == String.valueOf(resultat).length()) {
                    if (Integer.parseInt(response.getText().toString()) == resultat) {
                        userPoints++;
                        goodOp++;
                        ctrl();

                    } else {
                        badOp++;
                        userPoints--;
                        ctrl();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Each call clears the input, refreshes the score label and then sets up a new problem.
     */
    public void ctrl() {
        response.setText("");
        points.setText(getResources().getString(R.string.currentScore) + userPoints);
        random1 = new Random();
        random2 = new Random();

        // Operand ranges keep every result non-negative, e.g. Soustraction gives 20..99 minus
        // 1..20; Division and MentalChelem divisors start at 1, so they are never zero.
        switch (mode) {
            case "Addition":

                nombre1 = random1.nextInt(99) + 1;
                nombre2 = random2.nextInt(99) + 1;
                break;

            case "Soustraction":
                nombre1 = random1.nextInt(80) + 20;
                nombre2 = random2.nextInt(20) + 1;
                break;

            case "Multiplication":
                nombre1 = random1.nextInt(25);
                nombre2 = random2.nextInt(12);

                break;
            case "Division":
                nombre1 = random1.nextInt(85) + 15;
                nombre2 = random2.nextInt(15) + 1;


                break;

            case "MentalChelem":
                nombre1 = random1.nextInt(85) + 15;
                nombre2 = random2.nextInt(11) + 1;


                break;
        }
        // Display must come first: in MentalChelem it draws the sign that setResult then reads.
        showTvCalcul();
        setResult();
    }

    public void showTvCalcul() {

        switch (mode) {
            case "Addition":

                calcul.setText(String.valueOf(nombre1) + " + " + String.valueOf(nombre2));
                break;

            case "Soustraction":

                calcul.setText(String.valueOf(nombre1) + " - " + String.valueOf(nombre2));
                break;

            case "Multiplication":

                calcul.setText(String.valueOf(nombre1) + " x " + String.valueOf(nombre2));

                break;
            case "Division":
                calcul.setText(String.valueOf(nombre1) + " / " + String.valueOf(nombre2));


                break;

            case "MentalChelem":

                // One of four operators is drawn with equal chance for each problem.
                String[] math = new String[4];
                math[0] = " x ";
                math[1] = " / ";
                math[2] = " + ";
                math[3] = " - ";

                Random rand = new Random();

                int nombre = rand.nextInt(4);
                randomSign = math[nombre];
                calcul.setText(String.valueOf(nombre1) + randomSign + String.valueOf(nombre2));


                break;
        }

    }

    public void setResult() {
        switch (mode) {
            case "Addition":
                resultat = nombre1 + nombre2;
                break;

            case "Soustraction":
                resultat = nombre1 - nombre2;
                break;

            case "Multiplication":
                resultat = nombre1 * nombre2;
                break;

            case "Division":
                // Integer division drops the remainder: 50 / 7 expects 7.
                resultat = nombre1 / nombre2;
                break;

            case "MentalChelem":

                switch (randomSign) {
                    case " x ":
                        resultat = nombre1 * nombre2;


                        break;
                    case " / ":
                        resultat = nombre1 / nombre2;

                        break;
                    case " + ":
                        resultat = nombre1 + nombre2;
                        break;


                    case " - ":

                        resultat = nombre1 - nombre2;

                        break;
                }

                break;


        }
    } // set le resultat detout en fonction du mode


    @Override
    protected void attachBaseContext(Context newBase) {
        // Views inflated for this activity go through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    public void onBackPressed() {
        // Fallback name used in the encouragement message when no user name is stored.
        final String userName = App.SP().getString(App.SHARED_PREFERENCES_USER_NAME, "0042");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.exitActivity);
        builder.setTitle(R.string.exit);
        builder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Stops the countdown so onFinish cannot open a result screen after leaving for
                // home.
                countDownTimer.cancel();
                finish();
                startActivity(new Intent(CalculMentalActivity.this, HomeActivity.class));
            }
        });
        builder.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing No just shows the message; the round keeps running behind the dialog.
                App.succes(getResources().getString(R.string.NeverGiveUp) + userName);

            }
        });

        builder.show();


    }

    @OnClick({R.id.btnExit, R.id.btnAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same exit dialog as the back button.
            case R.id.btnExit:
                final String userName = App.SP().getString(App.SHARED_PREFERENCES_USER_NAME, "0042");

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.exitActivity);
                builder.setTitle(R.string.exit);
                builder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        countDownTimer.cancel();
                        finish();
                        startActivity(new Intent(CalculMentalActivity.this, HomeActivity.class));
                    }
                });
                builder.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        App.succes(getResources().getString(R.string.NeverGiveUp) + userName);

                    }
                });

                builder.show();
                break;
            case R.id.btnAction:
                actionChangeSound.start();
                if (!userMakePause) {
                    // The icon shows the action the next tap will perform: play while paused,
                    // pause while running.
                    btnAction.setImageResource(R.drawable.ic_play_2);
                    userMakePause = true;
                    countDownTimer.pause();
                    // No answer can be typed while the clock is stopped.
                    response.setEnabled(false);

                } else {
                    //making exerxcice now
                    btnAction.setImageResource(R.drawable.ic_pause_2);
                    userMakePause = false;
                    countDownTimer.resume();
                    response.setEnabled(true);

                }
                break;
        }


    }

    /**
     * Stores the score per mode, e.g. key "bestScoreAddition", and only when it is strictly
     * higher, so a tie leaves the stored value as it is.
     */
    public void statsBestScore() {
        todayScoreValue = userPoints;
        int bestScoreValue = App.SP().getInt("bestScore" + mode, 0);

        if (todayScoreValue > bestScoreValue) {
            App.SP().edit().putInt("bestScore" + mode, todayScoreValue).commit();
        }
    }
    public void chekTrophyAndRedirect() {
        // Finishes this screen before starting the next one, the same order as the fail path.
        finish();
        Intent intent = new Intent(CalculMentalActivity.this, SuccessActivity.class);

        intent.putExtra("score", String.valueOf(userPoints));
        intent.putExtra("mode", mode);
        intent.putExtra("bestScore", String.valueOf(App.SP().getInt("bestScore" + mode, 0)));
        // The same idActivity value 1 is sent on both result paths.
        intent.putExtra("idActivity", 1);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A round left without the exit dialog must not end later on a screen that is gone.
        countDownTimer.cancel();
        // The sound player created in onCreate is freed here because it is not played again.
        actionChangeSound.release();
    }
}
