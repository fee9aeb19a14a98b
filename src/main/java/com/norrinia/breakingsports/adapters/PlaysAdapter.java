/*
 * Shows a game's plays as rows with the play's message, its time and a team logo, grouped under
 * sticky section headers by each play's period. The adapter keeps the list it is given and reads
 * it for binding rows, header ids and header text. As a result, addItems and clearItems change the
 * caller's list, while setItems swaps in a different list, and each of them redraws every row.
 * Rows whose header ids match share one header, and onBindHeaderViewHolder fills that header from
 * the period of the play at the given position.
 */
package com.norrinia.breakingsports.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.api.models.GamePlaysResponse;
import com.squareup.picasso.Picasso;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

public class PlaysAdapter extends RecyclerView.Adapter<PlaysAdapter.ViewHolder>
										  implements StickyRecyclerHeadersAdapter {
	
	private static final String TAG = PlaysAdapter.class.getSimpleName();

	/**
	 * Held by reference and changed in place by addItems and clearItems, so the caller sees those
	 * changes.
	 */
	private ArrayList<GamePlaysResponse.Play> mDataset;
    private Context mContext;
    
	public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public TextView timeLabel;
        public ImageView logoImageView;
        public ViewGroup listItemHolder;
        
        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            titleTextView = (TextView) itemLayoutView.findViewById(R.id.name);
            logoImageView = (ImageView) itemLayoutView.findViewById(R.id.logo);
            timeLabel = (TextView) itemLayoutView.findViewById(R.id.time);
            listItemHolder = (ViewGroup) itemLayoutView.findViewById(R.id.list_item);
        }
    }

	public PlaysAdapter(Context context, ArrayList<GamePlaysResponse.Play> myDataset) {
        mDataset = myDataset;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.play_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }
    
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
    	
    	GamePlaysResponse.Play play = mDataset.get(position);
    	
    	holder.titleTextView.setText(play.message);
    	// Scoring plays are shown in bold, and the else branch resets a recycled row that last
    	// showed a scoring play.
    	if(play.score) {
    		holder.titleTextView.setTypeface(null, Typeface.BOLD);
    	} else {
    		holder.titleTextView.setTypeface(null, Typeface.NORMAL);
    	}
    	
    	holder.timeLabel.setText(play.time);
    	
		// team must be a numeric string, or parseInt throws NumberFormatException during the bind;
		// the logo is scaled to the medium icon size on both sides without cropping.
		Picasso.with(mContext)
			.load(BreakingSportsApplication.getTeamLogoUrl(Integer.parseInt(play.team)))
			 .resizeDimen(R.dimen.medium_icon_size, R.dimen.medium_icon_size)
			 .centerInside()
			 .into(holder.logoImageView);
    }
    
    /**
     * Appends to the held list, then rebinds every row instead of only the new ones.
     */
    public void addItems(ArrayList<GamePlaysResponse.Play> nextDataset) {
    	mDataset.addAll(nextDataset);
    	notifyDataSetChanged();
    }
    
    /**
     * Replaces the reference, so later addItems and clearItems act on this list and not on the one
     * given to the constructor.
     */
    public void setItems(ArrayList<GamePlaysResponse.Play> plays) {
    	mDataset = plays;
    	notifyDataSetChanged();
    }

	@Override
	public int getItemCount() {
		return mDataset.size();
	}
	
	public void clearItems() {
		mDataset.clear();
		notifyDataSetChanged();
	}
	
	@Override
	public long getHeaderId(int position) {
		
		// the only important thing is to return a different value given a different section
		String section = mDataset.get(position).period;
		
		// Turns the period's string hash into a non-negative id, for example -5 becomes 5, so
		// neighbouring plays from the same period get equal ids and share a header.
		int sectionHash = section.hashCode();
		if(sectionHash > 0) {
			
			return sectionHash;
		} else {
			
			sectionHash *= -1;
			return sectionHash;
		}
	}

	/**
	 * Reuses the row ViewHolder for the section layout; onBindHeaderViewHolder reads only its
	 * itemView.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		
		View v = LayoutInflater.from(parent.getContext())
				   .inflate(R.layout.section, parent, false);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		
    	// The label is looked up on each bind, and the period is upper-cased, so "2nd half" shows
    	// as "2ND HALF".
    	TextView view = (TextView) viewHolder.itemView.findViewById(R.id.section_text);
        view.setText(mDataset.get(position).period.toUpperCase());
	}
}
