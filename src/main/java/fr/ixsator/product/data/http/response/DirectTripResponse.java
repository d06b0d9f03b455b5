/*
 * Summary of one direct trip, as listed by GetDirectTripsResponse. It holds theoretical and
 * expected departure and arrival times, line identity and colour, the operator, the journey id,
 * the duration, the transport mode and an activity string.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class DirectTripResponse {
    @SerializedName(value = "TheoriticalDepartureTime")
    public String theoreticalDepartureTime;

    /**
     * Expected times sit beside the theoretical ones, and both are kept as unparsed strings.
     */
    @SerializedName(value = "ExpectedDepartureTime")
    public String expectedDepartureTime;

    @SerializedName(value = "TheoriticalArrivalTime")
    public String theoreticalArrivalTime;

    @SerializedName(value = "ExpectedArrivalTime")
    public String expectedArrivalTime;

    @SerializedName(value = "LineNumber")
    public String lineNumber;

    @SerializedName(value = "LineColor", alternate = "Color")
    public String lineColor;

    @SerializedName(value = "LineId")
    public int lineId;

    @SerializedName(value = "Disruption")
    public boolean disruption;

    @SerializedName(value = "LineName")
    public String lineName;

     @SerializedName(value = "OperatorId")
    public int operatorId;

    @SerializedName(value = "OperatorName")
    public String operatorName;

    /**
     * The same journey id appears as an int in DirectTripDetailResponse but as a String in
     * FaresSections.
     */
    @SerializedName(value = "VehicleJourneyId")
    public int vehicleJourneyId;

    @SerializedName(value = "Duration")
    public int duration;

    @SerializedName(value = "TransportMode")
    public String transportMode;

    @SerializedName(value = "VehicleJourneyActivity")
    public String vehicleJourneyActivity;
}
