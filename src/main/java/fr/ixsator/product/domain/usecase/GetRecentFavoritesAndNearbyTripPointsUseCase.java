/*
 * Collects three lists of trip points and posts them together as one answer on the event bus: the
 * user's favorites, the search history and nearby stop places. Favorites come from the local
 * repository when the current user is the default user, and from the server repository otherwise.
 * They are sorted with the favorite comparator and cut to 100 before filtering. All three lists
 * then pass through filterTripPoints, which applies the configured trip point types. Only the
 * nearby list also has to pass the distance radius and the stop-place test.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetRecentFavoritesAndNearbyTripPointsAnswer;
import fr.ixsator.product.domain.infrastructure.comparator.TripPointFavoriteComparator;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.FavoritesLocalRepository;
import fr.ixsator.product.domain.repository.FavoritesServerRepository;
import fr.ixsator.product.domain.repository.SearchHistoryRepository;
import fr.ixsator.product.domain.repository.TripPointsRepository;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.domain.type.TripPointType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GetRecentFavoritesAndNearbyTripPointsUseCase implements ConcurrentUseCase {

    /**
     * Optional whitelist of trip point types. When it is null or empty, every type passes the type
     * filter in filterTripPoints.
     */
    private final List<TripPointType> tripPointTypes;

    private final SearchHistoryRepository<TripPoint> searchHistoryRepository;

    private final TripPointsRepository tripPointsRepository;

    private final UserRepository userRepository;

    private final FavoritesServerRepository favoritesServerRepository;

    private final FavoritesLocalRepository favoritesLocalRepository;

    private final EventBus eventBus;

    private final AnswerFactory answerFactory;

    private final TripPointFavoriteComparator tripPointFavoriteComparator;

    private final CommonLocationPreference commonLocationPreference;

    public GetRecentFavoritesAndNearbyTripPointsUseCase(EventBus eventBus,
                                                        AnswerFactory answerFactory,
                                                        SearchHistoryRepository<TripPoint> searchHistoryRepository,
                                                        TripPointsRepository tripPointsRepository,
                                                        UserRepository userRepository,
                                                        FavoritesLocalRepository favoritesLocalRepository,
                                                        FavoritesServerRepository favoritesServerRepository,
                                                        TripPointFavoriteComparator tripPointFavoriteComparator,
                                                        CommonLocationPreference commonLocationPreference,
                                                        List<TripPointType> tripPointTypes) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.searchHistoryRepository = searchHistoryRepository;
        this.tripPointsRepository = tripPointsRepository;
        this.userRepository = userRepository;
        this.favoritesLocalRepository = favoritesLocalRepository;
        this.favoritesServerRepository = favoritesServerRepository;
        this.tripPointFavoriteComparator = tripPointFavoriteComparator;
        this.commonLocationPreference = commonLocationPreference;
        this.tripPointTypes = tripPointTypes;
    }

    /**
     * Keeps at most the first 100 points. The result is a subList view of the given list. A sorted
     * list of 250 favorites yields its first 100, and a list of 30 comes back whole.
     */
    private List<TripPoint> limitResults(List<TripPoint> tripPoints) {
        int maxTripPoints = 100;
        return tripPoints.subList(0, Math.min(tripPoints.size(), maxTripPoints));
    }

    /**
     * Builds a new list of the points that pass every active filter, keeping input order, and
     * returns at most 100 of them. With a radius of 500 and withDistance set, a point at distance
     * 650 is dropped and one at 420 is kept, if it also passes the type checks.
     */
    private List<TripPoint> filterTripPoints(boolean withDistance, boolean stopPlaceOnly, List<TripPoint> sortedTripPoints) {
        // The radius is read once per call from the location preference and compared with each
        // point's own distance value.
        int radius = commonLocationPreference.getRadius();
        List<TripPoint> tripPoints = new ArrayList<>();
        for (TripPoint tripPoint : sortedTripPoints) {
            GeoLocalizablePoint location = tripPoint.getGeoPoint();

            // A point is skipped when any clause holds. Because && binds tighter than ||, the
            // distance test applies only when withDistance is true, and the stop-place test only
            // when stopPlaceOnly is true.
            if (withDistance && (location.getDistance() > radius) || // Filter by distance
                (stopPlaceOnly && !tripPoint.getType().getPointType().equals(PointType.STOP_PLACE)) || // Filter by type=STOP_PLACE
                (tripPointTypes != null && !tripPointTypes.isEmpty() && !tripPointTypes.contains(tripPoint.getType()))) { // Filter by specific trip point types
                continue;
            }
            tripPoints.add(tripPoint);
        }
        return tripPoints.subList(0, Math.min(100, tripPoints.size()));
    }

    @Override
    public void execute() {

        List<TripPoint> sortedRecentTripPoints;

        // An identity comparison with the DEFAULT_USER constant decides whether favorites are read
        // from the local or the server repository.
        if (userRepository.getUser() == UserRepository.DEFAULT_USER) {
            // Local
            List<TripPoint> localTripPoints = favoritesLocalRepository.getFavorites().getTripPoints();
            // Sorting happens before limitResults, so the 100 favorites kept are the first ones in
            // comparator order.
            Collections.sort(localTripPoints, tripPointFavoriteComparator);
            sortedRecentTripPoints = localTripPoints;
        } else {
            // Distant
            List<TripPoint> distantTripPoints = favoritesServerRepository.getFavorites().getTripPoints();
            Collections.sort(distantTripPoints, tripPointFavoriteComparator);
            sortedRecentTripPoints = distantTripPoints;
        }

        // Favorites and history go through the type filter only. The nearby points from the trip
        // points repository also have to be within the radius and be stop places.
        List<TripPoint> recentFavoritesTripPoints = filterTripPoints(false, false, limitResults(sortedRecentTripPoints));
        List<TripPoint> recentTripPoints = filterTripPoints(false, false, searchHistoryRepository.getHistory());
        List<TripPoint> nearbyTripPoints = filterTripPoints(true, true, tripPointsRepository.getTripPoints());

        GetRecentFavoritesAndNearbyTripPointsAnswer answer = answerFactory.createGetRecentFavoritesAndNearbyTripPointsAnswer(recentFavoritesTripPoints, recentTripPoints, nearbyTripPoints);
        eventBus.post(answer);
    }
}
