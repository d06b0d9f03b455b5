package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.Journey;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains the data of the line hours request's reply.
 */
public class GetLineHoursReply {
    /**
     * Shared by all status-only replies. Adding to either list would affect every such reply.
     */
    private static final List<Journey> EMPTY_JOURNEYS = new ArrayList<>();
    private static final List<TripPoint> EMPTY_TRIP_POINTS = new ArrayList<>();
    private final StatusCodeType status;
    private final List<Journey> journeys;
    private final List<TripPoint> tripPoints;

    /**
     * Constructor with only a status
     * @param pStatus the status
     */
    public GetLineHoursReply(final StatusCodeType pStatus) {
        status = pStatus;
        journeys = EMPTY_JOURNEYS;
        tripPoints = EMPTY_TRIP_POINTS;
    }

    /**
     * Constructor to build a successful response
     * @param pJourneys the journeys
     * @param pTripPoints the trip points
     * @param pStatus the status
     */
    public GetLineHoursReply(final List<Journey> pJourneys, final List<TripPoint> pTripPoints, final StatusCodeType pStatus) {
        // Both lists are stored as given. A successful reply can still hold empty lists, or null
        // if null was passed.
        journeys = pJourneys;
        tripPoints = pTripPoints;
        status = pStatus;
    }

    public List<Journey> getJourneys() {
        return journeys;
    }

    public StatusCodeType getStatus() {
        return status;
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }
}
