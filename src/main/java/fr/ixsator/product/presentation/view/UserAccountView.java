/*
 * Commands the account screen accepts from its driver: going home, setting the search hint,
 * showing a status, opening trip point search and syncing widgets.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.presentation.model.UserAccountViewModel;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;

public interface UserAccountView extends AppView<UserAccountViewModel> {
    void closeAndOpenHome();

    /**
     * The hint comes from a SearchTypeAdapter, not from a plain string.
     */
    void setSearchHint(SearchTypeAdapter searchTypeAdapter);

    void showStatus(StatusCodeType statusCode);

    void showTripPointSearch();

    void synchronizeWidgets();
}
