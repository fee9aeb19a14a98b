/*
 * Shows one player's profile: newInstance stores the player id and the tab's id and type, onCreate
 * loads the Player and Tab rows from Realm with them, and onStart calls refresh. refresh fills the
 * tab's URL template with the player id and asks the flexible UI service for the profile. On
 * success it clears the content container and builds a summary section and a profile section from
 * the returned player. The summary takes its position, images and team from the Realm player
 * rather than from the response, and loads the team name and logo with a second request. The Realm
 * opened in onCreate is closed in onDestroy.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.api.models.Player;
import com.norrinia.breakingsports.api.models.ProfileAttribute;
import com.norrinia.breakingsports.api.models.Section;
import com.norrinia.breakingsports.api.models.Tab;
import com.norrinia.breakingsports.api.models.Team;
import com.norrinia.breakingsports.util.CircleTransform;
import com.norrinia.breakingsports.util.GeneralHelpers;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PlayerProfileFragment extends BSScrollFragment {

    /**
     * Realm-managed player found in onCreate; its id drives the URL and every image, and it
     * supplies the position label and team for the summary.
     */
    private Player mPlayer;
    /**
     * Tab whose URL is a template holding a {playerId} placeholder.
     */
    private Tab mTab;
    /**
     * Container for the summary and profile views, set in onViewCreated; refresh reads it, which
     * is why refresh runs from onStart, after the view exists.
     */
    private LinearLayout mContentView;
    private Realm mRealm;
    /**
     * Replaced with a new target each time the regular player image finishes loading.
     */
    private Target mHiResTarget;

    /**
     * Only ids and the tab type go into the arguments, so the fragment can rebuild its state from
     * Realm; the tab id alone is not enough, because a Tab row is matched on id and type together.
     */
    public static PlayerProfileFragment newInstance(Tab tab, Player player) {
        PlayerProfileFragment fragment = new PlayerProfileFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("player",player.getId());
        bundle.putString("tab",tab.getId());
        bundle.putString("type",tab.getType());
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            // findFirst gives null when no row matches. refresh() then makes no request, because
            // it checks mPlayer. The Realm stays open while the fragment uses both objects.
            mRealm = Realm.getDefaultInstance();
            mPlayer = mRealm.where(Player.class).equalTo("id",args.getInt("player")).findFirst();
            mTab = mRealm.where(Tab.class).equalTo("id", args.getString("tab")).equalTo("type", args.getString("type")).findFirst();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContentView = (LinearLayout)view.findViewById(R.id.content);
    }

    @Override
    public void refresh() {
        // The loading view appears only when nothing is shown yet; on later refreshes the old
        // sections stay visible until the answer replaces them.
        if(mContentView.getChildCount() == 0) {
            showLoadingView("Loading...");
        }
        if(mPlayer != null) {
            // Every {playerId} in the template becomes the decimal player id, so with id 42 the
            // text "{playerId}" becomes "42".
            Uri uri = Uri.parse(mTab.getUrl().replace("{playerId}",String.valueOf(mPlayer.getId())));
            // The query parameters and the path without its leading slash are passed to the
            // service separately.
            Map<String, String> params = GeneralHelpers.extractParams(uri);
            String pathWithoutSlash = GeneralHelpers.extractPathWithoutSlash(uri);

            BreakingSportsApplication.instance().getFlexibleUIService().getPlayerProfile(pathWithoutSlash, params, new Callback<Player>() {
                @Override
                public void success(Player player, Response response) {
                    hideLoadingView();
                    setRefreshing(false);
                    // Old sections are removed first, so repeated refreshes replace the content
                    // instead of stacking it; the summary is then added before the profile, so it
                    // sits on top.
                    mContentView.removeAllViews();
                    Context context = mContentView.getContext();
                    // Either section may be missing from the response, and each is built only when
                    // present.
                    if(player.getSectionSummary() != null) {
                        setupSummaryView(context, player.getSectionSummary());
                    }
                    if(player.getSectionProfile() != null) {
                        setupProfileView(context, player.getSectionProfile());
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    // On failure the existing content stays in place and the network error view is
                    // shown over it.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRealm != null) {
            mRealm.close();
        }
    }

    @Override
    public void onStart() {
        // Runs on every start, so returning to the fragment loads the profile again.
        super.onStart();
        refresh();
    }


    /**
     * Inflates the summary layout and appends it to the content container. It then fills the
     * position label and one row of stat cells, starts three image loads, and requests the team.
     * The image and team callbacks write into views captured here once their results arrive.
     */
    public void setupSummaryView(final Context context, Section section) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.player_summary_item, null);

        mContentView.addView(view);

        final ImageView teamLogoView = (ImageView) view.findViewById(R.id.team_logo);
        final TextView teamNameView = (TextView) view.findViewById(R.id.team_name);
        ImageView playerBackgroundView = (ImageView) view.findViewById(R.id.player_background_image);
        final ImageView playerView = (ImageView) view.findViewById(R.id.player_image);
        TextView positionLabelView = (TextView)view.findViewById(R.id.position_label);
        LinearLayout row1 = (LinearLayout)view.findViewById(R.id.row1);

        positionLabelView.setText(mPlayer.getPositionDisplay());

        // With no attributes the whole stat row is hidden instead of showing an empty strip.
        if(section.getAttribute() == null || section.getAttribute().size() < 1) {
            row1.setVisibility(View.GONE);
        }

        // Width 0 with weight 1 gives each stat cell an equal share of the row; with 4 attributes
        // each cell takes a quarter. One params object is shared by every cell.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        if(section.getAttribute() != null) {
            for(ProfileAttribute attribute: section.getAttribute()) {
                View statView = inflater.inflate(R.layout.player_stat_item, null);
                statView.setLayoutParams(params);
                TextView statLabelView = (TextView)statView.findViewById(R.id.stat_label);
                TextView statValueView = (TextView)statView.findViewById(R.id.stat_value);

                statLabelView.setText(attribute.getName());
                statValueView.setText(attribute.getValue());
                row1.addView(statView);
            }
        }

        // The action image is scaled to fill the background view and cropped to its bounds.
        Picasso.with(context)
                .load(BreakingSportsApplication.getPlayerActionImageUrl(mPlayer.getId()))
                .fit().centerCrop()
                .into(playerBackgroundView);

        // Show the regular image first, then swap in the high resolution one once it has loaded
        Picasso.with(context)
                .load(BreakingSportsApplication.getPlayerImageUrl(mPlayer.getId()))
                .placeholder(R.drawable.default_player)
                .resizeDimen(R.dimen.profile_image_size,R.dimen.profile_image_size)
                .centerCrop()
                .transform(new CircleTransform())
                .into(playerView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        // The high-resolution image is requested only after the regular one has
                        // loaded. If it fails, the regular image stays in place. Picasso holds a
                        // target only weakly, so the fragment holds a reference to it.
                        Picasso.with(context)
                                .load(BreakingSportsApplication.getPlayerHiResImageUrl(mPlayer.getId()))
                                .resizeDimen(R.dimen.profile_image_size,R.dimen.profile_image_size)
                                .centerCrop()
                                .transform(new CircleTransform())
                                .into(mHiResTarget = new Target() {
                                    @Override
                                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                        playerView.setImageBitmap(bitmap);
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


        // The team is fetched by the player's team value. On success its name is shown in upper
        // case and its logo is loaded inside the small icon size; on failure the team views keep
        // their layout defaults.
        BreakingSportsApplication.instance().getBreakngSportsService().loadTeamDetails(mPlayer.getTeam(), new Callback<Team>() {
            @Override
            public void success(Team team, Response response) {
                teamNameView.setText(team.getName().toUpperCase());

                Picasso.with(context)
                        .load(BreakingSportsApplication.getTeamLogoUrl(team.getId()))
                        .resizeDimen(R.dimen.small_icon_size, R.dimen.small_icon_size)
                        .centerInside()
                        .into(teamLogoView);
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    /**
     * Inflates the profile layout and appends it below the summary. It sets the upper-cased
     * section label and shows the section's attributes in a ListView through ProfileAdapter, with
     * the list's height fixed to its full content.
     */
    public void setupProfileView(Context context, Section section) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View profileView = inflater.inflate(R.layout.player_profile_item, null);
        mContentView.addView(profileView);

        TextView sectionLabelView = (TextView) profileView.findViewById(R.id.section_label);
        sectionLabelView.setText(section.getLabel().toUpperCase());


        ProfileAdapter adapter = new ProfileAdapter(section.getAttribute());
        ListView listView = (ListView) profileView.findViewById(android.R.id.list);
        listView.setAdapter(adapter);

        // Size the list to fit all rows and separators, since it sits inside a scroll view
        Resources r = context.getResources();
        // Each row is taken to be dense_row_height tall, and the separator is 1dp converted to
        // pixels for the current screen density.
        int fixedHeight = (int) r.getDimension(R.dimen.dense_row_height);
        int separatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, r.getDisplayMetrics());
        // There is one separator between each pair of rows, so n rows need n - 1 separators (none
        // for no rows). For example, 5 rows of 48px with 1dp = 3px gives 5*48 + 4*3 = 252px.
        int listHeight = fixedHeight * section.getAttribute().size() + Math.max(section.getAttribute().size() - 1, 0) * separatorHeight;

        // Fixed-height params replace the list's layout height, so all rows show without the list
        // scrolling on its own.
        listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, listHeight));
    }

    /**
     * Adapter reading straight from the section's RealmList; each row's position serves as its id.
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
        public ProfileAttribute getItem(int position) {
            return mAttributes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is. A new one is inflated against the parent without
            // attaching it, so the row layout's own params apply.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_profile_item_row, parent, false);
            }
            TextView statLabelView = (TextView) convertView.findViewById(R.id.stat_label);
            TextView statValueView = (TextView) convertView.findViewById(R.id.stat_value);

            // Label and value come from the attribute at this position, and both are rewritten on
            // every call, so a recycled row never shows old data.
            final ProfileAttribute attribute = getItem(position);
            statLabelView.setText(attribute.getName());
            statValueView.setText(attribute.getValue());
            return convertView;
        }
    }
}
