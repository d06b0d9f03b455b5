/*
 * Periodically runs the all-stations schedules use case through a SyncController and gathers the
 * airport and train answers from the event bus into one shared view model. start registers on the
 * bus and schedules the sync task. stop unregisters and cancels it. setSyncEnabled pauses or
 * resumes the same task. Each non-empty answer replaces its part of the shared model, and
 * refreshView then hands the view a copy and empties the shared list. setView must be called
 * before answers arrive, because the handlers call view without a null check.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetAirportsAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetAirportsErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetMonitoredStopPointsAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetMonitoredStopPointsErrorAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.model.AllStationsSchedulesViewModel;
import fr.ixsator.product.presentation.model.SingleStationSchedulesItemViewModel;
import fr.ixsator.product.presentation.model.mapper.AllStationSchedulesModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTask;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.view.AllStationsSchedulesView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class AllStationsSchedulesPresenter {

    private final EventBus eventBus;
    private final AllStationSchedulesModelMapper modelMapper;
    private final AllStationsSchedulesViewModel viewModel;
    private final SyncController syncController;
    private final SyncTaskFactory syncTaskFactory;
    private final long period;
    private final TimeUnit timeUnit;
    /**
     * Made once per presenter and reused each time the task is created or rescheduled.
     */
    private final UUID requestId = UUID.randomUUID();
    private final UseCaseFactory useCaseFactory;
    private SyncTask syncTask;
    private AllStationsSchedulesView view;

    public AllStationsSchedulesPresenter(
            UseCaseFactory useCaseFactory,
            EventBus eventBus,
            AllStationSchedulesModelMapper modelMapper,
            SyncTaskFactory syncTaskFactory,
            SyncController syncController,
            TimeUnit timeUnit,
            long period) {

        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
        this.modelMapper = modelMapper;
        this.syncTaskFactory = syncTaskFactory;
        this.syncController = syncController;
        this.timeUnit = timeUnit;
        this.period = period;

        // The shared model starts with an empty station list.
        final ArrayList<SingleStationSchedulesItemViewModel> stationViewModels = new ArrayList<>();
        this.viewModel = new AllStationsSchedulesViewModel(stationViewModels);
    }

    private void startSync() {

        UseCase getAllStationsSchedulesUseCase = useCaseFactory.getAllStationsSchedules();
        // The task repeats every period in timeUnit, both taken from the constructor.
        syncTask = syncTaskFactory.createSyncTask(
                requestId,
                getAllStationsSchedulesUseCase,
                period,
                0,
                timeUnit);

        syncController.schedule(syncTask);
    }

    private void refreshView() {
        // The view gets a copy, the shared list is emptied for the next answers
        AllStationsSchedulesViewModel viewModelCopy = new AllStationsSchedulesViewModel(viewModel);
        viewModel.getStationSchedulesViewModelList().clear();

        view.bindViewModel(viewModelCopy);
    }

    public void start() {
        // Registering before scheduling lets the presenter receive answers from the first run.
        eventBus.register(this);
        startSync();
    }

    public void setView(AllStationsSchedulesView view) {
        this.view = view;
    }

    public void setSyncEnabled(boolean enabled) {

        // Has no effect before start has created the task. Re-enabling reschedules the same task
        // object.
        if(syncTask != null) {
            if(enabled) {
                syncController.schedule(syncTask);
            } else {
                syncController.cancel(syncTask);
            }
        }
    }

    public void stop() {
        eventBus.unregister(this);

        // The guard lets stop run safely even when start never ran.
        if(syncTask != null) {
            syncController.cancel(syncTask);
        }
    }

    public void clearStations() {
        // Clears the model without rebinding, so the view keeps showing what it had until the next
        // answer.
        viewModel.clear();
    }

    @Subscribe
    public void onGetAirportsAnswer(GetAirportsAnswer getAirportsAnswer) {
        List<TripPoint> airports = getAirportsAnswer.getAirports();

        // An empty answer leaves the model and the view unchanged.
        if(!airports.isEmpty()) {
            final List<SingleStationSchedulesItemViewModel> stationViewModels = new ArrayList<>();

            for(TripPoint airport : airports) {
                stationViewModels.add(modelMapper.transformAirport(airport));
            }

            viewModel.setAitportStationList(stationViewModels);

            // The bound copy holds this airport list together with whatever train list the model
            // holds at this moment.
            refreshView();
        }
    }

    @Subscribe
    public void onGetAirportsErrorAnswer(GetAirportsErrorAnswer errorAnswer) {
        // NO_SOLUTION shows no result, NETWORK_ISSUE hides the request status, CANCELLED shows the
        // list or no result, and any other code shows progress.
        switch (errorAnswer.getStatusCode()) {
            case NO_SOLUTION:
                view.showNoResult();
                break;
            case NETWORK_ISSUE:
                view.hideRequestStatus();
                break;
            case CANCELLED:
                view.showListOrNoResult();
                break;
            default:
                view.showRequestProgress();
                break;
        }
    }

    @Subscribe
    public void onGetGetMonitoredStopPointErrorsAnswer(GetMonitoredStopPointsErrorAnswer errorAnswer) {

        // Uses the same status mapping as the airport error handler.
        switch (errorAnswer.getStatusCode()) {
            case NO_SOLUTION:
                view.showNoResult();
                break;
            case NETWORK_ISSUE:
                view.hideRequestStatus();
                break;
            case CANCELLED:
                view.showListOrNoResult();
                break;
            default:
                view.showRequestProgress();
                break;
        }
    }

    @Subscribe
    public void onGetMonitoredStopPointsAnswer(GetMonitoredStopPointsAnswer getMonitoredStopPointsAnswer) {
        List<TripPoint> tripPoints = getMonitoredStopPointsAnswer.getTripPoints();

        // As for airports, an empty list triggers no refresh.
        if(!tripPoints.isEmpty()) {

            final List<SingleStationSchedulesItemViewModel> stationViewModels = new ArrayList<>();

            for(TripPoint trainStop : tripPoints) {
                stationViewModels.add(modelMapper.transformTrain(trainStop));
            }

            viewModel.setTrainStation(stationViewModels);

            refreshView();
        }
    }
}
