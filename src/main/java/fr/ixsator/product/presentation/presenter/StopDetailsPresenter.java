/*
 * Drives a stop details screen for one logical stop. requestStopDetails, called directly or
 * through loadFromUrl, fetches the stop's disruptions and its trip point once, then schedules a
 * repeating stop-detail sync task. The answers arrive on the event bus: onStopDetailsReceived
 * translates the data and updateModel indexes the physical-stop headers and caches the map
 * entities, which showPhysicalStop and selectPhysicalStop use to highlight a stop on the list and
 * on the map. Every model passes through showStopHourDetails, which merges the latest disruption
 * items (infoItems) before binding. setView must precede any call that touches view; start and
 * stop register or reschedule, and cancel or unregister.
 */
package fr.ixsator.product.presentation.presenter;

import android.support.design.widget.TabLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.common.eventbus.Subscribe;

import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.mapwrapperlib.view.callback.MapInitializedCallback;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.DisruptionAnswer;
import fr.ixsator.product.domain.eventbus.answer.FavoriteUpdateAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetTripPointByIdAnswer;
import fr.ixsator.product.domain.eventbus.answer.StopDetailAnswer;
import fr.ixsator.product.domain.eventbus.answer.StopDetailErrorAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.domain.type.TripPointType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.infrastructure.location.LocationProvider;
import fr.ixsator.product.presentation.infrastructure.tool.UrlParser;
import fr.ixsator.product.presentation.model.PhysicalStopHeaderViewModel;
import fr.ixsator.product.presentation.model.PhysicalStopMapViewModel;
import fr.ixsator.product.presentation.model.PhysicalStopViewModel;
import fr.ixsator.product.presentation.model.StopDetailDefaultInfoItemViewMode;
import fr.ixsator.product.presentation.model.StopDetailInfoItemViewModel;
import fr.ixsator.product.presentation.model.StopHourDetailsViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModelBuilder;
import fr.ixsator.product.presentation.model.entity.PhysicalStopMapEntity;
import fr.ixsator.product.presentation.model.mapper.DisruptionMapper;
import fr.ixsator.product.presentation.model.mapper.StopDetailModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTask;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.view.StopDetailsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class StopDetailsPresenter implements TabLayout.OnTabSelectedListener, MapInitializedCallback {

    /**
     * Static, so every instance of this presenter tags its sync tasks with the same id.
     */
    private final static UUID REQUEST_ID = UUID.randomUUID();
    /**
     * A placeholder until a real stop is known. toggleFavorite tests for it by reference, and
     * onStopDetailsReceived tests for its DEFAULT type.
     */
    private final static TripPoint DEFAULT_TRIP_POINT = new TripPoint.TripPointBuilder(TripPointType.DEFAULT).build();
    private final static SyncTask NO_SYNC_TASK = null;

    private final UseCaseRunner useCaseRunner;
    private final UseCaseFactory useCaseFactory;
    private final EventBus eventBus;
    private final StopDetailModelMapper stopDetailMapper;
    private final TripPointViewModelBuilder tripPointViewModelBuilder;
    private final TripPointModelMapper tripPointMapper;
    private final DisruptionMapper disruptionMapper;
    private final CommonLocationPreference locationPreference;
    private final FavoriteController favoriteController;
    private final SyncController syncController;
    private final SyncTaskFactory syncTaskFactory;
    private final long syncInterval;
    private final TimeUnit timeUnit;
    /**
     * Physical stop id mapped to the row index of that stop's header in the list that was last
     * indexed; filled only by indexPhysicalStops.
     */
    private final Map<Integer, Integer> physicalStopIndexes;
    /**
     * The map entities of the last model or the last inactive-route switch; buildMapViewModels
     * reads them.
     */
    private final List<PhysicalStopMapEntity> mapEntities;
    private final UrlParser urlParser;

    // Mutable fields
    private boolean loaded = false;
    /**
     * True from loadStopDetails until the first StopDetailAnswer. While it is true, error answers
     * show first-load states; afterwards they show a refresh error.
     */
    private boolean loading;
    private boolean loadedFromUrl = false;
    private StopDetailsView view;
    private TripPoint tripPoint;
    private UserLocation userLocation;
    private StopHourDetailsViewModel stopHourDetails;
    private List<StopDetailInfoItemViewModel> infoItems;
    private UseCase useCase;
    private SyncTask syncTask;
    /**
     * Passed to the mapper with every sync answer, so refreshed data keeps the user's
     * inactive-route choice.
     */
    private boolean showingInactiveRoutes = false;

    @Inject
    public StopDetailsPresenter(final UseCaseRunner useCaseRunner,
                                final UseCaseFactory useCaseFactory,
                                final EventBus eventBus,
                                final StopDetailModelMapper stopDetailMapper,
                                final TripPointViewModelBuilder tripPointViewModelBuilder,
                                final TripPointModelMapper tripPointMapper,
                                final DisruptionMapper disruptionMapper,
                                final CommonLocationPreference locationPreference,
                                final FavoriteController favoriteController,
                                final SyncController syncController,
                                final SyncTaskFactory syncTaskFactory,
                                final long syncInterval,
                                final TimeUnit timeUnit, UrlParser urlParser) {

        this.useCaseRunner = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
        this.stopDetailMapper = stopDetailMapper;
        this.tripPointViewModelBuilder = tripPointViewModelBuilder;
        this.tripPointMapper = tripPointMapper;
        this.disruptionMapper = disruptionMapper;
        this.locationPreference = locationPreference;
        this.favoriteController = favoriteController;
        this.syncController = syncController;
        this.syncTaskFactory = syncTaskFactory;
        this.syncInterval = syncInterval;
        this.timeUnit = timeUnit;
        this.physicalStopIndexes = new HashMap<>();
        this.mapEntities = new ArrayList<>();

        this.tripPoint = DEFAULT_TRIP_POINT;
        this.syncTask = NO_SYNC_TASK;
        this.urlParser = urlParser;
        // The last stored position until refreshLocation runs: the details can arrive before the location client connects.
        this.userLocation = locationPreference.getLocation();
    }

    private void saveLocation(final UserLocation location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        locationPreference.setLocation(latLng.latitude, latLng.longitude);
    }

    private void setTripPoint(final TripPoint tripPoint) {
        this.tripPoint = tripPoint;
    }

    private void setMapEntities(List<PhysicalStopMapViewModel> maps) {
        // Cleared first, so the list mirrors only the models passed in.
        mapEntities.clear();
        for (PhysicalStopMapViewModel stopMapViewModel : maps) {
            mapEntities.add(stopMapViewModel.getStopMapEntity());
        }
    }

    private void indexPhysicalStops(final List<PhysicalStopMapViewModel> stopMaps,
                                    final List<PhysicalStopViewModel> stopViewModels) {
        // Example: rows [header 12, row, row, header 15] with map models for 12 and 15 yield
        // {12→0, 15→3}; a header whose id has no map model gets no entry.
        physicalStopIndexes.clear();

        for (int i = 0; i < stopViewModels.size(); i++) {
            if (stopViewModels.get(i) instanceof PhysicalStopHeaderViewModel) {
                PhysicalStopHeaderViewModel headerViewModel = (PhysicalStopHeaderViewModel) stopViewModels.get(i);

                for (PhysicalStopMapViewModel stopMapViewModel : stopMaps) {
                    // The break stops at the first map model with a matching id.
                    if (stopMapViewModel.getStopMapEntity().getPhysicalStopId() == headerViewModel.getPhysicalStopId()) {
                        physicalStopIndexes.put(stopMapViewModel.getStopMapEntity().getPhysicalStopId(), i);
                        break;
                    }
                }
            }
        }
    }

    private void loadStopDetails(final int tripPointId,
                                 final int stopDepartureId) {
        // The trip point fetch runs once. loading is set before the task is scheduled, so any
        // error from the first run is handled as a first-load error.
        fetchTripPoint(tripPointId);
        view.showServerError();
        loading = true;
        useCase = useCaseFactory.stopDetail(tripPointId, stopDepartureId);
        // Initial delay 0: the first fetch starts at once and then repeats every syncInterval;
        // start reuses this task after a stop.
        syncTask = syncTaskFactory.createSyncTask(REQUEST_ID, useCase, syncInterval, 0, timeUnit);
        syncController.schedule(syncTask);
    }

    private void showStopHourDetails(final StopHourDetailsViewModel stopHourDetails) {
        this.stopHourDetails = stopHourDetails;
        // infoItems is null until the first DisruptionAnswer, and at that point it holds the
        // mapper's items or the single default item.
        stopDetailMapper.addDisruptionsToCurrentModel(infoItems, this.stopHourDetails);
        view.bindViewModel(this.stopHourDetails);
    }

    private void switchInactiveRoute(boolean show) {
        // Only the map entities are rebuilt; physicalStopIndexes keeps the positions from the last
        // updateModel.
        List<PhysicalStopMapViewModel> mapViewResources = stopDetailMapper.switchSameModelWithInactiveRoute(stopHourDetails, show).getPhysicalStopMapViewModels();
        setMapEntities(mapViewResources);
    }

    private void fetchStopDisruptions(final int id) {
        UseCase useCase = useCaseFactory.getDisruptionsAtStop(id);
        useCaseRunner.execute(useCase);
    }

    private List<PhysicalStopMapViewModel> buildMapViewModels(int selectedPhysicalStopId) {
        List<PhysicalStopMapViewModel> mapViewModels = new ArrayList<>();

        for (PhysicalStopMapEntity mapEntity : mapEntities) {
            // Example: entities 12 and 15 with 15 selected mark only 15; an id that matches no
            // entity marks none.
            boolean selected = selectedPhysicalStopId == mapEntity.getPhysicalStopId();
            PhysicalStopMapViewModel viewModel = new PhysicalStopMapViewModel(mapEntity, selected);
            mapViewModels.add(viewModel);
        }
        return mapViewModels;
    }

    private void fetchTripPoint(final int id) {
        UseCase getTripPointById = useCaseFactory.getTripPointById(id);
        useCaseRunner.execute(getTripPointById);
    }

    public TripPointViewModel buildStopTripPoint(final PhysicalStopMapEntity stopMapEntity) {
        // The id and name come from the current logical stop, and the coordinates and locality
        // come from the chosen physical stop.
        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
        return tripPointViewModelBuilder
                .withId(geoLocalizablePoint.getId())
                .withName(geoLocalizablePoint.getName())
                .withTripPointLatitude(stopMapEntity.getLatitude())
                .withTripPointLongitude(stopMapEntity.getLongitude())
                .withLocalityName(stopMapEntity.getLocalityName())
                .withTripPointType(PointType.STOP_PLACE)
                .build();
    }

    @Override
    public void onMapInitialized() {
        view.setUpMapListeners();
    }

    @Override
    public void onMapPositioned(float zoom, PositionBounds positionBounds) {
    }

    public void selectPhysicalStop(int physicalStopId) {
        // Unknown ids are ignored. Unlike showPhysicalStop, this updates only the map and not the
        // list selection.
        if (physicalStopIndexes.containsKey(physicalStopId)) {
            List<PhysicalStopMapViewModel> mapViewModels = buildMapViewModels(physicalStopId);
            view.showStopsOnMap(mapViewModels);
        }
    }

    public void requestStopDetails(int tripPointId, int stopDepartureId) {
        // Two separate answers follow, disruptions and details, and each re-binds the view when it
        // arrives, in whatever order.
        fetchStopDisruptions(tripPointId);
        loadStopDetails(tripPointId, stopDepartureId);
    }

    public void showFavoriteMessage(FavoriteUpdateAnswer answer) {
        // The answer's content is not read; the menu item is tinted by the current stop's id as
        // text.
        view.tintFavoriteMenuItem(String.valueOf(tripPoint.getGeoPoint().getId()));
    }

    public void updateModel(StopHourDetailsViewModel viewModel) {
        List<PhysicalStopViewModel> stopModels;
        // The list variant follows the model's own flag, so the indexed row positions match the
        // rows the view shows.
        if (viewModel.isHasToDisplayInactiveRoute()) {
            stopModels = viewModel.getPhysicalStopViewModelListWithInactivesRoutes();
        } else {
            stopModels = viewModel.getPhysicalStopViewModelListWithoutInactivesRoutes();
        }
        indexPhysicalStops(viewModel.getPhysicalStopMapViewModels(), stopModels);
        setMapEntities(viewModel.getPhysicalStopMapViewModels());
        showStopHourDetails(viewModel);
    }

    public void setTripPointModel(final TripPointViewModel tripPointViewModel) {
        setTripPoint(tripPointMapper.transform(tripPointViewModel));
    }

    public void setView(final StopDetailsView view) {
        this.view = view;
    }

    /**
     * The flag is set even when keys are missing. logId is used as the trip point id and physId as
     * stopDepartureId. A non-numeric value is ignored like a missing key.
     */
    public void loadFromUrl(String url) {
        loadedFromUrl = true;

        Map<String, String> parameters = urlParser.parseQuery(url);

        if (parameters.containsKey("logId") && parameters.containsKey("physId")) {
            int tripPointId;
            int stopDepartureId;
            try {
                tripPointId = Integer.parseInt(parameters.get("logId"));
                stopDepartureId = Integer.parseInt(parameters.get("physId"));
            } catch (NumberFormatException e) {
                return;
            }
            requestStopDetails(tripPointId, stopDepartureId);
        }
    }

    public void toggleFavorite(boolean activated) {
        // A reference check, so the placeholder is never sent to the favorite controller.
        if (tripPoint != DEFAULT_TRIP_POINT) {
            favoriteController.setTripPointFavorite(tripPoint, activated);
        }
    }

    public void start() {
        eventBus.register(this);

        // Reschedules the task that stop cancelled. syncTask is still NO_SYNC_TASK when no details
        // have been requested yet.
        if (!syncController.isScheduled(syncTask)) {
            syncController.schedule(syncTask);
        }
    }

    /**
     * Select desired physical stop on both list and map
     */
    public void showPhysicalStop(int physicalStopId) {
        if (physicalStopIndexes.containsKey(physicalStopId)) {
            int index = physicalStopIndexes.get(physicalStopId);
            view.selectStopLine(index);

            List<PhysicalStopMapViewModel> mapViewModels = buildMapViewModels(physicalStopId);
            view.showStopsOnMap(mapViewModels);
        }
    }

    public void stop() {
        syncController.cancel(syncTask);
        eventBus.unregister(this);
    }

    public void onViewDestroyed() {
    }

    public void refreshLocation() {
        // The comparison is by reference. A valid location is stored in preferences; otherwise the
        // view's default location is used and is not stored.
        userLocation = view.getStopUserLocation();

        if (userLocation != LocationProvider.INVALID_LOCATION) {
            saveLocation(userLocation);
        } else {
            userLocation = view.getDefaultLocation();
        }
    }

    public void showInactiveRoutes() {
        showingInactiveRoutes = true;
        switchInactiveRoute(true);
    }

    public void hideInactiveRoutes() {
        showingInactiveRoutes = false;
        switchInactiveRoute(false);
    }

    public StopHourDetailsViewModel getStopHourDetails() {
        return stopHourDetails;
    }

    public TripPointViewModel getTripPointViewModel() {
        // Converted again on every call from the current domain trip point.
        return tripPointMapper.transform(tripPoint);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoadedFromUrl() {
        return loadedFromUrl;
    }

    @Subscribe
    public void onGetDisruptionsReceived(final DisruptionAnswer answer) {
        // Non-empty disruptions produce translated items and set the disruption icon; an empty list
        // produces a single default item. The current stopHourDetails is then re-bound and may
        // still be null.
        if (!answer.getDisruptions().isEmpty()) {
            infoItems = disruptionMapper.translateForStopDetail(answer.getDisruptions());
            view.setDisruptionIcon(true);
        } else {
            List<StopDetailInfoItemViewModel> infoItemViewModels = new ArrayList<>();
            infoItemViewModels.add(new StopDetailDefaultInfoItemViewMode());
            infoItems = infoItemViewModels;
            view.setDisruptionIcon(false);
        }
        showStopHourDetails(stopHourDetails);
    }

    @Subscribe
    public void onStopDetailsErrorReceived(final StopDetailErrorAnswer answer) {
        if (loading) {
            // Each status maps to its own first-load state: loading for a network issue, loading
            // hidden for a cancellation, no result for no solution, and an empty view for any
            // other status.
            switch (answer.getStatusCode()) {
                case NETWORK_ISSUE:
                    view.showStopLoading();
                    break;
                case CANCELLED:
                    view.hideStopLoading();
                    break;
                case NO_SOLUTION:
                    view.showNoResult();
                    break;
                default:
                    view.showStopDetailsEmpty();
            }
        } else {
            // An error after the first successful load is a failed refresh.
            view.showRefreshError();
        }
    }

    @Subscribe
    public void onStopDetailsReceived(final StopDetailAnswer answer) {
        List<TripPoint> tripPoints = answer.getTripPoints();

        // A trip point already set from memory or from setTripPointModel is kept; only the
        // placeholder is replaced by the answer's stop.
        if (tripPoint.getType() == TripPointType.DEFAULT) {
            setTripPoint(answer.getStop());
        }
        // The answer's stopDepartureId is passed to the mapper.
        int stopDepartureId = answer.getStopDepartureId();

        // The current tripPoint, the last known userLocation and the inactive-route choice all
        // feed the translation. The flags change only after the model is bound.
        updateModel(stopDetailMapper.translate(tripPoint, tripPoints, userLocation, stopDepartureId, showingInactiveRoutes));
        loading = false;
        loaded = true;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();

        // Tab 0 is the schedules tab. Other tabs switch the current model to info before it is
        // rebound.
        if (position == 0) {
            view.setSchedulesTabActive(true);
        } else {
            view.setSchedulesTabActive(false);
            stopDetailMapper.switchSameModelForInfo(getStopHourDetails());
        }
        view.bindViewModel(getStopHourDetails());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Subscribe
    public void onTripPointInMemoryReceived(final GetTripPointByIdAnswer answer) {
        TripPoint tripPoint = answer.getTripPoint();
        // Only a LOGICAL_STOP becomes the current trip point, but a point of any type is still
        // translated and shown.
        if (tripPoint.getType() == TripPointType.LOGICAL_STOP) {
            setTripPoint(tripPoint);
        }

        StopHourDetailsViewModel stopHourDetailsViewModel = stopDetailMapper.translate(tripPoint);
        showStopHourDetails(stopHourDetailsViewModel);
    }
}
