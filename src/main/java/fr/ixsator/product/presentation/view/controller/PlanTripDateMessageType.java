package fr.ixsator.product.presentation.view.controller;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.PlanTripDateType;

/**
 * Controls how itinerary date messages are rendered.
 */
public enum PlanTripDateMessageType {

    /**
     * Codes are 0 and 1. getTextForNow compares against LEAVE's code, so codes must stay unique.
     */
    LEAVE(
            0,
            R.string.itinerary_panel_start_default_text,
            PlanTripDateType.DEPARTURE
    ),

    ARRIVE(
            1,
            R.string.itinerary_panel_arrive_default_text,
            PlanTripDateType.ARRIVAL
    );

    /**
     * Code used to retrieve the enum.
     */
    private final int code;

    /**
     * Default UI text resource.
     */
    private final int defaultTextRes;

    /**
     * Domain date type associated with this message type.
     */
    private final PlanTripDateType dateType;

    PlanTripDateMessageType(
            int code,
            int defaultTextRes,
            PlanTripDateType dateType
    ) {
        this.code = code;
        this.defaultTextRes = defaultTextRes;
        this.dateType = dateType;
    }

    /**
     * Resolves the enum from its code.
     *
     * @param code enum code.
     * @return matching enum or {@link #LEAVE} when unknown.
     */
    public static PlanTripDateMessageType fromCode(int code) {

        for (PlanTripDateMessageType type : values()) {

            if (type.code == code) {

                return type;
            }
        }

        // Unknown codes fall back to LEAVE.
        return LEAVE;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the "for now" text resource when isNow is true, the default text resource otherwise.
     */
    public int getTextForNow(boolean isNow) {

        // LEAVE with isNow true gives the start "for now" text, and ARRIVE gives the arrive one.
        // When isNow is false, the default text of this constant is returned.
        return isNow
                ? (code == LEAVE.getCode()
                ? R.string.itinerary_panel_start_default_text_for_now
                : R.string.itinerary_panel_arrive_default_text_for_now)
                : getDefaultTextRes();
    }

    public int getDefaultTextRes() {
        return defaultTextRes;
    }

    public PlanTripDateType getDateType() {
        return dateType;
    }
}
