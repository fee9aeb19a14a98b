/*
 * Fetches a league's group standings and draws them as one table per group inside the scroll view.
 * newInstance stores only the sub-tab's id and type plus the league id. onCreate opens a Realm and
 * looks the sub-tab up again by those two keys. onResume calls refresh, which fills the sub-tab's
 * URL template, splits it into a path and query parameters, and asks the flexible UI service for
 * the data. On success the scroll view is emptied and setupTable builds the rows, each cell coming
 * from createTextView; onDestroy closes the Realm.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.activities.EntityDetailsActivity;
import com.norrinia.breakingsports.api.models.Attribute;
import com.norrinia.breakingsports.api.models.Entity;
import com.norrinia.breakingsports.api.models.SubTab;
import com.norrinia.breakingsports.api.models.TeamGroupStandingsResponse;
import com.norrinia.breakingsports.util.GeneralHelpers;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TeamGroupStandingsFragment extends BSScrollFragment
{
	/**
	 * Sub-tab whose URL template drives the request; null when there were no arguments or no
	 * stored sub-tab matched, and then refresh does nothing.
	 */
	private SubTab                                     mTab;
	/**
	 * Last successful response, kept only so refresh can tell a first load from a reload.
	 */
	private ArrayList<TeamGroupStandingsResponse>      mTeamGroupStandingsResponse;
	private int                                        mLeagueId;
	/**
	 * Opened in onCreate and closed in onDestroy; mTab is read through it, so it must stay open
	 * while the fragment runs.
	 */
	private Realm                                      mRealm;
	
	/**
	 * Only the sub-tab's id and type go into the arguments, and onCreate queries the Realm again
	 * with them, so the sub-tab itself never has to fit in a Bundle.
	 */
	public static TeamGroupStandingsFragment newInstance(SubTab tab, int leagueId)
	{
		TeamGroupStandingsFragment fragment = new TeamGroupStandingsFragment();
		Bundle args = new Bundle();
		
		args.putString("tab", tab.realmGet$id());
		args.putString("type", tab.realmGet$type());

		args.putInt("leagueId", leagueId);
		
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();

		if(args != null)
		{
			// The Realm stays open while the fragment uses the sub-tab.
			mRealm = Realm.getDefaultInstance();
			// findFirst yields null when no sub-tab has both the id and the type.
			mTab = mRealm.where(SubTab.class).equalTo("id", args.getString("tab")).equalTo("type", args.getString("type")).findFirst();
			
			mLeagueId = args.getInt("leagueId");
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		refresh();
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if(mRealm != null)
		{
			mRealm.close();
		}
	}
	
	@Override
	public void refresh()
	{
		if(mTab == null)
		{
			return;
		}
		
		hideEmptyView();

		// The loading placeholder shows only when no data has arrived yet; on a reload the old
		// tables stay visible until the response replaces them.
		if(mTeamGroupStandingsResponse == null || mTeamGroupStandingsResponse.isEmpty())
		{
			showLoadingView("Loading...");
		}

		String url = mTab.realmGet$url();		
		// The placeholder is swapped for the real id, so a template such as
		// "standings/{leagueId}?season=1" with league 12 becomes "standings/12?season=1" before it
		// is parsed.
		url = url.replace("{leagueId}", String.valueOf(mLeagueId));
		Uri url_uri = Uri.parse(url);
		Map<String, String> queryParams = GeneralHelpers.extractParams(url_uri);
		String path = GeneralHelpers.extractPathWithoutSlash(url_uri);

		BreakingSportsApplication.instance().getFlexibleUIService().loadTeamGroupStandings(path, queryParams, new Callback<ArrayList<TeamGroupStandingsResponse>>()
		{
			@Override
			public void success(final ArrayList<TeamGroupStandingsResponse> teamGroupStandings, Response response)
			{
				setRefreshing(false);
				hideLoadingView();
				
				TeamGroupStandingsFragment.this.mTeamGroupStandingsResponse = teamGroupStandings;
				// Scrolling to the top and removing all views must come before setupTable, which
				// appends a new wrapper; without the removal each refresh would stack another full
				// set of tables under the old ones.
				TeamGroupStandingsFragment.this.getScrollView().smoothScrollTo(0,0);
				TeamGroupStandingsFragment.this.getScrollView().removeAllViews();
				
				if(teamGroupStandings.isEmpty())
				{
					showEmptyView("No Standings", "No standings are available for this league.", "Refresh");
				}
				else
				{
					setupTable(teamGroupStandings);
				}
			}

			@Override
			public void failure(RetrofitError error)
			{
				error.printStackTrace();
				setRefreshing(false);
				hideLoadingView();
				showNetworkError(error.getLocalizedMessage());
			}

		});
	}
	
	/**
	 * Sorts the groups by listorder, then builds one TableLayout per group, each with a header
	 * row, one clickable row per team and separators between the team rows, all inside a single
	 * vertical wrapper.
	 */
	public void setupTable(ArrayList<TeamGroupStandingsResponse> teamGroupStandings)
	{
		Context context = getScrollView().getContext();
		LinearLayout wrapper = new LinearLayout(context);
		wrapper.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		wrapper.setOrientation(LinearLayout.VERTICAL);
		getScrollView().addView(wrapper);

		Resources r = context.getResources();
		// getDimension gives pixels as a float and the cast truncates, so every size below is a
		// whole pixel count.
		int horizontalMarginSizeInPixels = (int) r.getDimension(R.dimen.activity_horizontal_margin);
		int cellMarginSizeInPixels = (int) r.getDimension(R.dimen.cell_margin);
		int rowHeightInPixels = (int) r.getDimension(R.dimen.dense_row_height);
		int rowTitleHeightInPixels = (int) r.getDimension(R.dimen.section_header_row_height);

		LinearLayout.LayoutParams tableLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Each table gets half the horizontal margin above and below, so two neighbouring tables
		// sit a full margin apart; with a 16px margin that is 8px each side and 16px between
		// tables.
		tableLayoutParams.setMargins(0, horizontalMarginSizeInPixels / 2, 0, horizontalMarginSizeInPixels / 2);

		TableLayout.LayoutParams rowLayoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		TableRow.LayoutParams dataTextViewLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, rowHeightInPixels);
		TableRow.LayoutParams titleTextViewLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, rowTitleHeightInPixels);

		// Resolves the theme's selectableItemBackground to a resource id for the rows' touch
		// feedback; the TypedArray is recycled only after the loop, once every row has used the
		// id.
		final int[] attrs = new int[] { R.attr.selectableItemBackground };
		final TypedArray typedArray = context.obtainStyledAttributes(attrs);
		final int selectableItemBackgroundResource = typedArray.getResourceId(0, 0);

		// Order the list.
		Collections.sort(teamGroupStandings, new Comparator<TeamGroupStandingsResponse>()
		{
			@Override
			public int compare(TeamGroupStandingsResponse lhs, TeamGroupStandingsResponse rhs)
			{
				// Groups end up in ascending listorder, so 1 comes before 3.
				return lhs.listorder - rhs.listorder;
			}
		});
		
		for(final TeamGroupStandingsResponse groupStanding: teamGroupStandings)
		{
			TableLayout tableLayout = new TableLayout(context);
			tableLayout.setLayoutParams(tableLayoutParams);
			// Column 1 holds the logo and team name, with column 0 the rank; it stretches into
			// spare width and shrinks first, so long names are cut off instead of pushing the stat
			// columns off screen.
			tableLayout.setColumnStretchable(1, true);
			tableLayout.setColumnShrinkable(1, true);
			boolean is_first = true;
			
			// The header is built from the first standing's attributes, so the stat columns line
			// up only when every standing lists its attributes in the same order.
			for(final TeamGroupStandingsResponse.TeamStanding standing: groupStanding.teamStanding)
			{
				// Make the header row.
				if(is_first)
				{
					TableRow headerRowLayout = new TableRow(context);
					headerRowLayout.setLayoutParams(rowLayoutParams);
					headerRowLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.section_header_background));
					
					// An empty title cell sits above the rank column so the group name lands above
					// the team column.
					TextView textView = createTextView(context, "", true);
					textView.setLayoutParams(titleTextViewLayoutParams);
					textView.setPadding(horizontalMarginSizeInPixels, 0, cellMarginSizeInPixels, 0);
					headerRowLayout.addView(textView);
					
					textView = createTextView(context, groupStanding.name.toUpperCase(), true);
					textView.setLayoutParams(titleTextViewLayoutParams);
					textView.setPadding(cellMarginSizeInPixels, 0, cellMarginSizeInPixels, 0);
					headerRowLayout.addView(textView);
										
					for(Attribute attribute: standing.attribute)
					{
						textView = createTextView(context, attribute.realmGet$name(), true);
						textView.setLayoutParams(titleTextViewLayoutParams);
						textView.setPadding(cellMarginSizeInPixels, 0, cellMarginSizeInPixels, 0);
						textView.setGravity(Gravity.CENTER);
						// The last column's right padding is a full horizontal margin so the table
						// edge matches the screen margin; its left padding drops to a quarter of
						// it, so 16px gives 4px left and 16px right.
						if(standing.attribute.indexOf(attribute) == standing.attribute.size()-1)
						{
							textView.setPadding(horizontalMarginSizeInPixels/4, 0, horizontalMarginSizeInPixels, 0);
						}
						headerRowLayout.addView(textView);
					}

					tableLayout.addView(headerRowLayout);
					is_first = false;
				}

				// Make this row.
				TableRow rowLayout = new TableRow(context);
				rowLayout.setClickable(true);
				// The themed selectable background gives each tappable row its pressed feedback.
				rowLayout.setBackgroundResource(selectableItemBackgroundResource);
				rowLayout.setLayoutParams(rowLayoutParams);
				rowLayout.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						final Intent intent = new Intent(getActivity(), EntityDetailsActivity.class);
						// The tapped row opens the team's detail screen, using the standing
						// captured for that row.
						intent.putExtra("entityId", standing.team.realmGet$id());
						intent.putExtra("entityType", Entity.ENTITY_TYPE_TEAM);
						getActivity().startActivity(intent);
					}
				});
				
				TextView textView = createTextView(context, "" + standing.rank, false);
				textView.setLayoutParams(dataTextViewLayoutParams);
				textView.setPadding(horizontalMarginSizeInPixels, 0, cellMarginSizeInPixels, 0);
				// Rank numbers are right-aligned so ranks of different lengths line up by their
				// last digit.
				textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				rowLayout.addView(textView);

				// A table cell holds one view, so the logo and the team name are wrapped in a
				// horizontal layout that acts as the single cell for column 1.
				LinearLayout flayout = new LinearLayout(context);
				flayout.setOrientation(LinearLayout.HORIZONTAL);
				flayout.setGravity(Gravity.CENTER_VERTICAL);
							
				final int iconSize = (int) r.getDimension(R.dimen.small_icon_size);
				final ImageView imageView = new ImageView(context);				
				LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
				imageViewLayoutParams.setMargins(cellMarginSizeInPixels, cellMarginSizeInPixels, cellMarginSizeInPixels, cellMarginSizeInPixels);
				imageView.setLayoutParams(imageViewLayoutParams);
				String imageUrl = BreakingSportsApplication.getTeamLogoUrl(standing.team.realmGet$id());
				 
				// Picasso loads the logo in the background, scales it to the small icon dimension
				// and keeps its proportions with centerInside.
				Picasso.with(context)
					.load(imageUrl)
					.resizeDimen(R.dimen.small_icon_size, R.dimen.small_icon_size)
					.centerInside()
					.into(imageView);
				flayout.addView(imageView);
				
				textView = createTextView(context, standing.team.realmGet$name(), false);
				textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, rowHeightInPixels));
				textView.setPadding(cellMarginSizeInPixels, 0, cellMarginSizeInPixels, 0);
				flayout.addView(textView);
				
				rowLayout.addView(flayout);
								
				for(Attribute attribute: standing.attribute)
				{
					textView = createTextView(context, attribute.realmGet$value(), false);
					textView.setLayoutParams(dataTextViewLayoutParams);
					textView.setPadding(cellMarginSizeInPixels, 0, cellMarginSizeInPixels, 0);
					textView.setGravity(Gravity.CENTER);
					if(standing.attribute.indexOf(attribute) == standing.attribute.size()-1)
					{
						textView.setPadding(cellMarginSizeInPixels, 0, horizontalMarginSizeInPixels, 0);
					}
					rowLayout.addView(textView);
				}

				tableLayout.addView(rowLayout);
				
				// A separator follows every team row except the last, so a group of 3 teams gets 2
				// separators.
				if(groupStanding.teamStanding.indexOf(standing) != groupStanding.teamStanding.size() - 1)
				{
					// Add a separator row.
					View separatorView = new View(context);
					// The separator is added straight to the TableLayout, not to a row, so it
					// spans the whole table width.
					TableRow.LayoutParams lp = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)r.getDimension(R.dimen.separator_height));
					separatorView.setLayoutParams(lp);
					separatorView.setBackgroundColor(ContextCompat.getColor(context, R.color.separator_color));
					tableLayout.addView(separatorView);
				}
			}
			
			wrapper.addView(tableLayout);
		}
		
		typedArray.recycle();
		getScrollView().requestLayout();
	}
	
	/**
	 * Builds a single-line cell that is cut off with an ellipsis; titles are bold, uppercased and
	 * use the header size and colour, while data cells use the table font size and the normal text
	 * colour.
	 */
	private TextView createTextView(Context context, String text, boolean title)
	{
		Resources r = context.getResources();

		TextView textView = new TextView(context);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setMaxLines(1);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		if(title)
		{
			textView.setTypeface(null, Typeface.BOLD);
			// The size is given in pixels, so the dimension resource is applied exactly as
			// resolved.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.section_header_font_size));
			textView.setTextColor(ContextCompat.getColor(context, R.color.section_header_text_color));
			textView.setText(text.toUpperCase());
		}
		else
		{
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.table_font_size));
			textView.setTextColor(ContextCompat.getColor(context, R.color.normal_text_color));
			textView.setText(text);
		}
		return textView;
	}
}
