/*
 * Injectable factory that wraps a PeriodicTaskCallback in a new PeriodicTask on each call. The
 * result is returned as a java.util.TimerTask for use with a Timer.
 */
package fr.ixsator.product.presentation.infrastructure.timer;

import fr.ixsator.product.presentation.view.callback.PeriodicTaskCallback;

import java.util.TimerTask;

import javax.inject.Inject;

public class TimerTaskFactory {

    //region CONSTRUCTOR
    @Inject
    public TimerTaskFactory() {
    }
    //endregion

    //region PUBLIC METHODS
    public TimerTask createTask(PeriodicTaskCallback callback) {
        return new PeriodicTask(callback);
    }
    //endregion

}
