/*
 * Gson target for the list of trips found under the Trip key.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripResultTripsResponse {

    @SerializedName(value = "Trip")
    public List<TripResultTripResponse> trips;

}
