/*
 * Wrapper whose value key carries the highlighted NAMEWITHSN text.
 */
package fr.ixsator.product.data.http.response.algolia;

import com.google.gson.annotations.SerializedName;

public class AlgoliaNameWithStreetNumber {

    @SerializedName(value = "value")
    public String name;

}
