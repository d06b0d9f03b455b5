/*
 * Keeps the JSON "Id" as a String, which is null when the key is missing.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class DirectionTypeResponse {
    @SerializedName(value ="Id")
    public String id;
}
