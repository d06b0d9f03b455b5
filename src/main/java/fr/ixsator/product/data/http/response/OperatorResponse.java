/*
 * Gson model of a line operator with its code, numeric id and name.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class OperatorResponse {
	
	@SerializedName(value="Code")
	public String code;
	@SerializedName(value= "Id")
	public int id;
	@SerializedName(value="Name")
	public String name;
}
