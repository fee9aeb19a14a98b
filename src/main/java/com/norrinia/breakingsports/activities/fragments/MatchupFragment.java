/*
 * Builds and periodically refreshes a scrollable matchup screen for one game: a score block
 * followed by server-defined head-to-head and table sections. onCreate resolves the tab and game
 * from the default Realm by the ids newInstance stored, and onViewCreated and each refresh request
 * the tab URL with the game id filled in. Each successful response clears contentHolder and
 * sectionViews, inflates the score block straight into contentHolder, collects the other sections
 * into sectionViews, sorts them by their order and appends them with spaces between. A
 * CountDownTimer calls refresh while the fragment is resumed and its page is selected; tabActive
 * and refreshTimer are shared by the lifecycle and paging callbacks so that at most one timer
 * runs.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.activities.EntityDetailsActivity;
import com.norrinia.breakingsports.api.models.Entity;
import com.norrinia.breakingsports.api.models.Game;
import com.norrinia.breakingsports.api.models.GameMatchupResponse;
import com.norrinia.breakingsports.api.models.GameTab;
import com.norrinia.breakingsports.api.models.Period;
import com.norrinia.breakingsports.api.models.Score;
import com.norrinia.breakingsports.api.models.Venue;
import com.norrinia.breakingsports.util.CircleTransform;
import com.norrinia.breakingsports.util.GeneralHelpers;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MatchupFragment extends BSScrollFragment {
    private static final String TAG = MatchupFragment.class.getSimpleName();
    /**
     * Value substituted for every {gameId} in the tab URL; it comes from the "gameId" argument,
     * separate from the Game id stored under "game".
     */
    private int mGameId;
    private GameTab mTab;
    /**
     * Game read from Realm in onCreate; setupScores takes team ids, names, abbreviations, league,
     * status and currentTeam from it.
     */
    private Game mGame;
    /**
     * Game parsed from the latest matchup response; setupScores takes the schedule, status text,
     * scores, periods, game info and diamondPic from it, and it is replaced on each successful
     * load.
     */
    private Game mGameFromMatchup;
    /**
     * Taken from mGame in onCreate; when null, setupScores leaves the venue name and venue image
     * untouched.
     */
    private Venue mVenue;
    /**
     * Opened in onCreate and closed in onDestroy; mTab, mGame and mVenue are read through it.
     */
    private Realm mRealm;
    /**
     * The R.id.content view; every successful load removes and rebuilds all of its children.
     */
    private ViewGroup contentHolder;
    private View mainView;
    /**
     * Non-null from startRefreshTimer until stopRefreshTimer; while it is non-null
     * startRefreshTimer creates no second timer.
     */
    private CountDownTimer refreshTimer;
    /**
     * Style selectors for createTableText; any value other than the title and header constants
     * gets the normal content style.
     */
    private static final int TEXT_TABLE_CONTENT = 0;
    private static final int TEXT_TABLE_SECTION_TITLE = 1;
    private static final int TEXT_TABLE_SECTION_HEADER = 2;
    /**
     * Sections built by the current load, paired with their server order; cleared at the start of
     * each successful load and sorted before being added to contentHolder.
     */
    private ArrayList<SectionView> sectionViews = new ArrayList<>();
    /**
     * Whether this fragment's page is selected; it starts true, so a fragment that never receives
     * paging callbacks still polls while resumed.
     */
    private boolean tabActive = true;

    /**
     * Only ids go into the arguments; onCreate looks the tab and game up again in the default
     * Realm, so both must already be stored there. tab and game must be non-null because their ids
     * are read here.
     */
    public static MatchupFragment newInstance(int gameId, Game game, GameTab tab) {
        MatchupFragment fragment = new MatchupFragment();
        Bundle args = new Bundle();
        args.putInt("gameId", gameId);
        args.putString("tab", tab.realmGet$id());
        args.putInt("game", game.realmGet$id());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading view stays until the success callback hides it.
        showLoadingView("Loading...");
        // Every {gameId} in the URL template becomes mGameId, e.g. 42. The success callback uses
        // contentHolder, assigned just below; Retrofit's asynchronous callbacks are posted to the
        // main thread, so it runs after this method returns.
        loadMatchUp(mTab.realmGet$url().replace("{gameId}", String.valueOf(mGameId)));
        contentHolder = (ViewGroup) view.findViewById(R.id.content);
        mainView = view;
    }

    @Override
    protected void refresh() {
        // Guards timer ticks and page selections that arrive while the fragment is detached, since
        // the response handling needs a context.
        if (getActivity() != null && isAdded()) {
            loadMatchUp(mTab.realmGet$url().replace("{gameId}", String.valueOf(mGameId)));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRealm = Realm.getDefaultInstance();
        Bundle args = getArguments();
        if (args != null) {
            mGameId = args.getInt("gameId");
            // A lookup finds null if no row has the stored id; onViewCreated dereferences mTab and
            // the next line mGame, so both ids must exist. mVenue may be null, which setupScores
            // checks.
            mTab = mRealm.where(GameTab.class).equalTo("id", args.getString("tab")).findFirst();
            mGame = mRealm.where(Game.class).equalTo("id", args.getInt("game")).findFirst();
            mVenue = mGame.realmGet$venue();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so polling only happens in the foreground; startRefreshTimer itself
        // declines to start for an unselected page.
        startRefreshTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopRefreshTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer before closing the Realm means no later tick calls refresh, which
        // reads mTab.
        stopRefreshTimer();
        mRealm.close();
    }

    private void startRefreshTimer() {
        // The null check keeps onResume and onPageSelected from stacking timers; the tabActive
        // check keeps an unselected page from polling.
        if (refreshTimer == null && tabActive) {
            // Refresh every 20 seconds for up to an hour
            refreshTimer = new CountDownTimer(60 * 60 * 1000, 20 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    refresh();
                }

                @Override
                public void onFinish() {

                }
            };
            refreshTimer.start();
        }
    }

    private void stopRefreshTimer() {
        // Nulling the field lets the next startRefreshTimer create a fresh timer instead of being
        // blocked by the cancelled one.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Sends the request asynchronously; on success the whole tree under contentHolder is rebuilt,
     * on failure only a log line is written and the content from the previous successful load
     * stays.
     */
    private void loadMatchUp(String tabUrl) {
        Uri uri = Uri.parse(tabUrl);
        Map<String, String> queryStringMap = GeneralHelpers.extractParams(uri);
        String path = GeneralHelpers.extractPathWithoutSlash(uri);
        BreakingSportsApplication.instance().getFlexibleUIService().loadGameMatchup(path,
                queryStringMap, new Callback<GameMatchupResponse>() {
            @Override
            public void success(final GameMatchupResponse gameMatchupResponse, Response response) {
                // Clearing both first makes each refresh replace the previous content instead of
                // appending to it.
                contentHolder.removeAllViews();
                sectionViews.clear();
                setRefreshing(false);
                hideLoadingView();
                mGameFromMatchup = gameMatchupResponse.gameInfo;

                // setupScores inflates directly into contentHolder, so the score block sits above
                // every sorted section added below.
                setupScores();
                setupHeadToHead(gameMatchupResponse);
                setupContent(gameMatchupResponse);

                // Ascending by order; Collections.sort is stable, so equal orders keep insertion
                // order, head-to-head first, then content sections in response order. E.g. orders
                // 3, 1, 3 become 1, 3, 3 with the two 3s in their original order.
                Collections.sort(sectionViews, new Comparator<SectionView>() {
                    @Override
                    public int compare(SectionView s1, SectionView s2) {
                        return s1.order - s2.order;
                    }
                });

                // A space goes before the first section and after each one, so n sections add n +
                // 1 spaces, e.g. 3 sections give 4.
                addContentSpace();
                for (SectionView sectionView : sectionViews) {
                    contentHolder.addView(sectionView.view);
                    addContentSpace();
                }


            }

            @Override
            public void failure(RetrofitError error) {
                Log.d(TAG, "error: " + error.getMessage());
            }
        });
    }

    /**
     * Adds nothing when the response has no head-to-head block or the fragment is detached.
     */
    private void setupHeadToHead(GameMatchupResponse gameMatchupResponse) {
        if (gameMatchupResponse.headToHead != null && getActivity() != null && isAdded()) {
            // Inflated without a parent, so it has no layout params until the next lines give it
            // full width with horizontal margins.
            final ViewGroup headToHeadView = (ViewGroup) View.inflate(getContext(), R.layout.matchup_section, null);
            int tableMargin = (int) getResources().getDimension(R.dimen.activity_horizontal_margin);
            LinearLayout.LayoutParams tableParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tableParams.setMargins(tableMargin, 0, tableMargin, 0);
            headToHeadView.setLayoutParams(tableParams);

            // Registered before its rows are filled; the list holds the view itself, so rows added
            // afterwards still appear.
            sectionViews.add(new SectionView(headToHeadView, gameMatchupResponse.headToHead.order));

            TextView sectionTitle = (TextView) headToHeadView.findViewById(R.id.title);
            sectionTitle.setText(gameMatchupResponse.headToHead.name);

            ViewGroup sectionStatsHolder = (ViewGroup) headToHeadView.findViewById(R.id.stats_holder);
            View lastDivider = null;
            // Each pair is read at indexes 0 and 1, so every pair needs at least two players;
            // index 0 fills the player1 views and index 1 the player2 views. playerPairs must be
            // non-null.
            for (final GameMatchupResponse.PlayerPair playerPair : gameMatchupResponse.headToHead.data.playerPairs) {
                ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.matchup_pair, sectionStatsHolder, false);
                ImageView player1Image = (ImageView) viewGroup.findViewById(R.id.player1_image);
                ImageView player2Image = (ImageView) viewGroup.findViewById(R.id.player2_image);
                TextView player1Name = (TextView) viewGroup.findViewById(R.id.player1_name);
                TextView player1Stat = (TextView) viewGroup.findViewById(R.id.player1_stat);
                TextView player2Name = (TextView) viewGroup.findViewById(R.id.player2_name);
                TextView player2Stat = (TextView) viewGroup.findViewById(R.id.player2_stat);

                // Both photos load at large_icon_size, are cropped to a circle, and show
                // default_player while loading.
                Picasso.with(getContext()).load(BreakingSportsApplication.getPlayerImageUrl(playerPair.pair.get(0).id))
                        .resizeDimen(R.dimen.large_icon_size, R.dimen.large_icon_size)
                        .placeholder(R.drawable.default_player).centerInside().transform(new CircleTransform())
                        .into(player1Image);
                Picasso.with(getContext()).load(BreakingSportsApplication.getPlayerImageUrl(playerPair.pair.get(1).id))
                        .resizeDimen(R.dimen.large_icon_size, R.dimen.large_icon_size)
                        .placeholder(R.drawable.default_player).centerInside().transform(new CircleTransform())
                        .into(player2Image);


                // The listeners capture the final playerPair, so each opens details for the player
                // shown in its own row.
                player1Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getActivity(), EntityDetailsActivity.class);
                        i.putExtra("entityId", playerPair.pair.get(0).id);
                        i.putExtra("entityType", Entity.ENTITY_TYPE_PLAYER);
                        startActivity(i);
                    }
                });
                player2Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getActivity(), EntityDetailsActivity.class);
                        i.putExtra("entityId", playerPair.pair.get(1).id);
                        i.putExtra("entityType", Entity.ENTITY_TYPE_PLAYER);
                        startActivity(i);
                    }
                });

                player1Name.setText(playerPair.pair.get(0).label);
                player2Name.setText(playerPair.pair.get(1).label);

                player1Stat.setText(playerPair.pair.get(0).stat);
                player2Stat.setText(playerPair.pair.get(1).stat);

                // Overwritten on every pass, so after the loop it holds the last row's divider.
                lastDivider = viewGroup.findViewById(R.id.divider);

                sectionStatsHolder.addView(viewGroup);
            }
            // Hides the divider under the final row only; null when there were no pairs.
            if (lastDivider != null) {
                lastDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one card-coloured TableLayout per non-null section: a title row, then either the
     * section's own rows or, when it has subsections, a dark sub-header plus rows for each. E.g.
     * two subsections of three rows each yield a title row, a sub-header, three rows with two
     * separators, a second sub-header and three rows with two separators.
     */
    private void setupContent(GameMatchupResponse gameMatchupResponse) {
        if (getContext() == null || gameMatchupResponse == null || gameMatchupResponse.section == null) {
            return;
        }

        for (GameMatchupResponse.Section section : gameMatchupResponse.section) {
            if (section == null) {
                continue;
            }
            Resources r = getContext().getResources();
            int tableMargin = (int) r.getDimension(R.dimen.activity_horizontal_margin);

            LinearLayout.LayoutParams tableParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tableParams.setMargins(tableMargin, 0, tableMargin, 0);
            TableLayout tableLayout = new TableLayout(getContext());
            tableLayout.setLayoutParams(tableParams);
            tableLayout.setBackgroundColor(getResources().getColor(R.color.card_background));
            // Registered with the section's order before rows are added; sorting and placement
            // happen in the success callback.
            sectionViews.add(new SectionView(tableLayout, section.order));

            // Two title-row variants: with header items the title shares a TableRow with one cell
            // per item; without them the title sits alone in a FrameLayout.
            if (section.header != null && section.header.header != null) {
                TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT);
                TableRow row = new TableRow(getContext());
                row.setLayoutParams(rowParams);
                int paddingV = (int) getResources().getDimension(R.dimen.card_margin_half);
                int paddingH = (int) getResources().getDimension(R.dimen.activity_horizontal_margin);
                row.setPadding(paddingH, paddingV, paddingH, paddingV);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setLayoutParams(rowParams);
                row.setBackgroundColor(getResources().getColor(R.color.section_header_background));

                // section.title must be non-null here; createTableText uppercases the title style
                // as well, which leaves the text unchanged.
                TextView titleTextView = createTableText(getContext(), section.title.toUpperCase(), TEXT_TABLE_SECTION_TITLE);
                titleTextView.setGravity(Gravity.START);
                titleTextView.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                row.addView(titleTextView);

                for (GameMatchupResponse.SectionHeaderItem sectionHeaderItem : section.header.header) {
                    LinearLayout headerItemViewGroup = new LinearLayout(getContext());
                    // Width 0 with weight 1 shares the width left after the title evenly among
                    // header items, e.g. three items each get a third.
                    headerItemViewGroup.setLayoutParams(new TableRow.LayoutParams(0,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                    headerItemViewGroup.setGravity(Gravity.CENTER);

                    // A nonzero id adds a tiny team logo loaded by that id and a half-margin gap
                    // before the label; 0 gives text only.
                    if (sectionHeaderItem.id != 0) {
                        ImageView imageView = new ImageView(getContext());
                        Picasso.with(getContext())
                                .load(BreakingSportsApplication.getTeamLogoUrl(sectionHeaderItem.id))
                                .resizeDimen(R.dimen.tiny_icon_size, R.dimen.tiny_icon_size).centerInside()
                                .into(imageView);
                        headerItemViewGroup.addView(imageView);

                        Space space = new Space(getContext());
                        space.setLayoutParams(new FrameLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.card_margin_half), 0));
                        headerItemViewGroup.addView(space);
                    }

                    TextView textView = createTableText(getContext(), sectionHeaderItem.label, TEXT_TABLE_SECTION_HEADER);
                    textView.setGravity(Gravity.START);
                    textView.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    headerItemViewGroup.addView(textView);
                    row.addView(headerItemViewGroup);
                }
                tableLayout.addView(row);

            } else {
                TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT);
                FrameLayout row = new FrameLayout(getContext());
                row.setLayoutParams(rowParams);
                int paddingV = (int) getResources().getDimension(R.dimen.card_margin_half);
                int paddingH = (int) getResources().getDimension(R.dimen.activity_horizontal_margin);
                row.setPadding(paddingH, paddingV, paddingH, paddingV);
                row.setLayoutParams(rowParams);
                row.setBackgroundColor(getResources().getColor(R.color.section_header_background));

                TextView titleTextView = createTableText(getContext(), section.title.toUpperCase(), TEXT_TABLE_SECTION_TITLE);
                titleTextView.setGravity(Gravity.START);
                titleTextView.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                row.addView(titleTextView);

                tableLayout.addView(row);
            }

            // When subsections exist the parent's own body rows are not drawn; only each
            // subsection's rows are.
            if(section.section == null) {
                addSectionRows(section, tableLayout);
            } else {
                for(GameMatchupResponse.Section subsection : section.section) {
                    if(subsection == null) {
                        continue;
                    }

                    // Inflated with tableLayout as parent but not attached, so it receives
                    // TableLayout child params before the addView below.
                    ViewGroup subHeaderView = (ViewGroup)LayoutInflater.from(getContext())
                            .inflate(R.layout.matchup_subsection_header, tableLayout, false);
                    TextView subsectionTitle = (TextView) subHeaderView.findViewById(R.id.section_text);
                    // A null subsection title leaves the layout's default text in place.
                    if (subsection.title != null) {
                        subsectionTitle.setText(subsection.title.toUpperCase());
                    }
                    tableLayout.addView(subHeaderView);
                    subHeaderView.setBackgroundColor(getResources().getColor(R.color.section_header_dark_background));

                    addSectionRows(subsection, tableLayout);
                }

            }


        }
    }

    /**
     * Appends one TableRow per body row: a title cell of optional image, label and spacer, then
     * one cell per entry in value, with a separator between consecutive rows. Does nothing when
     * body or its row list is null; each row's value must be non-null.
     */
    private void addSectionRows(GameMatchupResponse.Section section, TableLayout sectionStatsHolder) {
        if (section.body != null && section.body.row != null) {
            int i = 0;
            for (final GameMatchupResponse.SectionBodyRow sectionBodyRow : section.body.row) {
                LinearLayout titleViewGroup = new LinearLayout(getContext());
                titleViewGroup.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                titleViewGroup.setGravity(Gravity.CENTER_VERTICAL);

                // Rows with exactly two values get a 100 dp minimum title column, e.g. 300 px at
                // 480 dpi.
                if (sectionBodyRow.value.length == 2) {
                    titleViewGroup.setMinimumWidth(convertDpToPixel(100));
                }

                // A nonzero id adds a medium icon: body type -1 loads a team logo that opens team
                // details, any other type a circular player photo that opens player details.
                if (sectionBodyRow.id != 0) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(
                            getResources().getDimensionPixelSize(R.dimen.medium_icon_size),
                            getResources().getDimensionPixelSize(R.dimen.medium_icon_size)
                    ));
                    if (section.body.type == -1) {
                        Picasso.with(getContext()).load(BreakingSportsApplication.getTeamLogoUrl(sectionBodyRow.id))
                                .resizeDimen(R.dimen.medium_icon_size, R.dimen.medium_icon_size)
                                .centerInside().into(imageView);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(getActivity(), EntityDetailsActivity.class);
                                i.putExtra("entityId", sectionBodyRow.id);
                                i.putExtra("entityType", Entity.ENTITY_TYPE_TEAM);
                                startActivity(i);
                            }
                        });
                    } else {
                        Picasso.with(getContext()).load(BreakingSportsApplication.getPlayerImageUrl(sectionBodyRow.id))
                                .resizeDimen(R.dimen.medium_icon_size, R.dimen.medium_icon_size)
                                .placeholder(R.drawable.default_player).centerInside()
                                .transform(new CircleTransform()).into(imageView);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(getActivity(), EntityDetailsActivity.class);
                                i.putExtra("entityId", sectionBodyRow.id);
                                i.putExtra("entityType", Entity.ENTITY_TYPE_PLAYER);
                                startActivity(i);
                            }
                        });
                    }
                    titleViewGroup.addView(imageView);

                    Space space = new Space(getContext());
                    space.setLayoutParams(new FrameLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.card_margin), 0));
                    titleViewGroup.addView(space);
                }

                // The label follows the icon and its gap; a trailing spacer separates it from the
                // value cells.
                TextView textView = createTableText(getContext(), sectionBodyRow.label, TEXT_TABLE_CONTENT);
                textView.setGravity(Gravity.START);
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                titleViewGroup.addView(textView);

                Space space = new Space(getContext());
                space.setLayoutParams(new FrameLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.card_margin), 0));
                titleViewGroup.addView(space);

                TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT);
                TableRow row = new TableRow(getContext());
                row.setLayoutParams(rowParams);
                int paddingV = (int) getResources().getDimension(R.dimen.card_margin_half);
                int paddingH = (int) getResources().getDimension(R.dimen.activity_horizontal_margin);
                row.setPadding(paddingH, paddingV, paddingH, paddingV);
                row.setGravity(Gravity.CENTER_VERTICAL);

                row.addView(titleViewGroup);

                // Value cells use createTableText's weight-1 params, so they share the width left
                // after the title cell; for body type -1 they wrap to at most five lines and align
                // to the start.
                for (String valueText : sectionBodyRow.value) {
                    TextView itemTextView = createTableText(getContext(), valueText, TEXT_TABLE_CONTENT);
                    if (section.body.type == -1) {
                        itemTextView.setSingleLine(false);
                        itemTextView.setMaxLines(5);
                        itemTextView.setGravity(Gravity.START);
                    }
                    row.addView(itemTextView);
                }
                sectionStatsHolder.addView(row);
                // Separators go only between rows: with 4 rows, i runs 0 to 3 and separators
                // follow rows 0, 1 and 2, three in total.
                if (i < (section.body.row.size() - 1)) {
                    addTableSeparator(sectionStatsHolder);
                }
                i++;
            }
        }
    }

    /**
     * Fills the score block from mGameFromMatchup for schedule, status and scores and from mGame
     * for team identity, then builds a per-period score table. Does nothing before the first
     * response or while detached.
     */
    public void setupScores() {
        if (mGameFromMatchup != null && getContext() != null) {
            // With contentHolder as root, View.inflate attaches the layout and returns
            // contentHolder, so the lookups below search the whole content tree.
            View scoreSectionView = View.inflate(getContext(), R.layout.matchup_scores, contentHolder);
            ImageView awayLogo = (ImageView) scoreSectionView.findViewById(R.id.away_team_logo);
            ImageView homeLogo = (ImageView) scoreSectionView.findViewById(R.id.home_team_logo);
            ViewGroup gameScoreHolder = (ViewGroup) scoreSectionView.findViewById(R.id.game_score_holder);
            TextView gameDateLabel = (TextView) scoreSectionView.findViewById(R.id.game_date);
            TextView gameStatusLabel = (TextView) scoreSectionView.findViewById(R.id.game_status);
            TextView gameTimeLabel = (TextView) scoreSectionView.findViewById(R.id.game_time);
            TextView gameVenueLabel = (TextView) scoreSectionView.findViewById(R.id.game_venue);
            TextView awayScoreLabel = (TextView) scoreSectionView.findViewById(R.id.away_score);
            TextView homeScoreLabel = (TextView) scoreSectionView.findViewById(R.id.home_score);
            TextView awayTeamLabel = (TextView) scoreSectionView.findViewById(R.id.away_team_title);
            TextView homeTeamLabel = (TextView) scoreSectionView.findViewById(R.id.home_team_title);
            ImageView venueImage = (ImageView) scoreSectionView.findViewById(R.id.venue_image);

            // scheduled is read as epoch milliseconds and formatted with the default locale and
            // time zone.
            Date date = new Date(mGameFromMatchup.realmGet$scheduled());
            SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy");
            gameDateLabel.setText(df.format(date));
            // For pre-game statuses the scheduled time of day is shown as well as the date.
            if (isPreGame(mGameFromMatchup.realmGet$status())) {
                String formattedDate = DateUtils.formatDateTime(getContext(),
                        mGameFromMatchup.realmGet$scheduled(), DateUtils.FORMAT_SHOW_TIME);
                gameTimeLabel.setVisibility(View.VISIBLE);
                gameTimeLabel.setText(formattedDate);
            }
            // The venue image stays only for status Line-up, compared ignoring case; it is loaded
            // further down only while still visible.
            if (!mGameFromMatchup.realmGet$status().equalsIgnoreCase("Line-up")) {
                venueImage.setVisibility(View.GONE);
            }
            gameStatusLabel.setText(mGameFromMatchup.realmGet$statusDisplay());
            if (mVenue != null) {
                gameVenueLabel.setText(mVenue.realmGet$name());
            }
            // Scores are placed by team: if entry 0 belongs to mGame's away team it fills the away
            // label and entry 1 the home label, otherwise the two swap. A non-empty list must hold
            // at least two entries.
            if (mGameFromMatchup.realmGet$score() != null && !mGameFromMatchup.realmGet$score().isEmpty()) {

                if (mGameFromMatchup.realmGet$score().get(0).realmGet$teamId() == mGame.realmGet$awayTeam().realmGet$id()) {
                    awayScoreLabel.setText(mGameFromMatchup.realmGet$score().get(0).realmGet$pointsStr());
                    homeScoreLabel.setText(mGameFromMatchup.realmGet$score().get(1).realmGet$pointsStr());
                } else {
                    awayScoreLabel.setText(mGameFromMatchup.realmGet$score().get(1).realmGet$pointsStr());
                    homeScoreLabel.setText(mGameFromMatchup.realmGet$score().get(0).realmGet$pointsStr());
                }
                awayScoreLabel.setVisibility(View.VISIBLE);
                homeScoreLabel.setVisibility(View.VISIBLE);
            }
            // Team names, logos and click targets come from the Realm game, not from the response.
            awayTeamLabel.setText(mGame.realmGet$awayTeam().realmGet$name());
            homeTeamLabel.setText(mGame.realmGet$homeTeam().realmGet$name());

            Picasso.with(getContext()).load(BreakingSportsApplication.getTeamLogoUrl(mGame.realmGet$awayTeam().realmGet$id()))
                    .resizeDimen(R.dimen.large_icon_size, R.dimen.large_icon_size)
                    .centerInside().transform(new CircleTransform())
                    .into(awayLogo);
            Picasso.with(getContext()).load(BreakingSportsApplication.getTeamLogoUrl(mGame.realmGet$homeTeam().realmGet$id()))
                    .resizeDimen(R.dimen.large_icon_size, R.dimen.large_icon_size)
                    .centerInside().transform(new CircleTransform())
                    .into(homeLogo);

            awayLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getActivity(), EntityDetailsActivity.class);
                    i.putExtra("entityId", mGame.realmGet$awayTeam().realmGet$id());
                    i.putExtra("entityType", Entity.ENTITY_TYPE_TEAM);
                    startActivity(i);
                }
            });
            homeLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getActivity(), EntityDetailsActivity.class);
                    i.putExtra("entityId", mGame.realmGet$homeTeam().realmGet$id());
                    i.putExtra("entityType", Entity.ENTITY_TYPE_TEAM);
                    startActivity(i);
                }
            });
            if (mVenue != null && venueImage.getVisibility() == View.VISIBLE) {
                Picasso.with(getContext()).load(BreakingSportsApplication.getVenueImageUrl(mVenue.realmGet$id())).into(venueImage);
                // Dims the venue photo with black at alpha 100 of 255, about 39%.
                venueImage.setColorFilter(Color.argb(100, 0, 0, 0));
            }
            if (mGameFromMatchup != null) {
                // The period table layout is inflated into gameScoreHolder and its three rows are
                // filled below.
                View.inflate(getContext(), R.layout.game_score, gameScoreHolder);
                // Defaults are 22 dp icons, 14 dp indicators and 4 dp margins; league 2 outside
                // pre-game uses 17, 11 and 1 dp, e.g. icons of 66 px versus 51 px at 480 dpi.
                int smallIconSize = convertDpToPixel(22);
                int indicatorSize = convertDpToPixel(14);
                int teamTextMargin = convertDpToPixel(4);
                int tableMargin = (int) getResources().getDimension(R.dimen.card_margin_half);

                if(mGame.realmGet$league() == 2 && !isPreGame(mGame.realmGet$status())) {
                    smallIconSize = convertDpToPixel(17);
                    indicatorSize = convertDpToPixel(11);
                    teamTextMargin = convertDpToPixel(1);
                    tableMargin = (int) getResources().getDimension(R.dimen.card_margin_half);
                }

                TableRow.LayoutParams tpr = new TableRow.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                tpr.setMargins(teamTextMargin, teamTextMargin, teamTextMargin, teamTextMargin);
                TableRow.LayoutParams logoParams = new TableRow.LayoutParams(smallIconSize, smallIconSize);
                TableRow.LayoutParams indicatorParams = new TableRow.LayoutParams(indicatorSize, indicatorSize);

                TableRow headerRow = (TableRow) gameScoreHolder.findViewById(R.id.table_header_row);
                TableRow team1Row = (TableRow) gameScoreHolder.findViewById(R.id.away_team_row);
                TableRow team2Row = (TableRow) gameScoreHolder.findViewById(R.id.home_team_row);

                // The same 10 dp horizontal padding on all three rows keeps their columns aligned.
                headerRow.setPadding(convertDpToPixel(10), 0, convertDpToPixel(10), 0);
                team1Row.setPadding(convertDpToPixel(10), 0, convertDpToPixel(10), 0);
                team2Row.setPadding(convertDpToPixel(10), 0, convertDpToPixel(10), 0);

                boolean first = true;
                // Each score goes to the away or home row by team id; a score for neither team is
                // skipped.
                for (Score score : mGameFromMatchup.realmGet$score()) {
                    TableRow row;
                    if (score.realmGet$teamId() == mGame.realmGet$awayTeam().realmGet$id()) {
                        row = team1Row;
                    } else if (score.realmGet$teamId() == mGame.realmGet$homeTeam().realmGet$id()) {
                        row = team2Row;
                    } else {
                        continue;
                    }

                    // The header row is built once, from the first matching score's periods: a
                    // blank weighted cell above the team column, then one label per period. The
                    // other row lines up under these labels only if its periods match in count and
                    // order.
                    if (first) {
                        TextView periodNameTextView = createTextView(getContext(), "", true);
                        periodNameTextView.setLayoutParams(new TableRow.LayoutParams(0, smallIconSize, 1.0f));
                        // E.g. a card_margin_half of 16 px gives 2 px padding per side here and 4
                        // px for the period cells.
                        periodNameTextView.setPadding(tableMargin / 8, 0, tableMargin / 8, 0);
                        headerRow.addView(periodNameTextView);

                        for (Period period : score.realmGet$period()) {
                            TextView textView = createTextView(getContext(), period.realmGet$label(), true);
                            textView.setLayoutParams(tpr);
                            textView.setPadding(tableMargin / 4, 0, tableMargin / 4, 0);
                            textView.setMinimumHeight(smallIconSize);
                            textView.setMinimumWidth(smallIconSize);
                            headerRow.addView(textView);
                            // Header labels are 11 sp in league 2 outside pre-game and 13 sp
                            // otherwise; setTextSize without a unit takes sp.
                            textView.setTextSize(mGame.realmGet$league() == 2  && !isPreGame(mGame.realmGet$status()) ? 11 : 13);
                        }
                        first = false;
                    }

                    LinearLayout logoNameHolder = new LinearLayout(getContext());
                    logoNameHolder.setLayoutParams(new TableRow.LayoutParams(0, smallIconSize, 1.0f));
                    logoNameHolder.setGravity(Gravity.CENTER_VERTICAL);

                    // The logo column is dropped in league 2 once the status is past pre-game,
                    // leaving only the abbreviation.
                    if (mGame.realmGet$league() != 2 || isPreGame(mGame.realmGet$status())) {
                        ImageView teamImageView = new ImageView(getContext());
                        teamImageView.setLayoutParams(logoParams);

                        if (score.realmGet$teamId() == mGame.realmGet$awayTeam().realmGet$id()) {
                            Picasso.with(getContext()).load(BreakingSportsApplication.getTeamLogoUrl(mGame.realmGet$awayTeam().realmGet$id()))
                                    .resizeDimen(R.dimen.small_icon_size, R.dimen.small_icon_size).centerInside().into(teamImageView);
                        } else if (score.realmGet$teamId() == mGame.realmGet$homeTeam().realmGet$id()) {
                            Picasso.with(getContext()).load(BreakingSportsApplication.getTeamLogoUrl(mGame.realmGet$homeTeam().realmGet$id()))
                                    .resizeDimen(R.dimen.small_icon_size, R.dimen.small_icon_size).centerInside().into(teamImageView);
                        }
                        logoNameHolder.addView(teamImageView);

                        logoNameHolder.addView(createSpacer(8,0));
                    }

                    // Unmatched scores were skipped above, so a team id other than the away team's
                    // here is the home team's.
                    TextView teamNameTextView = createTextView(getContext(),
                            score.realmGet$teamId() == mGame.realmGet$awayTeam().realmGet$id() ? mGame.realmGet$awayTeam().realmGet$abbreviation() :
                                    mGame.realmGet$homeTeam().realmGet$abbreviation(), false);
                    teamNameTextView.setTextSize(12);
                    teamNameTextView.setLayoutParams(new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT));
                    teamNameTextView.setGravity(Gravity.START);
                    logoNameHolder.addView(teamNameTextView);

                    logoNameHolder.addView(createSpacer(4, 0));

                    row.addView(logoNameHolder);

                    // INVISIBLE keeps the indicator's space in both rows; the current team's
                    // becomes visible, and a currentTeam of 0 turns it GONE in every row, removing
                    // the space.
                    ImageView indicatorImageView = new ImageView(getContext());
                    indicatorImageView.setLayoutParams(indicatorParams);
                    indicatorImageView.setImageResource(R.drawable.active_team_indicator);
                    indicatorImageView.setVisibility(View.INVISIBLE);
                    if (mGame.realmGet$currentTeam() == score.realmGet$teamId()) {
                        indicatorImageView.setVisibility(View.VISIBLE);
                    }
                    if (mGame.realmGet$currentTeam() == 0) {
                        indicatorImageView.setVisibility(View.GONE);
                    }
                    logoNameHolder.addView(indicatorImageView);

                    for (Period period : score.realmGet$period()) {
                        // Shows pointsStr when it is non-empty, otherwise the numeric points, e.g.
                        // points 3 with an empty pointsStr shows 3.
                        TextView scoreTextView = createTextView(getContext(),
                                period.realmGet$pointsStr() == null || period.realmGet$pointsStr().length() == 0 ? String.valueOf(period.realmGet$points()) :
                                        period.realmGet$pointsStr(), false);
                        scoreTextView.setLayoutParams(tpr);
                        // Score cells follow the same league and status rule at 12 or 14 sp.
                        scoreTextView.setTextSize(mGame.realmGet$league() == 2  && !isPreGame(mGame.realmGet$status()) ? 12 : 14);
                        scoreTextView.setPadding(tableMargin / 4, 0, tableMargin / 4, 0);
                        // In league 2 outside pre-game each cell gets the header background, and
                        // cells reading 0 use the header text colour.
                        if(mGame.realmGet$league() == 2 && !isPreGame(mGame.realmGet$status())) {
                            scoreTextView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.section_header_background));
                            if(scoreTextView.getText().toString().equalsIgnoreCase("0")) {
                                scoreTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.section_header_text_color));
                            }
                        }
                        scoreTextView.setMinimumHeight(smallIconSize);
                        scoreTextView.setMinimumWidth(smallIconSize);
                        // Periods flagged bold are drawn in the sans-serif-black family at bold
                        // weight.
                        if (period.realmGet$bold())
                            scoreTextView.setTypeface(Typeface.create("sans-serif-black", Typeface.BOLD));

                        row.addView(scoreTextView);
                    }
                }

                // Looked up through contentHolder, so they are found anywhere in the inflated
                // score layouts.
                ImageView diamondImage = (ImageView) contentHolder.findViewById(R.id.diamond_image);
                TextView gameInfo = (TextView) contentHolder.findViewById(R.id.game_info);
                // Game info shows only when the Realm game has non-null info and the response has
                // non-empty info; the text comes from the response, with gameInfo2 appended after
                // one space when non-empty.
                if (mGame != null && mGame.realmGet$gameInfo() != null &&
                        mGameFromMatchup != null && mGameFromMatchup.realmGet$gameInfo() != null && !mGameFromMatchup.realmGet$gameInfo().isEmpty()) {
                    gameInfo.setVisibility(View.VISIBLE);

                    gameInfo.setText(mGameFromMatchup.realmGet$gameInfo());
                    if(mGameFromMatchup.realmGet$gameInfo2() != null && !mGameFromMatchup.realmGet$gameInfo2().isEmpty()) {
                        gameInfo.append(" " + mGameFromMatchup.realmGet$gameInfo2());
                    }
                } else {
                    gameInfo.setVisibility(View.GONE);
                }
                // diamondPic 0 or below hides the image; a positive value is mapped by
                // getDiamondResource.
                if (mGameFromMatchup.realmGet$diamondPic() > 0) {
                    diamondImage.setVisibility(View.VISIBLE);
                    diamondImage.setImageResource(getDiamondResource(mGameFromMatchup.realmGet$diamondPic()));
                } else {
                    diamondImage.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * True for six statuses compared ignoring case: scheduled, created, delayed, reopened,
     * postponed and Line-up; status must be non-null.
     */
    private boolean isPreGame(String status) {
        return status.equalsIgnoreCase("scheduled") || status.equalsIgnoreCase("created") ||
                status.equalsIgnoreCase("delayed") || status.equalsIgnoreCase("reopened") ||
                status.equalsIgnoreCase("postponed") || status.equalsIgnoreCase("Line-up");
    }

    /**
     * Maps 1 to 8 onto diamond1 to diamond8; any other value, e.g. 9, returns 0.
     */
    private int getDiamondResource(int diamondPic) {
        int diamondIndicator = 0;
        switch (diamondPic) {
            case 1:
                diamondIndicator = R.drawable.diamond1;
                break;
            case 2:
                diamondIndicator = R.drawable.diamond2;
                break;
            case 3:
                diamondIndicator = R.drawable.diamond3;
                break;
            case 4:
                diamondIndicator = R.drawable.diamond4;
                break;
            case 5:
                diamondIndicator = R.drawable.diamond5;
                break;
            case 6:
                diamondIndicator = R.drawable.diamond6;
                break;
            case 7:
                diamondIndicator = R.drawable.diamond7;
                break;
            case 8:
                diamondIndicator = R.drawable.diamond8;
                break;
        }
        return diamondIndicator;
    }

    /**
     * Single-line, end-ellipsized, centred cell with weight-1 table-row params; titles are
     * uppercased in the section-header size and colour, other text uses table_font_size and the
     * normal colour. Sizes are applied as pixels, so the dimension resources already carry density
     * scaling.
     */
    private TextView createTextView(Context context, String text, boolean isTitle) {
        Resources r = context.getResources();
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(new TableRow.LayoutParams(0,
                TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
        if (isTitle) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.section_header_font_size));
            textView.setTextColor(ContextCompat.getColor(context, R.color.section_header_text_color));
            textView.setText(text.toUpperCase());
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    r.getDimensionPixelSize(R.dimen.table_font_size));
            textView.setTextColor(ContextCompat.getColor(context, R.color.normal_text_color));
            textView.setText(text);
        }
        return textView;
    }

    /**
     * Same base cell as createTextView, styled by type: titles uppercased in section-header size
     * and colour, headers in table_content_font_size with the header colour, and every other type
     * in table_content_font_size with the normal colour.
     */
    private TextView createTableText(Context context, String text, int type) {
        Resources r = context.getResources();
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(new TableRow.LayoutParams(0,
                TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
        if (type == TEXT_TABLE_SECTION_TITLE) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.section_header_font_size));
            textView.setTextColor(ContextCompat.getColor(context, R.color.section_header_text_color));
            textView.setText(text.toUpperCase());
        } else if (type == TEXT_TABLE_SECTION_HEADER) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    r.getDimensionPixelSize(R.dimen.table_content_font_size));
            textView.setTextColor(ContextCompat.getColor(context, R.color.section_header_text_color));
            textView.setText(text);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    r.getDimensionPixelSize(R.dimen.table_content_font_size));
            textView.setTextColor(ContextCompat.getColor(context, R.color.normal_text_color));
            textView.setText(text);
        }
        return textView;
    }


    /**
     * Adds a vertical gap of activity_vertical_margin between blocks; skipped while detached.
     */
    private void addContentSpace() {
        if (getContext() != null && isAdded()) {
            Space space = new Space(getContext());
            space.setLayoutParams(new FrameLayout.LayoutParams(0, getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin)));
            contentHolder.addView(space);
        }
    }

    /**
     * Both arguments are in dp, e.g. createSpacer(8, 0) at 480 dpi is 24 px wide and 0 px tall.
     */
    private Space createSpacer(int w, int h) {
        Space spacer = new Space(getContext());
        spacer.setLayoutParams(new FrameLayout.LayoutParams(convertDpToPixel(w), convertDpToPixel(h)));
        return spacer;
    }

    /**
     * Multiplies dp by densityDpi / DENSITY_DEFAULT (160); for example, 480 dpi gives a factor of
     * 3, so 10 dp becomes 30 px, and 240 dpi a factor of 1.5, so 10 dp becomes 15 px.
     */
    public int convertDpToPixel(int dp) {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The cast truncates, e.g. 17 dp at 420 dpi is 17 × 2.625 = 44.625, giving 44 px.
        return (int) (dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }


    /**
     * Adds a full-width line of separator_height, inset by activity_horizontal_margin on both
     * sides.
     */
    private void addTableSeparator(TableLayout tableLayout) {
        View separator = new View(getContext());
        TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.separator_height));
        int tableMargin = (int) getResources().getDimension(R.dimen.activity_horizontal_margin);
        tableParams.setMargins(tableMargin, 0, tableMargin, 0);
        separator.setLayoutParams(tableParams);
        separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.separator_color));
        tableLayout.addView(separator);
    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void onPageSelected() {
        // Refreshes at once on selection; tabActive is set before startRefreshTimer because that
        // method checks it.
        refresh();
        tabActive = true;
        startRefreshTimer();
    }

    @Override
    public void onPageUnselected() {
        // Cleared first so a later onResume does not restart polling for a hidden page.
        tabActive = false;
        stopRefreshTimer();
    }

    /**
     * Pairs a built section view with its server order so sectionViews can be sorted before the
     * views are added.
     */
    private class SectionView {
        View view;
        int order;

        public SectionView(View view, int order) {
            this.view = view;
            this.order = order;
        }
    }
}
