package fr.ixsator.product.presentation.view.controller;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import fr.ixsator.android_v2.alterneo.R;

/**
 * Controls the visual behavior of the itinerary panel view depending on the current context.
 * <p>
 * The itinerary panel changes its visibility, layout and search container
 * according to the host screen (main activity, result activity, OD schedule, etc.).
 */
public enum ItineraryPanelType {

    /**
     * Arguments follow the constructor order: code, search container id, then first, second and
     * third sub-panel visibility, then layout resource.
     */
    ACTION_FOR_MAIN_ACTIVITY(
            0,
            R.id.main_activity_search_container,
            VISIBLE,
            GONE,
            VISIBLE,
            R.layout.itinerary_panel_departure_arrival_content
    ),

    ACTION_FOR_RESULT_ACTIVITY(
            1,
            R.id.plan_trip_result_search_container,
            GONE,
            VISIBLE,
            GONE,
            R.layout.itinerary_panel_departure_arrival_content
    ),

    /**
     * Android never assigns resource id 0, so this context has no search container id.
     */
    ACTION_FOR_OD_SCHEDULE_ACTIVITY(
            2,
            0,
            GONE,
            GONE,
            GONE,
            R.layout.od_itinerary_panel_departure_arrival_content
    ),

    /**
     * A layout id of 0 means this context has no panel layout resource to inflate.
     */
    ACTION_FOR_USER_ACCOUNT_ACTIVITY(
            3,
            R.id.user_account_search_container,
            GONE,
            GONE,
            GONE,
            0
    );

    /**
     * Code used to retrieve the enum.
     */
    private final int code;

    /**
     * Visibility of the first sub-panel.
     */
    private final int firstVisibility;

    /**
     * Visibility of the second sub-panel.
     */
    private final int secondVisibility;

    /**
     * Layout resource used to inflate the itinerary panel.
     */
    private final int layoutId;

    /**
     * Search container view id.
     */
    private final int searchContainerId;

    /**
     * Visibility of the third sub-panel.
     */
    private final int thirdVisibility;


    /**
     * Parameters are not in field declaration order: search container id comes second and layout
     * id comes last, so a new constant must follow this signature.
     */
    ItineraryPanelType(
            int code,
            int searchContainerId,
            int firstVisibility,
            int secondVisibility,
            int thirdVisibility,
            int layoutId
    ) {
        this.code = code;
        this.firstVisibility = firstVisibility;
        this.secondVisibility = secondVisibility;
        this.searchContainerId = searchContainerId;
        this.thirdVisibility = thirdVisibility;
        this.layoutId = layoutId;
    }

    /**
     * Retrieves the enum corresponding to the given code.
     *
     * @param code enum code.
     * @return resolved enum, or {@link #ACTION_FOR_MAIN_ACTIVITY} when unknown.
     */
    public static ItineraryPanelType fromCode(int code) {

        // Codes 0 to 3 are unique. The first match wins, so a duplicated code would hide the later
        // constant.
        for (ItineraryPanelType type : values()) {

            if (type.code == code) {
                return type;
            }
        }

        // An unknown code, for example 4 or -1, falls back to the main activity panel instead of
        // failing.
        return ACTION_FOR_MAIN_ACTIVITY;
    }

    public int getCode() {
        return code;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getFirstVisibility() {
        return firstVisibility;
    }

    public int getSecondVisibility() {
        return secondVisibility;
    }

    public int getThirdVisibility() {
        return thirdVisibility;
    }

}
