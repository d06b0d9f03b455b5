/*
 * Keeps the JSON "Id" as a boxed Integer, so a missing Id stays null rather than 0.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class CategoryPlacesResponse {
    @SerializedName(value="Id")
    public Integer categoryId;
}
