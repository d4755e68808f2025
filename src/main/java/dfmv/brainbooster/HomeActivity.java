/*
 * Chooses between two paths at creation. While the first-launch flag is still true, it closes
 * itself and opens OnBoardActivity without showing a layout. Otherwise it inflates the home
 * layout, puts a SubCalcMentalFragment in frame_container and wires the four navigation buttons,
 * each of which passes a newly built fragment to App.loadFragment.
 */
package dfmv.brainbooster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Launcher and main screen. A first launch goes to the introduction; otherwise the
 * mental-calculation menu fills frame_container and the navigation buttons swap the menus.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GuideActivity stores false here once the user has given a name.
        if (App.SP().getBoolean(App.SHARED_PREFERENCES_DETECT_FIRST_LAUNCH, true)) {
            finish();
            startActivity(new Intent(this, OnBoardActivity.class));
            // Returning here skips setContentView, so the button lookups below never run without
            // the layout.
            return;
        }
        setContentView(R.layout.activity_home);
        // On recreation savedInstanceState is non-null and the FragmentManager restores the
        // fragment that was shown, so adding the default again would replace the user's current
        // menu.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, new SubCalcMentalFragment()).commit();
        }
        findViewById(R.id.btnNavCalcul).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.loadFragment(getSupportFragmentManager(), new SubCalcMentalFragment());
            }
        });
        findViewById(R.id.btnNavMemorisation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.loadFragment(getSupportFragmentManager(), new SubMemorisationFragment());
            }
        });
        findViewById(R.id.btnNavReflexion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.loadFragment(getSupportFragmentManager(), new SubReflexionFragment());
            }
        });
        findViewById(R.id.btnNavProfil).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.loadFragment(getSupportFragmentManager(), new ProfilFragment());
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context makes views inflated by this activity pass through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
