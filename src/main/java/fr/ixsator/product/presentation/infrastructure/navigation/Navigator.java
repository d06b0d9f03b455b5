/*
 * Almost every public method builds one intent and hands it to the private start helper; the two
 * for-result methods call the activity directly instead. start adds a new-task flag for contexts
 * that are not activities and turns a missing target into a log line rather than an exception.
 * Several public methods are plain aliases that forward to another one and send the same intent.
 * Extras go under string keys or the target activity's constants, so a key or value type changed
 * here must change in the reader too. The same key name can carry different types for different
 * targets.
 */
package fr.ixsator.product.presentation.infrastructure.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.model.FaresWithServerMessage;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.type.DisruptionType;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.LineDetailsViewModel;
import fr.ixsator.product.presentation.model.LineViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.TripTimeSelectorViewModel;
import fr.ixsator.product.presentation.view.activity.CreditsActivity;
import fr.ixsator.product.presentation.view.activity.DisruptionDetailsActivity;
import fr.ixsator.product.presentation.view.activity.DownloadPlansActivity;
import fr.ixsator.product.presentation.view.activity.GenericWebViewActivity;
import fr.ixsator.product.presentation.view.activity.GeolocationProposalActivity;
import fr.ixsator.product.presentation.view.activity.LineDetailsActivity;
import fr.ixsator.product.presentation.view.activity.LineDisruptionsActivity;
import fr.ixsator.product.presentation.view.activity.MainActivity;
import fr.ixsator.product.presentation.view.activity.ODScheduleActivity;
import fr.ixsator.product.presentation.view.activity.PlanTripResultActivity;
import fr.ixsator.product.presentation.view.activity.PoiDetailActivity;
import fr.ixsator.product.presentation.view.activity.PrivacySettingsActivity;
import fr.ixsator.product.presentation.view.activity.ServiceUpdateActivity;
import fr.ixsator.product.presentation.view.activity.SignInActivity;
import fr.ixsator.product.presentation.view.activity.StationSchedulesDetailsActivity;
import fr.ixsator.product.presentation.view.activity.StopDetailsActivity;
import fr.ixsator.product.presentation.view.activity.StopSchedulesActivity;
import fr.ixsator.product.presentation.view.activity.TermsAndGPDRProposalActivity;
import fr.ixsator.product.presentation.view.activity.TripDetailsActivity;
import fr.ixsator.product.presentation.view.activity.TripFollowActivity;
import fr.ixsator.product.presentation.view.activity.UserAccountActivity;
import fr.ixsator.product.presentation.view.adapter.type.StationType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Opens the app's screens, the system settings and other apps. Each intent carries the extras
 * its target activity (or presenter) reads, under the same keys.
 */
public class Navigator {

    /**
     * Log tag: the "MTX" prefix followed by the class's simple name.
     */
    private static final String TAG = "MTX" + Navigator.class.getSimpleName();
    /**
     * Store app scheme and web address; openPlayStore appends the package name to the first and
     * falls back to the second when no installed app resolves the first.
     */
    private static final String PLAY_STORE_APP_URI = "market://details?id=";
    private static final String PLAY_STORE_WEB_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Used only by start, to record intents that no activity could handle.
     */
    private final LoggerWrapper loggerWrapper;

    public Navigator(LoggerWrapper loggerWrapper) {
        this.loggerWrapper = loggerWrapper;
    }

    /**
     * Starts the intent; from a context that is not an activity, in a new task.
     */
    private void start(Context context, Intent intent) {
        // Android refuses to start an activity from a non-activity context, such as the
        // application or a service, unless FLAG_ACTIVITY_NEW_TASK is set. An activity context
        // keeps the new screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Only ActivityNotFoundException is caught, for example no browser for a URL or no dialer
        // on the device; it is logged with the intent's description and the method returns
        // normally. Other exceptions still reach the caller.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            loggerWrapper.logException(TAG, "No activity for " + intent, e);
        }
    }

    /**
     * Hands the URL to whichever app handles its scheme; Uri.parse does not validate, so a URL
     * nothing handles ends in the logged failure of start.
     */
    private void view(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private Intent createMainIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, if MainActivity is already in the task, the screens above
        // it are finished and the existing instance receives this intent and its extras through
        // onNewIntent instead of being recreated. Otherwise a new instance starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    // ------------------------------------------------------------------ main screen

    public void navigateToHome(Context context) {
        // No extras: the main screen opens in whatever default state it chooses.
        start(context, createMainIntent(context));
    }

    public void navigateToMain(Context context) {
        navigateToHome(context);
    }

    public void navigateToHomeOnMyTrips(Context context) {
        Intent intent = createMainIntent(context);
        // When an existing MainActivity is reused, this flag arrives through onNewIntent rather
        // than in the creating intent.
        intent.putExtra("EXTRA__MY_TRIPS_SHOWN", true);
        start(context, intent);
    }

    public void navigateToHomeFavourites(Context context) {
        Intent intent = createMainIntent(context);
        // The key must match, character for character, the one the main screen reads.
        intent.putExtra("EXTRA__FAVOURITES_SHOWN_SHOWN", true);
        start(context, intent);
    }

    public void navigateToHomeWithMoreInfo(Context context, TripPointViewModel tripPoint) {
        Intent intent = createMainIntent(context);
        // The trip point travels whole as an extra, so its class must stay Parcelable or
        // Serializable for this putExtra call to compile.
        intent.putExtra("MORE_INFO_TRIP_POINT", tripPoint);
        start(context, intent);
    }

    /**
     * Shared by navigateToHomeWithTripPoint and navigateToSearch: the main intent plus the trip
     * point and the search type id. Here EXTRA__TRIP_POINT carries a TripPointViewModel, while
     * navigateToStopDetails puts an int under the same key name for another activity.
     */
    private Intent createMainIntent(Context context, TripPointViewModel tripPoint, int searchTypeId) {
        Intent intent = createMainIntent(context);
        intent.putExtra("EXTRA__TRIP_POINT", tripPoint);
        intent.putExtra("EXTRA__SEARCH_TYPE_ID", searchTypeId);
        return intent;
    }

    public void navigateToHomeWithTripPoint(Context context, TripPointViewModel tripPoint, int searchTypeId) {
        start(context, createMainIntent(context, tripPoint, searchTypeId));
    }

    /**
     * Shows the trip point on the main screen, where a trip from or to it may be planned.
     */
    public void navigateToSearch(Context context, TripPointViewModel tripPoint, int searchTypeId) {
        Intent intent = createMainIntent(context, tripPoint, searchTypeId);
        // The only difference from navigateToHomeWithTripPoint is this one boolean, added on top
        // of the same extras.
        intent.putExtra("EXTRA__MAY_START_PLANNING_TRIP", true);
        start(context, intent);
    }

    public void openSearch(Context context, TripPointViewModel tripPoint, int searchTypeId) {
        navigateToSearch(context, tripPoint, searchTypeId);
    }

    // ------------------------------------------------------------------ first run, account

    public void navigateToTerms(Context context) {
        start(context, new Intent(context, TermsAndGPDRProposalActivity.class));
    }

    /**
     * Opens the same terms screen as navigateToTerms, not PrivacySettingsActivity;
     * navigateToPrivacySettings is the method that reaches the latter.
     */
    public void navigateToPrivacy(Context context) {
        navigateToTerms(context);
    }

    public void navigateToGeolocationProposal(Context context) {
        start(context, new Intent(context, GeolocationProposalActivity.class));
    }

    /**
     * Always leads to the geolocation proposal screen; any caller asking for the next screen lands
     * there.
     */
    public void navigateToNextScreen(Context context) {
        navigateToGeolocationProposal(context);
    }

    public void navigateToSignIn(Context context) {
        start(context, new Intent(context, SignInActivity.class));
    }

    public void navigateToUserAccount(Context context) {
        navigateToAccount(context, false);
    }

    public void navigateToUserAccountSettings(Context context) {
        navigateToAccount(context, true);
    }

    public void navigateToAccount(Context context, boolean displaySettings) {
        // EXTRA__DISPLAY_SETTINGS is always written: false through navigateToUserAccount, true
        // through navigateToUserAccountSettings, or the caller's own value.
        Intent intent = new Intent(context, UserAccountActivity.class);
        intent.putExtra("EXTRA__DISPLAY_SETTINGS", displaySettings);
        start(context, intent);
    }

    public void navigateToPrivacySettings(Context context) {
        start(context, new Intent(context, PrivacySettingsActivity.class));
    }

    public void navigateToCredits(Context context) {
        start(context, new Intent(context, CreditsActivity.class));
    }

    public void navigateToDownloadPlans(Context context) {
        start(context, new Intent(context, DownloadPlansActivity.class));
    }

    public void navigateToServiceUpdate(Context context) {
        start(context, new Intent(context, ServiceUpdateActivity.class));
    }

    public void navigateToServiceUpdates(Context context) {
        navigateToServiceUpdate(context);
    }

    // ------------------------------------------------------------------ lines, stops, POIs

    private Intent createLineDetailsIntent(Context context, int lineId) {
        // Base line-details intent; only navigateToLineDetailsWithDirection adds EXTRA__DIRECTION,
        // so a plain call leaves that extra absent.
        Intent intent = new Intent(context, LineDetailsActivity.class);
        intent.putExtra("EXTRA__LINE_ID", lineId);
        return intent;
    }

    public void navigateToLineDetails(Context context, int lineId) {
        start(context, createLineDetailsIntent(context, lineId));
    }

    public void navigateToLineDetailsWithDirection(Context context, int lineId, int direction) {
        Intent intent = createLineDetailsIntent(context, lineId);
        intent.putExtra("EXTRA__DIRECTION", direction);
        start(context, intent);
    }

    /**
     * Opens the line of a row of the stop details, in that row's direction.
     */
    public void navigateToDetails(Context context, int lineId, int direction) {
        navigateToLineDetailsWithDirection(context, lineId, direction);
    }

    public void navigateToLineDisruptions(Context context, int lineId, Date date, String lineNumber, String lineColor, String lineName) {
        Intent intent = new Intent(context, LineDisruptionsActivity.class);
        intent.putExtra("EXTRA__LINE_ID", lineId);
        // The date travels as epoch milliseconds from Date.getTime; with a null date the extra is
        // left out, so the receiver finds it absent rather than set to 0.
        if (date != null) {
            intent.putExtra("EXTRA__DATE", date.getTime());
        }
        intent.putExtra("EXTRA__NUMBER", lineNumber);
        intent.putExtra("EXTRA__LINE_COLOR", lineColor);
        intent.putExtra("EXTRA__LINE_NAME", lineName);
        start(context, intent);
    }

    public void navigateToDisruptionDetails(Context context, List<LineViewModel> affectedLines, String name, String startDate,
                                            String endDate, String description, DisruptionType disruptionType) {
        Intent intent = new Intent(context, DisruptionDetailsActivity.class);
        // putParcelableArrayListExtra takes an ArrayList, so the list is copied into one. A null
        // list is sent as an empty list, so the receiver always gets a list.
        intent.putParcelableArrayListExtra("EXTRA__AFFECTED_LINES",
                affectedLines == null ? new ArrayList<LineViewModel>() : new ArrayList<>(affectedLines));
        intent.putExtra("EXTRA__DISRUPTION_NAME", name);
        intent.putExtra("EXTRA__DISRUPTION_START_DATE", startDate);
        intent.putExtra("EXTRA__DISRUPTION_END_DATE", endDate);
        intent.putExtra("EXTRA__DESCRIPTION", description);
        // Only the type's code is sent; a null type leaves the extra out.
        if (disruptionType != null) {
            intent.putExtra("EXTRA__DISRUPTION_TYPE", disruptionType.getCode());
        }
        start(context, intent);
    }

    public void navigateToStopDetails(Context context, int tripPointId) {
        Intent intent = new Intent(context, StopDetailsActivity.class);
        // An int id under EXTRA__TRIP_POINT, whereas the TripPointViewModel sent to MainActivity
        // and PoiDetailActivity uses the same key name.
        intent.putExtra("EXTRA__TRIP_POINT", tripPointId);
        start(context, intent);
    }

    public void openStopDetail(Context context, int tripPointId) {
        navigateToStopDetails(context, tripPointId);
    }

    public void openStopDetails(Context context, int tripPointId) {
        navigateToStopDetails(context, tripPointId);
    }

    /**
     * Opens the stop of the line at the given trip point.
     */
    public void openLineStop(Context context, int tripPointId, int journeyId) {
        navigateToStopDetails(context, tripPointId);
    }

    /**
     * Schedules of a line at a physical stop, opened from a stop (not from the line details).
     */
    public void navigateToStopSchedules(Context context, int lineId, int physicalStopId, int direction, boolean fromStopDetails) {
        // Keys come from StopSchedulesActivity's constants, so they stay in step with its reader.
        // The physical stop id travels under EXTRA__TRIP_POINT.
        Intent intent = new Intent(context, StopSchedulesActivity.class);
        intent.putExtra(StopSchedulesActivity.EXTRA__LINE_ID, lineId);
        intent.putExtra(StopSchedulesActivity.EXTRA__TRIP_POINT, physicalStopId);
        intent.putExtra(StopSchedulesActivity.EXTRA__DIRECTION, direction);
        intent.putExtra(StopSchedulesActivity.EXTRA__IS_FROM_STOP_DETAILS, fromStopDetails);
        start(context, intent);
    }

    public void navigateToStopSchedulesFromLineDetails(Context context, LineDetailsViewModel lineDetails, int stopId, int direction) {
        // Sends the whole line details view model instead of a line id, and no from-stop-details
        // flag, so the line id and that flag are absent when the screen is opened this way.
        Intent intent = new Intent(context, StopSchedulesActivity.class);
        intent.putExtra(StopSchedulesActivity.EXTRA__LINE_DETAIL_VIEW_MODEL, lineDetails);
        intent.putExtra(StopSchedulesActivity.EXTRA__TRIP_POINT, stopId);
        intent.putExtra(StopSchedulesActivity.EXTRA__DIRECTION, direction);
        start(context, intent);
    }

    public void navigateToPoiDetails(Context context, TripPointViewModel tripPoint, PointType pointType) {
        Intent intent = new Intent(context, PoiDetailActivity.class);
        intent.putExtra("EXTRA__TRIP_POINT", tripPoint);
        // pointType must not be null: its code is read here, and a null would throw before
        // anything starts. The same holds in navigateToPoiDetailsById.
        intent.putExtra("EXTRA__POINT_TYPE", pointType.getCode());
        start(context, intent);
    }

    public void navigateToPoiDetailsById(Context context, int poiId, PointType pointType) {
        Intent intent = new Intent(context, PoiDetailActivity.class);
        // Same screen addressed by POI id instead of by trip point; of these two methods, each
        // sends one of the two extras, never both.
        intent.putExtra("EXTRA__POI_ID", poiId);
        intent.putExtra("EXTRA__POINT_TYPE", pointType.getCode());
        start(context, intent);
    }

    /**
     * stationType must not be null, since its code is read. The physical stop id is an explicit
     * argument here, but navigateToStationScheduleAtPosition takes it from the station point.
     */
    private Intent createStationScheduleIntent(Context context, TripPointViewModel stationPoint, StationType stationType, int physicalStopId) {
        Intent intent = new Intent(context, StationSchedulesDetailsActivity.class);
        intent.putExtra("EXTRA__STATION_POINT", stationPoint);
        intent.putExtra("EXTRA__STATION_TYPE", stationType.getCode());
        intent.putExtra("EXTRA__PHYSICAL_STOP", physicalStopId);
        return intent;
    }

    public void navigateToStationSchedule(Context context, TripPointViewModel stationPoint, StationType stationType, int physicalStopId) {
        start(context, createStationScheduleIntent(context, stationPoint, stationType, physicalStopId));
    }

    /**
     * Station schedules of the station's physical stop, opened on the given page of their pager.
     */
    public void navigateToStationScheduleAtPosition(Context context, TripPointViewModel stationPoint, StationType stationType, int startingPagerPosition) {
        // stationPoint must not be null, as its physical id is read here; the starting page is
        // then added on top of the common extras.
        Intent intent = createStationScheduleIntent(context, stationPoint, stationType, stationPoint.getPhysicalId());
        intent.putExtra("EXTRA__STARTING_PAGER_POSITION", startingPagerPosition);
        start(context, intent);
    }

    // ------------------------------------------------------------------ trips

    private Intent createODScheduleIntent(Context context, TripPointViewModel origin, TripPointViewModel destination) {
        // Keys are ODScheduleActivity's constants; both trip points travel whole as extras.
        Intent intent = new Intent(context, ODScheduleActivity.class);
        intent.putExtra(ODScheduleActivity.ORIGIN_TRIP_POINT_EXTRA, origin);
        intent.putExtra(ODScheduleActivity.DESTINATION_TRIP_POINT_EXTRA, destination);
        return intent;
    }

    public void navigateToODSchedule(Context context, TripPointViewModel origin, TripPointViewModel destination) {
        start(context, createODScheduleIntent(context, origin, destination));
    }

    public void navigateToODScheduleAtDate(Context context, TripPointViewModel origin, TripPointViewModel destination, Date date) {
        Intent intent = createODScheduleIntent(context, origin, destination);
        // The date is sent as epoch milliseconds and left out when null; navigateToODSchedule
        // never sends it.
        if (date != null) {
            intent.putExtra(ODScheduleActivity.DEPARTURE_TRIP_DATE_EXTRA, date.getTime());
        }
        start(context, intent);
    }

    /**
     * Schedules between two stops of the line.
     */
    public void openJourneySearch(Context context, TripPointViewModel origin, TripPointViewModel destination) {
        navigateToODSchedule(context, origin, destination);
    }

    /**
     * Plans the trip of a schedule row: both trip points, the vehicle journey, the logical stop ids
     * of both points and the departure date, the six extras TripDetailsActivity plans from.
     */
    public void navigateToTripSearch(Context context, TripPointViewModel origin, TripPointViewModel destination,
                                     int vehicleJourneyId, int departureLogicalId, int arrivalLogicalId, String departureDate) {
        // All six extras are always written; the departure date goes as the string the caller
        // formatted, not as milliseconds.
        Intent intent = new Intent(context, TripDetailsActivity.class);
        intent.putExtra(TripDetailsActivity.EXTRA_DEPARTURE_TRIP_POINT, origin);
        intent.putExtra(TripDetailsActivity.EXTRA_ARRIVAL_TRIP_POINT, destination);
        intent.putExtra(TripDetailsActivity.EXTRA_DEPARTURE_LOGICAL_ID, departureLogicalId);
        intent.putExtra(TripDetailsActivity.EXTRA_ARRIVAL_LOGICAL_ID, arrivalLogicalId);
        intent.putExtra(TripDetailsActivity.EXTRA_VEHICLE_JOURNEY_ID, vehicleJourneyId);
        intent.putExtra(TripDetailsActivity.EXTRA_DEPARTURE_DATE, departureDate);
        start(context, intent);
    }

    /**
     * Shared by the details and follow screens: the same three extras under TripIntent's keys,
     * only the target activity differs. A null fares value is written as a null extra.
     */
    private Intent createTripIntent(Context context, Class<?> activityClass, UUID tripUuid, ServerTripId serverTripId, FaresWithServerMessage fares) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(TripIntent.TRIP_ID_EXTRA, tripUuid);
        intent.putExtra(TripIntent.SERVER_ID_EXTRA, serverTripId);
        intent.putExtra(TripIntent.FARES_ID_EXTRA, fares);
        return intent;
    }

    public void navigateToTripDetailsFromServer(Context context, UUID tripUuid, ServerTripId serverTripId, FaresWithServerMessage fares) {
        start(context, createTripIntent(context, TripDetailsActivity.class, tripUuid, serverTripId, fares));
    }

    public void navigateToTripFollow(Context context, UUID tripUuid, ServerTripId serverTripId, FaresWithServerMessage fares) {
        start(context, createTripIntent(context, TripFollowActivity.class, tripUuid, serverTripId, fares));
    }

    private Intent createPlanTripResultIntent(Context context, ItineraryViewModel itinerary) {
        Intent intent = new Intent(context, PlanTripResultActivity.class);
        // The key string must match the one PlanTripResultActivity reads.
        intent.putExtra("INTENT_ITINERARY_VIEW_MODEL_KEY", itinerary);
        return intent;
    }

    public void navigateToPlanTrip(Context context, ItineraryViewModel itinerary) {
        start(context, createPlanTripResultIntent(context, itinerary));
    }

    /**
     * Opens the trip planning results of the itinerary.
     */
    public void createPlanTripIntent(Context context, ItineraryViewModel itinerary) {
        navigateToPlanTrip(context, itinerary);
    }

    public void navigateToPlanTripResultForResult(Activity activity, ItineraryViewModel itinerary, int requestCode) {
        // Calls startActivityForResult directly instead of start, so no new-task flag is added and
        // an ActivityNotFoundException is not caught here. The result comes back to this
        // activity's onActivityResult with requestCode.
        activity.startActivityForResult(createPlanTripResultIntent(activity, itinerary), requestCode);
    }

    /** The same, planned at the date and time chosen on the home screen (null: now). */
    public void navigateToPlanTripResultForResult(Activity activity, ItineraryViewModel itinerary,
            TripTimeSelectorViewModel timeSelector, int requestCode) {
        // putExtra returns the same intent, so the chained call adds the time selector before the
        // start; a null selector is written as a null extra.
        activity.startActivityForResult(createPlanTripResultIntent(activity, itinerary)
                .putExtra("INTENT_TRIP_TIME_SELECTOR_VIEW_MODEL_KEY", timeSelector), requestCode);
    }

    // ------------------------------------------------------------------ web, settings, other apps

    public void navigateToGenericWebView(Context context, String url) {
        Intent intent = new Intent(context, GenericWebViewActivity.class);
        // Shows the URL inside the app's own web view screen, unlike openWebBrowser, openUrl and
        // navigateToUrl, which leave the app through view.
        intent.putExtra("EXTRA__URL_TO_OPEN", url);
        start(context, intent);
    }

    public void navigateToWebView(Context context, String url) {
        navigateToGenericWebView(context, url);
    }

    public void navigateToWebPage(Context context, String url) {
        navigateToGenericWebView(context, url);
    }

    public void openWebBrowser(Context context, String url) {
        // RedirectToStoreClickListener calls this with the store URL followed by the package name.
        view(context, url);
    }

    public void openUrl(Context context, String url) {
        view(context, url);
    }

    public void navigateToUrl(Context context, String url) {
        view(context, url);
    }

    public void openPhoneDialer(Context context, String phoneNumber) {
        // ACTION_DIAL only fills the dialer with the number, so no call permission is needed; the
        // number is appended to "tel:" as given.
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    /**
     * Opens the store page of the app, in the store app when there is one.
     */
    public void openPlayStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_APP_URI + packageName));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_WEB_URL + packageName));
        }
        start(context, intent);
    }

    /**
     * Launches the installed app of that package, or its store page.
     */
    public void openApp(Context context, String packageName) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry; either case leads to the store page.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            start(context, intent);
        } else {
            openPlayStore(context, packageName);
        }
    }

    public void navigateToNetworksSettings(Context context) {
        // System settings actions name no component; start still adds the new-task flag when the
        // context is not an activity.
        start(context, new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    public void navigateToConnectionSettings(Context context) {
        navigateToNetworksSettings(context);
    }

    public void navigateToLocationSettings(Context context) {
        // Opens the system screen where the location providers are switched on.
        start(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
