/*
 * Sets a trip's state and keeps the planned trip store, the trip details cache and listeners in
 * step. A trip already planned under the server trip id has its state updated and its details
 * recached. Otherwise the provider's cached details, when available, become a new planned trip
 * with newly built watchdog objects. When neither source has details, an empty cache entry is
 * still written and an error answer is posted.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.DomainObjectFactory;
import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.LoadTripDetailsErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.LoadTripDetailsSuccessAnswer;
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

public class UpdateTripStateUseCase implements UseCase {
    private final EventBus eventBus;

    private final AnswerFactory answerFactory;

    private final TripDetailsCacheRepository tripDetailsCacheRepository;

    private final PersistentPlannedTripRepository persistentPlannedTripRepository;

    private final TripDetailsProvider tripDetailsProvider;

    private final DomainObjectFactory domainObjectFactory;

    /**
     * Returned in every answer so listeners can match it to their request.
     */
    private final UUID requestId;

    private final ServerTripId serverTripId;

    private final UUID watchdogId;

    private final UUID scheduledWatchdogId;

    private final TripStateType tripState;

    public UpdateTripStateUseCase(
        EventBus eventBus,
        AnswerFactory answerFactory,
        TripDetailsCacheRepository tripDetailsCacheRepository,
        PersistentPlannedTripRepository persistentPlannedTripRepository,
        TripDetailsProvider tripDetailsProvider,
        DomainObjectFactory domainObjectFactory,

        UUID requestId,
        ServerTripId serverTripId,
        UUID watchdogId,
        UUID scheduledWatchdogId,
        TripStateType tripState
    ) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.tripDetailsCacheRepository = tripDetailsCacheRepository;
        this.persistentPlannedTripRepository = persistentPlannedTripRepository;
        this.tripDetailsProvider = tripDetailsProvider;
        this.domainObjectFactory = domainObjectFactory;

        this.requestId = requestId;
        this.serverTripId = serverTripId;
        this.watchdogId = watchdogId;
        this.scheduledWatchdogId = scheduledWatchdogId;
        this.tripState = tripState;
    }

    /**
     * Builds the scheduled watchdog locally, with the current time as start date and a one-element
     * times array holding the literal shown.
     */
    private ScheduledWatchdog createScheduledWatchdog(UUID scheduledWatchdogId) {
        Date startDate = new Date();
        String[] times = new String[] { "Monday, Tuesday" };

        return domainObjectFactory.createScheduledWatchdog(
            scheduledWatchdogId,
            startDate,
            times
        );
    }

    @Override
    public void execute() {
        PlannedTrip plannedTrip = persistentPlannedTripRepository.findByServerTripId(serverTripId);

        if (plannedTrip != null) {
            UUID tripId = plannedTrip.getId();
            // The stored trip's state changes before its details are recached, so both carry the
            // new state.
            persistentPlannedTripRepository.updateTripState(tripId, tripState);

            // Copy trip details to persistence cache.
            TripDetails tripDetails = plannedTrip.getDetails();
            // The cache entry takes the watchdog ids stored on the planned trip, while the answer
            // below takes the ids given to this use case; the two may differ.
            CachedTripDetails cachedTripDetails = domainObjectFactory.createCachedTripDetailsWithState(
                tripId,
                tripDetails,
                tripState,
                plannedTrip.getWatchdog().getId(),
                plannedTrip.getScheduledWatchdog().getId()
            );

            tripDetailsCacheRepository.cacheTripDetails(cachedTripDetails);
            // The true flag marks a trip found among the planned trips; the new-trip branch passes
            // false.
            LoadTripDetailsSuccessAnswer loadTripDetailsSuccessAnswer = answerFactory.createLoadTripDetailsSuccessAnswer(
                requestId,
                tripId,
                serverTripId,
                null,
                watchdogId,
                scheduledWatchdogId,
                tripDetails,
                true,
                tripState
            );
            eventBus.post(loadTripDetailsSuccessAnswer);
        } else {
            // Stays UNKNOWN_ERROR when the provider returns no reply at all.
            StatusCodeType statusCode = StatusCodeType.UNKNOWN_ERROR;
            TripDetailsFromCacheReply reply = tripDetailsProvider.getCachedTripDetails(serverTripId);
            // A reply with a non-success status skips this block, and its status reaches the error
            // answer below.
            if (reply != null) {
                statusCode = reply.getStatusCode();
                if (statusCode.isSuccess()) {
                    // Watchdog objects are built from the ids given to this use case, not fetched
                    // from the server.
                    Watchdog watchdog = domainObjectFactory.createWatchdog(watchdogId);
                    ScheduledWatchdog scheduledWatchdog = createScheduledWatchdog(
                        scheduledWatchdogId
                    );
                    TripDetails details = reply.getTripDetails();

                    // The cache entry is created under a random id, but later steps use the id
                    // returned by cacheTripDetails.
                    CachedTripDetails cachedTripDetails = domainObjectFactory.createCachedTripDetailsWithState(
                        UUID.randomUUID(),
                        details,
                        tripState,
                        watchdog.getId(),
                        scheduledWatchdog.getId()
                    );

                    UUID tripId = tripDetailsCacheRepository.cacheTripDetails(cachedTripDetails);
                    // The id returned by createPlannedTrip is not used, and the state is set
                    // afterwards in a separate call.
                    persistentPlannedTripRepository.createPlannedTrip(
                        tripId,
                        details,
                        watchdog,
                        scheduledWatchdog
                    );
                    persistentPlannedTripRepository.updateTripState(tripId, tripState);

                    LoadTripDetailsSuccessAnswer loadTripDetailsSuccessAnswer = answerFactory.createLoadTripDetailsSuccessAnswer(
                        requestId,
                        tripId,
                        serverTripId,
                        null,
                        watchdogId,
                        scheduledWatchdogId,
                        details,
                        false,
                        tripState
                    );
                    eventBus.post(loadTripDetailsSuccessAnswer);
                    // Returns here so the empty-entry and error steps below run only for a null or
                    // failed reply.
                    return;
                }
            }

            Watchdog watchdog = domainObjectFactory.createWatchdog(watchdogId);
            ScheduledWatchdog scheduledWatchdog = createScheduledWatchdog(scheduledWatchdogId);

            // Even without details, an entry holding TripDetails.EMPTY and the requested state is
            // cached under a new random id, with the ids of watchdog objects built from the given
            // ids.
            CachedTripDetails cachedTripDetails = domainObjectFactory.createCachedTripDetailsWithState(
                UUID.randomUUID(),
                TripDetails.EMPTY,
                tripState,
                watchdog.getId(),
                scheduledWatchdog.getId()
            );
            tripDetailsCacheRepository.cacheTripDetails(cachedTripDetails);

            // The error carries the reply's status, or UNKNOWN_ERROR when there was no reply.
            LoadTripDetailsErrorAnswer loadTripDetailsErrorAnswer = answerFactory.createLoadTripDetailsErrorAnswer(
                requestId,
                statusCode
            );
            eventBus.post(loadTripDetailsErrorAnswer);
        }
    }
}
