/*
 * Holds a work trip point and a home trip point, both set once at construction and marked
 * non-null.
 */
package fr.ixsator.product.presentation.model;

import androidx.annotation.NonNull;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

/**
 * The type Itinerary panel light view model.
 */
public class ItineraryPanelLightViewModel implements ViewModel{

    private final TripPoint workTripPoint;
    private final TripPoint homeTripPoint;

    /**
     * Work comes first and home second; both share one type, so swapping them at a call site still
     * compiles.
     */
    public ItineraryPanelLightViewModel(@NonNull final TripPoint workTripPoint,
                                        @NonNull final TripPoint homeTripPoint){
        this.workTripPoint = workTripPoint;
        this.homeTripPoint = homeTripPoint;
    }

    @NonNull
    public TripPoint getHomeTripPoint() {
        return homeTripPoint;
    }

    @NonNull
    public TripPoint getWorkTripPoint() {
        return workTripPoint;
    }
}
