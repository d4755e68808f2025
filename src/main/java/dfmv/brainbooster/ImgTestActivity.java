/*
 * Runs a one-minute picture memory round. A random target picture is shown with its label, and
 * after a one-second preview the answer button appears while a handler loop swaps in a random
 * picture from the same nine drawables every second. A tap scores one point when the id last set
 * by the loop equals the target and loses one otherwise, and either way restarts the cycle with a
 * new target. globalTimer and the loop both follow userMakePause, so the pause button freezes
 * both. When the minute ends, tap totals and the best score are saved, then a score under 10 opens
 * FailActivity and 10 or more opens SuccessActivity.
 */
package dfmv.brainbooster;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

public class ImgTestActivity extends AppCompatActivity {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.btYes)
    MaterialFancyButton btYes;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.timer)
    TextView timer;
    @BindView(R.id.tvYourPicture)
    TextView tvYourPicture;
    @BindView(R.id.btnAction)
    ImageView btnAction;
    @BindView(R.id.btnExit)
    ImageView btnExit;
    /**
     * Taps on a non-matching picture in this round; saveStats adds the count to the stored
     * exerciceFail total.
     */
    int badOp;
    /**
     * Matching taps in this round, added to the stored exerciceDone total by saveStats.
     */
    int goodOp;
    /**
     * Drawable id of the target chosen by attributeNewPicture.
     */
    int userPicture;
    /**
     * Drawable id last set by the swap loop; onViewClicked compares it with userPicture.
     */
    int imageViewPicture;
    /**
     * Round score. Wrong taps subtract, so it can go below zero: three wrong taps from 1 give -2.
     */
    int userPoints;
    /**
     * Created in onCreate on the main thread, so the swap loop runs there and may touch views.
     */
    Handler handler;
    /**
     * Holds the latest swap loop; removeCallbacks can only stop the one held here.
     */
    Runnable runnable;
    String userName;
    /**
     * Boxed flag; onCreate sets it to false before any click or loop reads it, since unboxing a
     * null would throw.
     */
    Boolean userMakePause;
    CountdownTimerEvolved globalTimer;
    /**
     * Played on every pause or resume tap and released in onDestroy.
     */
    MediaPlayer actionChangeSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pics_memory);
        // Binding must come before attributeNewPicture, which writes to the bound views.
        ButterKnife.bind(this);
        handler = new Handler();
        // Falls back to a fixed default when no name is stored; the name is appended to every
        // toast.
        userName = App.SP().getString(App.SHARED_PREFERENCES_USER_NAME, "0042");
        userMakePause = false;
        actionChangeSound = MediaPlayer.create(this, R.raw.stop);

        attributeNewPicture();

        // A 60 000 ms round ticking once a second; pause and resume on btnAction act on this
        // timer.
        globalTimer = new CountdownTimerEvolved(60 * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, truncated: 45 300 ms shows 45.
                timer.setText(getResources().getString(R.string.TimeRemaining) + millisUntilFinished / 1000);
            }

            public void onFinish() {
                View view = getCurrentFocus();
                // Stats and best score are written before the redirect reads bestScore6, so a new
                // record is already in the extra: with best 12 and score 15, the code stores and
                // sends "15".
                saveStats();
                statsBestScore();
                // The threshold is strict: 9 points fail, 10 succeed.
                if(userPoints < 10) {
                    // Hides the soft keyboard, if a view holds focus, before leaving the screen.
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    // finish only queues the close, so this activity can still start the next one
                    // right after.
                    finish();
                    Intent intent = new Intent(ImgTestActivity.this, FailActivity.class);
                    intent.putExtra("idActivity",6);
                    intent.putExtra("bestScore",String.valueOf(App.SP().getInt("bestScore6",0)));
                    intent.putExtra("score",String.valueOf(userPoints));
                    // The fail text is the minScore string followed by the fixed threshold 10.
                    intent.putExtra(App.FAIL_DESCRIPTION,getResources().getString(R.string.minScore)+" "+10);
                    startActivity(intent);
                }else {
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    chekTrophyAndRedirect();
                }
            }
        }.start();
    }

    public void statsBestScore(){
        // A missing key reads as 0, so any positive first score becomes the best.
        int bestScore = App.SP().getInt("bestScore6",0);
        // Only a strictly higher score is written; a tie leaves the stored value unchanged.
        if(userPoints > bestScore) {
            App.SP().edit().putInt("bestScore6", userPoints).commit();
        }
    }

    private void saveStats() {
        // Read-then-add totals; each put uses its own edit and commit, which writes synchronously.
        int doneExo = App.SP().getInt("exerciceDone",0);
        int failExo = App.SP().getInt("exerciceFail",0);

        App.SP().edit().putInt("exerciceDone",doneExo+goodOp).commit();
        App.SP().edit().putInt("exerciceFail",failExo+badOp).commit();
        // Grows by a flat 10 per finished round, whatever the tap counts.
        int exoDone = App.SP().getInt("exoDoneStats»",0);
        App.SP().edit().putInt("exoDoneStats»",exoDone+10).commit();
    }

    /**
     * Handles a btYes tap by comparing drawable resource ids. Both branches stop the current cycle
     * and pick a new target, so every tap starts a new preview. A wrong tap costs one point. A tap
     * during the pause does nothing.
     */
    @OnClick(R.id.btYes)
    public void onViewClicked() {
        if (userMakePause) {
            return;
        }
        if(userPicture == imageViewPicture){
            handler.removeCallbacks(runnable);
            attributeNewPicture();
            userPoints += 1;
            goodOp++;
            App.succes(getResources().getString(R.string.goodJob) + userName);
        }else {
            App.erreur(getResources().getString(R.string.falseResponse) + userName);
            userPoints -= 1;
            badOp++;
            handler.removeCallbacks(runnable);
            attributeNewPicture();
        }
        // The score label changes only here, after either branch.
        points.setText(getResources().getString(R.string.currentScore)  + userPoints);
    }

    @SuppressLint("SetTextI18n")
    public void attributeNewPicture(){
        // An invisible button takes no taps, so no answer is possible during the one-second
        // preview; showRandomPicture reveals it.
        btYes.setVisibility(View.INVISIBLE);
        tvYourPicture.setVisibility(View.VISIBLE);

        // Keep this list identical to the one in showRandomPicture; a target missing from that
        // list could never match.
        int[] pics = new int[]{
                R.drawable.dfmv, R.drawable.ic_maths, R.drawable.ic_habit,
                R.drawable.ic_night, R.drawable.graph_black, R.drawable.ic_cross,
                R.drawable.ic_drugs, R.drawable.ic_restart, R.drawable.finger_moving_right};
        Random random = new Random();
        // nextInt(9) gives 0 to 8, so the new target may repeat the previous one.
        int i = random.nextInt(pics.length);
        userPicture = pics[i];
        image.setImageResource(pics[i]);

        // Show the picture to remember for one second before cycling random ones
        CountDownTimer countDownTimer = new CountDownTimer(1000,1000) {
            @Override
            public void onTick(long l) {
            }
            @Override
            public void onFinish() {
                showRandomPicture();
            }
        };
        // Pause does not stop this one-second timer; the loop it starts then waits on
        // userMakePause instead.
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The round stops with the screen, so it opens no result screen afterwards.
        globalTimer.cancel();
        // Frees the sound created in onCreate; start must not be called on it after this.
        actionChangeSound.release();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so view inflation passes through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Starts a loop that swaps the picture every 1000 ms, with the first swap 1 s after this call.
     * imageViewPicture always holds the id currently on screen. During the pause the loop only
     * waits, so the picture stays until resume, and it ends once the activity finishes or is
     * destroyed.
     */
    public void showRandomPicture(){
         runnable = new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // While paused, the loop reposts itself every second without changing the picture,
                // so it picks up within a second of resuming.
                if (userMakePause) {
                    handler.postDelayed(this, 1000);
                    return;
                }
                // The target label hides on the first swap and stays hidden until
                // attributeNewPicture shows it again.
                tvYourPicture.setVisibility(View.INVISIBLE);
                int[] pics = new int[]{
                        R.drawable.dfmv, R.drawable.ic_maths, R.drawable.ic_habit,
                        R.drawable.ic_night, R.drawable.graph_black, R.drawable.ic_cross,
                        R.drawable.ic_drugs, R.drawable.ic_restart, R.drawable.finger_moving_right};
                Random random = new Random();
                int i = random.nextInt(pics.length);
                image.setImageResource(pics[i]);
                imageViewPicture = pics[i];
                // Reposting this instance keeps the loop alive until removeCallbacks(runnable) is
                // called or the activity finishes or is destroyed. The field is overwritten on each
                // call, so only the latest loop can be removed.
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(runnable,1000);
        // The button appears at once, a second before the first swap, while the target is still on
        // screen.
        btYes.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Nothing pauses globalTimer while this dialog is open, so the round keeps running behind
        // it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.exitActivity);
        builder.setTitle(R.string.exit);
        builder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling first keeps onFinish from saving stats or opening a result screen
                // after leaving.
                globalTimer.cancel();
                finish();
                startActivity(new Intent(ImgTestActivity.this, HomeActivity.class));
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
                // The sound plays on both pause and resume.
                actionChangeSound.start();
                if (!userMakePause) {
                    // The icon shows what the next tap will do: play while paused, pause while
                    // running.
                    btnAction.setImageResource(R.drawable.ic_play_2);
                    userMakePause = true;
                    globalTimer.pause();
                } else {
                    btnAction.setImageResource(R.drawable.ic_pause_2);
                    userMakePause = false;
                    globalTimer.resume();
                }
                break;
            case R.id.btnExit:
                // Same dialog as onBackPressed; a change to one must be made in both.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.exitActivity);
                builder.setTitle(R.string.exit);
                builder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        globalTimer.cancel();
                        finish();
                        startActivity(new Intent(ImgTestActivity.this, HomeActivity.class));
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

    public void chekTrophyAndRedirect(){
        // The success extras match the fail path except there is no FAIL_DESCRIPTION; bestScore6
        // has already been updated by statsBestScore.
        finish();
        Intent intent = new Intent(this, SuccessActivity.class);
        intent.putExtra("idActivity",6);
        intent.putExtra("bestScore",String.valueOf(App.SP().getInt("bestScore6",0)));
        intent.putExtra("score",String.valueOf(userPoints));
        startActivity(intent);
    }
}
