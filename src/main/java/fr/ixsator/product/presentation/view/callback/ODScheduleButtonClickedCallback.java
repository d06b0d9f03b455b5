/*
 * Listener that receives departure and arrival trip points and a search date when a schedule is
 * requested.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.model.TripPointViewModel;

import java.util.Date;

public interface ODScheduleButtonClickedCallback {

    void onODScheduleRequested(TripPointViewModel departure, TripPointViewModel arrival, Date searchDate);

}
