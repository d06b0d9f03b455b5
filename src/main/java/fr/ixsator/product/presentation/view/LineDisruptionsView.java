/*
 * Disruption list screen contract: the presenter shows loading, shows the list, or hides it.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.LineDisruptionViewModel;

public interface LineDisruptionsView<T extends LineDisruptionViewModel> extends AppView<T> {
    void showDisruptionLoading();

    void showDisruptionList();

    void hideDisruptionList();
}
