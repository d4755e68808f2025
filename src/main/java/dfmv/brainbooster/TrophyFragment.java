/*
 * Loads all trophies from the database when its view is created and shows them in a vertical
 * RecyclerView. It handles the adapter's two callbacks by position: a tap shows the trophy's note,
 * and the share icon opens a chooser for a plain-text message.
 */
package dfmv.brainbooster;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists every stored trophy. A tap on one shows its note, its share icon shares it.
 */
public class TrophyFragment extends Fragment implements TrophyAdapter.ClickListener {

    /**
     * The same list is given to the adapter, so the positions it reports index straight into it.
     * The list is read once, so trophy changes show only when the view is recreated.
     */
    List<TrophyClass> trophies;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_trophy, container, false);
        trophies = App.DB().getAlltrophy();
        RecyclerView recyclerTrophy = v.findViewById(R.id.recyclerTrophy);
        recyclerTrophy.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerTrophy.setAdapter(new TrophyAdapter(getActivity(), trophies, this));
        return v;
    }

    @Override
    public void onItemClick(int position, View view) {
        App.informationLong(trophies.get(position).get_note());
    }

    @Override
    public void onShareClick(int position, View view) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.WinTrophy) + trophies.get(position).get_nom());
        startActivity(Intent.createChooser(i, getResources().getString(R.string.shareVIA)));
    }
}
