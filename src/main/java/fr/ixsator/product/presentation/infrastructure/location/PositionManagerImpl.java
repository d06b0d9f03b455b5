package fr.ixsator.product.presentation.infrastructure.location;

import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.domain.infrastructure.location.PositionManager;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.model.UserLocation;

import javax.inject.Inject;

/**
 * Manages the current position depending on user choice to get the location from
 * {@link LocationProvider} or from CommonLocationPreference
 */

public class PositionManagerImpl implements PositionManager {
    private final CommonLocationPreference locationPreference;
    private final DistanceCalculator distanceCalculator;

    @Inject
    public PositionManagerImpl(CommonLocationPreference locationPreference, DistanceCalculator distanceCalculator) {
        this.locationPreference = locationPreference;
        this.distanceCalculator = distanceCalculator;
    }

    /**
     * Gets the current location user from {@link LocationProvider} or from CommonLocationPreference
     *
     * @param userLocation the location given by {@link LocationProvider}
     * @param useUserLocation which point to use : geoLocation (true) or default point (false) from preferences
     * @return location
     */
    @Override
    public Coordinate getCoordinate(UserLocation userLocation, boolean useUserLocation) {

        // Uses an identity check against the sentinel. The stored default location is used when
        // geolocation is off or unavailable.
        if (userLocation != LocationProvider.INVALID_LOCATION && useUserLocation) {
            return new Coordinate(userLocation.getLatitude(), userLocation.getLongitude());
        } else {
            UserLocation defaultLocation = this.locationPreference.getDefaultLocation();
            return new Coordinate(defaultLocation.getLatitude(), defaultLocation.getLongitude());
        }
    }

    /**
     * Checks whether the user's location lies within the allowed distance of the location stored in preferences.
     *
     * @param userLocation      who contains the location information of the user.
     * @param maxDistanceMeters the allowed distance, compared with the computed distance divided by 1000
     * @return true if the location is within the allowed distance
     */
    @Override
    public boolean isLocationValid(UserLocation userLocation, int maxDistanceMeters) {
        UserLocation defaultLocation = locationPreference.getDefaultLocation();
        // The distance comes back as an int in meters, per the variable name.
        int currentDistanceMeters = distanceCalculator.computeDistance(userLocation.getLatitude(), userLocation.getLongitude(), defaultLocation.getLatitude(), defaultLocation.getLongitude());
        // Integer division truncates the distance, and the comparison is strict. Example: with
        // maxDistanceMeters 5, 4999 gives 5 - 4 = 1, which is valid, while 5000 gives 5 - 5 = 0,
        // which is not.
        return maxDistanceMeters - currentDistanceMeters / 1000 > 0;
    }
}
