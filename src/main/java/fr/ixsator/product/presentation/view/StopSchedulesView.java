/*
 * Stop schedules contract: shows progress, the details of a line or a StopHourErrorModel error,
 * and loads a schedule for a given LineDetailsViewModel.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.LineDetailsViewModel;
import fr.ixsator.product.presentation.model.StopHourErrorModel;
import fr.ixsator.product.presentation.model.StopScheduleViewModel;

public interface StopSchedulesView<T extends StopScheduleViewModel> extends AppView<T> {
    void showScheduleProgress();

    void showLineDetails(LineDetailsViewModel lineDetails);

    void showStopScheduleError(StopHourErrorModel error);

    /**
     * Shows the given line through the presenter, then loads its schedule.
     */
    void loadLineSchedule(LineDetailsViewModel lineDetails);
}
