/*
 * Fetches the trip points around the user through a sync task and shows them as a list whose first
 * item is a tip. setView creates the use case and the sync task, so it must come before start,
 * stop or syncNow. start registers on the event bus and syncs at once in periodic mode, or when
 * syncNow has run before. Otherwise it releases pending answers. Answers and adapter-refresh
 * events share the same checks and both rebuild items through showTripPoints. The error handler
 * chooses between progress, no result and server error by whether items has been filled.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.common.collect.Lists;
import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.FavoriteUpdateAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetAroundMeAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetAroundMeErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.RefreshAroundMeAdapaterAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.model.AroundMeItemViewModel;
import fr.ixsator.product.presentation.model.AroundMeViewModel;
import fr.ixsator.product.presentation.model.TipViewModel;
import fr.ixsator.product.presentation.model.mapper.MainActivityModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTask;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.view.AroundMeView;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class AroundMePresenter
{

    /**
     * Static, so every instance schedules its task under the same id.
     */
    private static final UUID requestId = UUID.randomUUID();
    private final EventBus eventBus;
    private final UseCaseFactory useCaseFactory;
    private final UseCaseRunner useCaseRunner;
    private final boolean periodic;
    private final long refreshPeriod;
    private final TimeUnit timeUnit;
    private final SyncTaskFactory syncTaskFactory;
    private final SyncController syncController;
    private final MainActivityModelMapper modelMapper;
    private AroundMeView view;
    /**
     * Stays null until the first list is shown. After that it is rebuilt on each answer, always
     * with the tip first.
     */
    private List<AroundMeItemViewModel> items;
    private SyncTask syncTask;
    private UseCase useCase;
    /**
     * Only syncNow sets this flag, and nothing shown clears it. After one manual sync, every later
     * start syncs again even when periodic is off.
     */
    private boolean syncRequested;

    public AroundMePresenter(
            EventBus eventBus,
            UseCaseFactory useCaseFactory,
            UseCaseRunner useCaseRunner,
            MainActivityModelMapper modelMapper,
            long refreshPeriod,
            SyncTaskFactory syncTaskFactory,
            SyncController syncController,
            boolean periodic,
            TimeUnit timeUnit)
    {

        this.eventBus = eventBus;
        this.useCaseFactory = useCaseFactory;
        this.useCaseRunner = useCaseRunner;
        this.modelMapper = modelMapper;
        this.syncTaskFactory = syncTaskFactory;
        this.syncController = syncController;
        this.periodic = periodic;
        this.refreshPeriod = refreshPeriod;
        this.timeUnit = timeUnit;
    }

    private void showTripPoints(List<TripPoint> tripPoints)
    {
        // The list is rebuilt rather than appended to, so the old points disappear. Three trip
        // points become four items: the tip, then the three mapped points.
        resetItems();
        items.addAll(modelMapper.translate(tripPoints));
        view.showAroundMe(new AroundMeViewModel(items));
    }

    private void resetItems()
    {
        // The tip is always the first item
        items = Lists.newArrayList();
        items.add(new TipViewModel());
    }

    private void clearAnswers()
    {

        // A release happens only when one of the two around-me answer types is registered on the
        // bus.
        if(eventBus.isRegistered(GetAroundMeErrorAnswer.class) || eventBus.isRegistered(
                GetAroundMeAnswer.class)) {
            eventBus.release();
        }
    }

    public void start()
    {
        eventBus.register(this);

        // Periodic mode, or a sync requested before the last stop, fetches at once. Otherwise,
        // pending answers are released and nothing is fetched.
        if(periodic || syncRequested) {
            syncNow();
        } else{
            clearAnswers();
        }
    }

    public void onFavoriteUpdated(FavoriteUpdateAnswer answer)
    {
        view.refreshList();
    }

    public void setView(AroundMeView view)
    {
        this.view = view;
        useCase = useCaseFactory.getAroundMe();
        // The task wraps the use case created on the line above and repeats every refreshPeriod in
        // timeUnit.
        syncTask = syncTaskFactory.createSyncTask(
                requestId,
                useCase,
                refreshPeriod,
                0,
                timeUnit);
    }

    public void stop()
    {

        // The task may be scheduled by start() in periodic mode or by syncNow() in either mode,
        // so it is cancelled here in both modes.
        syncController.cancel(syncTask);

        eventBus.unregister(this);
    }

    public void onViewDestroyed() {
    }

    public void runUseCase()
    {
        // Creates a separate use case and runs it once through the runner, outside the sync task.
        UseCase getAroundMeUseCase = useCaseFactory.getAroundMe();
        useCaseRunner.execute(getAroundMeUseCase);
    }

    public void syncNow()
    {
        syncRequested = true;
        // The task is both scheduled and run directly on the calling thread, so a fetch starts
        // without waiting on the scheduler.
        syncController.schedule(syncTask);
        syncTask.run();
    }

    @Subscribe
    public void onGetAroundMeAnswerReceived(GetAroundMeAnswer getAroundMeAnswer) {
        List<TripPoint> tripPoints = getAroundMeAnswer.getTripPoints();

        // A null list shows no result. The first answer, while items is still null, goes on to
        // showTripPoints.
        if(tripPoints == null || (items != null && items.isEmpty()) ) {
            view.showNoResult();
            return;
        }

        showTripPoints(tripPoints);
    }

    @Subscribe
    public void onGetAroundMeErrorAnswer(GetAroundMeErrorAnswer getAroundMeErrorAnswer)
    {
        // Network errors show the progress only when nothing has been shown yet. Other errors that
        // are not cancellations pick no result or the server error depending on whether items exist.
        if(getAroundMeErrorAnswer.getStatusCode() == StatusCodeType.NETWORK_ISSUE) {

            if(items == null  || items.isEmpty()) {
                view.showProgress();
            }
        } else if(getAroundMeErrorAnswer.getStatusCode() == StatusCodeType.CANCELLED) {
            view.showListOrNoResult();
        } else {
            if(items == null || items.isEmpty()) {
                view.showNoResult();
            } else {
                view.showServerError();
            }
        }
    }

    @Subscribe
    void onRefreshAroundMeAdapter(RefreshAroundMeAdapaterAnswer refreshAroundMeAdapaterAnswer) {
        List<TripPoint> tripPoints = refreshAroundMeAdapaterAnswer.getTripPoints();

        // Uses the same null check as the around-me answer, so a refreshed list replaces the items
        // in the same way.
        if(tripPoints == null || (items != null && items.isEmpty()) ) {
            view.showNoResult();
            return;
        }

        showTripPoints(tripPoints);
    }
}
