/*
 * Shows the feed for one tab of one game. newInstance puts the game id, the tab id, the tab's URL
 * with its {gameId} placeholder filled in, and a cache id into the arguments. onCreate looks the
 * tab up again in Realm by its id.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.os.Bundle;

import com.norrinia.breakingsports.api.models.GameTab;

public class GameFeedFragment extends BaseFeedFragment {
    private static final String TAG = "GameFeedFragment";
    private int mGameId;
    private GameTab mTab;

    public static GameFeedFragment newInstance(int gameId, GameTab gameTab) {
        GameFeedFragment fragment = new GameFeedFragment();
        Bundle args = new Bundle();
        args.putInt("gameId", gameId);
        args.putString("tab", gameTab.realmGet$id());
        // For example, a tab URL of "/games/{gameId}/feed" and game 42 give the path
        // "/games/42/feed".
        args.putString("path", gameTab.realmGet$url().replace("{gameId}", String.valueOf(gameId)));
        // All tabs of one game share this cache id.
        args.putString("cache_id", "game_" + gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mTab = mRealm.where(GameTab.class).equalTo("id", arguments.getString("tab")).findFirst();
            mGameId = arguments.getInt("gameId");
        }
    }

}
