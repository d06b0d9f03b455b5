/*
 * Gson envelope returning a list of trip points with their detail data, plus a status code.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StopDetailResponse {

	@SerializedName(value="Data")
	public List<TripPointResponseWithData> tripPoints;
	@SerializedName(value="StatusCode")
	public int statusCode;
}
