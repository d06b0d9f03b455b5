/*
 * Holds four favorite lists: trip points, lines, trips and other trip points. The list
 * constructors keep the given lists by reference. The copy constructor gives each new instance its
 * own shallow list copies, whose elements are still shared.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.ArrayList;
import java.util.List;

public class Favorites {

    /**
     * One empty list shared by every instance built without other trip points. It is mutable, so
     * anything added through one such instance is seen by all of them.
     */
    private static final ArrayList<TripPoint> EMPTY_TRIP_POINTS = new ArrayList<TripPoint>();

    private final List<TripPoint> tripPoints;
    private final List<Line> lines;
    private final List<Trip> trips;
    private final List<TripPoint> otherTripPoints;

    public Favorites(Favorites other) {
        tripPoints = new ArrayList<TripPoint>(other.getTripPoints());
        lines = new ArrayList<Line>(other.getLines());
        trips = new ArrayList<Trip>(other.getTrips());
        // An identity check, not isEmpty, keeps the shared sentinel shared. A caller's own empty
        // list is still copied.
        otherTripPoints = other.getOtherTripPoints() == EMPTY_TRIP_POINTS ? EMPTY_TRIP_POINTS : new ArrayList<TripPoint>(other.getOtherTripPoints());
    }

    public Favorites(List<TripPoint> tripPoints, List<Line> lines, List<Trip> trips) {
        this.tripPoints = tripPoints;
        this.lines = lines;
        this.trips = trips;
        otherTripPoints = EMPTY_TRIP_POINTS;
    }

    public Favorites(List<TripPoint> tripPoints, List<Line> lines, List<Trip> trips, List<TripPoint> otherTripPoints) {
        this.tripPoints = tripPoints;
        this.lines = lines;
        this.trips = trips;
        this.otherTripPoints = otherTripPoints;
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }

    public List<Line> getLines() {
        return lines;
    }

    public List<Trip> getTrips() {
        return trips;
    }

    public List<TripPoint> getOtherTripPoints() {
        return otherTripPoints;
    }
}
