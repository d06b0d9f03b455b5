/*
 * Holds an immutable snapshot of the notification settings switches as seven booleans, one getter
 * each. It does no logic of its own. A new instance stands for each state of the screen, which is
 * how UserOptionsModelBuilder can return a fresh model on every toggle.
 */
package fr.ixsator.product.presentation.model;

/**
 * The notification settings screen: one flag per switch, in the order the builder passes them.
 */
public class UserSettingsFragmentViewModel implements ViewModel {
    private final boolean hasToActivateNotification;
    private final boolean generalInformationChecked;
    private final boolean allServicesUpdateChecked;
    private final boolean myFavoritesChecked;
    private final boolean myTripsChecked;
    private final boolean serverNotificationsTripsChecked;
    private final boolean emailNotificationsTripsChecked;

    /**
     * The argument order here differs from UserOptionsModelBuilder.init's parameter order: here
     * generalInformation is second and myTrips fifth, while init takes myTrips second and
     * generalInformation fifth. An implementation must map each value by name; passing them
     * straight through by position would flip switches.
     */
    public UserSettingsFragmentViewModel(boolean hasToActivateNotification, boolean generalInformationChecked, boolean allServicesUpdateChecked, boolean myFavoritesChecked, boolean myTripsChecked, boolean serverNotificationsTripsChecked, boolean emailNotificationsTripsChecked) {
        this.hasToActivateNotification = hasToActivateNotification;
        this.generalInformationChecked = generalInformationChecked;
        this.allServicesUpdateChecked = allServicesUpdateChecked;
        this.myFavoritesChecked = myFavoritesChecked;
        this.myTripsChecked = myTripsChecked;
        this.serverNotificationsTripsChecked = serverNotificationsTripsChecked;
        this.emailNotificationsTripsChecked = emailNotificationsTripsChecked;
    }

    public boolean isHasToActivateNotification() {
        return hasToActivateNotification;
    }

    public boolean isGeneralInformationChecked() {
        return generalInformationChecked;
    }

    public boolean isAllServicesUpdateChecked() {
        return allServicesUpdateChecked;
    }

    public boolean isMyFavoritesChecked() {
        return myFavoritesChecked;
    }

    public boolean isMyTripsChecked() {
        return myTripsChecked;
    }

    public boolean isServerNotificationsTripsChecked() {
        return serverNotificationsTripsChecked;
    }

    public boolean isEmailNotificationsTripsChecked() {
        return emailNotificationsTripsChecked;
    }
}
