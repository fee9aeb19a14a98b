/*
 * Shows the subscriptions layout under a fixed title, logs an Answers content view each time the
 * activity is created, and closes when the Up button is pressed.
 */
package com.norrinia.breakingsports.activities;

import android.os.Bundle;
import android.view.MenuItem;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.norrinia.breakingsports.R;

public class SubscriptionsActivity extends TopLevelActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_subscriptions);

        setTitle("Subscriptions");

        // Logged in onCreate, so each recreation of the activity logs again.
        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName("Subscriptions"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // The home (Up) item finishes this activity; other items go to the superclass, whose
            // result is returned.
            case android.R.id.home:
                finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

}
