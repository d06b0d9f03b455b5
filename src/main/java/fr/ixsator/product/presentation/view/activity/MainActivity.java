/*
 * Hosts the home screen, turning view events into presenter calls and presenter calls into view
 * changes. onCreate binds the views, injects the fields, sets up the map and the visual state
 * controller, wires the drawer toggle and the list pager, then attaches the presenter and passes
 * it the launching intent. onStart connects location services and onStop disconnects them. Map
 * gestures arrive through a MainMapInteractionListener that registerMapListeners builds from
 * centerOnUserLocation, so the marker and line adapters stay null until then. Sheets, overlays and
 * back presses go through the visual state controller, while fragments are placed in fixed
 * containers through fragmentVisualStateController.
 */
package fr.ixsator.product.presentation.view.activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.mapwrapperlib.controller.InitParams;
import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.mapwrapperlib.infrastructure.type.BoundingBoxType;
import fr.ixsator.mapwrapperlib.model.MapShapeModelType;
import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.mapwrapperlib.view.listener.OnCameraMoveAnimationListener;
import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.infrastructure.date.TimeUnitConverter;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.controller.LocationServicesController;
import fr.ixsator.product.presentation.infrastructure.debug.ConfigManager;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarType;
import fr.ixsator.product.presentation.infrastructure.dialog.rating.RatingDialogFactory;
import fr.ixsator.product.presentation.infrastructure.location.LocationProvider;
import fr.ixsator.product.presentation.infrastructure.map.PositionFactory;
import fr.ixsator.product.presentation.infrastructure.phone.PhoneVibrationController;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.infrastructure.tutorial.MainTutorialManager;
import fr.ixsator.product.presentation.infrastructure.tutorial.TutorialManagerFactory;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.MainActivityViewModel;
import fr.ixsator.product.presentation.model.StructuringLineViewModel;
import fr.ixsator.product.presentation.model.TrafficDisruptionViewModel;
import fr.ixsator.product.presentation.model.TripPointSearchContext;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.TripTimeSelectorViewModel;
import fr.ixsator.product.presentation.model.TimeSelectionContext;
import fr.ixsator.product.presentation.model.entity.MapFilterEntity;
import fr.ixsator.product.presentation.model.entity.StructuringLineEntity;
import fr.ixsator.product.presentation.model.mapper.MainActivityModelMapper;
import fr.ixsator.product.presentation.model.message.AroundMeMessage;
import fr.ixsator.product.presentation.presenter.MainActivityPresenter;
import fr.ixsator.product.presentation.view.AllStationsSchedulesFragmentButtonCallback;
import fr.ixsator.product.presentation.view.MainActivityView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.MainActivityPagerTypeAdapter;
import fr.ixsator.product.presentation.view.adapter.MainMapMarkerListAdapter;
import fr.ixsator.product.presentation.view.fragment.SelectTripPointFragment;
import fr.ixsator.product.presentation.view.fragment.SelectMapPointFragment;
import fr.ixsator.product.presentation.model.type.MainActivityVisualState;
import fr.ixsator.product.presentation.view.adapter.StructuringLineMapAdapter;
import fr.ixsator.product.presentation.infrastructure.listener.MainMapInteractionListener;
import fr.ixsator.product.presentation.view.callback.MainMapInteractionCallback;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.presentation.model.entity.MapMarkerEntity;
import fr.ixsator.product.presentation.view.adapter.type.MapFilterItemType;
import fr.ixsator.product.presentation.view.adapter.type.MapType;
import fr.ixsator.product.presentation.view.callback.BottomPanelCallback;
import fr.ixsator.product.presentation.view.callback.ItineraryPanelCallback;
import fr.ixsator.product.presentation.view.callback.ItineraryPanelLightCallback;
import fr.ixsator.product.presentation.view.callback.MapFilterOptionFragmentCallback;
import fr.ixsator.product.presentation.view.callback.MenuFragmentCallback;
import fr.ixsator.product.presentation.view.callback.SelectMapPointCallback;
import fr.ixsator.product.presentation.view.callback.SelectTripPointFragmentCallback;
import fr.ixsator.product.presentation.view.callback.StopOverDurationCallback;
import fr.ixsator.product.presentation.view.callback.TriggerSearchCallback;
import fr.ixsator.product.presentation.view.callback.TripPointInfoBottomSheetCallBack;
import fr.ixsator.product.presentation.view.callback.TripTimeSelectorCallback;
import fr.ixsator.product.presentation.view.controller.DrawerLayoutFactory;
import fr.ixsator.product.presentation.view.controller.IdenticalTripPointType;
import fr.ixsator.product.presentation.view.controller.ItineraryPanelType;
import fr.ixsator.product.presentation.view.controller.MainActivityVisualStateControllerImpl;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;
import fr.ixsator.product.presentation.view.controller.SearchViewUiState;
import fr.ixsator.product.presentation.view.controller.SelectMapPointSearchType;
import fr.ixsator.product.presentation.view.controller.StopOverDurationContext;
import fr.ixsator.product.presentation.view.custom.ExpandableSideLayout;
import fr.ixsator.product.presentation.view.custom.NonSwipeableViewPager;
import fr.ixsator.product.presentation.view.custom.behavior.bottomnavigationview.CustomBottomNavigationView;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.BottomSheetBehaviorWithAnchorPoint;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.ViewPagerBottomSheetBehavior;
import fr.ixsator.product.presentation.view.fragment.BaseFragment;
import fr.ixsator.product.presentation.view.fragment.DisruptionInfoFragment;
import fr.ixsator.product.presentation.view.fragment.FragmentFactory;
import fr.ixsator.product.presentation.view.fragment.FragmentType;
import fr.ixsator.product.presentation.view.fragment.ItineraryPanelFragment;
import fr.ixsator.product.presentation.view.fragment.MapOptionFilterFragment;
import fr.ixsator.product.presentation.view.fragment.MenuFragment;
import fr.ixsator.product.presentation.view.fragment.StructuringLineInfoFragment;
import fr.ixsator.product.presentation.view.fragment.TripPointInfoFragment;
import fr.ixsator.product.presentation.view.listener.StopInfoBottomSheetListener;
import fr.ixsator.product.presentation.view.type.BottomNavigationItemType;
import fr.ixsator.product.presentation.view.type.ZoomTargetType;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The home screen: the map, the search bar, the itinerary panel, the bottom sheets (trip point
 * info, lists) and the bottom navigation. Its state comes from MainActivityPresenter; its views
 * are bound by MainActivity_ViewBinding and its fields injected as MainActivity_MembersInjector
 * lists them.
 */
public class MainActivity extends SearchActivity implements MainActivityView,
        BottomNavigationView.OnNavigationItemSelectedListener,
        StopInfoBottomSheetListener,
        BottomPanelCallback,
        TriggerSearchCallback,
        MainMapInteractionCallback,
        ItineraryPanelCallback,
        ItineraryPanelLightCallback,
        MapFilterOptionFragmentCallback,
        StopOverDurationCallback,
        TripTimeSelectorCallback,
        SelectTripPointFragmentCallback,
        TripPointInfoBottomSheetCallBack,
        MenuFragmentCallback,
        SelectMapPointCallback,
        AllStationsSchedulesFragmentButtonCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        com.google.android.gms.location.LocationListener {

    /**
     * Extra of the favorites widget's stop rows: the stop's id, shown once the map holds it.
     */
    public static final String EXTRA_TRIP_POINT_ID = "EXTRA__TRIP_POINT_ID";

    /**
     * These are filled by activityComponent.inject in onCreate, so nothing may read them before
     * that call; initMap is the first step that does.
     */
    @Inject MapWrapper mapWrapper;
    @Inject PlanTripPreference planTripPreference;
    @Inject AppSettingsConfiguration appSettingsConfiguration;
    @Inject LoggerWrapper loggerWrapper;
    @Inject TimeUnitConverter timeUnitConverter;
    @Inject CommonLocationPreference commonLocationPreference;
    @Inject UserPreferences userPreferences;
    @Inject FavoriteVisualController favoriteVisualController;
    @Inject LocationServicesController locationServicesController;
    @Inject ConfigManager configManager;
    @Inject RatingDialogFactory ratingDialogFactory;
    @Inject PositionFactory positionFactory;
    @Inject PhoneVibrationController phoneVibrationController;
    @Inject StringFormatter stringFormatter;
    @Inject TutorialManagerFactory tutorialManagerFactory;
    @Inject MainActivityModelMapper mainActivityModelMapper;
    @Inject MainActivityPresenter mainPresenter;
    @Inject AdapterFactory adapterFactory;
    @Inject DrawerLayoutFactory drawerLayoutFactory;
    @Inject MainActivityVisualStateControllerImpl mainActivityVisualStateController;
    @Inject FragmentFactory fragmentFactory;
    @Inject @Named("applicationBaseWebUrlPrefix") String applicationBaseWebUrlPrefix;

    /**
     * View references set when ButterKnife.bind(this) runs in onCreate. Until then each is null,
     * so no method that reaches them may run before onCreate.
     */
    Toolbar toolbar;
    RelativeLayout mapToolbar;
    CoordinatorLayout mainContent;
    RelativeLayout mapLongPressOverlay;
    View progressBarLayout;
    DrawerLayout drawerLayout;
    FrameLayout itineraryPanelContainer;
    FrameLayout itineraryLightPanelContainer;
    FrameLayout stopOverDurationFragmentContainer;
    NavigationView navigationSettingsView;
    NavigationView navigationLeftView;
    TextView aroundMeTextButton;
    View bottomControlledFragmentContainer;
    LinearLayout bottomSheet;
    LinearLayout bottomView;
    CustomBottomNavigationView bottomNavigationView;
    AppBarLayout appBarLayout;
    FrameLayout searchContainer;
    LinearLayout appBarContent;
    LinearLayout searchBackground;
    NonSwipeableViewPager viewPager;
    TabLayout slidingTabs;
    ImageView progressAnimation;
    RelativeLayout progressAnimationContent;
    FrameLayout tripTimeSelectorContainer;
    LinearLayout bottomControlledRootLayout;
    TextView bottomControlledFragmentHeaderText;
    ImageView bottomControlledFragmentHeaderLogo;
    LinearLayout bottomControlledTitleContainer;
    ImageView departureButton;
    ImageView destinationButton;
    ImageView favoriteButton;
    ImageView centerPositionButton;
    TextView markerInfoWindowsText;
    LinearLayout transportModePanelFilterContainer;
    RecyclerView transportModePanelFilterOptions;
    LinearLayout stopInfoBottomSheet;
    ImageView mapBackButton;
    ImageView mapTypeSettings;
    ExpandableSideLayout trafficColorSideLayout;
    TextView trafficColorRealtime;
    TextView trafficColorDelay;
    TextView trafficColorTimeUnit;
    SeekBar trafficColorSeekBar;
    ImageView reverseTripIcon;
    View logoContainer;

    /**
     * Nothing in this class assigns these. They are read in onCreate (hasToUseMapFilterOptions),
     * onMenuItemSelected (showPlanTripButtonSettingsFromToolbar) and onIdenticalTripPointChosen
     * (messageIdenticalDepartureAndArrival).
     */
    boolean hasToUseMapFilterOptions;
    boolean showPlanTripButtonSettingsFromToolbar;
    boolean isUsingBottomNavigationView;
    boolean hasToShowTutorial;
    int itineraryPanelContainerWidth;
    int trafficColorBottomMargin;
    int searchViewPaddingLeft;
    int searchViewPaddingRight;
    int searchContainerPaddingBottom;
    int myLocationButtonPadding;
    int trafficColorSyncPeriodInSeconds;
    int bikePathSyncPeriodInSeconds;
    String messageSchedulesUpdated;
    String messageIdenticalDepartureAndArrival;

    /**
     * The point the user long-pressed on the map, for the long-press panel's buttons.
     */
    private Position longPressPosition;

    /**
     * The map's gestures, its markers (stops and places of the visible area) and its structuring
     * lines; set once the map is ready (registerMapListeners).
     */
    private MainMapInteractionListener mapInteractionListener;
    /**
     * Null until registerMapListeners runs. bindViewModel skips the marker update while it is
     * null, so markers pushed before the map is set up are not drawn.
     */
    private MainMapMarkerListAdapter markerListAdapter;
    /**
     * Also set only by registerMapListeners. showStructuringLines uses it without a null check, so
     * it relies on that having run first.
     */
    private StructuringLineMapAdapter structuringLineMapAdapter;
    /**
     * Created in onCreate and read in onPostCreate and onOptionsItemSelected, which the platform
     * calls only after onCreate.
     */
    private ActionBarDrawerToggle drawerToggle;

    /**
     * The date and time chosen in the trip time selector, for the trips planned from the panel
     * (null: now).
     */
    private TripTimeSelectorViewModel tripTimeSelector;

    /* ---------------------------------------------------
     /* ------ ACTIVITY LIFECYCLE ------------------------
     /* --------------------------------------------------- */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, because binding looks up the views
        // inside it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__main);

        // The views are bound before injection, and both before anything below uses them.
        ButterKnife.bind(this);
        // Injection fills mainPresenter, mapWrapper and the other @Inject fields that initMap and
        // initVisualState use right after.
        activityComponent.inject(this);

        // setUpToolbar and setSnackBarView come from the parent class. mainContent is also the
        // view every snackbar in this class is made on.
        setUpToolbar(toolbar);
        setSnackBarView(mainContent);

        // initMap registers mainPresenter as the map's callback, while the presenter gets this
        // view only at attachView further down.
        initMap();
        // The controller receives the bound views, mapWrapper and the orientation before any back
        // press or sheet event can reach it.
        initVisualState();
        // The toolbar's home button opens and closes the menu drawer.
        drawerToggle = drawerLayoutFactory.createDrawerToggle(this, drawerLayout);
        // As a drawer listener, the toggle keeps its home indicator in step while the drawer
        // slides.
        drawerLayout.addDrawerListener(drawerToggle);
        // The tab strip mirrors the pager's pages. onNavigationItemSelected later moves the pager
        // by MainActivityPagerTypeAdapter ordinal.
        viewPager.setAdapter(adapterFactory.createMainActivityPagerAdapter(getSupportFragmentManager(), this));
        slidingTabs.setupWithViewPager(viewPager);
        // A RecyclerView lays out nothing without a layout manager, so the transport mode filter
        // list shows items only when this flag is true, even though showMapFilterItems always sets
        // an adapter.
        if (hasToUseMapFilterOptions) {
            transportModePanelFilterOptions.setLayoutManager(new LinearLayoutManager(this));
        }

        // attachView comes after the views, the map and the controller are ready, and before
        // handleIntent passes the launching intent to the presenter.
        mainPresenter.attachView(this);
        handleIntent(getIntent());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle's indicator with whether the drawer is open, after any saved state has
        // been restored.
        drawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes home button taps to open or close the drawer; any other item goes on
        // to the parent.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    private void handleIntent(Intent intent) {
        // Every intent goes whole to the presenter first. The trip point id extra is then handled
        // on its own, so an intent that carries it leads to two presenter calls. onCreate and
        // onNewIntent both come through here.
        mainPresenter.handleIntent(intent);
        if (intent.hasExtra(EXTRA_TRIP_POINT_ID)) {
            mainPresenter.showTripPointById(intent.getStringExtra(EXTRA_TRIP_POINT_ID));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that first
        // created the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * The plan trip results opened from my trips come back with the itinerary and time chosen
     * there (result code 922, as PlanTripResultActivity sets it).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 922 with data is taken; the request code is not checked. A cancelled
        // result has another code, so the time and itinerary stay as they were.
        if (resultCode == 922 && data != null) {
            // The extra keys must match what the results screen writes. An absent extra gives
            // null, which is stored and pushed as it is.
            tripTimeSelector = (TripTimeSelectorViewModel) data.getParcelableExtra("UPDATED_TRIP_TIME_SELECTOR_VIEW_MODEL");
            // Kept in tripTimeSelector as well, so the next onItinerarySelected passes the
            // returned time on to the results screen.
            mainPresenter.pushTripTimeSelector(tripTimeSelector);
            mainPresenter.showItinerary((ItineraryViewModel) data.getParcelableExtra("UPDATED_ITINERARY_VIEW_MODEL"));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter is told first; the location client connects afterwards and reports back
        // through onConnected.
        mainPresenter.onViewStart();
        locationServicesController.connect();
    }

    /**
     * The location client (built on this activity by LocationServicesFactory) is connected: the
     * map goes to the user's position once, and each later position is saved as it comes
     * (around me and the station distances read it).
     */
    @Override
    public void onConnected(Bundle bundle) {
        // Passes false, as onLocationChanged does; only onMapRecenterRequested passes true.
        mainPresenter.onLocationRequested(false);
        // Both intervals are integer resources in milliseconds, the normal one and the fastest
        // one. The updates arrive at this activity's onLocationChanged.
        locationServicesController.requestLocationUpdates(this,
                getResources().getInteger(R.integer.sending_position_interval_in_milliseconds),
                getResources().getInteger(R.integer.sending_fastest_position_interval_in_milliseconds));
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only the signal goes on, not the Location object itself; getUserLocation reads the
        // current position from locationServicesController.
        mainPresenter.onLocationRequested(false);
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dynamic map items are refreshed before the presenter resumes; onPause refreshes the
        // static items after pausing the presenter.
        mapWrapper.refreshAllDynamicItems();
        mainPresenter.onResume();
    }

    @Override
    protected void onPause() {
        // The presenter pauses first, then the map, then the framework, the reverse of onResume.
        mainPresenter.onPause();
        mapWrapper.refreshAllStaticItems();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // The location updates end with the client; onStart connects it again.
        locationServicesController.disconnect();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Shapes are refreshed before the activity is torn down.
        mapWrapper.refreshAllShapes();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // On low memory, the only step taken here is closing any open info window.
        mapWrapper.hideInfoWindow();
    }

    /**
     * The visual state controller handles drawers, fragments and sheets first; the activity goes
     * back only when it did not.
     */
    @Override
    public void onBackPressed() {
        // The controller gets the fragment manager and the presenter and returns true when it has
        // consumed the press. Only a false result lets the activity finish or pop as usual.
        if (!mainActivityVisualStateController.onBackPressed(getSupportFragmentManager(), mainPresenter)) {
            super.onBackPressed();
        }
    }

    /**
     * The map reports its readiness and camera moves to the presenter. The location layer and
     * its locate button are on only when a location permission is granted (the app asks for the
     * fine one).
     */
    private void initMap() {
        // A builder made fresh on each call; mainPresenter receives the map's readiness and camera
        // callbacks.
        final InitParams.Builder initParamsBuilder = new InitParams.Builder();
        initParamsBuilder.setCallback(mainPresenter);
        // Either permission is enough, since hasAnyPermission gets both. With neither, the map
        // starts without a location layer or locate button.
        if (permissionsController.hasAnyPermission(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"})) {
            initParamsBuilder.setLocationEnabled(true);
            // The locate button's listener comes from the parent's clickListenerFactory and is
            // given this activity.
            initParamsBuilder.setLocationButton(null, clickListenerFactory.createLocationButtonListener(this));
        }
        // The map goes into the R.id.map container, with bounds in WGS 84 coordinates.
        mapWrapper.initialize(this, R.id.map, initParamsBuilder.build(), BoundingBoxType.WGS_84);
    }

    /**
     * The long-press panel and its four buttons, the loading animation, the trip point sheet and
     * the list sheet are handed to the visual state controller.
     */
    private void initVisualState() {
        // Thirty positional arguments, several of the same type (ImageViews, LinearLayouts, this
        // twice), so their order must match the controller's parameters exactly. isLandscape() is
        // read only once, so the controller keeps the orientation the activity was created in.
        mainActivityVisualStateController.initialize(
                appBarLayout,
                mapWrapper,
                mapLongPressOverlay,
                bottomView,
                BottomSheetBehaviorWithAnchorPoint.from(stopInfoBottomSheet),
                departureButton,
                destinationButton,
                favoriteButton,
                centerPositionButton,
                progressAnimation,
                progressBarLayout,
                stopInfoBottomSheet,
                drawerLayout,
                navigationLeftView,
                navigationSettingsView,
                bottomSheet,
                ViewPagerBottomSheetBehavior.from(bottomSheet),
                searchContainer,
                this,
                viewPager,
                toolbar,
                mapBackButton,
                mapTypeSettings,
                searchBackground,
                isLandscape(),
                trafficColorSideLayout,
                bottomNavigationView,
                this,
                appBarContent,
                bottomControlledRootLayout);
    }

    private void showBottomFragment(Fragment fragment, FragmentType fragmentType) {
        // All bottom fragments share one container. The FragmentType tells the controller which
        // fragment it holds, and popFragmentIfTop in onFilterOptionDismissed relies on that type.
        fragmentVisualStateController.showFragment(R.id.main_activity__bottom_controlled_fragment_container, fragment, fragmentType);
    }

    private void showItineraryPanel(Fragment fragment) {
        // The panel always goes into R.id.itinerary_Container, the same container
        // shownItineraryPanel looks in.
        fragmentVisualStateController.showFragment(R.id.itinerary_Container, fragment, FragmentType.ITINERARY_FRAGMENT);
    }

    /* ---------------------------------------------------
     /* ------ BOUND CLICKS --------------------------------
     /* --------------------------------------------------- */

    void onClickOutsideOfLongPressControls() {
        // Taps outside the long-press controls and plain map taps pass true as the second flag;
        // the four panel buttons and hideOverlay pass false.
        mainActivityVisualStateController.hideOverlay(false, true);
    }

    void onClickDisplayAroundMe() {
        selectBottomNavigationItem(BottomNavigationItemType.AROUND_ME);
    }

    void onClickOnSetAsDeparture() {
        // Each of the four panel buttons hides the overlay first, then asks the presenter to act.
        mainActivityVisualStateController.hideOverlay(false, false);
        mainPresenter.showDepartureSearch();
    }

    void onClickOnSetAsDestination() {
        mainActivityVisualStateController.hideOverlay(false, false);
        mainPresenter.showArrivalSearch();
    }

    void onClickAddToFavorite() {
        mainActivityVisualStateController.hideOverlay(false, false);
        // The same call onItinerarySaveRequested makes.
        mainPresenter.updateFavourite(true);
    }

    void onClickCenterAroundThisPoint() {
        mainActivityVisualStateController.hideOverlay(false, false);
        // No position is passed; a long press has already given the point to the presenter through
        // onPositionSelected.
        mainPresenter.centerOnPosition();
    }

    void onClickMapBackButton() {
        // Takes the same path as the system back key, visual state controller included.
        onBackPressed();
    }

    void onClickMapTypeButton() {
        showMapFilters();
    }

    void reverseTrip() {
        // Uses the panel's reverse path, which asks the presenter for showCurrentItinerary.
        onItineraryReverseRequested();
    }

    void onOpenBottom() {
        mainActivityVisualStateController.toggleBottomSheet();
    }

    /* ---------------------------------------------------
     /* ------ MAIN VIEW -----------------------------------
     /* --------------------------------------------------- */

    /**
     * Called once the map is ready (its setters need the map): the gestures go to the interaction
     * listener, which reports them to this activity, and the adapters feed the markers and lines.
     */
    private void registerMapListeners() {
        // Each call builds a new listener and new adapters and hands them to mapWrapper, replacing
        // any earlier ones. centerOnUserLocation is the only caller in this class.
        mapInteractionListener = new MainMapInteractionListener(this);
        // The marker adapter starts with an empty list; bindViewModel fills it through
        // setEntities.
        markerListAdapter = adapterFactory.createMainMapMarkerListAdapter(this, new java.util.ArrayList<MapMarkerEntity>());
        structuringLineMapAdapter = adapterFactory.createStructuringLineMapAdapter(this);
        mapInteractionListener.setMarkerListAdapter(markerListAdapter);
        mapInteractionListener.setStructuringLineAdapter(structuringLineMapAdapter);
        mapWrapper.setItemAdapter(markerListAdapter);
        mapWrapper.setShapeAdapter(structuringLineMapAdapter);
        mapWrapper.setOnCameraMoveStartedListener(mapInteractionListener);
        mapWrapper.setOnCameraIdleListener(mapInteractionListener);
        mapWrapper.setOnMapClickListener(mapInteractionListener);
        mapWrapper.setOnMapItemClickListener(mapInteractionListener);
        mapWrapper.setOnMapLongClickListener(mapInteractionListener);
        // Only POLYLINE shapes report clicks.
        mapWrapper.setOnMapShapeClickListener(mapInteractionListener, MapShapeModelType.POLYLINE);
    }

    @Override
    public void onMapDrawerOpened() {
    }

    @Override
    public void onMapRecenterRequested() {
        // The recenter gesture is the only place that passes true to onLocationRequested.
        mainPresenter.onLocationRequested(true);
    }

    @Override
    public void onMapZoomRequested() {
        // A zoom request counts as the start of a map move; the matching end arrives through
        // onMapBoundsChanged with the new zoom and bounds.
        mainPresenter.onMapMoveStarted();
    }

    @Override
    public void onMapBoundsChanged(float zoomLevel, PositionBounds bounds) {
        mainPresenter.onMapMoveEnd(zoomLevel, bounds);
    }

    @Override
    public void onMapPointSelected(int id, PointType pointType) {
        // The int id becomes its decimal string, so id 42 reaches the presenter as "42", the same
        // call an EXTRA_TRIP_POINT_ID intent leads to.
        mainPresenter.showTripPointById(String.valueOf(id));
    }

    @Override
    public void onMapSearchQuery(String query) {
        // The query text is used unchanged as a trip point id.
        mainPresenter.showTripPointById(query);
    }

    @Override
    public void onMapPositionTapped(Position position) {
        // A tap anywhere on the map closes the long-press overlay, just as a tap outside its
        // controls does.
        mainActivityVisualStateController.hideOverlay(false, true);
    }

    @Override
    public void onMapPositionLongPressed(Position position) {
        // The address of the point is looked up now, so the panel's buttons find it selected.
        mainPresenter.onPositionSelected(position);
        // moveMarkerTo keeps the position for the panel's buttons, moves the camera there and
        // shows the overlay.
        moveMarkerTo(position, true);
    }

    @Override
    public void onMapZoomChanged(int zoomLevel) {
    }

    @Override
    public void onMapClicked() {
    }

    @Override
    public void onMapViewChanged() {
    }

    @Override
    public void onMarkerSelected(MapMarkerEntity markerEntity) {
        mainPresenter.showMapMarker(markerEntity);
    }

    @Override
    public void onStructuringLineSelected(StructuringLineEntity structuringLineEntity) {
        // The camera goes to the line's first point, where the clicked polyline was found.
        com.google.android.gms.maps.model.LatLng start = structuringLineEntity.getLineGeometry().get(0);
        // getLineGeometry() must hold at least one point, because an empty list makes get(0)
        // throw. The LatLng becomes the wrapper's Position, latitude first.
        mainPresenter.showStructuringLine(structuringLineEntity, positionFactory.createPosition(start.latitude, start.longitude));
    }

    @Override
    public void bindViewModel(MainActivityViewModel viewModel) {
        // Markers are replaced only when the adapter exists and the model carries points; a null
        // list leaves the current markers in place.
        if (markerListAdapter != null && viewModel.getTripPointsToAdd() != null) {
            // The presenter filters the points (with true), the mapper turns them into map
            // entities that replace the adapter's whole set, and refreshAll redraws the map.
            markerListAdapter.setEntities(mainActivityModelMapper.translateForMap(
                    mainPresenter.filterTripPoints(viewModel.getTripPointsToAdd(), true)));
            mapWrapper.refreshAll();
        }
        // A model with an itinerary always puts a new panel fragment in the itinerary container,
        // together with the model's time selector.
        if (viewModel.getItineraryViewModel() != null) {
            showItineraryPanel(ItineraryPanelFragment.newInstance(viewModel.getItineraryViewModel(),
                    ItineraryPanelType.ACTION_FOR_MAIN_ACTIVITY, viewModel.getTimeSelectorViewModel()));
        }
        // A point chosen in the map point search: the long-press controls open around it (their
        // departure/arrival/favourite act on the view model's selected address).
        if (viewModel.getMainActivityVisualState() == MainActivityVisualState.MAP_AROUND_TRIP_POINT_OVERLAY) {
            // In this state getSelectedAddress() and its geo point must not be null; the overlay
            // opens at that latitude and longitude.
            moveMarkerTo(positionFactory.createPosition(viewModel.getSelectedAddress().getGeoPoint().getLatitude(),
                    viewModel.getSelectedAddress().getGeoPoint().getLongitude()), true);
        }
    }

    @Override
    public void collapseBottomSheet() {
        mainActivityVisualStateController.collapseBottomSheet();
    }

    @Override
    public void showPlanTrip() {
        mainActivityVisualStateController.showPlanTrip();
    }

    @Override
    public void centerOnUserLocation() {
        // The map listeners and adapters are set up here, so each call rebuilds them.
        registerMapListeners();
        // Without a fix yet, the default position (resources); the first fix then moves the camera.
        UserLocation location = getUserLocation();
        // != compares references, so only the LocationProvider.INVALID_LOCATION object itself
        // counts as having no fix. Any other location, even one with equal values, moves the
        // camera there.
        showUserLocation(location != LocationProvider.INVALID_LOCATION ? location : commonLocationPreference.getDefaultLocation());
    }

    @Override
    public void hideBottomSheet() {
        mainActivityVisualStateController.hideBottomSheet();
    }

    @Override
    public void showSearchBar() {
        mainActivityVisualStateController.showSearchPanel();
    }

    @Override
    public void hideSearchBar() {
        mainActivityVisualStateController.hideSearchPanel();
    }

    @Override
    public void showMapFilters() {
        // Each call creates a new filter fragment in the shared bottom container.
        showBottomFragment(MapOptionFilterFragment.newInstance(), FragmentType.MAP_FILTER_OPTION_FRAGMENT);
    }

    /**
     * Called with the code of the map point search to open (lines or trip points).
     */
    @Override
    public void openMapPointSearch(int searchCode) {
        SelectMapPointFragment selectMapPointFragment = fragmentFactory.createSelectMapPointFragment(searchCode);
        // The search view's text listener switches to the new fragment before it shows, as in
        // openTripPointSearch.
        searchView.setOnQueryTextListener(selectMapPointFragment);
        showBottomFragment(selectMapPointFragment, FragmentType.SELECT_MAP_POINT_FRAGMENT);
    }

    @Override
    public void moveCameraTo(Position position) {
        // With NO_OP, nothing waits for the camera move to finish.
        mapWrapper.moveCamera(position, OnCameraMoveAnimationListener.NO_OP);
    }

    @Override
    public void moveCameraToAnimated(Position position, boolean animated) {
        mapWrapper.moveCamera(position, OnCameraMoveAnimationListener.NO_OP);
    }

    @Override
    public void showUserLocation(UserLocation userLocation) {
        // Only latitude and longitude are used; the position factory builds the map Position from
        // them.
        moveCameraTo(positionFactory.createPosition(userLocation.getLatitude(), userLocation.getLongitude()));
    }

    @Override
    public void showMainError(StatusCodeType statusCode) {
        snackBarFactory.makeSnackBar(mainContent, R.string.alert_dialog__network_issue_message_error,
                Snackbar.LENGTH_LONG, SnackBarType.INFO_DISMISSABLE).show();
    }

    @Override
    public void showItineraryTimeSelector(ItineraryViewModel itinerary, TripTimeSelectorViewModel timeSelector) {
        showItineraryPanel(ItineraryPanelFragment.newInstance(itinerary, ItineraryPanelType.ACTION_FOR_MAIN_ACTIVITY, timeSelector));
    }

    @Override
    public void showStructuringLine(StructuringLineViewModel structuringLine) {
        // Structuring line info and disruption info both use the STOP_INFO type in the shared
        // bottom container.
        showBottomFragment(StructuringLineInfoFragment.newInstance(structuringLine), FragmentType.STOP_INFO);
    }

    @Override
    public void showTrafficDisruption(TrafficDisruptionViewModel disruption) {
        showBottomFragment(DisruptionInfoFragment.newInstance(disruption), FragmentType.STOP_INFO);
    }

    @Override
    public void openTripPointSearch(TripPointSearchContext searchContext) {
        // What the user types in the search view goes to the search fragment (as in the plan trip
        // screen's showTripPointSearch).
        SelectTripPointFragment selectTripPointFragment = fragmentFactory.createSelectTripPointFragment(searchContext);
        searchView.setOnQueryTextListener(selectTripPointFragment);
        // When the context names no fragment type, SELECT_TRIP_POINT_FRAGMENT_ITINERARY is used.
        showBottomFragment(selectTripPointFragment,
                searchContext.getFragmentType() != null ? searchContext.getFragmentType()
                        : FragmentType.SELECT_TRIP_POINT_FRAGMENT_ITINERARY);
    }

    /**
     * Shows the trip point's info sheet; position is the search type it was chosen for.
     */
    @Override
    public void showTripPointAt(TripPointViewModel tripPoint, int position, boolean selected) {
        // The sheet content is replaced with a new TripPointInfoFragment. setOriginTripPoint and
        // setDestinationTripPoint pass false for selected, so they do not notify the presenter.
        fragmentVisualStateController.showFragment(R.id.main_activity__stop_info_bottom_sheet,
                TripPointInfoFragment.newInstance(tripPoint), FragmentType.STOP_INFO);
        if (selected) {
            mainPresenter.onTripPointClicked(tripPoint);
        }
    }

    /** The itinerary panel in its container, or null when none stands there. */
    private ItineraryPanelFragment shownItineraryPanel() {
        Fragment itineraryPanel = getSupportFragmentManager().findFragmentById(R.id.itinerary_Container);
        // An empty container and a fragment of another class both give null, which every caller
        // checks before use.
        return itineraryPanel instanceof ItineraryPanelFragment ? (ItineraryPanelFragment) itineraryPanel : null;
    }

    /**
     * A panel already shown takes the point (the fragment controller keeps it and drops a new one);
     * its container shows again after a search that hid it (map point, station schedules).
     */
    @Override
    public void openTripPointSearchWithType(TripPointViewModel tripPoint, SearchTypeAdapter searchType) {
        // Made visible first, since the map point and station schedule searches can hide the
        // container through hideItineraryPanelContainer.
        itineraryPanelContainer.setVisibility(View.VISIBLE);
        ItineraryPanelFragment itineraryPanel = shownItineraryPanel();
        if (itineraryPanel != null) {
            // A panel already shown takes the point at once.
            itineraryPanel.selectTripPointForType(tripPoint, searchType);
        }
        // searchType.getCode() carries the search type into the new instance as an int.
        showItineraryPanel(ItineraryPanelFragment.newInstanceForTripPoint(ItineraryPanelType.ACTION_FOR_MAIN_ACTIVITY,
                tripPoint, searchType.getCode()));
    }

    @Override
    public void applyMapFilter(MapFilterEntity mapFilter, TripPointViewModel tripPoint) {
        mainPresenter.showTripPointOnMap(tripPoint);
    }

    @Override
    public void showAroundMeMessage(AroundMeMessage message) {
        // The message itself decides whether a snackbar shows; when it does, the text comes from
        // its string resource id.
        if (message.hasToDisplayMessage()) {
            snackBarFactory.makeSnackBar(mainContent, message.getStringMessageId(), Snackbar.LENGTH_LONG, SnackBarType.INFO_DISMISSABLE).show();
        }
    }

    @Override
    public void setSearchType(SearchTypeAdapter searchType) {
        searchView.setQueryHint(getString(searchType.getHintTextRes()));
    }

    @Override
    public void setSearchState(SearchViewUiState uiState) {
        mainActivityVisualStateController.applySearchViewState(uiState);
    }

    @Override
    public void showStopOverDuration(StopOverDurationContext context) {
        fragmentVisualStateController.showFragment(R.id.stopover_duration_fragment,
                fragmentFactory.createStopOverDurationFragment(context), FragmentType.STOPOVER_DURATION_FRAGMENT);
    }

    @Override
    public void selectBottomNavigationItem(BottomNavigationItemType item) {
        // setSelectedItemId acts like a tap on the item, so the item-selected listener,
        // onNavigationItemSelected when this activity is registered, switches the sheet page.
        bottomNavigationView.setSelectedItemId(item.getMenuItemId());
    }

    @Override
    public void zoomToTarget(ZoomTargetType target) {
        // The factory turns the target into a position and is given this activity as context.
        moveCameraTo(positionFactory.createPositionFromZoomTarget(this, target));
    }

    /**
     * Shows the address of the point chosen on the map in the marker's info text.
     */
    @Override
    public void showMarkerInfoText(String title, String message) {
        markerInfoWindowsText.setText(message);
        // The same text is set as the content description, so accessibility services read the
        // address too.
        markerInfoWindowsText.setContentDescription(message);
    }

    @Override
    public void showStructuringLines(List<StructuringLineEntity> structuringLines) {
        // Needs registerMapListeners to have run, since the adapter is created there. The new
        // lines replace the adapter's set before the map redraws.
        structuringLineMapAdapter.updateEntities(structuringLines);
        mapWrapper.refreshAll();
    }

    @Override
    public void setOriginTripPoint(TripPointViewModel tripPoint) {
        // Departure and destination both go through showTripPointAt with selected false, so only
        // the sheet changes.
        showTripPointAt(tripPoint, SearchTypeAdapter.DEPARTURE.getCode(), false);
    }

    @Override
    public void moveMarkerTo(Position position, boolean animated) {
        // Overwritten on every call, so the panel's buttons act on the latest point.
        longPressPosition = position;
        moveCameraToAnimated(position, animated);
        mainActivityVisualStateController.showOverlay();
    }

    @Override
    public void setDestinationTripPoint(TripPointViewModel tripPoint) {
        showTripPointAt(tripPoint, SearchTypeAdapter.ARRIVAL.getCode(), false);
    }

    @Override
    public void showMapFilterItems(List<MapFilterItemType> items) {
        // An empty list hides the container and any other shows it: 0 items gives GONE, 3 items
        // gives VISIBLE.
        transportModePanelFilterContainer.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        // A new adapter on every call, built with mainPresenter.
        transportModePanelFilterOptions.setAdapter(adapterFactory.createMapFilterTransportModeAdapter(mainPresenter, items));
    }

    @Override
    public void setUserTrackingEnabled(boolean enabled) {
        // The flag goes unchanged to mapWrapper.fitCameraToItems.
        mapWrapper.fitCameraToItems(enabled);
    }

    @Override
    public void setSearchEnabled(boolean enabled) {
        searchView.setEnabled(enabled);
    }

    @Override
    public UserLocation getUserLocation() {
        // centerOnUserLocation compares this result with LocationProvider.INVALID_LOCATION before
        // using it.
        return locationServicesController.getLocation();
    }

    @Override
    public void moveCameraToMarker(Position position, boolean animated) {
        moveCameraToAnimated(position, animated);
    }

    @Override
    public void setFilterVisible(boolean visible) {
        transportModePanelFilterContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Called with the message of the street number popup to show.
     */
    @Override
    public void showStreetNumberMessage(int messageResId) {
        snackBarFactory.makeSnackBar(mainContent, messageResId, Snackbar.LENGTH_LONG, SnackBarType.INFO_DISMISSABLE).show();
    }

    @Override
    public void reloadMapMarkers() {
        mainPresenter.reloadMapMarkers();
    }

    /**
     * Opens the my trips tab.
     */
    @Override
    public void selectMyTripsTab() {
        selectBottomNavigationItem(BottomNavigationItemType.MY_TRIPS);
    }

    /**
     * Opens the favorites tab.
     */
    @Override
    public void selectFavoritesTab() {
        selectBottomNavigationItem(BottomNavigationItemType.FAVORITES);
    }

    /** Called when the application settings have arrived: the configuration rereads them (web page paths, options). */
    @Override
    public void clearSearch() {
        // The false argument clears the query text without submitting it.
        searchView.setQuery("", false);
        appSettingsConfiguration.release();
    }

    @Override
    public void requestLocationSettings() {
        // The location settings request is made with this activity.
        locationServicesController.requestLocationSettings(this);
    }

    @Override
    public void showTripPlannerOptions() {
        showCustomToast(getString(R.string.sign_in_user_account_bad_password), false);
    }

    @Override
    public void hideTripPlannerOptions() {
        showCustomToast(getString(R.string.sign_in_user_account_bad_password), false);
    }

    /**
     * Back from the user profile: the menu drawer opens again.
     */
    @Override
    public void openMenuDrawer() {
        // Opens the left navigation drawer, the same drawer the tutorial entry closes.
        drawerLayout.openDrawer(navigationLeftView);
    }

    @Override
    public void resetPanels() {
        mainActivityVisualStateController.resetPanels();
    }

    @Override
    public void showNetworkError() {
        // Network errors show the same snackbar as showMainError.
        showMainError(StatusCodeType.NETWORK_ISSUE);
    }

    @Override
    public void hideOverlay() {
        mainActivityVisualStateController.hideOverlay(false, false);
    }

    @Override
    public void showFavorites() {
        selectBottomNavigationItem(BottomNavigationItemType.FAVORITES);
    }

    @Override
    public void synchronizeFavoriteWidget() {
        // The favourites widget is synchronized with this activity as context and the true flag.
        widgetSynchronizer.synchronize(this, fr.ixsator.product.presentation.view.appwidgets.FavoriteWidget.class, true);
    }

    @Override
    public void showNotifications() {
        widgetSynchronizer.synchronize(this, fr.ixsator.product.presentation.view.appwidgets.FavoriteWidget.class, true);
    }

    /**
     * Searches that do not go through the itinerary panel (map point, menu, station schedules,
     * stop-over) hide it; the others show it.
     */
    @Override
    public void hideItineraryPanelContainer() {
        itineraryPanelContainer.setVisibility(View.GONE);
    }

    @Override
    public void showItineraryPanelContainer() {
        itineraryPanelContainer.setVisibility(View.VISIBLE);
    }

    /* ---------------------------------------------------
     /* ------ NAVIGATION AND SHEETS ---------------------
     /* --------------------------------------------------- */

    /**
     * The list items open their page of the list sheet; home collapses the sheets and the menu
     * item shows the menu. The list sheet that search mode hid shows again and the navigation,
     * its stand-in meanwhile, hides (as when the back stack empties).
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The presenter records the menu id before anything changes on screen.
        mainPresenter.setSelectedMenuId(item.getItemId());
        // The list sheet is made visible, then reset through hideBottomSheet before the branch
        // below runs.
        bottomSheet.setVisibility(View.VISIBLE);
        hideBottomSheet();
        switch (BottomNavigationItemType.fromMenuItemId(item.getItemId())) {
            case AROUND_ME:
                // Pages are picked by MainActivityPagerTypeAdapter ordinal, so the pager's page
                // order must follow the enum's declaration order; reordering its constants changes
                // which page each item opens.
                viewPager.setCurrentItem(MainActivityPagerTypeAdapter.AROUND_ME.ordinal());
                break;
            case FAVORITES:
                viewPager.setCurrentItem(MainActivityPagerTypeAdapter.FAVORITE.ordinal());
                break;
            case MY_TRIPS:
                viewPager.setCurrentItem(MainActivityPagerTypeAdapter.MY_TRIPS.ordinal());
                break;
            case SCHEDULES:
                viewPager.setCurrentItem(MainActivityPagerTypeAdapter.SCHEDULES.ordinal());
                break;
            case MENU:
                // The menu opens as a new fragment in the bottom container, not as a pager page.
                showBottomFragment(MenuFragment.newInstance(), FragmentType.MENU_FRAGMENT);
                break;
            case HOME:
            // Any value outside the listed cases gets the same collapse as HOME.
            default:
                mainActivityVisualStateController.collapseBottomSheet();
                break;
        }
        // Returning true, for every item, lets the bottom navigation show the tapped item as
        // selected.
        return true;
    }

    @Override
    public void onSlide(float slideOffset) {
        // The app bar fades as the sheet opens: an offset of 0 gives alpha 1, 0.25 gives 0.75, and
        // 1 gives 0.
        appBarLayout.setAlpha(1 - slideOffset);
    }

    @Override
    public void onPanelDismissed() {
        hideBottomSheet();
    }

    @Override
    public void onTripPointSelected(TripPointViewModel tripPointViewModel) {
        // A point searched for the itinerary (departure, arrival, via) goes to the itinerary
        // panel under the search, as in the plan trip screen (only the search is closed); any
        // other is shown on the map.
        SearchTypeAdapter searchType = mainPresenter.getSearchTypeAdapter();
        ItineraryPanelFragment itineraryPanel = shownItineraryPanel();
        // Only these three search types qualify. A point from any other search, or with no panel
        // shown, takes the map path below.
        if (itineraryPanel != null && (searchType == SearchTypeAdapter.DEPARTURE
                || searchType == SearchTypeAdapter.ARRIVAL || searchType == SearchTypeAdapter.STOPOVER)) {
            // popBackStackImmediate removes the search fragment synchronously, so the panel is
            // updated after the search is gone.
            getSupportFragmentManager().popBackStackImmediate();
            itineraryPanel.selectTripPoint(tripPointViewModel);
            return;
        }
        // The whole back stack is cleared before the presenter shows the point.
        fragmentVisualStateController.clearBackStack();
        mainPresenter.onTripPointClicked(tripPointViewModel);
    }

    @Override
    public void onTripPointSearch(TripPointViewModel tripPointViewModel, SearchTypeAdapter searchTypeAdapter) {
        openTripPointSearchWithType(tripPointViewModel, searchTypeAdapter);
    }

    @Override
    public void onSearchTriggered(SearchTypeAdapter searchType) {
        mainPresenter.startSearch(searchType);
    }

    @Override
    public void onSearchTriggered(StopOverDurationContext stopOverDurationContext) {
        mainPresenter.showStopOverDuration(stopOverDurationContext);
    }

    @Override
    public void onItineraryShareRequested() {
        // The share, details and route callbacks from the panel each open the trip point search
        // for one fixed type: departure here, then arrival and stop-over below.
        mainPresenter.startSearch(SearchTypeAdapter.DEPARTURE);
    }

    @Override
    public void onItineraryDetailsRequested() {
        mainPresenter.startSearch(SearchTypeAdapter.ARRIVAL);
    }

    @Override
    public void onItineraryRouteRequested() {
        mainPresenter.startSearch(SearchTypeAdapter.STOPOVER);
    }

    /**
     * The panel's date and time: the trip time selector opens (as on the plan trip results
     * screen); its answer comes back through onTimeSelectorChanged.
     */
    @Override
    public void onItineraryStartRequested() {
        // Unlike showFragment, replaceFragment puts the selector in its own container; the factory
        // gets the TRIP context and true.
        fragmentVisualStateController.replaceFragment(R.id.main_activity__trip_time_selector_fragment,
                fragmentFactory.createTimeSelectorFragment(TimeSelectionContext.TRIP, true), FragmentType.TIME_SELECTOR_FRAGMENT);
        // Made visible only once the fragment is in place. onTimeSelectorChanged and
        // onTimeSelectorCleared hide it again.
        tripTimeSelectorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItinerarySaveRequested() {
        mainPresenter.updateFavourite(true);
    }

    @Override
    public void onItineraryReverseRequested() {
        mainPresenter.showCurrentItinerary();
    }

    @Override
    public void onItinerarySelected(ItineraryViewModel itineraryViewModel) {
        // The panel's plan trip button (validated itinerary): the rating dialog is offered (it
        // stays silent once the user rated the app or turned it off), and the results screen
        // opens, whose changes come back through onActivityResult.
        ratingDialogFactory.createRatingDialog(this).startDialog();
        // tripTimeSelector may still be null when no time was chosen. The request code is 102, and
        // onActivityResult does not check it.
        navigator.navigateToPlanTripResultForResult(this, itineraryViewModel, tripTimeSelector, 102);
    }

    @Override
    public void onItineraryFavoriteToggled(ItineraryViewModel itineraryViewModel) {
        mainPresenter.showItineraryOnMap(itineraryViewModel);
    }

    @Override
    public void onIdenticalTripPointChosen(IdenticalTripPointType identicalTripPointType) {
        showCustomToast(messageIdenticalDepartureAndArrival, false);
    }

    @Override
    public void onLightPanelClosed() {
        mainPresenter.refreshSearchState();
    }

    @Override
    public void onFilterOptionDismissed() {
        // Pops only when the map filter fragment is on top, so a dismissal after another fragment
        // has opened leaves the stack alone.
        fragmentVisualStateController.popFragmentIfTop(FragmentType.MAP_FILTER_OPTION_FRAGMENT);
    }

    @Override
    public void onMapTypeSelected(MapType mapType) {
        // The presenter records the type before the controller applies it to the map.
        mainPresenter.setMapType(mapType);
        mainActivityVisualStateController.applyMapType(mapType);
    }

    @Override
    public void onDurationIncreased() {
        mainPresenter.refreshSearchState();
    }

    @Override
    public void onDurationDecreased() {
        mainPresenter.refreshSearchState();
    }

    /**
     * The selector closes and the panel shows the chosen date and time.
     */
    @Override
    public void onTimeSelectorChanged(TripTimeSelectorViewModel tripTimeSelectorViewModel) {
        // The steps run in order: hide the container, keep the time for the next planned trip,
        // update a shown panel, then tell the presenter. With no panel shown, only the panel step
        // is skipped.
        tripTimeSelectorContainer.setVisibility(View.GONE);
        tripTimeSelector = tripTimeSelectorViewModel;
        ItineraryPanelFragment itineraryPanel = shownItineraryPanel();
        if (itineraryPanel != null) {
            itineraryPanel.showTripTime(tripTimeSelectorViewModel);
        }
        mainPresenter.pushTripTimeSelector(tripTimeSelectorViewModel);
    }

    @Override
    public void onTimeSelectorCleared() {
        // Clearing closes the selector and leaves tripTimeSelector unchanged.
        tripTimeSelectorContainer.setVisibility(View.GONE);
        mainPresenter.refreshSearchState();
    }

    @Override
    public void onClosed() {
        // The whole back stack is dropped first, then the presenter refreshes the search state.
        fragmentVisualStateController.clearBackStack();
        mainPresenter.refreshSearchState();
    }

    @Override
    public void onProgressStarted() {
        // setLoading and progressBar come from the parent class; onProgressStopped undoes both.
        setLoading(true);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressStopped() {
        setLoading(false);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The trip point sheet opens fully to show the point's next departures.
     */
    @Override
    public void onShowDetails() {
        // from() returns the behavior attached to the sheet's layout params, the same one the
        // visual state controller was given.
        BottomSheetBehaviorWithAnchorPoint.from(stopInfoBottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onShowMap() {
        hideBottomSheet();
    }

    @Override
    public void onHideFavorite() {
        // Hidden with GONE, so the button takes no space in the panel.
        favoriteButton.setVisibility(View.GONE);
    }

    /**
     * The sheet's close button.
     */
    @Override
    public void onShowAlerts() {
        // The sheet hides first, then the presenter refreshes the search state.
        hideBottomSheet();
        mainPresenter.refreshSearchState();
    }

    @Override
    public void onMenuOpened() {
        // The menu callbacks only tell the presenter that the drawer opened or closed.
        mainPresenter.onDrawerOpened();
    }

    @Override
    public void onMenuClosed() {
        mainPresenter.onDrawerClosed();
    }

    /**
     * The menu's tutorial entry: the drawer closes and the tutorial runs from its first step over the
     * home screen. Its trip planning step points into the itinerary panel, so it needs one shown.
     */
    @Override
    public void onMenuItemSelected() {
        drawerLayout.closeDrawer(navigationLeftView);
        Fragment itineraryPanel = getSupportFragmentManager().findFragmentById(R.id.itinerary_Container);
        // The panel must be a BaseFragment whose view exists; otherwise the drawer closes and no
        // tutorial runs.
        if (itineraryPanel instanceof BaseFragment && itineraryPanel.getView() != null) {
            // A new manager every time; start is called before restartFromFirstStep.
            MainTutorialManager tutorialManager = tutorialManagerFactory.createManager();
            tutorialManager.start(this, (BaseFragment) itineraryPanel, toolbar, bottomNavigationView, showPlanTripButtonSettingsFromToolbar);
            tutorialManager.restartFromFirstStep();
        }
    }

    @Override
    public void onMapPointSearchTypeSelected(SelectMapPointSearchType type) {
        // The query hint follows the chosen map point search type.
        searchView.setQueryHint(getString(type.getLabelResId()));
    }

    @Override
    public void onSchedulesButtonClick() {
        // The station schedules search goes through the same startSearch path as the panel's
        // searches.
        mainPresenter.startSearch(SearchTypeAdapter.STATIONS_SCHEDULES);
    }
}
