/*
 * Answers two yes/no questions about device location from Android system state. One asks the
 * LocationManager about its providers, and the other reads the secure LOCATION_MODE setting
 * through the injected Context.
 */
package fr.ixsator.product.data.infrastructure;

import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

import fr.ixsator.product.domain.infrastructure.telephony.LocationManagerWrapper;

public class LocationManagerWrapperImpl implements LocationManagerWrapper {

    private final static String TAG = LocationManagerWrapperImpl.class.getSimpleName();
    private final Context context;
    private final LocationManager locationManager;

    public LocationManagerWrapperImpl(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    @Override
    public boolean isGpsEnabled() {
        // True when either the GPS or the network provider is enabled, so a device with only
        // network location on still returns true.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public boolean isNetworkEnabled() {
        boolean locationMode = false;
        try {
            // Any mode other than LOCATION_MODE_OFF counts as enabled; if the setting is not
            // found, the error is logged and false is returned.
            if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF) {
                locationMode = true;
            }
        } catch (Settings.SettingNotFoundException e) {
            Log.e(TAG, "Unable to fetch location mode", e);
        }
        return locationMode;
    }

}
