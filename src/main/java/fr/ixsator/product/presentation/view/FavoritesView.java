/*
 * Favorites screen contract: the presenter refreshes the list, opens trip planning for a chosen
 * itinerary, or opens the stop-over duration chooser.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.FavoritesViewModel;
import fr.ixsator.product.presentation.model.ItineraryViewModel;

/**
 * openPlanTrip takes any ItineraryViewModel.
 */
public interface FavoritesView<T extends FavoritesViewModel> extends AppView<T> {
    void refreshList();

    void openPlanTrip(ItineraryViewModel itinerary);

    void openStopOverDurationChooser();
}
