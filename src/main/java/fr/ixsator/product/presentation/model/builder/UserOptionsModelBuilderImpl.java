/*
 * Keeps the current state of the notification settings screen as one view model holding seven
 * flags. init replaces it wholesale. Each on... handler builds a new view model that copies six
 * flags from the stored one, puts its own argument in the remaining slot, then stores and returns
 * it. Because every handler reads the stored model, init must run first; before that getModel
 * returns null and any handler throws a NullPointerException. The builder never changes a model it
 * has already returned; it only moves its stored reference on.
 */
package fr.ixsator.product.presentation.model.builder;

import fr.ixsator.product.presentation.model.UserSettingsFragmentViewModel;

public class UserOptionsModelBuilderImpl implements UserOptionsModelBuilder {

    /**
     * Null until init; this class only ever replaces it, never changes it in place.
     */
    private UserSettingsFragmentViewModel currentUserSettingsFragmentViewModel;

    @Override
    public UserSettingsFragmentViewModel getModel() {
        return currentUserSettingsFragmentViewModel;
    }

    /**
     * Starts a fresh model from the seven flags and discards any previous state. Each flag goes to
     * its own slot of the view model constructor, whose order differs from init's; all seven are
     * plain booleans, so a swap would not fail to compile.
     */
    @Override
    public UserSettingsFragmentViewModel init(boolean pushNotificationEnabled, boolean myTripsNotificationEnabled,
                                              boolean serverTripNotificationEnabled, boolean emailNotificationEnabled, boolean generalInformationNotificationEnabled,
                                              boolean myFavoriteNotificationEnabled, boolean serviceUpdateNotificationEnabled) {

        // Slot order, as the handlers read it back: activate, general information, all services
        // update, my favorites, my trips, server trip notifications, email notifications. For
        // example myTripsNotificationEnabled lands in the fifth slot and comes back through
        // isMyTripsChecked.
        currentUserSettingsFragmentViewModel = new UserSettingsFragmentViewModel(pushNotificationEnabled,
                generalInformationNotificationEnabled, serviceUpdateNotificationEnabled, myFavoriteNotificationEnabled,
                myTripsNotificationEnabled, serverTripNotificationEnabled, emailNotificationEnabled);

        return currentUserSettingsFragmentViewModel;
    }

    @Override
    public UserSettingsFragmentViewModel onActiveNotificationChecked(boolean hasToActivateNotification) {
        currentUserSettingsFragmentViewModel = new UserSettingsFragmentViewModel(hasToActivateNotification,
                currentUserSettingsFragmentViewModel.isGeneralInformationChecked(),
                currentUserSettingsFragmentViewModel.isAllServicesUpdateChecked(),
                currentUserSettingsFragmentViewModel.isMyFavoritesChecked(),
                currentUserSettingsFragmentViewModel.isMyTripsChecked(),
                currentUserSettingsFragmentViewModel.isServerNotificationsTripsChecked(),
                currentUserSettingsFragmentViewModel.isEmailNotificationsTripsChecked());

        return currentUserSettingsFragmentViewModel;
    }

    @Override
    public UserSettingsFragmentViewModel onAllServicesUpdateChecked(boolean allServicesUpdateChecked) {
        // Sets only the third slot; the copied getters must stay in the constructor's slot order,
        // since a misplaced boolean would still compile.
        currentUserSettingsFragmentViewModel = new UserSettingsFragmentViewModel(currentUserSettingsFragmentViewModel.isHasToActivateNotification(),
                currentUserSettingsFragmentViewModel.isGeneralInformationChecked(),
                allServicesUpdateChecked,
                currentUserSettingsFragmentViewModel.isMyFavoritesChecked(),
                currentUserSettingsFragmentViewModel.isMyTripsChecked(),
                currentUserSettingsFragmentViewModel.isServerNotificationsTripsChecked(),
                currentUserSettingsFragmentViewModel.isEmailNotificationsTripsChecked());

        return currentUserSettingsFragmentViewModel;
    }

    @Override
    public UserSettingsFragmentViewModel onEmailNotification(boolean emailNotificationsTripsChecked) {
        // Sets only the seventh and last slot, keeping the other six as stored.
        currentUserSettingsFragmentViewModel = new UserSettingsFragmentViewModel(currentUserSettingsFragmentViewModel.isHasToActivateNotification(),
                currentUserSettingsFragmentViewModel.isGeneralInformationChecked(),
                currentUserSettingsFragmentViewModel.isAllServicesUpdateChecked(),
                currentUserSettingsFragmentViewModel.isMyFavoritesChecked(),
                currentUserSettingsFragmentViewModel.isMyTripsChecked(),
                currentUserSettingsFragmentViewModel.isServerNotificationsTripsChecked(),
                emailNotificationsTripsChecked);

        return currentUserSettingsFragmentViewModel;
    }

    @Override
    public UserSettingsFragmentViewModel onGeneralInformationChecked(boolean generalInformationChecked) {
        // Sets only the second slot.
        currentUserSettingsFragmentViewModel = new UserSettingsFragmentViewModel(currentUserSettingsFragmentViewModel.isHasToActivateNotification(),
                generalInformationChecked,
                currentUserSettingsFragmentViewModel.isAllServicesUpdateChecked(),
                currentUserSettingsFragmentViewModel.isMyFavoritesChecked(),
                currentUserSettingsFragmentViewModel.isMyTripsChecked(),
                currentUserSettingsFragmentViewModel.isServerNotificationsTripsChecked(),
                currentUserSettingsFragmentViewModel.isEmailNotificationsTripsChecked());

        return currentUserSettingsFragmentViewModel;
    }

    @Override
    public UserSettingsFragmentViewModel onMyFavoritesChecked(boolean myFavoritesChecked) {
        // Sets only the fourth slot; for example, from (true, false, false, false, false, false,
        // false), calling with true gives (true, false, false, true, false, false, false).
        currentUserSettingsFragmentViewModel = new UserSettingsFragmentViewModel(currentUserSettingsFragmentViewModel.isHasToActivateNotification(),
                currentUserSettingsFragmentViewModel.isGeneralInformationChecked(),
                currentUserSettingsFragmentViewModel.isAllServicesUpdateChecked(),
                myFavoritesChecked,
                currentUserSettingsFragmentViewModel.isMyTripsChecked(),
                currentUserSettingsFragmentViewModel.isServerNotificationsTripsChecked(),
                currentUserSettingsFragmentViewModel.isEmailNotificationsTripsChecked());

        return currentUserSettingsFragmentViewModel;
    }

    @Override
    public UserSettingsFragmentViewModel onMyTripsChecked(boolean myTripsChecked) {
        // Sets only the fifth slot.
        currentUserSettingsFragmentViewModel = new UserSettingsFragmentViewModel(currentUserSettingsFragmentViewModel.isHasToActivateNotification(),
                currentUserSettingsFragmentViewModel.isGeneralInformationChecked(),
                currentUserSettingsFragmentViewModel.isAllServicesUpdateChecked(),
                currentUserSettingsFragmentViewModel.isMyFavoritesChecked(),
                myTripsChecked,
                currentUserSettingsFragmentViewModel.isServerNotificationsTripsChecked(),
                currentUserSettingsFragmentViewModel.isEmailNotificationsTripsChecked());

        return currentUserSettingsFragmentViewModel;
    }

    @Override
    public UserSettingsFragmentViewModel onServerTripNotification(boolean serverNotificationsTripsChecked) {
        // Sets only the sixth slot, leaving the email flag in the seventh.
        currentUserSettingsFragmentViewModel = new UserSettingsFragmentViewModel(currentUserSettingsFragmentViewModel.isHasToActivateNotification(),
                currentUserSettingsFragmentViewModel.isGeneralInformationChecked(),
                currentUserSettingsFragmentViewModel.isAllServicesUpdateChecked(),
                currentUserSettingsFragmentViewModel.isMyFavoritesChecked(),
                currentUserSettingsFragmentViewModel.isMyTripsChecked(),
                serverNotificationsTripsChecked,
                currentUserSettingsFragmentViewModel.isEmailNotificationsTripsChecked());

        return currentUserSettingsFragmentViewModel;
    }
}
