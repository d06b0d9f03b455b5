/*
 * Gson model holding only a physical stop's numeric id.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class SinglePhysicalStopResponse {
	
	@SerializedName(value="Id")
	public int id;
}
