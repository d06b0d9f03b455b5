/*
 * Six ints, one for each mode and label. The unit is not stated here, and a key absent from the
 * body leaves its value at 0, which reads as a speed of zero.
 */
package fr.ixsator.product.data.http.response.settings;

import com.google.gson.annotations.SerializedName;

/**
 * Speeds behind the slow / average / fast choices.
 */
public class TripPlannerSpeedValuesResponse {

    @SerializedName(value = "SlowWalkSpeedValue")
    public int slowWalkSpeedValue;

    @SerializedName(value = "AverageWalkSpeedValue")
    public int averageWalkSpeedValue;

    @SerializedName(value = "FastWalkSpeedValue")
    public int fastWalkSpeedValue;

    @SerializedName(value = "SlowBikeSpeedValue")
    public int slowBikeSpeedValue;

    @SerializedName(value = "AverageBikeSpeedValue")
    public int averageBikeSpeedValue;

    @SerializedName(value = "FastBikeSpeedValue")
    public int fastBikeSpeedValue;
}
