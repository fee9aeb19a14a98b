// Stand-in for Firebase instance id (push service): getToken() gives a token made on the device (UUID-based),
// kept in SharedPreferences once a FirebaseInstanceIdService has supplied a Context, else kept in memory.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {
    /** SharedPreferences file and key where the token is kept. */
    public static final String PREFS_NAME = "firebase_iid_stand_in";
    public static final String PREF_TOKEN = "token";

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static Context context;
    private String memoryToken;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    static synchronized void setContext(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public synchronized String getToken() {
        if (context == null) {
            if (memoryToken == null) {
                memoryToken = newToken();
            }
            return memoryToken;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String token = prefs.getString(PREF_TOKEN, null);
        if (token == null) {
            token = memoryToken != null ? memoryToken : newToken();
            prefs.edit().putString(PREF_TOKEN, token).commit();
        }
        return token;
    }

    private static String newToken() {
        return "fcm-" + UUID.randomUUID();
    }
}
