/*
 * Fare details for one section, keyed by a vehicle journey id held as a String, with a price and
 * several disclaimer and discount flags.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class FaresSections {
    @SerializedName(value = "VehicleJourneyId")
    public String vehicleJourneyId;

    /**
     * Every field is boxed, so null tells a missing key apart from 0 or false. Auto-unboxing a
     * null throws NullPointerException.
     */
    @SerializedName(value = "Price")
    public Float price;

    @SerializedName(value = "IsPresto")
    public Boolean isPresto;

    @SerializedName(value = "OnTapOffDisclaimer")
    public Boolean onTapOffDisclaimer;

    @SerializedName(value = "FarePolicyMayVaryDisclaimer")
    public Boolean farePolicyMayVaryDisclaimer;

    @SerializedName(value = "IsDiscounted")
    public Boolean isDiscounted;

    @SerializedName(value = "PrestoFareUnavailableDisclaimer")
    public Boolean prestoFareUnavailableDisclaimer;

    @SerializedName(value = "IsIncluded")
    public Boolean isIncluded;

    @SerializedName(value = "TransfertCredit")
    public Boolean transfertCredit;
}
