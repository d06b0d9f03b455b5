/*
 * Gson envelope for disruption replies, carrying a status code.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LineDisruptionsResponse {

	/**
	 * Data (an object) and data (a list) are distinct case-sensitive keys, so whichever key is
	 * absent leaves its field null.
	 */
	@SerializedName(value="Data")
	public LineDisruptionsDataResponse disruptionsData;
	@SerializedName(value="data")
	public List<DisruptionDataResponse> disruptions;
	@SerializedName(value="StatusCode", alternate="statusCode")
	public int statusCode;
}
