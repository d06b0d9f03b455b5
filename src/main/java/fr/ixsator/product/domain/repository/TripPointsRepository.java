package fr.ixsator.product.domain.repository;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;

/**
 * Repository of the provided TripPoints.
 */
public interface TripPointsRepository {
    /**
     * Get the provided TripPoint.
     * @param index position
     * @return the trip point
     */
    public TripPoint getTripPoint(int index);

    /**
     * Get the provided TripPoints.
     * @return list of trip points
     */
    public List<TripPoint> getTripPoints();

    /**
     * Set the provided TripPoints.
     * @param newTrips the new TripPoints
     */
    public void saveTripPoints(List<TripPoint> newTrips);

    /**
     * Separate from saveTripPoints, which takes a whole replacement list.
     */
    public void clearTripPoints();
}
