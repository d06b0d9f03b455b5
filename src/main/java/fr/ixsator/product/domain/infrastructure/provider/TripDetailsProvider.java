package fr.ixsator.product.domain.infrastructure.provider;

import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.repository.response.GetDirectTripDetailReply;
import fr.ixsator.product.domain.repository.response.GetDirectTripsReply;
import fr.ixsator.product.domain.repository.response.GetNextDepartureReply;
import fr.ixsator.product.domain.repository.response.TripDetailsFromCacheReply;
import fr.ixsator.product.domain.repository.response.TripResultReply;

/**
 * Cached details are looked up either by ServerTripId or by a string key plus an int index.
 * Dates and the access token are passed as strings.
 */
public interface TripDetailsProvider {

    GetDirectTripDetailReply getDirectTripDetail(Trip trip, int fromId, int toId, String departureDateTime, int vehicleJourneyId);

    GetDirectTripsReply getDirectTrips(int fromId, int toId, String date, String accessToken);

    GetNextDepartureReply getNextDeparture(int fromId, int toId, String lineId, int direction);

    TripDetailsFromCacheReply getCachedTripDetails(ServerTripId serverTripId);

    TripDetailsFromCacheReply getCachedTripDetailsByKey(String key, int index);

    TripResultReply getTripResult(Trip trip, String date);
}
