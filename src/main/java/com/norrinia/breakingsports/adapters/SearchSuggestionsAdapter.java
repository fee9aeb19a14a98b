/*
 * Lists search hits, each with a title and an image chosen by entity type: team logos are drawn
 * unchanged, while player and coach photos get a placeholder and are cropped into circles. Each
 * bind first clears the recycled row's text, image and click listener, then fills them again. A
 * hit of an unknown type keeps an empty image and gets no click listener. updateDataset can
 * replace the list reference, and addItems and clearItems change whichever list is current, which
 * the caller may still hold. Taps reach the listener with the hit shown in that row.
 */
package com.norrinia.breakingsports.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.api.models.Entity;
import com.norrinia.breakingsports.api.models.SearchSuggestionsResponse.Hit;
import com.norrinia.breakingsports.util.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SearchSuggestionsAdapter extends RecyclerView.Adapter<SearchSuggestionsAdapter.ViewHolder> {
	
	private static final String TAG = "SearchSuggestionsAdapter";

	private ArrayList<Hit> mDataset;
	/**
	 * May be null, in which case taps do nothing.
	 */
	private SearchSuggestionsListener mListener;
	private Context mContext;
    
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

	public SearchSuggestionsAdapter(Context context, ArrayList<Hit> myDataset, SearchSuggestionsListener listener) {
        mContext = context;
        mDataset = myDataset;
        mListener = listener;
    }

    /**
     * Swaps the reference without copying; later addItems and clearItems change this list.
     */
    public void updateDataset(ArrayList<Hit> myDataset) {
    	
    	mDataset = myDataset;
    	notifyDataSetChanged();
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.suggestion_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }
    
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
    	
    	final Hit hit = mDataset.get(position);

    	// Resetting first stops a recycled row from showing the previous hit's title, image or
    	// click target, which matters most when an unknown type returns early.
    	holder.titleTextView.setText("");
    	holder.logoImageView.setImageResource(android.R.color.transparent);
    	holder.logoImageView.setVisibility(View.VISIBLE);
    	holder.listItemHolder.setOnClickListener(null);

    	int entityId = hit._source.id;
    	// type must be a numeric string, or parseInt throws NumberFormatException before the title
    	// is set.
    	int entityType = Integer.parseInt(hit._source.type);
    	
    	holder.titleTextView.setText(hit._source.title);
    	
    	switch(entityType) {
    		
    		// Team logos keep their aspect ratio through centerInside and have no placeholder,
    		// while people are cropped to fill the square and then made round.
    		case Entity.ENTITY_TYPE_TEAM:
    			Picasso.with(mContext)
    			   .load(BreakingSportsApplication.instance().getTeamLogoUrl(entityId))
    			   .resizeDimen(R.dimen.small_icon_size, R.dimen.small_icon_size)
    			   .centerInside()
    			   .into(holder.logoImageView);
    			
    			break;
    			
    		case Entity.ENTITY_TYPE_PLAYER:
    			Picasso.with(mContext)
				   .load(BreakingSportsApplication.instance().getPlayerImageUrl(entityId))
				   .placeholder(R.drawable.default_player)
				   .resizeDimen(R.dimen.small_icon_size, R.dimen.small_icon_size)
				   .centerCrop()
				   .transform(new CircleTransform())
				   .into(holder.logoImageView);
    			
    			break;
    			
    		case Entity.ENTITY_TYPE_COACH:
    			Picasso.with(mContext)
				   .load(BreakingSportsApplication.instance().getCoachImageUrl(entityId))
				   .placeholder(R.drawable.default_player)
				   .resizeDimen(R.dimen.small_icon_size, R.dimen.small_icon_size)
				   .centerCrop()
				   .transform(new CircleTransform())
				   .into(holder.logoImageView);
    			
    			break;
    		
    		default:
    			// a load started for the row's earlier hit must not fill it later
    			Picasso.with(mContext).cancelRequest(holder.logoImageView);
    			// Returning here skips the click listener, so a row of unknown type shows its
    			// title but cannot be tapped.
    			return;
    	}
    	
    	// The listener captures the hit from this bind, so each rebind of a recycled row replaces
    	// the target.
    	holder.listItemHolder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(mListener != null) {
					mListener.onHitClick(hit);
				}
			}
		});
    }
    
	@Override
	public int getItemCount() {
		return mDataset.size();
	}
	
	public void addItems(ArrayList<Hit> nextDataset) {
		
		// A null list is ignored, but an empty list still redraws every row.
		if(nextDataset == null) return;
		
		mDataset.addAll(nextDataset);
		notifyDataSetChanged();
	}
	
	public void clearItems() {
		
		mDataset.clear();
		notifyDataSetChanged();
	}
	
	public interface SearchSuggestionsListener {
		
		public void onHitClick(Hit hit);
	}
}
