/*
 * Highlighted copies of two name fields from a search hit, under NAME and NAMEWITHSN.
 */
package fr.ixsator.product.data.http.response.algolia;

import com.google.gson.annotations.SerializedName;

public class AlgoliaHighlightedResult {

    @SerializedName(value = "NAME")
    public AlgoliaName name;

    @SerializedName(value = "NAMEWITHSN")
    public AlgoliaNameWithStreetNumber nameWithStreetNumber;

}
