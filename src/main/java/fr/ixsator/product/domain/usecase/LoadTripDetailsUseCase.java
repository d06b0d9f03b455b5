/*
 * Resolves the details of one trip for a request and posts exactly one success or error answer
 * tagged with requestUuid. Three sources are tried in order: the details cache keyed by tripUuid,
 * the persisted planned trip, and the provider's server-side cache keyed by serverTripId. Results
 * from the planned-trip and provider paths are written into the details cache, so a later load
 * with the same id can be served by the first branch. The fares passed to the constructor are
 * forwarded unchanged in every success answer.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.DomainObjectFactory;
import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.LoadTripDetailsErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.LoadTripDetailsSuccessAnswer;
import fr.ixsator.product.domain.infrastructure.provider.TripDetailsProvider;
import fr.ixsator.product.domain.model.CachedTripDetails;
import fr.ixsator.product.domain.model.FaresWithServerMessage;
import fr.ixsator.product.domain.model.PlannedTrip;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.repository.PersistentPlannedTripRepository;
import fr.ixsator.product.domain.repository.TripDetailsCacheRepository;
import fr.ixsator.product.domain.repository.response.TripDetailsFromCacheReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.TripStateType;

import java.util.UUID;

public class LoadTripDetailsUseCase implements UseCase {

    private final EventBus                    eventBus;
    private final AnswerFactory               answerFactory;
    private final TripDetailsCacheRepository  tripDetailsCacheRepository;
    private final PersistentPlannedTripRepository plannedTripRepository;
    private final TripDetailsProvider         tripDetailsProvider;
    private final DomainObjectFactory         domainObjectFactory;
    /**
     * Echoed in every answer so the caller can match the answer to its request.
     */
    private final UUID                        requestUuid;
    /**
     * May be NONE, in which case the planned-trip lookup uses serverTripId instead.
     */
    private final UUID                        tripUuid;
    private final ServerTripId                serverTripId;
    private final FaresWithServerMessage      fares;
    /**
     * Null marker passed as the source and target ids when the details come only from the
     * provider.
     */
    public static final UUID                  NONE = null;

    public LoadTripDetailsUseCase(
            final EventBus eventBus,
            final AnswerFactory answerFactory,
            final TripDetailsCacheRepository tripDetailsCacheRepository,
            final PersistentPlannedTripRepository plannedTripRepository,
            final TripDetailsProvider tripDetailsProvider,
            final DomainObjectFactory domainObjectFactory,
            final UUID requestUuid,
            final UUID tripUuid,
            final ServerTripId serverTripId,
            final FaresWithServerMessage fares) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.tripDetailsCacheRepository = tripDetailsCacheRepository;
        this.plannedTripRepository = plannedTripRepository;
        this.tripDetailsProvider = tripDetailsProvider;
        this.domainObjectFactory = domainObjectFactory;
        this.requestUuid = requestUuid;
        this.tripUuid = tripUuid;
        this.serverTripId = serverTripId;
        this.fares = fares;
    }

    @Override
    public void execute() {
        // On a hit, the cached entry's own source and target ids, selected flag and state are
        // forwarded unchanged.
        final CachedTripDetails cachedDetails = tripDetailsCacheRepository.getCachedTripDetails(tripUuid);
        if (cachedDetails != null) {
            final LoadTripDetailsSuccessAnswer answer =
                    answerFactory.createLoadTripDetailsSuccessAnswer(
                            requestUuid,
                            tripUuid,
                            serverTripId,
                            fares, cachedDetails.getSourceId(), cachedDetails.getTargetId(),
                            cachedDetails.getTripDetails(),
                            cachedDetails.isSelected(),
                            cachedDetails.getState());
            eventBus.post(answer);
        } else {
            final PlannedTrip plannedTrip;
            // The lookup key is tripUuid when one was given, otherwise the server id.
            if (tripUuid != null) {
                plannedTrip = plannedTripRepository.findById(tripUuid);
            } else {
                plannedTrip = plannedTripRepository.findByServerTripId(serverTripId);
            }
            if (plannedTrip != null) {
                final TripStateType tripState = plannedTrip.getState();
                final UUID tripId = plannedTrip.getId();
                final TripDetails tripDetails = plannedTrip.getDetails();
                // Both the watchdog and the scheduled watchdog are dereferenced directly, so a
                // planned trip reaching this point must have both.
                final UUID sourceUuid = plannedTrip.getWatchdog().getId();
                final UUID targetUuid = plannedTrip.getScheduledWatchdog().getId();
                // The cache entry and the answer both use the planned trip's own id, and the
                // answer marks the trip as selected.
                final CachedTripDetails cachedTripDetails =
                        domainObjectFactory.createCachedTripDetailsWithState(tripId, tripDetails, tripState, sourceUuid, targetUuid);
                tripDetailsCacheRepository.cacheTripDetails(cachedTripDetails);
                final LoadTripDetailsSuccessAnswer answer = answerFactory.createLoadTripDetailsSuccessAnswer(
                        requestUuid,
                        tripId,
                        serverTripId,
                        fares, sourceUuid, targetUuid, tripDetails, true, tripState);
                eventBus.post(answer);
            } else {
                // Stays UNKNOWN_ERROR when the provider returns no reply at all.
                StatusCodeType statusCodeType = StatusCodeType.UNKNOWN_ERROR;
                final TripDetailsFromCacheReply reply = tripDetailsProvider.getCachedTripDetails(serverTripId);
                if (reply != null) {
                    statusCodeType = reply.getStatusCode();
                    if (statusCodeType.isSuccess()) {
                        final TripDetails tripDetails = reply.getTripDetails();
                        final TripStateType tripState = TripStateType.TRIP_DEFAULT_STATE;
                        final CachedTripDetails cachedTripDetails;
                        final UUID cachedTripUuid;
                        // A caller-supplied tripUuid becomes the new cache entry's id. Without
                        // one, the factory assigns an id, which is then reported in the answer.
                        if (tripUuid != null) {
                            cachedTripDetails = domainObjectFactory.createCachedTripDetailsWithId(tripUuid, tripDetails);
                            cachedTripUuid = tripUuid;
                        } else {
                            cachedTripDetails = domainObjectFactory.createCachedTripDetails(tripDetails);
                            cachedTripUuid = cachedTripDetails.getId();
                        }
                        tripDetailsCacheRepository.cacheTripDetails(cachedTripDetails);
                        // Provider-only details are answered with NONE source and target ids,
                        // selected false and the default state.
                        final LoadTripDetailsSuccessAnswer answer = answerFactory.createLoadTripDetailsSuccessAnswer(
                                requestUuid,
                                cachedTripUuid,
                                serverTripId,
                                fares, NONE, NONE, tripDetails, false, tripState);
                        eventBus.post(answer);
                        // Returning here skips the error answer below.
                        return;
                    }
                }
                // Reached when the provider reply is null or unsuccessful. The status is the
                // provider's status or UNKNOWN_ERROR.
                final LoadTripDetailsErrorAnswer answer = answerFactory.createLoadTripDetailsErrorAnswer(requestUuid, statusCodeType);
                eventBus.post(answer);
            }
        }
    }
}
