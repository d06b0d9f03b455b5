/*
 * Wrapper whose value key carries the highlighted NAME text.
 */
package fr.ixsator.product.data.http.response.algolia;

import com.google.gson.annotations.SerializedName;

public class AlgoliaName {

    @SerializedName(value = "value")
    public String name;

}
