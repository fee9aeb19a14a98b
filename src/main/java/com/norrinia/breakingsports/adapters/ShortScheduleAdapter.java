/*
 * Shows a short schedule in which each row has a date, an opponent name and either the score or
 * the start time, grouped under a PAST GAMES or UPCOMING GAMES sticky header. A game counts as
 * past exactly when its scoreDisplay is non-null, and both getHeaderId and onBindHeaderViewHolder
 * use that test, so header ids and header text always agree. Games in progress, at halftime or
 * delayed are drawn in bold. The adapter keeps the list it is given and changes it in addItems and
 * clearItems.
 */
package com.norrinia.breakingsports.adapters;

import android.content.Context;
import android.graphics.Typeface;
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

import java.util.ArrayList;

public class ShortScheduleAdapter extends RecyclerView.Adapter<ShortScheduleAdapter.ViewHolder>
									  implements StickyRecyclerHeadersAdapter {
	
	private static final String TAG = ShortScheduleAdapter.class.getSimpleName();

	/**
	 * The order decides grouping: past and upcoming games each get one header only if the list
	 * keeps them together, and a mixed list gives a header for each run.
	 */
	private ArrayList<Game> mDataset;
    private Context mContext;
    /**
     * May be null, in which case taps are ignored.
     */
    private ShortScheduleListener mListener;
    
    public interface ShortScheduleListener {
    	public void onGameClick(Game game);
    }

	public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView sectionTextView;

        public HeaderViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            sectionTextView = (TextView) itemLayoutView.findViewById(R.id.section_text);
        }
    }
    
	public static class ViewHolder extends RecyclerView.ViewHolder {
        
		public TextView dateLabel;
        public TextView statusLabel;
        public TextView opponentLabel;
        
        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            dateLabel = (TextView) itemLayoutView.findViewById(R.id.date);
            opponentLabel = (TextView) itemLayoutView.findViewById(R.id.opponent);
            statusLabel = (TextView) itemLayoutView.findViewById(R.id.status);
        }
    }

	public ShortScheduleAdapter(Context context, ArrayList<Game> myDataset, ShortScheduleListener listener) {
        mDataset = myDataset;
        mContext = context;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.small_schedule_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
    	
    	final Game game = mDataset.get(position);
    	
    	// The listener is rebuilt on each bind, so a recycled row reports the game it now shows.
    	holder.itemView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(mListener != null) {
					mListener.onGameClick(game);
				}
			}
		});
    			
    	// Past games show the score text; upcoming games show only the start time taken from
    	// scheduled and formatted in the device locale.
    	if(game.realmGet$scoreDisplay() != null) {
    		holder.statusLabel.setText(game.realmGet$scoreDisplay());
    	} else {
    		String timeString = DateUtils.formatDateTime(mContext, game.realmGet$scheduled(), DateUtils.FORMAT_SHOW_TIME);
    		holder.statusLabel.setText(timeString);
    	}
    	
    	// The status comparison ignores case, so "InProgress" also matches; a null status throws
    	// NullPointerException here.
    	if(game.realmGet$status().equalsIgnoreCase("inprogress") || game.realmGet$status().equalsIgnoreCase("halftime")
    			|| game.realmGet$status().equalsIgnoreCase("delayed")) {
    		holder.statusLabel.setTypeface(null, Typeface.BOLD);
    		holder.opponentLabel.setTypeface(null, Typeface.BOLD);
    		holder.dateLabel.setTypeface(null, Typeface.BOLD);
    	} else {
    		// Resets a recycled row that last showed a live game.
    		holder.statusLabel.setTypeface(null, Typeface.NORMAL);
    		holder.opponentLabel.setTypeface(null, Typeface.NORMAL);
    		holder.dateLabel.setTypeface(null, Typeface.NORMAL);
    	}
    	
    	holder.opponentLabel.setText(game.realmGet$name());
    	
    	// Shows an abbreviated date without a year, for example "Mar 5" in an English locale.
    	String dateString = DateUtils.formatDateTime(mContext, game.realmGet$scheduled(), DateUtils.FORMAT_ABBREV_ALL
				|DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_NO_YEAR);
    	holder.dateLabel.setText(dateString);
    }

	@Override
	public int getItemCount() {
		return mDataset.size();
	}
	
	/**
	 * Appends the RealmList's games to the held list and redraws every row.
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
		
		// Returns 0 for past games and 1 for upcoming ones; the only requirement is that the two
		// groups get different ids.
		if(game.realmGet$scoreDisplay() != null) {
			return 0;
		} else {
			return 1;
		}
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
		
		// The cast holds because onCreateHeaderViewHolder always returns a HeaderViewHolder.
		HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
		Game game = mDataset.get(position);
		
		if(game.realmGet$scoreDisplay() != null) {
			headerViewHolder.sectionTextView.setText("PAST GAMES");
		} else {
			headerViewHolder.sectionTextView.setText("UPCOMING GAMES");
		}
	}
}
