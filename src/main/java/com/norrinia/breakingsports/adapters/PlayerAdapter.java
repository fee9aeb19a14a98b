/*
 * Shows players as rows with the full name, a circular photo and a follow toggle whose state comes
 * from SubscriptionsManager. Each bind asks the manager for the player's editable player-type
 * subscriptions and checks the toggle when there is at least one. User toggles then call
 * PlayerAdapterListener to subscribe or unsubscribe, and the toggle icon switches between check
 * and add. Row taps report the player, and setPlayers replaces the list reference and redraws
 * everything.
 */
package com.norrinia.breakingsports.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.api.models.Entity;
import com.norrinia.breakingsports.api.models.Player;
import com.norrinia.breakingsports.api.models.Subscription;
import com.norrinia.breakingsports.managers.SubscriptionsManager;
import com.norrinia.breakingsports.util.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.ViewHolder> {
    private static final String TAG = "PlayerAdapter";

    /**
     * Replaced as a whole by setPlayers and never changed in place here.
     */
    private ArrayList<Player> mDataset;
    private Context mContext;
    private PlayerAdapterListener mListener;

    public PlayerAdapter(Context context, ArrayList<Player> myDataset, PlayerAdapterListener listener) {
        mContext = context;
        mDataset = myDataset;
        mListener = listener;
    }

    public void setPlayers(ArrayList<Player> players) {
        mDataset = players;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.team_item, parent, false);
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Player player = mDataset.get(position);
        // The name is the first and last name joined by a single space.
        holder.titleTextView.setText(player.realmGet$firstName() + " " + player.realmGet$lastName());
        // The photo URL is built from the player id. The placeholder shows until loading finishes,
        // and the image is scaled to fill the medium icon size, then cropped to a circle.
        Picasso.with(holder.logoImageView.getContext())
                .load(BreakingSportsApplication.getPlayerImageUrl(player.realmGet$id()))
                .placeholder(R.drawable.default_player)
                .resizeDimen(R.dimen.medium_icon_size, R.dimen.medium_icon_size)
                .centerCrop()
                .transform(new CircleTransform())
                .into(holder.logoImageView);

        holder.listItemHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onPlayerClick(player);
                }
            }
        });

        // The listener is detached before setChecked. Otherwise restoring this row's state would
        // call subscribe or unsubscribe for a player the user never touched, including the
        // previous player on a recycled row.
        holder.followButton.setOnCheckedChangeListener(null);

        // subscription type 2 denotes player subscriptions
        ArrayList<Subscription> subscriptions =  SubscriptionsManager.getInstance().getEditableSubscriptions(player.realmGet$id(), Entity.ENTITY_TYPE_PLAYER);
        // Any editable player subscription for this id counts as followed. An empty list shows the
        // add icon and an unchecked toggle.
        if (subscriptions.size() > 0) {
            holder.followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_white_small, 0, 0, 0);
            holder.followButton.setChecked(true);
        } else {
            holder.followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_white_small, 0, 0, 0);
            holder.followButton.setChecked(false);
        }

        holder.followButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (mListener != null) {
                        // The toggle is passed to the listener together with the player.
                        mListener.onPlayerSubscribe(player, holder.followButton);
                    }
                    // The icon switches after the callback whether or not a listener exists,
                    // keeping it in step with the checked state.
                    holder.followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_white_small, 0, 0, 0);
                } else {
                    if (mListener != null) {
                        mListener.onPlayerUnsubscribe(player, holder.followButton);
                    }
                    holder.followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_white_small, 0, 0, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the current list, which setPlayers may have replaced since construction.
        return mDataset.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public ImageView logoImageView;
        public ToggleButton followButton;
        public ViewGroup listItemHolder;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            titleTextView = (TextView) itemLayoutView.findViewById(R.id.name);
            logoImageView = (ImageView) itemLayoutView.findViewById(R.id.logo);
            followButton = (ToggleButton) itemLayoutView.findViewById(R.id.follow_button);
            listItemHolder = (ViewGroup) itemLayoutView.findViewById(R.id.list_item);
        }
    }

    /**
     * followButton is the toggle that changed. By the time subscribe or unsubscribe runs, its
     * checked state already matches the request.
     */
    public interface PlayerAdapterListener {
        void onPlayerClick(Player player);
        void onPlayerUnsubscribe(Player player, ToggleButton followButton);
        void onPlayerSubscribe(Player player, ToggleButton followButton);
    }
}
