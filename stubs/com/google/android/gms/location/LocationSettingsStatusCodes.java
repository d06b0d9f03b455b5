// Stand-in for Play services' LocationSettingsStatusCodes (play-services-location 16.0.0, which
// this stand-in replaces): the status codes of SettingsApi.checkLocationSettings, those of the
// served CommonStatusCodes (play-services-basement) among them RESOLUTION_REQUIRED.
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes extends CommonStatusCodes {

    private LocationSettingsStatusCodes() {
    }
}
