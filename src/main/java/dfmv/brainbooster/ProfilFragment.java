/*
 * Profile screen that shows the stored user name and lifetime counters from App.SP(), with a share
 * action and a trophy button. When the limitedVersion flag is set, the trophy button opens a
 * prompt to visit the shop instead of TrophyFragment. In that version an interstitial ad is also
 * requested when the view is created and shown as soon as it loads. ButterKnife binds the views in
 * onCreateView, and the stored Unbinder releases them in onDestroyView.
 */
package dfmv.brainbooster;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

public class ProfilFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    /**
     * Created by ad() each time the view is created, and only in the limited version.
     */
    InterstitialAd mInterstitialAd;
    @BindView(R.id.ivUser)
    CircularImageView ivUser;
    @BindView(R.id.tvLevelsXp)
    TextView tvLevelsXp;
    @BindView(R.id.tvTrophyCount)
    TextView tvTrophyCount;
    @BindView(R.id.tvStats3)
    TextView tvStats3;
    @BindView(R.id.tvStats4)
    TextView tvStats4;
    @BindView(R.id.tvStats5)
    TextView tvStats5;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.btnTrophy)
    MaterialFancyButton btnTrophy;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.constraintProgress)
    ConstraintLayout constraintProgress;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_profil, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Shows "0" when no user name has been stored.
        tvUserName.setText(App.SP().getString(App.SHARED_PREFERENCES_USER_NAME, "0"));
        showStats();

        if (App.SP().getBoolean("limitedVersion",false)){
            ad();
        }

        return v;
    }

    //stats screen

    private void showStats(){

        // Each counter is a format argument of its string resource; tvLevelsXp receives the
        // operations-done count and tvTrophyCount the failed count, totals that game screens such
        // as OneBackMathsActivity add to.
        tvLevelsXp.setText(getResources().getString(R.string.nbrOpDone,
                App.SP().getInt("exerciceDone",0)));
        tvTrophyCount.setText(getResources().getString(R.string.nbfOpFail,
                App.SP().getInt("exerciceFail",0)));
        // Launch counters default to 0, so a fresh install shows zeros.
        tvStats3.setText(getResources().getString(R.string.nbrMentalLaunch,
                App.SP().getInt("mentalLaunched",0)));
        tvStats4.setText(getResources().getString(R.string.nbrReflexionLaunch,
                App.SP().getInt("reflexionLaunched",0)));
        tvStats5.setText(getResources().getString(R.string.nbrMemoLaunch,
                App.SP().getInt("memorisationLaunched",0)));

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views together with the destroyed view hierarchy.
        unbinder.unbind();
    }

    @OnClick(R.id.btnTrophy)
    public void onViewClicked(View view) {

        switch (view.getId()){
            case  R.id.btnTrophy:

                // In the limited version the trophy screen is replaced by the shop prompt.
                if (App.SP().getBoolean("limitedVersion",false)){
                    buyPlease();

                }else {
                    loadFragmentFromPadre(new TrophyFragment());

                }
                
                break;
        }
        
    }


    public void loadFragmentFromPadre(Fragment selectedFragment) {

        // Uses the host activity's fragment manager, so this must run while the fragment is
        // attached; the new fragment replaces whatever fills frame_container.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

        // set the new fragment here
        ft.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_left);
        ft.replace(R.id.frame_container, selectedFragment);

        // Add second fragment to backstack so you can use back button as navigation
        ft.addToBackStack(null);

        // Start!
        ft.commit();
    }

    //buy message

    public  void buyPlease(){
        // Non-cancelable dialog that closes only through Cancel, which does nothing, or Yes, which
        // opens ShopActivity.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.accessMagasinPremium))
                .setTitle(getResources().getString(R.string.info))
                .setCancelable(false)
                .setNegativeButton(getResources().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {}
                        })
                .setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                startActivity(new Intent(getActivity(),ShopActivity.class));

                            }
                        });
        AlertDialog alert = builder.create();

        alert.show();
    }


    public void share(){
        // The store link is built from the running package name, so the shared text points to this
        // app's Play Store page after the app title.
        String appName = getActivity().getPackageName();
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");

        String sAux = getResources().getString(R.string.title_activity_accueil);

        sAux = sAux+" : https://play.google.com/store/apps/details?id="+appName;

        i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.title_activity_accueil));
        i.putExtra(Intent.EXTRA_TEXT, sAux);
        // The chooser lets the user pick the target app under the shareVIA title.
        startActivity(Intent.createChooser(i, getResources().getString(R.string.shareVIA)));

    }
    @OnClick(R.id.imageView)
    public void onViewClicked() {

        share();
    }


    /**
     * Requests an interstitial with the unit id from resources; the listener is attached right
     * after loadAd and shows the ad when loading completes.
     */
    private void ad(){
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.ADZ2A));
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

        // The isLoaded check keeps show from running before the ad is ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
