/*
 * Position of one vehicle as Gson reads it: journey id, longitude and latitude, bearing, line,
 * direction and its list of stop times.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleResponse {

    /**
     * Read from VJourneyId as an int, while VehicleJourneyResponse keeps its id as a long.
     */
    @SerializedName(value = "VJourneyId")
    public int vehicleJourneyId;

    @SerializedName(value = "Longitude")
    public double longitude;

    @SerializedName(value = "Latitude")
    public double latitude;

    @SerializedName(value = "Bearing")
    public float bearing;

    @SerializedName(value = "LineId")
    public int lineId;

    @SerializedName(value = "Direction")
    public int direction;

    @SerializedName(value = "StopTimeList")
    public List<StopTime> stopTimes;

}
