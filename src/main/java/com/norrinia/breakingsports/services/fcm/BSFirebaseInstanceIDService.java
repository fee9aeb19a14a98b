/*
 * Keeps the app server's copy of this device's push token current. When the instance ID token is
 * refreshed and the uses_fcm resource flag is true, the current token is sent together with the
 * device's ANDROID_ID. sendRegistrationIdToBackend is static and takes any Context. It reads the
 * token itself rather than taking it as a parameter, and sends nothing while the token is null or
 * empty. The server call is asynchronous and its outcome is only logged.
 */
package com.norrinia.breakingsports.services.fcm;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.norrinia.breakingsports.BreakingSportsApplication;
import com.norrinia.breakingsports.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BSFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = BSFirebaseInstanceIDService.class.getSimpleName();

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        // When the boolean resource is false the refresh is ignored, so the server keeps whatever
        // token it had before.
        if (getResources().getBoolean(R.bool.uses_fcm)) {
            // Get updated InstanceID token.
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            Log.d(TAG, "Refreshed token: " + refreshedToken);

            // Send the Instance ID token to the app server.
            sendRegistrationIdToBackend(this);
        }
    }

    public static void sendRegistrationIdToBackend(final Context context){
        final String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String regKey=FirebaseInstanceId.getInstance().getToken();
        if (regKey!=null && !regKey.isEmpty()) {
            // The "add" and "android" arguments are passed as they stand. Both callbacks only log,
            // so a failed registration is not retried here.
            BreakingSportsApplication.instance().getGcmBreakngSportsService().registerGcm("add", "android", regKey, deviceId, new Callback<Response>() {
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
    }
}
