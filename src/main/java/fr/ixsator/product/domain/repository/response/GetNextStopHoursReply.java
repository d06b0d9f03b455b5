package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.ArrayList;
import java.util.List;

public class GetNextStopHoursReply {
    /**
     * Shared empty list returned for status-only replies. It must not be modified.
     */
    private static final List<TripPoint> EMPTY_TRIP_POINTS = new ArrayList<>();
    private final StatusCodeType status;
    private final List<TripPoint> tripPoints;

    /**
     * Constructor with only a status
     * @param pStatus the status
     */
    public GetNextStopHoursReply(final StatusCodeType pStatus) {
        status = pStatus;
        tripPoints = EMPTY_TRIP_POINTS;
    }

    /**
     * Constructor to build a successful response
     * @param pTripPoints the trip points
     * @param pStatus the status
     */
    public GetNextStopHoursReply(final List<TripPoint> pTripPoints, final StatusCodeType pStatus) {
        // Stored as given, with no copy or null check.
        tripPoints = pTripPoints;
        status = pStatus;
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }

    public StatusCodeType getStatus() {
        return status;
    }

}
