// Part of the stand-in for play-services-location 16.0.0 (see LocationServices): the fused
// location API over Android's LocationManager (of the client's application context).
// - getLastLocation: the newest last known position of the GPS, network and fused providers;
//   null while the client is not connected, as the served one answers then.
// - requestLocationUpdates: registers a LocationManager listener on each of those providers
//   (high accuracy: GPS, network and fused; other priorities: network and fused; no power:
//   passive) at the request's interval, and hands each position on to the app's LocationListener
//   (on the calling thread's looper) or, in a LocationResult, to its PendingIntent (the main
//   looper). A new request with the same listener or PendingIntent replaces the previous one. As
//   with the served one, a listener's updates end when its client disconnects, a PendingIntent's
//   go on until removed or the PendingIntent is cancelled, and requesting or removing updates
//   needs a connected client.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LocationManagerFusedLocationApi implements FusedLocationProviderApi {

    private static final String FUSED_PROVIDER = "fused";
    private static final String[] LAST_LOCATION_PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, FUSED_PROVIDER};

    /** The LocationManager listeners registered for each app listener or PendingIntent. */
    private final Map<Object, List<android.location.LocationListener>> registrations = new HashMap<>();

    @Override
    public Location getLastLocation(GoogleApiClient client) {
        if (!client.isConnected()) {
            return null;
        }
        LocationManager locationManager = locationManager(client);
        List<String> providers = locationManager.getAllProviders();
        Location last = null;
        for (String provider : LAST_LOCATION_PROVIDERS) {
            if (providers.contains(provider)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        }
        return last;
    }

    @Override
    public PendingResult<Status> requestLocationUpdates(final GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        requireConnected(client);
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        register(client, listener, request, looper, new Delivery() {
            @Override
            public boolean deliver(Location location) {
                if (!client.isConnected()) {
                    return false;
                }
                listener.onLocationChanged(location);
                return true;
            }
        });
        return success();
    }

    @Override
    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, final PendingIntent callbackIntent) {
        requireConnected(client);
        final Context context = client.getContext().getApplicationContext();
        register(client, callbackIntent, request, Looper.getMainLooper(), new Delivery() {
            @Override
            public boolean deliver(Location location) {
                try {
                    callbackIntent.send(context, 0, LocationResult.toIntent(location));
                    return true;
                } catch (PendingIntent.CanceledException e) {
                    return false;
                }
            }
        });
        return success();
    }

    @Override
    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        requireConnected(client);
        unregister(locationManager(client), listener);
        return success();
    }

    @Override
    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, PendingIntent callbackIntent) {
        requireConnected(client);
        unregister(locationManager(client), callbackIntent);
        return success();
    }

    private interface Delivery {
        /** Hands the position on; false when the receiver is gone and the request must end. */
        boolean deliver(Location location);
    }

    private void register(GoogleApiClient client, final Object key, LocationRequest request, Looper looper, final Delivery delivery) {
        final LocationManager locationManager = locationManager(client);
        List<String> available = locationManager.getAllProviders();
        List<android.location.LocationListener> listeners = new ArrayList<>();
        synchronized (registrations) {
            unregister(locationManager, key);
            for (String provider : providersFor(request.getPriority())) {
                if (!available.contains(provider)) {
                    continue;
                }
                android.location.LocationListener forwarder = new android.location.LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        if (!delivery.deliver(location)) {
                            unregister(locationManager, key);
                        }
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, forwarder, looper);
                listeners.add(forwarder);
            }
            registrations.put(key, listeners);
        }
    }

    private void unregister(LocationManager locationManager, Object key) {
        synchronized (registrations) {
            List<android.location.LocationListener> listeners = registrations.remove(key);
            if (listeners != null) {
                for (android.location.LocationListener forwarder : listeners) {
                    locationManager.removeUpdates(forwarder);
                }
            }
        }
    }

    private static String[] providersFor(int priority) {
        switch (priority) {
            case LocationRequest.PRIORITY_HIGH_ACCURACY:
                return new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, FUSED_PROVIDER};
            case LocationRequest.PRIORITY_NO_POWER:
                return new String[] {LocationManager.PASSIVE_PROVIDER};
            default:
                return new String[] {LocationManager.NETWORK_PROVIDER, FUSED_PROVIDER};
        }
    }

    private static void requireConnected(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private static PendingResult<Status> success() {
        return new PendingResult<>(new Status(CommonStatusCodes.SUCCESS));
    }
}
