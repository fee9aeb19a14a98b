/*
 * Lists category groups, each with a name and two check boxes that summarise its child categories:
 * a box is ticked when at least one child has that feed or alert setting on. Ticking a box does
 * not change the data here; the shared CheckBoxListener receives the row position and the new
 * state, and decides what to update. Every header id is 0, so the whole list sits under a single
 * header with fixed content.
 */
package com.norrinia.breakingsports.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.api.models.Category;
import com.norrinia.breakingsports.api.models.CategoryGroupsResponse;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

public class SimpleNotificationAdapter extends RecyclerView.Adapter<SimpleNotificationAdapter.ViewHolder>
        implements StickyRecyclerHeadersAdapter {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameLabel;
        public CheckBox feedCheckBox;
        public CheckBox alertsCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            nameLabel = (TextView) itemView.findViewById(R.id.name);
            feedCheckBox = (CheckBox) itemView.findViewById(R.id.feed_checkbox);
            alertsCheckBox = (CheckBox) itemView.findViewById(R.id.alerts_checkbox);
        }
    }

    private final Context mContext;
    /**
     * The reference is final, but the caller owns the list; getItemCount treats null as empty,
     * while binding and getItem would throw on null.
     */
    private final ArrayList<CategoryGroupsResponse.CategoryGroup> mDataset;
    /**
     * Must not be null, because both check box callbacks call it without a check.
     */
    private final AdvancedNotificationAdapter.CheckBoxListener mCheckBoxListener;

    public SimpleNotificationAdapter(Context context, ArrayList<CategoryGroupsResponse.CategoryGroup> dataset, AdvancedNotificationAdapter.CheckBoxListener checkBoxListener) {
        mContext = context;
        mDataset = dataset;
        mCheckBoxListener = checkBoxListener;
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

        holder.nameLabel.setText(mDataset.get(position).name);


        //Unhook any listeners from the checkboxes
        holder.feedCheckBox.setOnCheckedChangeListener(null);
        holder.alertsCheckBox.setOnCheckedChangeListener(null);

        //Update them in case they were reused MUST do this before attaching a new listener
        holder.feedCheckBox.setChecked(groupHasFeedEnabled(mDataset.get(position).category));
        holder.alertsCheckBox.setChecked(groupHasNotificationEnabled(mDataset.get(position).category));


        //Attach listeners to the checkboxes
        holder.feedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The listener receives only the position captured at bind time and the new state,
                // not the group itself.
                mCheckBoxListener.onFeedCheckBoxChange(position, isChecked);
            }
        });

        holder.alertsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mCheckBoxListener.onAlertsCheckBoxChange(position, isChecked);
            }
        });
    }

    //Returns true if any children of a given group have feeds enabled
    private boolean groupHasFeedEnabled(ArrayList<Category> categories) {
        // Returns on the first child that has its feed on, so an empty category list leaves the
        // box unchecked.
        for (Category child : categories) {
            if (child.feedOn) {
                return true;
            }
        }
        return false;
    }

    //Returns true if any children of a given group have notifications enabled
    private boolean groupHasNotificationEnabled(ArrayList<Category> categories) {
        // Same rule as the feed check, applied to alertsOn.
        for (Category child : categories) {
            if (child.alertsOn) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return mDataset == null ? 0 : mDataset.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.notification_header_item, viewGroup, false);
        // Reuses the row ViewHolder type for the header layout, and onBindHeaderViewHolder leaves
        // the header as inflated.
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    //The header has no data to bind
    }

    @Override
    public long getHeaderId(int position) {
        // Every position returns the same id, so one header covers the whole list.
        return 0;
    }

    /**
     * No bounds check, so a position outside the list throws IndexOutOfBoundsException.
     */
    public CategoryGroupsResponse.CategoryGroup getItem(int position) {
        return mDataset.get(position);
    }

}
