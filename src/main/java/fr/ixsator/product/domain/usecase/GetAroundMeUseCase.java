/*
 * Finds cycle parks around the user and publishes them for a map. The radius, the last known
 * location and a freshness limit are read from the common location preferences. The position
 * manager judges the location against that limit and turns it into the coordinate to search
 * around, and the provider is queried there. On success the trip-points repository is emptied and
 * refilled with the result, and then a GetAroundMe answer is posted with the points and the
 * searched coordinate as map center. On failure an error answer with the provider's status is
 * posted.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetAroundMeAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetAroundMeErrorAnswer;
import fr.ixsator.product.domain.infrastructure.location.PositionManager;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.domain.infrastructure.provider.TripPointsProvider;
import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.TripPointsRepository;
import fr.ixsator.product.domain.repository.response.GetTripPointsReply;
import fr.ixsator.product.domain.type.CategoryType;

import java.util.ArrayList;
import java.util.List;

public class GetAroundMeUseCase implements ConcurrentUseCase {
    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final TripPointsProvider tripPointsProvider;
    private final TripPointsRepository tripPointsRepository;
    private final CommonLocationPreference commonLocationPreference;
    private final PositionManager positionManager;

    public GetAroundMeUseCase(EventBus eventBus,
                              AnswerFactory answerFactory,
                              TripPointsProvider tripPointsProvider,
                              TripPointsRepository tripPointsRepository,
                              CommonLocationPreference commonLocationPreference,
                              PositionManager positionManager) {

        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.tripPointsProvider = tripPointsProvider;
        this.tripPointsRepository = tripPointsRepository;
        this.commonLocationPreference = commonLocationPreference;
        this.positionManager = positionManager;
    }
    
    @Override
    public void execute() {
        final int radius = commonLocationPreference.getRadius();
        final UserLocation userLocation = commonLocationPreference.getLocation();
        final int locationFreshnessInMinutes = commonLocationPreference.getLocationFreshnessInMinutes();

        // The location and its freshness limit are checked together here. The resulting flag is
        // handed to getCoordinate rather than used to stop, so the search still runs when the
        // stored location is not valid.
        final boolean locationValid = positionManager.isLocationValid(userLocation, locationFreshnessInMinutes);

        // Get adapted coordinate for map
        final Coordinate coordinate = positionManager.getCoordinate(userLocation, locationValid);

        final Double latitude = coordinate.getLatitude();
        final Double longitude = coordinate.getLongitude();

        // Only CYCLE_PARK is requested; any category added to this list widens the nearby search.
        List<CategoryType> categories = new ArrayList<>();
        categories.add(CategoryType.CYCLE_PARK);

        final GetTripPointsReply getTripPointsReply = tripPointsProvider.getTripPointsNearby(
                latitude, longitude, radius, categories);


        if (getTripPointsReply.getStatusCode().isSuccess()) {
            final List<TripPoint> tripPoints = getTripPointsReply.getTripPoints();

            // Clearing before saving leaves the repository holding only this search's points, not
            // those of an earlier search.
            tripPointsRepository.clearTripPoints();
            tripPointsRepository.saveTripPoints(tripPoints);

            // The map center is the coordinate actually searched, which getCoordinate chose, not
            // necessarily the stored user location.
            final UserLocation mapCenter = new UserLocation(latitude, longitude);

            final GetAroundMeAnswer answer = answerFactory.createGetAroundMeAnswer(tripPoints, mapCenter);
            eventBus.post(answer);
        } else {
            final GetAroundMeErrorAnswer errorAnswer = answerFactory.createGetAroundMeErrorAnswer(getTripPointsReply.getStatusCode());
            eventBus.post(errorAnswer);
        }
    }
}
