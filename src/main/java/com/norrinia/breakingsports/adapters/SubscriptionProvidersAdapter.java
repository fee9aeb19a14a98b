package com.norrinia.breakingsports.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.api.models.Provider;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Subscription providers with logos. A tap reports the row position and the provider.
 */
public class SubscriptionProvidersAdapter extends RecyclerView.Adapter<SubscriptionProvidersAdapter.ViewHolder> {

    // The items to display in your RecyclerView
    private ArrayList<Provider> mDataset;
    private final ProviderClickListener mItemClickListener;
    private Context mContext;

    /**
     * The list is kept by reference. addItems and clearItems change the caller's list.
     */
    public SubscriptionProvidersAdapter(Context context, ArrayList<Provider> myDataset, ProviderClickListener itemClickListener) {
        mDataset = myDataset;
        mContext = context;
        mItemClickListener = itemClickListener;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public ImageView logoImageView;
        public ViewGroup listItemHolder;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            titleTextView = (TextView) itemLayoutView.findViewById(R.id.name);
            logoImageView = (ImageView) itemLayoutView.findViewById(R.id.logo);
            listItemHolder = (ViewGroup) itemLayoutView.findViewById(R.id.list_item);
        }
    }

    private static final String TAG = "SubscriptionProvidersAdapter";

    // Create new views (invoked by the layout manager)
    @Override
    public SubscriptionProvidersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subscription_provider_item, parent, false);
        SubscriptionProvidersAdapter.ViewHolder vh = new SubscriptionProvidersAdapter.ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final Provider provider = mDataset.get(position);
        holder.titleTextView.setText(provider.name);
        // The logo is scaled to fit inside a medium_icon_size square without cropping.
        Picasso.with(mContext).load(provider.logoUrl)
                .resizeDimen(R.dimen.medium_icon_size, R.dimen.medium_icon_size)
                .centerInside()
                .into(holder.logoImageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the provider captured at bind time together with its position.
                mItemClickListener.onProviderClick(position, provider);
            }
        });

    }

    /**
     * Appends to the current list in place.
     */
    public void addItems(ArrayList<Provider> nextDataset) {
        mDataset.addAll(nextDataset);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference. Later addItems and clearItems then change this list.
     */
    public void setItems(ArrayList<Provider> providers) {
        mDataset = providers;
        notifyDataSetChanged();
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Empties the current list in place.
     */
    public void clearItems() {
        mDataset.clear();
        notifyDataSetChanged();
    }

    public interface ProviderClickListener {
        void onProviderClick(int postion, Provider provider);
    }
}
