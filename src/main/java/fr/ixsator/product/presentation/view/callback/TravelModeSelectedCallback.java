/*
 * Passes the chosen TravelModeOptionTypeAdapter value in a single notification.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.view.adapter.type.TravelModeOptionTypeAdapter;

public interface TravelModeSelectedCallback {

    void onTravelModeSelected(TravelModeOptionTypeAdapter travelMode);

}
