/*
 * A line affected by a disruption, parsed from either of two key styles: capitalised keys such as
 * "Id" and "Name", or alternates such as "internalId" and "name". The colour accepts three keys.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class DisruptedLineResponse {
    @SerializedName(value ="Id", alternate = "internalId")
    public int id;

    @SerializedName(value =  "Name", alternate = "name")
    public String name;

    @SerializedName(value = "LineColor", alternate = {"Color", "color"})
    public String lineColor;

    @SerializedName(value =  "Number", alternate = "number")
    public String number;

    /**
     * This field is read only from the lower-case "direction" key; it has no capitalised
     * alternate.
     */
    @SerializedName(value = "direction")
    public int direction;

    @SerializedName(value =  "OperatorId")
    public int operatorId;

    @SerializedName(value =  "OperatorName")
    public String operatorName;
}
