/*
 * Fixed set of itinerary panel configurations, each bundling an icon pair, hint texts and flags
 * for which views to show and whether the panel is expanded, collapsible or allows a stop-over. A
 * state is looked up by its integer code through fromCode. The apply methods then switch each
 * given view between VISIBLE and GONE, while the getters hand the icons and hints to the caller.
 */
package fr.ixsator.product.presentation.view.controller;

import android.view.View;

import fr.ixsator.android_v2.alterneo.R;

/**
 * Constructor arguments, in order: code, expanded, start and end icons, collapsible, the
 * departure, arrival and stop-over hints, the visibility flags of the from/to labels and of the
 * clean-departure and clean-arrival icons, then stopOverAllowed.
 */
public enum ItineraryPanelState {
    /**
     * Code 1, which fromCode also returns for any code that has no state; it shows the from/to
     * labels and hides both clean icons.
     */
    DEFAULT_STATE(1, false, R.drawable.generated__ic_stop_48dp, R.drawable.generated__ic_stop_48dp, false, "", "", ",", true, false, false, false),
    /**
     * The expanded states are also the only collapsible ones. Both hide the from/to labels and show
     * the clean-departure and clean-arrival icons.
     */
    PERSISTENT_DEFAULT_STATE(2, true, R.drawable.generated__ic_stop_48dp, R.drawable.generated__ic_stop_48dp, true, ",", ",", ",", false, true, true, false),
    /**
     * With only the departure set, the start icon replaces the first stop icon and only the
     * clean-departure icon is shown; WITH_ARRIVAL_ONLY mirrors this for the arrival side.
     */
    WITH_DEPARTURE_ONLY(3, false, R.drawable.generated__ic_start_48dp, R.drawable.generated__ic_stop_48dp, false, ",", "", ",", true, true, false, false),
    WITH_ARRIVAL_ONLY(4, false, R.drawable.generated__ic_stop_48dp, R.drawable.generated__ic_end_48dp, false, "", ",", ",", true, false, true, false),
    /**
     * The only state with stopOverAllowed true, and the only one that pairs the start and end
     * icons.
     */
    DEPARTURE_AND_ARRIVAL(5, true, R.drawable.generated__ic_start_48dp, R.drawable.generated__ic_end_48dp, true, ",", ",", ",", false, true, true, true);

    /**
     * Integer key matched by fromCode; the five states use the distinct codes 1 to 5.
     */
    private final int code;
    private final boolean expanded;
    private final int startIconRes;
    private final int endIconRes;
    private final boolean collapsible;
    private final String departureHint;
    private final String arrivalHint;
    private final String stopOverHint;
    private final boolean fromToLabelVisible;
    private final boolean cleanDepartureVisible;
    private final boolean cleanArrivalVisible;
    private final boolean stopOverAllowed;

    ItineraryPanelState(int code, boolean expanded, int startIconRes, int endIconRes, boolean collapsible, String
            departureHint, String arrivalHint, String stopOverHint, boolean fromToLabelVisible, boolean cleanDepartureVisible,
                        boolean cleanArrivalVisible, boolean stopOverAllowed) {
        this.code = code;
        this.expanded = expanded;
        this.startIconRes = startIconRes;
        this.endIconRes = endIconRes;
        this.collapsible = collapsible;
        this.departureHint = departureHint;
        this.arrivalHint = arrivalHint;
        this.stopOverHint = stopOverHint;
        this.fromToLabelVisible = fromToLabelVisible;
        this.cleanDepartureVisible = cleanDepartureVisible;
        this.cleanArrivalVisible = cleanArrivalVisible;
        this.stopOverAllowed = stopOverAllowed;
    }

    /**
     * Scans the states in order and returns the one with an equal code. A code outside 1 to 5, for
     * example 0 or 6, yields DEFAULT_STATE rather than null.
     */
    public static ItineraryPanelState fromCode(int visibilityCode) {
        for (ItineraryPanelState visibilityState : ItineraryPanelState.values()) {
            if (visibilityState.code == visibilityCode) {
                return visibilityState;
            }
        }

        return ItineraryPanelState.DEFAULT_STATE;
    }

    public int getCode() {
        return code;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view takes no layout space. The clean-icon
     * methods below do the same.
     */
    public void applyFromToLabelVisibility(View label) {
        if (this.fromToLabelVisible) {
            label.setVisibility(View.VISIBLE);
        } else {
            label.setVisibility(View.GONE);
        }
    }

    /**
     * Shows cleanDepartureIcon in every state except DEFAULT_STATE and WITH_ARRIVAL_ONLY.
     */
    public void applyCleanDepartureVisibility(View cleanDepartureIcon) {
        if (this.cleanDepartureVisible) {
            cleanDepartureIcon.setVisibility(View.VISIBLE);
        } else {
            cleanDepartureIcon.setVisibility(View.GONE);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public int getStartIconRes() {
        return startIconRes;
    }

    /**
     * Shows cleanArrivalIcon in every state except DEFAULT_STATE and WITH_DEPARTURE_ONLY.
     */
    public void applyCleanArrivalVisibility(View cleanArrivalIcon) {
        if (this.cleanArrivalVisible) {
            cleanArrivalIcon.setVisibility(View.VISIBLE);
        } else {
            cleanArrivalIcon.setVisibility(View.GONE);
        }
    }

    public int getEndIconRes() {
        return endIconRes;
    }

    public String getDepartureHint() {
        return departureHint;
    }

    public String getArrivalHint() {
        return arrivalHint;
    }

    public String getStopOverHint() {
        return stopOverHint;
    }

    public boolean isCollapsible() {
        return collapsible;
    }
}
