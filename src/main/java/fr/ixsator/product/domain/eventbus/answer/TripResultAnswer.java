/*
 * Event-bus answer that pairs planned trip results with a planning algorithm type, a list of trip
 * differences, and the request's UUID and reference. Every field is final and set in the one
 * constructor, and the getters return the same references, so the lists stay shared with whoever
 * built the answer.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.TripResult;
import fr.ixsator.product.domain.type.PlanTripAlgorithmType;
import fr.ixsator.product.domain.type.TripDifferenceType;

import java.util.List;
import java.util.UUID;

public final class TripResultAnswer {

    private final List<TripResult> trips;
    private final PlanTripAlgorithmType algorithm;

    private final List<TripDifferenceType> differences;
    private final UUID requestUuid;
    private final String reference;

    public TripResultAnswer(List<TripResult> tripResults, PlanTripAlgorithmType algorithm, List<TripDifferenceType> differences, UUID requestUuid, String reference) {
        // The constructor parameter tripResults is stored as trips and is what getTrips returns.
        trips = tripResults;
        this.algorithm = algorithm;
        this.differences = differences;
        this.requestUuid = requestUuid;
        this.reference = reference;
    }

    public List<TripResult> getTrips() {
        return trips;
    }

    public PlanTripAlgorithmType getAlgorithm() {
        return algorithm;
    }

    public List<TripDifferenceType> getDifferences() {
        return differences;
    }

    public UUID getRequestUuid() {
        return requestUuid;
    }

    public String getReference() {
        return reference;
    }
}
