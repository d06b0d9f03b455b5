/*
 * Converts Watchdog and ScheduledWatchdog domain objects to database objects and back. Two private
 * builders do the work for both normal and pending-delete conversions, differing only in the
 * isDeletePending flag they write. A null or EMPTY domain value becomes a null database object,
 * and a null database object is read back as EMPTY. An absent watchdog therefore round-trips as
 * EMPTY.
 */
package fr.ixsator.product.data.translator;

import fr.ixsator.product.data.database.model.ScheduledWatchdogDataBaseObject;
import fr.ixsator.product.data.database.model.WatchdogDataBaseObject;
import fr.ixsator.product.domain.model.ScheduledWatchdog;
import fr.ixsator.product.domain.model.Watchdog;

import javax.inject.Inject;

public class WatchdogTranslator {

    @Inject
    public WatchdogTranslator() {

    }

    private ScheduledWatchdogDataBaseObject buildScheduledDataObject(ScheduledWatchdog scheduledWatchdog, boolean isDeletePending) {
        // EMPTY is compared by identity, so only the shared EMPTY instance is skipped, not a
        // separately built object with the same contents.
        if (scheduledWatchdog == null || scheduledWatchdog == ScheduledWatchdog.EMPTY) {
            return null;
        }

        ScheduledWatchdogDataBaseObject scheduledWatchdogSerializableObject = new ScheduledWatchdogDataBaseObject();
        scheduledWatchdogSerializableObject.id = scheduledWatchdog.getId();
        // The domain date is stored as validityEnd and the tags as watchDays; the reverse mapping
        // in toScheduledWatchdog reads the same two fields back.
        scheduledWatchdogSerializableObject.validityEnd = scheduledWatchdog.getDate();
        scheduledWatchdogSerializableObject.watchDays = scheduledWatchdog.getTags();
        scheduledWatchdogSerializableObject.isDeletePending = isDeletePending;

        return scheduledWatchdogSerializableObject;
    }

    private WatchdogDataBaseObject buildDataObject(Watchdog watchdog, boolean isDeletePending) {
        if (watchdog == null || watchdog == Watchdog.EMPTY) {
            return null;
        }

        WatchdogDataBaseObject watchdogSerializableObject = new WatchdogDataBaseObject();
        watchdogSerializableObject.id = watchdog.getId();
        // Only the id and the pending-delete flag are stored for a plain watchdog.
        watchdogSerializableObject.isDeletePending = isDeletePending;

        return watchdogSerializableObject;
    }

    public ScheduledWatchdogDataBaseObject toScheduledDataObject(ScheduledWatchdog scheduledWatchdog) {
        return buildScheduledDataObject(scheduledWatchdog, false);
    }

    public WatchdogDataBaseObject toDataObject(Watchdog watchdog) {
        return buildDataObject(watchdog, false);
    }

    public ScheduledWatchdog toScheduledWatchdog(ScheduledWatchdogDataBaseObject scheduledWatchdogDataBaseObject) {
        // isDeletePending is read back from the database object, so a pending-delete record yields
        // a domain object carrying that flag.
        return scheduledWatchdogDataBaseObject == null ? ScheduledWatchdog.EMPTY : new ScheduledWatchdog(scheduledWatchdogDataBaseObject.id, scheduledWatchdogDataBaseObject.validityEnd, scheduledWatchdogDataBaseObject.watchDays, scheduledWatchdogDataBaseObject.isDeletePending);
    }

    public Watchdog toWatchdog(WatchdogDataBaseObject watchdogDataBaseObject) {
        return watchdogDataBaseObject == null ? Watchdog.EMPTY : new Watchdog(watchdogDataBaseObject.id, watchdogDataBaseObject.isDeletePending);
    }

    /**
     * Writes the same fields as toScheduledDataObject but marks the record as pending deletion;
     * null and EMPTY still yield null.
     */
    public ScheduledWatchdogDataBaseObject toPendingDeleteScheduledDataObject(ScheduledWatchdog scheduledWatchdog) {
        return buildScheduledDataObject(scheduledWatchdog, true);
    }

    public WatchdogDataBaseObject toPendingDeleteDataObject(Watchdog watchdog) {
        return buildDataObject(watchdog, true);
    }
}
