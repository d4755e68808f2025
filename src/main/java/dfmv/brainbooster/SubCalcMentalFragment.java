/*
 * Shows five mental-calculation mode buttons and launches CalculMentalActivity with the chosen
 * mode. Two shared preferences drive it: "limitedVersion" and "shareAppNewTricks". When
 * "limitedVersion" is set, buttons 4 and 5 get lock icons and an interstitial ad loads and shows
 * itself once ready. When "shareAppNewTricks" is set instead, those buttons get the normal icon.
 * Each click bumps a launch counter and goes through okGo, which either starts the activity or
 * opens a purchase dialog.
 */
package dfmv.brainbooster;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

public class SubCalcMentalFragment extends Fragment {

    @BindView(R.id.btProgressByGoal1)
    MaterialFancyButton btProgressByGoal1;
    @BindView(R.id.btProgressByGoal2)
    MaterialFancyButton btProgressByGoal2;
    @BindView(R.id.btProgressByGoal3)
    MaterialFancyButton btProgressByGoal3;
    @BindView(R.id.btProgressByGoal4)
    MaterialFancyButton btProgressByGoal4;
    @BindView(R.id.btProgressByGoal5)
    MaterialFancyButton btProgressByGoal5;

    /**
     * Created only on the limited path in ad(). The shared path sets it to null.
     */
    InterstitialAd mInterstitialAd;

    Unbinder unbinder;//this to unbind butterknife

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_calc_mental, container, false);

        // Must come before the icon changes below, because the button fields stay null until the
        // binding runs.
        unbinder = ButterKnife.bind(this, view);

        // The limited flag wins for icons. When it is true, "shareAppNewTricks" is not read here,
        // even though okGo lets that flag bypass the lock.
        if(App.SP().getBoolean("limitedVersion", false)){
            btProgressByGoal4.setIconResource(R.drawable.ic_lock);
            btProgressByGoal5.setIconResource(R.drawable.ic_lock);

            ad();// pour la version limitee seulement!

        } else{
            if(App.SP().getBoolean("shareAppNewTricks", false)==true){
                btProgressByGoal4.setIconResource(R.drawable.ic_mental_calculation);
                btProgressByGoal5.setIconResource(R.drawable.ic_mental_calculation);
                mInterstitialAd = null;
            }

        }

        return view;
    }

    private void ad() {
        // The ad loads as soon as the view is created, and the listener shows it on load, so it
        // appears unprompted while this fragment is open.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.ADZ3A));

        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }

    private void showInterstitial() {
        // Called only from the listener installed in ad(), so mInterstitialAd is non-null here.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        }
    }

    /**
     * Replaces whatever sits in the host activity's frame_container with slide animations and
     * pushes the change on the back stack, so Back returns to this screen.
     */
    public void loadFragmentFromPadre(Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_left);
        ft.replace(R.id.frame_container, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    @OnClick({R.id.btProgressByGoal1, R.id.btProgressByGoal2, R.id.btProgressByGoal3, R.id.btProgressByGoal4, R.id.btProgressByGoal5})
    public void onViewClicked(View view) {

        // Counts every button press, including locked modes that end in the purchase dialog; for
        // example, a stored 4 becomes 5. commit() writes synchronously before the mode is handled.
        int launched = App.SP().getInt("mentalLaunched", 0);
        launched++;
        App.SP().edit().putInt("mentalLaunched", launched).commit();

        // Maps each button id to the mode string that okGo passes on as the "mode" extra.
        switch (view.getId()) {
            case R.id.btProgressByGoal1:
                okGo("Addition");
                break;

            case R.id.btProgressByGoal2:
                okGo("Soustraction");
                break;

            case R.id.btProgressByGoal3:
                okGo("Multiplication");
                break;

            case R.id.btProgressByGoal4:
                okGo("Division");
                break;
            case R.id.btProgressByGoal5:
                okGo("MentalChelem");
                break;

        }
    }


    private void pleaseBuy() {

        // Falls back to "Jean" when no user name is stored; the name is formatted into the
        // sellPremium message.
        String userName = App.SP().getString(App.SHARED_PREFERENCES_USER_NAME, "Jean");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.sellPremium, userName))
                .setTitle(getResources().getString(R.string.limited))
                .setCancelable(false)
                .setNegativeButton(getResources().getString(R.string.limited),
                        new DialogInterface.OnClickListener() {
                            // Both buttons store "limitedVersion" as true. This one only closes
                            // the dialog, which cannot be dismissed any other way.
                            public void onClick(DialogInterface dialog, int id) {

                                App.SP().edit().putBoolean("limitedVersion", true).commit();
                            }
                        })
                .setPositiveButton(getResources().getString(R.string.premiumVersion),
                        new DialogInterface.OnClickListener() {
                            // Same flag write, then opens ShopActivity.
                            public void onClick(DialogInterface dialog, int id) {

                                App.SP().edit().putBoolean("limitedVersion", true).commit();
                                startActivity(new Intent(getActivity(),ShopActivity.class));

                            }
                        });
        AlertDialog alert = builder.create();

        alert.show();
    }

    /**
     * Decision trace: if "shareAppNewTricks" is true, any mode launches. Otherwise, with
     * "limitedVersion" true, only Addition, Soustraction and Multiplication launch; for example,
     * "Division" or "MentalChelem" shows pleaseBuy. With neither flag set, every mode launches.
     */
    public void okGo(String mode){
        if(App.SP().getBoolean("shareAppNewTricks", false)==false){
            //il faut que je separe les gratuit de ceux qui necessitent d'acheter
            if (App.SP().getBoolean("limitedVersion", false) && !mode.equals("Addition")
                    && !mode.equals("Soustraction")&& !mode.equals("Multiplication"))
                pleaseBuy();
            else{
                // The chosen mode travels as the "mode" string extra.
                Intent intent=new Intent(getActivity(), CalculMentalActivity.class);
                intent.putExtra("mode",mode);
                startActivity(intent);
            }
        } else{// si sav, pas besoin d'acheter!
            Intent intent=new Intent(getActivity(), CalculMentalActivity.class);
            intent.putExtra("mode",mode);
            startActivity(intent);
        }
    }
}
