package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetMapMarkersAnswer;
import fr.ixsator.product.domain.infrastructure.filter.ZoomLevelTypeManager;
import fr.ixsator.product.domain.infrastructure.location.PositionManager;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.domain.infrastructure.provider.TripPointsProvider;
import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.TripPointsRepository;
import fr.ixsator.product.domain.repository.response.GetTripPointsReply;
import fr.ixsator.product.domain.type.ZoomLevelType;

import java.util.ArrayList;
import java.util.List;

/**
 * The {@code GetMapMarkersUseCase} class is responsible of fetching map markers on map.
 */
public class GetMapMarkersUseCase implements ConcurrentUseCase {

    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final TripPointsProvider tripPointsProvider;
    private final TripPointsRepository tripPointsRepository;
    private final ZoomLevelTypeManager zoomLevelTypeManager;
    private final CommonLocationPreference commonLocationPreference;
    private final PositionManager positionManager;
    private final float zoomLevel;
    private final double southWestLat;
    private final double southWestLon;
    private final double northEastLat;
    private final double northEastLon;

    /**
     * Creates a new {@code GetMapMarkersUseCase} that will used provided repositories to fetch
     * information.
     * @param eventBus {@link EventBus} used to notify the presentation layer.
     * @param answerFactory {@link AnswerFactory} used to generate answers for the presentation
     *                                            layer.
     * @param tripPointsProvider The repository to fetch available {@link TripPoint}.
     * @param tripPointsRepository The TripPoint local repository to save network results for UI
     *  caching.
     * @param zoomLevelTypeManager The zoom level manager.
     * @param commonLocationPreference The locations preferences.
     * @param positionManager The position manager.
     * @param zoomLevel The current zoom level of the map.
     * @param southWestLat The south-west corner latitude to make network call with.
     * @param southWestLon The south-west corner longitude to make network call with.
     * @param northEastLat The north-east corner latitude to make network call with.
     * @param northEastLon The north-east corner longitude to make network call with.
     */
    public GetMapMarkersUseCase(EventBus eventBus,
                        AnswerFactory answerFactory,
                        TripPointsProvider tripPointsProvider,
                        TripPointsRepository tripPointsRepository,
                        ZoomLevelTypeManager zoomLevelTypeManager,
                        CommonLocationPreference commonLocationPreference,
                        PositionManager positionManager,
                        float zoomLevel,
                        double southWestLat,
                        double southWestLon,
                        double northEastLat,
                        double northEastLon) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.tripPointsProvider = tripPointsProvider;
        this.tripPointsRepository = tripPointsRepository;
        this.zoomLevelTypeManager = zoomLevelTypeManager;
        this.commonLocationPreference = commonLocationPreference;
        this.positionManager = positionManager;
        this.zoomLevel = zoomLevel;
        this.southWestLat = southWestLat;
        this.southWestLon = southWestLon;
        this.northEastLat = northEastLat;
        this.northEastLon = northEastLon;
    }

    @Override
    public void execute() {
        UserLocation lastCoord = commonLocationPreference.getLocation();
        int lastCoordAgeInMinutes = commonLocationPreference.getLocationFreshnessInMinutes();
        // locationValid holds the result of isLocationValid for the stored location under that age. It
        // is passed on unchanged to getCoordinate, which picks the coordinate sent with the
        // request.
        boolean locationValid = positionManager.isLocationValid(lastCoord, lastCoordAgeInMinutes);
        Coordinate coord = positionManager.getCoordinate(lastCoord, locationValid);
        Double lat = coord.getLatitude();
        Double lng = coord.getLongitude();
        // The list starts empty so that a failed reply still produces an answer, with no markers.
        List<TripPoint> tripPoints = new ArrayList<TripPoint>();

        // The zoom level is mapped to a type once. That single type selects the point types,
        // categories and transport modes, so the three filters always match the same zoom.
        ZoomLevelType zoomLevelType = zoomLevelTypeManager.zoomLevelForScale(zoomLevel);
        // The request sends the chosen coordinate together with the four visible-area bounds.
        GetTripPointsReply tripPointsAnswer = tripPointsProvider.getTripPointsInArea(lat, lng, southWestLat, southWestLon, northEastLat, northEastLon, zoomLevelTypeManager.getPointTypesForZoom(zoomLevelType), zoomLevelTypeManager.getCategoriesForZoom(zoomLevelType), zoomLevelTypeManager.getTransportModesForZoom(zoomLevelType));
        if (tripPointsAnswer.getStatusCode().isSuccess()) {
            tripPoints = tripPointsAnswer.getTripPoints();
        }

        // The repository is written only when points came back. After a failure or an empty area
        // it is left untouched, and later readers see what was saved before.
        if (!tripPoints.isEmpty()) {
            tripPointsRepository.saveTripPoints(tripPoints);
        }

        // An answer is always posted. A failed request and an empty area look the same to
        // listeners: both give an empty list.
        GetMapMarkersAnswer getMapMarkersAnswer = answerFactory.createGetMapMarkersAnswer(tripPoints);
        eventBus.post(getMapMarkersAnswer);
    }
}
