/*
 * Plan reply: an int status code and a Data object holding themes.
 */
package fr.ixsator.product.data.http.response.plans;

import com.google.gson.annotations.SerializedName;

public class GetPlanResponse {

	@SerializedName(value = "StatusCode")
	public int statusCode;

	@SerializedName(value = "Data")
	public GetPlanDataResponse data;

}
