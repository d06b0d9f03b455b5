/*
 * Lists seven notification settings, each with an int code, a storage key and a default on/off
 * state. Only the key and the default have getters.
 */
package fr.ixsator.product.domain.infrastructure.preferences;

public enum UserNotificationPreferenceType {
    ACTIVE_NOTIFICATIONS(0, "PREFS__ACTIVE_NOTIFICATIONS",true),
    GENERAL_INFORMATION_NOTIFICATIONS(1,"PREFS__GENERAL_INFORMATION_NOTIFICATIONS", true),
    SERVICE_UPDATE_NOTIFICATION(2, "PREFS__SERVICE_UPDATE_NOTIFICATION", true),
    MY_FAVORITE_NOTIFICATION(3,"PREFS__MY_FAVORITE_NOTIFICATION", true),
    MY_TRIPS_NOTIFICATION(4, "PREFS__MY_TRIPS_NOTIFICATION", true),
    SEND_SERVER_TRIPS_NOTIFICATION(5, "SEND_SERVER_TRIPS_NOTIFICATION", true),
    /**
     * This is the only constant disabled by default.
     */
    SEND_EMAIL_NOTIFICATION(6, "SEND_EMAIL_NOTIFICATION", false);

    private final int code;
    /**
     * All seven keys are distinct, so each setting can be stored under its own key.
     */
    private final String key;
    private final boolean enabledByDefault;

    UserNotificationPreferenceType(int code, String key, boolean enabledByDefault) {
        this.code = code;
        this.key = key;
        this.enabledByDefault = enabledByDefault;
    }

    public String getKey() {
        return key;
    }

    public boolean isEnabledByDefault() {
        return enabledByDefault;
    }
}
