/*
 * Envelope whose Data is a TimeTableResponse, the same shape as GetStopHoursResponse.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class GetLineHoursResponse {
    @SerializedName(value = "Data")
    public TimeTableResponse data;

    @SerializedName(value = "StatusCode")
    public int statusCode;
}
