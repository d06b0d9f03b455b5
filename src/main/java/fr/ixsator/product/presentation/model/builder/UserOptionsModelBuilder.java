/*
 * Defines a stateful builder for the notification settings model. init turns seven stored flags
 * into the first UserSettingsFragmentViewModel, each on... handler takes the one switch the user
 * changed and returns the resulting model, and getModel returns the one currently held.
 */
package fr.ixsator.product.presentation.model.builder;

import fr.ixsator.product.presentation.model.UserSettingsFragmentViewModel;

/**
 * Holds the user settings model and gives a new one for every toggle the user changes.
 */
public interface UserOptionsModelBuilder {
    UserSettingsFragmentViewModel getModel();

    /**
     * The parameter order differs from UserSettingsFragmentViewModel's constructor (for example
     * myTrips is second here but fifth there), so an implementation has to place each flag by
     * name.
     */
    UserSettingsFragmentViewModel init(boolean pushNotificationEnabled, boolean myTripsNotificationEnabled, boolean serverTripNotificationEnabled, boolean emailNotificationEnabled, boolean generalInformationNotificationEnabled, boolean myFavoriteNotificationEnabled, boolean serviceUpdateNotificationEnabled);

    UserSettingsFragmentViewModel onActiveNotificationChecked(boolean hasToActivateNotification);

    UserSettingsFragmentViewModel onAllServicesUpdateChecked(boolean allServicesUpdateChecked);

    UserSettingsFragmentViewModel onEmailNotification(boolean emailNotificationsTripsChecked);

    UserSettingsFragmentViewModel onGeneralInformationChecked(boolean generalInformationChecked);

    UserSettingsFragmentViewModel onMyFavoritesChecked(boolean myFavoritesChecked);

    UserSettingsFragmentViewModel onMyTripsChecked(boolean myTripsChecked);

    UserSettingsFragmentViewModel onServerTripNotification(boolean serverNotificationsTripsChecked);
}
