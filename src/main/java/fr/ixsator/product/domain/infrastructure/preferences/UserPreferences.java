/*
 * Declares the stored user settings: booleans for tips, terms, tutorial, analytics and rating;
 * ints for durations, counts, display mode and login type; and strings for the access token and
 * language. Some flags can be written two ways, as with markMainTutorialDone beside
 * setMainTutorialDone. Others, such as the rating flag, can only be set through a single method,
 * here disableRating.
 */
package fr.ixsator.product.domain.infrastructure.preferences;

/**
 * Stored user settings and flags. Methods named after the same setting share one stored key;
 * setDistanceUnit and setMaxResults have no matching getter.
 */
public interface UserPreferences {

    boolean shouldShowTerms();

    boolean shouldShowGeolocationProposal();

    void setStopOverDuration(int minutes);

    void setAccessToken(String accessToken);

    void setShouldShowStopRowTip(boolean tipToShow);

    void setDistanceUnit(int distanceUnit);

    void setServerTimeReferenceStored(boolean stored);

    void setUpdateCheckCount(int count);

    void setSharePositionTipDismissed(boolean dismissed);

    void setMaxResults(int max);

    void setMainTutorialDone(boolean tutorialDone);

    void setLoginType(int loginCode);

    void setDisplayMenuAtStartup(boolean displayMenu);

    boolean isServerTimeReferenceStored();

    void setAnalyticsEnabled(boolean enabled);

    int getStopOverDuration();

    void setShouldShowTerms(boolean termsToShow);

    void dismissTripFollowTip();

    void setShouldShowGeolocationProposal(boolean proposalToShow);

    void clearAccessToken();

    boolean isTripFollowTipDismissed();

    void dismissLineDetailsTip();

    boolean shouldShowLineDetailsTip();

    String getAccessToken();

    boolean shouldDisplayMenuAtStartup();

    /**
     * No method in this interface writes the last version.
     */
    int getLastVersion();

    boolean isSharePositionTipDismissed();

    boolean isRatingDisabled();

    void disableRating();

    int getUpdateCheckCount();

    String getLanguage();

    void markMainTutorialDone();

    /**
     * No method in this interface writes the display mode.
     */
    int getDisplayMode();

    int getLoginType();

    boolean isMainTutorialDone();

    boolean shouldShowStopRowTip();

    boolean isAnalyticsEnabled();
}
