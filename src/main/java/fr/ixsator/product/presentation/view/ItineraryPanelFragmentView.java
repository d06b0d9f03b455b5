/*
 * Itinerary panel contract: the presenter pushes an itinerary to show, sets the panel type,
 * reports an identical-trip-point error typed by IdenticalTripPointType, toggles accessibility and
 * can start a stop-over search.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.view.controller.IdenticalTripPointType;
import fr.ixsator.product.presentation.view.controller.ItineraryPanelType;

public interface ItineraryPanelFragmentView<T extends ItineraryViewModel> extends AppView<T> {
    void startStopOverSearch();

    void showItinerary(ItineraryViewModel itinerary);

    void showIdenticalTripPointError(IdenticalTripPointType type);

    void setPanelType(ItineraryPanelType panelType);

    /**
     * A single flag both checks and unchecks the accessibility option.
     */
    void setAccessibilityChecked(boolean checked);
}
