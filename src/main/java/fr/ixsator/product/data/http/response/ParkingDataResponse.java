/*
 * Gson model of parking status; the boxed counts stay null when the service omits them.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class ParkingDataResponse {
	
	@SerializedName(value="FreePlaces")
	public Integer freePlaces;
	@SerializedName(value= "CarCapacity")
	public Integer carCapacity;
	@SerializedName(value="ParkingStatus")
	public String parkingStatus;
}
