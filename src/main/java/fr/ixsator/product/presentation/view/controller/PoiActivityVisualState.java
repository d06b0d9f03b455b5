package fr.ixsator.product.presentation.view.controller;

import android.view.View;

/**
 * Controls lightweight visibility cases used by the POI activity.
 */
public enum PoiActivityVisualState {

    DISPLAY_BIKE_STATION(0, true),

    DISPLAY_OTHER_POI(1, false);

    /**
     * Code used to retrieve the enum.
     */
    private final int code;

    /**
     * Whether the action layout may be shown.
     */
    private final boolean bikeStationOnly;

    PoiActivityVisualState(int code, boolean bikeStationOnly) {
        this.code = code;
        this.bikeStationOnly = bikeStationOnly;
    }

    /**
     * Resolves the visual state from its code.
     *
     * @param code visual state code.
     * @return matching visual state or {@link #DISPLAY_OTHER_POI} when unknown.
     */
    public static PoiActivityVisualState fromCode(int code) {

        for (PoiActivityVisualState value : values()) {

            if (code == value.code) {

                return value;
            }
        }

        // Unknown codes fall back to DISPLAY_OTHER_POI.
        return DISPLAY_OTHER_POI;
    }

    public int getCode() {
        return code;
    }

    /**
     * Applies the requested visibility to POI action area views.
     */
    public void applyVisibility(View actionLayout, View progressBar, boolean shouldHideActionLayout) {

        // The action layout becomes VISIBLE only for DISPLAY_BIKE_STATION with the flag true. The
        // progress bar ends INVISIBLE in both branches. For example, DISPLAY_OTHER_POI with true
        // leaves both INVISIBLE.
        if (bikeStationOnly && shouldHideActionLayout) {

            actionLayout.setVisibility(View.VISIBLE);

            progressBar.setVisibility(View.INVISIBLE);

        } else {

            actionLayout.setVisibility(View.INVISIBLE);

            progressBar.setVisibility(View.INVISIBLE);

        }
    }
}
