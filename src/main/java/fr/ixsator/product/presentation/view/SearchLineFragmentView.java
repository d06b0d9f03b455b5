/*
 * Line search contract: shows results or a network error, sets a visual state and a loading flag,
 * and opens a line's details by its int id.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.LineSearchViewModel;
import fr.ixsator.product.presentation.presenter.SearchViewModelVisualState;

public interface SearchLineFragmentView<T extends LineSearchViewModel> extends AppView<T> {
    void showNetworkError();

    void openLineDetails(int lineId);

    void showLineSearchResults(LineSearchViewModel viewModel);

    void setLineSearchState(SearchViewModelVisualState visualState);

    void setSearchLoading(boolean loading);
}
