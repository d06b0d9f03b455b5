package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.FavoritesViewModel;
import fr.ixsator.product.presentation.model.ItineraryViewModel;

/**
 * showFavoriteItinerary takes any ItineraryViewModel; the empty state has its own call.
 */
public interface FavoritesView<T extends FavoritesViewModel> extends AppView<T> {
    void refreshList();

    void showFavoriteItinerary(ItineraryViewModel itinerary);

    void refreshFavorites();
}
