/*
 * Keeps one shared contest list and, on request, shows a welcome dialog for contests of a league
 * that are running now. loadContests fills the list asynchronously through setContests.
 * checkForContest reads whatever list is present, so a call before the fetch finishes scans the
 * empty initial list and shows nothing. Whether the user joined a contest is read from default
 * shared preferences under PREF_CONTEST_SUBSCRIBED followed by the contest id.
 */
package com.norrinia.breakingsports.managers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.activities.BSActivity;
import com.norrinia.breakingsports.activities.fragments.ContestWelcomeFragment;
import com.norrinia.breakingsports.api.models.Contest;
import com.norrinia.breakingsports.api.models.ContestsResponse;

import java.util.ArrayList;
import java.util.Date;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ContestsManager {
    
    private static ContestsManager instance = null;

    /**
     * Key prefix; a contest with id 7 is stored under "contest_subscribed7".
     */
    public static final String PREF_CONTEST_SUBSCRIBED = "contest_subscribed";

    private ArrayList<Contest> mContests = new ArrayList<>();

    protected ContestsManager() {
        
    }

    /**
     * Created lazily on the first call and reused after that.
     */
    public static ContestsManager getInstance() {
        if (instance == null) {
            instance = new ContestsManager();
        }

        return instance;
    }

    public void loadContests() {
        BreakingSportsApplication.instance().getBreakngSportsService().getContests(new Callback<ContestsResponse>() {
            @Override
            public void success(ContestsResponse contestsResponse, Response response) {
                // A null response or null contest list keeps the previous list, and a failed
                // request also leaves it unchanged.
                if (contestsResponse != null && contestsResponse.contest != null) {
                    setContests(contestsResponse.contest);
                }
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    public void checkForContest(BSActivity activity, int leagueId, int teamId) {
        for (Contest contest: mContests) {
            Date start = new Date(contest.startTime);
            Date end = new Date(contest.endTime);
            Date currentTime = new Date();

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
            boolean subscribed = sp.getBoolean(PREF_CONTEST_SUBSCRIBED + contest.id, false);

            // Show the welcome dialog for a running contest of this league the user hasn't joined yet
            if (!subscribed && contest.typeId == leagueId && currentTime.getTime() > start.getTime() && currentTime.getTime() < end.getTime()) {
                // Any fragment already tagged "dialog" is removed in the same transaction, and the
                // back stack entry lets Back undo the dialog.
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);

                ContestWelcomeFragment dialog = ContestWelcomeFragment.newInstance(contest, teamId);

                dialog.show(ft, "dialog");
            }
        }
    }

    public void setContests(ArrayList<Contest> contests) {
        // Stores the caller's list itself, so later changes to that list show up here.
        mContests = contests;
    }

    public ArrayList<Contest> getContests() {
        return mContests;
    }
}
