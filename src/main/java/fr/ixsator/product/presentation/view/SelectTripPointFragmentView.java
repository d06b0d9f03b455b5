/*
 * Contract for picking a trip point from search: the presenter shows, hides or refreshes results,
 * reports no results or an ErrorMessageAdapter error, sets the visual and loading state,
 * highlights, selects or clears a point, and dismisses the search.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.SearchTripPointsViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.presenter.SearchViewModelVisualState;
import fr.ixsator.product.presentation.view.controller.ErrorMessageAdapter;

public interface SelectTripPointFragmentView<T extends SearchTripPointsViewModel> extends AppView<T> {
    void clearTripPointSelection();

    void showTripPointError(ErrorMessageAdapter errorMessage);

    void showTripPointResults(SearchTripPointsViewModel viewModel);

    void setTripPointSearchState(SearchViewModelVisualState visualState);

    void selectTripPoint(TripPointViewModel tripPoint);

    void setSearchLoading(boolean loading);

    void hideTripPointResults();

    void highlightTripPoint(TripPointViewModel tripPoint);

    void refreshTripPoints();

    void showTripPointNoResults();

    void dismissTripPointSearch();
}
