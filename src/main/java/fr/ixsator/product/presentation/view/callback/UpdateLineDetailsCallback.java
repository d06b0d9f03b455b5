/*
 * Declares ten notifications for line details: details or journey lists per integer direction, one
 * updated journey, a loading flag, and a page position. It also has separate start, finish and
 * failure signals for loading, plus start and finish for refreshing.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.model.JourneyViewModel;
import fr.ixsator.product.presentation.model.LineDetailsMapEntity;

import java.util.List;

public interface UpdateLineDetailsCallback {

    void onLineDetailsUpdated(int direction, JourneyViewModel journeyViewModel, LineDetailsMapEntity lineDetailsMapEntity);

    void onJourneysUpdated(int direction, List<JourneyViewModel> journeyViewModels);

    void onJourneyUpdated(JourneyViewModel journeyViewModel);

    void onLoadingChanged(boolean isLoading);

    void onPageChanged(int position);

    void onLoadStarted();

    void onLoadFinished();

    void onLoadFailed();

    void onRefreshStarted();

    void onRefreshFinished();
}
