/*
 * Shows a team's roster. onCreate titles the screen with the teamName extra and gives the roster
 * fragment from the layout the teamId extra plus an unsaved Tab carrying the team-details URL
 * template. onPostCreate then loads the team logo into the action-bar icon.
 */
package com.norrinia.breakingsports.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.activities.fragments.TeamRosterFragment;
import com.norrinia.breakingsports.api.models.Tab;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class TeamRosterActivity extends BSActivity{

    private int mTeamId;
    /**
     * Kept in a field because Picasso holds Targets only weakly, so the logo callback is not lost
     * before the image arrives.
     */
    private Target mTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_roster);
        if(getIntent() != null) {
            this.setTitle(getIntent().getStringExtra("teamName"));

            TeamRosterFragment teamRosterFragment = (TeamRosterFragment) getSupportFragmentManager().findFragmentById(R.id.roster_fragment);

            // The Tab is built only to carry the request URL; the {teamId} placeholder is left as
            // written and the id is passed beside it.
            Tab tab = new Tab();
            tab.realmSet$url("/api/sports/teams/{teamId}?includeRoster=true");
            // A missing teamId extra yields 0, both here and in mTeamId.
            teamRosterFragment.setData(getIntent().getIntExtra("teamId", 0), tab);
            mTeamId = getIntent().getIntExtra("teamId", 0);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setIcon(new BitmapDrawable(getResources(), bitmap));
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                // Unused
            }
        };

        // The logo URL comes from the same teamId extra and is scaled to fit the medium icon size;
        // a failed load leaves the icon unchanged.
        Picasso.with(this)
                .load(BreakingSportsApplication.getTeamLogoUrl(getIntent().getIntExtra("teamId", 0)))
                .resizeDimen(R.dimen.medium_icon_size, R.dimen.medium_icon_size)
                .centerInside()
                .into(mTarget);

    }
}
