/*
 * Supplies a list of trophies to a RecyclerView, one row per trophy with its name and either a
 * trophy or a lock icon. While binding a row, it compares a counter stored in the shared
 * preferences with the trophy's threshold. When the counter reaches the threshold it marks the
 * trophy unlocked and saves it through App.DB. Taps on the icon or title call the listener's
 * onItemClick, and taps on the share icon call onShareClick, both with the adapter position.
 */
package dfmv.brainbooster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TrophyAdapter extends RecyclerView.Adapter<TrophyAdapter.ViewHolder> {

    /**
     * Held by reference as passed in; its size is the row count.
     */
    private List<TrophyClass> mData;
    private final LayoutInflater mInflater;
    private ClickListener clickListener;

    // data is passed into the constructor
    public TrophyAdapter(Context context, List<TrophyClass> data, ClickListener activity) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.clickListener = activity;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_trophy, parent, false);
        return new ViewHolder(view);
    }

    // binds the trophy name and its locked or unlocked icon in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TrophyClass tc = mData.get(position);
        holder.tvTitleTrophy.setText(tc.get_nom());
        // Example: a counter of 12 with a threshold of 10 unlocks the trophy and shows the trophy
        // icon, while 9 shows the lock. A trophy that meets the threshold is written on every
        // bind, and one below it is not relocked here.
        if (App.SP().getInt("exoDoneStats»", 0) >= tc.get_nbrDoneUnlock()) {
            tc.set_unlock(1);
            App.DB().updateTrophy(tc);
            holder.ivTrophy.setImageResource(R.drawable.ic_trophy);
        } else {
            holder.ivTrophy.setImageResource(R.drawable.ic_lock);
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView tvTitleTrophy;
        final ImageView ivTrophy;
        final ImageView ivShare;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitleTrophy = itemView.findViewById(R.id.text_id);
            ivTrophy = itemView.findViewById(R.id.image_id);
            ivShare = itemView.findViewById(R.id.image_share_id);
            // One holder handles clicks for all four views and tells them apart by id in onClick.
            ivShare.setOnClickListener(this);
            tvTitleTrophy.setOnClickListener(this);
            ivTrophy.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.image_id:
                    // getAdapterPosition can return RecyclerView.NO_POSITION while the list is
                    // changing, so a listener receiving it should check before indexing.
                    clickListener.onItemClick(getAdapterPosition(), view);
                    break;
                case R.id.image_share_id:
                    clickListener.onShareClick(getAdapterPosition(), view);
                    break;
                case R.id.text_id:
                    clickListener.onItemClick(getAdapterPosition(), view);
                    break;
                // Clicks from any view without one of the three ids are ignored.
                default:
                    break;
            }
        }
    }

    // convenience method for getting data at click position
    public String getItem(int id) {
        return mData.get(id).get_nom();
    }

    // allows clicks events to be caught
    public interface ClickListener {
        void onItemClick(int position, View view);

        void onShareClick(int position, View view);
    }
}
