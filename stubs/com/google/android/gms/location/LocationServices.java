// Stand-in for Play services' LocationServices (play-services-location 16.0.0, which this
// stand-in replaces: the served entry points reach the fused provider in Google Play services on
// the device). Here they run over Android's LocationManager, whose positions a Robolectric test
// or the start command sets.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {

    public static final Api API = new Api("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new LocationManagerFusedLocationApi();

    public static final SettingsApi SettingsApi = new LocationManagerSettingsApi();

    private LocationServices() {
    }
}
