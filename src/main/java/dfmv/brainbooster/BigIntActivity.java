/*
 * Runs a number-memory game. A number is shown for 3 seconds, then hidden, and an input field and
 * keyboard appear. An answer is checked as soon as it has as many digits as the target: a correct
 * one earns a point and moves to a larger range, a wrong one loses a point. A pausable 60-second
 * CountdownTimerEvolved ends the game, adds the answer counts to the saved totals, updates the
 * best score and opens FailActivity below 5 points or SuccessActivity otherwise. Back and the exit
 * button ask for confirmation before leaving.
 */
package dfmv.brainbooster;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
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

public class BigIntActivity extends AppCompatActivity {


    @BindView(R.id.tvRandomInt)
    TextView tvRandomInt;

    @BindView(R.id.tvInfo)
    TextView tvInfo;

    @BindView(R.id.btnExit)
    ImageView btnExit;

    @BindView(R.id.btnAction)
    ImageView btnAction;

    @BindView(R.id.etNbrLeplusEleve)
    EditText etNbr;


    @BindView(R.id.tvTimeRemaining)
    TextView tvTimeRemaining;

    @BindView(R.id.tvPoints)
    TextView tvPoints;

    @BindView(R.id.buttonPass)
    MaterialFancyButton buttonPass;


    //Sous classes et variables globales
    Boolean userMakePause;
    /**
     * Played on every pause or resume tap, and released in onDestroy.
     */
    MediaPlayer actionChangeSound ;

    String userName;
    CountdownTimerEvolved globalGame;
    int userPoints;
    /**
     * Lower bound of the range for the next number. It starts at 10 and becomes 11 times larger
     * after each correct answer: 10, 110, 1210, 13310.
     */
    long sequence ;
    int nbrActivite ;
    /**
     * Counts of right and wrong answers in this game, added to the stored totals by saveStats.
     */
    int goodOp, badOp ;

    /**
     * Current target. Its digit count decides when typed input is checked.
     */
    long randomNumber ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigint);
        ButterKnife.bind(this);
        // The pass button and the input field stay hidden until showNumber's 3-second timer hides
        // the first number.
        buttonPass.setVisibility(View.INVISIBLE);
        userMakePause = false;
        actionChangeSound = MediaPlayer.create(this, R.raw.stop);

        etNbr.setVisibility(View.INVISIBLE);

        // sequence must be set before showNumber, because randomNumber() adds it to the random
        // offset.
        sequence = 10 ;
        showNumber();
        // userPoints is an int field, so it starts at 0.
        tvPoints.setText(getResources().getString(R.string.currentScore) + userPoints);

        //global 60-second game countdown
        globalGame = new CountdownTimerEvolved(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished)
            {
                // Integer division drops the fraction, so 59500 ms shows as 59.
                tvTimeRemaining.setText(getResources().getString(R.string.TimeRemaining)+ millisUntilFinished / 1000);
            }

            @Override
            public void onFinish()
            {
                //fin de la partie : sauvegarde des stats puis redirection
                View view = getCurrentFocus();
                // Both writes happen before the redirect, so the "bestScore4" value read just
                // below already includes this game's score.
                saveStats();
                statsBestScore();

                // Fewer than 5 points means failure; the score can also be negative, since wrong
                // answers subtract.
                if(userPoints < 5)
                {
                    if (view != null) {
                        // The keyboard is hidden while the focused view is still attached, before
                        // finish() tears the screen down.
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    finish();
                    Intent gameFail = new Intent(BigIntActivity.this, FailActivity.class);
                    gameFail.putExtra(App.FAIL_DESCRIPTION, getResources().getString(R.string.minScore) + " 5");
                    // Id 4 names this exercise for the result screens and matches the "bestScore"
                    // + 4 key.
                    gameFail.putExtra(App.SHARED_PREFERENCES_ACTIVITY_ID, 4);
                    gameFail.putExtra("bestScore", String.valueOf(App.SP().getInt("bestScore" + 4, 0)));
                    gameFail.putExtra("score", String.valueOf(userPoints));
                    startActivity(gameFail);
                }
                else {
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                    chekTrophyAndRedirect();
                }
            }

        }.start();

        //TextWatcher
        etNbr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only the branch where the typed length equals the target's digit count does
                // anything. Example: for target 127, "1" and "12" are ignored and "127" is
                // checked. Clearing the field later re-enters here with length 0 and falls into
                // the first empty branch, so the reset does not loop.
                if (s.length() == 0) {
                } else if (etNbr.getText().toString().isEmpty()) {
                } else if (etNbr.getText().toString().length() == String.valueOf(randomNumber).length()) {
                    // On a match, the point and the range grow, for example sequence 10 becomes
                    // 110, so the next number falls in 110 to 159. A miss leaves sequence
                    // unchanged, so the next number stays in the same range.
                    if (Long.parseLong(etNbr.getText().toString()) == randomNumber) {
                        //Si l'utilisateur trouve le bon nombre

                        userPoints += 1;
                        goodOp += 1;
                        sequence += sequence * 10;
                        showNumber();
                    }
                    else
                    {
                        //Si l'utilisateur se trompe de nombre
                        userPoints -= 1;
                        badOp += 1;
                        showNumber();
                    }
                    // showNumber has already started its 3-second timer, so the field is cleared
                    // and hidden now and shown again when that timer ends.
                    etNbr.setText("");
                    etNbr.setVisibility(View.INVISIBLE);
                    tvPoints.setText(getResources().getString(R.string.currentScore) + userPoints);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    private void saveStats()
    {
        // Adds this game's right and wrong answer counts to the running totals, each written with
        // its own synchronous commit.
        int currentNumberExercicicesChecked = App.SP().getInt(App.SHARED_PREFERENCES_EXERCICE_DONE, 0);
        int currentNumberExercicicesFail = App.SP().getInt(App.SHARED_PREFERENCES_EXERCICE_FAIL, 0);

        App.SP().edit().putInt(App.SHARED_PREFERENCES_EXERCICE_DONE, goodOp + currentNumberExercicicesChecked).commit();
        App.SP().edit().putInt(App.SHARED_PREFERENCES_EXERCICE_FAIL, badOp + currentNumberExercicicesFail).commit();

        int currentExoDoneStats = App.SP().getInt(App.SHARED_PREFERENCES_EXERCICE_DONE_FINAL, 0);
        // Adds 10 per completed game, whatever the number of answers.
        App.SP().edit().putInt(App.SHARED_PREFERENCES_EXERCICE_DONE_FINAL, currentExoDoneStats + 10).commit();
    }

    //Generate the random number in cumulative way depending of counter
    public long randomNumber()
    {
        // nextInt(50) returns 0 to 49, so the result lies in [sequence, sequence + 49]. With
        // sequence 10 that is 10 to 59, always two digits.
        Random n = new Random();
        randomNumber = n.nextInt(50) + sequence;
        return randomNumber;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the ViewPump interceptors installed in App.onCreate apply
        // the default font to this screen's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public void showNumber()
    {
        // Each call starts its own 3-second timer, separate from globalGame, so pausing the game
        // clock does not delay when the number is hidden.
        tvRandomInt.setText(Long.toString(randomNumber())) ;

        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish()
            {
                tvRandomInt.setText("");
                etNbr.setVisibility(View.VISIBLE);
                etNbr.requestFocus();
                buttonPass.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etNbr, InputMethodManager.SHOW_IMPLICIT);
            }
        }.start();

    }

    @Override
    public void onBackPressed()
    {
        // This local userName is used only in the "never give up" toast, and falls back to "0042"
        // when no name is stored.
        String userName = App.SP().getString(App.SHARED_PREFERENCES_USER_NAME, "0042");
        //Alert Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.exitActivity);
        builder.setTitle(R.string.exit);
        builder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which) {
                // This path opens SuccessActivity with the current score without calling saveStats
                // or statsBestScore. The activity id comes from the launching intent, or 666666666
                // if it is absent.
                globalGame.cancel();
                BigIntActivity.this.finish();
                Intent successActivity = new Intent(BigIntActivity.this, SuccessActivity.class);
                successActivity.putExtra("score", String.valueOf(userPoints));
                successActivity.putExtra(App.SHARED_PREFERENCES_ACTIVITY_ID, getIntent().getIntExtra(App.SHARED_PREFERENCES_ACTIVITY_ID, 666666666));
                BigIntActivity.this.startActivity(successActivity);
            }
        });
        builder.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                App.succes(getResources().getString(R.string.NeverGiveUp) + userName);
            }
        });
        builder.show();
    }

    @OnClick({R.id.btnAction, R.id.btnExit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAction:
                actionChangeSound.start();


                // userMakePause false means the clock is running. The image switches to play while
                // the game is paused and back to pause when it runs.
                if (userMakePause == false) {
                    btnAction.setImageResource(R.drawable.ic_play_2);
                    userMakePause = true;
                    globalGame.pause();
                    // No answer can be typed while the clock is stopped.
                    etNbr.setEnabled(false);
                } else {
                    btnAction.setImageResource(R.drawable.ic_pause_2);
                    userMakePause = false;
                    globalGame.resume();
                    etNbr.setEnabled(true);
                }

                break;

            case R.id.btnExit:
                // Leaving through the exit button goes to HomeActivity and opens no result screen.
                String userName = App.SP().getString(App.SHARED_PREFERENCES_USER_NAME, "0042");
                //Alert Dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.exitActivity);
                builder.setTitle(R.string.exit);
                builder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        globalGame.cancel();
                        BigIntActivity.this.finish();
                        BigIntActivity.this.startActivity(new Intent(BigIntActivity.this, HomeActivity.class));
                    }
                });
                builder.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        App.succes(getResources().getString(R.string.NeverGiveUp) + userName);
                    }
                });
                builder.show();

                break;
        }
    }

    public void statsBestScore()
    {
        // The best score is replaced only by a strictly higher score. With the default of 0, a
        // zero or negative score is never stored.
        int myScore = App.SP().getInt("bestScore4", 0);
        if(userPoints > myScore)
        {
            //if new score is better than bestScore
            App.SP().edit().putInt("bestScore4", userPoints).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The game clock stops with the screen, so it opens no result screen afterwards.
        globalGame.cancel();
        // The sound player is released only here, so taps on btnAction must not happen after
        // destruction.
        actionChangeSound.release();
    }

    /**
     * Called only from onFinish when the score is at least 5. The score and best score are passed
     * as strings, and id 4 is passed as an int.
     */
    public void chekTrophyAndRedirect()
    {
        finish();
        Intent gameSuccess = new Intent(BigIntActivity.this, SuccessActivity.class);
        gameSuccess.putExtra("score", String.valueOf(userPoints));
        gameSuccess.putExtra("bestScore", String.valueOf(App.SP().getInt("bestScore" + 4, 0)));
        gameSuccess.putExtra(App.SHARED_PREFERENCES_ACTIVITY_ID, 4);
        startActivity(gameSuccess);
    }
}
