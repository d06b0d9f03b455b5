/*
 * Binds each configuration key to a numeric code and to an Android resource id that holds its
 * built-in value. The constants are grouped by code range: 2xx for walking, bike and car distance
 * bounds, 3xx for default values, 4xx for map settings and 5xx for speeds. fromKey goes from a key
 * string to its constant. The getters go from a constant to its key, its preference type and its
 * resource id, and all but getResourceId delegate to the wrapped AppConfigurationKey. The
 * resources referenced are of different kinds (integers, booleans, arrays and strings), so a
 * caller must read each id with the matching Resources accessor.
 */
package fr.ixsator.product.presentation.infrastructure.config;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.config.AppConfigurationKey;
import fr.ixsator.product.domain.config.PreferenceType;

/**
 * Enum that lists application config types.
 *
 */
public enum AppConfigurationType {
    //WALKING
    WALKING_MIN_DISTANCE(201, AppConfigurationKey.WALKING_MIN_DISTANCE, R.integer.walking_min_distance),
    /**
     * Each travel mode has a minimum, a maximum and a gap value in that order, and the three modes
     * together use the consecutive codes 201 to 209.
     */
    WALKING_MAX_DISTANCE(202, AppConfigurationKey.WALKING_MAX_DISTANCE, R.integer.walking_max_distance),
    WALKING_GAP_DISTANCE(203, AppConfigurationKey.WALKING_GAP_DISTANCE, R.integer.walking_gap_distance),
    //BIKE
    BIKE_MIN_DISTANCE(204, AppConfigurationKey.BIKE_MIN_DISTANCE, R.integer.bike_min_distance),
    BIKE_MAX_DISTANCE(205, AppConfigurationKey.BIKE_MAX_DISTANCE, R.integer.bike_max_distance),
    BIKE_GAP_DISTANCE(206, AppConfigurationKey.BIKE_GAP_DISTANCE, R.integer.bike_gap_distance),
    //CAR
    CAR_MIN_DISTANCE(207, AppConfigurationKey.CAR_MIN_DISTANCE, R.integer.car_min_distance),
    CAR_MAX_DISTANCE(208, AppConfigurationKey.CAR_MAX_DISTANCE, R.integer.car_max_distance),
    CAR_GAP_DISTANCE(209, AppConfigurationKey.CAR_GAP_DISTANCE, R.integer.car_gap_distance),
    // DEFAULT VALUES
    TRAVEL_MODE_DEFAULT_VALUE(300, AppConfigurationKey.TRAVEL_MODE_DEFAULT_VALUE, R.integer.generated__travel_mode_default_value),
    WALKING_DISTANCE_DEFAULT_VALUE(301, AppConfigurationKey.WALKING_DISTANCE_DEFAULT_VALUE, R.integer.generated__walking_max_distance_default_value),
    WALKING_SPEED_DEFAULT_VALUE(302, AppConfigurationKey.WALKING_SPEED_DEFAULT_VALUE, R.integer.generated__walking_speed_default_value),
    /**
     * Flag constants like this one point at bool resources, while TRANSPORT_MODE_DEFAULT_VALUE and
     * TRANSIT_PROVIDER_DEFAULT_VALUE point at array resources.
     */
    TRANSPORT_MODE_ALL_DEFAULT_VALUE(303, AppConfigurationKey.TRANSPORT_MODE_ALL_DEFAULT_VALUE, R.bool.generated__transport_mode_all_default_value),
    TRANSPORT_MODE_DEFAULT_VALUE(304, AppConfigurationKey.TRANSPORT_MODE_DEFAULT_VALUE, R.array.generated__transport_mode_default_value),
    TRANSIT_PROVIDER_ALL_DEFAULT_VALUE(305, AppConfigurationKey.TRANSIT_PROVIDER_ALL_DEFAULT_VALUE, R.bool.generated__transit_provider_all_default_value),
    TRANSIT_PROVIDER_DEFAULT_VALUE(306, AppConfigurationKey.TRANSIT_PROVIDER_DEFAULT_VALUE, R.array.generated__transit_provider_default_value),
    CAR_PARK_MODE_DEFAULT_VALUE(307, AppConfigurationKey.CAR_PARK_MODE_DEFAULT_VALUE, R.integer.generated__car_park_mode_default_value),
    TAKE_BIKE_ON_TRANSIT_DEFAULT_VALUE(308, AppConfigurationKey.TAKE_BIKE_ON_TRANSIT_DEFAULT_VALUE, R.bool.generated__take_bike_on_transit_default_value),
    PREFER_BIKE_ON_NETWORK_DEFAULT_VALUE(309, AppConfigurationKey.PREFER_BIKE_ON_NETWORK_DEFAULT_VALUE, R.bool.generated__prefer_bike_on_network_default_value),
    /**
     * This constant reads the generated bike maximum-distance default, and
     * CAR_DISTANCE_DEFAULT_DEFAULT_VALUE does the same for the car.
     */
    BIKE_DISTANCE_DEFAULT_DEFAULT_VALUE(310, AppConfigurationKey.BIKE_DISTANCE_DEFAULT_DEFAULT_VALUE, R.integer.generated__bike_max_distance_default_value),
    CAR_DISTANCE_DEFAULT_DEFAULT_VALUE(311, AppConfigurationKey.CAR_DISTANCE_DEFAULT_DEFAULT_VALUE, R.integer.generated__car_max_distance_default_value),
    BIKE_SPEED_DEFAULT_VALUE(312, AppConfigurationKey.BIKE_SPEED_DEFAULT_VALUE, R.integer.generated__bike_speed_default_value),
    USE_TRANSIT_WITH_ACCESSIBILITY_DEFAULT_VALUE(313, AppConfigurationKey.USE_TRANSIT_WITH_ACCESSIBILITY_DEFAULT_VALUE, R.bool.generated__use_transit_with_accessibility_default_value),
    BIKE_PARK_MODE_DEFAULT_VALUE(314, AppConfigurationKey.BIKE_PARK_MODE_DEFAULT_VALUE, R.bool.generated__bike_park_mode_default_value),
	// MAP
	MAP_CAMERA_ZOOM(401, AppConfigurationKey.MAP_CAMERA_ZOOM, R.integer.map__default_camera_zoom),
	/**
	 * Latitude and longitude are string resources, unlike the integer zoom and distances, so they
	 * are read with getString and turned into numbers by the consumer.
	 */
	MAP_LATITUDE(402, AppConfigurationKey.MAP_LATITUDE, R.string.default_latitude),
	MAP_LONGITUDE(403, AppConfigurationKey.MAP_LONGITUDE, R.string.default_longitude),
	MAP_DISTANCE_AOUND_ME(404, AppConfigurationKey.MAP_DISTANCE_AOUND_ME, R.integer.map__default_distance_around_me_in_meters),
	MAP_DISTANCE_POI_DETAILS(405, AppConfigurationKey.MAP_DISTANCE_POI_DETAILS, R.integer.map__default_distance_around_generated__poi_in_meters),
	// SPEEDS
    WALKING_SLOW_SPEED(501, AppConfigurationKey.WALKING_SLOW_SPEED, R.integer.walking_slow_speed),
    WALKING_AVERAGE_SPEED(502, AppConfigurationKey.WALKING_AVERAGE_SPEED, R.integer.walking_average_speed),
    WALKING_FAST_SPEED(503, AppConfigurationKey.WALKING_FAST_SPEED, R.integer.walking_fast_speed),
    BIKE_SLOW_SPEED(504, AppConfigurationKey.BIKE_SLOW_SPEED, R.integer.bike_slow_speed),
    BIKE_AVERAGE_SPEED(505, AppConfigurationKey.BIKE_AVERAGE_SPEED, R.integer.bike_average_speed),
    BIKE_FAST_SPEED(506, AppConfigurationKey.BIKE_FAST_SPEED, R.integer.bike_fast_speed);

    /** Code value of config type */
    private final int code;

    /** Config key of config type */
    private final AppConfigurationKey configKey;

    /** Resource id of value config */
    private final int resourceId;

    private AppConfigurationType(int code, AppConfigurationKey configKey, int resourceId) {
        this.code = code;
        this.configKey = configKey;
        this.resourceId = resourceId;
    }

    /**
     * Getter to get an AppConfigurationType corresponding to an AppConfigurationKey key
     * @param configKey the key corresponding to searched configuration type
     * @return the matching configuration type, or null if none matches
     */
    public static AppConfigurationType fromKey(final String configKey) {
        // The scan runs over values() in declaration order and stops at the first constant whose
        // key string equals configKey, so if two keys were equal the earlier constant would win.
        // The result stays null when nothing matches, and callers must handle that. For example,
        // passing WALKING_MIN_DISTANCE.getKey() returns WALKING_MIN_DISTANCE.
        AppConfigurationType result = null;
        for (final AppConfigurationType appConfigurationType : values()) {
            if (appConfigurationType.getKey().equals(configKey)) {
                result = appConfigurationType;
                break;
            }
        }
        return result;
    }

    /**
     * Getter to get key from config item
     * @return string value corresponding to the search key
     */
    public String getKey() {
        // This delegates to the AppConfigurationKey, so the strings that fromKey compares are
        // defined there, not in this enum.
        return this.configKey.getKey();
    }

    /**
     * Getter to get PreferenceType from config key of config type
     * @return preference type of config type
     */
    public PreferenceType getPreferenceType() {
        // The preference type also comes from the key, not from the kind of resource that
        // resourceId refers to.
        return this.configKey.getType();
    }

    /**
     * Getter to get resource id of config type
     * @return resource id corresponding to the search value
     */
    public int getResourceId() {
        // Depending on the constant, the id may refer to an integer, bool, array or string
        // resource.
        return this.resourceId;
    }

}
