// Stand-in for com.google.android.gms.maps.CameraUpdate of the Google Maps Android SDK
// (play-services-maps 16 is not served): a camera change, worked out against the map it is
// applied to (see CameraUpdateFactory).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Change {
        CameraPosition apply(GoogleMap map);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    CameraPosition apply(GoogleMap map) {
        return change.apply(map);
    }
}
