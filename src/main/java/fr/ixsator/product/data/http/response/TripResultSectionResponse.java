/*
 * One trip section as Gson reads it: a PTRide object and a Leg object, either of which is left
 * null when its key is missing.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class TripResultSectionResponse {

    @SerializedName(value = "PTRide")
    public TripResultPublicTransportResponse publicTransportRide;

    @SerializedName(value = "Leg")
    public TripResultPersonalTransportResponse leg;

}
