/*
 * Describes a header shown in trip results with an id, a title string and an icon drawable.
 */
package fr.ixsator.product.presentation.model.type;

import fr.ixsator.android_v2.alterneo.R;

public enum TripResultHeaderType {

    CARPOOLING(0,
            R.string.plan_trip_result_activity_header_title_item,
            R.drawable.generated__mode_car_pooling_24dp);

    private final int id, headerTitle, headerIcon;

    TripResultHeaderType(int id, int headerTitle, int headerIcon) {
        this.id = id;
        this.headerTitle = headerTitle;
        this.headerIcon = headerIcon;
    }

    /**
     * With CARPOOLING as the only constant and also the fallback, every id, matched or not,
     * returns CARPOOLING.
     */
    public static TripResultHeaderType fromId(int id) {

        for (TripResultHeaderType tripResultHeaderType : values()) {
            if (tripResultHeaderType.id == id) {
                return tripResultHeaderType;
            }
        }

        return CARPOOLING;
    }

    public int getHeaderIcon() {
        return headerIcon;
    }

    public int getHeaderTitle() {
        return headerTitle;
    }

    public int getId() {
        return id;
    }
}
