/*
 * Counts of free places and free bikes plus a status string, read from the FreePlace, FreeBike and
 * Status keys. Missing counts stay 0.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class BikeStationDataResponse {
    @SerializedName(value = "FreePlace")
    public int freePlace;

    @SerializedName(value = "FreeBike")
    public int freeBike;

    @SerializedName(value = "Status")
    public String status;
}
