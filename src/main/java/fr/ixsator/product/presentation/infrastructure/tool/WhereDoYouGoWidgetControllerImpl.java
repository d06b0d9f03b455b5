/*
 * Backs the widget with the favorite use cases: the first favorite is the home trip point and the
 * second is the work trip point, each mapped to a view model. Nothing is cached, so every call
 * reads the use cases again.
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import fr.ixsator.product.domain.type.SpecificFavoriteType;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WhereDoYouGoWidgetControllerImpl implements WhereDoYouGoWidgetController  {
  private final FavoriteExtenalUseCases favoriteUseCases;
  private final TripPointModelMapper tripPointMapper;
  
  @Inject public WhereDoYouGoWidgetControllerImpl (FavoriteExtenalUseCases favoriteUseCases, TripPointModelMapper tripPointMapper) {
    this.favoriteUseCases = favoriteUseCases;
    this.tripPointMapper = tripPointMapper;
  }
  
  /**
   * Favorites count as available only while the user is logged in.
   */
  @Override public boolean isFavoriteAvailable() {
    return favoriteUseCases.isUserLoggedIn();
  }
  
  @Override public TripPointViewModel getFirstFavoritePoint() {
    return tripPointMapper.transform(favoriteUseCases.getHomeTripPoint());
  }
  
  @Override public TripPointViewModel getSecondFavoritePoint() {
    return tripPointMapper.transform(favoriteUseCases.getWorkTripPoint());
  }
  
  @Override public boolean isFirstFavoriteSpecific() {
    // A favorite is specific when its specific favorite type is anything other than NONE; this
    // reads the domain trip point directly, without the mapper.
    return favoriteUseCases.getHomeTripPoint().getFavorite().getSpecificFavoriteType() != SpecificFavoriteType.NONE;
  }
  
  @Override public boolean isSecondFavoriteSpecific() {
    return favoriteUseCases.getWorkTripPoint().getFavorite().getSpecificFavoriteType() != SpecificFavoriteType.NONE;
  }
}
