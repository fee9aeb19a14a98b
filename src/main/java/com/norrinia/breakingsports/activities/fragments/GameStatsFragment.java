/*
 * Shows one game's per-player stats, with a segmented control to switch between the away team and
 * the home team. onStart calls refresh, which broadcasts UPDATE_SCORES and calls loadGameStats. On
 * success, loadGameStats rebuilds the two radio buttons, and their listener calls displayStats for
 * the chosen team and records mCheckedIndex. It then checks the button at mCheckedIndex, so the
 * chosen side survives reloads. displayStats builds one horizontally scrollable table per label: a
 * header row taken from the first player's stat names, then a clickable row per player that opens
 * that player's details. createTextView styles each cell, and generateViewId gives the radio
 * buttons their runtime ids.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.activities.EntityDetailsActivity;
import com.norrinia.breakingsports.api.models.Entity;
import com.norrinia.breakingsports.api.models.GameStatsResponse;
import com.norrinia.breakingsports.api.models.GameTab;
import com.norrinia.breakingsports.api.models.Player;
import com.norrinia.breakingsports.api.models.Stats;
import com.norrinia.breakingsports.util.GeneralHelpers;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.realm.Realm;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GameStatsFragment extends BSScrollFragment {
    private static final String TAG = "GameStatsFragment";
    private SegmentedGroup mSegmentedGroup;
    private FrameLayout mSubHeaderView;
    private LinearLayout mContentView;
    private int mGameId;
    /**
     * 0 selects the away button and 1 selects the home button. It starts at 0, so the away team
     * shows first, and it keeps its value across reloads of the same fragment.
     */
    private int mCheckedIndex;
    private GameTab mTab;

    public static GameStatsFragment newInstance(int gameId, GameTab tab) {
        GameStatsFragment fragment = new GameStatsFragment();
        Bundle args = new Bundle();
        args.putInt("gameId", gameId);
        args.putString("tab", tab.id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mGameId = args.getInt("gameId");
            // The tab is found again in Realm by the id stored in newInstance.
            mTab = Realm.getDefaultInstance().where(GameTab.class).equalTo("id", args.getString("tab")).findFirst();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSegmentedGroup = (SegmentedGroup) view.findViewById(R.id.segmented_group);
        mSubHeaderView = (FrameLayout) view.findViewById(R.id.subheader);
        mContentView = (LinearLayout) view.findViewById(R.id.content);
    }

    @Override
    public void refresh() {
        Intent intent = new Intent("com.norrinia.breakingsports.UPDATE_SCORES");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        
        loadGameStats(mTab.url.replace("{gameId}", String.valueOf(mGameId)));
    }

    private void displayStats(GameStatsResponse.Team team) {
        Context context = getContext();
        if (context != null) {
            // The view scrolls back to the top and the old tables are removed, so switching teams
            // replaces the tables instead of appending to them.
            getScrollView().smoothScrollTo(0, 0);
            mContentView.removeAllViews();
            hideEmptyView();
            // The empty view shows only when there are no labels and the server sent a message;
            // with no labels the loop below adds nothing.
            if (team.labels.isEmpty()&& team.message!=null )
                showEmptyView("",team.message,"Refresh");

            Resources r = context.getResources();
            int tableMargin = (int) r.getDimension(R.dimen.activity_horizontal_margin);
            int cellMargin = (int) r.getDimension(R.dimen.cell_margin);
            int rowHeight = (int) r.getDimension(R.dimen.dense_row_height);
            int headerRowHeight = (int) r.getDimension(R.dimen.section_header_row_height);
            int textMinWidth = (int) r.getDimension(R.dimen.text_min_width);

            LinearLayout.LayoutParams tableParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each table gets half a margin above and below, so two adjacent tables end up one
            // full margin apart.
            tableParams.setMargins(0, tableMargin/2, 0, tableMargin/2);

            TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);

            TableRow.LayoutParams textParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, rowHeight);
            TableRow.LayoutParams titleTextParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, headerRowHeight);

            final int[] attrs = new int[] {
                    R.attr.selectableItemBackground
            };
            // Resolves the theme's selectableItemBackground to a resource id for the player rows'
            // touch feedback, with 0 as the fallback. The TypedArray is recycled after all the
            // tables are built.
            TypedArray typedArray = context.obtainStyledAttributes(attrs);
            int selectableBackgroundResource = typedArray.getResourceId(0, 0);

            // The sort reorders the response's own lists in ascending order. For example,
            // labelorder values 3 and 1 give 3 - 1 = 2, so the label with order 1 comes first.
            Collections.sort(team.labels, new Comparator<GameStatsResponse.Label>() {
                @Override
                public int compare(GameStatsResponse.Label l1, GameStatsResponse.Label l2) {
                    return l1.labelorder - l2.labelorder;
                }
            });

            for (GameStatsResponse.Label label : team.labels) {
                HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
                horizontalScrollView.setFillViewport(true);
                TableLayout tableLayout = new TableLayout(context);
                tableLayout.setLayoutParams(tableParams);
                // Column 0 holds the name and header label, and it stretches so the table fills at
                // least the viewport width.
                tableLayout.setColumnStretchable(0, true);
                boolean firstRow = true;

                Collections.sort(label.roster, new Comparator<Player>() {
                    @Override
                    public int compare(Player p1, Player p2) {
                        return p1.playerOrder - p2.playerOrder;
                    }
                });

                for (final Player player : label.roster) {
                    // Each player's stats are sorted by statOrder, so their columns follow the
                    // same order as the header.
                    Collections.sort(player.stats.stats, new Comparator<Stats>() {
                        @Override
                        public int compare(Stats p1, Stats p2) {
                            return p1.statOrder - p2.statOrder;
                        }
                    });

                    // The header row is built once per label, from the first player in the sorted
                    // roster, so every player's values line up with the header by position only.
                    if (firstRow) {
                        TableRow row = new TableRow(context);
                        row.setLayoutParams(rowParams);
                        row.setBackgroundColor(ContextCompat.getColor(context, R.color.section_header_background));

                        TextView textView = createTextView(context, label.labelname.toUpperCase(), true);
                        textView.setLayoutParams(titleTextParams);
                        textView.setPadding(tableMargin, 0, cellMargin, 0);
                        row.addView(textView);

                        for (Stats stat : player.stats.stats) {
                            textView = createTextView(context, stat.stat.toUpperCase(), true);
                            textView.setLayoutParams(titleTextParams);
                            textView.setPadding(cellMargin, 0, cellMargin, 0);
                            textView.setGravity(Gravity.CENTER);
                            textView.setMinimumWidth(textMinWidth);

                            // indexOf returns the first equal element. The last column gets a
                            // right padding of tableMargin, which mirrors the left padding of the
                            // first column.
                            if (player.stats.stats.indexOf(stat) == player.stats.stats.size() - 1)
                                textView.setPadding(cellMargin, 0, tableMargin, 0);

                            row.addView(textView);
                        }

                        tableLayout.addView(row);
                        firstRow = false;
                    }

                    TableRow row = new TableRow(context);
                    // Each player row is clickable. A tap opens EntityDetailsActivity with the
                    // player's id and the player entity type.
                    row.setClickable(true);
                    row.setBackgroundResource(selectableBackgroundResource);
                    row.setLayoutParams(rowParams);
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), EntityDetailsActivity.class);
                            intent.putExtra("entityId", player.id);
                            intent.putExtra("entityType", Entity.ENTITY_TYPE_PLAYER);
                            getActivity().startActivity(intent);
                        }
                    });

                    TextView textView = createTextView(context, player.firstName, false);
                    textView.setLayoutParams(textParams);
                    textView.setPadding(tableMargin, 0, cellMargin, 0);
                    row.addView(textView);

                    for (Stats stat : player.stats.stats) {
                        textView = createTextView(context, stat.value, false);
                        textView.setLayoutParams(textParams);
                        textView.setPadding(cellMargin, 0, cellMargin, 0);
                        textView.setGravity(Gravity.CENTER);

                        if (player.stats.stats.indexOf(stat) == player.stats.stats.size() - 1)
                            textView.setPadding(cellMargin, 0, tableMargin, 0);

                        row.addView(textView);
                    }
                    tableLayout.addView(row);

                    // A separator goes after every player except the last one in the roster.
                    if (label.roster.indexOf(player) != label.roster.size() - 1) {
                        View separator = new View(context);
                        separator.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) r.getDimension(R.dimen.separator_height)));
                        separator.setBackgroundColor(ContextCompat.getColor(context, R.color.separator_color));
                        tableLayout.addView(separator);
                    }
                }
                horizontalScrollView.addView(tableLayout);
                mContentView.addView(horizontalScrollView);
            }

            typedArray.recycle();
        }
    }

    private void loadGameStats(String tabUrl) {
        hideEmptyView();
        // The loading view shows only on the first load, before any radio buttons exist.
        if (mSegmentedGroup.getChildCount() == 0)
            showLoadingView("Loading...");

        Uri uri = Uri.parse(tabUrl);
        Map<String, String> queryStringMap = GeneralHelpers.extractParams(uri);
        final String path = GeneralHelpers.extractPathWithoutSlash(uri);
        BreakingSportsApplication.instance().getFlexibleUIService().loadGameStats(path, queryStringMap, new Callback<GameStatsResponse>() {
            @Override
            public void success(final GameStatsResponse result, Response response) {
                setRefreshing(false);
                hideLoadingView();
                // The subheader with the team switch is shown once data has arrived.
                mSubHeaderView.setVisibility(View.VISIBLE);

                // The buttons are rebuilt on every load, and the listener captures this response,
                // so switching teams always shows the latest data.
                mSegmentedGroup.removeAllViews();
                mSegmentedGroup.setTintColor(ContextCompat.getColor(mSegmentedGroup.getContext(), R.color.app_secondary_color));

                // Ids are generated at runtime because the buttons are created in code; the
                // listener compares against these two values.
                final int awayButtonId = generateViewId();
                final int homeButtonId = generateViewId();

                RadioButton awayRadioButton = (RadioButton) LayoutInflater.from(mSegmentedGroup.getContext()).inflate(R.layout.segmented_radio_button, mSegmentedGroup, false);
                awayRadioButton.setText(result.awayTeam.name);
                awayRadioButton.setId(awayButtonId);
                mSegmentedGroup.addView(awayRadioButton);

                RadioButton homeRadioButton = (RadioButton) LayoutInflater.from(mSegmentedGroup.getContext()).inflate(R.layout.segmented_radio_button, mSegmentedGroup, false);
                homeRadioButton.setText(result.homeTeam.name);
                homeRadioButton.setId(homeButtonId);
                mSegmentedGroup.addView(homeRadioButton);

                mSegmentedGroup.updateBackground();

                // The listener must be registered before the check loop below, since checking a
                // button triggers it and that draws the first team.
                mSegmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == awayButtonId) {
                            displayStats(result.awayTeam);
                            mCheckedIndex = 0;
                        } else if (checkedId == homeButtonId) {
                            displayStats(result.homeTeam);
                            mCheckedIndex = 1;
                        }
                    }
                });

                // Only the button at mCheckedIndex is checked. Because the buttons are new and
                // unchecked, this fires the listener, which calls displayStats.
                int count = mSegmentedGroup.getChildCount();

                for (int i = 0; i < count; i++) {
                    View child = mSegmentedGroup.getChildAt(i);

                    if (child instanceof  RadioButton && i == mCheckedIndex) {
                        ((RadioButton) child).setChecked(true);
                    }
                }

                // The text color is applied after updateBackground and the check loop.
                awayRadioButton.setTextColor(ContextCompat.getColor(mSegmentedGroup.getContext(), R.color.section_header_text_color));
                homeRadioButton.setTextColor(ContextCompat.getColor(mSegmentedGroup.getContext(), R.color.section_header_text_color));
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d(TAG, error.toString());
                setRefreshing(false);
                hideLoadingView();
                showNetworkError(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        refresh();
    }

    /**
     * Builds a single-line cell whose text is cut with an ellipsis at the end. Titles are bold,
     * use the section header size and color, and are uppercased; other cells use the table font
     * size and normal text color.
     */
    private TextView createTextView(Context context, String text, boolean isTitle) {
        Resources r = context.getResources();
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);

        if (isTitle) {
            textView.setTypeface(null, Typeface.BOLD);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,  context.getResources().getDimensionPixelSize(R.dimen.section_header_font_size));
            textView.setTextColor(ContextCompat.getColor(context, R.color.section_header_text_color));
            textView.setText(text.toUpperCase());
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.table_font_size));
            textView.setTextColor(ContextCompat.getColor(context, R.color.normal_text_color));
            textView.setText(text);
        }

        return textView;
    }

    /**
     * Generate a value suitable for use in {@link View#setId(int)}.
     * This value will not collide with ID values generated at build time by aapt for R.id.
     *
     * @return a generated ID value
     */
    public int generateViewId() {
        // API 17 and later use the platform generator; earlier versions use the compare-and-set
        // loop below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return View.generateViewId();
        } else {
            for (;;) {
                // The loop retries whenever another thread changes the counter between get and
                // compareAndSet. For example, a value of 0x00FFFFFF is returned and the counter
                // becomes 1.
                final int result = sNextGeneratedId.get();
                // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
                int newValue = result + 1;
                if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    return result;
                }
            }
        }
    }

    /**
     * Static and starting at 1, so all instances draw ids from one shared counter.
     */
    private static AtomicInteger sNextGeneratedId = new AtomicInteger(1);
}
