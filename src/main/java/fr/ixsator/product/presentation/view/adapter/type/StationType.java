/*
 * Describes airport and train station rows, headers included, each with a code, label string, icon
 * drawable and item layout. Each header shares all three resources with its item constant, so only
 * the code tells them apart.
 */
package fr.ixsator.product.presentation.view.adapter.type;

import fr.ixsator.android_v2.alterneo.R;

public enum StationType {
    AIRPORT_HEADER(
            0,
            R.string.planes_keyword,
            R.drawable.generated__mode_plane_24dp,
            R.layout.airport_schedules_item
    ),
    AIRPORT(
            1,
            R.string.planes_keyword,
            R.drawable.generated__mode_plane_24dp,
            R.layout.airport_schedules_item
    ),
    TRAINSTATION_HEADER(
            2,
            R.string.trainstation_keyword,
            R.drawable.network_sncf,
            R.layout.train_station_schedule_item
    ),
    TRAINSTATION(
            3,
            R.string.trainstation_keyword,
            R.drawable.network_sncf,
            R.layout.train_station_schedule_item
    );

    private final int labelRes;
    private final int code;
    private final int iconRes;
    private final int layoutRes;

    /**
     * Parameters come in code, label, icon, layout order, unlike the field declarations;
     * assignment is by name, so only the argument order at each constant matters.
     */
    StationType(int code, int labelRes, int iconRes, int layoutRes) {
        this.labelRes = labelRes;
        this.code = code;
        this.iconRes = iconRes;
        this.layoutRes = layoutRes;
    }

    /**
     * Codes 0 to 3 map one to one; unknown codes return AIRPORT, not AIRPORT_HEADER.
     */
    public static StationType fromCode(int code) {
        for (StationType stationType : values()) {
            if (stationType.code == code) {
                return stationType;
            }
        }
        return AIRPORT;
    }

    public int getCode() {
        return this.code;
    }

    public int getLabelRes() {
        return this.labelRes;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public int getLayoutRes() {
        return this.layoutRes;
    }
}
