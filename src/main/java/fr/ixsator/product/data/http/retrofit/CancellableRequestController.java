package fr.ixsator.product.data.http.retrofit;

import java.io.IOException;

import retrofit2.Call;

/**
 * Keeps the running web calls so that a screen that goes away can cancel them.
 */
public interface CancellableRequestController {

    /**
     * Registers a call; to be done before it is executed.
     */
    void addCall(Call<?> call);

    /**
     * Cancels every registered call that has not finished and forgets them all.
     */
    void cancelAll();

    /**
     * True when the exception ends a call that was cancelled.
     */
    boolean isCancellation(IOException exception);
}
