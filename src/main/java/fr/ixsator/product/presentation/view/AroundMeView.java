/*
 * Contract for a nearby-results screen: the presenter switches it between progress, results,
 * server error and no-result states, and can refresh the list.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.AroundMeViewModel;

public interface AroundMeView<T extends AroundMeViewModel> extends AppView<T> {
    void showProgress();

    void showAroundMe(AroundMeViewModel viewModel);

    void showServerError();

    void showListOrNoResult();

    void refreshList();

    void showNoResult();
}
