/*
 * Builds a standings table in which each row is a holder filled at bind time with one TextView per
 * column: a name column of weight 2 and one column of weight 1 per stat. Row 0 is a header showing
 * the stat names of the player stored there, and every other row shows its player's first name and
 * stat values. The constructor copies the given list and puts its first player in front, so
 * positions 0 and 1 hold the same player and the row count is one more than the number of players
 * passed in. Clicks on any row, the header included, go to the listener with that row's player.
 */
package com.norrinia.breakingsports.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.api.models.Player;
import com.norrinia.breakingsports.api.models.Stats;

import java.util.ArrayList;

public class RaceStatusAdapter extends RecyclerView.Adapter<RaceStatusAdapter.ViewHolder> {
	
	private static final String TAG = RaceStatusAdapter.class.getSimpleName();

	private ArrayList<Player> mDataset;
	/**
	 * May be null, in which case clicks are ignored.
	 */
	private RaceStatusListener mListener;
    private Context mContext;
    
    public interface RaceStatusListener {
    	public void onDriverClick(Player player);
    }
    
	public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup attributesHolder;
        
        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            
            attributesHolder = (ViewGroup) itemLayoutView.findViewById(R.id.attributes_holder);
        }
    }

	/**
	 * An empty myDataset makes dataset.get(0) throw IndexOutOfBoundsException.
	 */
	public RaceStatusAdapter(Context context, ArrayList<Player> myDataset, RaceStatusListener listener) {
		// the first row is a title row, so the first player is duplicated to fill it
		ArrayList<Player> dataset = new ArrayList<>(myDataset);
		dataset.add(0, dataset.get(0));
        mContext = context;
		mDataset = dataset;
		mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.player_standing_item, parent, false);
        return new ViewHolder(v);
    }
    
	@Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
    	
    	final Player player = mDataset.get(position);
    	// Columns are rebuilt on every bind because a recycled holder still holds the previous
    	// row's columns, and their count can differ.
    	holder.attributesHolder.removeAllViews();
    	
    	if(position == 0) {
    		// The title row's name cell is empty but keeps weight 2, so the stat headings sit over
    		// the value columns.
    		addTextView("", holder.attributesHolder, 2, true);
    	} else {
    		addTextView(String.format("%s",  player.realmGet$firstName()), holder.attributesHolder, 2, false);
    	}
    	
    	// The title row takes names and the other rows take values from each player's own stats
    	// list, so the columns line up only while every player lists stats in the same order.
    	for(Stats stat : player.realmGet$stats().realmGet$stats()) {
    		
    		if(position == 0) {
    			addTextView(stat.realmGet$stat(), holder.attributesHolder, 1, true);
    		} else {
    			addTextView(stat.realmGet$value(), holder.attributesHolder, 1, false);
    		}
    	}
    	
    	// The listener is replaced on each bind, so a recycled row reports the player it now
    	// shows.
    	holder.attributesHolder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(mListener != null) {
					mListener.onDriverClick(player);
				}
			}
		});
    }
    
    /**
     * Width 0 with a weight lets the LinearLayout split the row; with three stats the weights add
     * up to 5, so the name gets 2/5 and each stat 1/5. The holder must be a LinearLayout for these
     * params to apply.
     */
    private void addTextView(String text, ViewGroup attributesHolder, float weight, boolean isTitle) {
    	
		TextView textView = new TextView(attributesHolder.getContext());
		textView.setText(text);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		textView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight);
		textView.setLayoutParams(layoutParams); 
		
		if(isTitle) {
			textView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		}
		
		attributesHolder.addView(textView);
    }

	@Override
	public int getItemCount() {
		
		return mDataset.size();
	}
	
	public void addItems(ArrayList<Player> nextDataset) {
		
		// After clearItems the first new player fills the title row again
		if(mDataset.isEmpty() && !nextDataset.isEmpty()) {
			mDataset.add(nextDataset.get(0));
		}
		// If the title row already exists, new players are just appended after the current ones.
		mDataset.addAll(nextDataset);
		notifyDataSetChanged();
	}
	
	public void clearItems() {
		
		// This also drops the title row; addItems puts it back, duplicating the first player it
		// is given.
		mDataset.clear();
		notifyDataSetChanged();
	}
}
