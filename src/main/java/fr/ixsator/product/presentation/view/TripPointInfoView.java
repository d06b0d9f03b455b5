package fr.ixsator.product.presentation.view;

import fr.ixsator.product.domain.model.TaxiInformation;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.presentation.model.TripInfoFragmentViewModel;

/**
 * Info panel for a trip point. hideFavorite is the counterpart of showFavorite.
 */
public interface TripPointInfoView<T extends TripInfoFragmentViewModel> extends AppView<T> {

    void hideBottomSheet();

    void showTaxiInformation(TaxiInformation taxiInformation);

    void showFavorite(String name, FavoriteType favoriteType);

    void hideFavorite();
}
