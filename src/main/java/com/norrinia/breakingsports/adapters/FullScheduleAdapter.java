/*
 * Shows games as rows with the date, the game name and either the final score or the start time,
 * grouped under sticky month headers. The Game list passed in is shared by reference. addItems
 * appends a RealmList page to it and clearItems empties it, and each is followed by a full
 * refresh. Header ids come from the year and month of the scheduled time, formatted by
 * mHeaderFormatter. That formatter is only created in onCreateViewHolder, so getHeaderId relies on
 * a row holder having been created first.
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
import com.norrinia.breakingsports.api.models.Game;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import io.realm.RealmList;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FullScheduleAdapter extends RecyclerView.Adapter<FullScheduleAdapter.ViewHolder> implements StickyRecyclerHeadersAdapter {
    private static final String TAG = "FullScheduleAdapter";

    private ArrayList<Game> mDataset;
    private Context mContext;
    /**
     * The pattern yields six digits, four for the year and then two for the month, so every game
     * in one calendar month formats to the same text.
     */
    private DateFormat mHeaderFormatter;
    private FullScheduleListener mListener;

    public FullScheduleAdapter(Context context, ArrayList<Game> myDataset, FullScheduleListener listener) {
        mDataset = myDataset;
        mContext = context;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.small_schedule_item, parent, false);
        ViewHolder vh = new ViewHolder(v);

        // A fresh formatter replaces the previous one for each holder created. They share the same
        // pattern, so header ids do not change.
        mHeaderFormatter = new SimpleDateFormat("yyyyMM");

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Game game  = mDataset.get(position);
        // game is final, so the click reports the game this row was bound with, not whatever the
        // position holds later.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onGameClick(game);
                }
            }
        });

        // A status of Final, closed or complete, in any letter case, shows the score. Every other
        // status shows only the start time in the device's time format.
        if(game.realmGet$status().equalsIgnoreCase("Final") || game.realmGet$status().equalsIgnoreCase("closed") || game.realmGet$status().equalsIgnoreCase("complete")) {
            holder.statusLabel.setText(game.realmGet$scoreDisplay());
        } else {
            String timeString = DateUtils.formatDateTime(mContext, game.realmGet$scheduled(), DateUtils.FORMAT_SHOW_TIME);
            holder.statusLabel.setText(timeString);
        }

        holder.opponentLabel.setText(game.realmGet$name());

        // The date has no year and an abbreviated weekday, since the month header above supplies
        // the year.
        String dateString =  DateUtils.formatDateTime(mContext, game.realmGet$scheduled(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_WEEKDAY);
        holder.dateLabel.setText(dateString);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dateLabel;
        public TextView opponentLabel;
        public TextView statusLabel;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            dateLabel = (TextView) itemLayoutView.findViewById(R.id.date);
            opponentLabel = (TextView) itemLayoutView.findViewById(R.id.opponent);
            statusLabel = (TextView) itemLayoutView.findViewById(R.id.status);
        }
    }

    /**
     * Appends to the list given to the constructor, so the caller's list grows too.
     * notifyDataSetChanged then rebinds all rows and headers.
     */
    public void addItems(RealmList<Game> nextDataset) {
        mDataset.addAll(nextDataset);
        notifyDataSetChanged();
    }

    public void clearItems() {
        mDataset.clear();
        notifyDataSetChanged();
    }

    @Override
    public long getHeaderId(int position) {
        Game game = mDataset.get(position);
        return Long.parseLong(mHeaderFormatter.format(new Date(game.realmGet$scheduled())));
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.section, parent, false);
        HeaderViewHolder vh = new HeaderViewHolder(v);

        return vh;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        Game game = mDataset.get(position);
        // With SHOW_DATE and NO_MONTH_DAY the header shows only the month and year, matching the
        // grouping used by getHeaderId.
        String monthSring = DateUtils.formatDateTime(mContext, game.realmGet$scheduled(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY);
        holder.sectionTextView.setText(monthSring);
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView sectionTextView;

        public HeaderViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            sectionTextView = (TextView) itemLayoutView.findViewById(R.id.section_text);
        }
    }


    /**
     * Receives the Game bound to the row that was tapped.
     */
    public interface FullScheduleListener {
        void onGameClick(Game game);
    }
}
