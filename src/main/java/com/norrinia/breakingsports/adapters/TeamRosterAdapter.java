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

import io.realm.RealmList;

import java.util.ArrayList;

/**
 * Lists a team's players with name, position, status, a round photo and an always-visible follow
 * button.
 */
public class TeamRosterAdapter extends RecyclerView.Adapter<TeamRosterAdapter.ViewHolder> {
    private static final String TAG = TeamRosterAdapter.class.getSimpleName();

    private RealmList<Player> mDataset;
    private Context mContext;
    private TeamRosterAdapterListener mListener;

    public interface TeamRosterAdapterListener {
        void onPlayerClick(Player player);

        void onPlayerSubscribe(Player player, ToggleButton followButton);

        void onPlayerUnsubscribe(Player player, ToggleButton followButton);
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup listItemHolder;
        public TextView titleTextView;
        public TextView positionTextView;
        public TextView statusTextView;
        public ImageView profileImageView;
        public ToggleButton followButton;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            titleTextView = (TextView) itemLayoutView.findViewById(R.id.title);
            positionTextView = (TextView) itemLayoutView.findViewById(R.id.line2);
            statusTextView = (TextView) itemLayoutView.findViewById(R.id.line3);
            profileImageView = (ImageView) itemLayoutView.findViewById(R.id.logo);
            followButton = (ToggleButton) itemLayoutView.findViewById(R.id.follow_button);
            listItemHolder = (ViewGroup) itemLayoutView.findViewById(R.id.list_item);
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public TeamRosterAdapter(Context context, RealmList<Player> myDataset, TeamRosterAdapterListener listener) {
        mContext = context;
        mDataset = myDataset;
        mListener = listener;
    }

    /**
     * Swaps in the given list by reference and rebinds all rows.
     */
    public void setPlayers(RealmList<Player> players) {
        mDataset = players;
        this.notifyDataSetChanged();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public TeamRosterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                           int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.team_roster_item, parent, false);
        TeamRosterAdapter.ViewHolder vh = new TeamRosterAdapter.ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // get element from your dataset at this position
        // replace the contents of the view with that element

        final Player player = mDataset.get(position);

        // String concatenation turns a missing first or last name into the literal text "null".
        holder.titleTextView.setText(player.realmGet$firstName() + " " + player.realmGet$lastName());
        holder.positionTextView.setText(player.realmGet$position());
        holder.statusTextView.setText(player.realmGet$status());

        // The placeholder shows until the photo loads. Center-cropping to a square before
        // CircleTransform gives an evenly round avatar. Loading into a recycled ImageView replaces
        // the earlier request for it.
        Picasso.with(mContext)
                .load(BreakingSportsApplication.getPlayerImageUrl(player.realmGet$id()))
                .placeholder(R.drawable.default_player)
                .resizeDimen(R.dimen.large_icon_size, R.dimen.large_icon_size)
                .centerCrop()
                .transform(new CircleTransform())
                .into(holder.profileImageView);

        // if the user clicks on the row
        holder.listItemHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, row taps do nothing.
                if (mListener != null) {
                    mListener.onPlayerClick(player);
                }
            }
        });

        // display current status
        holder.followButton.setOnCheckedChangeListener(null);
        // The listener was cleared just above so that restoring the checked state cannot trigger
        // subscribe or unsubscribe. The second argument is 2 here, while the team list passes 1.
        ArrayList<Subscription> playerSubscriptions = SubscriptionsManager.getInstance()
                .getEditableSubscriptions(player.realmGet$id(), Entity.ENTITY_TYPE_PLAYER);
        // Any editable subscription marks the player as followed.
        if (playerSubscriptions.size() > 0) {
            holder.followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_white_small, 0, 0, 0);
            holder.followButton.setChecked(true);
        } else {
            holder.followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_white_small, 0, 0, 0);
            holder.followButton.setChecked(false);
        }

        // if the user clicks on the checkbox
        holder.followButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The icon flips at once, whether or not a listener is set; the listener receives
                // the button itself.
                if (isChecked) {
                    // subscribe to player
                    if (mListener != null) {
                        mListener.onPlayerSubscribe(player, holder.followButton);
                    }
                    holder.followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_white_small, 0, 0, 0);
                } else {
                    // unsubscribe from player
                    if (mListener != null) {
                        mListener.onPlayerUnsubscribe(player, holder.followButton);
                    }
                    holder.followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_white_small, 0, 0, 0);
                }
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Throws if the adapter was built or reset with a null list.
        return mDataset.size();
    }
}
