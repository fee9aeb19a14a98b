// Stand-in for Google Analytics' Tracker: keeps every hit sent in memory (with the screen name then set) and Log.d's it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    /** Key under which a kept hit holds the screen name set when it was sent. */
    public static final String SCREEN_NAME = "screenName";

    private final String trackingId;
    private final List<Map<String, String>> hits = new ArrayList<>();
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hit.put(SCREEN_NAME, screenName);
        hits.add(hit);
        Log.d("Tracker", trackingId + " " + hit);
    }

    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void enableExceptionReporting(boolean enabled) {
    }
}
