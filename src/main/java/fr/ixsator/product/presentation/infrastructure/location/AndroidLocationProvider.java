/*
 * Implements LocationProvider on top of the fused location API and turns platform Location objects
 * into UserLocation values. Reads and update requests use a GoogleApiClient supplied by the
 * caller. A SecurityException, thrown when location permission is missing, is logged instead of
 * propagated. A failed read returns the INVALID_LOCATION sentinel.
 */
package fr.ixsator.product.presentation.infrastructure.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.model.UserLocation;

public class AndroidLocationProvider implements LocationProvider {
    /**
     * Log tag made of the prefix MTX plus the simple class name, giving
     * MTXAndroidLocationProvider.
     */
    public static final String TAG = "MTX" + AndroidLocationProvider.class.getSimpleName();
    private final FusedLocationProviderApi fusedLocationApi;
    private final LoggerWrapper logger;

    public AndroidLocationProvider(FusedLocationProviderApi fusedLocationApi, LoggerWrapper logger) {
        this.fusedLocationApi = fusedLocationApi;
        this.logger = logger;
    }

    /**
     * Builds a high-accuracy request. For example, 10000 and 5000 ask for updates about every 10 s
     * while accepting them as often as every 5 s.
     */
    private LocationRequest createLocationRequest(long updateIntervalMilli, long fastestUpdateInterval) {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(updateIntervalMilli);
        locationRequest.setFastestInterval(fastestUpdateInterval);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        return locationRequest;
    }

    @Override
    public UserLocation getLastLocation(GoogleApiClient apiClient) {
        try {
            // Null when no fix is known yet; that case falls through to the sentinel.
            Location location = fusedLocationApi.getLastLocation(apiClient);
            if (null != location) {
                return new UserLocation(location.getLatitude(), location.getLongitude());
            }
        } catch (SecurityException e) {
            logger.logException(TAG, "error in getLastLocation", e);
        }

        return INVALID_LOCATION;
    }

    @Override
    public void removeLocationUpdates(GoogleApiClient googleApiClient, LocationListener locationListener) {
        // Not wrapped in a try block, unlike the two other fused API calls.
        fusedLocationApi.removeLocationUpdates(googleApiClient, locationListener);
    }

    @Override
    public void requestLocationUpdates(GoogleApiClient googleApiClient, LocationListener locationListener, long updateIntervalMilli, long fastestUpdateInterval) {
        LocationRequest locationRequest = createLocationRequest(updateIntervalMilli, fastestUpdateInterval);

        try {
            fusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, locationListener);
        } catch (SecurityException e) {
            // Logged and swallowed: the caller gets no signal, and the listener simply receives no
            // updates.
            logger.logException(TAG, "error in startLocationUpdates", e);
        }
    }
}
