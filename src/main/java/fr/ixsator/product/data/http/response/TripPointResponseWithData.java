/*
 * Gson model of a trip point with attached bike station, parking and stop data blocks, each null
 * unless the reply includes it. It also holds name, locality, coordinates, type, category and
 * public attributes.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripPointResponseWithData {

	@SerializedName(value="id", alternate="Id")
	public int id;
	@SerializedName(value="Name")
	public String name;
	@SerializedName(value="LocalityName")
	public String localityName;
	@SerializedName(value="Latitude")
	public double latitude;
	@SerializedName(value="Longitude")
	public double longitude;
	@SerializedName(value="Type")
	public String type;
	/**
	 * Only the Category key is read here, not CategoryId as in TripPointResponse.
	 */
	@SerializedName(value="Category")
	public int category;
	@SerializedName(value="BikeStationData")
	public BikeStationDataResponse bikeStationData;
	@SerializedName(value="ParkingData")
	public ParkingDataResponse parkingData;
	@SerializedName(value="StopData")
	public StopDataResponse stopData;
	@SerializedName(value="PlacePublicAttributes")
	public List<PlacePublicAttributesResponse> placePublicAttributes;
}
