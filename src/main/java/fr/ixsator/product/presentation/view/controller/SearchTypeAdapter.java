package fr.ixsator.product.presentation.view.controller;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.MainActivityView;

/**
 * Search types with their hint text resource.
 */
public enum SearchTypeAdapter {

    /**
     * Codes 0 to 7 are unique. MENU and STATIONS_SCHEDULES share the same hint text.
     */
    DEPARTURE(
            0,
            R.string.search_fragment__search_trip_planner_origin_hint
    ),

    ARRIVAL(
            1,
            R.string.search_fragment__search_trip_planner_destination_hint
    ),

    MAP(
            2,
            R.string.search_fragment__search_map_trip_point_finder_hint
    ),

    STOPOVER(
            3,
            R.string.search_fragment__search_trip_planner_stopover_hint
    ),

    HOME_ADDRESS(
            4,
            R.string.user_profile_search_type_home
    ),

    WORK_ADDRESS(
            5,
            R.string.user_profile_search_type_work
    ),

    MENU(
            6,
            R.string.search_fragment__search_map_station_finder_hint
    ),

    STATIONS_SCHEDULES(
            7,
            R.string.search_fragment__search_map_station_finder_hint
    );

    /**
     * Code used to retrieve the enum.
     */
    private final int code;

    /**
     * Hint text resource.
     */
    private final int hintTextRes;

    SearchTypeAdapter(int code, int hintTextRes) {
        this.code = code;
        this.hintTextRes = hintTextRes;
    }

    /**
     * Retrieves the enum corresponding to the given code.
     *
     * @param code enum code.
     * @return resolved enum, or {@link #DEPARTURE} when unknown.
     */
    public static SearchTypeAdapter fromCode(int code) {

        for (SearchTypeAdapter type : values()) {

            if (type.code == code) {
                return type;
            }
        }

        // Unknown codes fall back to DEPARTURE.
        return DEPARTURE;
    }

    public int getCode() {
        return code;
    }

    /**
     * The result depends only on the searchType argument, not on the constant this is called on.
     */
    public void dispatchSearchType(SearchTypeAdapter searchType, MainActivityView contract) {

        // MAP, MENU, STATIONS_SCHEDULES and STOPOVER hide the itinerary panel, and every other type
        // shows it. A null searchType throws here.
        if (searchType.equals(MAP) || searchType.equals(MENU) || searchType.equals(STATIONS_SCHEDULES) || searchType.equals(STOPOVER)) {

            contract.hideItineraryPanelContainer();

        } else {

            contract.showItineraryPanelContainer();

        }
    }

    public int getHintTextRes() {
        return hintTextRes;
    }
}
