/*
 * Binds a list of Category rows that each show a name, a tinted circle and two checkboxes, one for
 * feed and one for alerts, and groups the rows under sticky headers by categoryId. The list is
 * held by reference and is never copied or changed here. Checkbox toggles go to the
 * CheckBoxListener as a row position and a new state. Each bind reads feedOn and alertsOn back
 * from the Category, so a toggle only survives recycling if the listener stores it there.
 */
package com.norrinia.breakingsports.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.api.models.Category;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

public class AdvancedNotificationAdapter extends RecyclerView.Adapter<AdvancedNotificationAdapter.ViewHolder> implements StickyRecyclerHeadersAdapter {
    private final Context mContext;
    /**
     * getItemCount reports 0 when this is null, so no bind or header call reaches the index
     * lookups below.
     */
    private final ArrayList<Category> mDataset;
    private final CheckBoxListener mCheckBoxListener;


    public AdvancedNotificationAdapter(Context context, ArrayList<Category> dataset, CheckBoxListener listener) {
        mContext = context;
        mDataset = dataset;
        mCheckBoxListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_item, parent, false);
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Category category = mDataset.get(position);

        holder.nameLabel.setText(category.realmGet$name());

        holder.circle.setVisibility(View.VISIBLE);
        // The stored color is hex without the leading '#'. Color.parseColor accepts #RRGGBB or
        // #AARRGGBB and throws IllegalArgumentException for anything else.
        holder.circle.setColorFilter(Color.parseColor("#" + category.realmGet$color()));

        // Both listeners are detached before setChecked. Otherwise restoring a recycled row's
        // state would fire the previous binding's listener and report a change for the wrong
        // position.
        holder.feedCheckBox.setOnCheckedChangeListener(null);
        holder.alertsCheckBox.setOnCheckedChangeListener(null);
        holder.feedCheckBox.setChecked(category.feedOn);
        holder.alertsCheckBox.setChecked(category.alertsOn);
        // position is captured at bind time, so the index reported is the adapter position this
        // row had when it was last bound.
        holder.feedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCheckBoxListener.onFeedCheckBoxChange(position, b);
            }
        });
        holder.alertsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mCheckBoxListener.onAlertsCheckBoxChange(position, b);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataset == null ? 0 : mDataset.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.notification_header_item, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The name view is found through itemView rather than through the holder's fields, so the
        // header layout only needs a view with id name.
        TextView nameHolder = (TextView) viewHolder.itemView.findViewById(R.id.name);
        nameHolder.setText(mDataset.get(position).categoryName);
    }
    
    @Override
    public long getHeaderId(int position) {
        // Adjacent rows with the same categoryId share one sticky header. For that reason, rows
        // need to be ordered by category for each category to appear under a single header.
        return mDataset.get(position).categoryId;
    }

    /**
     * Returns the same Category object the row was bound from, so a position reported through
     * CheckBoxListener can be mapped back to its model.
     */
    public Category getItem(int position) {
        return mDataset.get(position);
    }

    /**
     * Both callbacks get the row position and the new checked state. The state restore in
     * onBindViewHolder does not trigger them.
     */
    public interface CheckBoxListener {
        void onFeedCheckBoxChange(int position, boolean isChecked);
        void onAlertsCheckBoxChange(int position, boolean isChecked);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameLabel;
        public CheckBox feedCheckBox;
        public CheckBox alertsCheckBox;
        public ImageView circle;

        public ViewHolder(View itemView) {
            super(itemView);
            nameLabel = (TextView) itemView.findViewById(R.id.name);
            feedCheckBox = (CheckBox) itemView.findViewById(R.id.feed_checkbox);
            alertsCheckBox = (CheckBox) itemView.findViewById(R.id.alerts_checkbox);
            circle = (ImageView) itemView.findViewById(R.id.circle);
        }
    }
}
