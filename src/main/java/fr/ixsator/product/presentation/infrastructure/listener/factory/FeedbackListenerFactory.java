/*
 * Builds date and time selection listeners on demand, each bound to the caller's callback and a
 * DateTimeSelectionType. The factory holds no state, so one injected instance can serve any number
 * of requests.
 */
package fr.ixsator.product.presentation.infrastructure.listener.factory;

import fr.ixsator.product.presentation.infrastructure.listener.DateSelectedListener;
import fr.ixsator.product.presentation.infrastructure.listener.TimeSelectedListener;
import fr.ixsator.product.presentation.view.callback.DateSelectionCallback;
import fr.ixsator.product.presentation.view.callback.TimeSelectionCallback;
import fr.ixsator.product.presentation.view.callback.type.DateTimeSelectionType;

import javax.inject.Inject;

/**
 * A factory of the listeners used to receive date and time selection events
 */

public class FeedbackListenerFactory {

    @Inject
    public FeedbackListenerFactory() {
    }

    /**
     * Each call yields a new listener, so two pickers never share one instance.
     */
    public DateSelectedListener createDateSelectedListener(DateSelectionCallback callback, DateTimeSelectionType dateTimeSelectionType) {
        return new DateSelectedListener(callback, dateTimeSelectionType);
    }

    public TimeSelectedListener createTimeSelectedListener(TimeSelectionCallback callback, DateTimeSelectionType dateTimeSelectionType) {
        return new TimeSelectedListener(callback, dateTimeSelectionType);
    }
}
