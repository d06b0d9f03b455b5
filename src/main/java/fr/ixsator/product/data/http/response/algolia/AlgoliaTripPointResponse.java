/*
 * Search reply holding the list of point hits and an int status.
 */
package fr.ixsator.product.data.http.response.algolia;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlgoliaTripPointResponse {

    @SerializedName(value = "hits")
    public List<AlgoliaPointResponse> hits;

    @SerializedName(value = "status")
    public int status;

}
