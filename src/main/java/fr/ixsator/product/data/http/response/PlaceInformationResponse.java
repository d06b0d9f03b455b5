/*
 * Gson envelope holding a list of place information entries under Data, plus a status code.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceInformationResponse {
	
	@SerializedName(value="Data")
	public List<PlaceInformationDataResponse> placeInformations;
	@SerializedName(value="StatusCode")
	public int statusCode;
}
