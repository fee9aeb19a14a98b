/*
 * Lists the user's subscriptions (teams, players, coaches and games) in a RecyclerView under
 * sticky section headers. Each row is first reset to a neutral state and then filled according to
 * its subscription type. Game rows show either both team logos or a league logo, plus the
 * scheduled date and time. The follow toggle's state is looked up in SubscriptionsManager for the
 * same id and type, and toggling it goes to ItemClickListener. Headers take their grouping key,
 * label and editable flag from the first row they are bound for.
 */
package com.norrinia.breakingsports.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.api.models.Entity;
import com.norrinia.breakingsports.api.models.League;
import com.norrinia.breakingsports.api.models.Subscription;
import com.norrinia.breakingsports.managers.LeaguesManager;
import com.norrinia.breakingsports.managers.SubscriptionsManager;
import com.norrinia.breakingsports.util.CircleTransform;
import com.squareup.picasso.Picasso;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

/**
 * Header views are also built with this adapter's ViewHolder class, so one holder type serves both
 * rows and headers.
 */
public class SubscriptionsAdapter extends RecyclerView.Adapter<SubscriptionsAdapter.ViewHolder> implements StickyRecyclerHeadersAdapter{

    // The items to display in your RecyclerView
    private ArrayList<Subscription> mDataset;
    /**
     * May be null. Every callback site checks it first, so with no listener the taps, toggles and
     * header icons do nothing beyond their visual changes.
     */
    private final ItemClickListener mItemClickListener;

    /**
     * The given list is kept by reference, and getItemCount reads it without a null check, so it
     * must be non-null before the list is shown.
     */
    public SubscriptionsAdapter(ArrayList<Subscription> myDataset, ItemClickListener itemClickListener) {
        mDataset = myDataset;
        mItemClickListener = itemClickListener;
    }

    /**
     * Swaps in a new list and redraws every row. Later calls to addItems and clearItems change
     * this new list, not the one given earlier.
     */
    public void updateDataset(ArrayList<Subscription> myDataset) {
        mDataset = myDataset;
        notifyDataSetChanged();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public ImageView logoImageView;
        public ToggleButton followButton;
        public ViewGroup listItemHolder;
        /**
         * Container for the away and home logos. It is visible only for game rows whose game has
         * an away team.
         */
        public ViewGroup gameLogos;
        public ImageView awayTeamLogo;
        public ImageView homeTeamLogo;
        /**
         * Visible only on game rows, where it shows the scheduled date and time.
         */
        public TextView gameTimeLabel;

        /**
         * Used both for subscription rows and for sticky headers. Header binding reads only
         * itemView and finds its views by id.
         */
        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            titleTextView = (TextView) itemLayoutView.findViewById(R.id.name);
            logoImageView = (ImageView) itemLayoutView.findViewById(R.id.logo);
            followButton = (ToggleButton) itemLayoutView.findViewById(R.id.follow_button);
            listItemHolder = (ViewGroup) itemLayoutView.findViewById(R.id.list_item);
            gameLogos = (ViewGroup) itemLayoutView.findViewById(R.id.game_logos);
            awayTeamLogo = (ImageView) itemLayoutView.findViewById(R.id.away_team_logo);
            homeTeamLogo = (ImageView) itemLayoutView.findViewById(R.id.home_team_logo);
            gameTimeLabel = (TextView) itemLayoutView.findViewById(R.id.game_time);
        }
    }

    private static final String TAG = "SubscriptionsAdapter";

    // Create new views (invoked by the layout manager)
    @Override
    public SubscriptionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subscription_item, parent, false);
        SubscriptionsAdapter.ViewHolder vh = new SubscriptionsAdapter.ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final Subscription subscriptionItem = mDataset.get(position);
        // Rows are recycled, so title, logo and visibility are reset first. Without this, a row
        // that last showed a game could keep the two-logo layout or the time label after being
        // rebound as a team.
        holder.titleTextView.setText("");
        holder.logoImageView.setImageResource(android.R.color.transparent);
        holder.gameLogos.setVisibility(View.GONE);
        holder.logoImageView.setVisibility(View.VISIBLE);
        holder.gameTimeLabel.setVisibility(View.GONE);
        // The tap target is listItemHolder rather than the whole itemView, so a tap on the follow
        // button does not count as a row click.
        holder.listItemHolder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onSubscriptionClick(subscriptionItem);
                        }
                    }
                }
        );
        // The case constants come from Entity. A type not listed leaves the row as reset above:
        // empty title, transparent logo, no game parts.
        switch (subscriptionItem.realmGet$subscriptionType()) {
            case Entity.ENTITY_TYPE_TEAM:
                holder.titleTextView.setText(subscriptionItem.realmGet$team().realmGet$name());
                // For team subscriptions the subscription id itself is passed to getTeamLogoUrl.
                // The logo is scaled inside a large_icon_size square without cropping.
                Picasso.with(holder.logoImageView.getContext()).load(BreakingSportsApplication.getTeamLogoUrl(subscriptionItem.realmGet$subscriptionId()))
                        .resizeDimen(R.dimen.large_icon_size, R.dimen.large_icon_size)
                        .centerInside()
                        .into(holder.logoImageView);
                break;
            case Entity.ENTITY_TYPE_PLAYER:
                holder.titleTextView.setText(subscriptionItem.realmGet$player().realmGet$firstName() + " " + subscriptionItem.realmGet$player().realmGet$lastName());
                // Player and coach images use the same round, center-cropped style with the
                // default_player placeholder. They differ only in which URL helper turns the
                // subscription id into an address.
                Picasso.with(holder.logoImageView.getContext()).load(BreakingSportsApplication.getPlayerImageUrl(subscriptionItem.realmGet$subscriptionId()))
                        .placeholder(R.drawable.default_player)
                        .resizeDimen(R.dimen.large_icon_size, R.dimen.large_icon_size)
                        .centerCrop()
                        .transform(new CircleTransform())
                        .into(holder.logoImageView);
                break;
            case Entity.ENTITY_TYPE_COACH:
                holder.titleTextView.setText(subscriptionItem.realmGet$coach().realmGet$firstName() + " " + subscriptionItem.realmGet$coach().realmGet$lastName());
                Picasso.with(holder.logoImageView.getContext()).load(BreakingSportsApplication.getCoachImageUrl(subscriptionItem.realmGet$subscriptionId()))
                        .placeholder(R.drawable.default_player)
                        .resizeDimen(R.dimen.large_icon_size, R.dimen.large_icon_size)
                        .centerCrop()
                        .transform(new CircleTransform())
                        .into(holder.logoImageView);
                break;
            case Entity.ENTITY_TYPE_GAME:
                // A game with an away team gets the two-logo layout. Otherwise the single logo
                // slot shows the game's league image, looked up from its league id through
                // LeaguesManager.
                if (subscriptionItem.realmGet$game().realmGet$awayTeam() != null) {
                    holder.titleTextView.setText(subscriptionItem.realmGet$game().realmGet$name());
                    holder.logoImageView.setVisibility(View.GONE);
                    holder.gameLogos.setVisibility(View.VISIBLE);
                    // Away and home logos are loaded by team id at medium_icon_size, scaled inside
                    // without cropping.
                    Picasso.with(holder.awayTeamLogo.getContext()).load(BreakingSportsApplication.getTeamLogoUrl(subscriptionItem.realmGet$game().realmGet$awayTeam().realmGet$id()))
                            .resizeDimen(R.dimen.medium_icon_size, R.dimen.medium_icon_size)
                            .centerInside()
                            .into(holder.awayTeamLogo);
                    Picasso.with(holder.homeTeamLogo.getContext()).load(BreakingSportsApplication.getTeamLogoUrl(subscriptionItem.realmGet$game().realmGet$homeTeam().realmGet$id()))
                            .resizeDimen(R.dimen.medium_icon_size, R.dimen.medium_icon_size)
                            .centerInside()
                            .into(holder.homeTeamLogo);
                } else {
                    // These two visibility calls repeat the reset state, so this branch also
                    // stands on its own.
                    holder.gameLogos.setVisibility(View.GONE);
                    holder.logoImageView.setVisibility(View.VISIBLE);
                    holder.titleTextView.setText(subscriptionItem.realmGet$game().realmGet$name());
                    League league = LeaguesManager.getInstance().getLeagueFromId(subscriptionItem.realmGet$game().realmGet$league());
                    Picasso.with(holder.logoImageView.getContext()).load(league.realmGet$imageurl())
                            .resizeDimen(R.dimen.large_icon_size, R.dimen.large_icon_size)
                            .centerInside()
                            .into(holder.logoImageView);
                }
                holder.gameTimeLabel.setVisibility(View.VISIBLE);
                // The scheduled value goes to DateUtils as milliseconds since the epoch. The first
                // string holds an abbreviated weekday and date without the year, the second only
                // the time in the device's clock format. The label joins them with " @ ".
                String date = DateUtils.formatDateTime(holder.gameTimeLabel.getContext(), subscriptionItem.realmGet$game().realmGet$scheduled(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                String time = DateUtils.formatDateTime(holder.gameTimeLabel.getContext(), subscriptionItem.realmGet$game().realmGet$scheduled(), DateUtils.FORMAT_SHOW_TIME);
                holder.gameTimeLabel.setText(date + " @ " + time);
                break;
        }

        // The old listener is removed before setChecked. Otherwise restoring the state of a
        // recycled row would fire subscribe or unsubscribe for whatever item the row showed
        // before.
        holder.followButton.setOnCheckedChangeListener(null);
        // The button counts as following when the manager returns at least one editable
        // subscription with this id and type. The check icon is shown when following and the add
        // icon when not.
        ArrayList<Subscription> subscriptions = SubscriptionsManager.getInstance().getEditableSubscriptions(subscriptionItem.realmGet$subscriptionId(), subscriptionItem.realmGet$subscriptionType());
        holder.followButton.setChecked(subscriptions.isEmpty() ? false : true);
        holder.followButton.setCompoundDrawablesWithIntrinsicBounds(subscriptions.isEmpty() ? R.drawable.ic_add_white_small : R.drawable.ic_check_white_small, 0, 0, 0);

        // Only editable items show the follow button. Header icons use the same flag the other way
        // round.
        if (subscriptionItem.editable) {
            holder.followButton.setVisibility(View.VISIBLE);
        } else {
            holder.followButton.setVisibility(View.GONE);
        }
        // On a toggle the listener is told first, receiving the button as well, and then the icon
        // is switched to match the new checked state. The icon changes even when no listener is
        // set.
        holder.followButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onSubscriptionSubscribe(subscriptionItem, holder.followButton);
                    }
                    holder.followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_white_small, 0, 0, 0);
                } else {
                    if (mItemClickListener != null) {
                        mItemClickListener.onSubscriptionUnsubscribe(subscriptionItem, holder.followButton);
                    }
                    holder.followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_white_small, 0, 0, 0);
                }
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * A null list is ignored. Elements of any Subscription subtype are appended to the held list,
     * and every row is redrawn.
     */
    public void addItems(ArrayList<? extends Subscription> nextDataset) {
        if (nextDataset != null) {
            mDataset.addAll(nextDataset);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the held list in place, which is the same object the caller passed in.
     */
    public void clearItems() {
        mDataset.clear();
        notifyDataSetChanged();
    }

    @Override
    public long getHeaderId(int position) {
        // Rows share a header through their bucket id. The sticky-header library starts a new
        // header wherever this id differs from the previous row's, so rows of one bucket must sit
        // next to each other.
        return mDataset.get(position).subscriptionBucketId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Headers use their own layout, sticky_header_subscriptions, wrapped in the row ViewHolder
        // class.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sticky_header_subscriptions, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The header is bound with the position of a row in its bucket. Its label is that row's
        // bucket name, upper-cased in the default locale.
        String subscriptionTypeName = mDataset.get(position).subscriptionBucketName;
        ((TextView) viewHolder.itemView.findViewById(R.id.section_text)).setText(subscriptionTypeName.toUpperCase());

        ImageView refreshIcon = ((ImageView) viewHolder.itemView.findViewById(R.id.refresh));
        ImageView deleteIcon = ((ImageView) viewHolder.itemView.findViewById(R.id.delete));
        // Editable buckets hide the refresh and delete icons, and non-editable ones show them, the
        // reverse of how editable controls the follow button.
        if (mDataset.get(position).editable) {
            refreshIcon.setVisibility(View.GONE);
            deleteIcon.setVisibility(View.GONE);
        } else {
            refreshIcon.setVisibility(View.VISIBLE);
            deleteIcon.setVisibility(View.VISIBLE);
        }
        // The refresh and delete callbacks get the row position the header was bound with, not a
        // bucket index. The receiver has to resolve the bucket from that row.
        refreshIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onListHeaderRefreshClick(position);
                }
            }
        });
        // Returning false consumes no touch, so events on the header view still go on to normal
        // handling.
        viewHolder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onListHeaderDeleteClick(position);
                }
            }
        });
    }

    /**
     * The first three methods serve row taps and follow toggles, and the last two serve the
     * header's refresh and delete icons.
     */
    public interface ItemClickListener {
        void onSubscriptionClick(Subscription subscription);

        /**
         * The toggle button is passed along with the subscription, so the receiver can act on the
         * same button that raised the event.
         */
        void onSubscriptionSubscribe(Subscription subscription, ToggleButton subscribeButton);

        void onSubscriptionUnsubscribe(Subscription subscription, ToggleButton subscribeButton);

        void onListHeaderRefreshClick(int position);

        void onListHeaderDeleteClick(int position);
    }
}
