/*
 * Shows a league's player standings as a table: newInstance stores the sub-tab's id and type and
 * the league id, onCreate finds the SubTab in Realm, and onResume calls refresh. refresh fills
 * {leagueId} in the sub-tab URL and requests the standings. On success it replaces the scroll
 * view's content with an empty view or with a table built by setupTable. setupTable builds one
 * header row from the first standing's attributes, then one clickable row per standing with
 * separators between rows, and createTextView gives header and body cells their shared styling.
 * The Realm is closed in onDestroy.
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
import com.norrinia.breakingsports.api.models.PlayerStandingsResponse;
import com.norrinia.breakingsports.api.models.SubTab;
import com.norrinia.breakingsports.util.CircleTransform;
import com.norrinia.breakingsports.util.GeneralHelpers;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PlayerStandingsFragment extends BSScrollFragment {

    private SubTab mTab;
    /**
     * League id substituted into the sub-tab URL template on each refresh.
     */
    private int mLeagueId;
    /**
     * Set only on a successful load; setupTable gets the response as a parameter and does not read
     * this field.
     */
    private PlayerStandingsResponse mPlayerStandingsResponse;
    private Realm mRealm;

    /**
     * A SubTab row is matched on id and type together, so both go into the arguments alongside the
     * league id.
     */
    public static PlayerStandingsFragment newInstance(SubTab tab, int leagueId) {
        PlayerStandingsFragment fragment = new PlayerStandingsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("tab",tab.getId());
        bundle.putString("type",tab.getType());
        bundle.putInt("leagueId", leagueId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            // A sub-tab is matched by id and type. When none is found, refresh() does nothing.
            // The Realm stays open while the fragment uses the sub-tab.
            mRealm = Realm.getDefaultInstance();
            mTab = mRealm.where(SubTab.class).equalTo("id", args.getString("tab")).equalTo("type", args.getString("type")).findFirst();
            mLeagueId = args.getInt("leagueId");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so the table is rebuilt when the user returns.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRealm != null) {
            mRealm.close();
        }
    }

    @Override
    public void refresh() {
        // With no sub-tab, nothing is requested and no loading view is shown.
        if(mTab != null) {
            // The empty view is hidden first, so a retry from the empty state can show the loading
            // view in its place.
            hideEmptyView();
            // The loading view appears only when the scroll view is empty, so an existing table
            // stays visible during a refresh.
            if(getScrollView().getChildCount() == 0) {
                showLoadingView("Loading...");
            }
            // For example, with league id 5 every "{leagueId}" in the template becomes "5".
            String tabUrl = mTab.getUrl().replace("{leagueId}",String.valueOf(mLeagueId));
            Uri uri = Uri.parse(tabUrl);
            Map<String, String> params = GeneralHelpers.extractParams(uri);
            String pathWithoutSlash = GeneralHelpers.extractPathWithoutSlash(uri);

            BreakingSportsApplication.instance().getFlexibleUIService().loadPlayerStandings(pathWithoutSlash, params, new Callback<PlayerStandingsResponse>() {
                @Override
                public void success(PlayerStandingsResponse playerStandingsResponse, Response response) {
                    // Both indicators are stopped before the context check, so they are cleared
                    // even when the result is dropped.
                    setRefreshing(false);
                    hideLoadingView();
                    // The fragment may have left its activity by the time the answer arrives.
                    if (getContext() == null) {
                        return;
                    }
                    mPlayerStandingsResponse = playerStandingsResponse;
                    // The scroll position is reset before the old table is removed, so the new
                    // table starts at the top.
                    getScrollView().smoothScrollTo(0, 0);
                    getScrollView().removeAllViews();
                    // An empty standings list shows an empty view with a Refresh action; otherwise
                    // the table is built.
                    if(playerStandingsResponse.standing.isEmpty()) {
                        showEmptyView("No Standings","No player standings are available for this league", "Refresh");
                    } else {
                        setupTable(playerStandingsResponse);
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    // On failure the previous table, if any, stays and the network error is shown.
                    setRefreshing(false);
                    hideLoadingView();
                    showNetworkError(error.getLocalizedMessage());
                }
            });
        }
    }

    /**
     * Needs a non-null context, which refresh checks before calling. The scroll view gets one
     * vertical LinearLayout that holds the table, and the table is attached only after every row
     * has been added.
     */
    public void setupTable(PlayerStandingsResponse playerStandingsResponse) {
        final Context context = getContext();
        LinearLayout scrollLayout = new LinearLayout(context);
        scrollLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        scrollLayout.setOrientation(LinearLayout.VERTICAL);
        getScrollView().addView(scrollLayout);


        Resources r = context.getResources();
        int leftRightPadding = (int) r.getDimension(R.dimen.activity_horizontal_margin);
        int cellPadding = (int) r.getDimension(R.dimen.cell_margin);
        int fixedRowHeight = (int) r.getDimension(R.dimen.dense_row_height);
        int sectionHeaderRowHeight = (int) r.getDimension(R.dimen.section_header_row_height);
        LinearLayout.LayoutParams tableLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The table gets vertical margins of half the horizontal margin, for example 16px above
        // and below with a 32px margin.
        tableLayoutParams.setMargins(0, leftRightPadding / 2, 0, leftRightPadding / 2);
        TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        // Body cells use dense_row_height and header cells use section_header_row_height, both
        // with wrap-content width.
        TableRow.LayoutParams textViewFixedParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, fixedRowHeight);
        TableRow.LayoutParams sectionTextViewFixedParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, sectionHeaderRowHeight);

        boolean isFirstRow = true;

        // Resolves the theme's selectableItemBackground to a resource id for row touch feedback,
        // or 0 when the theme lacks it; the array is recycled after the loop.
        int[] attrs = new int[]{R.attr.selectableItemBackground};
        TypedArray typedArray = context.obtainStyledAttributes(attrs);
        int backgroundResource = typedArray.getResourceId(0, 0);

        final TableLayout table = new TableLayout(context);
        table.setLayoutParams(tableLayoutParams);

        // Column 1, the player column, takes any spare width and shrinks when the row is too wide,
        // so rank and stat columns keep their natural widths.
        table.setColumnStretchable(1, true);
        table.setColumnShrinkable(1, true);

        for (final PlayerStandingsResponse.Standing standing : playerStandingsResponse.standing) {

            // The header row is built from the attributes of the first standing
            if (isFirstRow) {
                isFirstRow = false;


                TableRow sectionRow = new TableRow(context);
                sectionRow.setLayoutParams(rowParams);
                sectionRow.setBackgroundColor(ContextCompat.getColor(context, R.color.section_header_background));

                TextView sectionNumberView = createTextView(context, "", true);
                sectionNumberView.setLayoutParams(sectionTextViewFixedParams);
                // The first column carries the wide outer padding on its left, matching the rank
                // cells below.
                sectionNumberView.setPadding(leftRightPadding, 0, cellPadding, 0);
                sectionRow.addView(sectionNumberView);

                TextView driverView = createTextView(context, "DRIVER", true);
                driverView.setLayoutParams(sectionTextViewFixedParams);
                driverView.setPadding(cellPadding, 0, cellPadding, 0);
                sectionRow.addView(driverView);

                for (final Attribute attribute : standing.attribute) {
                    TextView sectionTextView = createTextView(context, attribute.getName(), true);
                    sectionTextView.setLayoutParams(sectionTextViewFixedParams);
                    sectionTextView.setPadding(cellPadding, 0, cellPadding, 0);
                    sectionTextView.setGravity(Gravity.CENTER);
                    // The last attribute column gets the wide outer padding on its right,
                    // mirroring the first column's left padding.
                    if (standing.attribute.indexOf(attribute) == standing.attribute.size() - 1) {
                        sectionTextView.setPadding(cellPadding, 0, leftRightPadding, 0);
                    }
                    sectionRow.addView(sectionTextView);
                }


                table.addView(sectionRow);
            }

            // Each body row is clickable and uses the resolved selectable background.
            TableRow row = new TableRow(context);
            row.setClickable(true);
            row.setBackgroundResource(backgroundResource);
            row.setLayoutParams(rowParams);

            // A tap opens EntityDetailsActivity for this standing's player, passing the player id
            // and the player entity type.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(getActivity(), EntityDetailsActivity.class);
                    intent.putExtra("entityId", standing.player.getId());
                    intent.putExtra("entityType", Entity.ENTITY_TYPE_PLAYER);
                    getActivity().startActivity(intent);
                }
            });

            TextView rankTextView = createTextView(context, standing.rank + "", false);
            rankTextView.setLayoutParams(textViewFixedParams);
            rankTextView.setPadding(leftRightPadding, 0, cellPadding, 0);
            // Ranks are right-aligned, so numbers of different widths line up on their last digit.
            rankTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            row.addView(rankTextView);

            // The player cell is a horizontal LinearLayout holding a circular photo and the name,
            // so it fills column 1 as a single view.
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);


            // The photo is small_icon_size square, with cellPadding margins on every side.
            int iconSize = (int) r.getDimension(R.dimen.small_icon_size);
            ImageView playerView = new ImageView(context);
            LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            imageLayoutParams.setMargins(cellPadding, cellPadding, cellPadding, cellPadding);
            playerView.setLayoutParams(imageLayoutParams);
            Picasso.with(context)
                    .load(BreakingSportsApplication.getPlayerImageUrl(standing.player.getId()))
                    .resizeDimen(R.dimen.small_icon_size, R.dimen.small_icon_size)
                    .centerCrop()
                    .transform(new CircleTransform())
                    .into(playerView);

            linearLayout.addView(playerView);
            // The cell text reads first name, last name, then jersey number in brackets, for
            // example "Ann Lee (7)".
            TextView driverDetailView = createTextView(context, String.format("%s %s (%d)", standing.player.getFirstName(), standing.player.getLastName(), standing.player.getJerseyNumber()), false);
            driverDetailView.setLayoutParams(textViewFixedParams);
            driverDetailView.setPadding(cellPadding, 0, cellPadding, 0);
            linearLayout.addView(driverDetailView);
            row.addView(linearLayout);

            for (final Attribute attribute : standing.attribute) {
                TextView textView = createTextView(context, attribute.getValue(), false);
                textView.setLayoutParams(textViewFixedParams);
                textView.setPadding(cellPadding, 0, cellPadding, 0);
                textView.setGravity(Gravity.CENTER);
                if (standing.attribute.indexOf(attribute) == standing.attribute.size() - 1) {
                    textView.setPadding(cellPadding, 0, leftRightPadding, 0);
                }
                row.addView(textView);
            }

            table.addView(row);
            // A separator follows every row except the last standing; it is a direct child of the
            // TableLayout, at separator_height and full width.
            if (playerStandingsResponse.standing.indexOf(standing) != playerStandingsResponse.standing.size()-1) {
                View horizontalLine = new View(context);
                horizontalLine.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) r.getDimension(R.dimen.separator_height)));
                horizontalLine.setBackgroundColor(ContextCompat.getColor(context, R.color.separator_color));
                table.addView(horizontalLine);
            }
        }

        scrollLayout.addView(table);

        typedArray.recycle();
        // Asks the scroll view to lay out again now that the new table is attached.
        getScrollView().requestLayout();
    }

    /**
     * Every cell is a single line ending in an ellipsis when cut. Header cells are bold,
     * upper-cased and use the header size and color; body cells keep their text as given. Sizes
     * are read as whole pixels and set in px units, so they are not scaled a second time.
     */
    private TextView createTextView(Context context, String text, boolean sectionHeader) {
        Resources r = context.getResources();
        final TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        if (sectionHeader) {
            textView.setTypeface(null, Typeface.BOLD);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.section_header_font_size));
            textView.setTextColor(ContextCompat.getColor(context, R.color.section_header_text_color));
            textView.setText(text.toUpperCase());
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.table_font_size));
            textView.setTextColor(ContextCompat.getColor(context, R.color.normal_text_color));
            textView.setText(text);
        }

        return textView;
    }

}
