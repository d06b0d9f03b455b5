// Stand-in for Play services' LocationResult (play-services-location 16.0.0, which this stand-in
// replaces): the positions that FusedLocationApi.requestLocationUpdates sends through a
// PendingIntent. They travel in the intent as a list of android.location.Location.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public final class LocationResult {

    static final String EXTRA_LOCATION_RESULT = "com.google.android.gms.location.EXTRA_LOCATION_RESULT";

    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_LOCATION_RESULT);
    }

    public static LocationResult extractResult(Intent intent) {
        if (!hasResult(intent)) {
            return null;
        }
        ArrayList<Location> locations = intent.getParcelableArrayListExtra(EXTRA_LOCATION_RESULT);
        return new LocationResult(locations != null ? locations : new ArrayList<Location>());
    }

    static Intent toIntent(Location location) {
        ArrayList<Location> locations = new ArrayList<>();
        locations.add(location);
        return new Intent().putParcelableArrayListExtra(EXTRA_LOCATION_RESULT, locations);
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
