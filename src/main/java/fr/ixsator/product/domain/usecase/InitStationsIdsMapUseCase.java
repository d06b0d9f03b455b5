/*
 * Builds the station-to-stop id mapping from trip points and publishes it. execute merges the
 * points from two provider calls, keeping each list only when its call succeeded. It sizes two
 * parallel arrays to the combined count and fills them through fillIds. It then passes them to the
 * repository and posts the repository's map only when that map is non-empty. The arrays are
 * instance fields shared by execute and fillIds, so they must be allocated before fillIds runs.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.provider.TripPointsProvider;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.StationsIdsMapRepository;
import fr.ixsator.product.domain.repository.response.GetTripPointsReply;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InitStationsIdsMapUseCase implements UseCase {

    /**
     * Parallel arrays: index i of each holds ids taken from the same trip point. Both are
     * reallocated on each execute.
     */
    private Integer[] stationIds;
    private Integer[] stopIds;

    final StationsIdsMapRepository stationsIdsMapRepository;
    private final TripPointsProvider tripPointsProvider;
    private final EventBus eventBus;
    private final AnswerFactory answerFactory;

    public InitStationsIdsMapUseCase(
            final StationsIdsMapRepository stationsIdsMapRepository,
            final TripPointsProvider tripPointsProvider,
            final EventBus eventBus,
            final AnswerFactory answerFactory) {
        this.stationsIdsMapRepository = stationsIdsMapRepository;
        this.tripPointsProvider = tripPointsProvider;
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
    }

    /**
     * Requires both arrays to be at least tripPoints.size() long. For point i, the geo point id
     * goes to stationIds[i] and the stop id to stopIds[i].
     */
    private void fillIds(final List<TripPoint> tripPoints) {
        for (int i = 0; i < tripPoints.size(); ++i) {
            stationIds[i] = tripPoints.get(i).getGeoPoint().getId();
            stopIds[i] = tripPoints.get(i).getStop().getId();
        }
    }

    @Override
    public void execute() {
        final List<TripPoint> tripPoints = new ArrayList<>();
        final GetTripPointsReply reply = tripPointsProvider.getTripPoints();
        if (reply.getStatusCode().isSuccess()) {
            tripPoints.addAll(reply.getTripPoints());
        }
        // Points are appended without de-duplication, so a point returned by both calls fills two
        // slots.
        final GetTripPointsReply privateReply = tripPointsProvider.getAllTripPoints();
        if (privateReply.getStatusCode().isSuccess()) {
            tripPoints.addAll(privateReply.getTripPoints());
        }

        // If both calls fail, the arrays have length zero and the repository is still called with
        // them.
        stationIds = new Integer[tripPoints.size()];
        stopIds = new Integer[tripPoints.size()];

        fillIds(tripPoints);

        stationsIdsMapRepository.mapStationIds(stationIds, stopIds);

        final Map<Integer, Integer> map = stationsIdsMapRepository.getStationIdsMap();
        // An empty map produces no answer at all.
        if (!map.isEmpty()) {
            eventBus.post(answerFactory.createGetStationsIdsMapAnswer(map));
        }

    }

}
