package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class TripResultPointResponse {

	@SerializedName(value="Time")
	public String time;
	/**
	 * Accepts "Site" or "StopPlace", and both fill the same geo point.
	 */
	@SerializedName(value="Site", alternate="StopPlace")
	public TripResultSectionGeoPointResponse site;
	
}
