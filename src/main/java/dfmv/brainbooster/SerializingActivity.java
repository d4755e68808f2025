/*
 * Runs a one-minute memory game in which a row of random numbers from 0 to 99 is shown for five
 * seconds, then hidden, and the player types the numbers back one at a time in order. restartGame
 * draws a list, shows it and starts the short showing timer. onViewClicked checks each answer
 * against intList at index nbrOfList and adds a point for each correct number; a full correct run
 * makes the next list one longer, while a wrong answer draws a new list of the same length. When
 * the 60-second session timer ends, the stats and best score go to shared preferences and the
 * player is sent to a success screen at 5 points or more, or to a fail screen otherwise. Pausing
 * freezes both timers and blocks answers.
 */
package dfmv.brainbooster;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SerializingActivity extends AppCompatActivity  {

    @BindView(R.id.tvRandomInt)
    TextView tvRandomInt;
    @BindView(R.id.tvInfo)
    TextView tvInfo;

    @BindView(R.id.etNbrLeplusEleve)
    EditText etNbr;

    @BindView(R.id.buttonNextNumber)
    MaterialFancyButton buttonNextNumber;
    @BindView(R.id.buttonRedo)
    MaterialFancyButton buttonRedo;

    @BindView(R.id.tvTimeRemaining)
    TextView tvTimeRemaining;

    @BindView(R.id.tvPoints)
    TextView tvPoints;

    @BindView(R.id.btnAction)
    ImageView btnAction;

    @BindView(R.id.btnExit)
    ImageView btnExit;

    /**
     * True while the player has paused; only actionClic sets it, and onViewClicked reads it to
     * ignore answers.
     */
    Boolean userMakePause;
    /**
     * nbrOfList is the index of the next number to answer in intList, and nbrOfListShow is that
     * index plus one for the hint; nbrRandomInt is the length of the next list; pts counts correct
     * numbers; goodOp and badOp count correct and wrong answers for the saved stats.
     */
    int nbrActivite, pts, nbrOfList, nbrRandomInt, nbrOfListShow, goodOp, badOp;
    /**
     * globalGame times the whole 60-second session; countDownTimerInGame times the five-second
     * showing of a list and is replaced on each restartGame.
     */
    CountdownTimerEvolved globalGame, countDownTimerInGame;
    MediaPlayer actionChangeSound;
    /**
     * The list to memorise; each restartGame replaces it with a new one.
     */
    List<Integer> intList;
    String userName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serializing);
        ButterKnife.bind(this);

        userMakePause = false;
        actionChangeSound = MediaPlayer.create(this, R.raw.stop);
        intList = new ArrayList<>();
        // Lists start with two numbers, and each fully correct run adds one.
        nbrRandomInt = 2;
        nbrOfListShow = 1;
        // The player's name is appended to the error and encouragement messages.
        userName = App.SP().getString(App.SHARED_PREFERENCES_USER_NAME,  "0042");

        // Runs after ButterKnife.bind, because restartGame writes to the bound views.
        restartGame();

        // Starts the 60-second session right after the first list is shown; it ticks once a
        // second.
        globalGame = new CountdownTimerEvolved(60000, 1000) {
            @Override
            public void onTick(long l) {
                // l is milliseconds left, so l / 1000 gives whole seconds, e.g. 42500 shows 42.
                tvTimeRemaining.setText(getResources().getString(R.string.TimeRemaining) + l / 1000);
            }
            @Override
            public void onFinish() {
                finish();
                // Stats and best score are saved before the result screen is chosen, so the
                // bestScore extra on either path already counts this session.
                saveStats();
                statsBestScore();
                // Five points is the pass mark: e.g. 4 points opens FailActivity with a message
                // naming 5 as the minimum.
                if(pts >= 5)
                    chekTrophyAndRedirect();
                else{
                    finish();
                    Intent intent = new Intent(SerializingActivity.this, FailActivity.class);
                    // 3 identifies this game to the result screens, in line with the bestScore3
                    // key.
                    intent.putExtra("idActivity",3);
                    intent.putExtra("score",String.valueOf(pts));
                    intent.putExtra("bestScore",String.valueOf(App.SP().getInt("bestScore3", 0)));
                    intent.putExtra(App.FAIL_DESCRIPTION, getResources().getString(R.string.minScore) + " 5");
                    startActivity(intent);
                }
            }
        }.start();
    }

    /**
     * Stores pts under bestScore3 only when it beats the stored value; a tie or a lower score
     * leaves the value unchanged, and commit writes synchronously.
     */
    public void statsBestScore(){

        int bestScore = App.SP().getInt("bestScore3", 0);

        if (pts > bestScore) {
            App.SP().edit().putInt("bestScore3", pts).commit();
        }
    }

    /**
     * Wraps the base context with ViewPump so that its interceptors apply to the views this screen
     * inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Redo draws a fresh list of the current length; Next checks the typed number against the
     * expected one.
     */
    @OnClick({R.id.buttonRedo,R.id.buttonNextNumber})
    public void onViewClicked(View view ) {
        // During the pause no number is judged and no list is redrawn.
        if (userMakePause) {
            return;
        }
        switch (view.getId()) {
            case R.id.buttonRedo:
                restartGame();
                break;
            case R.id.buttonNextNumber:
                // An empty field is not judged and only shows the nbrInEt message; the field is
                // still cleared and the score redrawn, as for any answer.
                if(!TextUtils.isEmpty(etNbr.getText())) {
                    // Integer.parseInt throws on text outside the int range.
                    if (intList.get(nbrOfList) == Integer.parseInt(etNbr.getText().toString())) {
                        // Moves the index forward and derives the hint from it: with nbrOfList at
                        // 0, a correct answer sets nbrOfList to 1 and the hint to Nombre 2.
                        nbrOfListShow = ++nbrOfList +1;
                        etNbr.setHint( "Nombre " + nbrOfListShow );
                        pts++;
                        goodOp++;

                        // Once the last number is right, e.g. index 3 in a list of 3, the next
                        // list is one longer and the counters go back to the first number.
                        if(nbrOfList == intList.size()) {
                            nbrRandomInt++;
                            nbrOfList = 0;
                            nbrOfListShow = 1;
                            restartGame();
                        }
                    } else {
                        // A wrong answer costs no points, but it draws a new list of the same
                        // length, starting again at the first number.
                        badOp++;
                        App.erreur(getResources().getString(R.string.falseResponse) + userName);
                        restartGame(); }
                } else { App.erreur(getResources().getString(R.string.nbrInEt)); }
                // Runs on every Next click, whether or not the answer was judged.
                etNbr.setText("");
                tvPoints.setText(getResources().getString(R.string.currentScore) + pts);
                break;
            default:
                break;
        }
    }

    /**
     * Adds this session's counts of correct and wrong answers to the running totals; each key is
     * read and then written with its own commit.
     */
    private void saveStats() {

        int exerciceDone = App.SP().getInt(App.SHARED_PREFERENCES_EXERCICE_DONE, 0);
        int exerciceFail = App.SP().getInt(App.SHARED_PREFERENCES_EXERCICE_FAIL, 0);
        App.SP().edit().putInt(App.SHARED_PREFERENCES_EXERCICE_DONE, goodOp + exerciceDone).commit();
        App.SP().edit().putInt(App.SHARED_PREFERENCES_EXERCICE_FAIL, badOp + exerciceFail).commit();
        int exoDoneStats = App.SP().getInt(App.SHARED_PREFERENCES_EXERCICE_DONE_FINAL, 0);
        // Adds 10 per completed session, whatever the number of answers.
        App.SP().edit().putInt(App.SHARED_PREFERENCES_EXERCICE_DONE_FINAL, exoDoneStats + 10).commit();
    }

    /**
     * Returns nbr values drawn from 0 to 99, so duplicates are possible; nbr 0 gives an empty
     * list, and a negative nbr throws from the ArrayList constructor.
     */
    public List<Integer> generateRandomArray(int nbr) {
        List<Integer> list = new ArrayList<Integer>(nbr);
        Random rand = new Random();

        for (int i = 0; i < nbr; i++) {
            list.add(rand.nextInt(100));
        }
        return list;
    }

    /**
     * Resets the answer index, draws nbrRandomInt numbers and shows them; it runs at start, on
     * Redo, after a full correct run and after a wrong answer.
     */
    public void restartGame() {
        nbrOfList = 0;
        // The pause button stays disabled while the numbers are shown and is enabled again when
        // the showing ends.
        btnAction.setEnabled(false);
        etNbr.setText("");
        intList = generateRandomArray(nbrRandomInt);

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < intList.size(); i++) {
            // Each number is padded with two spaces on each side, so [7, 42] shows as "  7    42
            // ".
            sb.append("  " + String.valueOf(intList.get(i)) + "  ");
        }
        tvRandomInt.setText(sb);
        // The field stays hidden during the showing and becomes visible in onFinish below.
        etNbr.setVisibility(View.INVISIBLE);
        tvRandomInt.setVisibility(View.VISIBLE);

        // Shows the numbers for five seconds, then asks for them one by one. A showing still
        // running from the previous list is cancelled first, so it cannot hide the new one early.
        if (countDownTimerInGame != null) countDownTimerInGame.cancel();
        countDownTimerInGame = new CountdownTimerEvolved(5000, 1000) {
            public void onTick(long millisUntilFinished) {}
            // After five seconds the list and the info text are hidden, and the field asks for the
            // current position through nbrOfListShow.
            public void onFinish() {
                btnAction.setEnabled(true);
                tvRandomInt.setVisibility(View.INVISIBLE);
                tvInfo.setVisibility(View.INVISIBLE);
                etNbr.setVisibility(View.VISIBLE);
                etNbr.setHint( "Nombre " + nbrOfListShow );
            }
        }.start();
    }

    /**
     * Handles the pause toggle and the exit button.
     */
    @OnClick({R.id.btnAction, R.id.btnExit})
    public void actionClic(View view) {
        switch (view.getId()) {
            case R.id.btnAction:
                actionChangeSound.start();
                // Pausing switches the icon to play and freezes both timers; a second tap restores
                // the pause icon and resumes both, so the two timers change state together.
                if(userMakePause == false) {
                    btnAction.setImageResource(R.drawable.ic_play_2);
                    userMakePause = true;
                    globalGame.pause();
                    countDownTimerInGame.pause();
                } else {
                    btnAction.setImageResource(R.drawable.ic_pause_2);
                    userMakePause = false;
                    globalGame.resume();
                    countDownTimerInGame.resume();
                }
                break;
            case R.id.btnExit:
                // The exit dialog asks for confirmation: Yes cancels both timers and returns to
                // HomeActivity, and No only shows an encouragement with the player's name.
                String userName = App.SP().getString(App.SHARED_PREFERENCES_USER_NAME,  "0042");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.exitActivity);
                builder.setTitle(R.string.exit);
                builder.setPositiveButton(R.string.Yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                countDownTimerInGame.cancel();
                                globalGame.cancel();
                                finish();
                                startActivity(new Intent(SerializingActivity.this, HomeActivity.class));
                            }
                        });
                builder.setNegativeButton(R.string.No,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                App.succes(getResources().getString(R.string.NeverGiveUp) + userName);
                            }
                        });
                builder.show();
                break;
        }
    }

    /**
     * The back key shows the same confirmation as the exit button instead of leaving at once.
     */
    @Override
    public void onBackPressed() {
        String userName = App.SP().getString(App.SHARED_PREFERENCES_USER_NAME,  "0042");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.exitActivity);
        builder.setTitle(R.string.exit);
        builder.setPositiveButton(R.string.Yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        countDownTimerInGame.cancel();
                        globalGame.cancel();
                        finish();
                        startActivity(new Intent(SerializingActivity.this, HomeActivity.class));
                    }
                });
        builder.setNegativeButton(R.string.No,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        App.succes(getResources().getString(R.string.NeverGiveUp) + userName);
                    }
                });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timers stop with the screen, so they touch no old view and open no result screen.
        countDownTimerInGame.cancel();
        globalGame.cancel();
        // Releases the player created in onCreate; the sound cannot be played after this.
        actionChangeSound.release();
    }

    /**
     * Opens SuccessActivity with this session's score and the stored best score; this method does
     * not finish the screen itself, because onFinish has already called finish().
     */
    public void chekTrophyAndRedirect(){
        Intent intent = new Intent(this, SuccessActivity.class);
        intent.putExtra("idActivity",3);
        intent.putExtra("bestScore",String.valueOf(App.SP().getInt("bestScore3", 0)));
        intent.putExtra("score",String.valueOf(pts));
        startActivity(intent);
    }
}
