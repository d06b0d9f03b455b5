/*
 * Reads and writes the analytics consent flag kept in UserPreferences. loadSettings binds the
 * stored flag to the view, and updatePrivacy stores the new value before showing it on the view.
 * setView must therefore come first.
 */
package fr.ixsator.product.presentation.presenter;

import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.model.PrivacySettingsViewModel;
import fr.ixsator.product.presentation.view.PrivacySettingsView;

public class PrivacySettingsPresenter {
    private final UserPreferences userPreferences;

    private PrivacySettingsView view;

    public PrivacySettingsPresenter(UserPreferences userPreferences) {
        this.userPreferences = userPreferences;
    }

    public void loadSettings() {
        view.bindViewModel(new PrivacySettingsViewModel(userPreferences.isAnalyticsEnabled()));
    }

    public void setView(PrivacySettingsView view) {
        this.view = view;
    }

    public void updatePrivacy(Boolean enabled) {
        userPreferences.setAnalyticsEnabled(enabled);
        view.setAnalyticsEnabled(enabled);
    }
}
