/*
 * Enumerates the map option filters. Each entry pairs a persisted SharedPreferences key with the
 * PreferenceType that MapOptionFilterPreferenceImpl switches on and the resource id of its
 * default. Boolean entries default to bool resources, set entries to string-array resources, and
 * MAP_TYPE_SELECTED to an integer resource.
 */
package fr.ixsator.product.data.infrastructure.preferences;

import fr.ixsator.product.data.R;

/**
 * MapOptionFilterType enum.
 * Describe every option filter available and its value type
 * @see PreferenceType
 */
public enum MapOptionFilterTypePreferenceType {
    /**
     * Its resource id 0 makes getDefaultBoolean return false without touching resources.
     */
    NONE("NONE", PreferenceType.BOOLEAN, 0),

    TRANSIT_MAP_LAYER_ACTIVATED("TRANSIT_MAP_LAYER_ACTIVATED", PreferenceType.BOOLEAN, R.bool.generated__has_to_display_transit_map_layer),

    TRAIN_MAP_LAYER_ACTIVATED("TRAIN_MAP_LAYER_ACTIVATED", PreferenceType.BOOLEAN, R.bool.generated__has_to_display_train_map_layer),

    CYCLE_PATH_MAP_LAYER_ACTIVATED("CYCLE_PATH_MAP_LAYER_ACTIVATED", PreferenceType.BOOLEAN,R.bool.generated__has_to_display_cycle_path_map_layer),

    CYCLE_BAND_MAP_LAYER_ACTIVATED("CYCLE_BAND_MAP_LAYER_ACTIVATED",PreferenceType.BOOLEAN,R.bool.generated__has_to_display_cycle_band_map_layer),

    /**
     * The stored key is this string, not the constant name, and the two differ in spelling;
     * editing the string would leave values saved under the old key unread.
     */
    TRAFFIC_COLOR_MAP_LAYER_ACTIVATED("TRAFIC_COLOR_MAP_LAYER_ACTIVATED",PreferenceType.BOOLEAN,R.bool.generated__has_to_display_traffic_color_map_layer),

    TRANSPORT_MODE_SELECTED("TRANSPORT_MODE_SELECTED", PreferenceType.SET_STRING, R.array.generated__all_transport_mode_default_value),

    TRANSPORT_PROVIDERS_SELECTED("TRANSPORT_PROVIDERS_SELECTED", PreferenceType.SET_STRING, R.array.generated__all_transit_providers_default_value),

    CATEGORIES_SELECTED("CATEGORIES_SELECTED", PreferenceType.SET_STRING, R.array.generated__all_category_default_value),

    /**
     * Shares its default array with CATEGORIES_SELECTED but is stored under its own key, so the
     * two selections change independently.
     */
    FAKE_CATEGORIES("FAKE_CATEGORIES", PreferenceType.SET_STRING, R.array.generated__all_category_default_value),

    TRAFFIC_DISRUPTION_SELECTED("TRAFFIC_DISRUPTION_SELECTED",PreferenceType.SET_STRING,R.array.generated__all_traffic_disruption_default_value),

    MAP_TYPE_SELECTED("MAP_TYPE_SELECTED", PreferenceType.INTEGER,R.integer.generated__visual_map_preference_id);

    /**
     * Map option filter key stored in preferences
     */
    private final String key;
    /**
     * Type of value (Boolean | Integer | String | Float | Set<String>)
     */
    private final PreferenceType valueType;

    /**
     * Default resource id of default value
     * used when no value is stored
     */
    private final int defaultResId;

    MapOptionFilterTypePreferenceType(String key, PreferenceType valueType, int defaultResId) {
        this.key = key;
        this.valueType = valueType;
        this.defaultResId = defaultResId;
    }

    public String getKey() {
        return key;
    }

    public PreferenceType getType() {
        return valueType;
    }

    public int getDefaultResId() {
        return defaultResId;
    }
}
