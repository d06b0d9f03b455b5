/*
 * Gson model linking a stop id to its order number along a line.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class LineStopResponse {
	
	@SerializedName(value="StopId")
	public int stopId;
	@SerializedName(value= "Order")
	public int order;
}
