// Stand-in for Play services' PendingResult (play-services-base 16.0.1, which this stand-in
// replaces): the result of an API call, handed to the ResultCallback set on it. The results of
// the location stand-ins are known at once; the callback gets them on the main looper, as the
// served one delivers them on the looper of the thread that set the callback (the main thread).
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R extends Result> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
