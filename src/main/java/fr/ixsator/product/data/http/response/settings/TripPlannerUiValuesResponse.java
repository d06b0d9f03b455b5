/*
 * Holds three values for each of walking, bike and car: a minimum, a maximum and a gap, all read
 * by Gson as ints.
 */
package fr.ixsator.product.data.http.response.settings;

import com.google.gson.annotations.SerializedName;

/**
 * Bounds and steps of the trip planner's distance pickers.
 */
public class TripPlannerUiValuesResponse {

    @SerializedName(value = "MinimumWalkingDistance")
    public int minimumWalkingDistance;

    @SerializedName(value = "MaximumWalkingDistance")
    public int maximumWalkingDistance;

    /**
     * A key missing from the body leaves its value at 0, so a gap of 0 can come from an absent key
     * as well as from a sent zero. Code that steps by the gap cannot assume it is positive.
     */
    @SerializedName(value = "GapWalkingDistance")
    public int gapWalkingDistance;

    @SerializedName(value = "MinimumBikeDistance")
    public int minimumBikeDistance;

    @SerializedName(value = "MaximumBikeDistance")
    public int maximumBikeDistance;

    @SerializedName(value = "GapBikeDistance")
    public int gapBikeDistance;

    @SerializedName(value = "MinimumCarDistance")
    public int minimumCarDistance;

    @SerializedName(value = "MaximumCarDistance")
    public int maximumCarDistance;

    @SerializedName(value = "GapCarDistance")
    public int gapCarDistance;
}
