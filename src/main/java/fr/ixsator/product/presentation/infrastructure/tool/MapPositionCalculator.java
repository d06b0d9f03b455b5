/*
 * Keeps an ordered path of points and computes positions and bearings on it. updatePath replaces
 * the path and converts each LatLng to a Location, so that Location.distanceTo gives distances in
 * metres. getMidpoint walks the stored path to find the point halfway along its length.
 * computeInitialBearing works on the coordinates it is given and does not touch the stored path.
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.infrastructure.map.PositionFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MapPositionCalculator {

    //region ATTRIBUTES
    private List<Location> locations = new ArrayList<>();

    private final DateTimeManager dateTimeManager;
    private final PositionFactory positionFactory;
    //endregion

    //region CONSTRUCTOR
    @Inject
    public MapPositionCalculator(DateTimeManager dateTimeManager, PositionFactory positionFactory) {
        this.dateTimeManager = dateTimeManager;
        this.positionFactory = positionFactory;
    }
    //endregion

    //region PRIVATE METHODS

    // Returns the point lying at the given fraction of the path length, or null for an empty path or a ratio outside [0, 1]
    private LatLng interpolatePosition(float ratio) {
        LatLng midpointLatLng = null;

        if (locations.isEmpty() || ratio > 1.0f || ratio < 0) {
            return null;
        }

        // A single point has no segments, so it is returned as is.
        if (locations.size() == 1) {
            return new LatLng(locations.get(0).getLatitude(), locations.get(0).getLongitude());
        }

        // The segment ends start at the first point. With ratio 0 the inner loop never runs, so
        // the portion is 0 and the first point is returned.
        Location segLocation2 = locations.get(0);
        Location segLocation1 = segLocation2;
        Location previousLocation = segLocation2;
        float totalPathLength = 0.0f, foundDistance = 0.0f, segStartDistance = 0.0f, currentSegLength = 0.0f, midDistance = 0.0f;
        int segLocation1LatLngIndex = 0;

        for (int index = 1; index < locations.size(); index++) {
            Location currentLocation = locations.get(index);
            // The total length and the target distance only grow with each added point, so the
            // segment search below resumes where it stopped instead of restarting.
            totalPathLength += previousLocation.distanceTo(currentLocation);
            midDistance = totalPathLength * ratio;

            // Advances whole segments until the walked distance reaches the target. The index
            // bound keeps segLocation2 inside the list.
            while (midDistance > foundDistance && segLocation1LatLngIndex < locations.size() - 1) {
                segLocation1 = locations.get(segLocation1LatLngIndex);
                segLocation2 = locations.get(segLocation1LatLngIndex + 1);
                currentSegLength = segLocation1.distanceTo(segLocation2);
                segLocation1LatLngIndex++;
                segStartDistance = foundDistance;
                foundDistance += currentSegLength;
            }
            previousLocation = currentLocation;
        }

        // Fraction of the current segment still to cover. For example, segments of 100 m and 300 m
        // with ratio 0.5 give a target of 200 m. The target is reached in the second segment,
        // which starts at 100 m, so the portion is (200 - 100) / 300 = 1/3. A zero-length segment
        // gives 0 instead of dividing by zero.
        double segPortion = currentSegLength > 0 ? (midDistance - segStartDistance) / currentSegLength : 0;

        // Interpolation is linear in degrees, while distances were measured in metres. The result
        // therefore approximates the point at the target distance along the segment.
        double lat = segLocation1.getLatitude() + segPortion * (segLocation2.getLatitude() - segLocation1.getLatitude());
        double lng = segLocation1.getLongitude() + segPortion * (segLocation2.getLongitude() - segLocation1.getLongitude());

        midpointLatLng = new LatLng(lat, lng);
        return midpointLatLng;
    }

    private void addLocation(Location location) {
        locations.add(location);
    }

    private void clearLocations() {
        locations.clear();
    }

    private void addLocations(List<LatLng> latLngs) {
        for (LatLng latLng : latLngs) {
            // Only latitude and longitude are set on each Location, and the distance calls read
            // nothing else.
            Location location = new Location("");
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
            addLocation(location);
        }
    }

    //endregion

    //region PUBLIC METHODS
    public float computeInitialBearing(double startLat, double startLng, double endLat, double endLng) {
        float[] results = new float[3];
        // distanceBetween puts the distance in metres in results[0] and the initial bearing in
        // degrees in results[1]. It puts the final bearing in results[2], which is not used here.
        Location.distanceBetween(startLat, startLng, endLat, endLng, results);
        return results[1];
    }

    public LatLng getMidpoint() {
        // Halfway is measured by path length, not by point count. Returns null for an empty path.
        return interpolatePosition(0.5f);
    }

    public void updatePath(List<LatLng> pathPoints) {
        // Clears first, so the new path replaces the old one rather than extending it.
        clearLocations();
        addLocations(pathPoints);
    }

    //endregion

}
