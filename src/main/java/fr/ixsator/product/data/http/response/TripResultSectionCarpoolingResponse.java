/*
 * Gson model of a carpooling block: a detailed trip url and a provider name.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class TripResultSectionCarpoolingResponse {
    @SerializedName(value = "DetailedTripUrl")
    public String detailedTripUrl;
    @SerializedName(value = "ProviderName")
    public String providerName;
}
