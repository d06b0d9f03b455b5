/*
 * Lists the screens from which a trip point search can start. Each context fixes a stored id,
 * whether the results offer "my location" and "add stop-over" entries, which trip point types are
 * kept, and which fragment hosts the selection. fromId turns a stored id back into its context.
 */
package fr.ixsator.product.presentation.model;

import com.google.common.collect.Lists;

import fr.ixsator.product.domain.type.TripPointType;
import fr.ixsator.product.presentation.view.fragment.FragmentType;

import java.util.List;

public enum TripPointSearchContext {
    /**
     * Column order is: id, show my-location item, show add-stop-over item, type filter, fragment.
     * The last three contexts have no fragment, so getFragmentType returns null for them.
     */
    ITINERARY( 10, true,  true,  Constants.NO_FILTER,              FragmentType.SELECT_TRIP_POINT_FRAGMENT_ITINERARY    ),
    STOP_FINDER(   20, false, false, Constants.STOP_FILTER,        FragmentType.SELECT_TRIP_POINT_FRAGMENT_STOP_FINDER  ),
    SEARCH_CONTEXT(30, true,  false, Constants.NO_FILTER,          null                                                 ),
    HOME_SEARCH_CONTEXT(40, true, false, Constants.CUSTOM_FAVORITE_FILTER,   null                                                 ),
    WORK_SEARCH_CONTEXT(50, true, false, Constants.CUSTOM_FAVORITE_FILTER,   null                                                 );

    private final int id;
    private final boolean showMyLocationItem;
    private final boolean showAddStopOverItem;
    private final List<TripPointType> filterTypes;
    private final FragmentType fragmentType;

    TripPointSearchContext(final int id,
                           final boolean showMyLocationItem,
                           final boolean showAddStopOverItem,
                           final List<TripPointType> filterTypes,
                           final FragmentType fragmentType) {
        this.id = id;
        this.showMyLocationItem = showMyLocationItem;
        this.showAddStopOverItem = showAddStopOverItem;
        this.filterTypes = filterTypes;
        this.fragmentType = fragmentType;
    }

    /**
     * Scans the five contexts in order; an unknown id such as 99 matches none of them and falls
     * back to ITINERARY instead of failing.
     */
    public static TripPointSearchContext fromId(final int id) {
        for(TripPointSearchContext tripPointSearchContext : TripPointSearchContext.values()) {
            if(tripPointSearchContext.getId() == id) return tripPointSearchContext;
        }

        return ITINERARY;
    }

    public List<TripPointType> getFilterTypes() {
        return filterTypes;
    }

    public FragmentType getFragmentType() {
        return fragmentType;
    }

    public int getId() {
        return id;
    }

    public boolean isShowAddStopOverItem() {
        return showAddStopOverItem;
    }

    public boolean isShowMyLocationItem() {
        return showMyLocationItem;
    }

    /**
     * The filter lists sit in a nested class because enum constants are initialized before the
     * enum's own static fields, so reading such fields in the constant arguments would not
     * compile; the nested class is initialized on first use. HOME and WORK share the same
     * CUSTOM_FAVORITE_FILTER list instance, so getFilterTypes hands both of them one list.
     */
    static class Constants {
        private static final List<TripPointType> NO_FILTER  = Lists.newArrayList();
        private static final List<TripPointType> STOP_FILTER = Lists.newArrayList(
               TripPointType.LOGICAL_STOP,
               TripPointType.PHYSICAL_STOP
        );
        private static final List<TripPointType> CUSTOM_FAVORITE_FILTER = Lists.newArrayList(
                TripPointType.DEFAULT,
                TripPointType.ADDRESS,
                TripPointType.POI
        );

        private Constants() {
        }
    }
}
