/*
 * Gson model of one key/value attribute pair attached to a place.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class PlacePublicAttributesResponse {

	@SerializedName(value="Key")
	public String key;
	@SerializedName(value="Value")
	public String value;
}
