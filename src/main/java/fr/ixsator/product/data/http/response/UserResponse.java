/*
 * Reply wrapping one user record under Data, next to an int status code.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class UserResponse {

    @SerializedName(value = "StatusCode")
    public int statusCode;

    @SerializedName(value = "Data")
    public UserDataResponse data;

}
