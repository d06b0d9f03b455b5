/*
 * Gson line model for trip results; id is a String from Id or id, and colour comes from LineColor
 * or Color.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class TripResultLineResponse {
	
	@SerializedName(value="Id", alternate="id")
	public String id;
	@SerializedName(value="Number")
	public String number;
	@SerializedName(value="LineColor", alternate="Color") 
	public String lineColor;
	@SerializedName(value="Name")
	public String name;
	
}
