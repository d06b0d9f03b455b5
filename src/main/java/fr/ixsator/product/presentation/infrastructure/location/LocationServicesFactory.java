/*
 * Builds a GoogleApiClient with the location services API for the injected activity, which also
 * serves as the client's connection and failure callbacks.
 */
package fr.ixsator.product.presentation.infrastructure.location;

import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * A factory for location services objects
 */

public class LocationServicesFactory {

    @Inject
    AppCompatActivity activity;

    @Inject
    public LocationServicesFactory(AppCompatActivity activity) {
        Preconditions.checkNotNull(activity);
        this.activity = activity;
    }

    public synchronized GoogleApiClient buildGoogleApiClient() {

        // The activity must implement ConnectionCallbacks and OnConnectionFailedListener, or these
        // casts throw ClassCastException. Each call builds a new client and returns it
        // unconnected.
        return new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) activity)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) activity)
                .addApi(LocationServices.API)
                .build();
    }
}
