// A stand-in for Google Play services (com.google.android.gms), written for this app: only the
// members it calls.
package com.google.android.gms.common;

/** Why a GoogleApiClient failed to connect; the stand-in client always connects. */
public final class ConnectionResult {

    private ConnectionResult() {
    }
}
