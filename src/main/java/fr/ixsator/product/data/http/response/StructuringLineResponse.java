/*
 * Gson model pairing a line with its per-direction shapes; StructuringLinesResponse holds a list
 * of these.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StructuringLineResponse {
	
	@SerializedName(value="Line")
	public LineResponse line;
	@SerializedName(value="LineShapes")
	public List<LineShapeDirectionResponse> shapeDirections;
}
