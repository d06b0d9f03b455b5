/*
 * Lists the fragments the app shows, each with a number, the fragment's class and a tag string.
 * getTag exposes the tag. The stop finder and itinerary values share SelectTripPointFragment, so
 * only their code and tag tell them apart.
 */
package fr.ixsator.product.presentation.view.fragment;

public enum FragmentType {
    /**
     * Codes run from 0 to 17 in declaration order, one per value.
     */
    SELECT_TRIP_POINT_FRAGMENT_STOP_FINDER(0, SelectTripPointFragment.class, "SelectTripPointFragmentStopFinderTag"),
    SELECT_TRIP_POINT_FRAGMENT_ITINERARY(1, SelectTripPointFragment.class, "SelectTripPointFragmentItineraryTag"),
    SEARCH_LINE_FRAGMENT(2, SearchLineFragment.class, "SearchLineFragmentTag"),
    SEARCH_FRAGMENT(3, SearchTripPointFragment.class, "SearchFragmentTag"),
    ITINERARY_FRAGMENT(4, ItineraryPanelFragment.class, "ItineraryPanelFragmentTag"),
    TIME_SELECTOR_FRAGMENT(5, TimeSelectorFragment.class, "TripTimeSelectorTag"),
    SELECT_MAP_POINT_FRAGMENT(6, SelectMapPointFragment.class, "SelectMapPointFragmentTag"),
    STOP_INFO(7, TripPointInfoFragment.class, "TripPointWithNoRealTimeFragment"),
    STOPOVER_DURATION_FRAGMENT(8, StopOverDurationFragment.class, "StopOverDurationFragmentTag"),
    ALERT_EDITOR_FRAGMENT(9, AlertEditorFragment.class, "AlertEditorFragmentTag"),
    PLAN_TRIP_OPTION_FRAGMENT(10, PlanTripOptionFragment.class, "PlanTripOptionFragmentTag"),
    MAP_FILTER_OPTION_FRAGMENT(11, MapOptionFilterFragment.class, "MapOptionFilterFragment"),
    ITINERARY_LIGHT_FRAGMENT(12, ItineraryPanelLightFragment.class, "ItineraryPanelLightFragmentTag"),
    AROUND_ME_FRAGMENT(13, AroundMeFragment.class, "AroundMeFragmentTag"),
    FAVORITE_FRAGMENT(14, AroundMeFragment.class, "FavoriteFragmentTag"),
    MY_TRIPS_FRAGMENT(15, MyTripsFragment.class, "MyTripsFragmentTag"),
    MENU_FRAGMENT(16, MenuFragment.class, "MenuFragmentTag"),
    ALL_STATION_SCHEDULES_FRAGMENT(17, AllStationsSchedulesFragment.class, "AllStationSchedulesFragmentTag");

    private final int code;
    private final Class fragmentClass;
    private final String tag;

    FragmentType(int code, Class fragmentClass, String tag) {
        this.code = code;
        this.fragmentClass = fragmentClass;
        this.tag = tag;
    }

    /**
     * Returns the tag given at declaration; for example, TIME_SELECTOR_FRAGMENT gives
     * TripTimeSelectorTag.
     */
    public String getTag() {
        return tag;
    }
}
