// Stand-in for Awareness' activity fences: during(...) makes a fence that only describes the activity types.
package com.google.android.gms.awareness.fence;

import java.util.Arrays;

public final class DetectedActivityFence {
    public static final int IN_VEHICLE = 0;

    private DetectedActivityFence() {
    }

    public static AwarenessFence during(int... activityTypes) {
        return new AwarenessFence("during" + Arrays.toString(activityTypes));
    }
}
