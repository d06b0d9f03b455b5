/*
 * Singleton that returns the search history as trip points. It keeps the last non-null history, so
 * a null from the repository returns the previous list instead.
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.SearchHistoryRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RecentExternalUseCaseImpl implements RecentExternalUseCase{

    //region ATTRIBUTES
    private List<TripPoint> recentTripPoints = null;
    //endregion

    @Inject
    public RecentExternalUseCaseImpl(SearchHistoryRepository<TripPoint> searchHistoryRepository) {
        this.searchHistoryRepository = searchHistoryRepository;
    }

    //region MEMBERS
    final SearchHistoryRepository<TripPoint> searchHistoryRepository;
    //endregion

    //region OVERRIDE METHODS
    @Override
    public List<TripPoint> getRecentTripPoints() {
        recentTripPoints = searchHistoryRepository.getHistory() == null ?
                recentTripPoints :
                searchHistoryRepository.getHistory();
        return recentTripPoints;
    }
    //endregion
}
