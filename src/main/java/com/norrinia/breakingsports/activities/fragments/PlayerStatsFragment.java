/*
 * Shows a player's stats screen, built from sections that are fetched again each time the fragment
 * starts. onCreate looks up the Player and Tab in the default Realm using the ids that newInstance
 * put in the arguments. onStart calls refresh, which fills the player id into the tab's url,
 * requests the player stats, and on success clears the content container. Each section present in
 * the response is then rendered in ascending section_order by one of the setup methods, each of
 * which appends inflated views to that container. The Realm opened in onCreate is closed in
 * onDestroy, so the Realm-backed player and tab are read only between those two calls.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.activities.GameDetailsActivity;
import com.norrinia.breakingsports.api.models.Player;
import com.norrinia.breakingsports.api.models.ProfileAttribute;
import com.norrinia.breakingsports.api.models.ProfileGame;
import com.norrinia.breakingsports.api.models.Section;
import com.norrinia.breakingsports.api.models.Tab;
import com.norrinia.breakingsports.api.models.Team;
import com.norrinia.breakingsports.util.CircleTransform;
import com.norrinia.breakingsports.util.GeneralHelpers;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Fragment that renders a player's summary, profile, past games, season and current game sections
 * into one scrolling content layout.
 */
public class PlayerStatsFragment extends BSScrollFragment {

    /**
     * Realm-managed player read from onCreate until onDestroy; its id, position and team drive the
     * request, the images and the team lookup.
     */
    private Player mPlayer;
    /**
     * Realm-managed tab whose url is a template holding a "{playerId}" placeholder and possibly a
     * query string.
     */
    private Tab mTab;
    /**
     * Container that every setup method appends to; it is emptied on each successful load, so it
     * holds only the latest response.
     */
    private LinearLayout mContentView;
    private Realm mRealm;
    /**
     * Replaced on each summary render, so only the most recent hi-res headshot load is kept
     * reachable.
     */
    private Target mHiResTarget;

    /**
     * Creates a new instance of this fragment for the given tab and player.
     *
     * @param tab The tab whose url is used to load the stats
     * @param player The player to show
     * @return A new instance of fragment PlayerStatsFragment.
     */
    public static PlayerStatsFragment newInstance(Tab tab, Player player) {
        // Only ids go into the arguments, not the objects, so onCreate must re-read the managed
        // objects from Realm and the fragment can be recreated from its Bundle alone.
        PlayerStatsFragment fragment = new PlayerStatsFragment();
        Bundle args = new Bundle();
        args.putInt("player", player.realmGet$id());
        args.putString("tab", tab.realmGet$id());
        args.putString("type", tab.realmGet$type());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * newInstance is the way to supply arguments.
     */
    public PlayerStatsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       

        Bundle args = getArguments();

        if (null != args) {
            // Left null when there are no arguments or Realm has no match; refresh then makes no
            // request. The Realm stays open while the fragment uses both objects.
            mRealm = Realm.getDefaultInstance();
            mPlayer = mRealm.where(Player.class).equalTo("id", args.getInt("player")).findFirst();
            // The tab is matched on both id and type, so tabs that share an id but differ in type
            // resolve to different rows.
            mTab = mRealm.where(Tab.class).equalTo("id", args.getString("tab")).equalTo("type", args.getString("type")).findFirst();

        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout's R.id.content view must be a LinearLayout or this cast throws.
        mContentView = (LinearLayout) view.findViewById(R.id.content);
        
    }

    @Override
    public void refresh() {
        // The loading view shows only on the first load; a later refresh keeps the old sections
        // visible until the response replaces them.
        if (mContentView.getChildCount() == 0) {
            showLoadingView("Loading...");
        }
        if (mPlayer != null) {

            // For example, the url "players/{playerId}/stats?view=full" with player id 42 becomes
            // "players/42/stats?view=full".
            Uri breakingSportsApiUri = Uri.parse(mTab.realmGet$url().replace("{playerId}", String.valueOf(mPlayer.realmGet$id())));

            // The parsed Uri is split into a query map and a path, and the two are passed
            // separately to getPlayerStats.
            Map<String, String> queryParams = GeneralHelpers.extractParams(breakingSportsApiUri);
            String path = GeneralHelpers.extractPathWithoutSlash(breakingSportsApiUri);

            BreakingSportsApplication.instance().getFlexibleUIService().getPlayerStats(path, queryParams, new Callback<Player>() {
                @Override
                public void success(final Player player, Response response) {

                    // Loading and pull-to-refresh indicators are cleared before the views are
                    // rebuilt, so neither stays visible over the new content.
                    hideLoadingView();
                    setRefreshing(false);

                    // Without this, each refresh would stack a second copy of every section under
                    // the first.
                    mContentView.removeAllViews();

                    final Context context = mContentView.getContext();

                    // Only the sections present in the response are collected; any that are null
                    // are simply not rendered.
                    ArrayList<Section> sections = new ArrayList<>();
                    if (player.realmGet$sectionSummary() != null) {
                        sections.add(player.realmGet$sectionSummary());
                    }
                    if (player.realmGet$sectionProfile() != null) {
                        sections.add(player.realmGet$sectionProfile());
                    }
                    if (player.realmGet$sectionPastGames() != null) {
                        sections.add(player.realmGet$sectionPastGames());
                    }
                    if (player.realmGet$sectionSeason() != null){
                        sections.add(player.realmGet$sectionSeason());
                    }
                    if (player.realmGet$sectionCurrentGame() != null) {
                        sections.add(player.realmGet$sectionCurrentGame());
                    }

                    // Ascending section_order: with summary at 2 and profile at 1, the profile
                    // renders first. Collections.sort is stable, so equal orders keep the order
                    // added above.
                    Collections.sort(sections, new Comparator<Section>() {
                        @Override
                        public int compare(Section section, Section section2) {
                            return section.realmGet$section_order() - section2.realmGet$section_order();
                        }
                    });

                    for (Section section : sections) {

                        // Reference comparison matches each sorted Section back to the field it
                        // came from, which picks its renderer.
                        if (player.realmGet$sectionSummary() == section) {
                            setupSummaryView(context, player.realmGet$sectionSummary());
                        }
                        if (player.realmGet$sectionProfile() == section) {
                            setupProfileView(context, player.realmGet$sectionProfile());
                        }
                        if (player.realmGet$sectionPastGames() == section) {
                            // setup past games section
                            setupPastGames(context, player.realmGet$sectionPastGames());
                        }
                        if (player.realmGet$sectionSeason() == section) {
                            // setup season stats
                            setupSeason(context, player.realmGet$sectionSeason());

                        }
                        // The current game section reuses the season renderer and its two-row
                        // layout.
                        if (player.realmGet$sectionCurrentGame() == section) {
                            // setup current game stats

                            setupSeason(context, player.realmGet$sectionCurrentGame());

                        }

                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // On failure the existing content is left in place and the network error view
                    // is shown with the error's message.
                    error.printStackTrace();

                    hideLoadingView();
                    setRefreshing(false);
                    showNetworkError(error.getLocalizedMessage());
                }
            });
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        

    }

    /**
     * After the Realm closes, mPlayer and mTab must no longer be read.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRealm != null) {
            mRealm.close();
        }
    }

    /**
     * Refreshing in onStart reloads the stats every time the fragment becomes visible again, not
     * only on first creation.
     */
    @Override
    public void onStart() {
        super.onStart();
        
        refresh();
    }

    /**
     * Builds a table for the section's games. A header row comes from the first game's attribute
     * names, then each game gets one clickable row that opens its game details, with separators
     * between rows.
     */
    public void setupPastGames(Context context, Section section) {

         final LayoutInflater layoutInflater = LayoutInflater.from(context);

        // With a null parent, the layout_* attributes on the inflated root are not applied; the
        // view takes the container's default params when added.
        final View pastGamesView =layoutInflater.inflate(R.layout.player_past_games_item, null);

        mContentView.addView(pastGamesView);


        final TableLayout tableLayout = (TableLayout) pastGamesView.findViewById(R.id.table_layout);

        // Clears any rows that come with the inflated layout, so the table holds only generated
        // rows.
        tableLayout.removeAllViews();

        // getResources needs the fragment attached; if it is detached, the empty table stays added
        // and nothing more is built.
        if (isAdded()) {

            Resources res = getResources();
            int teamMargin = (int)res.getDimension(R.dimen.activity_horizontal_margin);
            int cellMargin = (int) res.getDimension(R.dimen.cell_margin);
            int standingsRowHeight = (int) res.getDimension(R.dimen.dense_row_height);
            int headerHeight = (int) res.getDimension(R.dimen.section_header_row_height);


            boolean isFirstRow = true;

            TableRow.LayoutParams textParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, standingsRowHeight);
            TableRow.LayoutParams headerTextParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, headerHeight);

            TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);

            // selectable background for the clickable rows
            int[] attrs = {R.attr.selectableItemBackground};
            // Resolves the theme's selectable background to a resource id, falling back to 0 if
            // the theme lacks it; the TypedArray must be recycled after use.
            TypedArray typedArray = context.obtainStyledAttributes(attrs);
            int selectableItemBackground = typedArray.getResourceId(0, 0);
            typedArray.recycle();

            // sort games based on display_order
            Collections.sort(section.realmGet$games(), new Comparator<ProfileGame>() {
                @Override
                public int compare(ProfileGame profileGame, ProfileGame profileGame2) {
                    return profileGame.realmGet$display_order() - profileGame2.realmGet$display_order();
                }
            });

            for (final ProfileGame game : section.realmGet$games()) {

                // The header comes from the first game only, so the columns assume every game
                // lists the same attributes in the same display_order.
                if (isFirstRow) {

                    // header

                    TableRow header = new TableRow(context);
                    header.setLayoutParams(rowParams);
                    header.setBackgroundColor(ContextCompat.getColor(context, R.color.section_header_background));

                    // sorting columns based on display_order
                    Collections.sort(game.realmGet$attribute(), new Comparator<ProfileAttribute>() {
                        @Override
                        public int compare(ProfileAttribute profileAttribute, ProfileAttribute profileAttribute2) {
                            return profileAttribute.realmGet$display_order() - profileAttribute2.realmGet$display_order();
                        }
                    });

                    // The first column gets the wider page margin on its left and the last column
                    // on its right. With one attribute, index 0 is also the last, so the
                    // last-column branch wins and the cell keeps the attribute name, centred.
                    for (ProfileAttribute attribute : game.realmGet$attribute()) {
                        
                        // Add attributes as headers
                        TextView headerTextView = createTextView(context, attribute.realmGet$name().toUpperCase(), true);
                        headerTextView.setLayoutParams(headerTextParams);
                        headerTextView.setPadding(cellMargin, 0, cellMargin, 0);
                        headerTextView.setGravity(Gravity.CENTER);
                        headerTextView.setTextColor(ContextCompat.getColor(context, R.color.section_header_text_color));

                        // add margin to the last column
                        if (game.realmGet$attribute().indexOf(attribute) == game.realmGet$attribute().size() -1){
                            headerTextView.setPadding(cellMargin, 0, teamMargin, 0);
                        }
                        // add margin to the first column
                        else if (game.realmGet$attribute().indexOf(attribute) == 0) {

                            // The first header cell shows the section label instead of its
                            // attribute name, left-aligned over the first data column.
                            headerTextView.setText(section.realmGet$label().toUpperCase());
                            headerTextView.setPadding(teamMargin,0,cellMargin,0);
                            headerTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        }

                        header.addView(headerTextView);
                        
                    }

                    tableLayout.addView(header);

                    isFirstRow = false;
                }

                TableRow row = new TableRow(context);
                row.setLayoutParams(rowParams);

                // Rows are clickable with the theme's selectable background, so touches give
                // visual feedback.
                row.setClickable(true);
                row.setBackgroundResource(selectableItemBackground);

                // Goto game details screen when user clicks on the row.
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(getActivity(), GameDetailsActivity.class);

                        // Adding the game id extra to the intent
                        intent.putExtra("gameId", game.realmGet$gameId());

                        getActivity().startActivity(intent);

                    }
                });

                // sorting columns based on display_order key
                Collections.sort(game.realmGet$attribute(), new Comparator<ProfileAttribute>() {
                    @Override
                    public int compare(ProfileAttribute profileAttribute, ProfileAttribute profileAttribute2) {
                        return profileAttribute.realmGet$display_order() - profileAttribute2.realmGet$display_order();
                    }
                });

                for (ProfileAttribute attribute : game.realmGet$attribute()) {

                    TextView textView = createTextView(context, attribute.realmGet$value(), false);
                    textView.setLayoutParams(textParams);
                    textView.setPadding(cellMargin, 0, cellMargin, 0);
                    textView.setGravity(Gravity.CENTER);

                    // adding margin to the last column
                    if (game.realmGet$attribute().indexOf(attribute) == game.realmGet$attribute().size() -1){
                        textView.setPadding(cellMargin, 0, teamMargin, 0);
                    }
                    // add margin to the first column
                    else if (game.realmGet$attribute().indexOf(attribute) == 0) {

                        textView.setPadding(teamMargin, 0, cellMargin, 0);
                        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    }

                    row.addView(textView);
                }
               
                tableLayout.addView(row);

                // Show the separator between rows except for the last row.
                if (section.realmGet$games().indexOf(game) != section.realmGet$games().size() - 1) {

                    View separator = new View(context);
                    int height = (int) res.getDimension(R.dimen.separator_height);

                    TableLayout.LayoutParams separatorParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, height);

                    separator.setLayoutParams(separatorParams);
                    separator.setBackgroundColor(ContextCompat.getColor(context, R.color.separator_color));

                    tableLayout.addView(separator);
                }
            }
        }

    }

    /**
     * Shows the section label and lays out its attributes in two rows, by each attribute's row
     * value. Attributes are not sorted here and keep their list order. A row value other than 1 or
     * 2 is not shown.
     */
    public void setupSeason(Context context, Section section) {

        final LayoutInflater layoutInflater = LayoutInflater.from(context);

        final View seasonView =layoutInflater.inflate(R.layout.player_season_item, null);

        mContentView.addView(seasonView);

        LinearLayout row1 =(LinearLayout) seasonView.findViewById(R.id.row1);
        LinearLayout row2 =(LinearLayout) seasonView.findViewById(R.id.row2);

        final TextView heading = (TextView) seasonView.findViewById(R.id.section_label);

        heading.setText(section.realmGet$label().toUpperCase());

        // hide rows if there are no elements to display 
        
        if (section.realmGet$attribute() == null || section.realmGet$attribute().size() < 1){
            row1.setVisibility(View.GONE);
            row2.setVisibility(View.GONE);
        }
        
        // Width 0 with weight 1 makes the items in a row share its width equally; four items in
        // row1 each take a quarter.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        if (section.realmGet$attribute() != null) {
            for (ProfileAttribute attribute : section.realmGet$attribute()){

                View view = layoutInflater.inflate(R.layout.player_stat_item, null);
                view.setLayoutParams(layoutParams);

                TextView label = (TextView) view.findViewById(R.id.stat_label);
                TextView value = (TextView) view.findViewById(R.id.stat_value);

                label.setText(attribute.realmGet$name());
                value.setText(attribute.realmGet$value());

                if (attribute.realmGet$row() == 1){
                    row1.addView(view);
                } else if (attribute.realmGet$row() == 2){
                    row2.addView(view);
                }

            }
        }

    }

    /**
     * Renders the header card. Position, images and team all come from mPlayer, not from the
     * response; the section supplies the stats shown in one row, sorted by display_order.
     */
    public void setupSummaryView(final Context context, Section section) {

        final LayoutInflater layoutInflater = LayoutInflater.from(context);

        final View summaryView =layoutInflater.inflate(R.layout.player_summary_item, null);

        mContentView.addView(summaryView);

        final ImageView teamLogo = (ImageView) summaryView.findViewById(R.id.team_logo);
        final TextView teamName = (TextView) summaryView.findViewById(R.id.team_name);
        final ImageView actionShotImage = (ImageView) summaryView.findViewById(R.id.player_background_image);
        final ImageView headShotImage = (ImageView) summaryView.findViewById(R.id.player_image);
        final TextView positionLabel = (TextView) summaryView.findViewById(R.id.position_label);
        LinearLayout row1 =(LinearLayout) summaryView.findViewById(R.id.row1);

        // set position in summary view

        positionLabel.setText(mPlayer.realmGet$positionDisplay());
        
        // hide rows if there are no elements to display

        if (section.realmGet$attribute() == null || section.realmGet$attribute().size() < 1){
            // With no attributes the stats row is hidden, but the images, position and team still
            // load.
            row1.setVisibility(View.GONE);
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        if (section.realmGet$attribute() != null) {
            Collections.sort(section.realmGet$attribute(), new Comparator<ProfileAttribute>() {
                @Override
                public int compare(ProfileAttribute profileAttribute, ProfileAttribute profileAttribute2) {
                    return profileAttribute.realmGet$display_order() - profileAttribute2.realmGet$display_order();
                }
            });

            for (ProfileAttribute attribute : section.realmGet$attribute()){

                View view = layoutInflater.inflate(R.layout.player_stat_item, null);
                view.setLayoutParams(layoutParams);

                TextView label = (TextView) view.findViewById(R.id.stat_label);
                TextView value = (TextView) view.findViewById(R.id.stat_value);

                label.setText(attribute.realmGet$name());
                value.setText(attribute.realmGet$value());

                row1.addView(view);
            }
        }

        // load images

        Picasso.with(context)
                .load(BreakingSportsApplication.getPlayerActionImageUrl(mPlayer.realmGet$id()))
                .fit()
                .centerCrop()
                .into(actionShotImage);

        // The headshot loads in two stages. The standard image shows first, over a placeholder.
        // Only after it succeeds is the hi-res image requested, and it replaces the bitmap if it
        // arrives. If the hi-res load fails, the standard image stays. Picasso holds a target only
        // weakly, so the fragment holds a reference to the hi-res one.
        Picasso.with(context)
                .load(BreakingSportsApplication.getPlayerImageUrl(mPlayer.realmGet$id()))
                .placeholder(R.drawable.default_player)
                .resizeDimen(R.dimen.profile_image_size, R.dimen.profile_image_size)
                .centerCrop()
                .transform(new CircleTransform())
                .into(headShotImage, new com.squareup.picasso.Callback() {

                    @Override
                    public void onSuccess() {
                        // Reached only after the standard headshot succeeds; it uses the same size
                        // and circle transform, so the swap keeps the same shape.
                        Picasso.with(context)
                                .load(BreakingSportsApplication.getPlayerHiResImageUrl(mPlayer.realmGet$id()))
                                .resizeDimen(R.dimen.profile_image_size, R.dimen.profile_image_size)
                                .centerCrop()
                                .transform(new CircleTransform())
                                .into(mHiResTarget = new Target() {
                                    @Override
                                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                        headShotImage.setImageBitmap(bitmap);
                                    }

                                    @Override
                                    public void onBitmapFailed(Drawable errorDrawable) {

                                    }

                                    @Override
                                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                                    }
                                });
                    }

                    @Override
                    public void onError() {

                    }
                });
        
        // load team name and logo
        
        BreakingSportsApplication.instance().getBreakngSportsService().loadTeamDetails(mPlayer.realmGet$team(), new Callback<Team>() {
            @Override
            public void success(Team team, Response response) {
                // The logo is requested only after the team loads, using the returned team's id.
                teamName.setText(team.realmGet$name().toUpperCase());
                Picasso.with(context)
                        .load(BreakingSportsApplication.getTeamLogoUrl(team.realmGet$id()))
                        .resizeDimen(R.dimen.small_icon_size, R.dimen.small_icon_size)
                        .centerInside()
                        .into(teamLogo);

            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
        

    }


    /**
     * Shows the section label over a ListView of name/value rows. The list height is set to fit
     * every row, so it does not scroll within the outer content.
     */
    public void setupProfileView(Context context, Section section) {

        final LayoutInflater layoutInflater = LayoutInflater.from(context);

        final View profileView =layoutInflater.inflate(R.layout.player_profile_item, null);

        mContentView.addView(profileView);

        final TextView heading = (TextView) profileView.findViewById(R.id.section_label);

        heading.setText(section.realmGet$label().toUpperCase());

        final ProfileAdapter profileAdapter = new ProfileAdapter(section.realmGet$attribute());

        ListView listView = (ListView) profileView.findViewById(android.R.id.list);

        listView.setAdapter(profileAdapter);

        // set listview height
        
        Resources resources = context.getResources();
        int height =  (int) resources.getDimension(R.dimen.dense_row_height);
        // One density-independent pixel converted to pixels, used as the height between rows.
        int separator = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, resources.getDisplayMetrics());

        // n rows of dense height plus n-1 one-dp gaps: 3 attributes at 48px rows and density 2
        // give 3*48 + 2*2 = 148px.
        int listViewHeight = (section.realmGet$attribute().size() * height) + (section.realmGet$attribute().size() - 1 )* separator;

        listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, listViewHeight));

    }
    
    /**
     * Builds a single-line cell that ellipsizes at the end, in the normal text colour, sized in
     * pixels from section_header_font_size. Header text is upper-cased.
     */
    private TextView createTextView(Context context, String label, boolean isHeader) {

        Resources resources = context.getResources();

        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(ContextCompat.getColor(context, R.color.normal_text_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.section_header_font_size));
        if (isHeader) {
            textView.setText(label.toUpperCase());
        } else {
            textView.setText(label);
        }

        return textView;
    }


    /**
     * Adapter over the section's attribute list, as given, with one name/value row per attribute.
     * The row position serves as the item id.
     */
    public class ProfileAdapter extends BaseAdapter {
        private RealmList<ProfileAttribute> mAttributes;

        public ProfileAdapter(RealmList<ProfileAttribute> attributes) {
            mAttributes = attributes;
        }

        @Override
        public int getCount() {
            return mAttributes.size();
        }

        @Override
        public ProfileAttribute getItem(int i) {
            return mAttributes.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses the recycled row when the ListView supplies one and inflates a new one only
            // otherwise.
            if (view == null) {
                // Inflating against the parent without attaching applies the row layout's params
                // from XML, leaving the ListView to add the row.
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.player_profile_item_row, viewGroup, false);
            }

            TextView label = (TextView)view.findViewById(R.id.stat_label);
            TextView value = (TextView)view.findViewById(R.id.stat_value);
            ProfileAttribute attribute = getItem(i);

            label.setText(attribute.realmGet$name());
            value.setText(attribute.realmGet$value());

            return view;
        }
    }

}
