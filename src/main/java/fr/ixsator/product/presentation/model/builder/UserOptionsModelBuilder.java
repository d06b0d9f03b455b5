package fr.ixsator.product.presentation.model.builder;

import fr.ixsator.product.presentation.model.UserSettingsFragmentViewModel;

/**
 * Holds the user settings model and gives a new one for every toggle the user changes.
 */
public interface UserOptionsModelBuilder {
    UserSettingsFragmentViewModel getModel();

    UserSettingsFragmentViewModel init(boolean hasToActivateNotification, boolean generalInformationChecked, boolean allServicesUpdateChecked, boolean myFavoritesChecked, boolean myTripsChecked, boolean serverNotificationsTripsChecked, boolean emailNotificationsTripsChecked);

    UserSettingsFragmentViewModel onActiveNotificationChecked(boolean hasToActivateNotification);

    UserSettingsFragmentViewModel onAllServicesUpdateChecked(boolean allServicesUpdateChecked);

    UserSettingsFragmentViewModel onEmailNotification(boolean emailNotificationsTripsChecked);

    UserSettingsFragmentViewModel onGeneralInformationChecked(boolean generalInformationChecked);

    UserSettingsFragmentViewModel onMyFavoritesChecked(boolean myFavoritesChecked);

    UserSettingsFragmentViewModel onMyTripsChecked(boolean myTripsChecked);

    UserSettingsFragmentViewModel onServerTripNotification(boolean serverNotificationsTripsChecked);
}
