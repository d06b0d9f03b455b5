/*
 * Sends high-accuracy location fixes to LocationUpdatesService through a pending intent that this
 * service registers with the fused location API. onCreate builds that pending intent, injects the
 * logger, builds a Google API client with the location API and connects it. onConnected then
 * registers the location request. A suspended connection is reconnected, which registers again on
 * the next onConnected. onDestroy removes the registration while the client is still connected,
 * and then disconnects.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.presentation.ProductApplication;
import fr.ixsator.product.presentation.infrastructure.di.component.ApplicationComponent;
import fr.ixsator.product.presentation.infrastructure.di.component.DaggerServiceComponent;
import fr.ixsator.product.presentation.infrastructure.di.component.ServiceComponent;
import fr.ixsator.product.presentation.infrastructure.di.module.ServiceModule;

import javax.inject.Inject;

public class BackgroundLocationService extends Service implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Also used as the log tag by DownloadService.
     */
    protected static final String logTag = BackgroundLocationService.class.getSimpleName();
    private Intent locationUpdatesIntent;
    /**
     * Built with request code 1 and FLAG_UPDATE_CURRENT, and the same object is passed to both
     * register and remove, so removal targets what was registered.
     */
    private PendingIntent locationPendingIntent;
    protected GoogleApiClient googleApiClient;
    protected LocationRequest locationRequest;
    @Inject
    LoggerWrapper loggerWrapper;
    private ServiceComponent serviceComponent;

    // Binder given to clients
    IBinder binder = new LocalBinder();

    /**
     * Declares no members, so a client that binds gets no methods to call.
     */
    public class LocalBinder extends Binder {
    }

    private void injectDependencies() {
        serviceComponent = DaggerServiceComponent.builder()
                .applicationComponent(getApplicationComponent())
                .serviceModule(new ServiceModule())
                .build();
        serviceComponent.inject(this);
    }

    /**
     * Registers this service as both connection and failure listener, then creates the location
     * request so it exists before onConnected uses it.
     */
    protected synchronized void buildGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        createLocationRequest();
    }

    protected void createLocationRequest() {
        locationRequest = new LocationRequest();
        // Both intervals come from integer resources and are taken in milliseconds; the fastest
        // interval caps how often fixes arrive when other clients ask for more.
        locationRequest.setInterval(getResources().getInteger(R.integer.sending_position_interval_in_milliseconds_trip_follow));
        locationRequest.setFastestInterval(getResources().getInteger(R.integer.sending_fatest_position_interval_in_milliseconds_trip_follow));
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    protected void requestLocationUpdates() {
        // Without location permission the request throws SecurityException; it is logged, no
        // updates are registered, and nothing retries until a later onConnected.
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, locationPendingIntent);
        } catch (SecurityException se) {
            loggerWrapper.logException(logTag, se.getMessage(), se);
        }
    }

    protected void removeLocationUpdates() {
        // Skips removal when the client is not connected, for example after a failed connection.
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, locationPendingIntent);
        }
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((ProductApplication) getApplication()).getComponent();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onConnected(Bundle bundle) {
        requestLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnecting leads to onConnected again, which registers the same request once more.
        googleApiClient.connect();
    }

    /**
     * Failures are not handled, so the client stays disconnected and no updates are requested.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The pending intent must exist before connect because onConnected registers it, and
        // injection must run first because the SecurityException handler uses the injected logger.
        locationUpdatesIntent = new Intent(this, LocationUpdatesService.class);
        locationPendingIntent = PendingIntent.getService(this, 1, locationUpdatesIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        injectDependencies();
        buildGoogleApiClient();
        googleApiClient.connect();
    }

    @Override
    public void onDestroy() {
        removeLocationUpdates();
        if (googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_REDELIVER_INTENT makes the system recreate the service after it is killed and
        // redeliver the last start intent, which runs onCreate and the connection sequence again.
        return START_REDELIVER_INTENT;
    }
}
