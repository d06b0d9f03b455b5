/*
 * Lists the choices offered for a past planned trip, each with a code and a label string.
 */
package fr.ixsator.product.presentation.view.adapter.type;

import fr.ixsator.android_v2.alterneo.R;

public enum PassedPlannedTripChoiceType {
    PLAN_NEW_TRIP(0, R.string.my_passed_trip_dialog__plan_new_trip),
    SEE_TRIP_DETAILS(1, R.string.my_passed_trip_dialog__show_expired_trip_details),
    DELETE_TRIP(2, R.string.my_passed_trip_dialog__delete_trip);

    private final int code;
    private final int labelRes;

    PassedPlannedTripChoiceType(int code, int labelRes) {
        this.code = code;
        this.labelRes = labelRes;
    }

    /**
     * Codes 0 to 2 follow declaration order; any other code returns PLAN_NEW_TRIP.
     */
    public static PassedPlannedTripChoiceType fromCode(int code) {
        for (PassedPlannedTripChoiceType choiceType : values()) {
            if (code == choiceType.code) {
                return choiceType;
            }
        }
        return PLAN_NEW_TRIP;
    }

    public int getLabelRes() {
        return this.labelRes;
    }
}
