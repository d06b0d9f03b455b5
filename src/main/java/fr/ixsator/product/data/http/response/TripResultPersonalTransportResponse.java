/*
 * Gson model of a personal transport section of a trip: mode, duration string, departure and
 * arrival points, path links, and blocks read from CoVPInformation and TADInformation, each null
 * when absent.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class TripResultPersonalTransportResponse {

    @SerializedName(value = "TransportMode")
    public String transportMode;
    @SerializedName(value = "Duration")
    public String duration;
    @SerializedName(value = "Departure")
    public TripResultPointResponse departure;
    @SerializedName(value = "Arrival")
    public TripResultPointResponse arrival;
    /**
     * This lower-case key is matched exactly.
     */
    @SerializedName(value = "pathLinks")
    public TripResultSectionPathLinksResponse pathLinks;
    @SerializedName(value = "CoVPInformation")
    public TripResultSectionCarpoolingResponse carpoolingInformation;
    @SerializedName(value = "TADInformation")
    public TODInformationResponse tadInformation;
}
