/*
 * Gson model of a trip point such as a stop. It holds coordinates, locality, point type, category,
 * transport mode, amenities, accessibility, logical stop, number and order; TimeTableResponse
 * lists these under Stops.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripPointResponse {

	/**
	 * Either id or Id fills this field; primitive ints and doubles in this class read 0 when
	 * absent.
	 */
	@SerializedName(value="id", alternate="Id")
	public int id;
	@SerializedName(value="Name")
	public String name;
	@SerializedName(value="Latitude")
	public double latitude;
	@SerializedName(value="Longitude") 
	public double longitude;
	@SerializedName(value="Locality")
	public LocalityResponse locality;
	@SerializedName(value="PointType")
	public int pointType;
	@SerializedName(value="CategoryId", alternate="Category")
	public int categoryId;
	@SerializedName(value="TransportMode")
	public String transportMode;
	@SerializedName(value="Amenities")
	public List<AmenitiesResponse> amenities;
	@SerializedName(value="AccessibilityStatus", alternate="Accessibility")
	public AccessibilityResponse accessibility;
	@SerializedName(value="LogicalStop")
	public LogicalStopResponse logicalStop;
	@SerializedName(value="Number")	
	public String number;
	@SerializedName(value="Order")	
	public int order;
}
