/*
 * Shows the reflexion sub-layout with no logic; inflating with attachToRoot false leaves adding
 * the view to the parent to the fragment system.
 */
package dfmv.brainbooster;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ReflexionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sub_reflexion,container,false);
    }

}
