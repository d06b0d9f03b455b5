/*
 * Reply to a user update: an int status code plus the Data object with its result flag.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class UpdateUserResponse {

    @SerializedName(value = "Data")
    public UpdateUserDataResponse data;

    @SerializedName(value = "StatusCode")
    public int statusCode;

}
