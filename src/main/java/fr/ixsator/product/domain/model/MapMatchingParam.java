/*
 * Immutable input for position matching: the user's latitude and longitude, the trip to match
 * against, the current index and a minimum threshold.
 */
package fr.ixsator.product.domain.model;

public class MapMatchingParam {

    private final double latitude;
    private final double longitude;
    private final TripDetails tripDetails;
    private final int pointIndex;
    private final int minOffset;


    /**
     * The currentPoint argument is stored as pointIndex. CalculateUserPositionOnRouteStrategyImpl
     * compares pointIndex with section indexes and minOffset with the cumulative distance along
     * that section.
     */
    public MapMatchingParam(double latitude, double longitude, TripDetails tripDetails, int currentPoint, int minOffset) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.tripDetails = tripDetails;
        this.pointIndex = currentPoint;
        this.minOffset = minOffset;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public TripDetails getTripDetails() {
        return tripDetails;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public int getMinOffset() {
        return minOffset;
    }
}
