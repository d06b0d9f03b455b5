/*
 * Turns one TripDetails into a TripResult, with the caller choosing the UUID passed alongside it.
 */
package fr.ixsator.product.domain.infrastructure.filter.trip;

import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.model.TripResult;

import java.util.UUID;

public interface TripFilterStrategy {
    TripResult filterTrip(TripDetails tripDetails, UUID id);
}
