/*
 * Disruptions grouped under one direction, given by an int id and a name, as a list of
 * DisruptionDataResponse.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LineDirectionDisruptionResponse {
    @SerializedName(value = "Disruptions")
    public List<DisruptionDataResponse> disruptions;

    @SerializedName(value = "DirectionId")
    public int directionId;

    @SerializedName(value = "DirectionName")
    public String directionName;
}
