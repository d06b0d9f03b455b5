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
 * Schedule cursors and date-time offsets are passed as strings.
 */
public interface TripDetailsProvider {

    GetDirectTripDetailReply getDirectTripDetail(Trip trip, int networkId, int tripDepartureStopId, String scheduleCursor, int minLegDurationInSeconds);

    GetDirectTripsReply getDirectTrips(int networkId, int tripArrivalStopId, String scheduleCursor, String dateTimeOffset);

    GetNextDepartureReply getNextDeparture(int networkId, int numberOfResult, String direction, int daysToScan);

    TripDetailsFromCacheReply getCachedTripDetails(ServerTripId serverTripId);

    TripDetailsFromCacheReply getCachedTripDetailsByKey(String key, int indexPath);

    TripResultReply getTripResult(Trip trip, String categoryId);
}
