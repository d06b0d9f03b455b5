/*
 * Gson model of one trip result entry: the nested response and a list of plan trip difference
 * integers.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripResultDataResponse {

    @SerializedName(value = "response")
    public TripResultResponseResponse resultResponse;
    @SerializedName(value = "PlanTripDifferenceList")
    public List<Integer> planTripDifferenceList;
}
