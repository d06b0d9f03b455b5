/*
 * Binds a fixed model; the analytics flag is a boxed Boolean, so it may be null.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.PrivacySettingsViewModel;

public interface PrivacySettingsView extends AppView<PrivacySettingsViewModel> {
    void setAnalyticsEnabled(Boolean enabled);
}
