/*
 * Pairs each presentation-level map layer with its domain MapLayerType, the integer resource
 * holding its sync period, a geoserver URL and the preference key that records whether the layer
 * is active. fromDomain converts a domain layer back to this enum.
 */
package fr.ixsator.product.presentation.model.type;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.data.infrastructure.preferences.MapOptionFilterTypePreferenceType;

public enum MapLayerType {

    /**
     * NONE is the only constant with a null URL and a period of 0. The others store an empty
     * string, so callers must handle null here.
     */
    NONE(fr.ixsator.product.domain.type.MapLayerType.NONE, 0, null, MapOptionFilterTypePreferenceType.NONE),
    /**
     * syncPeriodInSeconds holds an integer resource id, not a number of seconds, and must be
     * resolved through Android resources before use.
     */
    TRAFFIC_COLOR(fr.ixsator.product.domain.type.MapLayerType.TRAFFIC_COLOR, R.integer.traffic_color_sync_period_in_seconds, "", MapOptionFilterTypePreferenceType.TRAFFIC_COLOR_MAP_LAYER_ACTIVATED),
    /**
     * CYCLE_PATH corresponds to the domain's BIKE_PATH, so presentation and domain names differ
     * for this layer.
     */
    CYCLE_PATH(fr.ixsator.product.domain.type.MapLayerType.BIKE_PATH, R.integer.bike_path_sync_period_in_seconds, "", MapOptionFilterTypePreferenceType.CYCLE_PATH_MAP_LAYER_ACTIVATED);

    /**
     * Fully qualified because the domain enum has the same simple name as this one.
     */
    private final fr.ixsator.product.domain.type.MapLayerType mapLayerType;
    private final int syncPeriodInSeconds;
    private final String geoserverUrl;
    private final MapOptionFilterTypePreferenceType mapOptionFilterTypePreference;

    MapLayerType(fr.ixsator.product.domain.type.MapLayerType mapLayerType, int syncPeriodInSeconds, String geoserverUrl, MapOptionFilterTypePreferenceType mapOptionFilterTypePreference) {
        this.mapLayerType = mapLayerType;
        this.syncPeriodInSeconds = syncPeriodInSeconds;
        this.geoserverUrl = geoserverUrl;
        this.mapOptionFilterTypePreference = mapOptionFilterTypePreference;
    }

    /**
     * Returns the constant's name, so renaming a constant changes any id stored with it.
     */
    public String getId() {
        return name();
    }

    public fr.ixsator.product.domain.type.MapLayerType getMapLayerType() {
        return mapLayerType;
    }

    public int getSyncPeriodInSeconds() {
        return syncPeriodInSeconds;
    }

    public String getGeoserverUrl() {
        return geoserverUrl;
    }

    public MapOptionFilterTypePreferenceType getMapOptionFilterTypePreference() {
        return mapOptionFilterTypePreference;
    }

    /**
     * Compares domain constants by identity. A null or unmapped domain layer returns NONE.
     */
    public static MapLayerType fromDomain(fr.ixsator.product.domain.type.MapLayerType mapLayerType) {
        for (MapLayerType layerType : values()) {
            if (layerType.getMapLayerType() == mapLayerType) {
                return layerType;
            }
        }
        return NONE;
    }
}
