package fr.ixsator.product.domain.eventbus.answer;

/**
 * Success marker with no fields. No count of deleted watchdogs is carried.
 */
public class DeleteAllPendingWatchdogAnswer {

    // nothing to return, the event itself is the answer
}
