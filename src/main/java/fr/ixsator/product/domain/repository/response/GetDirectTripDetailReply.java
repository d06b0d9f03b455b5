package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

/**
 * Contains the data of the get direct trip detail request's reply.
 * This reply contains the details of a direct trip.
 */
public class GetDirectTripDetailReply {
    /**
     * Trip details are null for a status-only reply.
     */
    private final StatusCodeType status;
    private final TripDetails tripDetails;

    /**
     * Constructor to build a successful response
     *
     * @param status      the status
     * @param tripDetails the trip details
     */
    public GetDirectTripDetailReply(final StatusCodeType status,
                          final TripDetails tripDetails) {
        this.status = status;
        this.tripDetails = tripDetails;
    }

    /**
     * Constructor with only a status
     *
     * @param status the status
     */
    public GetDirectTripDetailReply(final StatusCodeType status) {
        this.status = status;
        // Null rather than an empty object, so check the status or null before use.
        this.tripDetails = null;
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
     * Get the tripDetails
     *
     * @return the tripDetails
     */
    public TripDetails getTripDetails() {
        return tripDetails;
    }
}
