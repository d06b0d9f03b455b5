/*
 * Detailed Gson model of one direct trip. It holds line identity and colour, the operator,
 * departure and arrival stop ids with their coordinates and names, a shape string, several boolean
 * flags, and an ordered list of intermediate steps. Unlike DirectTripResponse, it carries only
 * theoretical times, not expected ones. All times stay raw strings.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectTripDetailResponse {
    /**
     * The annotation must keep the JSON's "Theoritical" spelling. Only the Java field name can
     * change without breaking parsing.
     */
    @SerializedName(value = "TheoriticalDepartureTime")
    public String theoreticalDepartureTime;

    @SerializedName(value = "TheoriticalArrivalTime")
    public String theoreticalArrivalTime;

    @SerializedName(value = "LineNumber")
    public String lineNumber;

    /**
     * Either "LineColor" or "Color" fills lineColor. If both appear, Gson keeps the one it reads
     * last.
     */
    @SerializedName(value = "LineColor", alternate = "Color")
    public String lineColor;

    @SerializedName(value = "LineName")
    public String lineName;

    @SerializedName(value = "OperatorId")
    public int operatorId;

    @SerializedName(value = "OperatorName")
    public String operatorName;

    @SerializedName(value = "VehicleJourneyId")
    public int vehicleJourneyId;

    @SerializedName(value = "Duration")
    public int duration;

    @SerializedName(value = "DepartureStopId")
    public int departureStopId;

    @SerializedName(value = "ArrivalStopId")
    public int arrivalStopId;

    @SerializedName(value = "DepartureCoordinates")
    public CoordinateResponse departureCoordinates;

    @SerializedName(value = "ArrivalCoordinates")
    public CoordinateResponse arrivalCoordinates;

    @SerializedName(value = "DepartureName")
    public String departureName;

    @SerializedName(value = "ArrivalName")
    public String arrivalName;

    @SerializedName(value = "Shape")
    public String shape;

    @SerializedName(value = "BikeOnBoard")
    public boolean bikeOnBoard;

    @SerializedName(value = "IsAccessible")
    public boolean isAccessible;

    @SerializedName(value = "IsLastVehicleJourney")
    public boolean isLastVehicleJourney;

    @SerializedName(value = "TransportMode")
    public String transportMode;

    /**
     * Steps keep their JSON order. The list is null when the Steps key is missing.
     */
    @SerializedName(value = "Steps")
    public List<DirectTripStepResponse> steps;

    @SerializedName(value = "Disruption")
    public boolean disruption;
}
