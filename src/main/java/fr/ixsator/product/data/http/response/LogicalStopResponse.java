/*
 * Gson model of a logical stop, carrying its id and name.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class LogicalStopResponse {
	
	@SerializedName(value="Id")
	public int id;
	@SerializedName(value="Name")
	public String name;
}
