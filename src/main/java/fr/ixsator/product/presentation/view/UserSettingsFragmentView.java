package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.UserSettingsFragmentViewModel;

/**
 * Settings screen view. Its only own member is hideSavedTripsNotification.
 */
public interface UserSettingsFragmentView<T extends UserSettingsFragmentViewModel>
        extends AppView<T> {
    void hideSavedTripsNotification();
}
