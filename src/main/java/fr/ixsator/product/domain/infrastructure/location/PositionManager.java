/*
 * Turns a UserLocation into a Coordinate, and tests a location's validity against an int sync
 * threshold.
 */
package fr.ixsator.product.domain.infrastructure.location;

import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.model.UserLocation;

public interface PositionManager {
    Coordinate getCoordinate(UserLocation position, boolean useUserLocation);

    boolean isLocationValid(UserLocation position, int lastSyncThreshold);
}
