/*
 * Contract for one line direction page. Refreshes are reported through the paired
 * notifyRefreshStarted and notifyRefreshFinished calls. In between, the presenter can show
 * direction loading, a warning or line information keyed by StatusCodeType, journeys as a page or
 * on the map, one journey's detail and the disruption list, and can hide the list or scroll it to
 * the top.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.presentation.model.DisruptionViewModel;
import fr.ixsator.product.presentation.model.JourneyViewModel;
import fr.ixsator.product.presentation.model.LineDetailsMapEntity;
import fr.ixsator.product.presentation.model.LineDirectionViewModel;

import java.util.List;

public interface LineDirectionFragmentView<T extends LineDirectionViewModel> extends AppView<T> {
    void notifyRefreshStarted();

    /**
     * departureStopId and arrivalStopId are plain ints; the interface fixes no ordering.
     */
    void selectStops(int departureStopId, int arrivalStopId);

    void showJourneyOnMap(int position, JourneyViewModel journey, LineDetailsMapEntity mapEntity);

    void showJourneyPage(int page, List<JourneyViewModel> journeys);

    /**
     * Both this call and showDirectionWarning take a StatusCodeType, so the implementer picks the
     * message from the status rather than from a string.
     */
    void showLineInformation(StatusCodeType statusCode);

    /**
     * isDirectionChanged and hasToUpdateOrigin are independent flags passed on each call.
     */
    void showJourneyDetail(JourneyViewModel journey, LineDetailsMapEntity mapEntity, boolean isDirectionChanged, boolean hasToUpdateOrigin);

    void showDisruptions(List<DisruptionViewModel> disruptions);

    void hideDirectionList();

    void showDirectionWarning(StatusCodeType statusCode);

    void showDirectionLoading();

    void notifyRefreshFinished();

    void scrollToTop();
}
