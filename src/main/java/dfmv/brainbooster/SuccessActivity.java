/*
 * Shows the result screen after an exercise, with the score and best score passed as intent
 * extras, a win sound and a Lottie animation. If a trophy id is passed, the trophy is read from
 * App.DB; when it is still locked and its id is not 0 it is unlocked, saved and announced,
 * otherwise fireworks play. The home area returns to HomeActivity, and the share area starts a new
 * run of the exercise named by the idActivity extra. The two MediaPlayers created in onCreate are
 * released in onDestroy.
 */
package dfmv.brainbooster;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Activity shown when the user succeed an exercise or a game
 */

public class SuccessActivity extends AppCompatActivity {

    @BindView(R.id.tvCongratulation)
    TextView tvCongratulation;
    @BindView(R.id.tvBackHome)
    TextView tvBackHome;
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.home)
    ConstraintLayout home;
    @BindView(R.id.shareNetworks)
    ConstraintLayout shareNetworks;
    @BindView(R.id.tvYourScore)
    TextView tvYourScore;
    @BindView(R.id.tvBestScore)
    TextView tvBestScore;
    @BindView(R.id.tvShareNetworks)
    TextView tvShareNetworks;
    @BindView(R.id.ivShareNetworks)
    ImageView ivShareNetworks;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout constraintLayout2;


    /**
     * Extras of the starting intent, kept so the click handler can check that they exist.
     */
    Bundle bundle;
    MediaPlayer launchSound, winSound;

    /**
     * Lifecylce method used here to set the score and loading animation
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        ButterKnife.bind(this);

        winSound = MediaPlayer.create(this, R.raw.win);

        launchSound = MediaPlayer.create(this, R.raw.start);
        // Volume is set per channel on a 0 to 1 scale, so the start sound plays at about a third
        // of full level.
        launchSound.setVolume(0.33f, 0.33f);
        //load the score given by the activity that started this one
        bundle = getIntent().getExtras();
        // The extras "score" and "bestScore" are read as strings and inserted into the formatted
        // resources.
        tvYourScore.setText(getResources().getString(R.string.yourScore, bundle.getString("score")));
        tvBestScore.setText(getResources().getString(R.string.bestScore, bundle.getString("bestScore")));

        winSound.start();

        //trophy management
        if (bundle != null && bundle.get("trophyId") != null) {
            TrophyClass tc = App.DB().getTrophy(bundle.getInt("trophyId"));
            // A trophy that is already unlocked, or the one with id 0, only gets fireworks.
            // Otherwise it is marked unlocked, written back, and a message with its name is shown,
            // so the announcement happens once per trophy.
            if (tc.get_unlock() == 1 || tc.get_id() == 0) {
                animationView.setAnimation("fireworks.json");
            } else {
                animationView.setAnimation("trophyWin.json");
                tc.set_unlock(1);
                App.DB().updateTrophy(tc);
                App.succes(getResources().getString(R.string.WinTrophy) + tc.get_nom());
            }
        } else {
            animationView.setAnimation("fireworks.json");
        }

    }

    /**
     * method used to extends the base context with viewpump
     *
     * @param newBase
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick({R.id.home, R.id.shareNetworks})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home:
                // finish removes this screen from the back stack before HomeActivity opens.
                finish();
                startActivity(new Intent(this, HomeActivity.class));
                break;
            case R.id.shareNetworks:
                if (bundle != null) {
                    try {
                        launchSound.start();
                        Intent intent = null;
                        // With no idActivity extra the default 1 starts CalculMentalActivity,
                        // which also gets this screen's "mode" extra; ids 1 to 8 each map to one
                        // exercise activity.
                        switch (getIntent().getIntExtra("idActivity", 1)) {
                            case 1:
                                intent = new Intent(this, CalculMentalActivity.class);
                                intent.putExtra("mode", getIntent().getStringExtra("mode"));
                                break;
                            case 2:
                                intent = new Intent(this, OneBackMathsActivity.class);
                                break;
                            case 3:
                                intent = new Intent(this, SerializingActivity.class);
                                break;
                            case 4:
                                intent = new Intent(this, BigIntActivity.class);
                                break;
                            case 5:
                                intent = new Intent(this, SimonGameActivity.class);
                                break;
                            case 6:
                                intent = new Intent(this, ImgTestActivity.class);
                                break;
                            case 7:
                                intent = new Intent(this, FakeColorActivity.class);
                                break;
                            case 8:
                                intent = new Intent(this, RandomIntActivity.class);
                                break;
                        }

                        // This screen finishes before the new run starts; any exception on this
                        // path is caught and reported through App.erreur.
                        finish();
                        startActivity(intent);
                    } catch (Exception e) {
                        App.erreur(getResources().getString(R.string.errorCantRedo));
                    }
                }
                break;
        }
    }

    /**
     * Releases the players. The start sound of a replay may still be playing for the next
     * exercise, so it is released once it ends.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        winSound.release();
        App.releaseOnceDone(launchSound);
    }
}
