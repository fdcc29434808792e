/*
 * When Firebase issues a new instance-ID token, stores it in the session and announces it with an
 * fcm_token_receiver intent that carries the token as the "token" extra. The same intent goes out
 * both as a global broadcast and through LocalBroadcastManager, so receivers registered either way
 * get it.
 */
package com.fenrario.invit.utils.fcm;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.fenrario.invit.utils.SessionManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {


    private static final String TAG = "MyFirebaseInstanceIDService";

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token received");
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        sessionManager.setNotifToken(refreshedToken);

        Intent intent = new Intent("fcm_token_receiver");
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        intent.putExtra("token", refreshedToken);
        sendBroadcast(intent);
        broadcastManager.sendBroadcast(intent);
    }
}
