/*
 * Groups the notification toggles with the shown-notification ids and hidden sections; several
 * toggles have a getter but no setter here, so they can only be read through this interface.
 * UserPreferencesImpl implements it on the same file as the other user preferences.
 */
package fr.ixsator.product.presentation.infrastructure.preference;

import java.util.Set;

/**
 * The user's notification settings (keys of UserNotificationPreferenceType), the notification
 * ids already shown and the trip-follow sections the user has hidden.
 */
public interface UserNotificationPreferences {

    boolean areNotificationsEnabled();

    boolean isPushNotificationEnabled();

    boolean isMessagingEnabled();

    boolean isGeneralInformationNotificationEnabled();

    void setGeneralInformationNotificationEnabled(boolean enabled);

    boolean isServiceUpdateNotificationEnabled();

    boolean isMyFavoriteNotificationEnabled();

    void setMyFavoriteNotificationEnabled(boolean enabled);

    boolean isMyTripsNotificationEnabled();

    void setMyTripsNotificationEnabled(boolean enabled);

    boolean isIncomingTripAlertEnabled();

    boolean isTripFollowEnabled();

    boolean isTripFollowNotificationEnabled();

    boolean isServerTripNotificationEnabled();

    void setServerTripNotificationEnabled(boolean enabled);

    boolean isRealTimeEnabled();

    boolean isEmailNotificationEnabled();

    void setEmailNotificationEnabled(boolean enabled);

    /**
     * In UserPreferencesImpl the set returned is a copy, so changes reach storage only through
     * setDisplayedNotificationIds.
     */
    Set<String> getDisplayedNotificationIds();

    void setDisplayedNotificationIds(Set<String> notificationIds);

    Set<String> getHiddenSections();

    void saveHiddenSections(Set<String> hiddenSections);

    /**
     * Removes the stored set, after which getHiddenSections returns an empty set.
     */
    void clearHiddenSections();
}
