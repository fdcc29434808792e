// A stand-in for Google Play services (com.google.android.gms), written for this app: only the
// members it calls.
package com.google.android.gms.common.data;

import java.util.ArrayList;

/** Helpers for data buffers. */
public final class DataBufferUtils {

    private DataBufferUtils() {
    }

    /** Copies the frozen items into a list, then closes the buffer. */
    public static <T, E extends Freezable<T>> ArrayList<T> freezeAndClose(DataBuffer<E> buffer) {
        ArrayList<T> list = new ArrayList<>(buffer.getCount());
        try {
            for (E item : buffer) {
                list.add(item.freeze());
            }
        } finally {
            buffer.close();
        }
        return list;
    }
}
