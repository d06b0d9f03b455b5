/*
 * Envelope whose Data is a TimeTableResponse, the same shape as GetLineHoursResponse.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class GetStopHoursResponse {
    @SerializedName(value = "Data")
    public TimeTableResponse data;

    @SerializedName(value = "StatusCode")
    public int statusCode;
}
