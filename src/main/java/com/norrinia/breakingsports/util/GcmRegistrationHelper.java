package com.norrinia.breakingsports.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.norrinia.breakingsports.BreakingSportsApplication;

import java.io.IOException;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Registers this device with GCM (used while the uses_fcm flag is off). The registration id is kept
 * in default SharedPreferences and sent to the notification backend under the device's ANDROID_ID.
 */
public class GcmRegistrationHelper {

    private static final String TAG = "GcmRegistrationHelper";
    private static final String PROPERTY_REG_ID = "registration_id";
    private static final String SENDER_ID = "breakingsports";

    /**
     * Gets a registration id (the kept one, else a new one from GCM), keeps it and sends it to the
     * backend. The backend's answer is only logged.
     */
    public void resgister(Context context) {
        String regId = getRegistrationId(context);
        if (regId.isEmpty()) {
            try {
                regId = GoogleCloudMessaging.getInstance(context).register(SENDER_ID);
            } catch (IOException e) {
                Log.d(TAG, "registration failed: " + e);
                return;
            }
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PROPERTY_REG_ID, regId).commit();
        }

        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        BreakingSportsApplication.instance().getGcmBreakngSportsService().registerGcm("add", "android", regId, deviceId, new Callback<Response>() {
            @Override
            public void success(Response o, Response response) {
                Log.d(TAG, response.toString());
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                Log.d(TAG, retrofitError.toString());
            }
        });
    }

    /**
     * Returns the kept registration id, or an empty string when there is none.
     */
    public String getRegistrationId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PROPERTY_REG_ID, "");
    }

    public static void clearGcmPrefs(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.remove(PROPERTY_REG_ID);
        editor.commit();
    }
}
