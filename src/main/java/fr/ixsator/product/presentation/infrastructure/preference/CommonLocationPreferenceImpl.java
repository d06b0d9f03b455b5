package fr.ixsator.product.presentation.infrastructure.preference;

import android.content.Context;
import android.content.SharedPreferences;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.domain.model.UserLocation;

/**
 * The last known user location, kept in the user preference file, with the network's default
 * location and the around-me distances from the resources.
 */
public class CommonLocationPreferenceImpl implements CommonLocationPreference {

    private static final String PREFERENCES_NAME = "MTX_USER_SHARE_PREFERENCES";
    private static final String KEY_LATITUDE = "PREFS__LAST_LATITUDE";
    private static final String KEY_LONGITUDE = "PREFS__LAST_LONGITUDE";

    /** Minutes a stored user location stays usable. */
    private static final int LOCATION_FRESHNESS_IN_MINUTES = 10;

    private final Context context;
    private final SharedPreferences preferences;

    public CommonLocationPreferenceImpl(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void setLocation(double latitude, double longitude) {
        preferences.edit()
                .putLong(KEY_LATITUDE, Double.doubleToRawLongBits(latitude))
                .putLong(KEY_LONGITUDE, Double.doubleToRawLongBits(longitude))
                .apply();
    }

    /**
     * The last stored user location, or the default one of the network when none was stored.
     */
    @Override
    public UserLocation getLocation() {
        if (!preferences.contains(KEY_LATITUDE) || !preferences.contains(KEY_LONGITUDE)) {
            return getDefaultLocation();
        }
        return new UserLocation(Double.longBitsToDouble(preferences.getLong(KEY_LATITUDE, 0L)),
                Double.longBitsToDouble(preferences.getLong(KEY_LONGITUDE, 0L)));
    }

    /** The default location of the network (map centre). */
    @Override
    public UserLocation getDefaultLocation() {
        return new UserLocation(Double.parseDouble(context.getString(R.string.default_latitude)),
                Double.parseDouble(context.getString(R.string.default_longitude)));
    }

    /** Around-me radius in meters. */
    @Override
    public int getRadius() {
        return context.getResources().getInteger(R.integer.map__default_distance_around_me_in_meters);
    }

    /** Distance in meters around a point of interest. */
    @Override
    public int getPoiRadius() {
        return context.getResources().getInteger(R.integer.map__default_distance_around_generated__poi_in_meters);
    }

    /** Maximum age of the stored location, in minutes. */
    @Override
    public int getLocationFreshnessInMinutes() {
        return LOCATION_FRESHNESS_IN_MINUTES;
    }
}
