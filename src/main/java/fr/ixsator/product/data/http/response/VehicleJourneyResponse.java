/*
 * One vehicle journey as Gson reads it: ids, direction, destination, train number, a date flag and
 * two lists of amenity entries.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleJourneyResponse {

    /**
     * Read as a long, while journeyId is an int, so the two ids are not interchangeable.
     */
    @SerializedName(value = "Id")
    public long vehicleJourneyId;

    @SerializedName(value = "JourneyId")
    public int journeyId;

    @SerializedName(value = "JourneyDirection")
    public int direction;

    @SerializedName(value = "JourneyDestination")
    public String destination;

    @SerializedName(value = "IsDateExtended")
    public boolean dateExtended;

    @SerializedName(value = "TrainNumber")
    public String trainNumber;

    @SerializedName(value = "VehicleJourneyAttributes")
    public List<AmenitiesResponse> vehicleAmenities;

    /**
     * Notes entries use the same AmenitiesResponse type as VehicleJourneyAttributes but land in a
     * separate list.
     */
    @SerializedName(value = "Notes")
    public List<AmenitiesResponse> amenities;
}
