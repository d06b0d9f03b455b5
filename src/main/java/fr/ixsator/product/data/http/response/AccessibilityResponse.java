/*
 * Accessibility values parsed by Gson, each from a long key or a short alternate. Keys missing
 * from the JSON leave the int at 0.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class AccessibilityResponse {
    /**
     * When parsing, Gson accepts "BlindAccess" or "NV"; when serializing, it writes only
     * "BlindAccess". The same applies to the three fields below.
     */
    @SerializedName(value = "BlindAccess", alternate = "NV")
    public int blindAccess;

    @SerializedName(value = "DeafAccess", alternate = "ME")
    public int deafAccess;

    @SerializedName(value = "MentalIllnessAccess", alternate = "DM")
    public int mentalIllnessAccess;

    @SerializedName(value = "WheelChairAccess", alternate = "UFR")
    public int wheelChairAccess;

    /**
     * Overall level of a public transport ride's access; above 0 means accessible.
     */
    @SerializedName(value = "AccessibilityLevel")
    public int accessibilityLevel;
}
