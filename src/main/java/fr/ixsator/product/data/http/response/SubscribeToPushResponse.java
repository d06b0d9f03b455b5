/*
 * Gson envelope wrapping the push subscription result and a status code.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class SubscribeToPushResponse {
	
	@SerializedName(value="Data")
	public SubscribeToPushConfirmationResponse confirmation;
	@SerializedName(value= "StatusCode")
	public int statusCode;
}
