package fr.ixsator.product.presentation.controller;

import android.Manifest;
import android.content.IntentSender;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.presentation.infrastructure.location.LocationProvider;
import fr.ixsator.product.presentation.infrastructure.location.LocationServicesFactory;

import javax.inject.Inject;

/**
 * This controller aims to manage the communication with Google location services.
 */
public class LocationServicesController {

    private static final String TAG = LocationServicesController.class.getSimpleName();

    private final LocationProvider locationProvider;

    private GoogleApiClient apiClient;

    private final LocationServicesFactory factory;

    @Inject
    public LocationServicesController(LocationServicesFactory factory, LocationProvider locationProvider)
    {
        this.locationProvider = locationProvider;
        // The client is built once here and replaced only by resetApiClient, and it must be
        // connected before the guarded calls do anything.
        apiClient = factory.buildGoogleApiClient();
        this.factory = factory;
    }

    /**
     * Connect the apiClient
     */
    public void connect() {
        apiClient.connect();
    }

    public void requestLocationSettings(final FragmentActivity activity) {
        int permissionFine = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // A value of 0 is PackageManager.PERMISSION_GRANTED. Without a connection or fine location
        // permission, the settings check is skipped and the caller is not told.
        if (apiClient.isConnected() && permissionFine == 0) {
            LocationRequest locationRequest = new LocationRequest();
            // Both intervals are 3000 ms, so updates are requested every 3 seconds at high
            // accuracy.
            locationRequest.setInterval(3000);
            locationRequest.setFastestInterval(3000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            // Sets the flag that the settings dialog is always shown to the user.
            builder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult locResult) {
                    final Status status = locResult.getStatus();
                    switch (status.getStatusCode()) {
                        // Only RESOLUTION_REQUIRED is handled. Success and every other status are
                        // ignored.
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // The user's answer comes back to the activity's onActivityResult
                                // with request code 1.
                                status.startResolutionForResult(activity, 1);
                            } catch (IntentSender.SendIntentException e) {
                                // A failure to launch the resolution is only logged, and the
                                // settings stay unchanged.
                                Log.e(TAG, "Error while sending intent : " + e.toString(), e);
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Request a location update to the Google service
     *
     * This methods must be called after a {@link #connect()} is called.
     *
     * @param locationListener the listener that will be notified of the location update.
     * @param minTime The minimum time between two updates in milliseconds
     * @param minDistance The distance between 2 position to consider an update
     */
    public void requestLocationUpdates(LocationListener locationListener, long minTime, long minDistance) {
        if (apiClient.isConnected()) {
            locationProvider.requestLocationUpdates(apiClient, locationListener, minTime, minDistance);
        }
    }

    /**
     * Remove the specific location update.
     *
     * @param locationListener
     */
    public void removeLocationUpdates(LocationListener locationListener) {
        // Like requestLocationUpdates, it does nothing when the client is not connected.
        if (apiClient.isConnected()) {
            locationProvider.removeLocationUpdates(apiClient, locationListener);
        }
    }

    /**
     * Disconnect the apiClient
     *
     * This methods aims to unregister the Google services connection.
     */
    public void disconnect() {
        apiClient.disconnect();
    }

    /**
     * Returns the last known location of the user.
     */
    public UserLocation getLocation()
    {
        // This call is not guarded by isConnected, unlike the update requests.
        return locationProvider.getLastLocation(apiClient);
    }

    /**
     * Rebuild the apiClient
     */
    public void resetApiClient()
    {
        // The new client starts out unconnected, so connect() must be called again before settings
        // checks or update requests take effect.
        apiClient = factory.buildGoogleApiClient();
    }
}
