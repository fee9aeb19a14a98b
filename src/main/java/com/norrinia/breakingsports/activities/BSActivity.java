package com.norrinia.breakingsports.activities;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;

/**
 * Base of every screen. The layout's Toolbar becomes the support action bar, with up enabled, once
 * the subclass has set its content; refresh() is called after the subclass's onCreate.
 */
public class BSActivity extends AppCompatActivity {

    private static final String PREF_WHATS_NEW_VERSION = "whats_new_version";

    private Toolbar mActionBarToolbar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        getActionBarToolbar();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        refresh();
    }

    /**
     * The layout's toolbar (null when it has none), set as the support action bar the first time.
     */
    public Toolbar getActionBarToolbar() {
        if (mActionBarToolbar == null) {
            mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar);
            if (mActionBarToolbar != null) {
                setSupportActionBar(mActionBarToolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        return mActionBarToolbar;
    }

    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Loads the screen's content. Screens that load from the network override it.
     */
    public void refresh() {
    }

    /**
     * Shows the error with a Retry that calls refresh().
     */
    public void showNetworkError(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                .setAction("Retry", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refresh();
                    }
                })
                .show();
    }

    /**
     * Tells the user once after an update to a new version; a first install shows nothing.
     */
    public void showWhatsNew() {
        String version = BreakingSportsApplication.instance().getAppVersion();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String seenVersion = sp.getString(PREF_WHATS_NEW_VERSION, "");
        if (!seenVersion.isEmpty() && !seenVersion.equals(version)) {
            new AlertDialog.Builder(this)
                    .setTitle("What's new")
                    .setMessage(getString(R.string.app_name) + " was updated to version " + version + ".")
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
        sp.edit().putString(PREF_WHATS_NEW_VERSION, version).apply();
    }
}
