/*
 * Four lists of TripPointResponseWithData, one per JSON key: StopData, BikeStationData, RouteData
 * (held in places) and ParkingsData. Each list is null when its key is missing.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetRealTimeDataResponse {
    @SerializedName(value = "StopData")
    public List<TripPointResponseWithData> logicalStops;

    @SerializedName(value = "BikeStationData")
    public List<TripPointResponseWithData> bikeStations;

    @SerializedName(value = "RouteData")
    public List<TripPointResponseWithData> places;

    @SerializedName(value = "ParkingsData")
    public List<TripPointResponseWithData> parkings;
}
