// A stand-in for Google Play services (com.google.android.gms), written for this app: only the
// members it calls.
package com.google.android.gms.common.api;

/** Names a Play services API that a GoogleApiClient is built with. */
public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
