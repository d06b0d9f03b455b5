/*
 * Holds the outcome of a trip search: the trips found, a list of difference types, a message and a
 * status code. The status-only constructor uses shared static empty lists and an empty message.
 * Both constructors make sure the message is not null, so getMessage can be used without a null
 * check.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.TripDifferenceType;

import java.util.ArrayList;
import java.util.List;

public class TripResultReply {
    private static final ArrayList<TripDetails> emptyTrips = new ArrayList<>();
    private static final ArrayList<TripDifferenceType> emptyDifferences = new ArrayList<>();

    private final StatusCodeType statusCode;
    private final List<TripDetails> trips;
    private final List<TripDifferenceType> differences;
    private String message;


    public TripResultReply(StatusCodeType statusCode) {
        this.statusCode = statusCode;
        this.trips = emptyTrips;
        this.differences = emptyDifferences;
        this.message = "";
    }

    public TripResultReply(StatusCodeType statusCode, List<TripDetails> trips, List<TripDifferenceType> differences, String message) {
        this.statusCode = statusCode;
        this.trips = trips;
        this.differences = differences;
        // Only the message is normalised for null; trips and differences are stored exactly as
        // passed.
        this.message = message == null ? "" : message;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }

    public List<TripDetails> getTrips() {
        return trips;
    }

    public List<TripDifferenceType> getDifferences() {
        return differences;
    }

    public String getMessage() {
        return message;
    }
}
