/*
 * Loads the trip points around a given point, picks the one to highlight, looks up a city name for
 * it and posts the result on the event bus. One constructor takes a point id and sets a freshly
 * built POI trip point. The other takes a trip point and sets the id to -1, and execute uses that
 * -1 to choose between a nearby search around the trip point's coordinates and a radius search by
 * id. selectTripPoint returns the matching result, with Green P fare and capacity merged in from a
 * by-id load, or else a copy of the constructor's point with a computed distance. An empty result
 * list and a failed search each end in an error answer.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetAroundTripPointAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetAroundTripPointErrorAnswer;
import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.domain.infrastructure.provider.TripPointsProvider;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePointBuilder;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePointImpl;
import fr.ixsator.product.domain.model.trippoint.PublicAttributesEnum;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.GetTripPointByIdReply;
import fr.ixsator.product.domain.repository.response.GetTripPointFromAddressReply;
import fr.ixsator.product.domain.repository.response.GetTripPointsReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.TripPointType;

import java.util.ArrayList;
import java.util.List;

public class GetAroundTripPointUseCase implements ConcurrentUseCase {
    private static final List<CategoryType> categories = new ArrayList<>();
    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final TripPointsProvider tripPointsProvider;
    private final DistanceCalculator distanceCalculator;
    /**
     * -1 marks an instance built from a TripPoint; execute and selectTripPoint both compare
     * against this value.
     */
    private final int tripPointId;
    private final TripPoint tripPoint;
    /**
     * Forwarded only to getTripPointsByRadius; the nearby-search branch does not use it.
     */
    private final boolean restricted;
    private final int radius;
    /**
     * latitude and longitude are sent to the radius search, and they are also the point the
     * fallback distance in selectTripPoint is measured to.
     */
    private final double latitude;
    private final double longitude;
    
    public GetAroundTripPointUseCase(EventBus eventBus,
                                     AnswerFactory answerFactory,
                                     TripPointsProvider tripPointsProvider,
                                     DistanceCalculator distanceCalculator,
                                     int tripPointId,
                                     boolean restricted,
                                     int radius,
                                     double latitude,
                                     double longitude) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.tripPointsProvider = tripPointsProvider;
        this.distanceCalculator = distanceCalculator;
        this.tripPointId = tripPointId;
        // With only an id given, a bare POI trip point is built so that tripPoint is set by this
        // constructor too.
        this.tripPoint = new TripPoint.TripPointBuilder(TripPointType.POI).build();
        this.restricted = restricted;
        this.radius = radius;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public GetAroundTripPointUseCase(EventBus eventBus,
                                     AnswerFactory answerFactory,
                                     TripPointsProvider tripPointsProvider,
                                     DistanceCalculator distanceCalculator,
                                     TripPoint tripPoint,
                                     boolean restricted,
                                     int radius,
                                     double latitude,
                                     double longitude) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.tripPointsProvider = tripPointsProvider;
        this.distanceCalculator = distanceCalculator;
        // -1 sends execute down the nearby-search branch.
        this.tripPointId = -1;
        this.tripPoint = tripPoint;
        this.restricted = restricted;
        this.radius = radius;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Returns null when the status is not a success or the reply holds no trip point, so the
     * caller needs only one null check.
     */
    private TripPoint loadTripPoint(int tripPointIdLoad, TripPointType tripPointType) {
        GetTripPointByIdReply tripPointByIdReply = tripPointsProvider.getTripPointById(tripPointIdLoad, tripPointType.name());
        if (!tripPointByIdReply.getStatusCode().isSuccess() || (tripPointByIdReply.getTripPoint() == null))
            return null;

        return tripPointByIdReply.getTripPoint();
    }

    /**
     * Scans for the first result whose geo point id equals tripPointIdLoad. A match is returned as
     * is, except that a GREEN_P match first gets fare and capacity copied in from the POI loaded
     * by id. That copy changes the object that also sits inside sortedTripPoints. Without a match,
     * a new trip point is built from the constructor's point.
     */
    private TripPoint selectTripPoint(List<TripPoint> sortedTripPoints, int tripPointIdLoad) {
        for (TripPoint tp : sortedTripPoints) {
            if (tp.getGeoPoint().getId() == tripPointIdLoad) {
                // The by-id load runs for every match before the category is checked; its result
                // is used only when the match is GREEN_P.
                TripPoint greenPTripPoint = loadTripPoint(tripPointIdLoad, TripPointType.POI);
                if (tp.getGeoPoint().getCategoryType() == CategoryType.GREEN_P && greenPTripPoint != null)
                    copyGreenPCharacteristics(tp, greenPTripPoint);
                return tp;
            }
        }

        // Distance from the constructor's point to the latitude and longitude given to the
        // constructor. It goes into the copy's distance field.
        int distance = distanceCalculator.computeDistance(
                tripPoint.getGeoPoint().getLatitude(),
                tripPoint.getGeoPoint().getLongitude(),
                latitude,
                longitude
        );
        // The copy keeps the id, name, coordinates, city, point type, category and address of the
        // constructor's point and adds the computed distance; no other geo point fields are passed
        // to the builder.
        GeoLocalizablePointImpl geoPointCopy = new GeoLocalizablePointBuilder(
                tripPoint.getGeoPoint().getId(),
                tripPoint.getGeoPoint().getName(),
                tripPoint.getGeoPoint().getLatitude(),
                tripPoint.getGeoPoint().getLongitude())
                .withCity(tripPoint.getGeoPoint().getCity())
                .withPointType(tripPoint.getGeoPoint().getPointType())
                .withCategoryType(tripPoint.getGeoPoint().getCategoryType())
                .withDistance(distance)
                .withAddress(tripPoint.getGeoPoint().getAddress())
                .build();

        // Only the type and the copied geo point are given to the builder, so the original point's
        // attributes are not passed on.
        return new TripPoint.TripPointBuilder(tripPoint.getType()).setGeoPoint(geoPointCopy).build();
    }

    /**
     * Overwrites the two Green P entries in tripPoint's attribute map with whatever
     * greenPTripPoint's map returns under the same labels.
     */
    private void copyGreenPCharacteristics(TripPoint tripPoint, TripPoint greenPTripPoint) {
        tripPoint.getAttributes().put(PublicAttributesEnum.GREEN_P_FARE.getLabel(), greenPTripPoint.getAttributes().get(PublicAttributesEnum.GREEN_P_FARE.getLabel()));
        tripPoint.getAttributes().put(PublicAttributesEnum.GREEN_P_CAPACITY.getLabel(), greenPTripPoint.getAttributes().get(PublicAttributesEnum.GREEN_P_CAPACITY.getLabel()));
    }

    @Override
    public void execute() {
        GetTripPointsReply getTripPointsReply;
        // For example, a use case built from a TripPoint has tripPointId -1 and searches around
        // that point's coordinates with the static category list. One built from id 42 asks for
        // the points within radius of point 42, passing the restricted flag and the given
        // coordinates.
        if (tripPointId == -1) {
            getTripPointsReply = tripPointsProvider.getTripPointsNearby(
                    tripPoint.getGeoPoint().getLatitude(),
                    tripPoint.getGeoPoint().getLongitude(),
                    radius, categories);
        } else
            getTripPointsReply = tripPointsProvider.getTripPointsByRadius(
                    tripPointId, radius, restricted, latitude, longitude);


        if (getTripPointsReply.getStatusCode().isSuccess()) {
            final List<TripPoint> sortedTripPoints = getTripPointsReply.getTripPoints();

            // A successful but empty reply is turned into NO_SOLUTION here, before selectTripPoint
            // would run on an empty list.
            if (sortedTripPoints.isEmpty()) {
                final GetAroundTripPointErrorAnswer errorAnswer = answerFactory.createGetAroundTripPointErrorAnswer(StatusCodeType.NO_SOLUTION);
                eventBus.post(errorAnswer);
                return;
            }

            TripPoint tripPointToSend = selectTripPoint(sortedTripPoints, tripPointId);

            // The point's own city is kept when the reverse lookup fails or returns no trip point.
            String cityName = tripPointToSend.getGeoPoint().getCity();

            GetTripPointFromAddressReply getCityReply = tripPointsProvider.getTripPointFromAddress(tripPointToSend.getGeoPoint().getLatitude(), tripPointToSend.getGeoPoint().getLongitude());
            if (getCityReply.getStatusCode().isSuccess() && getCityReply.getTripPoint() != null)
                cityName = getCityReply.getTripPoint().getGeoPoint().getName();

            // The answer carries the whole list as the provider returned it, together with the
            // selected point, which is either an element of that list or a separate copy.
            final GetAroundTripPointAnswer answer = answerFactory.createGetAroundTripPointAnswer(sortedTripPoints, tripPointToSend, cityName);
            eventBus.post(answer);
        } else {
            final GetAroundTripPointErrorAnswer errorAnswer = answerFactory.createGetAroundTripPointErrorAnswer(getTripPointsReply.getStatusCode());
            eventBus.post(errorAnswer);
        }
    }
}
