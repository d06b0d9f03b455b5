/*
 * Schedule page contract whose one extra call reports a StopHourErrorModel.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.StopHourErrorModel;
import fr.ixsator.product.presentation.model.StopLineViewModel;

public interface ScheduleFragmentView<T extends StopLineViewModel> extends AppView<T> {
    void showScheduleErrorMessage(StopHourErrorModel error);
}
