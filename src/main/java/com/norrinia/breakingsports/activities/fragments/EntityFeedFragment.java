package com.norrinia.breakingsports.activities.fragments;

import android.os.Bundle;

import com.norrinia.breakingsports.api.models.Entity;
import com.norrinia.breakingsports.api.models.Tab;

public class EntityFeedFragment extends BaseFeedFragment {

    private static final String TAG = "FeedFragment";

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment EntityFeedFragment.
     */
    public static EntityFeedFragment newInstance(Tab tab, int entityId, int entityType) {
        EntityFeedFragment feedFragment = new EntityFeedFragment();
        Bundle args = new Bundle();
        // entity types: 1 = team, 2 = player, 3 = coach
        if(entityType==Entity.ENTITY_TYPE_PLAYER) {
            // The entity id replaces the matching placeholder in the tab URL. Any other entityType
            // leaves "path" unset, but cache_id is still set. Example: type 2, id 42 replaces
            // "{playerId}" with "42" and gives cache_id "entity_2_42".
            args.putString("path", tab.realmGet$url().replace("{playerId}", String.valueOf(entityId)));
        } else if(entityType==Entity.ENTITY_TYPE_TEAM) {
            args.putString("path", tab.realmGet$url().replace("{teamId}", String.valueOf(entityId)));
        } else if(entityType==Entity.ENTITY_TYPE_COACH) {
            args.putString("path", tab.realmGet$url().replace("{coachId}", String.valueOf(entityId)));
        }
        args.putString("cache_id", "entity_" + entityType + "_" + String.valueOf(entityId));
        feedFragment.setArguments(args);
        return feedFragment;
    }



    @Override
    public void onResume() {
        super.onResume();
    }

}
