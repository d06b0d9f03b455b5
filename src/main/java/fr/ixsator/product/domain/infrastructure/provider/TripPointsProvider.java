/*
 * Declares every trip point lookup: by id, by address position, by text with type filters, within
 * an area, near or around a position, within a radius of a point of interest, and in full. It also
 * covers stop details and taxi information. The list searches share GetTripPointsReply, while
 * single-point lookups each have their own reply type.
 */
package fr.ixsator.product.domain.infrastructure.provider;

import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.GetOneTripPointReply;
import fr.ixsator.product.domain.repository.response.GetTripPointByIdReply;
import fr.ixsator.product.domain.repository.response.GetTripPointFromAddressReply;
import fr.ixsator.product.domain.repository.response.GetTripPointsReply;
import fr.ixsator.product.domain.repository.response.StopDetailsReply;
import fr.ixsator.product.domain.repository.response.TaxiInformationReply;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.type.TripPointType;

import java.util.List;

/**
 * getTripPointFromAddress takes latitude before longitude, like the area queries, which take
 * latitude first. getTripPointsInArea takes a lat and lng, then south-west and north-east corners,
 * filtered by point type, category and transport mode.
 */
public interface TripPointsProvider {

    /**
     * Takes the id together with a type string, whereas getOneTripPoint takes the id alone.
     */
    GetTripPointByIdReply getTripPointById(int id, String type);

    GetTripPointFromAddressReply getTripPointFromAddress(double latitude, double longitude);

    GetTripPointsReply getTripPoints();

    GetTripPointsReply getTripPointsInArea(double lat, double lng, double southWestLat, double southWestLon, double northEastLat, double northEastLon, List<PointType> pointTypeList, List<CategoryType> categoryTypeList, List<TransportModeType> transportModeTypeList);

    /**
     * The distance is an int, like the radius in getTripPointsByRadius.
     */
    GetTripPointsReply getTripPointsNearby(double latitude, double longitude, int distance, List<CategoryType> categories);

    /**
     * The point of interest id and the radius come first, then the restricted flag, then the
     * position.
     */
    GetTripPointsReply getTripPointsByRadius(int poiId, int radius, boolean restricted, double latitude, double longitude);

    GetTripPointsReply getTripPointsByType(String searchString, List<TripPointType> tripPointTypes);

    StopDetailsReply getStopDetails(int tripPointId);

    /**
     * Takes whole TripPoint objects rather than ids.
     */
    TaxiInformationReply getTaxiInformation(List<TripPoint> tripPoints);

    GetOneTripPointReply getOneTripPoint(int id);

    GetTripPointsReply getAllTripPoints();

    GetTripPointsReply getTripPointsAround(double latitude, double longitude);
}
