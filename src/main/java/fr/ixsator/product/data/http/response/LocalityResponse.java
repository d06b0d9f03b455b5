/*
 * Gson model holding only the name of a locality.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class LocalityResponse {
	
	@SerializedName(value="Name")
	public String name;
}
