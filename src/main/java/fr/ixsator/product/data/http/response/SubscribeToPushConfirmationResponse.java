/*
 * Gson model of the push subscription result flag, which is false when Result is absent.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class SubscribeToPushConfirmationResponse {
	
	@SerializedName(value="Result")
	public boolean subscribed;
}
