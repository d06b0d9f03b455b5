/*
 * Reduced itinerary panel contract whose only extra call shows a single trip point.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.ItineraryPanelLightViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;

public interface ItineraryPanelLightFragmentView<T extends ItineraryPanelLightViewModel> extends AppView<T> {
    void showTripPointLight(TripPointViewModel tripPoint);
}
