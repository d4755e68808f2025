/*
 * Runs a one-minute memory drill: a list of random numbers from 0 to 99 is shown for three
 * seconds, then hidden, and the player types its largest and smallest values. onCreate starts the
 * first round and a 60-second global timer. Each answer through onViewClicked() updates the score
 * and list length and calls restartGame for the next round. A pause flag shared by the click
 * handlers freezes both timers and blocks answers and redraws. When the global timer ends, stats
 * and best score are saved and the player goes to a success screen if the score reaches 3,
 * otherwise to a fail screen.
 */
package dfmv.brainbooster;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class RandomIntActivity extends AppCompatActivity {

    @BindView(R.id.tvRandomInt)
    TextView tvRandomInt;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.etNbrLeplusEleve)
    EditText etNbrLeplusEleve;
    @BindView(R.id.etNbrLeMoinsEleve)
    EditText etNbrLeMoinsEleve;
    @BindView(R.id.button_create)
    MaterialFancyButton buttonCreate;
    @BindView(R.id.tvTimeRemaining)
    TextView tvTimeRemaining;
    @BindView(R.id.tvPoints)
    TextView tvPoints;
    @BindView(R.id.buttonRedo)
    MaterialFancyButton buttonRedo;
    @BindView(R.id.btnAction)
    ImageView btnAction;
    @BindView(R.id.btnExit)
    ImageView btnExit;

    /**
     * Timer for the three-second showing of the current list; it is replaced on every round.
     */
    CountdownTimerEvolved countDownTimerInGame;
    String userName;
    List<Integer> intList;
    /**
     * Expected answers, taken from intList each round; the typed values must equal both.
     */
    int nbrPlusEleve;
    int nbrMoinsEleve;
    /**
     * Length of the next list. It starts at 2, grows by one per right answer and shrinks by one
     * per wrong answer, but never below 2. Example: 2, a right answer gives 3, a wrong one gives
     * 2, and another wrong one stays at 2.
     */
    int nbrRandomInt;
    /**
     * Score for this game: plus one per right answer and minus one per wrong one, so it can drop
     * below zero.
     */
    int pts;
    /**
     * Right and wrong answer counts for this game, added to the stored totals by saveStats.
     */
    int badOp, goodOp;
    /**
     * True while paused; only the action button toggle changes it after onCreate.
     */
    Boolean userMakePause;
    MediaPlayer  actionChangeSound;
    /**
     * Sixty-second game clock; its finish ends the game.
     */
    CountdownTimerEvolved globalGame;
    int nbrActivite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_int);
        ButterKnife.bind(this);

        userMakePause=false;
        //sound
        actionChangeSound= MediaPlayer.create(this,R.raw.stop);

        intList = new ArrayList<>();
        nbrRandomInt = 2;
        userName = App.SP().getString(App.SHARED_PREFERENCES_USER_NAME,"0042");
        // restartGame relies on nbrRandomInt being set above and draws the first list of two
        // numbers.
        restartGame();
        globalGame = new CountdownTimerEvolved(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Whole seconds left, by integer division: 4500 ms shows 4.
                tvTimeRemaining.setText(getResources().getString(R.string.TimeRemaining) + (l / 1000));
            }

            @Override
            public void onFinish() {
                // The order below matters. saveStats adds this game to the done count before
                // chekTrophyAndRedirect reads it, and statsBestScore stores a new best before
                // either screen reads bestScore8. Example: pts 7 with a stored best of 5 sends
                // bestScore 7.
                finish();
                saveStats();
                statsBestScore();
                // Three points is the pass mark; the fail screen gets the same mark in its
                // description text.
                if(pts>=3)
                {
                    chekTrophyAndRedirect();
                }
                else
                {
                    Intent intent = new Intent(RandomIntActivity.this, FailActivity.class);
                    intent.putExtra("score",String.valueOf(pts));
                    intent.putExtra("idActivity",8);
                    intent.putExtra("bestScore",String.valueOf(App.SP().getInt("bestScore8",0)));
                    intent.putExtra(App.FAIL_DESCRIPTION,getResources().getString(R.string.minScore)+" 3");
                    startActivity(intent);
                }
            }
        }.start();
    }

    /**
     * Keeps the highest pts ever reached under bestScore8; an equal or lower score leaves it
     * unchanged. commit writes synchronously, so the value is stored before the result screen
     * reads it.
     */
    public void statsBestScore()
    {
        int bestScore8=App.SP().getInt("bestScore8",0);
        if(pts>bestScore8)
        {
            App.SP().edit().putInt("bestScore8",pts).commit();
        }
    }

    @OnClick({R.id.button_create})
    public void onViewClicked() {
        // During the pause no answer is judged, as the clock waits for resume.
        if (userMakePause) {
            return;
        }
        // Both fields must hold text. Otherwise the player is only told to fill them, and nothing
        // is scored or redrawn.
        if (!TextUtils.isEmpty(etNbrLeplusEleve.getText()) && !TextUtils.isEmpty(etNbrLeMoinsEleve.getText())) {
            int nbrPlus = Integer.parseInt(etNbrLeplusEleve.getText().toString());
            int nbrMin = Integer.parseInt(etNbrLeMoinsEleve.getText().toString());
            // Both must match exactly. Example: for 12 87 40 the answer is 87 as largest and 12 as
            // smallest; any other pair counts as wrong.
            if (nbrMin == nbrMoinsEleve && nbrPlus == nbrPlusEleve) {
                //il a reussie
                nbrRandomInt ++;
                pts++;
                goodOp++;
                App.succes(getResources().getString(R.string.goodJob)+userName);
            } else {
                App.erreur(getResources().getString(R.string.falseResponse)+userName);
                // Keeps the list at two numbers or more.
                if(nbrRandomInt>2){
                    --nbrRandomInt;
                }
                pts--;
                badOp++;
            }
            tvPoints.setText(getResources().getString(R.string.currentScore) + pts);
            // A new list follows every judged answer, right or wrong, with the length just set.
            restartGame();
        } else {
            App.information(getResources().getString(R.string.extractEditText));
        }
    }
    /**
     * Adds this game's right and wrong answers to the stored exerciceDone and exerciceFail totals,
     * and a flat 10 to the done count that chekTrophyAndRedirect reads, whatever the answers were.
     * Example: 6 right and 2 wrong add 6, 2 and 10.
     */
    private void saveStats()
    {
        int exerciceDone=App.SP().getInt("exerciceDone",0);
        int exerciceFail=App.SP().getInt("exerciceFail",0);
        App.SP().edit().putInt("exerciceDone",exerciceDone+goodOp).commit();
        App.SP().edit().putInt("exerciceFail",exerciceFail+badOp).commit();
        int exoDoneStats=App.SP().getInt("exoDoneStats»",0);
        App.SP().edit().putInt("exoDoneStats»",exoDoneStats+10).commit();
    }

    /**
     * Starts a round. The action button stays off while the numbers show, so a pause cannot begin
     * then. The list is drawn at the current length, and its max and min become the expected
     * answers.
     */
    public void restartGame() {

        //desactivatation du bouton
        btnAction.setEnabled(false);

        clean();

        //generation du nombre random
        intList = generateRandomArray(nbrRandomInt);

        //recuperation du max et du min
        nbrPlusEleve = Collections.max(intList);
        // intList has at least two entries here, so max and min never see an empty list; repeated
        // values are allowed and do not change them.
        nbrMoinsEleve = Collections.min(intList);

        //output
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < intList.size(); i++) {
            // The spacing is for display only; answers are checked against the stored max and min,
            // not this text.
            str.append("  " + intList.get(i) + "  ");
        }

        tvRandomInt.setText(str);
        // The answer fields hide while the numbers show, so the player must recall the numbers
        // afterwards.
        etNbrLeplusEleve.setVisibility(View.INVISIBLE);
        etNbrLeMoinsEleve.setVisibility(View.INVISIBLE);
        tvRandomInt.setVisibility(View.VISIBLE);

        // numbers stay visible for 3 seconds, then the answer fields are shown. A showing still
        // running from the previous list is cancelled first, so it cannot hide the new one early.
        if (countDownTimerInGame != null) countDownTimerInGame.cancel();
        countDownTimerInGame = new CountdownTimerEvolved(3000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                tvRandomInt.setVisibility(View.INVISIBLE);
                etNbrLeplusEleve.setVisibility(View.VISIBLE);
                etNbrLeMoinsEleve.setVisibility(View.VISIBLE);
                // Re-enabled only once the numbers are hidden and answering begins.
                btnAction.setEnabled(true);
            }
        }.start();
    }

    /**
     * Returns n values, each from 0 to 99 inclusive, with repeats possible; n of 0 gives an empty
     * list. A fresh Random is made on each call.
     */
    public List<Integer> generateRandomArray(int n) {
        List<Integer> numbers = new ArrayList<>(n);
        Random rng = new Random();

        for (int i = 0; i < n; ++i) {
            numbers.add(rng.nextInt(100));
        }

        return numbers;
    }
    /**
     * Draws a new list of the same length without changing the score or counts.
     */
    @OnClick(R.id.buttonRedo)
    public void onRedo() {
        // During the pause no new list is drawn.
        if (userMakePause) {
            return;
        }
        clean();
        restartGame();
    }
    public void clean() {
        etNbrLeMoinsEleve.setText("");
        etNbrLeplusEleve.setText("");
    }


    @Override
    public void onBackPressed() {
        String UserName = App.SP().getString(App.SHARED_PREFERENCES_USER_NAME, "0042");
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setMessage(R.string.exitActivity);
        adb.setTitle(R.string.exit);
        adb.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // Both timers are cancelled before leaving, so the global clock's finish cannot
                // open a result screen after the player quits.
                countDownTimerInGame.cancel();
                globalGame.cancel();
                finish();
                startActivity(new Intent(RandomIntActivity.this, HomeActivity.class));
            }
        });
        // Declining keeps the game running and only shows an encouragement message.
        adb.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                App.succes(getResources().getString(R.string.NeverGiveUp) + UserName);
            }
        });
        adb.show();
    }

    /**
     * Action toggles pause: the icon shows play while paused and pause while running, and both
     * timers pause or resume together. Exit shows the same confirm dialog as the back button.
     */
    @OnClick({R.id.btnAction, R.id.btnExit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btnAction:
                actionChangeSound.start();
                if(!userMakePause){
                    btnAction.setImageResource(R.drawable.ic_play_2);
                    userMakePause=true;
                    countDownTimerInGame.pause();
                    globalGame.pause();
                }
                else{
                    btnAction.setImageResource(R.drawable.ic_pause_2);
                    userMakePause=false;
                    countDownTimerInGame.resume();
                    globalGame.resume();
                }
                break;
            case R.id.btnExit:
                String UserName = App.SP().getString(App.SHARED_PREFERENCES_USER_NAME, "0042");
                AlertDialog.Builder adb = new AlertDialog.Builder(this);
                adb.setMessage(R.string.exitActivity);
                adb.setTitle(R.string.exit);
                adb.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        countDownTimerInGame.cancel();
                        globalGame.cancel();
                        finish();
                        startActivity(new Intent(RandomIntActivity.this, HomeActivity.class));
                    }
                });
                adb.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        App.succes(getResources().getString(R.string.NeverGiveUp) + UserName);
                    }
                });
                adb.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timers stop with the screen, so they touch no old view and open no result screen.
        countDownTimerInGame.cancel();
        globalGame.cancel();
        // Releases the sound player; it cannot be played after this.
        actionChangeSound.release();
    }

    /**
     * Always opens SuccessActivity with the score and best score. The trophy depends on
     * nbrActivite, the done-exercises count ("exoDoneStats»") whose thresholds the stored
     * trophies carry.
     */
    public void chekTrophyAndRedirect()
    {
        // Read after saveStats has added 10 for this game, so a first-ever game already sees 10.
        nbrActivite = App.SP().getInt("exoDoneStats»", 0);
        Intent loadTrophy = new Intent(this, SuccessActivity.class);
        loadTrophy.putExtra("score",String.valueOf(pts));
        loadTrophy.putExtra("bestScore",String.valueOf(App.SP().getInt("bestScore8",0)));
        loadTrophy.putExtra("idActivity",8);

        // Each later check overwrites trophyId, so the highest threshold reached wins. Example: 27
        // passes 4 through 25 and leaves 54, and a first game at 10 leaves 51. Below 4 no trophyId
        // is sent.
        if(nbrActivite>=4)
        {
            loadTrophy.putExtra("trophyId",50);
        }
        if(nbrActivite>=8)
        {
            loadTrophy.putExtra("trophyId",51);
        }
        if(nbrActivite>=12)
        {
            loadTrophy.putExtra("trophyId",52);
        }
        if(nbrActivite>=20)
        {
            loadTrophy.putExtra("trophyId",53);
        }
        if(nbrActivite>=25)
        {
            loadTrophy.putExtra("trophyId",54);
        }
        if(nbrActivite>=30)
        {
            loadTrophy.putExtra("trophyId",55);
        }
        if(nbrActivite>=35)
        {
            loadTrophy.putExtra("trophyId",56);
        }
        if(nbrActivite>=45)
        {
            loadTrophy.putExtra("trophyId",57);
        }
        if(nbrActivite>=50)
        {
            loadTrophy.putExtra("trophyId",58);
        }
        if(nbrActivite>=60)
        {
            loadTrophy.putExtra("trophyId",59);
        }
        if(nbrActivite>=70)
        {
            loadTrophy.putExtra("trophyId",60);
        }
        if(nbrActivite>=80)
        {
            loadTrophy.putExtra("trophyId",61);
        }
        if(nbrActivite>=100)
        {
            loadTrophy.putExtra("trophyId",62);
        }
        if(nbrActivite>=150)
        {
            loadTrophy.putExtra("trophyId",63);
        }
        if(nbrActivite>=200)
        {
            loadTrophy.putExtra("trophyId",64);
        }
        if(nbrActivite>=250)
        {
            loadTrophy.putExtra("trophyId",65);
        }
        if(nbrActivite>=1000)
        {
            loadTrophy.putExtra("trophyId",120);
        }
        startActivity(loadTrophy);
    }

}
