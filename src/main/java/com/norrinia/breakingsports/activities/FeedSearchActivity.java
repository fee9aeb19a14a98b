/*
 * Shows the feed search screen by inflating its layout on top of BSActivity's setup.
 */
package com.norrinia.breakingsports.activities;

import android.os.Bundle;

import com.norrinia.breakingsports.R;

public class FeedSearchActivity extends BSActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_search);
    }
}
