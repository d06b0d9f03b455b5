package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

/**
 * Result of an address lookup. It pairs a trip point with a latitude and longitude, both stored as
 * plain doubles separate from the trip point.
 */
public class OnAddressReceivedAnswer {
    private final TripPoint tripPoint;
    /**
     * Kept apart from tripPoint so receivers can read the coordinates directly; they are stored as
     * given, with no range check.
     */
    private final double latitude;
    private final double longitude;

    public OnAddressReceivedAnswer(TripPoint tripPoint, double latitude, double longitude) {
        this.tripPoint = tripPoint;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public TripPoint getTripPoint() {
        return tripPoint;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
