/*
 * Gson model of one place information entry: description, email, url and numeric id.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class PlaceInformationDataResponse {
	
	@SerializedName(value="Description")
	public String description;
	@SerializedName(value="Email")
	public String email;
	@SerializedName(value="Url")
	public String url;
	@SerializedName(value="Id")
	public int id;
	
}
