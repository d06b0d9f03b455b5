/*
 * Receives the list of trip points once they are ready.
 */
package fr.ixsator.product.domain.callback;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;

public interface WidgetCallback {

    void onTripPointsReady(List<TripPoint> listTripPoint);

}
