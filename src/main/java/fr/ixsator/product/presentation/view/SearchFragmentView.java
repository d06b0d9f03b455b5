/*
 * Trip point search contract: shows a results model and toggles a loading state with one boolean.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.SearchTripPointsViewModel;

public interface SearchFragmentView<T extends SearchTripPointsViewModel> extends AppView<T> {
    void showSearchResults(SearchTripPointsViewModel viewModel);

    void setSearchLoading(boolean loading);
}
