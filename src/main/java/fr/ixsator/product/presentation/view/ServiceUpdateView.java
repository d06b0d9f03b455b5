package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.ServiceUpdateViewModel;

public interface ServiceUpdateView<T extends ServiceUpdateViewModel> extends AppView<T> {
    void showServiceUpdateEmpty();

    void showProgress();

    /**
     * Menu visibility and icon tint are plain booleans set per call.
     */
    void setSettingsMenuVisible(boolean visible);

    void hideRequestStatus();

    void tintSettingsIcon(boolean accented);

    void showNoDisruptionsWithFilter();
}
