/*
 * One line from a search result: its id, name, number, colour, operator, int transport mode,
 * accessibility values and its directions.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLinesSearchResponseData {
    @SerializedName(value = "AccessibilityStatus")
    public AccessibilityResponse accessibility;

    @SerializedName(value = "Id")
    public int id;

    @SerializedName(value = "Name")
    public String name;

    @SerializedName(value = "Number")
    public String number;

    /**
     * Accepts "LineColor" or "Color", like the other line models in this package.
     */
    @SerializedName(value = "LineColor", alternate = "Color")
    public String color;

    @SerializedName(value = "Operator")
    public OperatorResponse operator;

    @SerializedName(value = "TransportMode")
    public int transportMode;

    /**
     * Each LineDirectionResponse pairs an int direction with its name.
     */
    @SerializedName(value = "LineDirections")
    public List<LineDirectionResponse> directions;
}
