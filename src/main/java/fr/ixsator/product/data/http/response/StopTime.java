/*
 * Gson model holding only a stop point id, read from StopPointId.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class StopTime {
	
	@SerializedName(value="StopPointId")
	public int pointId;
}
