// Part of the stand-in for play-services-location 16.0.0 (see LocationServices): the location
// settings check answered from LocationManager.isProviderEnabled. High accuracy needs the GPS
// provider, the other priorities GPS or network. When a request is not met, the status asks for
// a resolution that opens the system's location settings.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

final class LocationManagerSettingsApi implements SettingsApi {

    @Override
    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
        Context context = client.getContext().getApplicationContext();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean satisfied = true;
        for (LocationRequest locationRequest : request.getLocationRequests()) {
            satisfied &= isSatisfied(locationManager, locationRequest.getPriority());
        }
        Status status;
        if (satisfied) {
            status = new Status(CommonStatusCodes.SUCCESS);
        } else {
            PendingIntent resolution = PendingIntent.getActivity(context, 0,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            status = new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings are not satisfied", resolution);
        }
        return new PendingResult<>(new LocationSettingsResult(status));
    }

    private static boolean isSatisfied(LocationManager locationManager, int priority) {
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        switch (priority) {
            case LocationRequest.PRIORITY_HIGH_ACCURACY:
                return gps;
            case LocationRequest.PRIORITY_NO_POWER:
                return true;
            default:
                return gps || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
    }
}
