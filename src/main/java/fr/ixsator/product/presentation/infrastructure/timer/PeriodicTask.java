package fr.ixsator.product.presentation.infrastructure.timer;

import fr.ixsator.product.presentation.view.callback.PeriodicTaskCallback;

import java.util.TimerTask;

/**
 * A timer task that reports each run to its callback.
 */
public class PeriodicTask extends TimerTask {

    private final PeriodicTaskCallback callback;

    public PeriodicTask(PeriodicTaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onPeriodicTick();
    }
}
