// A stand-in for the Midtrans payment SDK (com.midtrans.sdk), written for this app: only the
// members it calls. It never reports a payment as paid.
package com.midtrans.sdk.corekit.core;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/** Keeps objects as JSON under a key for the payment screens of this process. */
public final class LocalDataHandler {

    private static final Map<String, String> DATA = new HashMap<>();

    private LocalDataHandler() {
    }

    public static synchronized void saveObject(String key, Object object) {
        DATA.put(key, new Gson().toJson(object));
    }
}
