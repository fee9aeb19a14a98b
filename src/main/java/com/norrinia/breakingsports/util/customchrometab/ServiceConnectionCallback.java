package com.norrinia.breakingsports.util.customchrometab;

import android.support.customtabs.CustomTabsClient;

/**
 * Callbacks for service connection.
 */
public interface ServiceConnectionCallback {

    /**
     * Callback when service is connected.
     *
     * @param client the connected custom tabs client
     */
    void onServiceConnected(CustomTabsClient client);

    /**
     * Callback when service is disconnected.
     */
    void onServiceDisconnected();

}
