// A stand-in for Google Play services (com.google.android.gms), written for this app: only the
// members it calls.
package com.google.android.gms.common.api;

/** The outcome of a PendingResult. */
public interface Result {

    Status getStatus();
}
