/*
 * Abstracts reading the last known position and starting or stopping location updates, all through
 * a caller-supplied GoogleApiClient.
 */
package fr.ixsator.product.presentation.infrastructure.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;

import fr.ixsator.product.domain.model.UserLocation;

public interface LocationProvider {
    /**
     * Returned when no position is available. PositionManagerImpl compares it by identity, so an
     * equal copy would not count as invalid.
     */
    UserLocation INVALID_LOCATION = new UserLocation(Double.MAX_VALUE, Double.MAX_VALUE);

    void removeLocationUpdates(GoogleApiClient googleApiClient, LocationListener locationListener);

    void requestLocationUpdates(GoogleApiClient googleApiClient, LocationListener locationListener, long updateIntervalMilli, long fastestUpdateInterval);

    UserLocation getLastLocation(GoogleApiClient apiClient);
}
