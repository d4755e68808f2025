/*
 * Shows the reflexion exercise buttons and starts the chosen exercise activity, sometimes after an
 * explanation dialog. The view is bound in onCreateView and unbound in onDestroyView. A preference
 * flag for each exercise decides whether showAlert runs first, and the dialog's negative button
 * sets that flag. The first button is hidden, and the launch counter is incremented before the
 * switch.
 */
package dfmv.brainbooster;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rilixtech.materialfancybutton.MaterialFancyButton;

/**
 * fragment used for reflexion exercise by category
 */
public class SubReflexionFragment extends Fragment {
    @BindView(R.id.btProgressByGoal1)
    MaterialFancyButton btProgressByGoal1;
    @BindView(R.id.btProgressByGoal2)
    MaterialFancyButton btProgressByGoal2;
    @BindView(R.id.btProgressByGoal3)
    MaterialFancyButton btProgressByGoal3;
    Unbinder unbinder;

    public SubReflexionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sub_reflexion, container, false);
        unbinder = ButterKnife.bind(this, v);

        // Hidden but still takes its layout space; its click binding remains, and the switch below
        // has no case for it.
        btProgressByGoal1.setVisibility(View.INVISIBLE);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btProgressByGoal1, R.id.btProgressByGoal2, R.id.btProgressByGoal3})
    public void onViewClicked(View view) {
        //statistic of the number of time this was done
        int stats = App.SP().getInt("reflexionLaunched", 0);
        stats++;
        // Counted on every click, before any activity or dialog starts; a stored 0 becomes 1.
        App.SP().edit().putInt("reflexionLaunched", stats).commit();
        boolean reminderSpeedImg = App.SP().getBoolean("reminderSpeedImg", false);
        boolean reminderFakeColor = App.SP().getBoolean("reminderFakeColor", false);

        // Only buttons 2 and 3 have cases; any other id leaves the switch with only the counter
        // changed.
        switch (view.getId()) {

            case R.id.btProgressByGoal2:
                if (reminderSpeedImg) {
                    startActivity(new Intent(getActivity(), ImgTestActivity.class));
                } else {
                    showAlert("reminderSpeedImg", getResources().getString(R.string.speedImgExpl), new ImgTestActivity());
                }

                break;
            case R.id.btProgressByGoal3:
                if (reminderFakeColor) {
                    startActivity(new Intent(getActivity(), FakeColorActivity.class));
                } else {
                    showAlert("reminderFakeColor", getResources().getString(R.string.speedScreenExpl), new FakeColorActivity());
                }

                break;
        }
    }

    /**
     * method used to show an explanation to the user before starting the exercise
     *
     * @param reflexion
     * @param description
     * @param activity
     */
    public void showAlert(String reflexion, String description, Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so the user must pick a button; both start the exercise, and only the
        // negative one stores the flag under the given key.
        builder.setMessage(description).setTitle(getResources().getString(R.string.info)).setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                startActivity(new Intent(getActivity(), activity.getClass()));
            }
        })
                .setNegativeButton(getResources().getString(R.string.noShoPls), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Same key as read in onViewClicked, so later taps on that button skip
                        // this dialog.
                        App.SP().edit().putBoolean(reflexion, true).commit();

                        startActivity(new Intent(getActivity(), activity.getClass()));
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
