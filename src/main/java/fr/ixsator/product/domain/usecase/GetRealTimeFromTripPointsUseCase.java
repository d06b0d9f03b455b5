package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.callback.WidgetCallback;
import fr.ixsator.product.domain.infrastructure.provider.FavoriteProvider;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.FavoriteReply;

import java.util.List;

/**
 * The {@code GetRealTimeFromTripPointsUseCase} class is responsible of fetching real-time information for the specified list of {@link TripPoint}.
 */
public class GetRealTimeFromTripPointsUseCase implements UseCase {

    //state data
    private final List<TripPoint> inputTripPoints;
    /**
     * This field is not final and starts as null. It is assigned only on success, so it keeps its
     * previous value across failed runs of the same instance.
     */
    private List<TripPoint> realTimeTripPoints;

    private final FavoriteProvider favoriteProvider;
    private final WidgetCallback widgetCallback;

    /**
     * Creates a new {@code GetRealTimeFromTripPointsUseCase} that will use provided {@link FavoriteProvider} to fetch
     * information.
     * @param favoriteProvider The provider to request the data to.
     * @param inputTripPoints  Some user's {@link TripPoint}.
     * @param widgetCallback   The callback that will receive the result of the use case.
     */
    public GetRealTimeFromTripPointsUseCase(FavoriteProvider favoriteProvider, List<TripPoint> inputTripPoints, WidgetCallback widgetCallback) {
        this.favoriteProvider = favoriteProvider;
        this.inputTripPoints = inputTripPoints;
        this.widgetCallback = widgetCallback;
    }

    @Override
    public void execute() {

        // Real-time data is obtained through getRealTimePoints with the caller's points, and read
        // back with getPoiPoints.
        FavoriteReply favoriteReply = favoriteProvider.getRealTimePoints(this.inputTripPoints);

        if (favoriteReply.getStatus().isSuccess()) {
            realTimeTripPoints = favoriteReply.getPoiPoints();
        }

        // The callback is always invoked, even on failure. After a failed first run it receives
        // null.
        deliver(realTimeTripPoints);
    }

    /**
     * Deliver the specified {@link TripPoint} to the current {@link WidgetCallback}.
     * @param tripPoints The {@link TripPoint} to deliver
     */
    void deliver(List<TripPoint> tripPoints) {
        widgetCallback.onTripPointsReady(tripPoints);
    }
}
