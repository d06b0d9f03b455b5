/*
 * Answer carrying the direct trips found together with the status code returned with them.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.DirectTrip;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.List;

/**
 * Answer to direct trip.
 */
public class GetDirectTripsAnswer {

    private final StatusCodeType statusCode;
    private final List<DirectTrip> directTrips;

    /**
     * Both the status code and the list are stored as given; only the list can be read back here.
     */
    public GetDirectTripsAnswer( StatusCodeType statusCode, List<DirectTrip> directTrips ) {
        this.statusCode = statusCode;
        this.directTrips = directTrips;
    }

    public List<DirectTrip> getDirectTrips() {
        return directTrips;
    }
}
