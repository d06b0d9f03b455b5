/*
 * Reply that keeps only StatusCode. Gson skips any other key in the JSON.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class CreateAccountResponse {
    @SerializedName(value = "StatusCode")
    public int statusCode;
}
