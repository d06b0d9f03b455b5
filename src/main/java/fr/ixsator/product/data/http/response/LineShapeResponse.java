/*
 * Gson model of one line shape: line id, colour, direction number and a geometry string read from
 * the Shape key.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class LineShapeResponse {

	@SerializedName(value="LineId")
	public int lineId;
	@SerializedName(value="Color")
	public String color;
	@SerializedName(value="LineDirection")
	public int direction;
	@SerializedName(value="Shape")
	public String geometry;
}
