package fr.ixsator.product.data.infrastructure.distance;

import android.location.Location;

import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.domain.model.Coordinate;

public class DistanceCalculatorImpl implements DistanceCalculator {

    /**
     * These two Location objects are overwritten on every call, so one calculator must not be used
     * from several threads at once.
     */
    private final Location departureLocation = new Location("Departure");
    private final Location arrivalLocation = new Location("Arrival");

    @Override
    public int computeDistance(double departure_latitude, double departure_longitude, double arrival_latitude, double arrival_longitude) {
        departureLocation.setLatitude(departure_latitude);
        departureLocation.setLongitude(departure_longitude);

        arrivalLocation.setLatitude(arrival_latitude);
        arrivalLocation.setLongitude(arrival_longitude);

        // distanceTo returns metres as a float, and the int cast truncates toward zero, so 12.9 m
        // becomes 12.
        return (int) departureLocation.distanceTo(arrivalLocation);
    }

    @Override
    public int computeDistanceBetween(Coordinate pointCoordinate, Coordinate segmentCoordinateA, Coordinate segmentCoordinateB) {
        int distance = 0;
        //distance between A && B == 0
        if(segmentCoordinateA.equals(segmentCoordinateB)){
            distance = computeDistance(segmentCoordinateB.getLatitude(), segmentCoordinateB.getLongitude(), pointCoordinate.getLatitude(), pointCoordinate.getLongitude());
        }else {

            double latP = Math.toRadians(pointCoordinate.getLatitude());
            double lonP = Math.toRadians(pointCoordinate.getLongitude());
            double latA = Math.toRadians(segmentCoordinateA.getLatitude());
            double lonA = Math.toRadians(segmentCoordinateA.getLongitude());
            double latB = Math.toRadians(segmentCoordinateB.getLatitude());
            double lonB = Math.toRadians(segmentCoordinateB.getLongitude());

            double latitudeDiff = latB - latA;
            double longitudeDiff = lonB - lonA;

            //Calculate the "u", which is the decimal % distance along the line to the perpendicular of the external point.
            double u = ((latP - latA) * latitudeDiff + (lonP - lonA) * longitudeDiff) / ((latitudeDiff * latitudeDiff) + (longitudeDiff * longitudeDiff));

            // Projections falling before A or after B are clamped to the nearest endpoint.
            if (u <= 0) { // if u is less than or equal to zero, we're at the start of the line segment
                return computeDistance(pointCoordinate.getLatitude(), pointCoordinate.getLongitude(), segmentCoordinateA.getLatitude(), segmentCoordinateA.getLongitude());
            } else if (u >= 1) { // if u is greater than or equal to 1, we're at or past the line segment end point
                return computeDistance(pointCoordinate.getLatitude(), pointCoordinate.getLongitude(), segmentCoordinateB.getLatitude(), segmentCoordinateB.getLongitude());
            } else {
                //if 0 < u < 1, calculate the point alongside the line segment.
                Coordinate latLngCoordinate = new Coordinate(pointCoordinate.getLatitude(), pointCoordinate.getLongitude());
                Coordinate latLngCoordinate2 = new Coordinate(segmentCoordinateA.getLatitude() + (u * (segmentCoordinateB.getLatitude() - segmentCoordinateA.getLatitude())), segmentCoordinateA.getLongitude() + u * (segmentCoordinateB.getLongitude() - segmentCoordinateA.getLongitude()));

                distance = computeDistance(latLngCoordinate.getLatitude(), latLngCoordinate.getLongitude(), latLngCoordinate2.getLatitude(), latLngCoordinate2.getLongitude());
            }
        }

        return distance;
    }
}
