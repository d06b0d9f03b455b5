/*
 * Answer holding the scheduled watchdog involved in a delete request, stored as given.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.ScheduledWatchdog;

public class DeleteScheduledWatchdogAnswer {
    private final ScheduledWatchdog watchdog;

    public DeleteScheduledWatchdogAnswer( ScheduledWatchdog watchdog ) {
        this.watchdog = watchdog;
    }
}
