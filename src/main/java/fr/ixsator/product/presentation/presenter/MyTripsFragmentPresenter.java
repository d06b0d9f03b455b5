/*
 * Shows the user's planned trips and routes taps on them to the view. The list comes from a
 * periodic sync task, built once in the constructor around the get-planned-trips use case and
 * tagged with requestId. Answers carrying that id are translated, sorted by a strategy and bound.
 * Deleting a trip runs a delete use case and, on success, schedules the sync task again. Repeating
 * a past trip takes two steps: the trip is kept in selectedTrip while the stop-over duration
 * chooser is open, and the chosen-duration event on the bus then builds the itinerary. setView
 * must come before start, which registers on the bus and schedules the sync; stop cancels the sync
 * and unregisters.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.common.base.Preconditions;
import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.DeletePlannedTripAnswer;
import fr.ixsator.product.domain.eventbus.answer.DeletePlannedTripErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetPlannedTripAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetPlannedTripErrorAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;
import fr.ixsator.product.presentation.infrastructure.strategy.PlannedTrip.PlannedTripOrderByType;
import fr.ixsator.product.presentation.infrastructure.strategy.StrategyFactory;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.MyTripsViewModel;
import fr.ixsator.product.presentation.model.builder.ItineraryViewModelBuilder;
import fr.ixsator.product.presentation.model.entity.PlannedTripEntity;
import fr.ixsator.product.presentation.model.mapper.PlannedTripModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTask;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.view.MyTripsView;
import fr.ixsator.product.presentation.view.callback.DeletePlannedTripCallback;
import fr.ixsator.product.presentation.view.callback.PassedPlannedTripChosenCallback;
import fr.ixsator.product.presentation.view.callback.PlannedTripInteractionCallback;
import fr.ixsator.product.presentation.view.controller.StopOverDurationContext;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class MyTripsFragmentPresenter
        implements DeletePlannedTripCallback, PassedPlannedTripChosenCallback, PlannedTripInteractionCallback {

    private MyTripsView view;
    private final UseCaseRunner useCaseRunner;
    private final UseCaseFactory useCaseFactory;
    private final EventBus eventBus;
    private final PlannedTripModelMapper plannedTripMapper;
    private final StrategyFactory strategyFactory;
    private final ItineraryViewModelBuilder itineraryBuilder;
    private final SyncController syncController;
    private final UserPreferences userPreferences;
    private final UserTripPreferences userTripPreferences;
    private final SyncTask syncTask;
    private MyTripsViewModel viewModel;
    /**
     * Being static, this id is the same for every instance of this presenter; it tags both the
     * sync task and its use case, and the answer handlers use it to pick out their own answers.
     */
    private static final UUID requestId = UUID.randomUUID();
    /**
     * Passed to the sync task factory next to the refresh period and unit.
     */
    private static final Long noDelay = 0L;
    /**
     * Set only by onPassedTripRepeated and read when the stop-over duration event for this
     * fragment arrives.
     */
    private PlannedTripEntity selectedTrip;

    public MyTripsFragmentPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, PlannedTripModelMapper plannedTripMapper, StrategyFactory strategyFactory, ItineraryViewModelBuilder itineraryBuilder, SyncController syncController, SyncTaskFactory syncTaskFactory, long refreshPeriod, TimeUnit refreshUnit, UserPreferences userPreferences, UserTripPreferences userTripPreferences) {
        this.useCaseRunner = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
        this.plannedTripMapper = plannedTripMapper;
        this.strategyFactory = strategyFactory;
        this.itineraryBuilder = itineraryBuilder;
        this.syncController = syncController;
        this.userPreferences = userPreferences;
        this.userTripPreferences = userTripPreferences;
        // The use case is created only once, so every run of the sync task asks for the planned
        // trips under the same id.
        final UseCase getPlannedTripsUseCase = useCaseFactory.getPlannedTrips(requestId);
        this.syncTask = syncTaskFactory.createSyncTask(requestId, getPlannedTripsUseCase, refreshPeriod, noDelay, refreshUnit);
    }

    private void deletePlannedTrip(UUID tripId) {
        final UseCase deletePlannedTrip = useCaseFactory.deletePlannedTrip(tripId);
        useCaseRunner.execute(deletePlannedTrip);
    }

    private void startSync() {
        syncController.schedule(syncTask);
    }

    /**
     * Builds the itinerary from the trip's departure, arrival and stop-over points and its
     * stop-over validity flag, using the stop-over duration read from UserPreferences at the
     * moment this runs, then opens the plan-trip result.
     */
    private void showItinerary(PlannedTripEntity selectedTrip) {
        final ItineraryViewModel newItinerary = itineraryBuilder
                .buildItineraryViewModel(
                        selectedTrip.getDepartureTripPointViewModel(),
                        selectedTrip.getArrivalTripPointViewModel(),
                        selectedTrip.getStopOverTripPointViewModel(),
                        selectedTrip.isHasAValidStopOver(),
                        userPreferences.getStopOverDuration());
        view.openPlanTripResult(newItinerary);
    }

    public void start() {
        eventBus.register(this);
        // The empty state is shown first and stays until the first answer with the matching id
        // binds a list.
        view.showEmptyTrips();
        startSync();
    }

    @Override
    public void onPlannedTripOpened(PlannedTripEntity plannedTripClicked) {
        view.openTripFollow(plannedTripClicked.getId(), plannedTripClicked.getServerId());
    }

    public void setView(MyTripsView view) {
        Preconditions.checkNotNull(view, "view cannot be null");
        this.view = view;
    }

    public void stop() {
        syncController.cancel(syncTask);
        eventBus.unregister(this);
    }

    @Override
    public void onFuturePlannedTripClicked(PlannedTripEntity plannedTrip) {
        view.openTripDetails(plannedTrip.getId(), plannedTrip.getServerId());
    }

    public void detachView() {
        view = null;
    }

    @Override
    public void onPlannedTripChosen(PlannedTripEntity plannedTrip) {
        view.showTripChoiceDialog(plannedTrip);
    }

    @Override
    public void onPassedTripShown(PlannedTripEntity plannedTripClicked) {
        // Unlike repeating a trip, showing it skips the duration chooser and builds the itinerary
        // with the duration already stored in preferences.
        showItinerary(plannedTripClicked);
    }

    @Override
    public void onPassedTripRepeated(PlannedTripEntity plannedTrip) {
        this.selectedTrip = plannedTrip;
        view.openStopOverDurationChooser();
    }

    @Override
    public void onPassedTripDeleteChosen(PlannedTripEntity plannedTrip) {
        deletePlannedTrip(plannedTrip.getId());
    }

    @Override
    public void onPassedTripDetailsChosen(PlannedTripEntity plannedTrip) {
       view.openTripDetails(plannedTrip.getId(), plannedTrip.getServerId());
    }

    @Subscribe
    public void onGetPlannedTripError(GetPlannedTripErrorAnswer answer) {
        // Errors for other request ids are ignored; for this id the view shows its progress state,
        // not an error message.
        if (answer.getTripId().equals(requestId)) {
            view.showTripsProgress();
        }
    }

    @Subscribe
    public void onPlannedTripDeleted(DeletePlannedTripAnswer answer) {
        // Any successful delete answer, whatever trip it concerns, triggers another sync so the
        // list reflects the removal.
        startSync();
    }

    @Subscribe
    public void onPlannedTripErrorDeleted(DeletePlannedTripErrorAnswer answer) {
        // Not filtered by id or trip, so every delete error posted on the bus shows the error
        // here.
        view.showDeleteError();
    }

    @Subscribe
    public void onPlannedTripRetrieved(GetPlannedTripAnswer answer) {
        if (answer.getTripId().equals(requestId)) {
            final List<PlannedTripEntity> plannedTripsTranslated = plannedTripMapper
                    .translate(answer.getPlannedTrips());

            // The list bound to the view is whatever the ORDER_BY_DATE_ASC_AND_NOT_EXPIRED
            // strategy returns for the translated list, so any ordering and filtering happen
            // there.
            final List<PlannedTripEntity> withSortedList = strategyFactory
                    .createStrategy(PlannedTripOrderByType.ORDER_BY_DATE_ASC_AND_NOT_EXPIRED)
                    .apply(plannedTripsTranslated);

            viewModel = new MyTripsViewModel(withSortedList);
            view.bindViewModel(viewModel);
        }
    }

    @Subscribe
    public void onStopOverDurationChosen(StopOverDurationContext context) {
        // Chooser events posted for other screens are ignored; this branch relies on selectedTrip
        // having been set by onPassedTripRepeated.
        if (context == StopOverDurationContext.MY_TRIPS_FRAGMENT) {
            showItinerary(selectedTrip);
        }
    }

}
