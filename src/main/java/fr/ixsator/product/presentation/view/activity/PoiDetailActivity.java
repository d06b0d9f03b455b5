/*
 * Shows one point, either a POI or an address, on a map with a bottom sheet of details and action
 * buttons, and serves as the view for PoiDetailPresenter. onCreate binds the views, injects
 * dependencies and initialises the map with the presenter as its callback; on a fresh start,
 * loadTripPoint reads the intent extras and asks the presenter for data. The presenter answers
 * through bindViewModel and the loading and error callbacks, which switch the sheet, the footer
 * buttons and the request-status overlay between loading, error and full states. setUpMapListeners
 * must run before the first full model arrives, because updateMapMarkers hands the marker adapter
 * to the interaction listener. The details model survives recreation through the saved instance
 * state, and the lifecycle pairs register with unregister and connect with disconnect.
 */
package fr.ixsator.product.presentation.view.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.mapwrapperlib.controller.InitParams;
import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.mapwrapperlib.infrastructure.type.BoundingBoxType;
import fr.ixsator.mapwrapperlib.model.MapShapeModelType;
import fr.ixsator.mapwrapperlib.view.MapItemView;
import fr.ixsator.mapwrapperlib.view.adapter.MapInfoWindowAdapter;
import fr.ixsator.mapwrapperlib.view.adapter.MapItemAdapter;
import fr.ixsator.mapwrapperlib.view.listener.OnCameraIdleListener;
import fr.ixsator.mapwrapperlib.view.listener.OnCameraMoveAnimationListener;
import fr.ixsator.mapwrapperlib.view.listener.OnCameraMoveStartedListener;
import fr.ixsator.mapwrapperlib.view.listener.OnInfoWindowClickListener;
import fr.ixsator.mapwrapperlib.view.listener.OnMapClickListener;
import fr.ixsator.mapwrapperlib.view.listener.OnMapItemClickListener;
import fr.ixsator.mapwrapperlib.view.listener.OnMapLongClickListener;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.domain.type.TripPointType;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.controller.LocationServicesController;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.listener.PoiMapInteractionListener;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.model.PoiDetailsViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.entity.MapMarkerEntity;
import fr.ixsator.product.presentation.presenter.PoiDetailPresenter;
import fr.ixsator.product.presentation.view.PoiDetailsView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.PoiMapMarkerListAdapter;
import fr.ixsator.product.presentation.view.adapter.type.AroundMeType;
import fr.ixsator.product.presentation.view.callback.PoiDetailsBottomSheetCallback;
import fr.ixsator.product.presentation.view.callback.PoiMapInteractionCallback;
import fr.ixsator.product.presentation.view.callback.WebRequestVisualControllerCallback;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;
import fr.ixsator.product.presentation.view.controller.PoiActivityVisualState;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;
import fr.ixsator.product.presentation.view.custom.CircularIconProvider;
import fr.ixsator.product.presentation.view.custom.IconSizeType;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.ViewPagerBottomSheetBehavior;

import java.util.List;

import javax.inject.Inject;

public class PoiDetailActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, PoiDetailsView<PoiDetailsViewModel>,
    PoiMapInteractionCallback, WebRequestVisualControllerCallback {

    /**
     * Used only to create the marker adapter when the first full model is bound.
     */
    @Inject
    AdapterFactory adapterFactory;

    @BindView(R.id.generated__poi_details_activity__toolbar)
    Toolbar toolbar;
    @BindView(R.id.generated__poi_details__stop_favourite_button)
    Button addFavouritesButton;
    @BindView(R.id.generated__poi_details__map)
    RelativeLayout mapLayout;
    @BindView(R.id.generated__poi_details_bottom_sheet)
    FrameLayout bottomSheetView;
    @BindView(R.id.generated__poi_details__trip_departure_button)
    Button setAsDeparture;
    @BindView(R.id.generated__poi_details__trip_arrival_button)
    Button setAsArrivalButton;
    @BindView(R.id.generated__poi_details__nearby_transit_button)
    Button seeNearbyTransitButton;
    @Inject
    PoiDetailPresenter presenter;
    @Inject
    DeviceIndependentConverter deviceIndependentConverter;
    @BindView(R.id.generated__poi_details__footer)
    LinearLayout footer;

    @BindView(R.id.generated__poi_detail_header_city_name)
    TextView poiCityNameOrAddress;
    @BindView(R.id.generated__poi_details__coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.generated__poi_details_title)
    TextView poiName;
    @BindView(R.id.generated__poi_details_icon)
    ImageView poiDetailIcon;
    @BindView(R.id.poi_details_icon_container)
    View poiDetailIconContainer;
    @BindView(R.id.toolbar_distance_container)
    LinearLayout poiDistanceContainer;
    @BindView(R.id.around_me_distance)
    TextView poiDistance;
    @BindView(R.id.generated__poi_detail_bike_avaibility_container)
    LinearLayout bikeAvaibilityContainer;
    @BindView(R.id.generated__poi_detail_header_bike_status)
    TextView bikeStationStatus;
    @BindView(R.id.generated__poi_detail_available_bike_number)
    TextView availableBikeNumber;
    @BindView(R.id.generated__poi_detail_available_bike_number_suffix)
    TextView availableBikeNumberSuffix;
    @BindView(R.id.generated__poi_detail_available_bike_place)
    TextView availableBikePlace;
    @BindView(R.id.generated__poi_detail_available_bike_place_suffix)
    TextView availableBikePlaceSuffix;
    @BindView(R.id.poi_detail_activity__green_p)
    View greenPContainer;
    @BindView(R.id.poi_detail_activity__green_p_fares)
    TextView greenPFares;
    @BindView(R.id.poi_detail_activity__green_p_capacity_places)
    TextView greenPCapacity;
    /**
     * Its drawable must be a frame animation, because startProgressAnimation casts it to one.
     */
    @BindView(R.id.bottom_sheet_loading_progress_bar)
    ImageView progressAnimation;
    @BindView(R.id.bottom_sheet_loading_progress_bar_content)
    RelativeLayout progressAnimationContent;

    @Inject
    MapWrapper mapWrapper;
    @Inject
    LocationServicesController locationServicesController;
    @Inject
    CircularIconProvider circularIconProvider;
    @Inject
    FavoriteVisualController favoriteVisualController;
    @Inject
    LoggerWrapper loggerWrapper;
    @Inject
    WebRequestVisualController webRequestVisualController;

    /**
     * Attached to bottomSheetView in initBottomSheet; every sheet state, hideable and touch change
     * goes through this behavior.
     */
    private ViewPagerBottomSheetBehavior bottomSheetBehavior;
    /**
     * Null until the first full model is bound; updateMapMarkers checks for null to decide between
     * creating the adapter and updating it.
     */
    private PoiMapMarkerListAdapter mapMarkerAdapter;
    /**
     * Created in setUpMapListeners; it must be non-null when updateMapMarkers first runs.
     */
    private PoiMapInteractionListener mapInteractionListener;
    /**
     * True when the activity was recreated from a saved bundle; it is passed to
     * presenter.locateUser once location services connect.
     */
    private boolean restoredFromState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set first, because bindViews looks up views in it and attaches
        // the request-status controller to the content root.
        setContentView(R.layout.activity__poi_detail);
        bindViews();
        setSnackBarView(coordinatorLayout);
        // The presenter gets its view before initMap, which registers the presenter as the map
        // callback.
        presenter.setView(this);
        setUpToolbar(toolbar);
        initMap();
        initBottomSheet();

        // After recreation the model comes back through onRestoreInstanceState, so the intent
        // extras are not read again here.
        if (savedInstanceState == null) {
            loadTripPoint(false);
        }
    }

    /**
     * We init the BottomSheet and set the callback to move map on bottom sheet state change
     */
    private void initBottomSheet() {
        bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(bottomSheetView);
        // The sheet starts in the same state value that showBottomSheet uses.
        bottomSheetBehavior.setState(4);
        bottomSheetBehavior.setBottomSheetCallback(new PoiDetailsBottomSheetCallback(mapWrapper));
    }

    /**
     * Create the marker adapter on first call, otherwise update its markers
     */
    private void updateMapMarkers(PoiDetailsViewModel viewModel) {
        final List<MapMarkerEntity> mapMarkerEntityList = viewModel.getMapMarkerEntityList();
        // The first call needs mapInteractionListener, which is created in setUpMapListeners.
        // Later calls only swap the marker list.
        if (mapMarkerAdapter == null) {
            mapMarkerAdapter = adapterFactory.createPoiMapMarkerListAdapter(this, mapMarkerEntityList);
            mapInteractionListener.setAdapter(mapMarkerAdapter);
            mapInteractionListener.setSelectedMarker(presenter.findMarker(viewModel));
            mapWrapper.setInfoWindowAdapter((MapInfoWindowAdapter) mapMarkerAdapter);
            mapWrapper.setItemAdapter((MapItemAdapter) mapMarkerAdapter);
        } else {
            mapMarkerAdapter.updateEntities(mapMarkerEntityList);
        }
        // Runs after both branches, so the map is cleared and refreshed whether the adapter is new
        // or only updated.
        mapWrapper.clear();
        mapWrapper.refresh(true);
    }

    /**
     * This is the padding stuff when we open the bottom sheet
     */
    private void setMapPadding(final boolean openBottomSheett) {
        // The top padding is 50 in both cases, and the bottom padding of 210 is added only while
        // the sheet is open.
        if (openBottomSheett) {
            mapWrapper.setPadding(0, 50, 0, 210);
        } else {
            mapWrapper.setPadding(0, 50, 0, 0);
        }
        mapWrapper.refresh(true);
    }

    /**
     * Start navigation action
     */
    private void startNavigation(final int actionType) {
        final PoiDetailsViewModel viewModel = presenter.getDetailsViewModel();
        // If the presenter has no model yet, the tap is ignored and the activity stays open.
        if (viewModel != null) {
            TripPointViewModel tripPoint = viewModel.getTripPoint();
            // The action code tells the search screen how to use the point (departure, arrival or
            // map), and this activity then closes.
            navigator.openSearch(this, tripPoint, actionType);
            finish();
        }
    }

    /**
     * This update the distance to the user
     */
    private void showDistance(final PoiDetailsViewModel poiDetailsViewModel) {
        poiDistanceContainer.setVisibility(View.VISIBLE);
        // The model's distance to the user is formatted by unitProvider before it is shown.
        poiDistance.setText(unitProvider.formatDistance(poiDetailsViewModel.getDistanceToUser()));
    }

    /**
     * This loads the POI from the intent extras: the trip point, or the point type and the POI id
     */
    private void loadTripPoint(final boolean isRequestFromMapMarker) {
        final TripPointViewModel extraTripPoint = getIntent().getExtras().getParcelable("EXTRA__TRIP_POINT");
        // A trip point extra that is a POI in the ROAD category is shown from its own data, and
        // its favourite key uses the marker id.
        if (extraTripPoint != null && extraTripPoint.getType() == PointType.POI && extraTripPoint.getCategoryType() == CategoryType.ROAD) {
            presenter.showTripPointModel(extraTripPoint, isRequestFromMapMarker);
            showFavoriteToggle(String.valueOf(extraTripPoint.getMarkerId()), FavoriteType.POI, "");
            return;
        } else {
          // In every other case the point-type extra selects the path; -1 is the default when that
          // extra is absent.
          PointType pointType = PointType.fromCode(getIntent().getIntExtra
              ("EXTRA__POINT_TYPE", -1));
          switch (pointType) {
            case ADDRESS:
              // Addresses are shown from the trip point extra. The favourite toggle also needs the
              // street number, so it is updated only when the extra is present.
              presenter.showTripPointModel(extraTripPoint, isRequestFromMapMarker);
              if (extraTripPoint != null) {
                showFavoriteToggle(String.valueOf(extraTripPoint.getMarkerId()),
                    FavoriteType.ADDRESS, extraTripPoint.getStreetNumber());
              }
              return;
            case POI:
              // POIs are loaded by id. An id of 0, which is the default when the extra is missing,
              // or a negative id falls through to the no-result state.
              int poiId = getIntent().getIntExtra("EXTRA__POI_ID", 0);
              if (poiId != 0 && poiId > 0) {
                presenter.showPoi(poiId, isRequestFromMapMarker);
                showFavoriteToggle(String.valueOf(poiId), FavoriteType.POI, "");
                return;
              }
          }
        }
      // This state means that we couldn't show any data
      expandBottomSheet();
      // Reached for any other point type and for POI ids that are not positive, because each
      // successful branch returns before this point.
      webRequestVisualController.showNoResult();
    }

    /**
     * Find the views and init things with it
     */
    private void bindViews() {
        // ButterKnife binds the annotated views and click handlers before injection runs, and the
        // request-status controller is attached to the window's content view.
        ButterKnife.bind(this);
        activityComponent.inject(this);
        webRequestVisualController.attachView(findViewById(android.R.id.content));
        webRequestVisualController.setCallback(this);
    }

    /**
     * We don't need to show the progress animation anymore
     * Show bottom sheet
     * disable bottomSheet touch
     */
    private void showFullDetails() {
        webRequestVisualController.hideAll();
        hideLoadingAnimation();
        showBottomSheet();
        // Touch is turned off only in the full-details state; showServerError, showNoResult,
        // showNoConnection and hideRequestStatus turn it back on.
        bottomSheetBehavior.setTouchEnabled(false);
    }

    /***
     * Show buttons on the bottom
     * Make bottomSheet visible
     * Update map padding
     */
    private void showBottomSheet() {
        footer.setVisibility(View.VISIBLE);
        // Hiding is disabled while details show; collapseBottomSheet re-enables it before it moves
        // the sheet to its hidden state value.
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setState(4);
        setMapPadding(true);
    }

    /**
     * Hide the bottom sheet
     * Hide the footer
     */
    private void hideDetails() {
        collapseBottomSheet();
        footer.setVisibility(View.GONE);
    }

    /**
     * Start the progress animation
     */
    private void startProgressAnimation() {
        // The cast needs the progress image's drawable to be an AnimationDrawable, or a
        // ClassCastException is thrown.
        AnimationDrawable frameAnimation = (AnimationDrawable)progressAnimation.getDrawable();
        frameAnimation.start();
    }

    /**
     * Set the bottom sheet hideable
     * Hide the bottom sheet
     * Remove the padding
     */
    private void collapseBottomSheet() {
        // Hiding is allowed first, then the sheet is moved to the state value that onPoiMapCleared
        // and onAroundMeSearch test to detect a hidden sheet.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(5);
        setMapPadding(false);
    }

    /**
     * We make the buttons clickable in case we have all the details and we are not in loading/error state
     */
    private void enableActions() {
        // Only bindViewModel enables the buttons, once a full model is bound; showLoadingProgress,
        // showServerError and showNoConnection disable them again.
        addFavouritesButton.setClickable(true);
        setAsDeparture.setClickable(true);
        setAsArrivalButton.setClickable(true);
        seeNearbyTransitButton.setClickable(true);
    }

    /**
     * We make buttons non clickable in loading/error state
     */
    private void disableActions() {
        addFavouritesButton.setClickable(false);
        setAsDeparture.setClickable(false);
        setAsArrivalButton.setClickable(false);
        seeNearbyTransitButton.setClickable(false);
    }

    /**
     * Init the map with specific InitParams
     */
    private void initMap() {
        final InitParams.Builder initParamsBuilder = new InitParams.Builder();
        // The presenter becomes the map's callback, so it must already hold this view, which
        // onCreate sets before calling this method.
        initParamsBuilder.setCallback(presenter);

        // Location display on the map is requested only when permissionsController reports the two
        // location permissions as granted.
        if (permissionsController.hasPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"})) {
            initParamsBuilder.setLocationEnabled(true);
        }
        mapWrapper.initialize(this, R.id.map, initParamsBuilder.build(), BoundingBoxType.WGS_84);
        mapWrapper.refresh(true);
    }

    @Override
    public void refreshMap() {
        mapWrapper.refresh(true);
    }

    @Override
    public void showLoadingProgress() {
        // The overlay, the sheet spinner and the button lock are applied together; on the
        // full-details path, hideLoadingAnimation and enableActions undo the last two.
        webRequestVisualController.showProgress();
        showProgress();
        disableActions();
    }

    @Override
    public void showServerError() {
        webRequestVisualController.showServerError();
        bottomSheetBehavior.setTouchEnabled(true);
        disableActions();
    }

    /**
     * We create a mapInteractionListener that implements a lot of interfaces
     * We set the listener to the map and set the padding
     */
    @Override
    public void setUpMapListeners() {
        // A single listener receives every camera, click, info-window and polyline event; each
        // cast requires the factory's object to implement that listener interface.
        mapInteractionListener = clickListenerFactory.createPoiMapInteractionListener((PoiMapInteractionCallback) this);
        mapWrapper.setOnCameraMoveStartedListener((OnCameraMoveStartedListener) mapInteractionListener);
        mapWrapper.setOnCameraIdleListener((OnCameraIdleListener) mapInteractionListener);
        mapWrapper.setOnInfoWindowClickListener((OnInfoWindowClickListener) mapInteractionListener);
        mapWrapper.setOnMapClickListener((OnMapClickListener) mapInteractionListener);
        mapWrapper.setOnMapItemClickListener((OnMapItemClickListener) mapInteractionListener);
        mapWrapper.setOnMapLongClickListener((OnMapLongClickListener) mapInteractionListener);
        mapWrapper.setOnMapShapeClickListener(mapInteractionListener, MapShapeModelType.POLYLINE);
        // The padding is set for an open sheet, which matches the state that initBottomSheet
        // starts in.
        setMapPadding(true);
    }

    /**
     * Clear the map, add the entity clicked
     */
    @Override
    public void onPoiItemClicked(final MapItemView mapMarker) {
        // Only the tapped item stays on the map, and the camera moves to it with a no-op move
        // listener.
        mapWrapper.clear();
        mapWrapper.addMapItem(mapMarker.getMapItem());
        mapWrapper.moveCamera(mapMarker.getPosition(), OnCameraMoveAnimationListener.NO_OP);
    }

    /**
     * Fill the views with the given model
     */
    @Override
    public void bindViewModel(final PoiDetailsViewModel poiDetailsViewModel) {
        // Name, address, icon and favourite state are filled for every model. The rest changes
        // only for a full model, so a partial model leaves the sheet, spinner and buttons as they
        // were.
        poiName.setText(poiDetailsViewModel.getTripPoint().getName());
        poiCityNameOrAddress.setText(poiDetailsViewModel.getTripPointAddress());

        PoiActivityVisualState poiActivityVisualState = poiDetailsViewModel.getPoiActivityVisualState();
        // A boolean resource decides whether the visual state shows real-time bike data.
        boolean showRealtimeData = getResources().getBoolean(R.bool.generated__show_real_time_data_on_bike);
        poiActivityVisualState.applyVisibility(bikeAvaibilityContainer, bikeStationStatus, showRealtimeData);
        circularIconProvider.displayIcon(poiDetailIconContainer, poiDetailIcon,
                                              CategoryIcon.fromCategoryType(poiDetailsViewModel.getTripPoint().getCategoryType()),
                                                        PorterDuff.Mode.SRC_ATOP, IconSizeType.KING);

        // The favourite key is built from the marker id and the street number, the same pieces
        // loadTripPoint uses for addresses.
        showFavoriteToggle(String.valueOf(poiDetailsViewModel.getTripPoint().getMarkerId()), poiDetailsViewModel.getFavoriteType(), poiDetailsViewModel.getTripPoint().getStreetNumber());

        if (poiDetailsViewModel.isFullDataModel()) {
            showFullDetails();
            enableActions();

            showDistance(poiDetailsViewModel);
            updateMapMarkers(poiDetailsViewModel);
            CategoryType categoryType = poiDetailsViewModel.getTripPoint().getCategoryType();

            // Cycle-park counts arrive as strings and are parsed only to choose the plural form:
            // in English, "1" gives the singular bike text and "3" the plural. The count views
            // show the strings as they were given.
            if (TripPointType.fromPointType(poiDetailsViewModel.getTripPoint().getType()) == TripPointType.POI
                    && categoryType == CategoryType.CYCLE_PARK) {
                int numberBike = Integer.parseInt(poiDetailsViewModel.getFreeVehicle());
                int numberAvailablePlaceBike = Integer.parseInt(poiDetailsViewModel.getFreeSpot());
                availableBikeNumber.setText(poiDetailsViewModel.getFreeVehicle());
                availableBikePlace.setText(poiDetailsViewModel.getFreeSpot());
                availableBikeNumberSuffix.setText(getResources().getQuantityString(R.plurals.around_me_bikes, numberBike, numberBike));
                availableBikePlaceSuffix.setText(getResources().getQuantityString(R.plurals.around_me_dock, numberAvailablePlaceBike, numberAvailablePlaceBike));
                bikeStationStatus.setText(poiDetailsViewModel.getBikeStationStatus().getStatusName());
            }

            // A GREEN_P POI replaces the address line with fares and capacity; INVISIBLE keeps the
            // header's space. Every other type restores the address and removes the fares block,
            // which matters when a different POI is bound later in the same activity.
            if (TripPointType.fromPointType(poiDetailsViewModel.getTripPoint().getType()) == TripPointType.POI
                    && categoryType == CategoryType.GREEN_P) {
              poiCityNameOrAddress.setVisibility(View.INVISIBLE);
              greenPContainer.setVisibility(View.VISIBLE);
              greenPFares.setText(poiDetailsViewModel.getTripPoint().getGreenPFares());
              greenPCapacity.setText(poiDetailsViewModel.getTripPoint().getGreenPPlaces());
            } else {
              poiCityNameOrAddress.setVisibility(View.VISIBLE);
              greenPContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAroundMeSearch(final AroundMeType aroundMeType, final String suggestionId) {
        try {
            // Ids arrive as strings: "42" opens stop 42 or loads POI 42, while "abc" throws, gets
            // logged, and nothing else happens.
            int parseResult = Integer.valueOf(suggestionId);
            // Stop results leave this screen for the stop detail screen; every other type loads
            // here instead.
            if (aroundMeType == AroundMeType.STOP_LINE_HOURS || aroundMeType == AroundMeType.STOP_ITEM) {
                navigator.openStopDetail(this, parseResult);
                finish();
            } else {
                // A sheet in the hidden state value that collapseBottomSheet sets is shown again
                // before the new POI loads.
                if (bottomSheetBehavior.getState() == 5) {
                    showBottomSheet();
                }
                presenter.showPoi(parseResult, false);
            }
        } catch (NumberFormatException exception) {
            loggerWrapper.logException(TAG, "Watch out, poiId is not an integer", exception);
        }
    }

    /**
     * Take care of the toggle favorite button
     */
    @Override
    public void showFavoriteToggle(final String id, final FavoriteType favoriteType, final String addressNumber) {
        // The button's selected look shows whether this key is already a favourite;
        // onFavoriteClicked later reads that selected state to decide which way to toggle.
        final boolean foundIsFavorites = favoriteVisualController.isFavoriteKey(favoriteType, id, addressNumber);
        favoriteVisualController.setButtonFavoriteState(addFavouritesButton, foundIsFavorites);
    }

    @Override
    public void onRequestVisualUpdated() {
        // Reloads from the intent extras, flagged as a request coming from a map marker.
        loadTripPoint(true);
    }

    @Override
    public UserLocation getPoiUserLocation() {
        return locationServicesController.getLocation();
    }

    @Override
    public UserLocation getDefaultLocation() {
        // Both coordinates are stored as string resources and parsed with Double.valueOf.
        return new UserLocation(Double.valueOf(getResources().getString(R.string.default_latitude)), Double.valueOf(getResources().getString(R.string.default_longitude)));
    }

    @Override
    public void showNoResult() {
        webRequestVisualController.showNoResult();
        // Unlike the server and connection errors, the no-result state leaves the buttons'
        // clickable state unchanged.
        bottomSheetBehavior.setTouchEnabled(true);
    }

    @Override
    public void showNoConnection() {
        webRequestVisualController.showNoConnection();
        bottomSheetBehavior.setTouchEnabled(true);
        disableActions();
    }

    /**
     * Expand the bottom sheet
     */
    @Override
    public void expandBottomSheet() {
        bottomSheetBehavior.setState(3);
    }

    @Override
    public void hideRequestStatus() {
        webRequestVisualController.hideAll();
        bottomSheetBehavior.setTouchEnabled(true);
    }

    /**
     * Hide the progress
     */
    @Override
    public void hideLoadingAnimation() {
        progressAnimationContent.setVisibility(View.GONE);
    }

    /**
     * We show details or hide details depending on the bottomSheet state
     */
    @Override
    public void onPoiMapCleared() {
        // Acts as a toggle: a hidden sheet is shown again, and any other state hides both the
        // sheet and the footer.
        if (bottomSheetBehavior.getState() == 5) {
            showBottomSheet();
        } else {
            hideDetails();
        }
    }

    public void showProgress() {
        progressAnimationContent.setVisibility(View.VISIBLE);
        startProgressAnimation();
    }

    @Override
    public void onConnected(final Bundle bundle) {
        // Once location services connect, the presenter locates the user and is told whether this
        // instance was restored.
        presenter.locateUser(restoredFromState);
    }

    /**
     * Suspension and connection failure both have empty handlers here.
     */
    @Override
    public void onConnectionSuspended(int cause) {}

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onIdle();
    }

    @OnClick(R.id.generated__poi_details__stop_favourite_button)
    public void onFavoriteClicked() {
        // The new value is the opposite of the button's current selected state; the button's look
        // changes at once and the value is passed to the presenter.
        final boolean setFavoritte = !addFavouritesButton.isSelected();
        favoriteVisualController.setButtonFavoriteState(addFavouritesButton, setFavoritte);
        presenter.setFavorite(setFavoritte);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending requests are cancelled and the presenter is unregistered while the activity is
        // paused; onResume registers it again.
        cancellableRequestController.cancelAll();
        presenter.unregister();
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoredFromState = savedInstanceState != null;
        // onCreate skipped loadTripPoint for a saved bundle, so the map listeners are set up here
        // before the saved model is handed to the presenter.
        if (restoredFromState) {
            setUpMapListeners();
            final PoiDetailsViewModel restoredModel = savedInstanceState.getParcelable("SAVE_MODEL_DATA");
            presenter.setDetailsViewModel(restoredModel);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setUpBackButton();
        presenter.register();
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        // The presenter's current model is saved under the key that onRestoreInstanceState reads.
        out.putParcelable("SAVE_MODEL_DATA", presenter.getDetailsViewModel());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Location services are connected only between onStart and onStop.
        locationServicesController.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        locationServicesController.disconnect();
    }

    @OnClick(R.id.generated__poi_details__nearby_transit_button)
    public void seeNearByTransit() {
        // Opens the search screen in map mode with this point.
        startNavigation(SearchTypeAdapter.MAP.getCode());
        finish();
    }

    /**
     * Set this poi as Arrival
     */
    @OnClick(R.id.generated__poi_details__trip_arrival_button)
    public void setThisPoiAsArrival() {
        startNavigation(SearchTypeAdapter.ARRIVAL.getCode());
    }

    /**
     * Set this poi as Departure
     */
    @OnClick(R.id.generated__poi_details__trip_departure_button)
    public void setThisPoiAsDeparture() {
        startNavigation(SearchTypeAdapter.DEPARTURE.getCode());
    }
}
