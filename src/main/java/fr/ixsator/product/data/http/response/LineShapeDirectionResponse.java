/*
 * Gson model pairing a line's shape string with the direction number it belongs to.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class LineShapeDirectionResponse {

	@SerializedName(value="Shape")
	public String shape;
	@SerializedName(value="LineDirection")
	public int direction;
}
