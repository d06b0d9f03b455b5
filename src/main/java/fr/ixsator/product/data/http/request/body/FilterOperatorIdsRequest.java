/*
 * Gson body that sends a list of operator id strings under "LidstIds", together with a fixed
 * FilterType.
 */
package fr.ixsator.product.data.http.request.body;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterOperatorIdsRequest {
    public FilterOperatorIdsRequest(List<String> operatorIds) {
        this.lidstIds = operatorIds;
        // FilterType is always 0, and the constructor offers no way to choose another value.
        this.filterType = 0;
    }

    @SerializedName(value = "LidstIds")
    public List<String> lidstIds;

    @SerializedName(value = "FilterType")
    public int filterType;
}
