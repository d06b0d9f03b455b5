/*
 * Contract for reading the recently searched trip points.
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import fr.ixsator.product.domain.model.trippoint.TripPoint;

import java.util.List;

public interface RecentExternalUseCase {
    //region PUBLIC METHODS
    List<TripPoint> getRecentTripPoints();
    //endregion
}
