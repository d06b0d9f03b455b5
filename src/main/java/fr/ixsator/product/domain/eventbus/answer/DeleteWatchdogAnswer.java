/*
 * Answer holding the watchdog involved in a delete request.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.Watchdog;

public class DeleteWatchdogAnswer {
    private final Watchdog watchdog;

    public DeleteWatchdogAnswer( Watchdog watchdog ) {
        this.watchdog = watchdog;
    }
}
