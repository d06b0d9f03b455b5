/*
 * Lists the kinds of point a map search can target, each with an integer code for storage and a
 * string resource for its label.
 */
package fr.ixsator.product.presentation.view.controller;

import fr.ixsator.android_v2.alterneo.R;

public enum SelectMapPointSearchType {

    TRIP_POINT(0, R.string.search_fragment__search_map_station_stop),
    LINE(1, R.string.search_fragment__search_map_line_finder_hint),
    STATION_AND_AIRPORT(2, R.string.search_fragment__search_map_station_gare_and_airport);

    private final int code;
    private final int labelResId;

    SelectMapPointSearchType(int code, int labelResId) {
        this.code = code;
        this.labelResId = labelResId;
    }

    /**
     * A linear scan by code; an unknown value such as 5 falls back to TRIP_POINT rather than null.
     */
    public static SelectMapPointSearchType fromCode(int code) {
        for (SelectMapPointSearchType t : values()) {
            if (t.code == code) {
                return t;
            }
        }
        return TRIP_POINT;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public int getCode() {
        return code;
    }
}
