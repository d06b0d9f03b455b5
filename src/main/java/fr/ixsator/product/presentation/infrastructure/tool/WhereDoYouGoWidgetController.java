/*
 * Declares what a widget reads about favorites: whether they are available, two favorite points
 * for display, and whether each is a specific favorite.
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import fr.ixsator.product.presentation.model.TripPointViewModel;

public interface WhereDoYouGoWidgetController {
  boolean isFavoriteAvailable();
  TripPointViewModel getFirstFavoritePoint();
  TripPointViewModel getSecondFavoritePoint();
  boolean isFirstFavoriteSpecific();
  boolean isSecondFavoriteSpecific();
}
