package fr.ixsator.product.presentation.model;

/**
 * The privacy settings screen: whether the user allows the collection of data.
 */
public class PrivacySettingsViewModel implements ViewModel {
    public final boolean isDataCollectAuthorized;

    public PrivacySettingsViewModel(boolean isDataCollectAuthorized) {
        this.isDataCollectAuthorized = isDataCollectAuthorized;
    }
}
