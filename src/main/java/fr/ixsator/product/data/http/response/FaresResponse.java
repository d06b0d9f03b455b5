/*
 * Fare entry with an id, a boxed price, an IsPresto flag and a list of FaresSections. Missing keys
 * leave these fields null.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaresResponse {
    @SerializedName(value = "Id")
    public String id;

    @SerializedName(value = "Price")
    public Float price;

    @SerializedName(value = "IsPresto")
    public Boolean isPresto;

    @SerializedName(value = "Sections")
    public List<FaresSections> sections;
}
