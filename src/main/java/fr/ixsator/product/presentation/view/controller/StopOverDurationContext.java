/*
 * Names three screen contexts, each with an integer value from 1 to 3 that can be stored and read
 * back.
 */
package fr.ixsator.product.presentation.view.controller;

public enum StopOverDurationContext {
    ITINERARY_PANEL_FRAGMENT(1),
    MY_FAVORITE_FRAGMENT(2),
    MY_TRIPS_FRAGMENT(3);


    private final int value;

    StopOverDurationContext(int value) {
        this.value = value;
    }

    /**
     * An unknown value, such as 0, maps to ITINERARY_PANEL_FRAGMENT.
     */
    public static StopOverDurationContext fromValue(int value) {

        for (StopOverDurationContext next : values()) {
            if (next.getValue() == value) {
                return next;
            }
        }
        return ITINERARY_PANEL_FRAGMENT;
    }

    public int getValue() {
        return value;
    }
}
