// A stand-in for Firebase Instance ID (com.google.firebase.iid), written for this app: only the
// members it calls.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's token service. Each start (the app's manifest gives the subclass the action
 * com.google.firebase.INSTANCE_ID_EVENT) means the token was refreshed: onTokenRefresh() runs,
 * then the service stops.
 */
public class FirebaseInstanceIdService extends Service {

    /** Overridden by the app's service to pick up the new token. */
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
