// A stand-in for Google Play services (com.google.android.gms), written for this app: only the
// members it calls.
package com.google.android.gms.common.data;

/** An item of a data buffer that can be kept after the buffer is closed. */
public interface Freezable<T> {

    T freeze();

    boolean isDataValid();
}
