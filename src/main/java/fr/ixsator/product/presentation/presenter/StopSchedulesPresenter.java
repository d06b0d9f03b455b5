/*
 * Drives a stop-schedule screen for one stop, line and direction. loadSchedule builds a stop-hour
 * use case from the stop id, the line id and a request date, and hands it to the sync controller
 * as a periodic task under one request id that is fixed for the presenter's life. Answers come
 * back on the event bus. Line details feed the view. Schedule answers are mapped into a view
 * model, which is bound to the view on the first load or after a time change and otherwise posted
 * on the bus as the per-line list. The view, the stop and the line details must be set before
 * loading, and unregister cancels the task and forgets the fragments.
 */
package fr.ixsator.product.presentation.presenter;

import android.support.v4.app.Fragment;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.data.http.retrofit.CancellableRequestController;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetLineDetailsAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLineDetailsErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetStopLineHourAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetStopLineHourErrorAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.model.LineDetailsViewModel;
import fr.ixsator.product.presentation.model.StopHourErrorModel;
import fr.ixsator.product.presentation.model.StopScheduleViewModel;
import fr.ixsator.product.presentation.model.TripTimeSelectorViewModel;
import fr.ixsator.product.presentation.model.mapper.LineModelMapper;
import fr.ixsator.product.presentation.model.mapper.StopScheduleModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTask;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.view.StopSchedulesView;
import fr.ixsator.product.presentation.view.fragment.ScheduleFragment;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class StopSchedulesPresenter {

    /**
     * Means that no task is scheduled yet; syncTask keeps this value until loadSchedule runs.
     */
    private static final SyncTask NO_SYNC_TASK = null;

    private final UseCaseFactory useCaseFactory;
    private final UseCaseRunner useCaseRunner;
    private final EventBus eventBus;
    private final StopScheduleModelMapper stopScheduleMapper;
    private final LineModelMapper lineMapper;
    private final SyncController syncController;
    private final CancellableRequestController requestController;
    private final SyncTaskFactory syncTaskFactory;
    /**
     * Period and unit given to every sync task this presenter creates.
     */
    private final long syncPeriod;
    private final TimeUnit syncTimeUnit;
    private final DateTimeManager dateTimeManager;

    /**
     * Fragments reported through addFragment; as a set, the same fragment added twice counts once.
     */
    private Set<Fragment> fragments;
    private StopSchedulesView view;
    private UseCase useCase;
    private StopScheduleViewModel stopScheduleViewModel;
    private SyncTask syncTask;
    private LineDetailsViewModel lineDetails;
    /**
     * Created once in the constructor and reused for every sync task this presenter schedules.
     */
    private final UUID requestId;
    private TripTimeSelectorViewModel timeSelector = TripTimeSelectorViewModel.DEFAULT;
    private int lineDirection;
    /**
     * initialLoad and reloading decide in onGetStopHourReceive whether the next answer is bound to
     * the view or posted on the bus; both are cleared once an answer is bound.
     */
    private boolean initialLoad = true;
    private boolean reloading = false;
    private int stopId;

    @Inject
    public StopSchedulesPresenter(UseCaseFactory useCaseFactory, UseCaseRunner useCaseRunner, EventBus eventBus,
                                  StopScheduleModelMapper stopScheduleMapper, LineModelMapper lineMapper,
                                  SyncController syncController, CancellableRequestController requestController,
                                  SyncTaskFactory syncTaskFactory, long syncPeriod, TimeUnit syncTimeUnit,
                                  DateTimeManager dateTimeManager) {

        this.useCaseFactory = useCaseFactory;
        this.useCaseRunner = useCaseRunner;
        this.eventBus = eventBus;
        this.stopScheduleMapper = stopScheduleMapper;
        this.lineMapper = lineMapper;
        this.syncController = syncController;
        this.requestController = requestController;
        this.syncTaskFactory = syncTaskFactory;
        this.syncPeriod = syncPeriod;
        this.syncTimeUnit = syncTimeUnit;
        this.dateTimeManager = dateTimeManager;

        this.fragments = new HashSet<>();
        this.stopScheduleViewModel = StopScheduleViewModel.DEFAULT;
        syncTask = NO_SYNC_TASK;
        requestId = UUID.randomUUID();
    }

    /**
     * The error model carries the current selector, the direction and the direction view model
     * that the mapper builds from lineDetails, so the error is shown for the same line and time as
     * the schedule.
     */
    private StopHourErrorModel buildErrorModel(StatusCodeType statusCodeType) {
        return new StopHourErrorModel(timeSelector, statusCodeType, lineDirection,
                                      stopScheduleMapper.getLineDirectionViewModel(lineDirection, lineDetails));
    }

    /**
     * The bus is released only when one of the two stop answer types is registered with it;
     * otherwise nothing happens.
     */
    private void clearStopAnswers() {
        if (eventBus.isRegistered(GetStopLineHourAnswer.class) || eventBus.isRegistered(GetStopLineHourErrorAnswer.class)) {
            eventBus.release();
        }
    }

    public void register() {
        eventBus.register(this);
    }

    public void setLineDirection(int direction) {
        this.lineDirection = direction;
    }

    public void setStopLine(int stopId, int direction) {
        this.lineDirection = direction;
        this.stopId = stopId;
    }

    /**
     * The view must be attached before this call, because the details are shown at once.
     */
    public void setLineDetails(LineDetailsViewModel lineDetails) {
        this.lineDetails = lineDetails;
        view.showLineDetails(lineDetails);
    }

    public void showError(StopHourErrorModel lineHourErrorModel) {
        view.showStopScheduleError(lineHourErrorModel);
    }

    public void setStopSchedule(StopScheduleViewModel stopScheduleViewModel) {
        this.stopScheduleViewModel = stopScheduleViewModel;
    }

    /**
     * Marks a reload so the next answer is bound rather than posted, cancels every pending request
     * on the request controller, then loads again with the new selector.
     */
    public void setTimeSelector(TripTimeSelectorViewModel timeSelector) {
        this.timeSelector = timeSelector;
        reloading = true;
        requestController.cancelAll();
        refreshSchedule();
    }

    public void attachView(StopSchedulesView view) {
        this.view = view;
    }

    /**
     * When the count of distinct fragments equals the number of stop lines in the current view
     * model, the stop answers held on the bus are cleared. For example, with 3 stop lines the
     * third distinct fragment triggers it.
     */
    public void addFragment(ScheduleFragment fragment) {
        fragments.add(fragment);
        if (fragments.size() == stopScheduleViewModel.getStopLineViewModelList().size()) {
            clearStopAnswers();
        }
    }

    /**
     * Needs an attached view and lineDetails set, because the line id is read from it. Each call
     * replaces useCase and syncTask with new ones under the same requestId.
     */
    public void loadSchedule(String dateValue) {
        view.showScheduleProgress();
        useCase = useCaseFactory.getStopHour(stopId, lineDetails.getLineId(), dateValue);
        syncTask = syncTaskFactory.createSyncTask(requestId, useCase, syncPeriod, 0, syncTimeUnit);
        syncController.schedule(syncTask);
    }

    public void setInitialLoad(boolean initialLoad) {
        this.initialLoad = initialLoad;
    }

    /**
     * Forgets the fragments so that the count in addFragment starts again from zero.
     */
    public void unregister() {
        eventBus.unregister(this);
        syncController.cancel(syncTask);
        fragments.clear();
    }

    public void requestLineDetails(int lineId) {
        UseCase useCase = useCaseFactory.getLineDetails(lineId, "");
        useCaseRunner.execute(useCase);
    }

    public void setReloading(boolean reloading) {
        this.reloading = reloading;
    }

    public void onResume() {
    }

    public boolean isInitialLoad() {
        return initialLoad;
    }

    public boolean isReloading() {
        return reloading;
    }

    public void showDefaultError() {
        showError(StopHourErrorModel.DEFAULT);
    }

    public StopScheduleViewModel getStopScheduleViewModel() {
        return stopScheduleViewModel;
    }

    public void refreshSchedule() {
        // In now mode the request uses the current request date-time; otherwise it uses the full date
        // chosen in the selector.
        loadSchedule(timeSelector.isNowMode() ? dateTimeManager.formatRequestDateTime(dateTimeManager.now()) : timeSelector.getCompleteDateOfSchedule());
    }

    /****** Eventbus callbacks *******/

    @Subscribe
    public void onGetLineDetailsAnswer(GetLineDetailsAnswer answer) {
        // Stores the translated details so that later stop-hour requests and mappings use this
        // line, then asks the view to load that line's schedule.
        lineDetails = lineMapper.translate(answer.getLine(), answer.getWithDetails());
        view.loadLineSchedule(lineDetails);
    }

    @Subscribe
    public void onGetLineDetailsErrorAnswer(GetLineDetailsErrorAnswer answer) {
        showDefaultError();
    }

    @Subscribe
    public void onGetStopHourErrorReceive(GetStopLineHourErrorAnswer answer) {
        showError(buildErrorModel(answer.getStatusCode()));
    }

    @Subscribe
    public void onGetStopHourReceive(GetStopLineHourAnswer answer) {
        // Maps with the current lineDetails, selector and direction, so these must still describe
        // the request that produced the answer.
        stopScheduleViewModel = stopScheduleMapper.translate(lineDetails, answer.getSchedulesByLine(), answer.getTripPoint(), timeSelector,
                                                             answer.getRealTime(), lineDirection);
        // The first answer, and the first one after a selector change, rebuilds the view; later
        // periodic answers are posted as the per-line list so subscribers can update in place.
        if (initialLoad || reloading) {
            reloading = false;
            initialLoad = false;
            view.bindViewModel(stopScheduleViewModel);
            setLineDirection(lineDirection);
        } else {
            eventBus.post(stopScheduleViewModel.getStopLineViewModelList());
        }
    }
}
