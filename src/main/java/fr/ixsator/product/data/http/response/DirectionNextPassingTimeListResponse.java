/*
 * Groups upcoming passing times under one direction, together with the direction's number, name
 * and physical stop. The name is read from "DirectionName" or from the alternate "DirectioName",
 * so either key parses.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectionNextPassingTimeListResponse {
    @SerializedName(value = "NextPassingTimeList")
    public List<NextPassingTimeResponse> nextPassingTimeList;

    @SerializedName(value = "Direction")
    public int direction;

    @SerializedName(value = "DirectionName", alternate = "DirectioName")
    public String directionName;

    @SerializedName(value = "PhysicalStop")
    public SinglePhysicalStopResponse physicalStop;
}
