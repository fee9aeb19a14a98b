/*
 * Hosts the notifications layout under the toolbar that BSActivity wires up inside setContentView,
 * so the title set first shows in that toolbar.
 */
package com.norrinia.breakingsports.activities;

import android.os.Bundle;
import android.view.MenuItem;

import com.norrinia.breakingsports.R;

/**
 * The device's notifications: hosts NotificationsFragment.
 */
public class NotificationsActivity extends BSActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Notifications");
        setContentView(R.layout.activity_notifications);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled by BSActivity just finishes this screen instead of navigating to a
        // parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
