/*
 * Lists the four map display modes, pairing a code with a label string, an icon tint colour
 * resource and the matching GoogleMap map type constant.
 */
package fr.ixsator.product.presentation.view.adapter.type;

import com.google.android.gms.maps.GoogleMap;

import fr.ixsator.android_v2.alterneo.R;

public enum MapType {
    DEFAULT(0, R.string.main_activity_map_type_choice_normal, R.color.generated__map_type__default_icon__tint_color, GoogleMap.MAP_TYPE_NORMAL),
    SATELLITE(1, R.string.main_activity_map_type_choice_satellite, R.color.generated__map_type__satellite_icon__tint_color, GoogleMap.MAP_TYPE_SATELLITE),
    HYBRID(2, R.string.main_activity_map_type_choice_hybrid, R.color.generated__map_type__hybrid_icon__tint_color, GoogleMap.MAP_TYPE_HYBRID),
    TERRAIN(3, R.string.main_activity_map_type_choice_terrain, R.color.generated__map_type__terrain_icon__tint_color, GoogleMap.MAP_TYPE_TERRAIN);

    private final int code;
    private final int labelRes;
    private final int tintColorRes;
    private final int mapTypeConstant;

    MapType(int code, int labelRes, int tintColorRes, int mapTypeConstant) {
        this.code = code;
        this.labelRes = labelRes;
        this.tintColorRes = tintColorRes;
        this.mapTypeConstant = mapTypeConstant;
    }

    /**
     * Codes are distinct, so fromCode(getCode()) returns the same constant; any other code, for
     * example 7, falls back to DEFAULT.
     */
    public static MapType fromCode(int code) {
        for (MapType mapType : values()) {
            if (code == mapType.code) {
                return mapType;
            }
        }
        return DEFAULT;
    }

    public int getCode() {
        return this.code;
    }

    public int getLabelRes() {
        return this.labelRes;
    }

    public int getTintColorRes() {
        return this.tintColorRes;
    }

    /**
     * Returns one of the GoogleMap.MAP_TYPE_* values, suited to GoogleMap.setMapType; the code is
     * this enum's own numbering and is not interchangeable with it.
     */
    public int getMapTypeConstant() {
        return this.mapTypeConstant;
    }
}
