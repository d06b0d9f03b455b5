/*
 * One stop along a detailed direct trip: its stop id, an int order, coordinates and name. Nothing
 * here checks stopOrder against the stop's position in the list.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class DirectTripStepResponse {
    @SerializedName(value = "StopId")
    public int stopId;

    @SerializedName(value = "StopOrder")
    public int stopOrder;

    @SerializedName(value = "Coordinates")
    public CoordinateResponse coordinates;

    @SerializedName(value = "StopName")
    public String stopName;
}
