/*
 * Status-only reply. Gson skips every other key in the JSON, and a missing code reads as 0.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class DeleteWatchdogResponse {
    @SerializedName(value = "StatusCode")
    public int statusCode;
}
