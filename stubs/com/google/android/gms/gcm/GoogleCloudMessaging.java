// Stand-in for GCM (push service): getMessageType reads the intent's "message_type" extra as the platform sets it;
// register() makes a registration token on the device (UUID-based) and keeps it in SharedPreferences so it is stable.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";
    /** Intent extra that carries the message type (absent for a plain message). */
    public static final String EXTRA_MESSAGE_TYPE = "message_type";
    /** SharedPreferences file and key where the token is kept. */
    public static final String PREFS_NAME = "gcm_stand_in";
    public static final String PREF_TOKEN = "token";

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context);
    }

    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra(EXTRA_MESSAGE_TYPE);
        return type != null ? type : MESSAGE_TYPE_MESSAGE;
    }

    public synchronized String register(String... senderIds) throws IOException {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String token = prefs.getString(PREF_TOKEN, null);
        if (token == null) {
            token = "gcm-" + UUID.randomUUID();
            prefs.edit().putString(PREF_TOKEN, token).commit();
        }
        return token;
    }
}
