/*
 * Creates cached trip details through CachedTripDetails.Builder, and watchdog objects. The three
 * cached variants build on one another: bare trip details, then an added id, then id, state,
 * source and target ids with selection set. Each method returns a new object and the class keeps
 * no state, so the injectable no-argument constructor is all it needs.
 */
package fr.ixsator.product.domain;

import fr.ixsator.product.domain.model.CachedTripDetails;
import fr.ixsator.product.domain.model.ScheduledWatchdog;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.model.Watchdog;
import fr.ixsator.product.domain.type.TripStateType;

import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;

public class DomainObjectFactory {

    @Inject
    public DomainObjectFactory() {

    }

    public CachedTripDetails createCachedTripDetails(TripDetails tripDetails) {
        return new CachedTripDetails.Builder(tripDetails).build();
    }

    public CachedTripDetails createCachedTripDetailsWithId(UUID id, TripDetails tripDetails) {
        return new CachedTripDetails.Builder(tripDetails)
                .setId(id)
                .build();
    }

    /**
     * The result is always marked selected, whatever the caller passes.
     */
    public CachedTripDetails createCachedTripDetailsWithState(UUID id, TripDetails tripDetails, TripStateType state, UUID sourceId, UUID targetId) {
        return new CachedTripDetails.Builder(tripDetails)
                .setId(id)
                .setSelected(true)
                .setState(state)
                .setSourceId(sourceId)
                .setTargetId(targetId)
                .build();
    }

    public ScheduledWatchdog createScheduledWatchdog(UUID ScheduledWatchdogId, Date expectedDate, String[] beaconUuids) {
        // The fourth argument is always false here, as is the second Watchdog argument below.
        return new ScheduledWatchdog(ScheduledWatchdogId, expectedDate, beaconUuids, false);
    }

    public Watchdog createWatchdog(UUID watchdogId) {
        return new Watchdog(watchdogId, false);
    }

}
