/*
 * Shows four memorisation exercise buttons and starts the matching exercise activity when one is
 * tapped. onCreateView inflates the layout and binds the button fields through ButterKnife,
 * keeping the Unbinder that onDestroyView releases, so each view lifecycle gets its own binding.
 * On a click, onViewClicked reads a reminder flag for that exercise from the shared preferences:
 * if the flag is set the activity starts at once, otherwise showAlert first shows an explanation.
 * Every click also increments a shared launch counter.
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
 * fragment used for memorisation training by category
 */
public class SubMemorisationFragment extends Fragment {
    @BindView(R.id.btProgressByGoal1)
    MaterialFancyButton btProgressByGoal1;
    @BindView(R.id.btProgressByGoal2)
    MaterialFancyButton btProgressByGoal2;
    @BindView(R.id.btProgressByGoal3)
    MaterialFancyButton btProgressByGoal3;
    @BindView(R.id.btProgressByGoal5)
    MaterialFancyButton btProgressByGoal5;
    /**
     * Returned by ButterKnife.bind in onCreateView and used up in onDestroyView.
     */
    Unbinder unbinder;

    public SubMemorisationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sub_memorisation, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound button fields and their listeners so the fragment does not keep the
        // destroyed views; the next onCreateView binds again.
        unbinder.unbind();
    }

    @OnClick({R.id.btProgressByGoal1, R.id.btProgressByGoal2, R.id.btProgressByGoal3, R.id.btProgressByGoal5})
    public void onViewClicked(View view) {
        // Each flag defaults to false, so the explanation dialog appears until the user picks its
        // negative button, which stores true under the same key.
        boolean reminderOneBack = App.SP().getBoolean("reminderOneBack", false);
        boolean reminderSerializing = App.SP().getBoolean("reminderSerializing", false);
        boolean reminderBigInt = App.SP().getBoolean("reminderBigInt", false);
        boolean reminderSimonGame = App.SP().getBoolean("reminderSimonGame", false);

        // Each case either starts the exercise directly or passes the same preference key, text
        // and activity to showAlert; the key passed must match the one read above for the flag to
        // take effect.
        switch (view.getId()) {
            case R.id.btProgressByGoal1:
                if (reminderOneBack) {
                    startActivity(new Intent(getActivity(), OneBackMathsActivity.class));
                } else {
                    showAlert("reminderOneBack", getResources().getString(R.string.oneBackExplication), new OneBackMathsActivity());
                }
                break;

            case R.id.btProgressByGoal2:
                if (reminderSerializing) {
                    startActivity(new Intent(getActivity(), SerializingActivity.class));
                } else {
                    showAlert("reminderSerializing", getResources().getString(R.string.serializingExpl), new SerializingActivity());
                }
                break;

            case R.id.btProgressByGoal3:
                if (reminderBigInt) {
                    startActivity(new Intent(getActivity(), BigIntActivity.class));
                } else {
                    showAlert("reminderBigInt", getResources().getString(R.string.bigIntExpl), new BigIntActivity());
                }
                break;

            case R.id.btProgressByGoal5:
                if (reminderSimonGame) {
                    startActivity(new Intent(getActivity(), SimonGameActivity.class));
                } else {
                    showAlert("reminderSimonGame", getResources().getString(R.string.simonExpl), new SimonGameActivity());
                }
                break;

            default:
                break;
        }
        //statistic of the number of time this was done
        int stats = App.SP().getInt("memorisationLaunched", 0);
        stats++;
        // Runs after the switch for every button, even when only the dialog was shown; a stored 4
        // becomes 5. commit writes the value before returning.
        App.SP().edit().putInt("memorisationLaunched", stats).commit();
    }

    /**
     * method used to show an explanation to the user before starting the exercise
     *
     * @param memorisation
     * @param description
     * @param activity
     */
    public void showAlert(String memorisation, String description, Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog cannot be dismissed by back or an outside touch, so the user must press one
        // of the two buttons, and both start the exercise. Only the class of the passed activity
        // instance is used to build the intent.
        builder.setMessage(description).setTitle(getResources().getString(R.string.info)).setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                startActivity(new Intent(getActivity(), activity.getClass()));
            }
        })
                .setNegativeButton(getResources().getString(R.string.noShoPls), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Storing true under this key makes later taps on the same button skip the
                        // dialog.
                        App.SP().edit().putBoolean(memorisation, true).commit();
                        startActivity(new Intent(getActivity(), activity.getClass()));
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
