/*
 * Places SettingsFragment in settings_container and lets the up arrow finish the screen. The
 * fragment builds its preferences from settings_preferences and listens only to
 * day_night_preference; the result it sets on the activity is delivered when this screen finishes.
 */
package com.norrinia.breakingsports.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.MenuItem;

import com.norrinia.breakingsports.R;

/**
 * The user's settings: sound, vibration, day or night, video muting and autoplay. A change of
 * day/night applies the mode and returns recreate_activity, so the screen below recreates itself.
 */
public class SettingsActivity extends BSActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // SettingsFragment, and replacing it again would rebuild it for nothing.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings_container, new SettingsFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.settings_preferences);
            // Needs a day_night_preference key in settings_preferences, since findPreference
            // returns null for an unknown key.
            findPreference("day_night_preference").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Any value other than "night" (case ignored), such as "day", selects
                    // MODE_NIGHT_NO; the cast expects the preference to store a String.
                    AppCompatDelegate.setDefaultNightMode("night".equalsIgnoreCase((String) newValue)
                            ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
                    Intent data = new Intent();
                    data.putExtra("recreate_activity", true);
                    getActivity().setResult(Activity.RESULT_OK, data);
                    // Returning true lets the preference save the new value.
                    return true;
                }
            });
        }
    }
}
