/*
 * Pairs a status with a single trip point, falling back to a DEFAULT-type point when only a status
 * is given.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.TripPointType;

/**
 * Contains the data of the retrieve one trip point request's reply.
 *
 */
public class GetOneTripPointReply {
    private final TripPoint tripPoint;
    private final StatusCodeType status;

    public GetOneTripPointReply(final TripPoint pTripPoints, final StatusCodeType pStatus) {
        tripPoint = pTripPoints;
        status = pStatus;
    }

    public GetOneTripPointReply(final StatusCodeType pStatus) {
        // Builds a new point instead of returning TripPoint.DEFAULT; both come from the same
        // builder defaults, so equals finds them equal while a reference check does not.
        tripPoint = new TripPoint.TripPointBuilder(TripPointType.DEFAULT).build();
        status = pStatus;
    }

    public TripPoint getTripPoint() {
        return tripPoint;
    }

    public StatusCodeType getStatus() {
        return status;
    }
}
