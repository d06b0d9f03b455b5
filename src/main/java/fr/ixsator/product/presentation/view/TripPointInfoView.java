package fr.ixsator.product.presentation.view;

import fr.ixsator.product.domain.model.TaxiInformation;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.presentation.model.TripInfoFragmentViewModel;

/**
 * Info panel for a trip point. hideFavorite hides the favourite button; refreshFavoriteIcon sets
 * its state.
 */
public interface TripPointInfoView<T extends TripInfoFragmentViewModel> extends AppView<T> {

    void hideBottomSheet();

    void showTaxiInformation(TaxiInformation taxiInformation);

    void refreshFavoriteIcon(String id, FavoriteType favoriteType);

    void hideFavorite();
}
