/*
 * Gson model holding a trip result status and the trips, read from Status and trips.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class TripResultResponseResponse {

	@SerializedName(value="Status")
	public TripResultStatusResponse status;
	@SerializedName(value="trips")
	public TripResultTripsResponse trips;
}
