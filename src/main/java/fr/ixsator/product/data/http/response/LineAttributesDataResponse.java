/*
 * Holds a list of name/value AmenitiesResponse pairs read from the JSON "Attributes" key.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LineAttributesDataResponse {
    @SerializedName(value = "Attributes")
    public List<AmenitiesResponse> attributes;
}
