// Stand-in for Google Analytics' install-referrer receiver: keeps the "referrer" extra of the last broadcast.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    private static volatile String lastReferrer;

    @Override
    public void onReceive(Context context, Intent intent) {
        lastReferrer = intent.getStringExtra("referrer");
        Log.d("CampaignTracking", "referrer " + lastReferrer);
    }

    /** For tests: the referrer of the last broadcast received (null if it had none). */
    public static String getLastReferrer() {
        return lastReferrer;
    }
}
