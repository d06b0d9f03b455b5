/*
 * Drives the main map screen: it keeps a stack of MainActivityViewModel snapshots, pushes a new
 * snapshot when markers, user, pin address, trip time or itinerary change, and binds the top one
 * to the attached view. Map movement sets a moving or static state. When the map stops, the
 * presenter records zoom and bounds, requests structuring lines, and schedules a debounced
 * map-markers request. Results come back through the @Subscribe answer handlers, and marker
 * answers are dropped while the map moves. attachView must run before the other methods because it
 * sets the view and creates both sync tasks. onResume registers on the bus, loads settings and the
 * station id map, and starts sync; onPause cancels sync. Flags set from the launch intent hold
 * searches and tab selections until the map reports it is positioned.
 */
package fr.ixsator.product.presentation.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;

import com.google.common.collect.Lists;
import com.google.common.eventbus.Subscribe;

import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.mapwrapperlib.view.callback.MapInitializedCallback;
import fr.ixsator.product.data.http.retrofit.CancellableRequestController;
import fr.ixsator.product.data.infrastructure.preferences.MapOptionFilterPreference;
import fr.ixsator.product.data.infrastructure.preferences.MapOptionFilterTypePreferenceType;
import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.ApplicationSettingsAnswer;
import fr.ixsator.product.domain.eventbus.answer.FavoriteUpdateAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetAirportCompanySuccessAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetAroundMeErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetMapMarkersAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetStationsIdsMapAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetStructuringLinesAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetStructuringLinesErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetUserAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetUserErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.LogOutAnswer;
import fr.ixsator.product.domain.eventbus.answer.OnAddressNotReceivedErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.OnAddressReceivedAnswer;
import fr.ixsator.product.domain.eventbus.answer.TrafficDisruptionErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.TrafficDisruptionSuccessAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.filter.ZoomLevelTypeManager;
import fr.ixsator.product.domain.infrastructure.location.PositionManager;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.domain.infrastructure.telephony.LocationManagerWrapper;
import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.model.StructuringLine;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.usecase.RefreshTokenUseCase;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.MapFilterController;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.infrastructure.location.LocationProvider;
import fr.ixsator.product.presentation.infrastructure.map.MapStateType;
import fr.ixsator.product.presentation.infrastructure.map.PositionFactory;
import fr.ixsator.product.presentation.infrastructure.resources.StationImageProvider;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.MainActivityViewModel;
import fr.ixsator.product.presentation.model.MainActivityViewModelFactory;
import fr.ixsator.product.presentation.model.StructuringLineViewModel;
import fr.ixsator.product.presentation.model.TrafficDisruptionViewModel;
import fr.ixsator.product.presentation.model.TripPointSearchContext;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.TripTimeSelectorViewModel;
import fr.ixsator.product.presentation.model.entity.MapFilterEntity;
import fr.ixsator.product.presentation.model.entity.MapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.StructuringLineEntity;
import fr.ixsator.product.presentation.model.manager.ViewModelStackManager;
import fr.ixsator.product.presentation.model.mapper.DisruptionMapper;
import fr.ixsator.product.presentation.model.mapper.LineModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.message.AroundMeMessage;
import fr.ixsator.product.presentation.model.syncing.SyncTask;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.model.type.MapLayerType;
import fr.ixsator.product.presentation.view.MainActivityView;
import fr.ixsator.product.presentation.view.adapter.type.MapFilterItemType;
import fr.ixsator.product.presentation.view.adapter.type.MapType;
import fr.ixsator.product.presentation.view.callback.MapFilterCallBack;
import fr.ixsator.product.presentation.view.callback.OnDrawerCallback;
import fr.ixsator.product.presentation.view.callback.OnMapLoadingCancelledCallback;
import fr.ixsator.product.presentation.view.controller.ItineraryPanelState;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;
import fr.ixsator.product.presentation.view.controller.SearchViewUiState;
import fr.ixsator.product.presentation.view.controller.SelectMapPointSearchType;
import fr.ixsator.product.presentation.view.controller.StopOverDurationContext;
import fr.ixsator.product.presentation.view.type.BottomNavigationItemType;
import fr.ixsator.product.presentation.view.type.StreetNumberInterpolationType;
import fr.ixsator.product.presentation.view.type.TripPointSelectionAddressInterpolator;
import fr.ixsator.product.presentation.view.type.ZoomTargetType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Implements the map, filter, drawer and loading-cancel callbacks, so those components call
 * straight into this presenter rather than through the view.
 */
public class MainActivityPresenter implements MapInitializedCallback, MapFilterCallBack,
        OnDrawerCallback, OnMapLoadingCancelledCallback {

    /**
     * Evaluates to "MTX" followed by the simple class name, that is "MTXMainActivityPresenter".
     */
    public static final String TAG = "MTX" + MainActivityPresenter.class.getSimpleName();

    /**
     * Static, so each id is generated once per class loading and shared by every presenter
     * instance; the two ids tag the map sync task and the around-me sync task created in
     * attachView.
     */
    private static final UUID mapSyncId = UUID.randomUUID();
    private static final UUID aroundMeSyncId = UUID.randomUUID();

    private final UseCaseRunner useCaseRunner;
    private final UseCaseFactory useCaseFactory;
    private final EventBus eventBus;
    private final CommonLocationPreference locationPreference;
    private final LineModelMapper lineModelMapper;
    private final AnswerFactory answerFactory;
    private final MainActivityViewModelFactory viewModelFactory;
    private final TripPointModelMapper tripPointModelMapper;
    private final ViewModelStackManager<MainActivityViewModel> viewModelStack;
    private final PlanTripPreference planTripPreference;
    private final FavoriteController favoriteController;
    private final MapFilterController mapFilterController;
    private final CancellableRequestController cancellableRequestController;
    private final PositionFactory positionFactory;
    private final SyncTaskFactory syncTaskFactory;
    private final SyncController syncController;
    private final LocationManagerWrapper locationManager;
    private final DisruptionMapper disruptionMapper;
    /**
     * Both sync tasks are created with this period and syncTimeUnit, and with 0 as the fourth
     * factory argument.
     */
    private final long syncPeriod;
    private final TimeUnit syncTimeUnit;
    private final MapOptionFilterPreference mapOptionPreference;
    private final ZoomLevelTypeManager zoomLevelTypeManager;
    private final TripPointSelectionAddressInterpolator addressInterpolator;
    /**
     * Gates only scheduling and cancelling of the around-me task; the map sync task is scheduled
     * and cancelled whatever this holds.
     */
    private final boolean syncDisabled;
    private final StationImageProvider stationImageProvider;

    /**
     * Null until attachView, so every method that calls the view needs attachView to have run
     * first.
     */
    private MainActivityView view;
    /**
     * Both tasks are assigned in attachView and are null before it.
     */
    private SyncTask mapSyncTask;
    private SyncTask aroundMeSyncTask;
    /**
     * Created lazily on the first scheduleMapMarkersLoad call; new Handler() binds it to the
     * looper of that calling thread.
     */
    private Handler handler;
    /**
     * Last posted debounced marker load, kept so the next schedule call can remove it before
     * posting a new one.
     */
    private Runnable mapMoveRunnable;

    /**
     * Last list from a structuring-lines answer; while it is null, lines are requested and
     * accepted even when the map is moving.
     */
    private List<StructuringLine> structuringLines;
    private Position currentPosition;
    private PositionManager positionManager;
    /**
     * Set by onMapMoveEnd; reloadMapMarkers reuses zoomLevel and mapBounds, and getMapMarkers
     * compares against zoomLevel.
     */
    private float zoomLevel;
    private PositionBounds mapBounds;
    /**
     * Paired with tripPointSelectionPending: the next static marker answer uses it to build a
     * selected-point state.
     */
    private TripPointViewModel selectedTripPoint;
    /**
     * Taken from the MORE_INFO_TRIP_POINT extra; onMapPositioned shows it on the map and sets it
     * back to null.
     */
    private TripPointViewModel moreInfoTripPoint;
    /**
     * Set with moreInfoTripPoint; onMapMoveEnd applies its filters and origin once and clears it.
     */
    private boolean moreInfoOriginPending;
    /**
     * Starts static; onMapMoveStarted sets it to moving and onMapMoveEnd sets it back to static.
     */
    private MapStateType mapStateType = MapStateType.MAP_STATIC;
    private UseCase aroundMeUseCase;
    /**
     * Last type passed to startSearch, returned by getSearchTypeAdapter; null before the first
     * search.
     */
    private SearchTypeAdapter searchTypeAdapter;
    private SearchViewUiState searchViewUiState = SearchViewUiState.DEFAULT;
    /**
     * Filled from GetStationsIdsMapAnswer; showTripPointById treats its keys as marker ids and its
     * values as geo point ids. Null until the first answer.
     */
    private SparseIntArray stationIdsMap;

    /**
     * Compared with the home menu id in onResume to decide user tracking.
     */
    private int selectedMenuId;

    /**
     * Set by showTripPointOnMap and cleared by the first static marker answer that consumes
     * selectedTripPoint.
     */
    private boolean tripPointSelectionPending = false;
    /**
     * These three flags are set in handleIntent and cleared in onMapPositioned after the matching
     * action is posted again.
     */
    private boolean schedulesSearchPending = false;
    private boolean favouritesPending = false;
    private boolean arrivalSearchPending = false;
    /**
     * When true, the next address answer fills the destination trip point instead of pinning the
     * address; an address error clears it.
     */
    private boolean addressAnswerPending = false;
    /**
     * Becomes true the first time showUserLocation moves the camera; after that
     * onLocationRequested no longer moves the camera on its own.
     */
    private boolean hasLocation = false;

    /**
     * All collaborators are injected; only positionManager among them is not final.
     */
    public MainActivityPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory,
                                 EventBus eventBus, CommonLocationPreference locationPreference,
                                 LineModelMapper lineModelMapper, AnswerFactory answerFactory,
                                 MainActivityViewModelFactory viewModelFactory,
                                 TripPointModelMapper tripPointModelMapper,
                                 ViewModelStackManager<MainActivityViewModel> viewModelStack,
                                 PlanTripPreference planTripPreference,
                                 FavoriteController favoriteController,
                                 MapFilterController mapFilterController,
                                 CancellableRequestController cancellableRequestController,
                                 PositionManager positionManager,
                                 SyncTaskFactory syncTaskFactory, SyncController syncController,
                                 LocationManagerWrapper locationManager,
                                 DisruptionMapper disruptionMapper,
                                 long syncPeriod, TimeUnit syncTimeUnit,
                                 MapOptionFilterPreference mapOptionPreference,
                                 ZoomLevelTypeManager zoomLevelTypeManager,
                                 PositionFactory positionFactory,
                                 TripPointSelectionAddressInterpolator addressInterpolator,
                                 boolean syncDisabled,
                                 StationImageProvider stationImageProvider) {

        this.useCaseRunner = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
        this.locationPreference = locationPreference;
        this.lineModelMapper = lineModelMapper;
        this.answerFactory = answerFactory;
        this.viewModelFactory = viewModelFactory;
        this.tripPointModelMapper = tripPointModelMapper;
        this.viewModelStack = viewModelStack;
        this.planTripPreference = planTripPreference;
        this.favoriteController = favoriteController;
        this.mapFilterController = mapFilterController;
        this.cancellableRequestController = cancellableRequestController;
        this.positionManager = positionManager;
        this.syncTaskFactory = syncTaskFactory;
        this.syncController = syncController;
        this.locationManager = locationManager;
        this.disruptionMapper = disruptionMapper;
        this.syncPeriod = syncPeriod;
        this.syncTimeUnit = syncTimeUnit;
        this.mapOptionPreference = mapOptionPreference;
        this.zoomLevelTypeManager = zoomLevelTypeManager;
        this.positionFactory = positionFactory;
        this.addressInterpolator = addressInterpolator;
        this.syncDisabled = syncDisabled;
        this.stationImageProvider = stationImageProvider;

        // With a minimum size of 2 and two initial states pushed, peek returns a state from the
        // start, before any answer arrives.
        viewModelStack.setMinimumBackStackSize(2);
        viewModelStack.push(viewModelFactory.createInitialState());
        viewModelStack.push(viewModelFactory.createInitialState());
    }

    public void onViewStart() {
    }

    /**
     * Binds whatever is on top of the stack, so callers push first and then refresh.
     */
    private void refreshView() {
        view.bindViewModel(viewModelStack.peek());
    }

    @Override
    public void onMapFiltersApplied(List<MapFilterItemType> mapOptionFilterList) {
        mapFilterController.setFilterItems(mapOptionFilterList);

        if (mapStateType.isStatic()) {
            MainActivityViewModel viewModel = viewModelStack.peek();
            MainActivityViewModel mapViewModel = viewModelFactory.createMapMarkerState(viewModel,
                    viewModel.getTripPointsToAdd(), stationIdsMap);
            viewModelStack.push(mapViewModel);
            refreshView();
        }
    }

    @Override
    public void onMapFilterReset() {
        // Only the field changes here; the new state is not sent to the view through
        // setSearchState.
        searchViewUiState = SearchViewUiState.MAP_OPTION_FILTER;
        view.resetPanels();
    }

    @Override
    public void onMapFilterCancelled() {
        view.zoomToTarget(ZoomTargetType.AIRPORT);
    }

    /**
     * Strictly greater than 12: a zoom of 12.0 returns false and 12.5 returns true.
     */
    public boolean isZoomedIn() {
        return zoomLevel > 12.0F;
    }

    /**
     * With GPS on, the reading is saved if valid and shown only when it is valid and passes the
     * freshness check; otherwise the camera goes to the default location. With GPS off, the view
     * asks for location settings instead.
     */
    public void onLocateClicked() {
        if (locationManager.isGpsEnabled()) {
            UserLocation userLocation = view.getUserLocation();
            boolean moved = isLocationChanged(userLocation);
            saveLocation(userLocation);

            if (userLocation != LocationProvider.INVALID_LOCATION && moved) {
                showUserLocation(userLocation);
            } else {
                showUserLocation(locationPreference.getDefaultLocation());
            }
        } else {
            view.requestLocationSettings();
        }
    }

    /**
     * Falls back to DEFAULT when there is no itinerary; with one, any panel state other than
     * DEFAULT_STATE gives the bidirectional itinerary state.
     */
    public void refreshSearchState() {
        MainActivityViewModel viewModel = viewModelStack.peek();
        searchViewUiState = SearchViewUiState.DEFAULT;

        if (viewModel != null && viewModel.getItineraryViewModel() != null) {
            searchViewUiState = viewModel.getItineraryViewModel().getItineraryPanelState() ==
                    ItineraryPanelState.DEFAULT_STATE ?
                    SearchViewUiState.DEFAULT : SearchViewUiState.DEFAULT_BIDIRECTIONAL_ITINERARY_PANEL;
        }

        view.setSearchState(searchViewUiState);
    }

    /**
     * Draws the last received structuring lines after passing them through the current filters.
     */
    public void showFilteredStructuringLines() {
        List<StructuringLine> filteredL = mapFilterController.filterStructuringLines(structuringLines);
        view.showStructuringLines(lineModelMapper.translateStructuringLine(filteredL));
    }

    public void showDepartureSearch() {
        showAddressSearch(SearchTypeAdapter.DEPARTURE);
    }

    public void showArrivalSearch() {
        showAddressSearch(SearchTypeAdapter.ARRIVAL);
    }

    /**
     * Does nothing when the top state has no position.
     */
    public void centerOnPosition() {
        MainActivityViewModel viewModel = viewModelStack.peek();
        Position departurePosition = viewModel.getPosition();

        if (departurePosition != null) {
            view.moveCameraToAnimated(departurePosition, false);
        }
    }

    /**
     * Once the map is ready, the view centres on the user location.
     */
    @Override
    public void onMapInitialized() {
        view.centerOnUserLocation();
    }

    /**
     * Reuses the zoom and bounds stored by the last onMapMoveEnd.
     */
    public void reloadMapMarkers() {
        scheduleMapMarkersLoad(zoomLevel, mapBounds);
    }

    @Override
    public void onMapPositioned(float zoomLevel, PositionBounds positionBounds) {
        scheduleMapMarkersLoad(zoomLevel, positionBounds);
        loadMapMarkers(zoomLevel, positionBounds);

        // Clearing moreInfoTripPoint here means onMapMoveEnd applies its filters and origin only
        // if it runs before this point.
        if (moreInfoTripPoint != null) {
            view.collapseBottomSheet();
            showTripPointOnMap(moreInfoTripPoint);
            moreInfoTripPoint = null;
        }

        // The search was already opened in handleIntent; it is posted again to the calling
        // thread's looper so it runs after this callback, and the flag is cleared so it happens
        // once.
        if (schedulesSearchPending) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    startSearch(SearchTypeAdapter.STATIONS_SCHEDULES);
                }
            });
            schedulesSearchPending = false;
        }

        // Reselects the favourites tab once after positioning, then clears the flag.
        if (favouritesPending) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    view.selectFavoritesTab();
                }
            });
            favouritesPending = false;
        }

        // Reopens the arrival search once after positioning, then clears the flag.
        if (arrivalSearchPending) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    startSearch(SearchTypeAdapter.ARRIVAL);
                }
            });
            arrivalSearchPending = false;
        }
    }

    public void setSelectedMenuId(int selectedMenuId) {
        this.selectedMenuId = selectedMenuId;
    }

    /**
     * Each extra is checked on its own, so one intent can trigger several of the actions below.
     */
    public void handleIntent(Intent intent) {
        searchViewUiState = SearchViewUiState.DEFAULT;

        if (intent.getBooleanExtra("EXTRA__FROM_LOGIN", false)) {
            view.hideSearchBar();
            // Removing the extra means handling the same intent again does not hide the search bar
            // or reselect home a second time.
            intent.removeExtra("EXTRA__FROM_LOGIN");
            setSelectedMenuId(BottomNavigationItemType.HOME.getMenuItemId());
            view.selectBottomNavigationItem(BottomNavigationItemType.HOME);
        }

        if (intent.hasExtra("EXTRA__TRIP_POINT")) {
            TripPointViewModel tripPointViewModel = intent.
                    getParcelableExtra("EXTRA__TRIP_POINT");
            // A missing search type id reads as 0 and is then resolved through
            // SearchTypeAdapter.fromCode.
            int searchTypeId = intent.getIntExtra("EXTRA__SEARCH_TYPE_ID", 0);

            // A MAP search type only moves the marker to the point. Any other type shows the trip
            // point panel.
            if (SearchTypeAdapter.fromCode(searchTypeId) == SearchTypeAdapter.MAP) {
                currentPosition = positionFactory.createPosition(tripPointViewModel.getTripPointLatitude(),
                        tripPointViewModel.getTripPointLongitude());
                view.moveMarkerTo(currentPosition, true);
            } else {
                // Trip planning may start only when the intent allows it and GPS is enabled.
                boolean mayStartPlanning =
                        intent.getBooleanExtra("EXTRA__MAY_START_PLANNING_TRIP", false) &&
                                locationManager.isGpsEnabled();
                view.showTripPointAt(tripPointViewModel, searchTypeId, mayStartPlanning);
            }

            onTripPointDisplayed();
        } else {
            // Without a trip point extra, the bottom sheet is hidden.
            view.hideBottomSheet();
        }

        if (intent.getBooleanExtra("EXTRA__MY_TRIPS_SHOWN", false)) {
            view.selectMyTripsTab();
        }

        if (intent.getBooleanExtra("EXTRA__FAVOURITES_SHOWN_SHOWN", false)) {
            view.selectFavoritesTab();
        }

        if (intent.hasExtra("EXTRA__FROM_USER_PROFILE")) {
            view.openMenuDrawer();
        }

        // The point is shown in onMapPositioned, and its filters and origin are applied in
        // onMapMoveEnd while moreInfoOriginPending is still true.
        if (intent.hasExtra("MORE_INFO_TRIP_POINT")) {
            moreInfoTripPoint = intent.getParcelableExtra("MORE_INFO_TRIP_POINT");
            moreInfoOriginPending = true;
        }

        // The search opens now and is opened again after the map is positioned, through
        // schedulesSearchPending.
        if (intent.hasExtra("EXTRA__DISPLAY_SCHEDULES_STOP_SEARCH")) {
            schedulesSearchPending = true;
            startSearch(SearchTypeAdapter.STATIONS_SCHEDULES);
        }

        // The tab is selected now and again after the map is positioned, through
        // favouritesPending.
        if (intent.hasExtra("EXTRA__FAVOURITES_SHOWN_AFTER_MAP_INIT")) {
            favouritesPending = true;
            view.selectFavoritesTab();
        }

        // The arrival search opens now and again after the map is positioned, through
        // arrivalSearchPending.
        if (intent.hasExtra("SEARCH_ELSEWHERE_TO_GO")) {
            arrivalSearchPending = true;
            startSearch(SearchTypeAdapter.ARRIVAL);
        }
    }

    public void onTripPointDisplayed() {
        view.showPlanTrip();
    }

    /**
     * Reverse geocoding runs asynchronously; its result arrives in onGetAddressAnswerReceived,
     * which pins the address unless addressAnswerPending is set.
     */
    public void onPositionSelected(Position position) {
        UseCase geoLocationUseCase = useCaseFactory.getAddressFromLatLng(position.getLatitude(),
                position.getLongitude());
        useCaseRunner.execute(geoLocationUseCase);
    }

    /**
     * The answer's contents are not read; the marker text is redrawn from the top state's selected
     * address, and nothing happens when there is none.
     */
    public void onFavoriteUpdated(FavoriteUpdateAnswer answer) {
        MainActivityViewModel viewModel = viewModelStack.peek();
        TripPoint currentTripPoint = viewModel.getSelectedAddress();

        if (currentTripPoint != null) {
            GeoLocalizablePoint geoPoint = currentTripPoint.getGeoPoint();
            view.showMarkerInfoText(String.valueOf(geoPoint.getId()), geoPoint.getAddress());
        }
    }

    /**
     * Converts the point for address display relative to the saved user location before passing it
     * to the view.
     */
    public void setOriginTripPoint(TripPoint tripPoint) {
        view.setOriginTripPoint(tripPointModelMapper
                .transformForAddresses(tripPoint, locationPreference.getLocation()));
    }

    public void showCurrentItinerary() {
        showItinerary(viewModelStack.peek().getItineraryViewModel());
    }

    /**
     * The time selector is taken from the current top state, not from the given itinerary.
     */
    public void showItinerary(ItineraryViewModel itineraryViewModel) {
        TripTimeSelectorViewModel timeSelectorViewModel = viewModelStack.peek()
                .getTimeSelectorViewModel();
        view.getUserLocation();
        view.showItineraryTimeSelector(itineraryViewModel, timeSelectorViewModel);
    }

    /**
     * A null entity is ignored. Otherwise the camera moves, the chosen line is highlighted, and
     * the filtered set of lines is redrawn.
     */
    public void showStructuringLine(StructuringLineEntity structuringLineEntity, Position position) {
        if (structuringLineEntity != null) {
            StructuringLineViewModel viewModel = lineModelMapper
                    .transformStructuringLineEntityToModel(structuringLineEntity);
            List<StructuringLine> filteredStructuringLines = mapFilterController
                    .filterStructuringLines(structuringLines);
            view.moveCameraTo(position);
            view.showStructuringLine(viewModel);
            view.showStructuringLines(lineModelMapper
                    .translateStructuringLine(filteredStructuringLines));
        }
    }

    /**
     * Only the camera moves here; the selection is built when the next static marker answer
     * arrives and sees tripPointSelectionPending.
     */
    public void showTripPointOnMap(TripPointViewModel tripPointViewModel) {
        tripPointSelectionPending = true;
        selectedTripPoint = tripPointViewModel;
        view.moveCameraToMarker(tripPointViewModel.getPosition(), false);
    }

    /**
     * Pushes a state derived from the current top with the new time selector and binds it.
     */
    public void pushTripTimeSelector(TripTimeSelectorViewModel timeSelectorViewModel) {
        MainActivityViewModel currentView = viewModelStack.peek();
        MainActivityViewModel viewModel =
                viewModelFactory.createTripTimeSelectorViewModel(currentView, timeSelectorViewModel);

        viewModelStack.push(viewModel);
        refreshView();
    }

    /**
     * Stores the filter, shows the resulting filter chips, then selects the point as
     * showTripPointOnMap does.
     */
    public void applyMapFilter(MapFilterEntity entity, TripPointViewModel viewModel) {
        mapFilterController.setFilter(entity);
        view.showMapFilterItems(Lists.newArrayList(mapFilterController.getSelectedFilterItems()));

        showTripPointOnMap(viewModel);
    }

    /**
     * A null entity is ignored; the disruption model is built relative to the saved user location
     * before the camera moves to the marker.
     */
    public void showMapMarker(MapMarkerEntity mapMarkerEntity) {
        if (mapMarkerEntity != null) {
            TrafficDisruptionViewModel trafficDisruptionViewModel =
                    disruptionMapper.transformMapMarkerToModel(mapMarkerEntity, locationPreference.getLocation());
            view.moveCameraTo(new Position(mapMarkerEntity.getPosition().latitude,
                    mapMarkerEntity.getPosition().longitude));
            view.showTrafficDisruption(trafficDisruptionViewModel);
        }
    }

    /**
     * The view must be set before refreshView, which reads it. Both sync tasks are created here,
     * so attachView must run before onResume, onPause or the sync methods use them. The second
     * task is the around-me search at the saved user location (its period is the around-me one;
     * scheduleAroundMeSync schedules it after each location request unless AroundMePresenter syncs
     * itself).
     */
    public void attachView(MainActivityView view) {
        this.view = view;
        UseCase trafficDisruptionUseCase = useCaseFactory.getTrafficDisruption();
        mapSyncTask = syncTaskFactory.createSyncTask(mapSyncId, trafficDisruptionUseCase, syncPeriod, 0, syncTimeUnit);
        aroundMeUseCase = useCaseFactory.getAroundMe();
        aroundMeSyncTask = syncTaskFactory.createSyncTask(aroundMeSyncId, aroundMeUseCase,
                syncPeriod, 0, syncTimeUnit);
        eventBus.register(this);
        view.showMapFilterItems(Lists.newArrayList(mapFilterController.getSelectedFilterItems()));
        refreshView();
    }

    /**
     * Only the preference is written; the map type code is stored under MAP_TYPE_SELECTED.
     */
    public void setMapType(MapType mapType) {
        mapOptionPreference.setPreference(MapOptionFilterTypePreferenceType.MAP_TYPE_SELECTED, mapType.getCode());
    }

    /**
     * MAP opens trip point search in search context, MENU opens map point search for lines,
     * STATIONS_SCHEDULES opens map point search for trip points, and any other type opens trip
     * point search in itinerary context. The adapter then dispatches its own type to the view.
     */
    public void startSearch(SearchTypeAdapter searchTypeAdapter) {
        this.searchTypeAdapter = searchTypeAdapter;
        searchViewUiState = SearchViewUiState.SEARCH;

        view.setSearchState(searchViewUiState);
        view.setFilterVisible(true);
        view.setSearchType(searchTypeAdapter);

        if (searchTypeAdapter.equals(SearchTypeAdapter.MAP)) {
            view.openTripPointSearch(TripPointSearchContext.SEARCH_CONTEXT);
        } else if (searchTypeAdapter.equals(SearchTypeAdapter.MENU)) {
            view.openMapPointSearch(SelectMapPointSearchType.LINE.getCode());
        } else if (searchTypeAdapter.equals(SearchTypeAdapter.STATIONS_SCHEDULES)) {
            view.openMapPointSearch(SelectMapPointSearchType.TRIP_POINT.getCode());
        } else {
            view.openTripPointSearch(TripPointSearchContext.ITINERARY);
        }

        searchTypeAdapter.dispatchSearchType(searchTypeAdapter, view);
    }

    public void setSearchState(SearchViewUiState searchViewUiState) {
        this.searchViewUiState = searchViewUiState;
        view.setSearchState(searchViewUiState);
    }

    /**
     * Marks or unmarks the top state's selected address as a favourite; the result comes back as a
     * favourite update.
     */
    public void updateFavourite(boolean isFav) {
        MainActivityViewModel viewModel = viewModelStack.peek();
        TripPoint selectedAddress = viewModel.getSelectedAddress();
        favoriteController.setTripPointFavorite(selectedAddress, isFav);
    }

    /**
     * User tracking is on only when the search state shows the itinerary panel and the home menu
     * item is selected. For example, the SEARCH state with home selected turns tracking off.
     */
    public void onResume() {
        eventBus.register(this);
        loadSettings(true);
        initStationsIdsMap();
        startSync();
        view.setUserTrackingEnabled(searchViewUiState.isItineraryPanelVisible() &&
                selectedMenuId == fr.ixsator.android_v2.alterneo.R.id.action_home);
    }

    /**
     * The around-me sync is cancelled only when sync is enabled, while the map sync is
     * always cancelled. Unregistering stops bus answers from reaching the paused view.
     */
    public void onPause() {
        if(!syncDisabled) {
            syncController.cancel(aroundMeSyncTask);
        }

        syncController.cancel(mapSyncTask);
        eventBus.unregister(this);
    }

    /**
     * Cancels every outstanding request held by the controller, then has the view reload the
     * markers.
     */
    @Override
    public void onMapLoadingAborted() {
        cancellableRequestController.cancelAll();
        view.reloadMapMarkers();
    }

    /**
     * The state is set to static first because loadMapMarkers and the debounced runnable both
     * check it.
     */
    public void onMapMoveEnd(float zoomLevel, PositionBounds mapBounds) {
        this.zoomLevel = zoomLevel;
        this.mapBounds = mapBounds;
        mapStateType = MapStateType.MAP_STATIC;

        loadMapMarkers(zoomLevel, mapBounds);
        scheduleMapMarkersLoad(zoomLevel, mapBounds);

        // The point is copied to a final local because onMapPositioned may set moreInfoTripPoint
        // to null before the posted runnable runs; the pending flag makes this happen once.
        if (moreInfoTripPoint != null && moreInfoOriginPending) {
            final TripPointViewModel moreInfoPoint = moreInfoTripPoint;
            moreInfoOriginPending = false;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    view.hideOverlay();

                    CategoryType categoryType = moreInfoPoint.getCategoryType();

                    // A parking point leaves only the private vehicle filter, and a cycle park
                    // leaves only the bike filter. Other categories keep the current filters.
                    if (categoryType == CategoryType.PARKING) {
                        List<MapFilterItemType> filterTypeList = Lists.newArrayList();
                        filterTypeList.add(MapFilterItemType.PRIVATE_VEHICLE);
                        mapFilterController.setFilterItems(filterTypeList);
                        view.showMapFilterItems(Lists.newArrayList(mapFilterController.getSelectedFilterItems()));
                    } else if (categoryType == CategoryType.CYCLE_PARK) {
                        List<MapFilterItemType> filterTypeList = Lists.newArrayList();
                        filterTypeList.add(MapFilterItemType.BIKE);
                        mapFilterController.setFilterItems(filterTypeList);
                        view.showMapFilterItems(Lists.newArrayList(mapFilterController.getSelectedFilterItems()));
                    }

                    view.setOriginTripPoint(moreInfoPoint);

                }
            });
        }
    }

    /**
     * The invalid sentinel is compared by reference, and such a reading is never saved.
     */
    public void saveLocation(UserLocation userLocation) {
        if (userLocation != LocationProvider.INVALID_LOCATION) {
            locationPreference.setLocation(userLocation.getLatitude(), userLocation.getLongitude());
        }
    }

    /**
     * Nothing is pushed when the top state already holds an equal itinerary, so showing the same
     * itinerary twice adds no history.
     */
    public void showItineraryOnMap(ItineraryViewModel itineraryViewModel) {
        MainActivityViewModel currentView = viewModelStack.peek();
        ItineraryViewModel currentItinerary = currentView.getItineraryViewModel();

        if (currentItinerary == null || !currentItinerary.equals(itineraryViewModel)) {
            MainActivityViewModel viewModel =
                    viewModelFactory.createItineraryOnMapViewModel(currentView, itineraryViewModel);

            viewModelStack.push(viewModel);
            view.bindViewModel(viewModel);
        }
    }

    /**
     * If the point's filter entity is filtered, the view is asked to apply the filter first;
     * otherwise the point is shown right away.
     */
    public void onTripPointClicked(TripPointViewModel viewModel) {
        MapFilterEntity entity = mapFilterController.findFilterEntity(viewModel);

        if (entity.isFiltered()) {
            view.applyMapFilter(entity, viewModel);
        } else {
            showTripPointOnMap(viewModel);
        }
    }

    /**
     * The camera is moved automatically only until a location has been shown once (hasLocation).
     * An explicit request also draws the user marker. An invalid reading falls back to the
     * default location only when the user asked for it.
     */
    public void onLocationRequested(boolean locateUserRequested) {
        UserLocation userLocation = view.getUserLocation();
        boolean moved = isLocationChanged(userLocation);
        UserLocation defaultLocation = locationPreference.getDefaultLocation();

        saveLocation(userLocation);

        if (userLocation != LocationProvider.INVALID_LOCATION) {
            if (locateUserRequested) {
                view.showUserLocation(userLocation);
            }

            if (!hasLocation) {
                // Moves to the reading when it passes the freshness check, otherwise to the
                // default location.
                showUserLocation(moved ? userLocation : defaultLocation);
            }
        } else if (locateUserRequested) {
            showUserLocation(defaultLocation);
        }

        // Runs for every request, including an invalid reading without a user request.
        scheduleAroundMeSync();
    }

    /**
     * Delegates to the position manager with the configured freshness in minutes; despite the
     * name, the result is that validity check.
     */
    public boolean isLocationChanged(UserLocation userLocation) {
        return positionManager.isLocationValid(userLocation, locationPreference.getLocationFreshnessInMinutes());
    }

    public void setHasLocation(boolean hasLocation) {
        this.hasLocation = hasLocation;
    }

    /**
     * Setting hasLocation here stops later onLocationRequested calls from moving the camera
     * without a user request.
     */
    private void showUserLocation(UserLocation userLocation) {
        hasLocation = true;
        Position position = positionFactory.createPosition(userLocation.getLatitude(),
                userLocation.getLongitude());
        view.moveCameraTo(position);
    }

    public SearchTypeAdapter getSearchTypeAdapter() {
        return this.searchTypeAdapter;
    }

    /**
     * Search is enabled only when the trip planning preferences hold non-default values.
     */
    public void updateSearchEnabled() {
        view.setSearchEnabled(planTripPreference.hasNonDefaultValues());
    }

    @Override
    public void onDrawerClosed() {
        updateSearchEnabled();
    }

    @Override
    public void onDrawerOpened() {
    }

    /**
     * While moving, marker answers are dropped, the debounced marker load does nothing when it
     * fires, and structuring lines are requested only if none were received yet.
     */
    public void onMapMoveStarted() {
        mapStateType = MapStateType.MAP_MOVING;
    }

    /**
     * The result arrives in onGetStationsIdsMapAnswer.
     */
    private void initStationsIdsMap() {
        UseCase syncUseCase = useCaseFactory.initStationsIdsMap();
        useCaseRunner.execute(syncUseCase);
    }

    /**
     * Rebuilds the marker state from the top state's trip points so the current station id map is
     * applied, then binds it.
     */
    private void pushMapMarkerState() {
        MainActivityViewModel oldViewModel = viewModelStack.peek();
        MainActivityViewModel viewModel = viewModelFactory
                .createMapMarkerState(oldViewModel, oldViewModel.getTripPointsToAdd(), stationIdsMap);

        viewModelStack.push(viewModel);
        refreshView();
    }

    @Subscribe
    void onApplicationSettingsAnswer(ApplicationSettingsAnswer applicationSettingsAnswer) {
        view.clearSearch();
    }

    /**
     * Entries are merged into the existing map: equal keys are overwritten and earlier keys are
     * kept. A marker state is then pushed so the markers use the map.
     */
    @Subscribe
    void onGetStationsIdsMapAnswer(GetStationsIdsMapAnswer answer) {
        Map<Integer, Integer> answerStationsIdsMap = answer.getStationIdsMap();

        if (stationIdsMap == null) {
            stationIdsMap = new SparseIntArray(answerStationsIdsMap.size());
        }

        for (Map.Entry<Integer,Integer> entry : answerStationsIdsMap.entrySet()) {
            stationIdsMap.put(entry.getKey(), entry.getValue());
        }

        pushMapMarkerState();
    }

    @Subscribe
    void onGetAddressAnswerReceived(OnAddressReceivedAnswer addressReceivedAnswer) {
        // A pending request sets the destination and skips the pin, clearing the flag so only one
        // answer is used this way.
        if (addressAnswerPending) {
            addressAnswerPending = false;
            view.setDestinationTripPoint(tripPointModelMapper.transform(addressReceivedAnswer
                    .getTripPoint()));
            return;
        }

        Position position = positionFactory.createPosition(addressReceivedAnswer.getLatitude(),
                addressReceivedAnswer.getLongitude());

        pushPinAddress(addressReceivedAnswer.getTripPoint(), position);
    }

    /**
     * Clears the pending flag so a later successful answer is pinned again.
     */
    @Subscribe
    void onGetAddressErrorAnswerReceived(OnAddressNotReceivedErrorAnswer errorAnswer) {
        addressAnswerPending = false;
        view.showMainError(errorAnswer.getStatusCode());
    }

    /**
     * Hands the airport companies to the image provider for later station images.
     */
    @Subscribe
    public void onGetAirportCompanySuccessAnswer(GetAirportCompanySuccessAnswer answer) {
        stationImageProvider.setCompanies(answer.getAirportCompanies());
    }

    /**
     * Converts the answer's status code into an around-me message for display.
     */
    @Subscribe
    public void onGetAroundMeErrorAnswer(GetAroundMeErrorAnswer answer) {
        AroundMeMessage aroundMeMessage = AroundMeMessage.fromLogOffStatusType(answer.getStatusCode());
        view.showAroundMeMessage(aroundMeMessage);
    }

    /**
     * Handled on the main looper, and view refresh is posted there as well. While the map
     * is moving, the answer is dropped and no state is pushed.
     */
    @Subscribe
    void onGetMapMarkersAnswer(final GetMapMarkersAnswer answer) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mapStateType.isStatic()) {
                    MainActivityViewModel viewModel = viewModelStack.peek();
                    List<TripPoint> tripPoints = answer.getTripPoints();

                    MainActivityViewModel mapViewModel = viewModelFactory.createMapMarkerState(viewModel, tripPoints, stationIdsMap);

                    // The selected point starts as the mapped selectedTripPoint and is replaced by
                    // any answer point whose geo id equals its marker id, the last match winning.
                    if (tripPointSelectionPending) {
                        TripPoint selectedTripPointModel = tripPointModelMapper.transform(selectedTripPoint);

                        for (TripPoint tripPointModel : tripPoints) {
                            if (tripPointModel.getGeoPoint().getId() == selectedTripPoint.getMarkerId()) {
                                selectedTripPointModel = tripPointModel;
                            }
                        }

                        mapViewModel = viewModelFactory.createTripPointOnMapViewModel(viewModel, tripPoints, selectedTripPointModel);
                        tripPointSelectionPending = false;
                    }

                    viewModelStack.push(mapViewModel);

                    // The refresh is posted once more so the bind runs after the current
                    // main-looper task.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            refreshView();
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs on a new worker thread. A list is stored when the map is static or none was stored yet,
     * and only a non-empty filtered result is drawn, posted back to the main looper.
     */
    @Subscribe
    void onGetStructuringLinesAnswerReceived(final GetStructuringLinesAnswer answer) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mapStateType.isStatic() || structuringLines == null) {
                    structuringLines = answer.getStructuringLines();

                    List<StructuringLine> filteredL = mapFilterController
                            .filterStructuringLines(structuringLines);

                    if (!filteredL.isEmpty()) {
                        final List<StructuringLineEntity> structuringLineVM = lineModelMapper
                                .translateStructuringLine(filteredL);

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                view.showStructuringLines(structuringLineVM);
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Errors from the disruption sync are not acted on.
     */
    @Subscribe
    public void onGetTrafficDisruptionErrorAnswer(TrafficDisruptionErrorAnswer answer) {
    }

    /**
     * The mapped disruption markers go to the filter controller; getMapMarkers returns them later.
     */
    @Subscribe
    public void onGetTrafficDisruptionSuccessAnswer(TrafficDisruptionSuccessAnswer answer) {
        List<MapMarkerEntity> markerEntities = disruptionMapper
                .translateTrafficDisruption(answer.getDisruptions());

        mapFilterController.updateMarkers(markerEntities);
    }

    @Subscribe
    void onGetStructuringLinesErrorReceived(GetStructuringLinesErrorAnswer answer) {
        view.showNetworkError();
    }

    /**
     * Pushes and binds a state for the user, then requests a token refresh and syncs the favourite
     * widget.
     */
    @Subscribe
    void onGetUserAnswer(GetUserAnswer answer) {
        MainActivityViewModel currentView = viewModelStack.peek();
        MainActivityViewModel viewModel = viewModelFactory
                .createUserViewModel(currentView, answer.getUser());
        viewModelStack.push(viewModel);
        view.bindViewModel(viewModel);

        refreshToken(answer.getUser());
        view.synchronizeFavoriteWidget();
    }

    /**
     * A no-user state is always pushed. The three status checks are independent: a blocked login
     * with bad credentials hides planner options, an expired password loads password policies, and
     * a blocked login with NOT_FOUND shows the options.
     */
    @Subscribe
    void onGetUserErrorAnswer(GetUserErrorAnswer answer) {
        final MainActivityViewModel currentView = viewModelStack.peek();
        MainActivityViewModel viewModel = viewModelFactory
                .createNoUserViewModel(currentView);
        viewModelStack.push(viewModel);
        view.bindViewModel(viewModel);

        if (answer.getStatusCode() == StatusCodeType.ERROR_BAD_MAIL_OR_PASSWORD && answer.getLoginBlocked()) {
            view.hideTripPlannerOptions();
        }

        if (answer.getStatusCode() == StatusCodeType.ERROR_BAD_MAIL_OR_PASSWORD && answer.getPasswordExpired()) {
            UseCase getPasswordPoliciesUseCase = useCaseFactory.getPasswordPolicies();
            useCaseRunner.execute(getPasswordPoliciesUseCase);
        }

        if (answer.getStatusCode() == StatusCodeType.NOT_FOUND && answer.getLoginBlocked()) {
            view.showTripPlannerOptions();
        }
    }

    /**
     * After logout the view shows notifications.
     */
    @Subscribe
    public void onLogOutAnswerReceived(LogOutAnswer answer) {
        view.showNotifications();
    }

    /**
     * Builds the south-west and north-east corners from the bounds. The use case is always created
     * but runs only before the first lines arrive or while the map is static.
     */
    private void loadMapMarkers(float zoom, PositionBounds bounds) {
        Coordinate positionNorthEast = new Coordinate(bounds.getNortheast().getLatitude(),
                bounds.getNortheast().getLongitude());

        Coordinate positionSouthWest = new Coordinate(bounds.getSouthwest().getLatitude(),
                bounds.getSouthwest().getLongitude());

        UseCase structuringLinesUseCase = useCaseFactory
                .getStructuringLines(zoom, positionSouthWest, positionNorthEast);

        if (structuringLines == null || mapStateType.isStatic()) {
            useCaseRunner.execute(structuringLinesUseCase);
        }
    }

    /**
     * Debounces marker loads: each call removes the previous pending runnable and posts a new one
     * 200 ms later. For example, calls at 0 ms and 50 ms give one request near 250 ms using the
     * second call's zoom and bounds. The request runs only if the map is static when it fires.
     */
    private void scheduleMapMarkersLoad(final float zoom, final PositionBounds bounds) {
        if (handler == null) {
            handler = new Handler();
        }

        if (mapMoveRunnable != null) {
            handler.removeCallbacks(mapMoveRunnable);
        }

        mapMoveRunnable = new Runnable() {
            @Override
            public void run() {
                if (mapStateType.isStatic()) {
                    Position boundsSouthWest = bounds.getSouthwest();
                    Position boundsNorthEast = bounds.getNortheast();

                    UseCase mapMarkersUseCase = useCaseFactory
                            .getMapMarkers(zoom,
                                    boundsSouthWest.getLatitude(),
                                    boundsSouthWest.getLongitude(),
                                    boundsNorthEast.getLatitude(),
                                    boundsNorthEast.getLongitude(),
                                    zoomLevelTypeManager);

                    useCaseRunner.execute(mapMarkersUseCase);
                }
            }
        };

        handler.postDelayed(mapMoveRunnable, 200);
    }

    /**
     * A null trip point is ignored. Otherwise the marker info text is shown and a pin state is
     * pushed and bound.
     */
    private void pushPinAddress(final TripPoint tripPoint, Position address) {
        if (tripPoint != null) {
            MainActivityViewModel currentView = viewModelStack.peek();
            MainActivityViewModel viewModel = viewModelFactory
                    .createPinAddress(currentView, address, tripPoint);

            GeoLocalizablePoint geoPoint = tripPoint.getGeoPoint();
            view.showMarkerInfoText(String.valueOf(geoPoint.getId()), geoPoint.getAddress());

            viewModelStack.push(viewModel);
            view.bindViewModel(viewModel);
        }
    }

    /**
     * The answer arrives in onApplicationSettingsAnswer.
     */
    private void loadSettings(boolean translate) {
        UseCase applicationSettingsUseCase = useCaseFactory.getApplicationSettings();
        useCaseRunner.execute(applicationSettingsUseCase);
    }

    /**
     * A refresh is requested for any user id not equal to the empty string, including a null one.
     */
    private void refreshToken(User user) {
        if (!"".equals(user.getUserId())) {
            RefreshTokenUseCase refreshTokenUseCase = useCaseFactory.refreshToken();
            useCaseRunner.execute(refreshTokenUseCase);
        }
    }

    /**
     * Returns the given list unchanged when invertFilter is false, and the controller's filtered
     * list when it is true.
     */
    public List<TripPoint> filterTripPoints(List<TripPoint> body, boolean invertFilter) {
        if(!invertFilter) {
            return body;
        }

        return mapFilterController.filterTripPoints(body);
    }

    /**
     * Returns a new list each call: with invertFilter true, a stored zoom of 14 and an argument of
     * 13 give the controller's markers, while an argument of 15 gives an empty list.
     */
    public List<MapMarkerEntity> getMapMarkers(boolean invertFilter, int zoomLevel) {
        List<MapMarkerEntity> mapMarkers = new ArrayList<>();

        if (invertFilter && this.zoomLevel >= zoomLevel) {
            mapMarkers.addAll(mapFilterController.getMarkers());
        }

        return mapMarkers;
    }

    /**
     * Opens search preset with the top state's selected address for the given direction.
     */
    private void showAddressSearch(SearchTypeAdapter searchTypeAdapter) {
        MainActivityViewModel currentView = viewModelStack.peek();
        TripPointViewModel tripPointViewModel =
                tripPointModelMapper.transform(currentView.getSelectedAddress());
        view.openTripPointSearchWithType(tripPointViewModel, searchTypeAdapter);
    }

    /**
     * Maps each domain layer to its presentation type and keeps only those whose stored preference
     * is true.
     */
    public List<MapLayerType> getMapLayers() {
        List<MapLayerType> mapLayerTypes = new ArrayList<>();

        for (fr.ixsator.product.domain.type.MapLayerType type : mapFilterController.getMapLayers()) {
            MapLayerType mapLayer = MapLayerType.fromDomain(type);
            Boolean checked = mapOptionPreference.getPreference(
                    mapLayer.getMapOptionFilterTypePreference(), Boolean.class);

            if (checked) {
                mapLayerTypes.add(mapLayer);
            }
        }

        return mapLayerTypes;
    }

    /**
     * Sets the stopover state, shows the duration picker, then sends the new state to the view.
     */
    public void showStopOverDuration(StopOverDurationContext stopOverDurationContext) {
        searchViewUiState = SearchViewUiState.STOPOVER_DURATION;
        view.showStopOverDuration(stopOverDurationContext);
        view.setSearchState(this.searchViewUiState);
    }

    /**
     * Starts the around-me sync unless sync is disabled. It is called at the end of every
     * location request.
     */
    public void scheduleAroundMeSync() {
        if(!syncDisabled) {
            syncController.schedule(aroundMeSyncTask);
        }
    }

    /**
     * The map sync task is scheduled and also run once at once; syncDisabled does not apply to it.
     */
    public void startSync() {
        syncController.schedule(mapSyncTask);
        mapSyncTask.run();
    }

    /**
     * No message is shown when the interpolator returns DEFAULT_NO_POPUP.
     */
    public void showStreetNumberPopup(TripPointViewModel tripPointViewModel) {
        StreetNumberInterpolationType streetNumberInterpolationType =
                addressInterpolator.interpolate(tripPointViewModel);

        if (streetNumberInterpolationType != StreetNumberInterpolationType.DEFAULT_NO_POPUP) {
            view.showStreetNumberMessage(streetNumberInterpolationType.getMessageResId());
        }
    }

    public SearchViewUiState getSearchViewUiState() {
        return searchViewUiState;
    }

    /**
     * A null id returns at once. The id is matched against the string form of each geo point id in
     * the top state.
     */
    public void showTripPointById(String id) {
        if(id == null) {
            return;
        }
        MainActivityViewModel viewModel = viewModelStack.peek();
        TripPoint tripPointModel = null;

        // The last trip point whose id matches wins
        for (TripPoint model : viewModel.getTripPointsToAdd()) {
            if (String.valueOf(model.getGeoPoint().getId()).equals(id)) {
                tripPointModel = model;
            }
        }

        if (tripPointModel != null) {
            TripPointViewModel mainTripPointViewModel;
            int geoPointId = tripPointModel.getGeoPoint().getId();
            int markerId;

            // The marker id is found by reverse lookup: with a map of key 5 to value 120, geo id
            // 120 is at index 0 and gives marker id 5. A missing map or value gives 0.
            if(stationIdsMap != null) {
                int key = stationIdsMap.indexOfValue(geoPointId);
                markerId = key >= 0 && stationIdsMap != null ?
                        stationIdsMap.keyAt(key) : 0;
            } else {
                markerId = 0;
            }

            // A non-zero marker id builds a map marker model; otherwise the plain transform is
            // used.
            if (markerId != 0) {
                mainTripPointViewModel =
                        tripPointModelMapper.transformForMapMarker(tripPointModel, markerId);
            } else {
                mainTripPointViewModel =
                        tripPointModelMapper.transform(tripPointModel);
            }

            view.moveCameraTo(mainTripPointViewModel.getPosition());
            view.setOriginTripPoint(mainTripPointViewModel);
        }
    }

    /**
     * True when the private vehicle item is among the selected filter items.
     */
    public boolean hasPrivateVehicleFilter() {
        return mapFilterController.getSelectedFilterItems().contains(MapFilterItemType.PRIVATE_VEHICLE);
    }
}
