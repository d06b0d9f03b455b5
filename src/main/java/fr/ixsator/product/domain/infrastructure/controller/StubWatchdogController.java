package fr.ixsator.product.domain.infrastructure.controller;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.DeleteWatchdogErrorAnswer;
import fr.ixsator.product.domain.model.ScheduledWatchdog;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.model.Watchdog;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.Date;

/**
 * Stub Watchdog controller that returns empty results.
 */
public class StubWatchdogController implements WatchdogController {

    public final EventBus eventBus;
    public final AnswerFactory answerFactory;

    /**
     * Default constructor
     *
     * @param bus           bus the answers are posted on
     * @param answerFactory factory building the answers
     */
    public StubWatchdogController(EventBus bus, AnswerFactory answerFactory) {
        this.eventBus = bus;
        this.answerFactory = answerFactory;
    }

    /**
     * Schedule a new watchdog
     *
     * @return an empty scheduled watchdog
     */
    @Override
    public ScheduledWatchdog scheduleWatchdog(User user, String componentId, int watchdogType, String[] filterTypes,
                                              Date triggeredDate) {
        // Returns the shared EMPTY instance rather than null, so callers can use the result
        // without a null check.
        return ScheduledWatchdog.EMPTY;
    }

    /**
     * Create a new watchdog
     *
     * @return an empty watchdog
     */
    @Override
    public Watchdog createWatchdog(User user, String componentId, int watchdogType) {
        return Watchdog.EMPTY;
    }

    /**
     * Report that an deleteWatchdog has failed
     */
    @Override
    public void reportDeleteError() {
        // Always reports UNKNOWN_ERROR, whatever the cause. Listeners learn of the failure only
        // through the answer posted on eventBus.
        DeleteWatchdogErrorAnswer answer = answerFactory.createDeleteWatchdogErrorAnswer(StatusCodeType.UNKNOWN_ERROR);

        this.eventBus.post(answer);
    }

    /**
     * Delete a watchdog
     *
     * @param user User
     */
    @Override
    public void deleteWatchdog(User user) {
    }

    /**
     * Get existing watchdog ids
     *
     * @return an empty array
     */
    @Override
    public String[] getWatchdogIds() {
        // A new empty array on every call, never null.
        return new String[0];
    }

    /**
     * Date of the last synchronization
     *
     * @return always null
     */
    @Override
    public Date getLastSyncDate() {
        // This is the only member here that returns null, so callers must handle a missing sync
        // date.
        return null;
    }
}
