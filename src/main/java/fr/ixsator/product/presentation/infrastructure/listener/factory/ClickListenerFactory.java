/*
 * Builds the listener and callback objects that the app's screens attach to dialogs, views, tabs,
 * drawers, maps, pagers and scrolling lists. Each method creates a new object on every call,
 * passing along the caller's views, callbacks and values, and for some listeners also the services
 * injected once through the constructor. The class holds only those seven final references and no
 * other state, so one instance can be shared and its methods called in any order. The one method
 * that makes a choice is createPlannedTripClickListener, which picks a listener subtype from the
 * trip's type. The two position-sharing methods also pass the factory itself, so the listeners
 * they build can ask it for further listeners.
 */
package fr.ixsator.product.presentation.infrastructure.listener.factory;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.infrastructure.telephony.LocationManagerWrapper;
import fr.ixsator.product.domain.model.FaresWithServerMessage;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.controller.AccessibilityController;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.rating.RatingDialogCallback;
import fr.ixsator.product.presentation.infrastructure.dialog.rating.RatingDialogLevelType;
import fr.ixsator.product.presentation.infrastructure.listener.CancelLocationClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.ClearDataClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.CloseTripFollowClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.DisableRatingDialogClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.DismissClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.DisplayDisruptionDetailsClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.DisplayLineDisruptionClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.ExpandableGroupClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.FollowTripClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.FuturePlannedTripClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.GoToFavouritesListener;
import fr.ixsator.product.presentation.infrastructure.listener.GoToLocationSettingsClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.GoToMyTripsListener;
import fr.ixsator.product.presentation.infrastructure.listener.GoToNetworkSettingsListener;
import fr.ixsator.product.presentation.infrastructure.listener.GoToNotificationSettingsClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.GooglePlayServiceDialogCancelClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.ItineraryPanelShortcutClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.KillAppInClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.LineDetailsMapInteractionListener;
import fr.ixsator.product.presentation.infrastructure.listener.MainActivityLocationButtonClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.MainBottomViewPagerListener;
import fr.ixsator.product.presentation.infrastructure.listener.MainMapInteractionListener;
import fr.ixsator.product.presentation.infrastructure.listener.MapOverlayAnimationListener;
import fr.ixsator.product.presentation.infrastructure.listener.MapTypeChoiceClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.NavigateToSignInActivityClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.NavigateToUserAccountClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.NavigationHeaderClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.OnMainTutorielDismissesManuallyListener;
import fr.ixsator.product.presentation.infrastructure.listener.OnPanelCollapsedUpdateMap;
import fr.ixsator.product.presentation.infrastructure.listener.OnShareMyPositionSnackbarDismissedManuallyListener;
import fr.ixsator.product.presentation.infrastructure.listener.OnTipSnackbarDismissedManuallyListener;
import fr.ixsator.product.presentation.infrastructure.listener.OnTouchListenerForDisableDrawerLayoutGesture;
import fr.ixsator.product.presentation.infrastructure.listener.OpenFeedBackFormClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.OpenMarketClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.ParkAndRidesMessageClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.PassedPlannedTripClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.PassedPlannedTripDialogClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.PlanTripClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.PlanTripOptionAndLoginDrawerListener;
import fr.ixsator.product.presentation.infrastructure.listener.PlanTripResultItemClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.PlanTripResultViewPagerListener;
import fr.ixsator.product.presentation.infrastructure.listener.PlannedTripClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.PoiMapInteractionListener;
import fr.ixsator.product.presentation.infrastructure.listener.PullTripDetailsClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.RedirectToStoreClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.RequestPermissionClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.ScheduleButtonClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.SelectMapPointTabListener;
import fr.ixsator.product.presentation.infrastructure.listener.ShareMyPositionClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.SharePositionClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.ShareTripClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.ShowNextLevelDialogClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.SingleStationScheduleItemClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.StartedPlannedTripClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.StopDetailScrollListener;
import fr.ixsator.product.presentation.infrastructure.listener.StopDetailsMapInteractionListener;
import fr.ixsator.product.presentation.infrastructure.listener.StopScheduleScrollListener;
import fr.ixsator.product.presentation.infrastructure.listener.TransitModeClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.TransportModeClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.TravelModeOptionSelectedClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.TripInfoStationButtonClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.UserAccountViewPagerListener;
import fr.ixsator.product.presentation.infrastructure.listener.WebViewDownloadListener;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.permissions.PermissionType;
import fr.ixsator.product.presentation.infrastructure.sharing.ShareOptionIntentFactory;
import fr.ixsator.product.presentation.infrastructure.tracking.AnalyticsTracker;
import fr.ixsator.product.presentation.infrastructure.tutorial.MainTutorialCallback;
import fr.ixsator.product.presentation.infrastructure.tutorial.StartTutorialClickListener;
import fr.ixsator.product.presentation.infrastructure.tutorial.TutorialNextStepClickListener;
import fr.ixsator.product.presentation.model.DisruptionItemViewModel;
import fr.ixsator.product.presentation.model.TripPointDetailsViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.entity.PlannedTripEntity;
import fr.ixsator.product.presentation.model.entity.TransitProviderEntity;
import fr.ixsator.product.presentation.model.entity.TransportModeEntity;
import fr.ixsator.product.presentation.view.TripFollowView;
import fr.ixsator.product.presentation.view.activity.BaseActivity;
import fr.ixsator.product.presentation.view.adapter.ExpandableMapOptionAdapter;
import fr.ixsator.product.presentation.view.adapter.MapLineAdapter;
import fr.ixsator.product.presentation.view.adapter.TransportModeAdapter;
import fr.ixsator.product.presentation.view.adapter.TravelModeAdapter;
import fr.ixsator.product.presentation.view.adapter.VehicleOnMapAdapter;
import fr.ixsator.product.presentation.view.adapter.type.StationType;
import fr.ixsator.product.presentation.view.adapter.type.TravelModeOptionTypeAdapter;
import fr.ixsator.product.presentation.view.callback.BottomSheetCardCallback;
import fr.ixsator.product.presentation.view.callback.CanceledTripDialogCallback;
import fr.ixsator.product.presentation.view.callback.ClearDataCallback;
import fr.ixsator.product.presentation.view.callback.GooglePlayServiceDialogCancelCallback;
import fr.ixsator.product.presentation.view.callback.ItineraryLightShortcutCallback;
import fr.ixsator.product.presentation.view.callback.LaunchTutorialCallback;
import fr.ixsator.product.presentation.view.callback.MainBottomViewPagerCallback;
import fr.ixsator.product.presentation.view.callback.MainMapInteractionCallback;
import fr.ixsator.product.presentation.view.callback.MapInteractionCallback;
import fr.ixsator.product.presentation.view.callback.MapTypeChoiceCallBack;
import fr.ixsator.product.presentation.view.callback.NavigationHeaderCallback;
import fr.ixsator.product.presentation.view.callback.ODScheduleButtonClickedCallback;
import fr.ixsator.product.presentation.view.callback.OnDrawerCallback;
import fr.ixsator.product.presentation.view.callback.OnFollowTripCallback;
import fr.ixsator.product.presentation.view.callback.OnMapLoadingCancelled;
import fr.ixsator.product.presentation.view.callback.OnMapLoadingCancelledCallback;
import fr.ixsator.product.presentation.view.callback.OnShareMyPositionSnackbarDismissedManuallyCallback;
import fr.ixsator.product.presentation.view.callback.OnTipDismissedManuallyCallback;
import fr.ixsator.product.presentation.view.callback.ParkAndRidesMessageClickedCallback;
import fr.ixsator.product.presentation.view.callback.PassedPlannedTripChosenCallback;
import fr.ixsator.product.presentation.view.callback.PlanTripResultViewPagerCallback;
import fr.ixsator.product.presentation.view.callback.PlannedTripInteractionCallback;
import fr.ixsator.product.presentation.view.callback.PoiMapInteractionCallback;
import fr.ixsator.product.presentation.view.callback.PullTripDetailsCallback;
import fr.ixsator.product.presentation.view.callback.ScheduleFragmentCallback;
import fr.ixsator.product.presentation.view.callback.SlidePanelCallback;
import fr.ixsator.product.presentation.view.callback.StopDetailOnScrollItemCallback;
import fr.ixsator.product.presentation.view.callback.TransitProviderSelectedCallback;
import fr.ixsator.product.presentation.view.callback.TransportModeSelectedCallback;
import fr.ixsator.product.presentation.view.callback.TravelModeSelectedCallback;
import fr.ixsator.product.presentation.view.callback.UserAccountViewPagerCallBack;
import fr.ixsator.product.presentation.view.custom.AutoDismissNotification;
import fr.ixsator.product.presentation.view.custom.CardViewPager;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.ViewPagerBottomSheetBehavior;
import fr.ixsator.product.presentation.view.type.DrawerLayoutType;

import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;

public class ClickListenerFactory {

    /**
     * Given to every listener that opens another screen or system settings page.
     * createRedirectToStoreListener is the exception: it takes its own Navigator argument instead.
     */
    private final Navigator navigator;
    /**
     * Used only by createShareTripListener and createSharePositionListener.
     */
    private final ShareOptionIntentFactory shareOptionIntentFactory;
    /**
     * Used only by createSharePositionListener.
     */
    private final DateTimeManager dateTimeManager;
    /**
     * Used only by createSharePositionListener.
     */
    private final LocationManagerWrapper locationManagerWrapper;
    /**
     * Used only by the two position-sharing listeners, createShareMyPositionClickListener and
     * createSharePositionListener.
     */
    private final DialogBoxFactory dialogBoxFactory;
    /**
     * Used only by createShareTripListener and createShareMyPositionClickListener.
     */
    private final AnalyticsTracker analyticsTracker;
    /**
     * Used only by createShareMyPositionClickListener.
     */
    private final UserPreferences userPreferences;

    /**
     * The injector supplies all seven services by type. The parameter order (userPreferences
     * before analyticsTracker) differs from the field order, so code that calls this constructor
     * directly must follow the signature, not the field list.
     */
    @Inject
    public ClickListenerFactory(Navigator navigator, ShareOptionIntentFactory shareOptionIntentFactory,
                                DateTimeManager dateTimeManager, LocationManagerWrapper locationManagerWrapper,
                                DialogBoxFactory dialogBoxFactory,
                                UserPreferences userPreferences, AnalyticsTracker analyticsTracker) {
        this.navigator = navigator;
        this.shareOptionIntentFactory = shareOptionIntentFactory;
        this.dateTimeManager = dateTimeManager;
        this.locationManagerWrapper = locationManagerWrapper;
        this.dialogBoxFactory = dialogBoxFactory;
        this.analyticsTracker = analyticsTracker;
        this.userPreferences = userPreferences;
    }

    /**
     * The return type is DialogInterface.OnClickListener, so the result goes on a dialog button,
     * not on a View. The same is true of createFollowTripListener.
     */
    public DialogInterface.OnClickListener createStartTutorialListener(LaunchTutorialCallback callback){
        return new StartTutorialClickListener(callback);
    }

    public DialogInterface.OnClickListener createFollowTripListener(OnFollowTripCallback callback){
        return new FollowTripClickListener(callback);
    }

    /**
     * The tab listener gets the accessibility controller together with the tab layout it watches,
     * and a context.
     */
    public TabLayout.OnTabSelectedListener createMapPointTabListener(AccessibilityController accessibilityController, TabLayout mapPointTabs, Context context){
        return new SelectMapPointTabListener(accessibilityController, mapPointTabs, context);
    }

    /**
     * The same listener class is built for every DrawerLayoutType. The drawerType argument is what
     * tells it which drawer it serves.
     */
    public DrawerLayout.DrawerListener createDrawerListener(DrawerLayout drawerLayout, DrawerLayoutType drawerType,
                                                            OnDrawerCallback drawerCallback, NavigationView navigationView, AccessibilityController accessibilityController) {
        return new PlanTripOptionAndLoginDrawerListener(drawerLayout, drawerType, drawerCallback, navigationView, accessibilityController);
    }

    /**
     * Navigation listeners disagree on argument order: some constructors take (context,
     * navigator), others (navigator, context). Each call here follows its own constructor, so
     * check the order when adding one.
     */
    public View.OnClickListener createNetworkSettingsListener(Context context){
        return new GoToNetworkSettingsListener(context, navigator);
    }

    /**
     * The disruption view model is handed over as given, together with the injected navigator.
     */
    public View.OnClickListener createDisruptionDetailsListener(Context context, DisruptionItemViewModel disruptionViewModel){
        return new DisplayDisruptionDetailsClickListener(navigator, context, disruptionViewModel);
    }

    /**
     * itemPosition is an int copied at creation time. A row that is bound to a new position needs
     * a new listener from this method to carry the new value.
     */
    public View.OnClickListener createSingleStationScheduleItemListener(Context context, TripPointViewModel tripPointViewModel, StationType stationType, int itemPosition) {
        return new SingleStationScheduleItemClickListener(navigator, context, tripPointViewModel, stationType, itemPosition);
    }

    /**
     * The parameters with the "Bundle" suffix are plain Strings and a Date, passed through in the
     * same order. The first four are Strings in a row, so the compiler would not catch two of them
     * swapped.
     */
    public View.OnClickListener createLineDisruptionListener(Context context, String networkNameBundle, String modeBundle, String alineaBundle, String calendarDisruptionAlineaBundle, Date impactDateBundle) {
        return new DisplayLineDisruptionClickListener(navigator, context, networkNameBundle, modeBundle, alineaBundle, calendarDisruptionAlineaBundle, impactDateBundle);
    }

    /**
     * No injected service is involved. The trip point and the shortcut callback go straight to the
     * listener.
     */
    public View.OnClickListener createItineraryPanelShortcutListener(TripPoint tripPoint, ItineraryLightShortcutCallback itineraryLightShortcutCallback){
        return new ItineraryPanelShortcutClickListener(tripPoint, itineraryLightShortcutCallback);
    }

    public View.OnClickListener createNavigationHeaderListener(NavigationHeaderCallback navigationHeaderCallback){
        return new NavigationHeaderClickListener(navigationHeaderCallback);
    }

    /**
     * Pairs the callback with the stop's details view model, for use when the message is tapped.
     */
    public View.OnClickListener createParkAndRidesMessageListener(ParkAndRidesMessageClickedCallback parkAndRidesMessageCallback, TripPointDetailsViewModel tripPoint){
        return new ParkAndRidesMessageClickListener(parkAndRidesMessageCallback, tripPoint);
    }

    /**
     * Takes no arguments. It still returns a new instance on each call instead of one shared
     * object.
     */
    public View.OnTouchListener createDisableDrawerGestureTouchListener(){
        return new OnTouchListenerForDisableDrawerLayoutGesture();
    }

    /**
     * Returns a ShowcaseView event listener, not a click listener. It is meant for the tutorial
     * overlay.
     */
    public OnShowcaseEventListener createMainTutorialDismissListener(MainTutorialCallback tutorialCallback){
        return new OnMainTutorielDismissesManuallyListener(tutorialCallback);
    }

    public View.OnClickListener createMyTripsListener(Context context) {
        return new GoToMyTripsListener(context, navigator);
    }

    /**
     * Takes the same argument list as createSingleStationScheduleItemListener but builds a
     * different listener class, so the two can't be swapped for each other.
     */
    public View.OnClickListener createTripInfoStationButtonListener(Context context, TripPointViewModel tripPointViewModel, StationType stationType, int itemPosition) {
        return new TripInfoStationButtonClickListener(navigator, context, tripPointViewModel, stationType, itemPosition);
    }

    public View.OnClickListener createTutorialNextStepListener(MainTutorialCallback tutorialCallback) {
        return new TutorialNextStepClickListener(tutorialCallback);
    }

    /**
     * Also a ShowcaseView event listener. It reports to the share-my-position callback instead of
     * the tutorial.
     */
    public OnShowcaseEventListener createShareMyPositionSnackbarDismissListener(OnShareMyPositionSnackbarDismissedManuallyCallback shareMyPositionSnackbarCallback) {
        return new OnShareMyPositionSnackbarDismissedManuallyListener(shareMyPositionSnackbarCallback);
    }

    /**
     * The constructor takes the adapter before the saved state, which is the reverse of this
     * method's parameters. The int array is passed by reference, so the caller and the listener
     * share one array, and a change to its elements through either is seen by both.
     */
    public OnGroupClickListener createExpandableGroupClickListener(Bundle savedInstanceState, ExpandableMapOptionAdapter mapOptionAdapter, int[] expandedGroupPositionsArray) {
        return new ExpandableGroupClickListener(mapOptionAdapter, savedInstanceState,expandedGroupPositionsArray);
    }

    /**
     * Like many methods below, this returns the concrete listener class instead of an interface.
     * Callers can therefore use that class's own API.
     */
    public ClearDataClickListener createClearDataListener(Context context, ClearDataCallback clearDataCallback) {
        return new ClearDataClickListener(context, clearDataCallback);
    }

    public DismissClickListener createDismissListener() {
        return new DismissClickListener();
    }


    /**
     * Uses the same callback type as createPlanTripListener, which builds a different listener
     * from it.
     */
    public CloseTripFollowClickListener createCloseTripFollowListener(CanceledTripDialogCallback canceledTripDialogCallback) {
        return new CloseTripFollowClickListener(canceledTripDialogCallback);
    }

    /**
     * This and the next method both take the main map's interaction callback. The location-button
     * listener needs nothing more.
     */
    public MainActivityLocationButtonClickListener createLocationButtonListener(MainMapInteractionCallback mainMapInteractionCallback) {
        return new MainActivityLocationButtonClickListener(mainMapInteractionCallback);
    }
    /**
     * isAnimationHidden is a primitive copied at creation time. If the caller's flag changes
     * later, the listener only sees it when a new one is built.
     */
    public MapOverlayAnimationListener createMapOverlayAnimationListener(MainMapInteractionCallback mainMapInteractionCallback, boolean isAnimationHidden) {
        return new MapOverlayAnimationListener(mainMapInteractionCallback, isAnimationHidden);
    }

    /**
     * The OnTipSnackbarDismissedManuallyListener is returned as an
     * AutoDismissNotification.Callback. The checkbox flag is fixed at creation time.
     */
    public AutoDismissNotification.Callback createTipSnackbarDismissListener(OnTipDismissedManuallyCallback callback,boolean showDoNotDisplayAgainCheckbox) {
        return  new OnTipSnackbarDismissedManuallyListener(callback, showDoNotDisplayAgainCheckbox);
    }

    /**
     * This method and the three other rating-dialog methods (createOpenMarketListener,
     * createNextLevelDialogListener, createDisableRatingDialogListener) share one
     * RatingDialogCallback type. They differ only in the listener class they build.
     */
    public OpenFeedBackFormClickListener createFeedbackFormListener(RatingDialogCallback ratingDialogCallback) {
        return new OpenFeedBackFormClickListener(ratingDialogCallback);
    }

    public OpenMarketClickListener createOpenMarketListener(RatingDialogCallback ratingDialogCallback) {
        return new OpenMarketClickListener(ratingDialogCallback);
    }

    /**
     * The constructor takes the level type first and the callback second, the reverse of this
     * method's parameters.
     */
    public ShowNextLevelDialogClickListener createNextLevelDialogListener(RatingDialogCallback ratingDialogCallback, RatingDialogLevelType ratingDialogLevelType) {
        return new ShowNextLevelDialogClickListener(ratingDialogLevelType,ratingDialogCallback);
    }

    public PlanTripClickListener createPlanTripListener(CanceledTripDialogCallback callback) {
        return new PlanTripClickListener(callback);
    }

    /**
     * Built from the same RatingDialogCallback as the other rating-dialog listeners.
     */
    public DisableRatingDialogClickListener createDisableRatingDialogListener(RatingDialogCallback ratingDialogCallback) {
        return new DisableRatingDialogClickListener(ratingDialogCallback);
    }

    public View.OnClickListener createFavouritesListener(Context context) {
        return new GoToFavouritesListener(context, navigator);
    }

    /**
     * The callback is the only thing passed. No injected service is used.
     */
    public GooglePlayServiceDialogCancelClickListener createGooglePlayServiceCancelListener(GooglePlayServiceDialogCancelCallback callback){
        return new GooglePlayServiceDialogCancelClickListener(callback);
    }

    /**
     * The toolbar, the zoom anchor value and the panel callback are passed through unchanged.
     */
    public OnPanelCollapsedUpdateMap createPanelCollapsedMapUpdater(Toolbar toolbar, float zoomAnchorPoint, SlidePanelCallback callback) {
        return new OnPanelCollapsedUpdateMap(toolbar, zoomAnchorPoint, callback);
    }

    /**
     * Takes no arguments and returns a new instance on each call.
     */
    public CancelLocationClickListener createCancelLocationListener() {
        return new CancelLocationClickListener();
    }

    public MapTypeChoiceClickListener createMapTypeChoiceListener(MapTypeChoiceCallBack mapTypeChoiceCallback) {
        return new MapTypeChoiceClickListener(mapTypeChoiceCallback);
}

    /**
     * The listener gets the travel-mode adapter and the option adapter together with the selection
     * callback.
     */
    public TravelModeOptionSelectedClickListener createTravelModeOptionListener(TravelModeSelectedCallback callback, TravelModeAdapter travelModeAdapter, TravelModeOptionTypeAdapter optionAdapter) {
        return new TravelModeOptionSelectedClickListener(callback, travelModeAdapter, optionAdapter);
    }

    /**
     * Each map screen gets its own interaction listener class: stop details here, then line
     * details, the main map and POIs.
     */
    public StopDetailsMapInteractionListener createStopDetailsMapInteractionListener(MapInteractionCallback mapInteractionCallback) {
        return new StopDetailsMapInteractionListener(mapInteractionCallback);
    }

    /**
     * Wraps the cancellation callback in OnMapLoadingCancelled.
     */
    public OnMapLoadingCancelled createMapLoadingCancelledListener(OnMapLoadingCancelledCallback mapLoadingCancelledCallback) {
        return new OnMapLoadingCancelled(mapLoadingCancelledCallback);
    }

    /**
     * Unlike the other map listeners, the line-details one also gets the line and vehicle
     * adapters.
     */
    public LineDetailsMapInteractionListener createLineDetailsMapInteractionListener(MapLineAdapter mapLineAdapter, VehicleOnMapAdapter vehicleOnMapAdapter, MapInteractionCallback mapInteractionCallback) {
        return new LineDetailsMapInteractionListener(mapLineAdapter, vehicleOnMapAdapter, mapInteractionCallback);
    }

    public MainMapInteractionListener createMainMapInteractionListener(MainMapInteractionCallback mainMapInteractionCallback) {
        return new MainMapInteractionListener(mainMapInteractionCallback);
    }

    /**
     * Here previousTripId is a UUID. In createPlanTripResultItemListener it is a String, so the
     * two listeners can't be given the same value without a conversion.
     */
    public PullTripDetailsClickListener createPullTripDetailsClickListener(PullTripDetailsCallback pullTripDetailsCallback, ServerTripId serverTripId,
                                                                      UUID tripId, UUID previousTripId) {
        return new PullTripDetailsClickListener(pullTripDetailsCallback, serverTripId, tripId, previousTripId);
    }

    /**
     * The checkbox itself is handed over along with the provider entity.
     */
    public TransitModeClickListener createTransitModeClickListener(TransitProviderEntity transitProviderEntity,
                                                                   CheckBox transitModeCheckbox, TransitProviderSelectedCallback transitProviderSelectedCallback) {
        return new TransitModeClickListener(transitProviderEntity, transitModeCheckbox, transitProviderSelectedCallback);
    }

    /**
     * The mode entity, its adapter and the selection callback are passed in that same order.
     */
    public TransportModeClickListener createTransportModeClickListener(
            TransportModeEntity transportMode,
            TransportModeAdapter transportModeAdapter,
            TransportModeSelectedCallback transportModeSelectedCallback) {
        return new TransportModeClickListener(transportMode, transportModeAdapter, transportModeSelectedCallback);
    }

    /**
     * Each pager method wraps its screen's callback in a listener class of its own.
     */
    public PlanTripResultViewPagerListener createPlanTripResultViewPagerListener(PlanTripResultViewPagerCallback callback) {
        return new PlanTripResultViewPagerListener(callback);
    }

    public MainBottomViewPagerListener createMainBottomViewPagerListener(MainBottomViewPagerCallback viewPagerCallBack) {
        return new MainBottomViewPagerListener(viewPagerCallBack);
    }

    public UserAccountViewPagerListener createUserAccountViewPagerListener(UserAccountViewPagerCallBack viewPagerCallBack) {
        return new UserAccountViewPagerListener(viewPagerCallBack);

    }
    /**
     * Wraps the POI map callback in PoiMapInteractionListener.
     */
    public PoiMapInteractionListener createPoiMapInteractionListener(PoiMapInteractionCallback mapInteractionCallback) {
        return new PoiMapInteractionListener(mapInteractionCallback);
    }

    /**
     * Besides the injected navigator, the listener receives both trip identifiers and the fares.
     */
    public PlanTripResultItemClickListener createPlanTripResultItemListener(Context context, UUID tripId, ServerTripId serverTripId,
                                                                            String previousTripId, FaresWithServerMessage fares) {
        return new PlanTripResultItemClickListener(navigator, context, tripId, serverTripId, previousTripId, fares);
    }

    /**
     * This and createStopScheduleScrollListener each take their own callback type, even though
     * their parameters share a name.
     */
    public StopDetailScrollListener createStopDetailScrollListener(StopDetailOnScrollItemCallback stopScheduleItemScrollCallback) {
        return new StopDetailScrollListener(stopScheduleItemScrollCallback);
    }

    /**
     * Builds the sign-in navigation listener with the injected navigator.
     */
    public View.OnClickListener createSignInActivityListener(Context context) {
        return new NavigateToSignInActivityClickListener(navigator, context);
    }

    /**
     * Needs only a context. No injected service is passed.
     */
    public WebViewDownloadListener createWebViewDownloadListener(Context context) {
        return new WebViewDownloadListener(context);

    }

    public StopScheduleScrollListener createStopScheduleScrollListener(ScheduleFragmentCallback stopScheduleItemScrollCallback) {
        return new StopScheduleScrollListener(stopScheduleItemScrollCallback);
    }

    /**
     * Returns a bottom-sheet callback, not a listener. isTripFabHidden is copied at creation time,
     * so a later change of the caller's flag needs a new callback.
     */
    public BottomSheetCardCallback createBottomSheetCardCallback(CardViewPager viewPager, ViewPagerBottomSheetBehavior viewPagerBottomSheetBehavior, boolean isTripFabHidden, TripFollowView tripFollowView) {
        return new BottomSheetCardCallback(viewPager, viewPagerBottomSheetBehavior, isTripFabHidden, tripFollowView);
    }

    /**
     * The constructor takes the share-intent factory and tracker from the fields. Its order
     * differs from this method's: context comes last, and the three Strings keep their order.
     */
    public ShareTripClickListener createShareTripListener(Context context, String sharedTripLinkBundle, String tripBeginLabelString, String tripEndLabelString) {
        return new ShareTripClickListener(shareOptionIntentFactory, sharedTripLinkBundle, tripBeginLabelString, tripEndLabelString, analyticsTracker, context);
    }

    /**
     * Builds the dialog listener from the trip entity and the chosen-trip callback.
     */
    public PassedPlannedTripDialogClickListener createPassedPlannedTripDialogListener(PlannedTripEntity plannedTripEntity, PassedPlannedTripChosenCallback passedTripChosenCallback) {
        return new PassedPlannedTripDialogClickListener(plannedTripEntity, passedTripChosenCallback);
    }

    /**
     * Declared final, so subclasses can't override it. The constructor takes the permission type
     * before the activity.
     */
    public final RequestPermissionClickListener createRequestPermissionListener(BaseActivity activity, PermissionType permissionType) {
        return new RequestPermissionClickListener(permissionType, activity);
    }

    /**
     * Also final. It only wraps the activity.
     */
    public final KillAppInClickListener createKillAppListener(BaseActivity activity) {
        return new KillAppInClickListener(activity);
    }

    /**
     * Picks the listener class from the trip's type. For example, a DISTANT_DEPARTURE trip gets a
     * FuturePlannedTripClickListener, and a PASSED_TRIP trip gets a
     * PassedPlannedTripClickListener. A switch on a null enum value throws NullPointerException,
     * so a trip without a type fails here.
     */
    public PlannedTripClickListener createPlannedTripClickListener(PlannedTripEntity plannedTrip, PlannedTripInteractionCallback callback) {
        PlannedTripClickListener plannedTripClickListener;

        switch (plannedTrip.getPlannedTripType()) {
            // Both departure types fall through to the same future-trip listener.
            case IMMINENT_DEPARTURE:
            case DISTANT_DEPARTURE:
                plannedTripClickListener = new FuturePlannedTripClickListener(plannedTrip, callback);
                break;
            case STARTED_TRIP:
                plannedTripClickListener = new StartedPlannedTripClickListener(plannedTrip,callback);
                break;
            case PASSED_TRIP:
                plannedTripClickListener = new PassedPlannedTripClickListener(plannedTrip, callback);
                break;
            // Any other constant also gets the future-trip listener, so a new trip type lands here
            // until it gets a case of its own.
            default:
                plannedTripClickListener = new FuturePlannedTripClickListener(plannedTrip, callback);
        }

        return plannedTripClickListener;
    }

    /**
     * The navigator parameter hides the injected field, so this listener uses whatever navigator
     * the caller passes.
     */
    public RedirectToStoreClickListener createRedirectToStoreListener(Context context, Navigator navigator, String deepLinkUri, String httpsLink) {
        return new RedirectToStoreClickListener(context, navigator, deepLinkUri, httpsLink);
    }

    public ScheduleButtonClickListener createScheduleButtonListener(ODScheduleButtonClickedCallback odScheduleButtonCallback, TripPointViewModel departureTripPointViewModel, TripPointViewModel arrivalTripPointViewModel, Date searchDateTime) {
        return new ScheduleButtonClickListener(odScheduleButtonCallback, departureTripPointViewModel, arrivalTripPointViewModel, searchDateTime);
    }

    /**
     * The constructor takes (navigator, context), while createNotificationSettingsListener below
     * takes (context, navigator).
     */
    public GoToLocationSettingsClickListener createLocationSettingsListener(Context context) {
        return new GoToLocationSettingsClickListener(navigator, context);
    }
    /**
     * Follows the (context, navigator) order of its constructor.
     */
    public GoToNotificationSettingsClickListener createNotificationSettingsListener(Context context) {
        return new GoToNotificationSettingsClickListener(context, navigator);
    }

    /**
     * The constructor receives the factory itself as `this`, so the listener can build more
     * listeners from it. The constructor takes dateTimeShareButtonBundle right after waitingTime,
     * not last as here. The run of six Strings leaves any swap of two of them unnoticed by the
     * compiler.
     */
    public ShareMyPositionClickListener createShareMyPositionClickListener(Date waitingTime, String validFromBundle, String lineNameBundle, String directionBundle,
                                                                      String transportTimeBundle, String shortRouteNameBundle, String itineraryNameBundle,
                                                                      Date dateTimeShareButtonBundle) {
        return new ShareMyPositionClickListener(userPreferences, waitingTime, dateTimeShareButtonBundle, validFromBundle, lineNameBundle, directionBundle, transportTimeBundle, shortRouteNameBundle, itineraryNameBundle, this, dialogBoxFactory, analyticsTracker);
    }

    /**
     * Uses more injected services than any other method: share intent factory, date manager,
     * location wrapper and dialog factory, plus `this`. In the constructor,
     * currentDateStringBundle comes after shortRouteNameBundle and dateTimeShareButtonBundle
     * follows waitingTime. With this many String parameters, only their order keeps them apart.
     */
    public SharePositionClickListener createSharePositionListener(Context context, String currentDateStringBundle, Date waitingTime, String validFromBundle, String lineNameBundle, String directionBundle, String transportTimeBundle, String shortRouteNameBundle, String itineraryNameBundle, Date dateTimeShareButtonBundle) {
        return new SharePositionClickListener(context, shareOptionIntentFactory, dateTimeManager, waitingTime, dateTimeShareButtonBundle, validFromBundle, lineNameBundle, directionBundle, transportTimeBundle, shortRouteNameBundle, currentDateStringBundle, itineraryNameBundle, locationManagerWrapper, this, dialogBoxFactory);
    }

    /**
     * Builds the user-account navigation listener with the injected navigator.
     */
    public View.OnClickListener createUserAccountListener(Context context) {
        return new NavigateToUserAccountClickListener(navigator, context);
    }
}
