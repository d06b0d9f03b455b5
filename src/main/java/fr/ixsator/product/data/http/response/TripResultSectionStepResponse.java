/*
 * One step of a section as Gson reads it: departure and arrival points, an int distance and a
 * geometry string.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class TripResultSectionStepResponse {

    @SerializedName(value = "Departure")
    public TripResultPointResponse departure;

    @SerializedName(value = "Arrival")
    public TripResultPointResponse arrival;

    /**
     * Stays 0 when Distance is missing, so a 0 here cannot be told apart from an absent value.
     */
    @SerializedName(value = "Distance")
    public int distance;

    @SerializedName(value = "Geometry")
    public String geometry;

}
