/*
 * Gson model of one path link: distance, departure and arrival points, a relative direction string
 * and a geometry string. It reuses TripResultPointResponse for both ends.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class TripResultSectionPathLinkResponse {
    @SerializedName(value = "Distance")
    public int distance;
    @SerializedName(value = "Departure")
    public TripResultPointResponse departure;
    @SerializedName(value = "Arrival")
    public TripResultPointResponse arrival;
    @SerializedName(value = "RelativeDirection")
    public String relativeDirection;
    @SerializedName(value = "Geometry")
    public String geometry;
}
