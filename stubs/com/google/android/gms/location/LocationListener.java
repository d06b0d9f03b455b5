// Stand-in for Play services' location LocationListener (play-services-location 16.0.0, which
// this stand-in replaces): receives the positions that FusedLocationApi.requestLocationUpdates
// hands on from Android's LocationManager.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
