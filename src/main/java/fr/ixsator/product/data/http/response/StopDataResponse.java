/*
 * Gson model of a stop's detail block: next passing times per line, transport mode, amenities,
 * operator ids, accessibility, and the logical stop's name and coordinates;
 * TripPointResponseWithData nests it.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StopDataResponse {

	@SerializedName(value="LineNextPassingTimeList")
	public List<LineNextPassingTimeListResponse> lineNextPassingTimes;
	@SerializedName(value="TransportMode")
	public String transportMode;
	@SerializedName(value="Amenities")
	public List<AmenitiesResponse> amenities;
	@SerializedName(value="OperatorIds")
	public List<Integer> operatorIds;
	@SerializedName(value="Accessibility")
	public AccessibilityResponse accessibility;
	@SerializedName(value="LogicalStopName")
	public String logicalStopName;
	/**
	 * Primitive doubles read 0.0 when absent.
	 */
	@SerializedName(value="LogicalLatitude")
	public double logicalLatitude;
	@SerializedName(value="LogicalLongitude")
	public double logicalLongitude;
}
