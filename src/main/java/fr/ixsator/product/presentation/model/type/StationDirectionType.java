/*
 * Names the two schedule directions of a station, each with a position and a title string
 * resource.
 */
package fr.ixsator.product.presentation.model.type;

import fr.ixsator.android_v2.alterneo.R;

public enum StationDirectionType {

    DEPARTURES(1, R.string.station_schedules_activity_title_departures),
    ARRIVALS(2, R.string.station_schedules_activity_title_arrivals);


    private final int name, position;

    StationDirectionType(int position, int name) {
        this.position = position;
        this.name = name;
    }

    /**
     * Positions start at 1, so 0 or any other unmatched value falls back to DEPARTURES.
     */
    public static StationDirectionType fromId(int position) {
        for (StationDirectionType stationDirectionType : values()) {
            if (stationDirectionType.position == position) {
                return stationDirectionType;
            }
        }
        return DEPARTURES;
    }

    /**
     * Returns the title string resource id; the enum's own name() is unaffected by this field.
     */
    public int getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }
}
