/*
 * Declares two separate notifications: one passes a stop-hour view model, the other a journey view
 * model.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.model.JourneyViewModel;
import fr.ixsator.product.presentation.model.StopHourViewModel;

public interface SelectStopCarouselCallback {

    void onStopHourSelected(StopHourViewModel stopHourViewModel);

    void onJourneySelected(JourneyViewModel viewModel);

}
