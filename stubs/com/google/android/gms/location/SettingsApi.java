// Stand-in for Play services' SettingsApi (play-services-location 16.0.0, which this stand-in
// replaces). LocationServices.SettingsApi implements it over Android's LocationManager.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface SettingsApi {

    PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request);
}
