/*
 * Gson model of a public transport section of a trip: mode, distance, line, direction, operator,
 * attributes, departure and arrival points, steps, geometry and several flags. Nested objects and
 * strings stay null, and booleans stay false, when their keys are missing.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripResultPublicTransportResponse {

    @SerializedName(value = "TransportMode")
    public String transportMode;
    /**
     * Reads 0 when Distance is absent.
     */
    @SerializedName(value = "Distance")
    public int distance;
    @SerializedName(value = "Line")
    public TripResultLineResponse line;
    @SerializedName(value = "Direction")
    public DirectionTypeResponse direction;
    @SerializedName(value = "Duration")
    public String duration;
    @SerializedName(value = "Operator")
    public PublicOperatorResponse operator;
    /**
     * Read from the singular key Attribute into a list of AmenitiesResponse.
     */
    @SerializedName(value = "Attribute")
    public List<AmenitiesResponse> attributes;
    @SerializedName(value = "Departure")
    public TripResultPointResponse departure;
    @SerializedName(value = "Arrival")
    public TripResultPointResponse arrival;
    /**
     * Key casing varies: steps and vehicleJourneyRef are lower case while the rest start upper
     * case, and each must match exactly.
     */
    @SerializedName(value = "steps")
    public TripResultSectionStepsResponse steps;
    @SerializedName(value = "TripGeometry")
    public String tripGeometry;
    @SerializedName(value = "Diversion")
    public String diversion;
    @SerializedName(value = "CodeActivity")
    public String codeActivity;
    @SerializedName(value = "Destination")
    public String destination;
    @SerializedName(value = "vehicleJourneyRef")
    public String vehicleJourneyRef;
    @SerializedName(value = "DontGetOut")
    public boolean dontGetOut;
    @SerializedName(value = "IsDateExtended")
    public boolean isDateExtended;
    @SerializedName(value = "IsLastCourse")
    public boolean isLastCourse;
    @SerializedName(value = "Access")
    public AccessibilityResponse access;
    @SerializedName(value = "Disruption")
    public boolean disruption;

}
