/*
 * Receives a broadcast and hands the same context and intent to a new Google Analytics
 * CampaignTrackingReceiver, so that receiver processes the install referrer data this one gets.
 */
package com.norrinia.breakingsports.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

public class MultipleReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        CampaignTrackingReceiver receiver = new CampaignTrackingReceiver();
        receiver.onReceive(context, intent);
    }

}
