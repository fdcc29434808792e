// A stand-in for Google Play services (com.google.android.gms), written for this app: only the
// members it calls.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * A result that await() works out on the calling thread; setResultCallback() works it out on the
 * main thread and hands it to the callback there.
 */
public abstract class PendingResult<R extends Result> {

    public abstract R await();

    /** The stand-in answers within await(), so the time limit is never reached. */
    public R await(long time, TimeUnit unit) {
        return await();
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(await()));
    }
}
