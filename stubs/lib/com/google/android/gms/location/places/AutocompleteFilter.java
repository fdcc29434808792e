// A stand-in for Google Play services (com.google.android.gms), written for this app: only the
// members it calls.
package com.google.android.gms.location.places;

/** Narrows place predictions by type or country; the app passes none, so nothing builds one. */
public final class AutocompleteFilter {

    private AutocompleteFilter() {
    }
}
