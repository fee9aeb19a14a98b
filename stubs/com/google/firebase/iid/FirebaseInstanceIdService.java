// Stand-in for Firebase's token-refresh service: a plain Service; onCreate hands its Context to FirebaseInstanceId
// so the token is kept in preferences, and onTokenRefresh() is the hook subclasses override.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseInstanceId.setContext(this);
    }

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
