/*
 * Lists notifications with a type label, a time of day and a message, grouped under sticky headers
 * for each calendar day, and tints rows that have already been viewed. setNotifications swaps in a
 * new list, while clearItems and addItems change the current list in place, which is also the
 * caller's list. Taps go to the NotificationsAdapterListener with the notification that was bound
 * to the row.
 */
package com.norrinia.breakingsports.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.api.models.NotificationsResponse;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> implements StickyRecyclerHeadersAdapter {
    private static final String TAG = "NotificationsAdapter";

    /**
     * This is replaced by setNotifications but mutated in place by clearItems and addItems.
     */
    private ArrayList<NotificationsResponse.Notification> mDataset;
    private Context mContext;
    private NotificationsAdapterListener mListener;

    public NotificationsAdapter(Context context, ArrayList<NotificationsResponse.Notification> myDataset, NotificationsAdapterListener listener) {
        mContext = context;
        mDataset = myDataset;
        mListener = listener;
    }

    public void setNotifications(ArrayList<NotificationsResponse.Notification> notifications) {
        mDataset = notifications;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_adapter_item, parent, false);
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NotificationsResponse.Notification notification = mDataset.get(position);

        // A null entry leaves a recycled row showing whatever it was last bound with.
        if (notification != null) {
            holder.titleTextView.setText(getNotificationTypeName(notification.type));

            // Only the time is shown because the day appears in the sticky header above.
            String formattedTime = DateUtils.formatDateTime(mContext, notification.timeStamp, DateUtils.FORMAT_SHOW_TIME);
            holder.dateTextView.setText(formattedTime);

            holder.messageTextView.setText(notification.message);

            holder.listItemHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(notification);
                    }
                }
            });

            // Both branches set the background, so a recycled row never keeps the viewed tint. A
            // color of 0 is fully transparent.
            if (notification.isViewed) {
                holder.listItemHolder.setBackgroundColor(mContext.getResources().getColor(R.color.section_header_background));
            } else {
                holder.listItemHolder.setBackgroundColor(0);
            }
        }
    }

    /**
     * Compares ignoring case: CONTENT gives News Alert, SCORES gives Scoring Alert, URL gives
     * Link, and any other type gives an empty title.
     */
    private String getNotificationTypeName(String type) {
        String typeName;

        if (type.equalsIgnoreCase("CONTENT")) {
            typeName = "News Alert";
        } else if (type.equalsIgnoreCase("SCORES")) {
            typeName = "Scoring Alert";
        } else if (type.equalsIgnoreCase("URL")) {
            typeName = "Link";
        } else {
            typeName = "";
        }

        return typeName;
    }

    @Override
    public long getHeaderId(int position) {
        // Notifications from the same day format to the same date string and so share a hash and a
        // header. A different day gives a different string and, unless the hashes collide, a
        // different id.
        String formattedDate = DateUtils.formatDateTime(mContext, mDataset.get(position).timeStamp, DateUtils.FORMAT_SHOW_DATE);
        int hashCode = formattedDate.hashCode();

        // Negative hashes are flipped, so -42 becomes 42, and 0 stays 0.
        return hashCode > 0 ? hashCode : hashCode * -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.section, parent, false);
        // Headers use the row ViewHolder type, and onBindHeaderViewHolder reads section_text from
        // itemView directly rather than through its fields.
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Uses the same date format as getHeaderId, so each header's text matches its grouping.
        String dateString = DateUtils.formatDateTime(mContext, mDataset.get(position).timeStamp, DateUtils.FORMAT_SHOW_DATE);
        TextView titleTextView = (TextView) viewHolder.itemView.findViewById(R.id.section_text);
        titleTextView.setText(dateString);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public TextView dateTextView;
        public TextView messageTextView;
        public ViewGroup listItemHolder;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            titleTextView = (TextView) itemLayoutView.findViewById(R.id.title);
            dateTextView = (TextView) itemLayoutView.findViewById(R.id.date);
            messageTextView = (TextView) itemLayoutView.findViewById(R.id.message);
            listItemHolder = (ViewGroup) itemLayoutView.findViewById(R.id.list_item);
        }
    }

    /**
     * Empties the shared list in place, so the caller's list is cleared too.
     */
    public void clearItems() {
        mDataset.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list in place and then rebinds every row and header.
     */
    public void addItems(ArrayList<NotificationsResponse.Notification> notifications) {
        mDataset.addAll(notifications);
        notifyDataSetChanged();
    }

    /**
     * Called with the notification bound to the tapped row, and only when a listener was given.
     */
    public interface NotificationsAdapterListener {
        void onItemClick(NotificationsResponse.Notification notification);
    }
}
