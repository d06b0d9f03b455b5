/*
 * loadNextDepartures stores the query in fields and schedules a sync task around the
 * next-departure use case. Answers on the bus are matched against those fields, not by request id.
 * A matching answer is translated, stripped of long arrival times, sorted and bound to the view.
 * start only registers on the bus, so loading is a separate call, and stop both unregisters and
 * cancels the current task. setView must come before the first matching answer arrives.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.common.base.Preconditions;
import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetNextDepartureAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.model.NextDepartureViewModel;
import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;
import fr.ixsator.product.presentation.model.mapper.NextPassingTimeMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTask;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.view.NextDepartureView;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Presenter for the next departures from one stop to another stop, on one line and direction, within a date
 * range. They are refreshed by a periodic SyncTask.
 */
public class NextDeparturePresenter {

    private final UseCaseFactory useCaseFactory;
    private final EventBus eventBus;
    private final SyncController syncController;
    private final long refreshPeriod;
    private final TimeUnit refreshUnit;
    private final SyncTaskFactory syncTaskFactory;
    private final NextPassingTimeMapper nextPassingTimeMapper;
    private NextDepartureView view;
    private int fromStopId;
    private int toStopId;
    private String lineId;
    private int direction;
    private Date startDate;
    private Date endDate;
    /**
     * Replaced on each loadNextDepartures call; stop cancels whichever task is stored here.
     */
    private SyncTask syncTask;
    /**
     * Passed to the sync task factory next to the refresh period and unit.
     */
    private static final Long noDelay = 0L;
    private final DateTimeManager dateTimeManager;

    public NextDeparturePresenter(UseCaseFactory useCaseFactory,
                                  EventBus eventBus,
                                  SyncController syncController,
                                  long refreshPeriod,
                                  TimeUnit refreshUnit,
                                  SyncTaskFactory syncTaskFactory,
                                  NextPassingTimeMapper nextPassingTimeMapper,
                                  DateTimeManager dateTimeManager) {

        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
        this.syncController = syncController;
        this.refreshPeriod = refreshPeriod;
        this.refreshUnit = refreshUnit;
        this.syncTaskFactory = syncTaskFactory;
        this.nextPassingTimeMapper = nextPassingTimeMapper;
        this.dateTimeManager = dateTimeManager;
    }

    /**
     * Removes the passing times whose arrival time is longer than two characters.
     */
    private void removeInvalidPassingTimes(NextDepartureViewModel viewModel) {
        // Removal goes through the iterator of the list returned by the getter, so that list must
        // support removal. For arrival times "7", "12" and "12:30", only "12:30" is removed.
        Iterator<NextPassingTimeEntity> it = viewModel.getNextPassingTimes().iterator();
        while (it.hasNext()) {
            NextPassingTimeEntity item = it.next();
            String arrivalTimeHour = item.getArrivalTime();
            if (arrivalTimeHour.length() > 2) {
                it.remove();
            }
        }
    }

    public void start() {
        eventBus.register(this);
    }

    public void loadNextDepartures(
            int fromStopId, int toStopId, String lineId, int direction, Date startDate, Date endDate) {

        // The fields are set before the task is scheduled, so the very first answer already finds
        // the query it has to match.
        this.fromStopId = fromStopId;
        this.toStopId = toStopId;
        this.lineId = lineId;
        this.direction = direction;
        this.startDate = startDate;
        this.endDate = endDate;

        UseCase useCase = useCaseFactory
            .getNextDeparture(
                fromStopId,
                toStopId,
                lineId,
                direction,
                startDate,
                endDate,
                dateTimeManager);
        // Each call builds a new task with a fresh random id; the id plays no part in matching
        // answers.
        syncTask = syncTaskFactory.createSyncTask(UUID.randomUUID(), useCase, refreshPeriod, noDelay, refreshUnit);
        syncController.schedule(syncTask);
    }

    public void setView(NextDepartureView view) {
        Preconditions.checkNotNull(view, "view cannot be null");
        this.view = view;
    }

    public void stop() {
        eventBus.unregister(this);
        syncController.cancel(syncTask);
    }

    @Subscribe
    public void onGetNextDepartureAnswerReceived(GetNextDepartureAnswer getNextDepartureAnswer) {
        // All six query values must match exactly, including millisecond-equal dates. A null
        // line id in the answer throws a NullPointerException.
        boolean sameFromAndToStops = getNextDepartureAnswer.getFromStopId() == fromStopId
                && getNextDepartureAnswer.getToStopId() == toStopId;
        boolean sameLineAndDirection = getNextDepartureAnswer.getLineId().equals(lineId)
                && getNextDepartureAnswer.getDirection() == direction;
        boolean sameStartAndEnd = getNextDepartureAnswer.getStartDate().equals(startDate)
                && getNextDepartureAnswer.getEndDate().equals(endDate);

        if (sameFromAndToStops && sameLineAndDirection && sameStartAndEnd) {

            List<NextPassingTimeEntity> nextPassingTimes = nextPassingTimeMapper.translateNextPassingTime(
                    getNextDepartureAnswer.getPassingTimes(), true);

            NextDepartureViewModel viewModel = new NextDepartureViewModel(nextPassingTimes);
            // Filtering runs before sorting, and both change the model's list in place before the
            // model is bound.
            removeInvalidPassingTimes(viewModel);
            // Sorting uses the natural ordering of NextPassingTimeEntity.
            Collections.sort(viewModel.getNextPassingTimes());
            view.bindViewModel(viewModel);
        }
    }

}
