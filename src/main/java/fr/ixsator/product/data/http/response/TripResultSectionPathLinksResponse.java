/*
 * Gson target for a list of path links, read from the JSON key PathLink.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripResultSectionPathLinksResponse {

    @SerializedName(value = "PathLink")
    public List<TripResultSectionPathLinkResponse> pathLinks;

}
