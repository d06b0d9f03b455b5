/*
 * A favorite entry for a stop that adds a list of around-me item view models to the favorite place
 * data kept by its parent class. Its constructor passes the shared values up to the parent and
 * keeps the list for itself.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.presentation.view.adapter.type.FavoriteEntityType;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;

import java.util.List;

public class StopFavoriteItemViewModel extends PlaceFavoriteItemViewModel {

	private final List<AroundMeItemViewModel> stopRealTimeEntities;

	public StopFavoriteItemViewModel(int id, String title, String favoritePlaceName, int position, double latitude, double longitude,
									 final PointType pointType, final CategoryIcon categoryIconUrl, final FavoriteEntityType favoriteEntityType,
									 final TripPoint tripPoint, final List<AroundMeItemViewModel> stopRealTimeEntities) {
		super(id, title, favoritePlaceName, position, categoryIconUrl, "", favoriteEntityType, tripPoint);
		// The list is stored as given, not copied, and the getter returns that same list.
		this.stopRealTimeEntities = stopRealTimeEntities;
	}

	public List<AroundMeItemViewModel> getStopRealTimeEntities() {
		return stopRealTimeEntities;
	}
}
