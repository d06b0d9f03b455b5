package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.MenuViewModel;

/**
 * Each call opens one screen from the navigation header; there is no toggle or state query.
 */
public interface MenuView<T extends MenuViewModel> extends AppView<T> {
    void openSignIn();

    void openUserAccount();
}
