/*
 * Shares the device position for the user's current trip over a SignalR connection. onCreate
 * injects dependencies and builds a Google API client. onStartCommand takes the trip key from
 * preferences and the departure and arrival times from the intent. It then posts a runnable on the
 * main handler that connects both the client and the SignalR controller 15 minutes before
 * departure. Once connected, location updates are requested every 60 seconds and each fix is
 * pushed with the trip key; the service stops itself once arrival is more than 5 minutes past.
 * onDestroy cancels any pending start and disconnects both.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import fr.ixsator.product.data.http.signalr.SharePositionSignalRController;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.presentation.ProductApplication;
import fr.ixsator.product.presentation.infrastructure.di.component.ApplicationComponent;
import fr.ixsator.product.presentation.infrastructure.di.component.DaggerServiceComponent;
import fr.ixsator.product.presentation.infrastructure.di.component.ServiceComponent;
import fr.ixsator.product.presentation.infrastructure.di.module.ServiceModule;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SharePositionService extends Service implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    /**
     * Overwritten by each onStartCommand. tripKey is sent with every fix, and the two times are
     * parsed by dateTimeManager.
     */
    private String tripKey;
    private String arrivalTime;
    private String departureTime;

    @Inject SharePositionSignalRController sharePositionSignalRController;
    @Inject DateTimeManager dateTimeManager;
    @Inject UserTripPreferences userTripPreferences;

    private ServiceComponent serviceComponent;

    /**
     * Created on the thread that constructs the service, which is the main thread, so the delayed
     * start runs there too.
     */
    private final Handler handler = new Handler();

    /**
     * Example: arrival at 10:00 and device time 10:06 gives 6 minutes and stops the service.
     * 10:05:59 truncates to 5 and keeps it running, as does any time before arrival, which gives a
     * negative difference.
     */
    private void stopIfArrivalPassed(){

        Date arrival = dateTimeManager.parseSlashDateTime(arrivalTime);
        Date today = dateTimeManager.deviceNow();
        long differenceInMilliSecondes = today.getTime() - arrival.getTime();
        long arrivalInMinutes = TimeUnit.MILLISECONDS.toMinutes(differenceInMilliSecondes);

        if(arrivalInMinutes > 5){
            stopSelf();
        }
    }

    private void scheduleStartSending(){
        Date departure = dateTimeManager.parseSlashDateTime(departureTime);
        Date today = dateTimeManager.deviceNow();

        long differenceInMilliSecondes = departure.getTime() - today.getTime();
        long departureInMinutes = TimeUnit.MILLISECONDS.toMinutes(differenceInMilliSecondes);

        Runnable startSending = new StartSendingPositionRunnable();

        // toMinutes truncates, so 14 min 59 s counts as 14. Example: departure in 40 minutes posts
        // the start after 25 minutes, while departure in 10 minutes, or already past, starts at
        // once.
        if( departureInMinutes < 15) {
            handler.post(startSending);
        }else {
            long delayMinutes = departureInMinutes-15;
            long delayMillis = TimeUnit.MINUTES.toMillis(delayMinutes);

            handler.postDelayed(startSending, delayMillis);
        }
    }

    /**
     * Without a current trip key the service calls stopSelf and returns null. stopSelf does not
     * end this call, so the caller checks for a null key.
     */
    private String getCurrentTripKey(){
        String tripKey = null;
        ServerTripId serverTripId = userTripPreferences.getCurrentServerTripId();
        if(serverTripId != null && serverTripId.getKey() != null) {
            tripKey = serverTripId.getKey();
        }else{
            stopSelf();
        }
        return  tripKey;
    }

    /**
     * Only built here. StartSendingPositionRunnable calls connect later, and onConnected or
     * onConnectionFailed report the outcome.
     */
    private GoogleApiClient createGoogleApiClient(){
        return new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    private void injectDependencies() {
        serviceComponent = DaggerServiceComponent.builder()
                .applicationComponent(getApplicationComponent())
                .serviceModule(new ServiceModule())
                .build();

        serviceComponent.inject(this);
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((ProductApplication)getApplication()).getComponent();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service runs only when started.
        return null;
    }

    @Override
    public void onConnected(Bundle bundle) {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // 60000 ms, so a fix is asked for about once a minute.
        locationRequest.setInterval(60000);

        // Either fine or coarse permission is enough. With neither, no updates are requested and
        // no position is sent.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED ||  ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        injectDependencies();
        googleApiClient = createGoogleApiClient();
    }

    @Override
    public void onDestroy() {
        // Removing every pending message with null keeps a start that is still scheduled from
        // connecting after destruction.
        handler.removeCallbacksAndMessages(null);
        googleApiClient.disconnect();
        sharePositionSignalRController.disconnect();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix is pushed before the arrival check, so the fix that triggers the stop is still
        // sent.
        sharePositionSignalRController.pushCoordinates(tripKey, location.getLatitude(), location.getLongitude());
        stopIfArrivalPassed();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The intent must be non-null; with START_NOT_STICKY the system does not restart the
        // service with a null intent. Both times are strings read by dateTimeManager.parseSlashDateTime.
        tripKey = getCurrentTripKey();
        if (tripKey == null) {
            return START_NOT_STICKY;
        }
        departureTime = intent.getStringExtra("EXTRA__SHARE_POSITION_DEPARTURE_TIME");
        arrivalTime = intent.getStringExtra("EXTRA__SHARE_POSITION_ARRIVAL_TIME");

        scheduleStartSending();

        return START_NOT_STICKY;
    }

    /**
     * An inner class, so it can reach the service's client and controller. Both connects are
     * asynchronous, and location updates begin only in onConnected.
     */
    class StartSendingPositionRunnable implements Runnable {

        @Override
        public void run() {
            googleApiClient.connect();
            sharePositionSignalRController.connect();
        }
    }
}
