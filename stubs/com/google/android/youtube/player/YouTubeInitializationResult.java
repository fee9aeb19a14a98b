// Stand-in for the YouTube API's initialization result: the only outcome here is that the service is missing.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
