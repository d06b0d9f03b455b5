package fr.ixsator.product.presentation.infrastructure.timer;

import fr.ixsator.product.presentation.view.callback.PeriodicTaskCallback;

import java.util.TimerTask;

/**
 * A timer task that reports each run to its callback, on the main thread.
 */
public class PeriodicTask extends TimerTask {

    private final PeriodicTaskCallback callback;

    public PeriodicTask(PeriodicTaskCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs on the timer's thread; the callback refreshes views, so the tick is handed to the main
     * looper.
     */
    @Override
    public void run() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPeriodicTick();
            }
        });
    }
}
