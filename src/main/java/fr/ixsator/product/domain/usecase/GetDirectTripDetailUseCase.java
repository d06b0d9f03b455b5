/*
 * Loads the details of one direct trip from the trip details provider, caches them and posts a
 * load-trip-details answer tagged with the caller's request id. After a successful load, the
 * planned-trip repository is asked whether these details belong to a planned trip. If they do, the
 * cache entry is built with that trip's id, state and watchdog ids; if not, plain details are
 * cached and the cache hands back the id. Both ways end in a single success answer, while a null
 * reply or a failure status ends in an error answer.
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
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.repository.PersistentPlannedTripRepository;
import fr.ixsator.product.domain.repository.TripDetailsCacheRepository;
import fr.ixsator.product.domain.repository.response.GetDirectTripDetailReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.TripStateType;

import java.util.UUID;

public class GetDirectTripDetailUseCase implements ConcurrentUseCase {

    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final TripDetailsProvider tripDetailsProvider;
    private final TripDetailsCacheRepository tripDetailsCacheRepository;
    private final PersistentPlannedTripRepository persistentPlannedTripRepository;
    private final DomainObjectFactory domainObjectFactory;

    /**
     * Copied into both answers so that the listener can match the result to the request that
     * started it.
     */
    private final UUID requestId;
    private final Trip trip;
    private final int vehicleJourneyId;
    private final int fromStopId;
    private final int toStopId;
    private final String departureTime;

    public GetDirectTripDetailUseCase(EventBus eventBus,
                                      AnswerFactory answerFactory,
                                      TripDetailsProvider tripDetailsProvider,
                                      TripDetailsCacheRepository tripDetailsCacheRepository,
                                      PersistentPlannedTripRepository persistentPlannedTripRepository,
                                      DomainObjectFactory domainObjectFactory,
                                      UUID requestId, Trip trip, int vehicleJourneyId, int fromStopId, int toStopId, String departureTime) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.tripDetailsProvider = tripDetailsProvider;
        this.tripDetailsCacheRepository = tripDetailsCacheRepository;
        this.persistentPlannedTripRepository = persistentPlannedTripRepository;
        this.domainObjectFactory = domainObjectFactory;
        this.requestId = requestId;
        this.trip = trip;
        this.vehicleJourneyId = vehicleJourneyId;
        this.fromStopId = fromStopId;
        this.toStopId = toStopId;
        this.departureTime = departureTime;
    }

    @Override
    public void execute() {
        // Starts as UNKNOWN_ERROR so that a null reply from the provider still yields an error
        // answer with a status.
        StatusCodeType status = StatusCodeType.UNKNOWN_ERROR;

        final GetDirectTripDetailReply getDirectTripDetailReply = tripDetailsProvider.getDirectTripDetail(trip, fromStopId, toStopId, departureTime, vehicleJourneyId);
        if (getDirectTripDetailReply != null) {
            status = getDirectTripDetailReply.getStatus();

            if (status.isSuccess()) {
                final TripDetails loadedTripDetails = getDirectTripDetailReply.getTripDetails();
                // The server id is read before caching and given to the success answer next to the
                // local tripDetailsId.
                final ServerTripId serverTripId = loadedTripDetails.getServerId();

                // First of all, if the tripDetails corresponds to a planned trip, it has a state and a planned trip id.
                // If so, update the planned trip state and tripDetails
                boolean isPlannedTripFound = false;
                PlannedTrip plannedTrip = persistentPlannedTripRepository.findByTripDetails(loadedTripDetails);

                // These stay null, and the state stays TRIP_DEFAULT_STATE, unless a planned trip
                // is found; the success answer receives them as they are.
                UUID plannedTripWatchdogId = null;
                UUID plannedTripScheduledWatchdogId = null;
                UUID tripDetailsId = null;
                TripStateType tripState = TripStateType.TRIP_DEFAULT_STATE;
                // This is a planned trip
                if (plannedTrip != null) {
                    isPlannedTripFound = true;
                    tripState = plannedTrip.getState();
                    // The planned trip's own id is reused as the cache id, so the cached details
                    // and the planned trip share one id; the value returned by cacheTripDetails is
                    // not read in this branch.
                    tripDetailsId = plannedTrip.getId();
                    plannedTripWatchdogId = plannedTrip.getWatchdog().getId();
                    // Both watchdogs are dereferenced here, so this line expects a planned trip
                    // from the repository to have a watchdog and a scheduled watchdog.
                    plannedTripScheduledWatchdogId = plannedTrip.getScheduledWatchdog().getId();
                    final CachedTripDetails plannedCachedTripDetails = domainObjectFactory.createCachedTripDetailsWithState(tripDetailsId, loadedTripDetails, tripState, plannedTripWatchdogId, plannedTripScheduledWatchdogId);
                    tripDetailsCacheRepository.cacheTripDetails(plannedCachedTripDetails);
                } else {
                    final CachedTripDetails cachedTripDetails = domainObjectFactory.createCachedTripDetails(loadedTripDetails);
                    // For a trip that is not planned, the id comes from the cache.
                    tripDetailsId = tripDetailsCacheRepository.cacheTripDetails(cachedTripDetails);
                }

                final LoadTripDetailsSuccessAnswer answer = answerFactory.createLoadTripDetailsSuccessAnswer(requestId, tripDetailsId, serverTripId, null, plannedTripWatchdogId, plannedTripScheduledWatchdogId, loadedTripDetails, isPlannedTripFound, tripState);
                eventBus.post(answer);
                // Returning here means the error answer below is posted only on the paths that
                // failed.
                return;
            }
        }
        final LoadTripDetailsErrorAnswer errorAnswer = answerFactory.createLoadTripDetailsErrorAnswer(requestId, status);
        eventBus.post(errorAnswer);
    }
}
