/*
 * Gson model of one upcoming departure: an hour value, an hour-type code and the destination
 * label.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class NextDepartureResponse {
    @SerializedName(value = "Hour")
    public int time;
    @SerializedName(value = "HourType")
    public int realTime;
    @SerializedName(value= "Destination")
    public String label;
}
