/*
 * Drives a Simon round from one Handler. nextSequence() appends a random quadrant index and posts
 * timed light and dim steps for the whole sequence, then clears showing. onQuadrantClicked()
 * compares each tap with the sequence entry at position. endGame() cancels everything pending,
 * saves the counters and best score, and opens the result screen. The quadrants array maps indices
 * 0 to 3 onto the four bound layouts, and sequence holds those indices.
 */
package dfmv.brainbooster;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Simon memory game. The quadrants light up one after another; the player taps them back in the
 * same order. A full correct repeat scores a point and the sequence grows by one random quadrant;
 * a wrong tap ends the round. Taps while the sequence is shown, or once the round has ended, are
 * ignored.
 */
public class SimonGameActivity extends AppCompatActivity {

    /**
     * How long a quadrant stays lit, and the gap before the next one, in ms.
     */
    static final long LIGHT_DURATION = 600;
    /**
     * Alpha of an unlit quadrant; a lit one is set to 1.
     */
    static final float DIM = 0.3f;

    @BindView(R.id.leftTop)
    LinearLayout leftTop;
    @BindView(R.id.rightTop)
    LinearLayout rightTop;
    @BindView(R.id.leftBottom)
    LinearLayout leftBottom;
    @BindView(R.id.rightBottom)
    LinearLayout rightBottom;

    TextView points;
    LinearLayout[] quadrants;
    final List<Integer> sequence = new ArrayList<>();
    final Random random = new Random();
    /**
     * Every display step is posted here, so removeCallbacksAndMessages(null) on it stops a
     * sequence that is still being shown.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while the sequence is shown.
     */
    boolean showing;
    /**
     * Index in the sequence of the quadrant the player must tap next.
     */
    int position;
    int userPoints;
    /**
     * goodOp and badOp count this round's full repeats and wrong taps; endGame() adds them to the
     * stored exerciceDone and exerciceFail totals.
     */
    int goodOp;
    int badOp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simon_game);
        ButterKnife.bind(this);
        points = findViewById(R.id.points);
        // Built after ButterKnife.bind so the array holds the bound layouts rather than nulls; its
        // order fixes the index of each quadrant.
        quadrants = new LinearLayout[]{leftTop, rightTop, leftBottom, rightBottom};
        for (int i = 0; i < quadrants.length; i++) {
            final int quadrant = i;
            quadrants[i].setAlpha(DIM);
            quadrants[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onQuadrantClicked(quadrant);
                }
            });
        }
        nextSequence();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Adds one random quadrant to the sequence and shows the whole sequence.
     */
    private void nextSequence() {
        points.setText(getResources().getString(R.string.currentScore) + userPoints);
        sequence.add(random.nextInt(quadrants.length));
        showing = true;
        position = 0;
        // Quadrant i lights at (2i+1)·LIGHT_DURATION and dims at (2i+2)·LIGHT_DURATION. For a
        // sequence of 3 that means lit at 600–1200, 1800–2400 and 3000–3600 ms, and showing turns
        // false at (2·3+1)·600 = 4200 ms. A repeated quadrant therefore goes dark between its two
        // flashes.
        for (int i = 0; i < sequence.size(); i++) {
            final LinearLayout quadrant = quadrants[sequence.get(i)];
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    quadrant.setAlpha(1f);
                }
            }, (2 * i + 1) * LIGHT_DURATION);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    quadrant.setAlpha(DIM);
                }
            }, (2 * i + 2) * LIGHT_DURATION);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showing = false;
            }
        }, (2 * sequence.size() + 1) * LIGHT_DURATION);
    }

    void onQuadrantClicked(int quadrant) {
        // isFinishing() blocks taps that arrive after endGame() has already called finish().
        if (showing || isFinishing()) {
            return;
        }
        if (quadrant != sequence.get(position)) {
            badOp++;
            endGame();
        } else if (++position == sequence.size()) {
            userPoints++;
            goodOp++;
            nextSequence();
        }
    }

    private void endGame() {
        // Cancels queued steps so they cannot change a quadrant's alpha after the round ends.
        handler.removeCallbacksAndMessages(null);
        int exerciceDone = App.SP().getInt("exerciceDone", 0);
        int exerciceFail = App.SP().getInt("exerciceFail", 0);
        App.SP().edit().putInt("exerciceDone", exerciceDone + goodOp).putInt("exerciceFail", exerciceFail + badOp).commit();
        if (userPoints > App.SP().getInt("bestScore5", 0)) {
            App.SP().edit().putInt("bestScore5", userPoints).commit();
        }
        finish();
        // Fewer than 5 points fails. A score of 4 opens FailActivity with the minimum-score note,
        // and 5 opens SuccessActivity.
        Intent intent = new Intent(this, userPoints < 5 ? FailActivity.class : SuccessActivity.class);
        intent.putExtra("idActivity", 5);
        intent.putExtra("score", String.valueOf(userPoints));
        // Read after the update above, so this is the higher of the old best and this round's
        // score.
        intent.putExtra("bestScore", String.valueOf(App.SP().getInt("bestScore5", 0)));
        if (userPoints < 5) {
            intent.putExtra(App.FAIL_DESCRIPTION, getResources().getString(R.string.minScore) + " 5");
        }
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        String userName = App.SP().getString(App.SHARED_PREFERENCES_USER_NAME, "0042");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.exitActivity);
        builder.setTitle(R.string.exit);
        builder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clears the pending display steps before leaving for HomeActivity; choosing No
                // keeps the game, and any sequence still being shown, running.
                handler.removeCallbacksAndMessages(null);
                finish();
                startActivity(new Intent(SimonGameActivity.this, HomeActivity.class));
            }
        });
        builder.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                App.succes(getResources().getString(R.string.NeverGiveUp) + userName);
            }
        });
        builder.show();
    }
}
