/*
 * Contract for the line details screen, which combines a map with journey and stop-hour content.
 * The presenter drives the map (line drawing, vehicle markers, zoom to bounds, bottom padding),
 * the journey lists and details, the next stop hours card, and screen chrome such as the action
 * bar, favorite tint, page indicator and legend tip. Realtime refresh is signalled by the paired
 * showRealtimeUpdating and hideRealtimeUpdating calls.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.presentation.model.JourneyViewModel;
import fr.ixsator.product.presentation.model.LineDetailsMapEntity;
import fr.ixsator.product.presentation.model.LineDetailsViewModel;
import fr.ixsator.product.presentation.model.LineDirectionViewModel;
import fr.ixsator.product.presentation.model.StopHourViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.VehicleViewModel;
import fr.ixsator.product.presentation.model.type.LineDetailsActivityVisualState;
import fr.ixsator.product.presentation.view.type.NextStopHoursCardType;

import java.util.Collection;
import java.util.List;

public interface LineDetailsView<T extends LineDetailsViewModel> extends AppView<T> {
    void showRealtimeUpdating();

    void hideRealtimeUpdating();

    /**
     * Works alongside showVehiclePosition, which draws one VehicleViewModel per call, and
     * selectVehicle, which picks one by its dynamic entity id string.
     */
    void clearVehicles();

    void setMapBottomPadding(int paddingBottom);

    /**
     * Takes the selected position plus the page count; both are plain ints with no bound
     * enforced here.
     */
    void updatePageIndicator(int position, int pageSize);

    void zoomToBounds(PositionBounds bounds);

    void showStatusError(StatusCodeType statusCode);

    void showJourneyDetails(JourneyViewModel journey, LineDetailsViewModel lineDetails);

    void showLineOnMap(LineDetailsMapEntity mapEntity);

    void openJourneySearch(TripPointViewModel start, TripPointViewModel end);

    void showVehiclePosition(VehicleViewModel vehicle);

    void setVisualState(LineDetailsActivityVisualState visualState);

    void showNextStopHours(NextStopHoursCardType cardType, LineDetailsViewModel lineDetails, List<StopHourViewModel> stopHours, LineDirectionViewModel direction, int position);

    void selectVehicle(String dynamicEntityId);

    /**
     * Accepts any Collection, so the parameter type implies no order, unlike showJourneys, which
     * takes a List.
     */
    void showJourneyList(Collection<JourneyViewModel> journeys, LineDetailsViewModel lineDetails, int position);

    void showJourneys(List<JourneyViewModel> journeys);

    void setFirstDisplay(boolean firstDisplay);

    /**
     * tripPointIndex and journeyId are raw ints passed on to the line stop screen.
     */
    void openLineStop(int tripPointIndex, int journeyId);

    void tintFavoriteMenuItem(String lineId);

    void setActionBarHidden(boolean hidden);

    void showSelectedStop(int stopId);

    void scrollToPosition(int position);

    /**
     * Both arguments are plain ints, a position and a direction, and the interface fixes no range
     * for either.
     */
    void highlightTripPoints(int position, int direction);

    void enableDirectSchedulesButton();

    void showLegendTip();
}
