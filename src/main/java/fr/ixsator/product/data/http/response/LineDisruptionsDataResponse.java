/*
 * Gson model for one line's disruption payload: identity, display fields, accessibility and a list
 * of per-direction disruptions. Alternate keys let two JSON shapes fill the same fields.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LineDisruptionsDataResponse {

	@SerializedName(value="Id", alternate="internalId")
	public int id;
	@SerializedName(value="Name", alternate="title")
	public String name;
	@SerializedName(value="LineColor", alternate="Color")
	public String color;
	@SerializedName(value="Number")
	public String shortName;
	@SerializedName(value="AccessibilityStatus")
	public AccessibilityResponse accessibility;
	@SerializedName(value="DisruptionDirections")
	public List<LineDirectionDisruptionResponse> disruptionDirections;
}
