/*
 * Name/value string pair. The name may arrive under "Name" or "Key", and Gson accepts either.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class AmenitiesResponse {
    @SerializedName(value = "Name", alternate = "Key")
    public String name;

    @SerializedName(value = "Value")
    public String value;
}
