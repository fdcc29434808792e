// A stand-in for Firebase Instance ID (com.google.firebase.iid), written for this app: only the
// members it calls.
package com.google.firebase.iid;

import java.util.UUID;

/** Hands out this process's push token: a random id made on first use, then kept. */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
