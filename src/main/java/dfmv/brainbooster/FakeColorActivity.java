/*
 * Runs a 60-second reaction game. Each cycle shows black for a random 1 to 4 seconds, then one of
 * two colours. A tap on "#2ecc71" scores a point and records the reaction time; a tap on black or
 * "#e74c3c" costs one. A red screen restarts the cycle by itself after 2 seconds. globalTimer
 * times the session, colorTimer always holds the current cycle step, and the pause button pauses
 * or resumes both. When the session ends, the best score and totals are saved and the game opens
 * FailActivity below 10 points, SuccessActivity otherwise, both with idActivity 7.
 */
package dfmv.brainbooster;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Random;

public class FakeColorActivity extends AppCompatActivity {

    @BindView(R.id.btnExit)
    ImageView btnExit;
    @BindView(R.id.timer2)
    TextView timer2;
    @BindView(R.id.tvWinner)
    TextView tvWinner;
    @BindView(R.id.timer)
    TextView timer;
    @BindView(R.id.chronometer)
    FuturChronometer chronometer;
    @BindView(R.id.btnAction)
    ImageView btnAction;
    @BindView(R.id.layoutScreenMaster)
    ConstraintLayout layoutScreenMaster;
    @BindView(R.id.points)
    TextView points;

    /**
     * Net score, plus one per hit and minus one per miss, so it can drop below zero.
     */
    int userPoints;
    /**
     * The 60-second session clock; each one-second tick refreshes the remaining time.
     */
    CountdownTimerEvolved globalTimer;
    /**
     * The running step of the colour cycle, either the black delay or the 2-second restart after
     * red; each new step replaces it.
     */
    CountdownTimerEvolved colorTimer;
    /**
     * The background read back as "#rrggbb" in lower case.
     */
    String actualScreenColor;
    Boolean userMakePause;
    /**
     * Subtracted from the chronometer base when a colour appears; randomColor sets it to 0, so
     * each colour's timing starts from zero.
     */
    private long pauseOffset;
    MediaPlayer actionChangeSound;
    /**
     * Hit and miss counts, added to the stored totals by saveStats.
     */
    int goodOp;
    int badOp;
    int todayScoreValue;
    /**
     * Reaction time of the latest hit in milliseconds.
     */
    long actualTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fakecolor);
        ButterKnife.bind(this);
        // The first cycle starts here, before any timer exists, which is why randomColor checks
        // colorTimer for null.
        randomColor();
        userMakePause = false;
        actionChangeSound = MediaPlayer.create(this,R.raw.stop);

        globalTimer = new CountdownTimerEvolved(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, for example 42000 ms as 42.
                timer.setText(getResources().getString(R.string.TimeRemaining) + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                View view = FakeColorActivity.this.getCurrentFocus();
                // The best score is updated before either branch, so the extras carry the new
                // value; 12 points over a stored 9 sends "12" as bestScore.
                statsBestScore();

                // Fewer than the 10 points named in the fail description ends on FailActivity;
                // 10 or more goes to SuccessActivity.
                if (userPoints<10) {
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                    colorTimer.cancel();
                    globalTimer.cancel();
                    finish();
                    saveStats();
                    Intent intent = new Intent(FakeColorActivity.this, FailActivity.class);
                    intent.putExtra("idActivity", 7);
                    // The 7 of the key bestScore7 matches this exercise's idActivity.
                    intent.putExtra("bestScore", String.valueOf(App.SP().getInt("bestScore7", 0)));
                    intent.putExtra("score", String.valueOf(userPoints));
                    // The description is the minScore text followed by " 10", matching the
                    // threshold above.
                    intent.putExtra(App.FAIL_DESCRIPTION,getResources().getString(R.string.minScore)+" 10");
                    startActivity(intent);
                }
                else {
                    //on gere la victoire si tout est dans les normes
                    saveStats();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    chekTrophyAndRedirect();
                }

            }
        }.start();
    }

    @OnClick(R.id.layoutScreenMaster)
    public void onViewClicked() {
        // A tap during the pause does nothing, as the clocks wait for resume.
        if (userMakePause) {
            return;
        }
        // setBackgroundColor leaves a ColorDrawable as the background. An opaque colour such as
        // 0xFF2ECC71 gives "ff2ecc71", and substring(2) removes the alpha digits to leave
        // "#2ecc71".
        int color = ((ColorDrawable) layoutScreenMaster.getBackground()).getColor();
        actualScreenColor = "#" + Integer.toHexString(color).substring(2);
        // Only "#2ecc71" scores; a tap on black during the delay or on "#e74c3c" goes to the miss
        // branch.
        if (actualScreenColor.equals("#2ecc71")) {
            userPoints++;
            goodOp++;
            chronometer.setTextColor(Color.GREEN);
            chronometer.stop();
            // Both values are the time since the colour appeared; a base of 10000 and a current
            // time of 10350 give 350 ms.
            pauseOffset = SystemClock.elapsedRealtime() - chronometer.getBase();
            actualTime = SystemClock.elapsedRealtime() - chronometer.getBase();
            tvWinner.setText(getResources().getString(R.string.lastTime)+String.valueOf(actualTime) + getResources().getString(R.string.ms));

            refreshTvBestTime();
        }
        else {
            badOp++;
            userPoints--;
        }
        points.setText(getResources().getString(R.string.currentScore) + userPoints);
        // Every tap, hit or miss, starts a new cycle at black.
        randomColor();
    }

    private void refreshTvBestTime() {
        // Best reaction time across sessions; with no stored value it counts as 1000, so a first
        // hit of 350 ms is stored while one of 1200 ms is not.
        long supposeBestTimeSession = App.SP().getLong("bestTimeEverySession", 1000);
        if (actualTime < supposeBestTimeSession){
            //nous avons un nouveau record pour cette session
            timer2.setText(getResources().getString(R.string.bestTime,String.valueOf(actualTime)));
            App.SP().edit().putLong("bestTimeEverySession", actualTime).commit();
        }
        else {
            timer2.setText(getResources().getString(R.string.bestTime,String.valueOf(supposeBestTimeSession)));
        }
    }

    /**
     * Adds this session's counts to the stored totals; a stored total of 40 done plus 12 hits
     * gives 52.
     */
    private void saveStats() {
        int saveLastValueDone = App.SP().getInt("exerciceDone", 0);
        int saveLastValueFail = App.SP().getInt("exerciceFail", 0);

        App.SP().edit().putInt("exerciceDone", goodOp + saveLastValueDone).commit();
        App.SP().edit().putInt("exerciceFail", badOp + saveLastValueFail).commit();

        // This key grows by 10 on each call, whatever the session's counts.
        int exoDoneStats = App.SP().getInt("exoDoneStats»", 0);
        App.SP().edit().putInt("exoDoneStats»", exoDoneStats + 10).commit();
    }

    // création d'une couleur aléatoire
    public void randomColor() {
        // Stops the previous cycle (its colour delay or the red's restart), so only one runs.
        if (colorTimer != null) {
            colorTimer.cancel();
        }
        // The chronometer base resets each cycle, so time spent on black is not counted.
        chronometer.setBase(SystemClock.elapsedRealtime());
        pauseOffset = 0;
        layoutScreenMaster.setBackgroundColor(Color.BLACK);
        Random rndDuration = new Random();
        // One of four equally likely delays; index 2, for example, keeps the screen black for 3000
        // ms.
        String[] gameDuration = {"1000", "2000", "3000", "4000"};
        int randomIndex = rndDuration.nextInt(gameDuration.length);
        int timeDuration = Integer.parseInt(gameDuration[randomIndex]);

        // Only onFinish matters; the one-second ticks do nothing.
        colorTimer = new CountdownTimerEvolved(timeDuration, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Random rnd = new Random();
                String color[] = {"#2ecc71", "#e74c3c"};
                // Each colour has an even chance.
                int index = rnd.nextInt(color.length);
                layoutScreenMaster.setBackgroundColor(Color.parseColor(color[index]));
                // Because pauseOffset is 0 here, the chronometer starts counting from zero as the
                // colour appears.
                chronometer.setBase(SystemClock.elapsedRealtime() - pauseOffset);
                chronometer.setTextColor(Color.WHITE);
                chronometer.start();

                int color2 = ((ColorDrawable) layoutScreenMaster.getBackground()).getColor();
                actualScreenColor = "#" + Integer.toHexString(color2).substring(2);
                if (actualScreenColor.equals("#e74c3c")) {
                    //écran rouge : après 2 s on remet le chrono à 0
                    //et on relance une nouvelle couleur. This restart is the new colorTimer, so
                    //pause, resume, a tap and the round's end act on it too.
                    colorTimer = new CountdownTimerEvolved(2000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            // randomColor cancels this finished timer and starts a new cycle on
                            // black.
                            chronometer.setBase(SystemClock.elapsedRealtime());
                            pauseOffset = 0;
                            randomColor();
                        }
                    }.start();

                }
            }
        }.start();
    }

    public void statsBestScore() {
        // The key's 7 matches the idActivity this game passes to the result screens.
        int bestScore = App.SP().getInt("bestScore7", 0);
        if (userPoints > bestScore) {
            App.SP().edit().putInt("bestScore7", userPoints).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timers stop with the screen, so they touch no old view and open no result screen.
        colorTimer.cancel();
        globalTimer.cancel();
        // Only the pause sound is owned here, so it is released directly.
        actionChangeSound.release();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Same ViewPump wrapping as the other screens, applied before any layout is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // The stored user name, with a fixed fallback, is appended to the NeverGiveUp message.
        String userName = App.SP().getString(App.SHARED_PREFERENCES_USER_NAME, "0042");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.exitActivity);
        builder.setTitle(R.string.exit);
        builder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both timers are cancelled before leaving, so neither can later open a result
                // screen.
                colorTimer.cancel();
                globalTimer.cancel();
                finish();
                Intent exit = new Intent(FakeColorActivity.this, HomeActivity.class);
                startActivity(exit);
            }
        });
        builder.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog does not pause the timers, so the round keeps running while it is
                // open and after No.
                App.succes(getResources().getString(R.string.NeverGiveUp)+ userName);
            }
        });
        builder.show();
    }

    @OnClick({R.id.btnExit, R.id.btnAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnExit:
                // The exit button shows the same dialog as the back key.
                String userName = App.SP().getString(App.SHARED_PREFERENCES_USER_NAME, "0042");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.exitActivity);
                builder.setTitle(R.string.exit);
                builder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        colorTimer.cancel();
                        globalTimer.cancel();
                        finish();
                        Intent exit = new Intent(FakeColorActivity.this, HomeActivity.class);
                        startActivity(exit);
                    }
                });
                builder.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        App.succes(getResources().getString(R.string.NeverGiveUp)+ userName);
                    }
                });
                builder.show();
                break;
            case R.id.btnAction:
                //MAKE PAUSE
                actionChangeSound.start();
                // Pause and resume act on both timers together, so the colour delay (or the red's
                // restart) and the session clock stay in step.
                if (!userMakePause) {
                    //set button to pause stat
                    btnAction.setImageResource(R.drawable.ic_play_2);
                    userMakePause = true;
                    globalTimer.pause();
                    colorTimer.pause();

                } else {
                    btnAction.setImageResource(R.drawable.ic_pause_2);
                    userMakePause = false;
                    globalTimer.resume();
                    colorTimer.resume();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Cancels both timers, closes the game and opens SuccessActivity with idActivity 7, the stored
     * bestScore7 and this session's points, all passed as strings.
     */
    public void chekTrophyAndRedirect(){
        colorTimer.cancel();
        globalTimer.cancel();
        finish();
        Intent intent = new Intent(FakeColorActivity.this, SuccessActivity.class);
        intent.putExtra("idActivity", 7);
        intent.putExtra("bestScore",String.valueOf(App.SP().getInt("bestScore7",0)) );
        intent.putExtra("score", String.valueOf(userPoints));
        startActivity(intent);
    }
}
