/*
 * Shows a list of teams as RecyclerView rows, each with the team name, a logo fetched by Picasso
 * and an optional follow toggle, grouped under sticky section headers. Whether a toggle starts
 * checked is read from SubscriptionsManager each time a row is bound. The caller's
 * TeamAdapterListener receives row clicks and subscribe or unsubscribe requests. The header
 * methods read the same list as the rows, so headers follow the list's order. setCheckboxesVisible
 * and replaceItems both force a full rebind, because row state is applied only in
 * onBindViewHolder.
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
import com.norrinia.breakingsports.api.models.Subscription;
import com.norrinia.breakingsports.api.models.Team;
import com.norrinia.breakingsports.managers.SubscriptionsManager;
import com.squareup.picasso.Picasso;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

/**
 * Implementing StickyRecyclerHeadersAdapter lets the headers library ask this adapter for header
 * ids and header views alongside the normal rows.
 */
public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.ViewHolder> implements StickyRecyclerHeadersAdapter {
    private static final String TAG = TeamAdapter.class.getSimpleName();

    /**
     * Rows are drawn in this list's order, and getHeaderId and onBindHeaderViewHolder index the
     * same list with the row position.
     */
    private ArrayList<Team> mDataset;
    private Context mContext;
    private TeamAdapterListener mListener;
    /**
     * Starts false, so follow buttons stay hidden until setCheckboxesVisible(true) is called.
     */
    private boolean checkboxesVisible;

    /**
     * The subscribe and unsubscribe callbacks also get the toggled button, so the receiver can act
     * on that exact view.
     */
    public interface TeamAdapterListener {
        void onTeamClick(Team team);

        void onTeamSubscribe(Team team, ToggleButton followButton);

        void onTeamUnsubscribe(Team team, ToggleButton followButton);
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup listItemHolder;
        public TextView titleTextView;
        public ImageView logoImageView;
        public ToggleButton followButton;

        /**
         * Looks up the row's child views once, so binding does not search the layout again;
         * onCreateHeaderViewHolder also wraps header views in this class but reads only itemView.
         */
        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            titleTextView = (TextView) itemLayoutView.findViewById(R.id.name);
            logoImageView = (ImageView) itemLayoutView.findViewById(R.id.logo);
            followButton = (ToggleButton) itemLayoutView.findViewById(R.id.follow_button);
            listItemHolder = (ViewGroup) itemLayoutView.findViewById(R.id.list_item);
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public TeamAdapter(Context context, ArrayList<Team> myDataset, TeamAdapterListener listener) {
        // The list is kept as passed; the adapter does not copy it.
        mDataset = myDataset;
        mContext = context;
        mListener = listener;
        checkboxesVisible = false;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public TeamAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.team_item, parent, false);
        TeamAdapter.ViewHolder vh = new TeamAdapter.ViewHolder(v);
        return vh;
    }

    /**
     * Visibility is applied only while binding, so without notifyDataSetChanged the rows already
     * on screen would keep their old button state.
     */
    public void setCheckboxesVisible(boolean checkboxesVisible) {
        this.checkboxesVisible = checkboxesVisible;
        this.notifyDataSetChanged();
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // get element from your dataset at this position
        // replace the contents of the view with that element

        final Team team = mDataset.get(position);

        // Set on every bind because recycled holders keep whatever visibility an earlier row left
        // on them.
        if (checkboxesVisible) {
            holder.followButton.setVisibility(View.VISIBLE);
        } else {
            holder.followButton.setVisibility(View.GONE);
        }
        holder.titleTextView.setText(team.realmGet$name());

        // The logo URL is built from the team id and loads asynchronously; centerInside keeps the
        // whole logo inside the large_icon_size square instead of cropping it.
        Picasso.with(mContext)
                .load(BreakingSportsApplication.getTeamLogoUrl(team.realmGet$id()))
                .resizeDimen(R.dimen.large_icon_size, R.dimen.large_icon_size)
                .centerInside()
                .into(holder.logoImageView);

        // if the user clicks on the row
        holder.listItemHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, and then row clicks are ignored.
                if (mListener != null) {
                    mListener.onTeamClick(team);
                }
            }
        });

        // display current status
        holder.followButton.setOnCheckedChangeListener(null);
        // The old listener is detached just above, so the setChecked calls below do not fire a
        // subscribe or unsubscribe for a team that earlier used this recycled holder.
        ArrayList<Subscription> teamSubscriptions = SubscriptionsManager.getInstance()
                .getEditableSubscriptions(team.realmGet$id(), Entity.ENTITY_TYPE_TEAM);
        // Any editable subscription counts as following: two subscriptions give a checked button
        // with the check icon, an empty list an unchecked button with the add icon.
        if (teamSubscriptions.size() > 0) {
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
                // The icon is switched right after the listener call, whatever the listener does,
                // so the icon tracks the toggle's own checked state.
                if (isChecked) {
                    // subscribe to team
                    if (mListener != null) {
                        mListener.onTeamSubscribe(team, holder.followButton);
                    }
                    holder.followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_white_small, 0, 0, 0);
                } else {
                    // unsubscribe from team
                    if (mListener != null) {
                        mListener.onTeamUnsubscribe(team, holder.followButton);
                    }
                    holder.followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_white_small, 0, 0, 0);
                }
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Throws if the list is null; the constructor and replaceItems must be given a list.
        return mDataset.size();
    }

    /**
     * Swaps in the new list by reference and rebinds every visible row and header.
     */
    public void replaceItems(ArrayList<Team> myDataset) {
        mDataset = myDataset;
        this.notifyDataSetChanged();
    }

    @Override
    public long getHeaderId(int position) {
        // Rows that return the same conference division id share one header; the value is widened
        // to long as the headers interface requires.
        return mDataset.get(position).realmGet$conferenceDivisionId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        // Header views come from the section layout and are wrapped in this adapter's ViewHolder,
        // since the headers interface only needs a RecyclerView.ViewHolder.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.section, viewGroup, false);
        TeamAdapter.ViewHolder vh = new TeamAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The header shows the division name of the team at this position in upper case, for
        // example "east" becomes "EAST"; toUpperCase uses the default locale.
        TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.section_text);
        textView.setText(mDataset.get(position).realmGet$conferenceDivisionName().toUpperCase());
    }
}
