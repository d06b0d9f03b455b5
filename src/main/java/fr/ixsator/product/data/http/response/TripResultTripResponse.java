/*
 * One trip as Gson reads it: endpoints, times and duration kept as raw strings, an int distance,
 * its sections and a key for the trip.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class TripResultTripResponse {

    @SerializedName(value = "Departure")
    public TripResultPointResponse departure;

    @SerializedName(value = "Arrival")
    public TripResultPointResponse arrival;

    @SerializedName(value = "DepartureTime")
    public String departureTime;

    @SerializedName(value = "ArrivalTime")
    public String arrivalTime;

    @SerializedName(value = "Distance")
    public int distance;

    @SerializedName(value = "Duration")
    public String duration;

    /**
     * Unlike the other keys here this one is lowercase, and Gson matches names exactly, so
     * sections stays null if the payload sends Sections instead.
     */
    @SerializedName(value = "sections")
    public TripResultSectionsResponse sections;

    @SerializedName(value = "TripKey")
    public String tripKey;

}
