/*
 * Persists planned trips by translating between domain models and database objects, and hands
 * storage to separate readers and writers for planned trips, watchdogs, scheduled watchdogs and
 * fares. Lookups read a database object and pass it to the trip or watchdog translator. Creation
 * translates both watchdogs and the trip, stores the watchdogs first, then stores the trip while
 * keeping any stored state that overrides the new one. Watchdog saves go through the translator's
 * pending-delete conversions and are skipped when these return null.
 */
package fr.ixsator.product.data.repository.trip;

import fr.ixsator.product.data.database.accessor.FaresDataReader;
import fr.ixsator.product.data.database.accessor.FaresDataWriter;
import fr.ixsator.product.data.database.accessor.PlannedTripDataReader;
import fr.ixsator.product.data.database.accessor.PlannedTripDataWriter;
import fr.ixsator.product.data.database.accessor.ScheduledWatchdogDataReader;
import fr.ixsator.product.data.database.accessor.ScheduledWatchdogDataWriter;
import fr.ixsator.product.data.database.accessor.WatchdogDataReader;
import fr.ixsator.product.data.database.accessor.WatchdogDataWriter;
import fr.ixsator.product.data.database.model.FaresDataObject;
import fr.ixsator.product.data.database.model.PlannedTripDataBaseObject;
import fr.ixsator.product.data.database.model.ScheduledWatchdogDataBaseObject;
import fr.ixsator.product.data.database.model.TripDetailsDataBaseObject;
import fr.ixsator.product.data.database.model.WatchdogDataBaseObject;
import fr.ixsator.product.data.translator.FaresTranslator;
import fr.ixsator.product.data.translator.TripResultTranslator;
import fr.ixsator.product.data.translator.WatchdogTranslator;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.model.FaresWithServerMessage;
import fr.ixsator.product.domain.model.PlannedTrip;
import fr.ixsator.product.domain.model.ScheduledWatchdog;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.model.Watchdog;
import fr.ixsator.product.domain.repository.PersistentPlannedTripRepository;
import fr.ixsator.product.domain.type.TripStateType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UserPlannedTripRepository implements PersistentPlannedTripRepository {

	private final WatchdogDataReader watchdogReader;
    private final WatchdogDataWriter watchdogWriter;
	private final TripResultTranslator translator;
	private final WatchdogTranslator watchdogTranslator;
	private final FaresTranslator faresTranslator;
	private final ScheduledWatchdogDataReader scheduledWatchdogReader;
	private final ScheduledWatchdogDataWriter scheduledWatchdogWriter;
	private final PlannedTripDataReader plannedTripReader;
	private final PlannedTripDataWriter plannedTripWriter;
	private final FaresDataReader faresReader;
	private final FaresDataWriter faresWriter;

	private final LoggerWrapper logger;

    public UserPlannedTripRepository(TripResultTranslator translator, WatchdogTranslator watchdogTranslator
		, FaresTranslator faresTranslator
		, WatchdogDataReader watchdogReader, WatchdogDataWriter watchdogWriter
		, ScheduledWatchdogDataReader scheduledWatchdogReader, ScheduledWatchdogDataWriter scheduledWatchdogWriter
		, PlannedTripDataReader plannedTripReader, PlannedTripDataWriter plannedTripWriter,
		  FaresDataReader faresReader, FaresDataWriter faresWriter,  LoggerWrapper logger) {
        this.translator = translator;
		this.watchdogTranslator = watchdogTranslator;
		this.faresTranslator = faresTranslator;
		this.watchdogReader = watchdogReader;
        this.watchdogWriter = watchdogWriter;
		this.scheduledWatchdogReader = scheduledWatchdogReader;
		this.scheduledWatchdogWriter = scheduledWatchdogWriter;
		this.plannedTripReader = plannedTripReader;
        this.plannedTripWriter = plannedTripWriter;
		this.faresReader = faresReader;
		this.faresWriter = faresWriter;
        this.logger = logger;
    }

    @Override
	public PlannedTrip findByServerTripId(ServerTripId tripId)
	{
        // The reader's result, null included, goes straight to the translator, so how a missing
        // trip is reported depends on toPlannedTrip.
        PlannedTripDataBaseObject plannedTripDataBaseObject = plannedTripReader.getPlannedTripByServerId(tripId);

        return translator.toPlannedTrip(plannedTripDataBaseObject);
    }

	@Override
	public PlannedTrip findByTripDetails(TripDetails tripDetails) {
		PlannedTrip result = null;
		// When the details cannot be translated to a database object, no read happens and null is
		// returned.
		TripDetailsDataBaseObject dataBaseObject = translator.toTripDetailsObject(tripDetails);

		if(dataBaseObject != null) {
			PlannedTripDataBaseObject plannedTripDataBaseObject =
					plannedTripReader.getPlannedTripByTripDetails(dataBaseObject);
			result = translator.toPlannedTrip(plannedTripDataBaseObject);
		}
		return result;
	}

	@Override
	public final PlannedTrip findById(UUID plannedTripId) {
        PlannedTripDataBaseObject plannedTripDataBaseObject = plannedTripReader.getPlannedTripById(plannedTripId);

        return translator.toPlannedTrip(plannedTripDataBaseObject);
    }

    @Override
    public List<PlannedTrip> findAll() {
        List<PlannedTripDataBaseObject> plannedTripDataObjects = plannedTripReader.getAllPlannedTrips();
        // A null list from the reader is passed on as null, not as an empty list.
        return plannedTripDataObjects == null
                ? null
                : translator.toPlannedTrips(plannedTripDataObjects);
    }

	@Override
	public final List<FaresWithServerMessage> findFares(String searchId) {
		List<FaresDataObject> fares = faresReader.getFares(searchId);
		List<FaresWithServerMessage> faresWithServerMessages = new ArrayList<>();
		// Returns null, not an empty list, when the reader gives null or no fares; otherwise each
		// fare is translated in the reader's order.
		if(fares!=null && fares.size() != 0){
			for(FaresDataObject dataObject : fares){
				faresWithServerMessages.add(faresTranslator.fromDataObject(dataObject));
			}
			// Empties the list the reader returned once its entries are translated, so anything
			// else holding that same list sees it emptied.
			fares.clear();
		}
		else faresWithServerMessages = null;
		return faresWithServerMessages;
	}

	@Override
	public final UUID createPlannedTrip(UUID serverTripId, TripDetails details
	        , Watchdog watchdog, ScheduledWatchdog scheduledWatchdog) {

        // Both watchdogs are translated before the trip because the trip object is built from
        // their database forms.
        WatchdogDataBaseObject watchdogDataBaseObject = watchdogTranslator.toDataObject(watchdog);
        ScheduledWatchdogDataBaseObject scheduledDataBaseObject = watchdogTranslator.toScheduledDataObject(scheduledWatchdog);

        PlannedTripDataBaseObject plannedTripDataBaseObject =
                translator.toPlannedTripObject(serverTripId, details, watchdogDataBaseObject, scheduledDataBaseObject);

        // When the trip cannot be translated, nothing is stored, not even the watchdogs, and
        // NULL_UUID is returned.
        if (plannedTripDataBaseObject == null) return NULL_UUID;

        if (watchdogDataBaseObject != null) {
            watchdogWriter.storeWatchdog(watchdogDataBaseObject);
            // Logs under the DEBUG_NOTIFICATION tag with the watchdog id and the details' server
            // key.
            logger.logTagged("DEBUG_NOTIFICATION", "WatchDog Created on trip"+watchdog.getId()+" with cached key "+details.getServerKey());
        }
        if(scheduledDataBaseObject != null) {
            scheduledWatchdogWriter.storeScheduledWatchdog(scheduledDataBaseObject);
        }

        // The existing trip is looked up by passing serverTripId to getPlannedTripById.
        PlannedTripDataBaseObject existingTrip = plannedTripReader.getPlannedTripById(serverTripId);
        // Keeps the stored state when it overrides the incoming one, so re-creating a trip never
        // replaces such a state with the translated one.
        if (existingTrip != null && existingTrip.tripState.overrides(plannedTripDataBaseObject.tripState)) {
            plannedTripDataBaseObject.tripState = existingTrip.tripState;
        }

        // The result is the id that the writer reports for the stored trip.
        return plannedTripWriter.storePlannedTrip(plannedTripDataBaseObject);
    }

	@Override
	public void saveFares(FaresWithServerMessage fares) {
		FaresDataObject dataObject = faresTranslator.toDataObject(fares);
		faresWriter.storeFares(dataObject);
	}

	@Override
	public boolean deleteScheduledWatchdog(ScheduledWatchdog watchdog) {
		// Deletes by the watchdog's id only; the returned flag comes from the writer.
		return scheduledWatchdogWriter.deleteScheduledWatchDog(watchdog.getId());
	}

	@Override
	public boolean deleteWatchdog(Watchdog watchdog) {
		// Deletes by the watchdog's id only; the returned flag comes from the writer.
		return watchdogWriter.deleteWatchdog(watchdog.getId());
	}

	@Override
	public boolean updateTripState(UUID plannedTripId, TripStateType newState) {
		return plannedTripWriter.updatePlannedTripState(plannedTripId, newState);
	}

	@Override
	public Watchdog findWatchdog(UUID tripId) {
		PlannedTripDataBaseObject trip = plannedTripReader.getPlannedTripById(tripId);
		// A missing trip, or a trip without a watchdog, yields Watchdog.EMPTY rather than null.
		return trip != null && trip.watchdog != null?
				watchdogTranslator.toWatchdog(trip.watchdog):
				Watchdog.EMPTY;
	}

	@Override
	public void saveScheduledWatchdog(ScheduledWatchdog watchdog) {
		// Uses the pending-delete conversion and stores nothing when it returns null.
		ScheduledWatchdogDataBaseObject dataObject = watchdogTranslator.toPendingDeleteScheduledDataObject(watchdog);
		if(dataObject!=null){
			scheduledWatchdogWriter.storeScheduledWatchdog(dataObject);
		}
	}

	@Override
	public void saveWatchdog(Watchdog watchdog) {
		// Uses the pending-delete conversion and stores nothing when it returns null.
		WatchdogDataBaseObject object = watchdogTranslator.toPendingDeleteDataObject(watchdog);
		if(object!=null){
			watchdogWriter.storeWatchdog(object);
		}
	}

	@Override
	public ScheduledWatchdog findScheduledWatchdog(UUID tripId) {
		PlannedTripDataBaseObject trip = plannedTripReader.getPlannedTripById(tripId);
		// A missing trip, or a trip without a scheduled watchdog, yields ScheduledWatchdog.EMPTY
		// rather than null.
		return trip != null && trip.scheduledWatchdog != null?
				watchdogTranslator.toScheduledWatchdog(trip.scheduledWatchdog):
				ScheduledWatchdog.EMPTY;
	}

	@Override
	public PlannedTrip removePlannedTrip(UUID plannedTripId) {
		// The writer returns the deleted database object, which is translated so the caller
		// receives the removed trip.
		PlannedTripDataBaseObject object = plannedTripWriter.deletePlannedTrip(plannedTripId);
		return translator.toPlannedTrip(object);
	}


}
