package fr.ixsator.product.domain.infrastructure.controller;

import fr.ixsator.product.domain.model.ScheduledWatchdog;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.model.Watchdog;

import java.util.Date;

/**
 * Application level Watchdog controller interface
 * <p>
 * This interface specify the watchdog methods
 */
public interface WatchdogController {

    /**
     * Schedule a new watchdog
     */
    ScheduledWatchdog scheduleWatchdog(User user, String componentId, int watchdogType,
                                       String[] filterTypes, Date triggeredDate);

    /**
     * Create a new watchdog
     *
     * @return Watchdog
     */
    Watchdog createWatchdog(User user, String componentId, int watchdogType);

    /**
     * Report that an deleteWatchdog has failed
     */
    void reportDeleteError();

    /**
     * Delete a watchdog
     *
     * @param user User
     */
    void deleteWatchdog(User user);

    /**
     * Get existing watchdog ids
     *
     * @return Watchdog ids array
     */
    String[] getWatchdogIds();

    /**
     * Date of the last synchronization
     *
     * @return Date
     */
    Date getLastSyncDate();
}
