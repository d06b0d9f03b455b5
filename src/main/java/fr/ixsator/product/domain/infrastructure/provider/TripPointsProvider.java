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
 * getTripPointFromAddress takes longitude before latitude, unlike the area queries, which take
 * latitude first. getTripPointsInArea takes a lat and lng, then south-west and north-east corners,
 * filtered by point type, category and transport mode.
 */
public interface TripPointsProvider {

    GetTripPointByIdReply getTripPointById(int networkId, String customerId);

    GetTripPointFromAddressReply getTripPointFromAddress(double lon, double lat);

    GetTripPointsReply getTripPoints();

    GetTripPointsReply getTripPointsInArea(double lat, double lng, double southWestLat, double southWestLon, double northEastLat, double northEastLon, List<PointType> pointTypeList, List<CategoryType> categoryTypeList, List<TransportModeType> transportModeTypeList);

    GetTripPointsReply getTripPointsNearby(double southWestLat, double southWestLon, int distanceWith, List<CategoryType> categoryTypeList);

    GetTripPointsReply getTripPointsByRadius(int networkId, int tripDepartureStopId, boolean tripDepartureStop, double lat, double lng);

    GetTripPointsReply getTripPointsByType(String tripPointListId, List<TripPointType> type);

    StopDetailsReply getStopDetails(int networkId);

    TaxiInformationReply getTaxiInformation(List<TripPoint> otherLocations);

    GetOneTripPointReply getOneTripPoint(int threeInRow);

    GetTripPointsReply getAllTripPoints();

    GetTripPointsReply getTripPointsAround(double depRadiusFar, double depRadiusNear);
}
