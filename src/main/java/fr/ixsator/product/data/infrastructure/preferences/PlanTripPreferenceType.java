/*
 * Lists the trip-planning settings that PlanTripPreferenceImpl persists. Each carries a numeric
 * id, the SharedPreferences key it is stored under, the PreferenceType whose switch picks the
 * typed getter and putter, and the AppSettingsConfiguration key that supplies its default.
 * PlanTripPreferenceImpl.hasNonDefaultValues walks these constants in declaration order.
 */
package fr.ixsator.product.data.infrastructure.preferences;

public enum PlanTripPreferenceType {

    /**
     * key is the persisted SharedPreferences key and must stay unique and unchanged. The last argument
     * is an AppSettingsConfiguration key, not a resource id.
     */
    TRAVEL_MODE(0, "MTX_TRAVEL_MODE_SHARE_PREFERENCES", PreferenceType.INTEGER, "TRAVEL_MODE_DEFAULT_VALUE"),

    WALKING_MAX_DISTANCE(1, "MTX_WALKING_MAX_DISTANCE_SHARE_PREFERENCES", PreferenceType.INTEGER, "WALKING_DISTANCE_DEFAULT_VALUE"),

    WALKING_SPEED(2, "MTX_WALKING_SPEED_SHARE_PREFERENCES", PreferenceType.INTEGER, "WALKING_SPEED_DEFAULT_VALUE"),

    TRANSPORT_MODE_ALL(3, "MTX_TRANSPORT_MODE_ALL_SHARE_PREFERENCES", PreferenceType.BOOLEAN, "TRANSPORT_MODE_ALL_DEFAULT_VALUE"),

    TRANSPORT_MODE(4, "MTX_TRANSPORT_MODE_SHARE_PREFERENCES", PreferenceType.SET_STRING, "TRANSPORT_MODE_DEFAULT_VALUE"),

    TRANSIT_PROVIDER_ALL(5, "MTX_TRANSIT_PROVIDER_ALL_SHARE_PREFERENCES", PreferenceType.BOOLEAN, "TRANSIT_PROVIDER_ALL_DEFAULT_VALUE"),

    TRANSIT_PROVIDER(6, "MTX_TRANSIT_PROVIDER_SHARE_PREFERENCES", PreferenceType.SET_STRING, "TRANSIT_PROVIDER_DEFAULT_VALUE"),

    CAR_PARK_MODE(7, "MTX_CAR_PARK_MODE_SHARE_PREFERENCES", PreferenceType.INTEGER, "CAR_PARK_MODE_DEFAULT_VALUE"),

    TAKE_BIKE_ON_TRANSIT(8, "MTX_TAKE_BIKE_ON_TRANSIT_SHARE_PREFERENCES", PreferenceType.BOOLEAN, "TAKE_BIKE_ON_TRANSIT_DEFAULT_VALUE"),

    PREFER_BIKE_ON_NETWORK(9, "MTX_PREFER_BIKE_ON_NETWORK_SHARE_PREFERENCES", PreferenceType.BOOLEAN, "PREFER_BIKE_ON_NETWORK_DEFAULT_VALUE"),

    /**
     * Both default keys here repeat DEFAULT as written; AppSettingsConfiguration is looked up with
     * these exact strings.
     */
    BIKE_MAX_DISTANCE(10, "MTX_BIKE_MAX_DISTANCE_SHARE_PREFERENCES", PreferenceType.INTEGER, "BIKE_DISTANCE_DEFAULT_DEFAULT_VALUE"),

    CAR_MAX_DISTANCE(11, "MTX_CAR_MAX_DISTANCE_SHARE_PREFERENCES", PreferenceType.INTEGER, "CAR_DISTANCE_DEFAULT_DEFAULT_VALUE"),

    BIKE_SPEED(12, "MTX_BIKE_SPEED_SHARE_PREFERENCES", PreferenceType.INTEGER, "BIKE_SPEED_DEFAULT_VALUE"),

    /**
     * The stored key does not follow the constant name; renaming the constant is harmless, but
     * changing this string leaves previously saved values unread.
     */
    USE_TRANSIT_WITH_ACCESSIBILITY(13, "MTX_ACCESSIBILITY_SHARE_PREFERENCES", PreferenceType.BOOLEAN, "ACCESSIBILITY_DEFAULT_VALUE"),

    /**
     * Changing a constant's PreferenceType while its key stays the same makes the typed read throw
     * ClassCastException on old data, and readStoredValue then replaces it with the default.
     */
    BIKE_PARK_MODE(14, "MTX_BIKE_PARK_MODE_SHARE_PREFERENCES", PreferenceType.BOOLEAN, "BIKE_PARK_MODE_DEFAULT_VALUE");


    private final int id;
    private final String key;
    private final PreferenceType valueType;
    private final String defaultKey;

    PlanTripPreferenceType(int id, String key, PreferenceType valueType, String defaultKey) {
        this.id = id;
        this.key = key;
        this.valueType = valueType;
        this.defaultKey = defaultKey;
    }

    /**
     * Returns the PreferenceType; its own getValueType gives the Class that PlanTripPreferenceImpl
     * compares and casts against.
     */
    public PreferenceType getValueType() {
        return valueType;
    }

    public String getKey() {
        return key;
    }

    public String getDefaultKey() {
        return defaultKey;
    }

}
