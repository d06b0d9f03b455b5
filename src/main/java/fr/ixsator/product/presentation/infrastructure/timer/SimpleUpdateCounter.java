/*
 * Counts elapsed seconds for a fixed span and reports each new count to a callback. It can be
 * restarted from zero.
 */
package fr.ixsator.product.presentation.infrastructure.timer;

import android.os.CountDownTimer;

import fr.ixsator.product.presentation.view.callback.SimpleUpdateCounterCallback;

public class SimpleUpdateCounter extends CountDownTimer {

    //region ATTRIBUTES
    private final SimpleUpdateCounterCallback callback;
    private int tickCount = 0;
    //endregion

    //region CONSTRUCTOR
    public SimpleUpdateCounter(SimpleUpdateCounterCallback callback) {
        // Both values are in milliseconds: 1,200,000 ms at 1,000 ms per tick gives about 1,200
        // ticks.
        super(20 * 60 * 1000, 1000); // 20 minutes
        this.callback = callback;
    }
    //endregion

    //region PUBLIC METHODS
    public void restart() {
        // Cancelling first stops a countdown that is already running. The count restarts at 1 on
        // the next tick.
        this.cancel();
        this.tickCount = 0;
        this.start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The count is incremented before the callback, so the first value reported is 1.
        tickCount++;
        callback.onCounterUpdated(tickCount);
    }

    @Override
    public void onFinish() {

    }
    //endregion

}
