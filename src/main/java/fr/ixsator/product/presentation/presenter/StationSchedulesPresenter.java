/*
 * Drives a station schedules screen. State comes either from Intent extras (loadFromIntent,
 * restoreState) or from a deep-link URL (loadFromUrl); the URL path first fetches the stop and
 * builds the view model when GetTripPointByIdAnswer arrives. start registers the presenter on the
 * event bus and schedules a repeating schedules task for physicalStopId; stop cancels it and
 * unregisters. Schedule, stop and favorite answers reach the @Subscribe handlers, which run the
 * mapper and re-bind the view. setView must be called before any method that touches view,
 * including the handlers and onMapInitialized.
 */
package fr.ixsator.product.presentation.presenter;

import android.content.Intent;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.mapwrapperlib.view.callback.MapInitializedCallback;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.AddFavoriteAnswer;
import fr.ixsator.product.domain.eventbus.answer.AddFavoriteErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.DeleteFavoriteAnswer;
import fr.ixsator.product.domain.eventbus.answer.DeleteFavoriteErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetStationSchedulesAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetStationSchedulesErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetTripPointByIdAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.infrastructure.tool.UrlParser;
import fr.ixsator.product.presentation.model.StationSchedulesActivityViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.mapper.StationSchedulesModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTask;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.view.StationSchedulesView;
import fr.ixsator.product.presentation.view.adapter.type.StationType;
import fr.ixsator.product.presentation.view.callback.ViewPagerSimpleChangeCallBack;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Implements the map and pager callbacks so the view can forward map readiness and page changes to
 * this presenter.
 */
public class StationSchedulesPresenter implements MapInitializedCallback, ViewPagerSimpleChangeCallBack {

    /**
     * Named null so syncTask reads as "no task yet". Until startSync runs with a non-zero stop id,
     * stop() hands this null to cancel.
     */
    private final static SyncTask NO_SYNC_TASK = null;

    private final UseCaseRunner useCaseRunner;
    private final UseCaseFactory useCaseFactory;
    private final EventBus eventBus;
    private final StationSchedulesModelMapper stationSchedulesMapper;
    private final SyncController syncController;
    private final SyncTaskFactory syncTaskFactory;
    private final FavoriteController favoriteController;
    private final TimeUnit timeUnit;
    /**
     * One random id per presenter instance, given to every sync task this presenter creates.
     */
    private final UUID requestId;
    /**
     * Repeat period of the schedules task, expressed in timeUnit.
     */
    private final long syncInterval;
    private final TripPointModelMapper tripPointMapper;
    private final UrlParser urlParser;

    /**
     * Becomes true as soon as loadFromUrl is entered, even when the URL lacks keys or holds bad
     * numbers.
     */
    private boolean loadedFromUrl = false;

    // Mutable fields
    private TripPointViewModel stationPoint;
    private StationSchedulesActivityViewModel viewModel;
    private StationType stationType;
    /**
     * Zero means no stop is known, and startSync then schedules nothing; the intent extra defaults
     * to 0.
     */
    private int physicalStopId;
    private StationSchedulesView view;
    private SyncTask syncTask;
    private int startingPagerPosition;

    @Inject
    public StationSchedulesPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory,
                                     EventBus eventBus, StationSchedulesModelMapper stationSchedulesMapper,
                                     SyncController syncController, SyncTaskFactory syncTaskFactory,
                                     FavoriteController favoriteController, TimeUnit timeUnit,
                                     long syncInterval, TripPointModelMapper tripPointMapper, UrlParser urlParser) {
        this.useCaseRunner = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
        this.stationSchedulesMapper = stationSchedulesMapper;
        this.syncController = syncController;
        this.syncTaskFactory = syncTaskFactory;
        this.timeUnit = timeUnit;
        syncTask = NO_SYNC_TASK;
        this.favoriteController = favoriteController;
        this.requestId = UUID.randomUUID();
        this.syncInterval = syncInterval;
        this.tripPointMapper = tripPointMapper;
        this.urlParser = urlParser;
    }

    @Override
    public void onMapInitialized() {
        view.showStationLoading();
    }

    @Override
    public void onMapPositioned(float zoom, PositionBounds positionBounds) {
    }

    @Override
    public void onPageSelected(int position) {
        // The mapper returns the updated model, and it replaces the current one, so later schedule
        // answers and saved state keep the selected page.
        viewModel = stationSchedulesMapper.updatePagerPosition(position, viewModel);
    }

    public void loadFromIntent(Intent intent) {
        // Without the station extra nothing is read and nothing is bound. Type code 1 and stop 0
        // are the defaults when their extras are absent.
        if (intent.hasExtra("EXTRA__STATION_POINT")) {
            stationPoint = intent.getParcelableExtra("EXTRA__STATION_POINT");
            stationType = StationType.fromCode(intent.getIntExtra("EXTRA__STATION_TYPE", 1));
            physicalStopId = intent.getIntExtra("EXTRA__PHYSICAL_STOP", 0);
            startingPagerPosition = intent.getIntExtra("EXTRA__STARTING_PAGER_POSITION", 0);
            viewModel = stationSchedulesMapper.initialize(stationType, stationPoint, startingPagerPosition);
            view.bindViewModel(viewModel);
        }
    }

    public void restoreState(StationSchedulesActivityViewModel model) {
        // The mapper's rebuilt model becomes current, but the view is bound with the model exactly
        // as it was passed in.
        viewModel = stationSchedulesMapper.fromSaveInstanceState(model);
        view.bindViewModel(model);
    }

    public void setStationPoint(TripPointViewModel stationPoint) {
        this.stationPoint = stationPoint;
    }

    public void setView(StationSchedulesView view) {
        this.view = view;
    }

    public void loadFromUrl(String url) {
        loadedFromUrl = true;

        Map<String, String> parameters = urlParser.parseQuery(url);

        // All three keys are required. A non-numeric value leaves the link unloaded, as a
        // missing key does.
        if (parameters.containsKey("physId") && parameters.containsKey("typeId") && parameters.containsKey("initPos")) {
            try {
                // Fields are assigned one after another, so a bad initPos or physId leaves
                // stationType, and possibly startingPagerPosition, already changed before the
                // early return.
                stationType = StationType.fromCode(Integer.parseInt(parameters.get("typeId")));
                startingPagerPosition = Integer.parseInt(parameters.get("initPos"));
                physicalStopId = Integer.parseInt(parameters.get("physId"));
            } catch (NumberFormatException e) {
                return;
            }

            // The trip point arrives later in onGetStopReceive, which builds the first view model.
            // Schedule answers that arrive before that are dropped, because viewModel is still
            // null.
            fetchTripPoint(Integer.parseInt(parameters.get("physId")));
            startSync();
        }
    }

    public void toggleFavorite(boolean activated) {
        // Needs stationPoint to have been set by an intent, setStationPoint or a stop answer; the
        // controller receives the domain form.
        TripPoint currentTripPoint = tripPointMapper.transform(stationPoint);
        favoriteController.setTripPointFavorite(currentTripPoint, activated);
    }

    public void start() {
        eventBus.register(this);
        startSync();
    }

    public void fetchTripPoint(int stationId) {
        UseCase useCase = useCaseFactory.getStop(stationId);
        useCaseRunner.execute(useCase);
    }

    public void stop() {
        syncController.cancel(syncTask);
        eventBus.unregister(this);
    }

    public void setPhysicalStopId(int stationId) {
        this.physicalStopId = stationId;
    }

    public void clearState() {
    }

    public void startSync() {
        if (physicalStopId != 0) {
            UseCase useCase = useCaseFactory.getStationSchedules(physicalStopId);
            // The initial delay of 0 makes the first fetch start immediately; it then repeats
            // every syncInterval. Each call replaces the held task, and stop cancels only the
            // latest one.
            syncTask = syncTaskFactory.createSyncTask(requestId, useCase, syncInterval, 0, timeUnit);
            syncController.schedule(syncTask);
        }
    }

    public TripPointViewModel getStationPoint() {
        return stationPoint;
    }

    public StationSchedulesActivityViewModel getViewModel() {
        return viewModel;
    }

    public int getPhysicalStopId() {
        return physicalStopId;
    }

    public int getStartingPagerPosition() {
        return startingPagerPosition;
    }

    public boolean isLoadedFromUrl() {
        return loadedFromUrl;
    }

    @Subscribe
    public void onAddFavoriteAnswer(AddFavoriteAnswer answer) {
        // Success and error answers alike refresh the favorite description keyed by the marker id
        // as text; only the success answers also hide the station loading state.
        view.updateFavoriteDescription(String.valueOf(stationPoint.getMarkerId()));
        view.hideStationLoading();
    }

    @Subscribe
    public void onAddFavoriteErrorAnswerReceived(AddFavoriteErrorAnswer answer) {
        view.updateFavoriteDescription(String.valueOf(stationPoint.getMarkerId()));
    }

    @Subscribe
    public void onDeleteFavoriteAnswer(DeleteFavoriteAnswer answer) {
        view.updateFavoriteDescription(String.valueOf(stationPoint.getMarkerId()));
        view.hideStationLoading();
    }

    @Subscribe
    public void onDeleteFavoriteErrorAnswerReceived(DeleteFavoriteErrorAnswer answer) {
        view.updateFavoriteDescription(String.valueOf(stationPoint.getMarkerId()));
    }

    @Subscribe
    public void onGetStationSchedulesError(GetStationSchedulesErrorAnswer answer) {
        view.showStationError(answer.getStatusCode());
    }

    @Subscribe
    public void onGetStationSchedulesReceive(GetStationSchedulesAnswer answer) {
        // viewModel stays null until an intent, a restored state or a stop answer has initialized
        // it, and answers received before then are ignored.
        if(viewModel!=null){
            viewModel = stationSchedulesMapper.translate(answer.getDetails(), viewModel);
            view.bindViewModel(viewModel);
        }
    }

    @Subscribe
    public void onGetStopReceive(GetTripPointByIdAnswer answer) {
        TripPoint tripPoint = answer.getTripPoint();

        stationPoint = tripPointMapper.transform(tripPoint);
        // Uses the stationType and startingPagerPosition parsed by loadFromUrl, so the page
        // selected in the link is the page shown.
        viewModel = stationSchedulesMapper.initialize(stationType, stationPoint, startingPagerPosition);
        view.bindViewModel(viewModel);
    }
}
