// A stand-in for Google Play services (com.google.android.gms), written for this app: only the
// members it calls.
package com.google.android.gms.common.api;

/** Told the result of a PendingResult on the main thread. */
public interface ResultCallback<R extends Result> {

    void onResult(R result);
}
