/*
 * Builds the developer settings screen from the developer_preferences XML and wires each entry by
 * key. The GCM registration ID and the device ANDROID_ID are shown as summaries, and tapping
 * either one copies it to the clipboard and shows it in a dialog. Five endpoint text entries start
 * with their stored text as the summary and update it on each change. Four of them post a call to
 * setupApiServices 100 ms later. The notification endpoint also clears the GCM data and registers
 * again, while the image path only updates its summary.
 */
package com.norrinia.breakingsports.activities.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.EditTextPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;

import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;
import com.norrinia.breakingsports.util.GcmRegistrationHelper;

public class BreakingSportsPreferenceFragment extends PreferenceFragmentCompat{

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        // Every findPreference call below looks up a key that this XML resource must define, since
        // each result is used or cast at once.
        addPreferencesFromResource(R.xml.developer_preferences);

        Preference gcmPref = findPreference("gcm_preference");
        GcmRegistrationHelper gcmRegistrationHelper = new GcmRegistrationHelper();
        // The registration ID is read once, when the screen is built; the summary and the click
        // dialog both show this captured value, not one read again later.
        final String gcmId = gcmRegistrationHelper.getRegistrationId(getActivity());
        gcmPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The copy happens before the dialog is built, so the ID is on the clipboard even
                // if the user dismisses the dialog without reading it.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("GCM registration ID", gcmId);
                clipboard.setPrimaryClip(clip);
                // The OK button has an empty listener; AlertDialog closes itself after a button
                // click, so nothing more is needed to dismiss it.
                new AlertDialog.Builder(getActivity())
                        .setTitle("Breaking Sports")
                        .setMessage("GCM registration id is\n\n" + gcmId + "\n\n(copied to clipboard)")
                        .setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
                // Returning false leaves the click unconsumed, so any default handling the
                // preference has still runs after the copy.
                return false;
            }
        });
        gcmPref.setSummary(gcmId);

        Preference devicePref = findPreference("device_preference");
        // ANDROID_ID is read from secure settings once and captured for the listener, following
        // the same pattern as the GCM entry above.
        final String deviceId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        devicePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Device ID", deviceId);
                clipboard.setPrimaryClip(clip);
                new AlertDialog.Builder(getActivity())
                        .setTitle("Breaking Sports")
                        .setMessage("device id is\n\n" + deviceId + " \n\n(copied to clipboard)")
                        .setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
                return false;
            }
        });
        devicePref.setSummary(deviceId);

        final EditTextPreference apiEndpointPref = (EditTextPreference) findPreference(getString(R.string.api_endpoint_preference));
        // The summary starts as the stored endpoint text, and the change listener below keeps it
        // in step with later edits.
        apiEndpointPref.setSummary(apiEndpointPref.getText());

        apiEndpointPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // This listener runs before the new value is stored, so the summary is set
                // straight from newValue; returning true lets the value be saved.
                apiEndpointPref.setSummary((String) newValue);
                // The setup is posted 100 ms later on a Handler for this (main) thread instead of
                // running inline, so it runs after this listener has returned true and the change
                // has been applied.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BreakingSportsApplication.instance().setupApiServices();
                    }
                }, 100);
                return true;
            }
        });

        final EditTextPreference apiFlexibleEndpointPref = (EditTextPreference) findPreference(getString(R.string.flexible_api_endpoint_preference));
        apiFlexibleEndpointPref.setSummary(apiFlexibleEndpointPref.getText());

        apiFlexibleEndpointPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The flexible endpoint follows the same flow: the summary updates now and
                // setupApiServices runs after 100 ms.
                apiFlexibleEndpointPref.setSummary((String) newValue);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BreakingSportsApplication.instance().setupApiServices();
                    }
                }, 100);
                return true;
            }
        });

        final EditTextPreference fantasyFeudApiEndpointPref = (EditTextPreference) findPreference(getString(R.string.fantasyfeud_api_endpoint_preference));
        fantasyFeudApiEndpointPref.setSummary(fantasyFeudApiEndpointPref.getText());
        fantasyFeudApiEndpointPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
            // The Fantasy Feud endpoint follows the same flow as the two entries above.
            fantasyFeudApiEndpointPref.setSummary((String) newValue);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BreakingSportsApplication.instance().setupApiServices();
                    }
                }, 100);
                return true;
            }
        });



        final EditTextPreference notificationApiEndpointPref = (EditTextPreference) findPreference(getString(R.string.notification_api_endpoint_preference));
        notificationApiEndpointPref.setSummary(notificationApiEndpointPref.getText());

        notificationApiEndpointPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                notificationApiEndpointPref.setSummary((String) newValue);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The order here is fixed: setupApiServices runs first, then the stored
                        // GCM data is cleared and a new registration is started with resgister, so
                        // registration follows the service setup.
                        BreakingSportsApplication.instance().setupApiServices();
                        GcmRegistrationHelper.clearGcmPrefs(getActivity());
                        GcmRegistrationHelper gcmRegistrationHelper = new GcmRegistrationHelper();
                        gcmRegistrationHelper.resgister(getActivity());
                    }
                }, 100);
                return true;
            }
        });

        final EditTextPreference suggestionApiEndpointPref = (EditTextPreference) findPreference(getString(R.string.suggestion_api_endpoint_preference));
        suggestionApiEndpointPref.setSummary(suggestionApiEndpointPref.getText());

        suggestionApiEndpointPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Unlike the notification endpoint, this entry only reruns setupApiServices and
                // leaves GCM registration alone.
                suggestionApiEndpointPref.setSummary((String) newValue);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BreakingSportsApplication.instance().setupApiServices();
                    }
                }, 100);
                return true;
            }
        });

        final EditTextPreference imagesPathPref = (EditTextPreference) findPreference(getString(R.string.image_endpoint_preference));
        imagesPathPref.setSummary(imagesPathPref.getText());

        imagesPathPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Changing the image path only updates the summary; unlike the other endpoints, it
                // schedules no service setup.
                imagesPathPref.setSummary((String) newValue);
                return true;
            }
        });


    }
}
