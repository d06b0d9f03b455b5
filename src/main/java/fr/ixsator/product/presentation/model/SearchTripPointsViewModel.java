/*
 * Builds the rows for a trip-point search screen from domain TripPoint lists. It produces either
 * one plain list for a search term, or favorite, recent and nearby sections, each preceded by a
 * header row. Both constructors feed their lists through addAllTripPointsFromList, which appends
 * rows to the flat tripPoints list in call order and also records each batch in
 * tripPointsMapByType under the item type of its rows. The flat list keeps the top-to-bottom order
 * with headers, while the map holds each group without headers.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.model.type.TripPointSearchItemType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTripPointsViewModel extends SearchItemViewModel {
    /**
     * Searched-terms value given by the sectioned constructor, which receives no search text.
     */
    private static final String EMPTY = "";

    private final String searchedTerms;
    private final List<TripPointSearchItemViewModel> tripPoints;
    private final Map<TripPointSearchItemType, List<TripPointSearchItemViewModel>> tripPointsMapByType;
    private final TripPointSearchContext tripPointSearchContext;

    /**
     * This constructor is to help us to have a simple list of tripPoint
     */
    public SearchTripPointsViewModel(final String searchedTerms, final List<TripPoint> tripPointEntityList,
                                     final TripPointSearchContext tripPointSearchContext) {

        tripPoints = new ArrayList<>();
        this.tripPointsMapByType = new HashMap<>();

        this.searchedTerms = searchedTerms;

        this.tripPointSearchContext = tripPointSearchContext;

        // Simple list of trip point add them directly

        addAllTripPointsFromList(tripPointEntityList, TripPointSearchItemType.NO_TYPE);
    }

    /**
     * This constructor builds a list of tripPoint split into favorite, recent and near by sections
     */
    public SearchTripPointsViewModel(final List<TripPoint> favoriteTripPointList,
                                     final List<TripPoint> recentTripPointList,
                                     final List<TripPoint> nearByTripPointList,
                                     final TripPointSearchContext tripPointSearchContext) {

        tripPoints = new ArrayList<>();
        this.tripPointsMapByType = new HashMap<>();

        searchedTerms = SearchTripPointsViewModel.EMPTY;

        addAllTripPointsFromList(favoriteTripPointList, TripPointSearchItemType.FAVORITE_SECTION);

        addAllTripPointsFromList(recentTripPointList, TripPointSearchItemType.RECENT_SECTION);

        // Nearby points are left out when searching for a home or work place, so in those two
        // contexts only the favorite and recent sections can appear.
        if (tripPointSearchContext != TripPointSearchContext.HOME_SEARCH_CONTEXT
                && tripPointSearchContext != TripPointSearchContext.WORK_SEARCH_CONTEXT) {
            addAllTripPointsFromList(nearByTripPointList, TripPointSearchItemType.NEAR_BY_SECTION);
        }

        this.tripPointSearchContext = tripPointSearchContext;
    }

    private void addAllTripPointsFromList(final List<TripPoint> tripPointList, final TripPointSearchItemType sectionType) {
        // A null or empty list adds nothing: no header row and no map entry, so a section without
        // points never gets a lone header.
        if(tripPointList == null || tripPointList.isEmpty()) return;

        // NO_TYPE marks the plain search list, which gets no header row.
        if (sectionType != TripPointSearchItemType.NO_TYPE) {
            this.addSectionToList(sectionType);
        }

        final List<TripPointSearchItemViewModel> tripPointSearchItemViewModelSubList = new ArrayList<>();

        // Ends up holding the item type of the last row built. Every row in one call gets the same
        // type, so this becomes the map key; for example, rows from FAVORITE_SECTION are stored
        // under FAVORITE_STOP_PLACE.
        TripPointSearchItemType tripPointSearchItemType = sectionType;

        for(final TripPoint tripPoint : tripPointList) {
            final TripPointSearchItemViewModel tripPointSearchItemViewModel;

            switch (sectionType) {
                // The plain list reuses the recent-stop row type, so its map entry is keyed
                // RECENT_STOP_PLACE. The two cases never meet in one instance because each
                // constructor uses only one of them.
                case NO_TYPE:
                case RECENT_SECTION:
                    tripPointSearchItemViewModel = new TripPointSearchItemViewModel(TripPointSearchItemType.RECENT_STOP_PLACE, sectionType, tripPoint);
                    tripPointSearchItemType = TripPointSearchItemType.RECENT_STOP_PLACE;
                    break;
                case NEAR_BY_SECTION:
                    tripPointSearchItemViewModel = new TripPointSearchItemViewModel(TripPointSearchItemType.NEAR_BY_STOP_PLACE, sectionType, tripPoint);
                    tripPointSearchItemType = TripPointSearchItemType.NEAR_BY_STOP_PLACE;
                    break;
                case FAVORITE_SECTION:
                    tripPointSearchItemViewModel = new TripPointSearchItemViewModel(TripPointSearchItemType.FAVORITE_STOP_PLACE, sectionType, tripPoint);
                    tripPointSearchItemType = TripPointSearchItemType.FAVORITE_STOP_PLACE;
                    break;
                default:
                    tripPointSearchItemViewModel = null;
            }

            tripPoints.add(tripPointSearchItemViewModel);

            tripPointSearchItemViewModelSubList.add(tripPointSearchItemViewModel);
        }

        // put replaces any earlier list under the same key, so each row type keeps only the rows
        // from its latest call.
        tripPointsMapByType.put(tripPointSearchItemType, tripPointSearchItemViewModelSubList);
    }
    
    private void addSectionToList(final TripPointSearchItemType sectionType) {
        // Header row built from the section type alone, with no trip point.
        final TripPointSearchItemViewModel tripPointSearchItemViewModel = new TripPointSearchItemViewModel(sectionType);

        tripPoints.add(tripPointSearchItemViewModel);
    }
    
    public String getSearchedTerms() {
        return searchedTerms;
    }

    public TripPointSearchContext getTripPointSearchContext() {
        return tripPointSearchContext;
    }

    public List<TripPointSearchItemViewModel> getTripPoints() {
        return tripPoints;
    }

    public Map<TripPointSearchItemType, List<TripPointSearchItemViewModel>> getTripPointsMapByType() {
        return tripPointsMapByType;
    }
}
