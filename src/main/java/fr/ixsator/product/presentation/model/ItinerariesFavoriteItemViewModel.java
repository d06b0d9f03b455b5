package fr.ixsator.product.presentation.model;

import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.view.adapter.type.FavoriteEntityType;

/**
 * The type Itineraries favorite item view model.
 */
public class ItinerariesFavoriteItemViewModel implements FavoriteItemViewModel {

    /**
     * This type is not parcelable, and it holds the given objects by reference.
     */
    private final String id;
    private final TripPoint arrival;
    private final TripPoint departure;
    private final TripPoint stopOver;

    /**
     * Display names are kept apart from the trip points, and nothing here checks that a name
     * matches its point.
     */
    private final String arrivalName;
    private final String departureName;
    private final String stopOverName;

    private final Trip trip;

    /**
     * Instantiates a new Itineraries favorite item view model.
     *
     * @param id            the id
     * @param departureName the departure name
     * @param arrivalName   the arrival name
     * @param stopOverName  the stop over name
     * @param departure     the departure
     * @param arrival       the arrival
     * @param stopOver      the stop over
     * @param trip          the trip
     */
    public ItinerariesFavoriteItemViewModel(
            String id,
            String departureName,
            String arrivalName,
            String stopOverName,
            TripPoint departure,
            TripPoint arrival,
            TripPoint stopOver,
            Trip trip) {

        // Both names and points are passed as departure, arrival, then stop-over, unlike the field
        // declaration order. All three of each share a type, so a swapped argument still compiles.
        this.id = id;
        this.departureName = departureName;
        this.arrivalName = arrivalName;
        this.stopOverName = stopOverName;
        this.departure = departure;
        this.arrival = arrival;
        this.stopOver = stopOver;
        this.trip = trip;
    }

    @Override
    public FavoriteEntityType getFavoriteType() {
        // Always ITINERARY, whatever trip this favorite holds.
        return FavoriteEntityType.ITINERARY;
    }

    @Override
    public String getIdFavorite() {
        return this.id;
    }

    /**
     * Gets arrival.
     *
     * @return the arrival
     */
    public TripPoint getArrival() {
        return arrival;
    }

    /**
     * Gets arrival name.
     *
     * @return the arrival name
     */
    public String getArrivalName() {
        return arrivalName;
    }

    /**
     * Gets departure.
     *
     * @return the departure
     */
    public TripPoint getDeparture() {
        return departure;
    }

    /**
     * Gets departure name.
     *
     * @return the departure name
     */
    public String getDepartureName() {
        return departureName;
    }

    /**
     * Gets stop over.
     *
     * @return the stop over
     */
    public TripPoint getStopOver() {
        return stopOver;
    }

    /**
     * Gets stop over name.
     *
     * @return the stop over name
     */
    public String getStopOverName() {
        return stopOverName;
    }

    /**
     * Gets trip.
     *
     * @return the trip
     */
    public Trip getTrip() {
        return trip;
    }
}
