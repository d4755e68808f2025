/*
 * Shows the result screen after a failed exercise round: the player's score and best score arrive
 * as string extras, plus an optional failure description. Tapping home closes the screen and opens
 * HomeActivity. Tapping restart plays the start sound and reopens the exercise chosen by the
 * idActivity extra. The sound is created in onCreate and handed to App when the screen is
 * destroyed.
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

public class FailActivity extends AppCompatActivity {
    @BindView(R.id.tvFail)
    TextView tvFail;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.tvBackHome)
    TextView tvBackHome;
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.home)
    ConstraintLayout home;
    @BindView(R.id.tvRestart)
    TextView tvRestart;
    @BindView(R.id.ivRestart)
    ImageView ivRestart;
    @BindView(R.id.restart)
    ConstraintLayout restart;
    @BindView(R.id.failDescription)
    TextView failDescription;
    @BindView(R.id.tvYourScore)
    TextView tvYourScore;
    @BindView(R.id.tvBestScore)
    TextView tvBestScore;

    /**
     * Kept from onCreate so the restart branch can check that the launching intent carried extras.
     */
    Bundle extrasBundle;
    /**
     * Created once per screen at a third of full volume; it is started only on restart.
     */
    MediaPlayer launchSound;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump before the activity uses it, so layout inflation
        // passes through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fail);
        // Binding must come after setContentView, because it looks up the annotated fields' views
        // in the inflated layout.
        ButterKnife.bind(this);
        launchSound = MediaPlayer.create(this,R.raw.start);
        launchSound.setVolume(0.33f,0.33f);
        // on récupère les extras de l'activity
        extrasBundle = getIntent().getExtras();
        // The score strings fill the placeholders of yourScore and bestScore; FakeColorActivity,
        // for example, sends its points and its stored bestScore7 value as text.
        tvYourScore.setText(getResources().getString(R.string.yourScore,extrasBundle.getString("score")));
        tvBestScore.setText(getResources().getString(R.string.bestScore,extrasBundle.getString("bestScore")));

        if (extrasBundle != null)
        {
            // Only a non-null description replaces the text; otherwise failDescription keeps what
            // the layout gives it.
            if (extrasBundle.getString(App.FAIL_DESCRIPTION) != null){
                failDescription.setText(extrasBundle.getString(App.FAIL_DESCRIPTION));
            }
        }

    }

    @OnClick({R.id.home, R.id.restart})
    public void onViewClicked(View view) {
        // Both clickable layouts reach this method through the generated binding, and the view id
        // picks the branch.
        switch (view.getId()) {
            case R.id.home:
                // finish comes before the start, so the fail screen leaves the back stack and back
                // from home does not return to it.
                finish();
                startActivity(new Intent(FailActivity.this, HomeActivity.class));
                break;
            case R.id.restart:
                // Without extras, a restart tap does nothing.
                if (extrasBundle!= null)
                {
                    try
                    {
                        launchSound.start();

                        Intent exercise = null;
                        // Ids follow the idActivity value that senders put, from 1 to 8. A
                        // missing extra falls back to 1.
                        switch (getIntent().getIntExtra("idActivity", 1)) {
                            case 1:
                                exercise = new Intent(FailActivity.this, CalculMentalActivity.class);
                                // Only mental calculation gets an extra, the mode copied from the
                                // incoming intent, so it restarts in the same mode; the other
                                // exercises start with no extras.
                                exercise.putExtra("mode", getIntent().getStringExtra("mode"));

                                break;
                            case 2:
                                exercise = new Intent(FailActivity.this, OneBackMathsActivity.class);

                                break;
                            case 3:
                                exercise = new Intent(FailActivity.this, SerializingActivity.class);

                                break;
                            case 4:
                                exercise = new Intent(FailActivity.this, BigIntActivity.class);

                                break;
                            case 5:
                                exercise = new Intent(FailActivity.this, SimonGameActivity.class);

                                break;
                            case 6:
                                exercise = new Intent(FailActivity.this, ImgTestActivity.class);

                                break;
                            case 7:
                                exercise = new Intent(FailActivity.this, FakeColorActivity.class);

                                break;
                            case 8:
                                exercise = new Intent(FailActivity.this, RandomIntActivity.class);

                                break;
                            default:
                                break;
                        }
                        // Closing first makes the new exercise replace this screen rather than sit
                        // above it.
                        finish();
                        startActivity(exercise);
                    }

                    catch (Exception e){
                        // Any exception thrown while starting the sound or the exercise is shown
                        // through App.erreur as its toString text instead of propagating.
                        App.erreur(String.valueOf(e));
                    }
                }
                break;
        }
    }

    /**
     * Releases the start sound. On a restart it may still be playing for the next exercise, so
     * it is then released once it ends.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.releaseOnceDone(launchSound);
    }
}
