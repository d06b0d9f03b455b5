/*
 * Contract for the screen hosting a plan result: it shows and later updates an itinerary with its
 * time selector, manages the search type, the search state and the trip point picker, warns on
 * identical points, and adjusts chrome such as menu items, the app bar, the settings tint and the
 * search padding.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.TripPlannerResultViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.TripTimeSelectorViewModel;
import fr.ixsator.product.presentation.view.controller.IdenticalTripPointType;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;
import fr.ixsator.product.presentation.view.controller.SearchViewUiState;

public interface PlanTripResultView<T extends TripPlannerResultViewModel> extends AppView<T> {
    void refreshAccessibility();

    void hideMenuItems();

    void showTripPointSearch();

    void showIdenticalPointWarning(IdenticalTripPointType type);

    /**
     * showItineraryResult and updateItineraryResult take the same pair of arguments; the interface
     * itself does not say how they differ.
     */
    void showItineraryResult(ItineraryViewModel itinerary, TripTimeSelectorViewModel timeSelector);

    void setPlanSearchType(SearchTypeAdapter searchType);

    void setPlanSearchState(SearchViewUiState uiState);

    void refreshFavouriteState(String tripRequestKey);

    void openTripPointPicker(TripPointViewModel tripPoint, SearchTypeAdapter searchType);

    void updateItineraryResult(ItineraryViewModel itinerary, TripTimeSelectorViewModel timeSelector);

    void setAppBarExpanded(boolean expanded);

    void updateTripOptions();

    void tintSettingsIcon(boolean emphasized);

    void applySearchViewPadding();
}
