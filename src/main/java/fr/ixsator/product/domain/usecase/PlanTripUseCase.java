/*
 * Plans a trip by asking the provider for candidate routes for the trip and date. On success,
 * sections that end at a green parking point are enriched with fare and capacity attributes
 * fetched once per point id. Each route is then cached and passed through the filter strategy into
 * a TripResult, and a TripResultAnswer is posted. When the route matches a stored planned trip,
 * caching reuses that trip's id, stored details, state and watchdogs. A non-empty reply message
 * triggers a fares request, and a failed reply posts an error answer tagged with the algorithm and
 * correlationId.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.DomainObjectFactory;
import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.TripResultAnswer;
import fr.ixsator.product.domain.eventbus.answer.TripResultErrorAnswer;
import fr.ixsator.product.domain.infrastructure.filter.trip.TripFilterStrategy;
import fr.ixsator.product.domain.infrastructure.provider.TripDetailsProvider;
import fr.ixsator.product.domain.infrastructure.provider.TripPointsProvider;
import fr.ixsator.product.domain.model.CachedTripDetails;
import fr.ixsator.product.domain.model.PlannedTrip;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.model.TripDetailsSection;
import fr.ixsator.product.domain.model.TripResult;
import fr.ixsator.product.domain.model.trippoint.PublicAttributesEnum;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.PersistentPlannedTripRepository;
import fr.ixsator.product.domain.repository.TripDetailsCacheRepository;
import fr.ixsator.product.domain.repository.response.GetTripPointByIdReply;
import fr.ixsator.product.domain.repository.response.TripResultReply;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.TripPointType;
import fr.ixsator.product.domain.type.TripStateType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PlanTripUseCase implements ConcurrentUseCase {

    private final EventBus                 eventBus;
    private final AnswerFactory            answerFactory;
    private final TripDetailsProvider      tripDetailsProvider;
    private final TripPointsProvider       tripPointsProvider;
    private final TripFilterStrategy       tripFilterStrategy;
    private final PersistentPlannedTripRepository plannedTripRepository;
    private final TripDetailsCacheRepository      tripDetailsCacheRepository;
    private final DomainObjectFactory             domainObjectFactory;
    private final String                          date;
    private final UUID                            correlationId;
    private final Trip                            trip;

    private final FaresProvider faresProvider;

    public PlanTripUseCase(
            final EventBus eventBus,
            final AnswerFactory answerFactory,
            final TripDetailsProvider tripDetailsProvider,
            final TripPointsProvider tripPointsProvider,
            final TripFilterStrategy tripFilterStrategy,
            final PersistentPlannedTripRepository plannedTripRepository,
            final TripDetailsCacheRepository tripDetailsCacheRepository,
            final DomainObjectFactory domainObjectFactory,
            final String date,
            final UUID correlationId,
            final Trip trip,
            final FaresProvider faresProvider) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.tripDetailsProvider = tripDetailsProvider;
        this.tripPointsProvider = tripPointsProvider;
        this.tripFilterStrategy = tripFilterStrategy;
        this.plannedTripRepository = plannedTripRepository;
        this.tripDetailsCacheRepository = tripDetailsCacheRepository;
        this.domainObjectFactory = domainObjectFactory;
        this.date = date;
        this.correlationId = correlationId;
        this.trip = trip;
        this.faresProvider = faresProvider;
    }

    /**
     * Returns null when the status is unsuccessful or the reply carries no point. The type is sent
     * as its enum name.
     */
    private TripPoint fetchTripPoint(final int id, final TripPointType type) {
        final GetTripPointByIdReply tripPointReply = tripPointsProvider.getTripPointById(id, type.name());
        return tripPointReply.getStatusCode().isSuccess() && tripPointReply.getTripPoint() != null
                ? tripPointReply.getTripPoint() : null;
    }

    /**
     * Writes the fetched point's GREEN_P_FARE and GREEN_P_CAPACITY values onto the section's from
     * endpoint when isFrom is true, otherwise onto its to endpoint. It mutates the details in
     * place.
     */
    private void copyGreenParkingAttributes(
            final TripDetails trip, final int sectionIndex, final boolean isFrom, final TripPoint tripPoint) {
        final TripDetailsSection section = trip.getSections().get(sectionIndex);
        final TripPoint otherPoint = isFrom ? section.getFrom() : section.getTo();
        otherPoint.getAttributes().put(
                PublicAttributesEnum.GREEN_P_FARE.getLabel(),
                tripPoint.getAttributes().get(PublicAttributesEnum.GREEN_P_FARE.getLabel()));
        otherPoint.getAttributes().put(
                PublicAttributesEnum.GREEN_P_CAPACITY.getLabel(),
                tripPoint.getAttributes().get(PublicAttributesEnum.GREEN_P_CAPACITY.getLabel()));

    }

    /**
     * The map is shared across all routes, so routes ending at the same point trigger one fetch.
     * For example, two routes ending at point 42 cause a single provider call. Failed fetches are
     * not stored, so they are retried at each occurrence.
     */
    private void enrichWithGreenParks(final List<TripDetails> trips) {
        int i = 0;
        final Map<Integer, TripPoint> cache = new HashMap<>();
        for (final TripDetails trip : trips) {
            for (final TripDetailsSection section : trip.getSections()) {
                if (section.getTo().getGeoPoint().getCategoryType() == CategoryType.GREEN_P) {
                    final int tripPointId = section.getTo().getGeoPoint().getId();
                    TripPoint tripPoint = cache.get(tripPointId);
                    if (tripPoint == null) {
                        tripPoint = fetchTripPoint(tripPointId, TripPointType.POI);
                        if (tripPoint != null) {
                            cache.put(tripPointId, tripPoint);
                        }
                    }
                    if (tripPoint != null) {
                        // i counts outer iterations, so trips.get(i) is the current trip. indexOf
                        // returns the first section equal to this one.
                        copyGreenParkingAttributes(trips.get(i), trip.getSections().indexOf(section), false, tripPoint);
                    }
                }
                if (section.getFrom().getGeoPoint().getCategoryType() == CategoryType.GREEN_P) {

                }
            }
            ++i;
        }
    }

    @Override
    public void execute() {
        final TripResultReply reply = tripDetailsProvider.getTripResult(trip, date);

        if (reply.getStatusCode().isSuccess()) {
            final List<TripDetails> trips = reply.getTrips();
            final List<TripResult> result = new ArrayList<>();

            // Enrichment runs before caching and filtering, so both see the copied attributes.
            enrichWithGreenParks(trips);

            for (final TripDetails details : trips) {
                // When a planned trip matches, its cache entry is built from the stored planned
                // trip, not the fresh route. The returned uuid links the result to that entry.
                final PlannedTrip plannedTrip = plannedTripRepository.findByTripDetails(details);
                final UUID tripUuid;
                if (plannedTrip == null) {
                    final CachedTripDetails cachedTripDetails = domainObjectFactory.createCachedTripDetails(details);
                    tripUuid = tripDetailsCacheRepository.cacheTripDetails(cachedTripDetails);
                } else {
                    final UUID tripId = plannedTrip.getId();
                    final TripStateType tripState = plannedTrip.getState();
                    final CachedTripDetails cachedTripDetails =
                            domainObjectFactory.createCachedTripDetailsWithState(
                                    tripId,
                                    plannedTrip.getDetails(),
                                    tripState,
                                    plannedTrip.getWatchdog().getId(),
                                    plannedTrip.getScheduledWatchdog().getId());
                    tripUuid = tripDetailsCacheRepository.cacheTripDetails(cachedTripDetails);
                }
                // The filter receives the fresh route together with the cache id it was stored
                // under.
                result.add(tripFilterStrategy.filterTrip(details, tripUuid));
            }
            // The reply message serves as the fares request id, and an empty string means no fares
            // request is made. The request also receives the number of routes.
            final String faresRequestId = reply.getMessage();
            final TripResultAnswer answer = answerFactory.createTripResultAnswer(result,
                    trip.getAlgorithm(), reply.getDifferences(), correlationId, faresRequestId);
            if (!faresRequestId.equals("")) {
                faresProvider.requestFares(faresRequestId, reply.getTrips().size());
            }
            // The answer is posted after the fares request is issued.
            eventBus.post(answer);
        } else {
            final TripResultErrorAnswer answer = answerFactory
                    .createTripResultErrorAnswer(reply.getStatusCode(), trip.getAlgorithm(), correlationId);
            eventBus.post(answer);
        }
    }

}
