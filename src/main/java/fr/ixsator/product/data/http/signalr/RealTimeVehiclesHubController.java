/*
 * Contract for following real-time vehicles either by an area's key range or by line id, with a
 * query for whether any subscription is active.
 */
package fr.ixsator.product.data.http.signalr;

public interface RealTimeVehiclesHubController extends RealTimeParentController {
    void subscribeToArea(int minKey, int maxKey);
    void unsubscribeFromArea(int minKey, int maxKey);

    boolean hasSubscriptions();
    void subscribeToLine(final String lineId);
    void unsubscribeFromLine(final String lineId);
}
