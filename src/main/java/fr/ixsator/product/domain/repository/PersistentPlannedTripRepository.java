package fr.ixsator.product.domain.repository;

import fr.ixsator.product.domain.model.FaresWithServerMessage;
import fr.ixsator.product.domain.model.PlannedTrip;
import fr.ixsator.product.domain.model.ScheduledWatchdog;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.model.Watchdog;
import fr.ixsator.product.domain.type.TripStateType;

import java.util.List;
import java.util.UUID;

public interface PersistentPlannedTripRepository {

    /**
     * This constant is plain null. Passing it passes a null UUID.
     */
    public static final UUID NULL_UUID = null;

    /**
     * Find a trip by its ID in server journeys
     * @param serverTripId ID of the trip
     * @return the matching trip
     */
    public PlannedTrip findByServerTripId(final ServerTripId serverTripId);

    /**
     * Find a trip by its details
     * @param details - the trip details
     * @return the trip matching the details
     */
    public PlannedTrip findByTripDetails(final TripDetails details);

    /**
     * Find a trip by its UUID
     * @param plannedTripId - the search UUID
     * @return the trip with this UUID
     */
    public PlannedTrip findById(final UUID plannedTripId);



    /**
     * List all existing planned trips
     * @return the list of all planned trips
     */
    public List<PlannedTrip> findAll();

    /**
     * Takes the trip id, its details and both watchdog kinds in one call, and returns a UUID.
     */
    public UUID createPlannedTrip(final UUID serverTripId, final TripDetails tripDetails, Watchdog watchDog, ScheduledWatchdog scheduledWatchDog);

    public void saveFares(FaresWithServerMessage fares);

    /**
     * The deletes and the state update report their outcome as a boolean.
     */
    public boolean deleteScheduledWatchdog(ScheduledWatchdog scheduledWd);

    public boolean deleteWatchdog(Watchdog wd);

    public boolean updateTripState(UUID plannedTripId, TripStateType tripState);

    /**
     * The trip key travels in a single String, and the result is a list.
     */
    List<FaresWithServerMessage> findFares(String tripKey);

    Watchdog findWatchdog(UUID plannedTripId);

    void saveScheduledWatchdog(ScheduledWatchdog scheduledWatchdog);

    void saveWatchdog(Watchdog wd);

    ScheduledWatchdog findScheduledWatchdog(UUID plannedTripId);

    /**
     * Returns a PlannedTrip rather than a boolean, unlike the other removals here.
     */
    public PlannedTrip removePlannedTrip(UUID plannedTripId);
}
