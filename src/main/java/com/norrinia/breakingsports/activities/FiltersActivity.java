/*
 * Shows the filter settings screen. onCreate inflates its layout and logs a "Filters" content view
 * to Answers, and onStart reports a "/filters" screen view to the analytics tracker.
 */
package com.norrinia.breakingsports.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;

public class FiltersActivity extends BSActivity {
    public Toolbar toolbar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Filters"));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean consumed;
        // The home (up) button finishes this activity and returns to the screen that opened it;
        // other items fall back to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
        }

        return consumed;
    }

    @Override
    protected void onStart() {
        super.onStart();

        Tracker tracker = BreakingSportsApplication.getTracker(this);
        tracker.setScreenName("/filters");
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }
}
