// Stand-in for the Awareness fence API: updateFences records each fence with its key and PendingIntent
// in static maps readable by tests, and always succeeds.
package com.google.android.gms.awareness;

import android.app.PendingIntent;

import com.google.android.gms.awareness.fence.AwarenessFence;
import com.google.android.gms.awareness.fence.FenceUpdateRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.LinkedHashMap;
import java.util.Map;

public class FenceApi {
    private static final Map<String, AwarenessFence> FENCES = new LinkedHashMap<>();
    private static final Map<String, PendingIntent> PENDING_INTENTS = new LinkedHashMap<>();

    FenceApi() {
    }

    public PendingResult<Status> updateFences(GoogleApiClient client, FenceUpdateRequest request) {
        synchronized (FenceApi.class) {
            FENCES.putAll(request.getFences());
            PENDING_INTENTS.putAll(request.getPendingIntents());
        }
        return new PendingResult<>(Status.SUCCESS);
    }

    /** For tests: the fences registered so far, by key (mutable, so a test may clear it). */
    public static Map<String, AwarenessFence> getRegisteredFences() {
        return FENCES;
    }

    /** For tests: the PendingIntent registered with each fence key (mutable). */
    public static Map<String, PendingIntent> getRegisteredPendingIntents() {
        return PENDING_INTENTS;
    }
}
