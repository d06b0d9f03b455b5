/*
 * Says whether departure or arrival is the active time choice for three selector states, each with
 * a code that fromCode maps back.
 */
package fr.ixsator.product.presentation.view.controller;

public enum TripTimeSelectorViewUiState {

    /**
     * DEFAULT and DEPARTURE_SELECTED carry the same flags, so departure is active unless arrival
     * was chosen; visible is true in every row.
     */
    DEFAULT(0, true, false, true),
    DEPARTURE_SELECTED(1, true, false, true),
    ARRIVAL_SELECTED(2, false, true, true);

    public boolean isDepartureActive() {
        return departureActive;
    }

    public boolean isArrivalActive() {
        return arrivalActive;
    }

    private final int code;
    private final boolean departureActive;
    private final boolean arrivalActive;
    private final boolean visible;


    TripTimeSelectorViewUiState(int code, boolean departureActive, boolean arrivalActive, boolean visible) {
        this.departureActive = departureActive;
        this.code = code;
        this.arrivalActive = arrivalActive;
        this.visible = visible;
    }

    /**
     * An unknown code returns DEFAULT.
     */
    public static TripTimeSelectorViewUiState fromCode(int code) {
        for (TripTimeSelectorViewUiState t : values()) {
            if (t.code == code) {
                return t;
            }
        }
        return DEFAULT;
    }

    public int getCode() {
        return code;
    }
}
