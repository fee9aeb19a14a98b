/*
 * Shows a ranked list of stat leaders in a RecyclerView, one row per leader with a rank, a stat
 * string, the player's position, full name, round photo and team logo. The layout manager calls
 * onCreateViewHolder to inflate a row and look up its child views once in ViewHolder. It then
 * calls onBindViewHolder to fill that row from the list entry at the same index. A tap on a row
 * goes to the supplied OnItemClicked with the row's index, which the caller can turn back into a
 * leader through getItem.
 */
package com.norrinia.breakingsports.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.api.models.StatsLeaderResponse;
import com.norrinia.breakingsports.util.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StatsLeadersAdapter extends RecyclerView.Adapter<StatsLeadersAdapter.ViewHolder> {

    /**
     * The caller's list itself is kept, not a copy. A null list is allowed: getItemCount then
     * reports 0, so no row is ever bound against it.
     */
    private final List<StatsLeaderResponse.Leader> mDataset;
    /**
     * Only used to start Picasso image loads for each row.
     */
    private final Context mContext;
    /**
     * Called without a null check on every row tap, so a non-null listener is needed once rows are
     * clickable.
     */
    private final OnItemClicked mListener;

    public StatsLeadersAdapter(Context context, List<StatsLeaderResponse.Leader> myDataset, OnItemClicked listener) {
        mDataset = myDataset;
        mContext = context;
        mListener = listener;
    }

    /**
     * Maps a position, such as one received by OnItemClicked, back to its leader. Positions
     * outside the list fail the same way List.get does.
     */
    public StatsLeaderResponse.Leader getItem(int position) {
        return mDataset.get(position);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stats_leader_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final StatsLeaderResponse.Leader leader = mDataset.get(position);

        // The rank comes from the row index plus one, so position 0 shows "1" and position 9 shows
        // "10". The list order is therefore taken as the ranking.
        holder.countTextView.setText(String.valueOf(position + 1));

        holder.statTextView.setText(leader.stats);
        holder.infoTextView.setText(leader.player.realmGet$positionDisplay());
        // First and last name are joined with a single space.
        holder.nameTextView.setText(leader.player.realmGet$firstName() + " " + leader.player.realmGet$lastName());

        // Player photo: default_player is shown while loading, the image is scaled to a
        // large_icon_size square, center-cropped to fill it, and then clipped to a circle by
        // CircleTransform.
        Picasso.with(mContext).load(BreakingSportsApplication.getPlayerImageUrl(leader.player.realmGet$id()))
                .placeholder(R.drawable.default_player)
                .resizeDimen(R.dimen.large_icon_size, R.dimen.large_icon_size)
                .centerCrop()
                .transform(new CircleTransform())
                .into(holder.playerImageView);

        // The team logo is requested with the team value from the player record, at
        // small_icon_size and center-cropped, with no placeholder.
        Picasso.with(mContext).load(BreakingSportsApplication.getTeamLogoUrl(leader.player.realmGet$team()))
                .resizeDimen(R.dimen.small_icon_size, R.dimen.small_icon_size)
                .centerCrop()
                .into(holder.teamImageView);

        // A fresh listener is set on each bind and captures the position it was bound with, so it
        // reports the index as it stood at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClicked(position);
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset == null ? 0 : mDataset.size();
    }

    /**
     * Holds the child views of one inflated row so that binding does not have to search the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView countTextView;
        public ImageView playerImageView;
        public ImageView teamImageView;
        public TextView nameTextView;
        public TextView infoTextView;
        public TextView statTextView;
        public ViewGroup listItemHolder;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            countTextView = (TextView) itemLayoutView.findViewById(R.id.count);
            nameTextView = (TextView) itemLayoutView.findViewById(R.id.name);
            infoTextView = (TextView) itemLayoutView.findViewById(R.id.info);
            playerImageView = (ImageView) itemLayoutView.findViewById(R.id.player_image);
            teamImageView = (ImageView) itemLayoutView.findViewById(R.id.team_image);
            statTextView = (TextView) itemLayoutView.findViewById(R.id.stat);
            listItemHolder = (ViewGroup) itemLayoutView.findViewById(R.id.list_item);
        }
    }

    /**
     * Receives the 0-based adapter position of the tapped row.
     */
    public interface OnItemClicked {
        void onItemClicked(int position);
    }
}
