/*
 * Supplies fragments for the main activity's panels. Each method first asks the visual state
 * controller for an existing fragment of the matching type and reuses it if one is found;
 * otherwise it creates a new one. Most methods pass their arguments only to newInstance, so a
 * reused fragment keeps the arguments it was first built with. createTimeSelectorFragmentAt is the
 * exception, because it also updates the time on a reused selector. Each cast assumes the
 * controller returns an instance of the class that matches the requested type.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.support.v4.app.Fragment;

import fr.ixsator.product.presentation.controller.FragmentVisualStateController;
import fr.ixsator.product.presentation.model.TimeSelectionContext;
import fr.ixsator.product.presentation.model.TripPointSearchContext;
import fr.ixsator.product.presentation.view.controller.ItineraryPanelType;
import fr.ixsator.product.presentation.view.controller.StopOverDurationContext;

/**
 * Factory class to help creating customized fragments
 */

public class FragmentFactory {

    /**
     * The only source of existing fragments; every create method asks it before building anything.
     */
    private final FragmentVisualStateController visualStateController;

    public FragmentFactory(FragmentVisualStateController visualStateController) {
        this.visualStateController = visualStateController;
    }

    public SearchLineFragment createSearchLineFragment() {
        Fragment fragment;
        fragment = visualStateController.findFragment(FragmentType.SEARCH_LINE_FRAGMENT);
        return fragment == null ? SearchLineFragment.newInstance() : (SearchLineFragment) fragment;
    }

    public SelectMapPointFragment createSelectMapPointFragment(int searchType) {
        Fragment fragment;
        fragment = visualStateController.findFragment(FragmentType.SELECT_MAP_POINT_FRAGMENT);
        // searchType reaches only a newly built fragment; a fragment that is found is returned
        // with the search type it already had.
        return fragment == null
                                        ? SelectMapPointFragment
                                            .newInstance(ItineraryPanelType.ACTION_FOR_MAIN_ACTIVITY.getCode(), searchType)
                                        : (SelectMapPointFragment) fragment;
    }

    public SelectTripPointFragment createSelectTripPointFragment(TripPointSearchContext tripPointContext) {
        Fragment fragment;
        // Two fragment types share SelectTripPointFragment, so the context chooses which one to
        // look up. A context with no type cannot be looked up, so it always gets a new fragment
        // built from its id.
        if (tripPointContext.getFragmentType() == null) {
            fragment = null;
        } else {
            fragment = visualStateController.findFragment(tripPointContext.getFragmentType());
        }
        return fragment == null
                               ? SelectTripPointFragment
                                   .newInstance(ItineraryPanelType.ACTION_FOR_MAIN_ACTIVITY.getCode(),
                                                tripPointContext.getId())
                               : (SelectTripPointFragment) fragment;
    }

    public StopOverDurationFragment createStopOverDurationFragment(StopOverDurationContext stopOverDurationContext) {
        Fragment fragment;
        fragment = visualStateController.findFragment(FragmentType.STOPOVER_DURATION_FRAGMENT);
        // The stopover context is used only when no fragment exists; a reused fragment keeps its
        // earlier context.
        return fragment == null ? StopOverDurationFragment.newInstance(stopOverDurationContext) : (StopOverDurationFragment) fragment;
    }

    public TimeSelectorFragment createTimeSelectorFragment(TimeSelectionContext timeSelectionContext, boolean showCalendar) {
        Fragment fragment;
        fragment = visualStateController.findFragment(FragmentType.TIME_SELECTOR_FRAGMENT);
        return fragment == null
                               ? TimeSelectorFragment.newInstance(timeSelectionContext, showCalendar)
                               : (TimeSelectorFragment) fragment;
    }

    public TimeSelectorFragment createTimeSelectorFragmentAt(TimeSelectionContext timeSelectionContext, boolean showCalendar, long timeInMillis) {
        Fragment fragment;
        fragment = visualStateController.findFragment(FragmentType.TIME_SELECTOR_FRAGMENT);
        // For example, a first call with time t1 creates a selector at t1, and a second call with
        // t2 finds that selector and moves it to t2 through setTime.
        if (fragment == null) {
            fragment = TimeSelectorFragment.newInstance(timeSelectionContext,showCalendar, timeInMillis);
        } else {
            ((TimeSelectorFragment)fragment).setTime(timeInMillis);
        }

        return (TimeSelectorFragment) fragment;
    }

    public AllStationsSchedulesFragment createAllStationsSchedulesFragment() {
        Fragment fragment;
        fragment = visualStateController.findFragment(FragmentType.ALL_STATION_SCHEDULES_FRAGMENT);
        return fragment == null ? AllStationsSchedulesFragment.newInstance() : (AllStationsSchedulesFragment) fragment;
    }
}
