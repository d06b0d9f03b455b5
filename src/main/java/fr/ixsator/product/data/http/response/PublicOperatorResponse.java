/*
 * Gson operator model for trip results; its id is a String, read from either Id or id.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class PublicOperatorResponse {
	
	@SerializedName(value="Id", alternate="id")
	public String id;
	@SerializedName(value="Name")
	public String name;
	@SerializedName(value="Code")
	public String code;
}
