package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.LineDetailsViewModel;
import fr.ixsator.product.presentation.model.StopHourErrorModel;
import fr.ixsator.product.presentation.model.StopScheduleViewModel;

public interface StopSchedulesView<T extends StopScheduleViewModel> extends AppView<T> {
    void clearStopSchedules();

    void showStopLineSchedule(LineDetailsViewModel lineDetails);

    void showStopScheduleError(StopHourErrorModel error);

    /**
     * Hide takes the same LineDetailsViewModel as show, so the caller names which line's schedule
     * it targets.
     */
    void hideStopLineSchedule(LineDetailsViewModel lineDetails);
}
