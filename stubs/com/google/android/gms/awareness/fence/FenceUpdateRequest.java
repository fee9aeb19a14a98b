// Stand-in for Awareness' FenceUpdateRequest: the fences to add, each with its key and PendingIntent.
package com.google.android.gms.awareness.fence;

import android.app.PendingIntent;

import java.util.LinkedHashMap;
import java.util.Map;

public class FenceUpdateRequest {
    private final Map<String, AwarenessFence> fences;
    private final Map<String, PendingIntent> pendingIntents;

    private FenceUpdateRequest(Map<String, AwarenessFence> fences, Map<String, PendingIntent> pendingIntents) {
        this.fences = fences;
        this.pendingIntents = pendingIntents;
    }

    public Map<String, AwarenessFence> getFences() {
        return fences;
    }

    public Map<String, PendingIntent> getPendingIntents() {
        return pendingIntents;
    }

    public static class Builder {
        private final Map<String, AwarenessFence> fences = new LinkedHashMap<>();
        private final Map<String, PendingIntent> pendingIntents = new LinkedHashMap<>();

        public Builder addFence(String fenceKey, AwarenessFence fence, PendingIntent pendingIntent) {
            fences.put(fenceKey, fence);
            pendingIntents.put(fenceKey, pendingIntent);
            return this;
        }

        public FenceUpdateRequest build() {
            return new FenceUpdateRequest(new LinkedHashMap<>(fences), new LinkedHashMap<>(pendingIntents));
        }
    }
}
