/*
 * Gson envelope carrying the list of structuring lines under Data, plus a status code.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StructuringLinesResponse {
	
	@SerializedName(value="Data")
	public List<StructuringLineResponse> structuringLines;
	@SerializedName(value="StatusCode")
	public int statusCode;
}
