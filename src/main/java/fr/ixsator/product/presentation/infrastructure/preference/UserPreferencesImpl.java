/*
 * Persists user settings, notification toggles and the followed trip as key-value pairs in one
 * private preferences file. Plain values go through small helpers that write with apply, while
 * notification toggles are written with commit and then announced by a local broadcast. Many
 * getters share a key with other getters, so one setter can change what several of them report.
 * The followed trip is kept as the string form of a ServerTripId and read back through
 * ServerTripId.parse by several getters.
 */
package fr.ixsator.product.presentation.infrastructure.preference;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import fr.ixsator.product.domain.infrastructure.preferences.UserNotificationPreferenceType;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.presentation.view.type.LoginType;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stores the user's preferences in one private SharedPreferences file. Several callers write a
 * value through one method and read it through another; each such pair shares one key below.
 * Changing a notification setting sends the local broadcast ServiceOrchestrator listens to.
 */
public class UserPreferencesImpl implements UserPreferences, UserNotificationPreferences, UserTripPreferences {

    /**
     * CommonLocationPreferenceImpl opens a file with this same name, so both classes write into
     * one file and their keys must stay distinct.
     */
    private static final String PREFERENCES_NAME = "MTX_USER_SHARE_PREFERENCES";
    /**
     * Package-private action of the broadcast sent by setEnabled; receivers match on this exact
     * string, so changing it cuts them off.
     */
    static final String SERVICE_ORCHESTRATOR_ACTION = "Registering service orchestrator";

    /**
     * Stored values are found only under these exact strings; renaming a key makes the old value
     * unreadable and the getter falls back to its default.
     */
    private static final String KEY_LOGIN_TYPE = "PREFS__LOGIN_TYPE";
    private static final String KEY_SHOULD_SHOW_TERMS = "PREFS__SHOULD_SHOW_TERMS";
    private static final String KEY_SHOULD_SHOW_GEOLOCATION_PROPOSAL = "PREFS__SHOULD_SHOW_GEOLOCATION_PROPOSAL";
    private static final String KEY_UPDATE_CHECK_COUNT = "PREFS__UPDATE_CHECK_COUNT";
    private static final String KEY_ANALYTICS_ENABLED = "PREFS__ANALYTICS_ENABLED";
    private static final String KEY_SERVER_TIME_REFERENCE = "PREFS__SERVER_TIME_REFERENCE";
    private static final String KEY_RATING_DISABLED = "PREFS__RATING_DISABLED";
    private static final String KEY_MAIN_TUTORIAL_DONE = "PREFS__MAIN_TUTORIAL_DONE";
    private static final String KEY_LINE_DETAILS_TIP_TO_SHOW = "PREFS__LINE_DETAILS_TIP_TO_SHOW";
    private static final String KEY_TRIP_FOLLOW_TIP_DISMISSED = "PREFS__TRIP_FOLLOW_TIP_DISMISSED";
    private static final String KEY_SHARE_POSITION_TIP_DISMISSED = "PREFS__SHARE_POSITION_TIP_DISMISSED";
    private static final String KEY_STOP_ROW_TIP_TO_SHOW = "PREFS__STOP_ROW_TIP_TO_SHOW";
    private static final String KEY_STOP_OVER_DURATION = "PREFS__STOP_OVER_DURATION";
    private static final String KEY_DISPLAY_MENU_AT_STARTUP = "PREFS__DISPLAY_MENU_AT_STARTUP";
    private static final String KEY_ACCESS_TOKEN = "PREFS__ACCESS_TOKEN";
    private static final String KEY_LANGUAGE = "PREFS__LANGUAGE";
    private static final String KEY_DISTANCE_UNIT = "PREFS__DISTANCE_UNIT";
    private static final String KEY_MAX_RESULTS = "PREFS__MAX_RESULTS";
    private static final String KEY_LAST_VERSION = "PREFS__LAST_VERSION";
    private static final String KEY_DISPLAYED_NOTIFICATIONS = "PREFS__DISPLAYED_NOTIFICATIONS";
    private static final String KEY_HIDDEN_SECTIONS = "PREFS__HIDDEN_SECTIONS";
    private static final String KEY_FOLLOWED_TRIP = "PREFS__FOLLOWED_TRIP";

    /**
     * Returned by getStopOverDuration while no duration is stored.
     */
    private static final int DEFAULT_STOP_OVER_DURATION_IN_MINUTES = 10;

    private final SharedPreferences preferences;
    private final LocalBroadcastManager localBroadcastManager;

    public UserPreferencesImpl(Context context, LocalBroadcastManager localBroadcastManager) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.localBroadcastManager = localBroadcastManager;
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * right after sees the new value.
     */
    private void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    private int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    private void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * A key never written falls back to the type's own default, so an untouched setting follows
     * isEnabledByDefault.
     */
    private boolean isEnabled(UserNotificationPreferenceType type) {
        return getBoolean(type.getKey(), type.isEnabledByDefault());
    }

    /**
     * The value is written with commit before the broadcast goes out, so a receiver that reads the
     * preference on the broadcast sees the new value; the broadcast is sent even when the value
     * did not change.
     */
    private void setEnabled(UserNotificationPreferenceType type, boolean enabled) {
        preferences.edit().putBoolean(type.getKey(), enabled).commit();
        localBroadcastManager.sendBroadcast(new Intent(SERVICE_ORCHESTRATOR_ACTION));
    }

    // ---------------------------------------------------------------- UserPreferences

    /** Login type code: written by setLoginType, read by getLoginType. */
    @Override
    public void setLoginType(int loginCode) {
        putInt(KEY_LOGIN_TYPE, loginCode);
    }

    @Override
    public int getLoginType() {
        // Until a login type is stored, this returns the code of LoginType.UNKNOWN.
        return getInt(KEY_LOGIN_TYPE, LoginType.UNKNOWN.getLoginCode());
    }

    /** Terms still to accept: cleared by setShouldShowTerms(false), read by shouldShowTerms. */
    @Override
    public void setShouldShowTerms(boolean termsToShow) {
        putBoolean(KEY_SHOULD_SHOW_TERMS, termsToShow);
    }

    @Override
    public boolean shouldShowTerms() {
        // Defaults to true, so the terms count as still to show while nothing has been stored.
        return getBoolean(KEY_SHOULD_SHOW_TERMS, true);
    }

    /** Geolocation proposal still to show: cleared by setShouldShowGeolocationProposal(false), read by shouldShowGeolocationProposal. */
    @Override
    public void setShouldShowGeolocationProposal(boolean proposalToShow) {
        putBoolean(KEY_SHOULD_SHOW_GEOLOCATION_PROPOSAL, proposalToShow);
    }

    @Override
    public boolean shouldShowGeolocationProposal() {
        return getBoolean(KEY_SHOULD_SHOW_GEOLOCATION_PROPOSAL, true);
    }

    /** Count of minor-update checks: written by setUpdateCheckCount, read by getUpdateCheckCount. */
    @Override
    public void setUpdateCheckCount(int count) {
        putInt(KEY_UPDATE_CHECK_COUNT, count);
    }

    @Override
    public int getUpdateCheckCount() {
        return getInt(KEY_UPDATE_CHECK_COUNT, 0);
    }

    /** Analytics opt-in: written by setAnalyticsEnabled, read by isAnalyticsEnabled. */
    @Override
    public void setAnalyticsEnabled(boolean analyticsEnabled) {
        putBoolean(KEY_ANALYTICS_ENABLED, analyticsEnabled);
    }

    @Override
    public boolean isAnalyticsEnabled() {
        // Defaults to true, so analytics counts as enabled until setAnalyticsEnabled(false) is
        // stored.
        return getBoolean(KEY_ANALYTICS_ENABLED, true);
    }

    /** A server time reference is stored: written by setServerTimeReferenceStored, read by isServerTimeReferenceStored. */
    @Override
    public void setServerTimeReferenceStored(boolean stored) {
        putBoolean(KEY_SERVER_TIME_REFERENCE, stored);
    }

    @Override
    public boolean isServerTimeReferenceStored() {
        return getBoolean(KEY_SERVER_TIME_REFERENCE, false);
    }

    /** Rating dialog turned off: set by disableRating, read by isRatingDisabled. */
    @Override
    public void disableRating() {
        // Only true is ever written here, so nothing in this class turns rating back on.
        putBoolean(KEY_RATING_DISABLED, true);
    }

    @Override
    public boolean isRatingDisabled() {
        return getBoolean(KEY_RATING_DISABLED, false);
    }

    /** Main tutorial done: set by setMainTutorialDone and markMainTutorialDone, read by isMainTutorialDone. */
    @Override
    public void setMainTutorialDone(boolean tutorialDone) {
        putBoolean(KEY_MAIN_TUTORIAL_DONE, tutorialDone);
    }

    @Override
    public void markMainTutorialDone() {
        // Writes the same key and value as setMainTutorialDone(true).
        putBoolean(KEY_MAIN_TUTORIAL_DONE, true);
    }

    @Override
    public boolean isMainTutorialDone() {
        return getBoolean(KEY_MAIN_TUTORIAL_DONE, false);
    }

    /** Line details tip still to show: cleared by dismissLineDetailsTip, read by shouldShowLineDetailsTip. */
    @Override
    public void dismissLineDetailsTip() {
        // The key holds whether the tip is still to show, so dismissing stores false; with nothing
        // stored the default true keeps the tip shown.
        putBoolean(KEY_LINE_DETAILS_TIP_TO_SHOW, false);
    }

    @Override
    public boolean shouldShowLineDetailsTip() {
        return getBoolean(KEY_LINE_DETAILS_TIP_TO_SHOW, true);
    }

    /** Trip follow tip dismissed: set by dismissTripFollowTip, read by isTripFollowTipDismissed. */
    @Override
    public void dismissTripFollowTip() {
        putBoolean(KEY_TRIP_FOLLOW_TIP_DISMISSED, true);
    }

    @Override
    public boolean isTripFollowTipDismissed() {
        return getBoolean(KEY_TRIP_FOLLOW_TIP_DISMISSED, false);
    }

    /** Share-my-position tip dismissed: set by setSharePositionTipDismissed, read by isSharePositionTipDismissed. */
    @Override
    public void setSharePositionTipDismissed(boolean dismissed) {
        putBoolean(KEY_SHARE_POSITION_TIP_DISMISSED, dismissed);
    }

    @Override
    public boolean isSharePositionTipDismissed() {
        return getBoolean(KEY_SHARE_POSITION_TIP_DISMISSED, false);
    }

    /** Stop row tip still to show: cleared by setShouldShowStopRowTip(false), read by shouldShowStopRowTip. */
    @Override
    public void setShouldShowStopRowTip(boolean tipToShow) {
        putBoolean(KEY_STOP_ROW_TIP_TO_SHOW, tipToShow);
    }

    @Override
    public boolean shouldShowStopRowTip() {
        return getBoolean(KEY_STOP_ROW_TIP_TO_SHOW, true);
    }

    /** Stop-over duration in minutes: written by setStopOverDuration, read by getStopOverDuration. */
    @Override
    public void setStopOverDuration(int minutes) {
        putInt(KEY_STOP_OVER_DURATION, minutes);
    }

    @Override
    public int getStopOverDuration() {
        // With nothing stored this returns 10; after setStopOverDuration(5) it returns 5.
        return getInt(KEY_STOP_OVER_DURATION, DEFAULT_STOP_OVER_DURATION_IN_MINUTES);
    }

    @Override
    public int getDisplayMode() {
        // Returns a constant 0 and reads no key.
        return 0;
    }

    /** Menu shown at startup: set by setDisplayMenuAtStartup, read by shouldDisplayMenuAtStartup. */
    @Override
    public void setDisplayMenuAtStartup(boolean displayMenu) {
        putBoolean(KEY_DISPLAY_MENU_AT_STARTUP, displayMenu);
    }

    @Override
    public boolean shouldDisplayMenuAtStartup() {
        // Defaults to false, so the menu is not shown at startup until true is stored.
        return getBoolean(KEY_DISPLAY_MENU_AT_STARTUP, false);
    }

    /** Access token of the user: written by setAccessToken, read by getAccessToken, removed by clearAccessToken. */
    @Override
    public void setAccessToken(String accessToken) {
        // Passing null has the same effect as clearAccessToken, since putString with a null value
        // removes the key.
        preferences.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
    }

    @Override
    public String getAccessToken() {
        // Null when no token is stored or after clearAccessToken.
        return preferences.getString(KEY_ACCESS_TOKEN, null);
    }

    @Override
    public void clearAccessToken() {
        preferences.edit().remove(KEY_ACCESS_TOKEN).apply();
    }

    @Override
    public String getLanguage() {
        // Null while no language is stored under this key.
        return preferences.getString(KEY_LANGUAGE, null);
    }

    @Override
    public void setDistanceUnit(int distanceUnit) {
        putInt(KEY_DISTANCE_UNIT, distanceUnit);
    }

    @Override
    public void setMaxResults(int max) {
        putInt(KEY_MAX_RESULTS, max);
    }

    @Override
    public int getLastVersion() {
        // 0 when no version is stored.
        return getInt(KEY_LAST_VERSION, 0);
    }

    // ---------------------------------------------------------------- UserNotificationPreferences

    @Override
    public boolean areNotificationsEnabled() {
        // Reads the same key as isPushNotificationEnabled, so the two always agree; this class has
        // no setter for that key.
        return isEnabled(UserNotificationPreferenceType.ACTIVE_NOTIFICATIONS);
    }

    @Override
    public boolean isPushNotificationEnabled() {
        return isEnabled(UserNotificationPreferenceType.ACTIVE_NOTIFICATIONS);
    }

    @Override
    public boolean isMessagingEnabled() {
        // Shares its key with isGeneralInformationNotificationEnabled, so
        // setGeneralInformationNotificationEnabled switches messaging too.
        return isEnabled(UserNotificationPreferenceType.GENERAL_INFORMATION_NOTIFICATIONS);
    }

    @Override
    public boolean isGeneralInformationNotificationEnabled() {
        return isEnabled(UserNotificationPreferenceType.GENERAL_INFORMATION_NOTIFICATIONS);
    }

    @Override
    public void setGeneralInformationNotificationEnabled(boolean enabled) {
        setEnabled(UserNotificationPreferenceType.GENERAL_INFORMATION_NOTIFICATIONS, enabled);
    }

    @Override
    public boolean isServiceUpdateNotificationEnabled() {
        // No setter here writes this key, so the value stays at the type's default unless written
        // elsewhere.
        return isEnabled(UserNotificationPreferenceType.SERVICE_UPDATE_NOTIFICATION);
    }

    @Override
    public boolean isMyFavoriteNotificationEnabled() {
        return isEnabled(UserNotificationPreferenceType.MY_FAVORITE_NOTIFICATION);
    }

    @Override
    public void setMyFavoriteNotificationEnabled(boolean enabled) {
        setEnabled(UserNotificationPreferenceType.MY_FAVORITE_NOTIFICATION, enabled);
    }

    @Override
    public boolean isMyTripsNotificationEnabled() {
        return isEnabled(UserNotificationPreferenceType.MY_TRIPS_NOTIFICATION);
    }

    @Override
    public void setMyTripsNotificationEnabled(boolean enabled) {
        setEnabled(UserNotificationPreferenceType.MY_TRIPS_NOTIFICATION, enabled);
    }

    @Override
    public boolean isIncomingTripAlertEnabled() {
        // This getter, isTripFollowEnabled, isTripFollowNotificationEnabled and
        // isMyTripsNotificationEnabled all read one key, so setMyTripsNotificationEnabled switches
        // all four at once.
        return isEnabled(UserNotificationPreferenceType.MY_TRIPS_NOTIFICATION);
    }

    @Override
    public boolean isTripFollowEnabled() {
        return isEnabled(UserNotificationPreferenceType.MY_TRIPS_NOTIFICATION);
    }

    @Override
    public boolean isTripFollowNotificationEnabled() {
        return isEnabled(UserNotificationPreferenceType.MY_TRIPS_NOTIFICATION);
    }

    @Override
    public boolean isServerTripNotificationEnabled() {
        return isEnabled(UserNotificationPreferenceType.SEND_SERVER_TRIPS_NOTIFICATION);
    }

    @Override
    public void setServerTripNotificationEnabled(boolean enabled) {
        setEnabled(UserNotificationPreferenceType.SEND_SERVER_TRIPS_NOTIFICATION, enabled);
    }

    @Override
    public boolean isRealTimeEnabled() {
        // Reads the same key as isServerTripNotificationEnabled, so
        // setServerTripNotificationEnabled also switches real time.
        return isEnabled(UserNotificationPreferenceType.SEND_SERVER_TRIPS_NOTIFICATION);
    }

    @Override
    public boolean isEmailNotificationEnabled() {
        return isEnabled(UserNotificationPreferenceType.SEND_EMAIL_NOTIFICATION);
    }

    @Override
    public void setEmailNotificationEnabled(boolean enabled) {
        setEnabled(UserNotificationPreferenceType.SEND_EMAIL_NOTIFICATION, enabled);
    }

    @Override
    public Set<String> getDisplayedNotificationIds() {
        // getStringSet hands back a set that callers must not modify, so a copy is returned; the
        // default gives an empty set when nothing is stored.
        return new HashSet<>(preferences.getStringSet(KEY_DISPLAYED_NOTIFICATIONS, Collections.<String>emptySet()));
    }

    @Override
    public void setDisplayedNotificationIds(Set<String> notificationIds) {
        // A copy is stored so later changes to the caller's set do not reach the stored one; a
        // null set throws from the HashSet constructor.
        preferences.edit().putStringSet(KEY_DISPLAYED_NOTIFICATIONS, new HashSet<>(notificationIds)).apply();
    }

    @Override
    public Set<String> getHiddenSections() {
        return new HashSet<>(preferences.getStringSet(KEY_HIDDEN_SECTIONS, Collections.<String>emptySet()));
    }

    @Override
    public void saveHiddenSections(Set<String> hiddenSections) {
        // Copied for the same reason as the displayed ids; a null set throws before anything is
        // written.
        preferences.edit().putStringSet(KEY_HIDDEN_SECTIONS, new HashSet<>(hiddenSections)).apply();
    }

    @Override
    public void clearHiddenSections() {
        preferences.edit().remove(KEY_HIDDEN_SECTIONS).apply();
    }

    // ---------------------------------------------------------------- UserTripPreferences

    @Override
    public void setFollowedTripId(ServerTripId serverTripId) {
        // A null id writes a null string, which removes the key just as clearFollowedTripId does.
        preferences.edit().putString(KEY_FOLLOWED_TRIP, serverTripId == null ? null : serverTripId.toString()).apply();
    }

    @Override
    public void clearFollowedTripId() {
        preferences.edit().remove(KEY_FOLLOWED_TRIP).apply();
    }

    @Override
    public ServerTripId getFollowedTripId() {
        // Whatever ServerTripId.parse makes of the stored string, or of null when no trip is
        // stored, is returned unchanged.
        return ServerTripId.parse(preferences.getString(KEY_FOLLOWED_TRIP, null));
    }

    @Override
    public ServerTripId getFollowedTripServerId() {
        // This getter and the three below it all return the followed trip, so following a trip and
        // sharing a position always refer to one id.
        return getFollowedTripId();
    }

    @Override
    public ServerTripId getCurrentServerTripId() {
        return getFollowedTripId();
    }

    @Override
    public ServerTripId getSharedPositionTripId() {
        return getFollowedTripId();
    }

    @Override
    public ServerTripId getSharedTrip() {
        return getFollowedTripId();
    }

    /**
     * The followed trip is the running flag of the trip services: once they are not running
     * (after a reboot), it is cleared.
     */
    public void setServiceRunning(boolean running) {
        // Passing true writes nothing; only false changes state, by clearing the followed trip
        // that every trip getter above reads.
        if (!running) {
            clearFollowedTripId();
        }
    }
}
