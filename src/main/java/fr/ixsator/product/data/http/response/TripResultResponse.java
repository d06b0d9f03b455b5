/*
 * Gson envelope for trip results: a list of data entries, a message read into details, and a
 * status code.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripResultResponse {

	@SerializedName(value="Data")
	public List<TripResultDataResponse> data;
	@SerializedName(value="Message")
	public String details;
	@SerializedName(value="StatusCode")
	public int statusCode;
}
