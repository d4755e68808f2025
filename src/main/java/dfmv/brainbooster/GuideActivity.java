/*
 * Shows the name form. On validate it rejects an empty name with an error; otherwise it commits
 * the name and launch flags to shared preferences, inserts one trophy per threshold into the
 * database, sends an explicit broadcast to AlarmReceiverDatabase, and replaces itself with
 * HomeActivity.
 */
package dfmv.brainbooster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * End of the introduction: asks the user's name, then records the first launch in the limited
 * version, stores the trophies, arms the daily reminder and opens HomeActivity.
 */
public class GuideActivity extends AppCompatActivity {

    /**
     * Done-exercise counts that unlock trophies 50 to 65, then 120.
     */
    private static final int[] TROPHY_THRESHOLDS = {4, 8, 12, 20, 25, 30, 35, 45, 50, 60, 70, 80, 100, 150, 200, 250, 1000};

    EditText etUserName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        etUserName = findViewById(R.id.etUserName);
        findViewById(R.id.btnValidate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validate();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public void validate() {
        if (App.isEmpty(etUserName)) {
            App.erreur(getResources().getString(R.string.errorName));
            return;
        }
        // commit() writes synchronously, so the first-launch flag is already false when
        // HomeActivity reads it right after.
        App.SP().edit().putString(App.SHARED_PREFERENCES_USER_NAME, etUserName.getText().toString().trim())
                .putBoolean(App.SHARED_PREFERENCES_DETECT_FIRST_LAUNCH, false)
                .putBoolean("limitedVersion", true).commit();
        for (int i = 0; i < TROPHY_THRESHOLDS.length; i++) {
            // The last index gets id 120 and every other index gets 50 + i. Index 3 gives id 53
            // with threshold 20, and index 16 gives id 120 with threshold 1000. Names are numbered
            // i + 1, so they run from 1 to 17.
            int id = i < TROPHY_THRESHOLDS.length - 1 ? 50 + i : 120;
            App.DB().addTrophy(new TrophyClass(id, getResources().getString(R.string.trophyName, i + 1),
                    getResources().getString(R.string.trophyNote, TROPHY_THRESHOLDS[i]), 0, TROPHY_THRESHOLDS[i]));
        }
        sendBroadcast(new Intent(this, AlarmReceiverDatabase.class));
        // Finishing before starting HomeActivity keeps this form off the back stack.
        finish();
        startActivity(new Intent(this, HomeActivity.class));
    }
}
