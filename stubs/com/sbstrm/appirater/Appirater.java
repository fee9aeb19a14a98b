// Replacement for Appirater (rate-this-app prompt): counts launches in SharedPreferences and, from the
// LAUNCHES_UNTIL_PROMPT-th launch on, shows a Rate / Later / No thanks dialog (Activity contexts only) that
// calls the listener. Rate and No thanks stop further prompts; Later starts the count again.
package com.sbstrm.appirater;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class Appirater {
    public static final int LAUNCHES_UNTIL_PROMPT = 5;
    public static final String PREFS_NAME = "appirater";
    public static final String PREF_LAUNCH_COUNT = "launch_count";
    public static final String PREF_RATED = "rated";
    public static final String PREF_DECLINED = "declined";

    private Appirater() {
    }

    public interface RatingButtonListener {
        void onRate();

        void onLater();

        void onDeclined();
    }

    public static void appLaunched(Context context, RatingButtonListener listener) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs.getBoolean(PREF_RATED, false) || prefs.getBoolean(PREF_DECLINED, false)) {
            return;
        }
        int launches = prefs.getInt(PREF_LAUNCH_COUNT, 0) + 1;
        prefs.edit().putInt(PREF_LAUNCH_COUNT, launches).commit();
        // Prompts on the launch count alone; Appirater itself also waits a set number of days
        // after the first launch.
        if (launches >= LAUNCHES_UNTIL_PROMPT && context instanceof Activity && !((Activity) context).isFinishing()) {
            showDialog((Activity) context, prefs, listener);
        }
    }

    private static void showDialog(final Activity activity, final SharedPreferences prefs,
                                   final RatingButtonListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy using this app, would you mind taking a moment to rate it?")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(PREF_RATED, true).commit();
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + activity.getPackageName())));
                        } catch (ActivityNotFoundException ignored) {
                            // no store on this device
                        }
                        if (listener != null) listener.onRate();
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putInt(PREF_LAUNCH_COUNT, 0).commit();
                        if (listener != null) listener.onLater();
                    }
                })
                .setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(PREF_DECLINED, true).commit();
                        if (listener != null) listener.onDeclined();
                    }
                })
                .show();
    }
}
