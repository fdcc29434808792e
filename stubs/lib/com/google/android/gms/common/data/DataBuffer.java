// A stand-in for Google Play services (com.google.android.gms), written for this app: only the
// members it calls.
package com.google.android.gms.common.data;

/** Items handed back by an API call; release() or close() frees them. */
public interface DataBuffer<T> extends Iterable<T> {

    int getCount();

    T get(int position);

    void release();

    void close();
}
