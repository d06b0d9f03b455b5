/*
 * Refreshes one trip from the provider's server-side cache and reconciles it with the persisted
 * planned trips, posting one answer tagged with requestUuid. When details arrive and a planned
 * trip with their server id exists, that trip is rewritten with the new details and its own
 * watchdogs, and a departure alert is raised unless the trip is cancelled. When details arrive and
 * no such trip exists, a new planned trip is created with watchdogs built from watchdogId and
 * scheduleId. When no details arrive, a stored trip for serverTripId is marked not consistent and
 * answered with its stored details, and with neither source an error is posted. Each success path
 * also writes a cache entry.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.DomainObjectFactory;
import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.alert.data.AlertDataFactory;
import fr.ixsator.product.domain.eventbus.alert.data.IncomingTripDepartureAlertData;
import fr.ixsator.product.domain.eventbus.answer.LoadTripDetailsErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.LoadTripDetailsSuccessAnswer;
import fr.ixsator.product.domain.infrastructure.controller.AlertController;
import fr.ixsator.product.domain.infrastructure.provider.TripDetailsProvider;
import fr.ixsator.product.domain.model.CachedTripDetails;
import fr.ixsator.product.domain.model.PlannedTrip;
import fr.ixsator.product.domain.model.ScheduledWatchdog;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.model.Watchdog;
import fr.ixsator.product.domain.repository.PersistentPlannedTripRepository;
import fr.ixsator.product.domain.repository.TripDetailsCacheRepository;
import fr.ixsator.product.domain.repository.response.TripDetailsFromCacheReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.TripStateType;

import java.util.Date;
import java.util.UUID;

public class PullTripDetailsUseCase implements UseCase {

    private final EventBus                        eventBus;
    private final AnswerFactory                   answerFactory;
    private final TripDetailsCacheRepository      tripDetailsCacheRepository;
    private final PersistentPlannedTripRepository plannedTripRepository;
    private final TripDetailsProvider             tripDetailsProvider;
    private final DomainObjectFactory             domainObjectFactory;
    private final AlertController                 alertController;
    private final AlertDataFactory                alertDataFactory;
    private final UUID                            requestUuid;
    private final ServerTripId                    serverTripId;
    /**
     * Together with scheduleId, these ids build the watchdogs for a trip that is not yet planned.
     * Both are echoed as source and target in every success answer, even when the planned trip has
     * its own watchdogs.
     */
    private final UUID                            watchdogId;
    private final UUID                            scheduleId;

    public PullTripDetailsUseCase(
            final EventBus eventBus,
            final AnswerFactory answerFactory,
            final TripDetailsCacheRepository tripDetailsCacheRepository,
            final PersistentPlannedTripRepository plannedTripRepository,
            final TripDetailsProvider tripDetailsProvider,
            final DomainObjectFactory domainObjectFactory,
            final AlertController alertController,
            final AlertDataFactory alertDataFactory,
            final UUID requestUuid,
            final ServerTripId serverTripId,
            final UUID watchdogId,
            final UUID scheduleId) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.tripDetailsCacheRepository = tripDetailsCacheRepository;
        this.plannedTripRepository = plannedTripRepository;
        this.tripDetailsProvider = tripDetailsProvider;
        this.domainObjectFactory = domainObjectFactory;
        this.alertController = alertController;
        this.alertDataFactory = alertDataFactory;
        this.requestUuid = requestUuid;
        this.serverTripId = serverTripId;
        this.watchdogId = watchdogId;
        this.scheduleId = scheduleId;
    }

    /**
     * The schedule starts at the current time and uses a fixed one-element scope array.
     */
    private ScheduledWatchdog createScheduledWatchdog(final UUID watchdogId) {
        final Date from = new Date();
        final String[] scope = new String[]{ "Monday, Tuesday" };
        return domainObjectFactory.createScheduledWatchdog(watchdogId, from,  scope);
    }

    /**
     * Accepts null. Cancelled trips raise no alert.
     */
    private void alertIfDeparting(final PlannedTrip plannedTrip) {
        if (plannedTrip != null && plannedTrip.getState() != TripStateType.TRIP_CANCELLED_STATE) {
            final IncomingTripDepartureAlertData tripDepartureData =
                    alertDataFactory.createTripDepartureData(plannedTrip);
            alertController.publishAlertData(tripDepartureData);
        }
    }

    @Override
    public void execute() {
        // EMPTY is a sentinel that stays in place when the reply is null or unsuccessful. In that
        // case statusCodeType keeps the provider status or UNKNOWN_ERROR.
        TripDetails tripDetails = TripDetails.EMPTY;
        StatusCodeType statusCodeType = StatusCodeType.UNKNOWN_ERROR;
        final UUID tripUuid;
        final TripStateType tripState;
        final TripDetailsFromCacheReply reply = tripDetailsProvider.getCachedTripDetails(serverTripId);
        if (reply != null) {
            statusCodeType = reply.getStatusCode();
            if (statusCodeType.isSuccess()) {
                tripDetails = reply.getTripDetails();
            }
        }
        // The null check covers a successful reply that carries no details.
        if (tripDetails != null && tripDetails != TripDetails.EMPTY) {
            final ServerTripId theServerTripId = tripDetails.getServerId();
            // The lookup uses the server id found in the fetched details, while the answer later
            // echoes the constructor's serverTripId.
            final PlannedTrip existingPlannedTrip = plannedTripRepository.findByServerTripId(theServerTripId);
            final boolean isPlannedTrip = existingPlannedTrip != null;
            alertIfDeparting(existingPlannedTrip);
            if (isPlannedTrip) {
                final UUID tripId = existingPlannedTrip.getId();
                final Watchdog watchdog = existingPlannedTrip.getWatchdog();
                final ScheduledWatchdog scheduledWatchdog = existingPlannedTrip.getScheduledWatchdog();
                // Passing the existing id stores the new details under that trip, and the returned
                // id becomes the answer's trip id.
                tripUuid = plannedTripRepository.createPlannedTrip(tripId, tripDetails, watchdog, scheduledWatchdog);

                final TripStateType oldTripState = existingPlannedTrip.getState();
                // An old state that overrides the default state is kept, otherwise the state is
                // reset to default. The same rule is applied against TRIP_NOT_CONSISTENT_STATE in
                // the fallback branch.
                if (oldTripState.overrides(TripStateType.TRIP_DEFAULT_STATE)) {
                    tripState = existingPlannedTrip.getState();
                } else {
                    tripState = TripStateType.TRIP_DEFAULT_STATE;
                }
                final CachedTripDetails cachedTripDetails = domainObjectFactory.createCachedTripDetailsWithState(
                        tripUuid, tripDetails, tripState, watchdog.getId(), scheduledWatchdog.getId());
                tripDetailsCacheRepository.cacheTripDetails(cachedTripDetails);
            } else {
                tripState = TripStateType.TRIP_DEFAULT_STATE;
                final Watchdog watchdog = domainObjectFactory.createWatchdog(watchdogId);
                final ScheduledWatchdog scheduledWatchdog = createScheduledWatchdog(scheduleId);
                final CachedTripDetails cachedTripDetails = domainObjectFactory.createCachedTripDetailsWithState(
                        UUID.randomUUID(), tripDetails, tripState, watchdog.getId(), scheduledWatchdog.getId());
                // The cache entry is created first with a random id, and the id the cache returns
                // is then used to persist the planned trip, so both share one id.
                tripUuid = tripDetailsCacheRepository.cacheTripDetails(cachedTripDetails);
                plannedTripRepository.createPlannedTrip(tripUuid, tripDetails, watchdog, scheduledWatchdog);
            }

            final LoadTripDetailsSuccessAnswer answer = answerFactory.createLoadTripDetailsSuccessAnswer(
                    requestUuid,
                    tripUuid,
                    serverTripId,
                    null,
                    watchdogId,
                    scheduleId,
                    tripDetails,
                    true,
                    tripState);
            eventBus.post(answer);
        } else {
            // Fallback lookup by the constructor's serverTripId, since no fetched details are
            // available.
            PlannedTrip plannedTrip = plannedTripRepository.findByServerTripId(serverTripId);
            if (plannedTrip != null) {
                final TripStateType defaultTripState = TripStateType.TRIP_NOT_CONSISTENT_STATE;
                final TripStateType oldTripState = plannedTrip.getState();
                if (oldTripState.overrides(defaultTripState)) {
                    tripState = oldTripState;
                } else {
                    tripState = defaultTripState;
                }
                final UUID tripId = plannedTrip.getId();
                // The new state is persisted before the cache entry is built from the stored
                // details.
                plannedTripRepository.updateTripState(tripId, tripState);
                tripDetails = plannedTrip.getDetails();
                final CachedTripDetails cachedTripDetails = domainObjectFactory.createCachedTripDetailsWithState(
                        tripId,
                        tripDetails,
                        tripState,
                        plannedTrip.getWatchdog().getId(),
                        plannedTrip.getScheduledWatchdog().getId());
                tripDetailsCacheRepository.cacheTripDetails(cachedTripDetails);
                final LoadTripDetailsSuccessAnswer answer = answerFactory.createLoadTripDetailsSuccessAnswer(
                        requestUuid,
                        tripId,
                        serverTripId,
                        null,
                        watchdogId,
                        scheduleId,
                        tripDetails,
                        true,
                        tripState);
                eventBus.post(answer);
            } else {
                // Carries the provider's status, or UNKNOWN_ERROR when there was no reply.
                final LoadTripDetailsErrorAnswer answer =
                        answerFactory.createLoadTripDetailsErrorAnswer(requestUuid, statusCodeType);
                eventBus.post(answer);
            }
        }
    }
}
