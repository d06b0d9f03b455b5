package fr.ixsator.product.presentation.view.callback;

import android.support.annotation.NonNull;

import fr.ixsator.product.presentation.model.ItineraryViewModel;

/**
 * Receivers get a non-null itinerary model, as the parameter annotation requires.
 */
public interface FavoriteListCallback  {

    /**
     * Notify that a favorite itinerary has been selected
     *
     * @param itineraryViewModel the selected favorite itinerary
     */
    void onFavoriteSelected(@NonNull final ItineraryViewModel itineraryViewModel);
}
