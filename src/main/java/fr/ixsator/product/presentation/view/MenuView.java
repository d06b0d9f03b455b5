package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.MenuViewModel;

/**
 * Open and close are separate calls; there is no toggle or state query.
 */
public interface MenuView<T extends MenuViewModel> extends AppView<T> {
    void openMenu();

    void closeMenu();
}
