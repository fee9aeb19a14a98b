package com.norrinia.breakingsports.adapters;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.api.models.SubscriptionProviderTeamsResponse;

import java.util.ArrayList;

/**
 * Provider teams, each with a checkbox. Checked state lives in mSelectedPositions, keyed by
 * adapter position, not in the items.
 */
public class SubscriptionProviderTeamsAdapter extends RecyclerView.Adapter<SubscriptionProviderTeamsAdapter.ViewHolder> {

    // The items to display in your RecyclerView
    private ArrayList<SubscriptionProviderTeamsResponse> mDataset;
    private final ItemClickListener mItemClickListener;

    /**
     * The list is kept by reference. addItems and clearItems change the caller's list.
     */
    public SubscriptionProviderTeamsAdapter(ArrayList<SubscriptionProviderTeamsResponse> myDataset, ItemClickListener itemClickListener) {
        mDataset = myDataset;
        mItemClickListener = itemClickListener;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public ViewGroup listItemHolder;
        public CheckBox checkBox;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            titleTextView = (TextView) itemLayoutView.findViewById(R.id.name);
            listItemHolder = (ViewGroup) itemLayoutView.findViewById(R.id.list_item);
            checkBox = (CheckBox) itemLayoutView.findViewById(R.id.checkbox);
        }
    }

    private static final String TAG = "SubscriptionProviderTeamsAdapter";
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();

    // Create new views (invoked by the layout manager)
    @Override
    public SubscriptionProviderTeamsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subscription_provider_team_item, parent, false);
        SubscriptionProviderTeamsAdapter.ViewHolder vh = new SubscriptionProviderTeamsAdapter.ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final SubscriptionProviderTeamsResponse providerTeam = mDataset.get(position);
        holder.titleTextView.setText(providerTeam.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemClick(position);
            }
        });

        // Detach the listener before restoring state. Otherwise setChecked on a recycled row fires
        // the old listener and writes into the previous row's position.
        holder.checkBox.setOnCheckedChangeListener(null);
        // A position never toggled reads as unchecked.
        holder.checkBox.setChecked(isItemChecked(position));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setItemChecked(position, b);
            }
        });

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Only the items are cleared; checked positions stay in mSelectedPositions.
     */
    public void clearItems() {
        mDataset.clear();
        notifyDataSetChanged();
    }

    /**
     * Unchecking stores false rather than removing the key. The map can therefore hold unchecked
     * positions, so callers must test the value, not only the key.
     */
    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    public boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    /**
     * Returns the adapter's own array, not a copy. Changes made through it alter the checkbox
     * state shown on the next bind.
     */
    public SparseBooleanArray getSelectedPositions() {
        return mSelectedPositions;
    }

    public interface ItemClickListener {
        void onItemClick(int postion);
    }

    /**
     * Appends to the current list in place.
     */
    public void addItems(ArrayList<SubscriptionProviderTeamsResponse> nextDataset) {
        mDataset.addAll(nextDataset);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference. Later addItems and clearItems then change this list.
     */
    public void setItems(ArrayList<SubscriptionProviderTeamsResponse> items) {
        mDataset = items;
        notifyDataSetChanged();
    }
}
