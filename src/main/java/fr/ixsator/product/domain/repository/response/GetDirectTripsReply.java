package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.DirectTrip;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.ArrayList;
import java.util.List;

public class GetDirectTripsReply {
    /**
     * One shared mutable instance returned by every status-only reply. It must stay empty.
     */
    private static final List<DirectTrip> EMPTY_DIRECT_TRIPS = new ArrayList<>();
    private final StatusCodeType status;
    private final List<DirectTrip> directTrips;

    /**
     * Constructor with only a status
     *
     * @param status the status
     */
    public GetDirectTripsReply(final StatusCodeType status) {
        this.status = status;
        directTrips = EMPTY_DIRECT_TRIPS;
    }

    /**
     * Constructor to build a successful response
     *
     * @param status      the status
     * @param directTrips the direct trips
     */
    public GetDirectTripsReply(final StatusCodeType status,
                               final List<DirectTrip> directTrips) {
        this.status = status;
        // Stored as given, with no copy and no null check.
        this.directTrips = directTrips;
    }

    /**
     * Get the status
     *
     * @return the status
     */
    public StatusCodeType getStatus() {
        return status;
    }

    /**
     * Get the direct trips
     *
     * @return the direct trips
     */
    public List<DirectTrip> getDirectTrips() {
        return directTrips;
    }

}
