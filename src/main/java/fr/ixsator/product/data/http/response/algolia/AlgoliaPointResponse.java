/*
 * One search hit for a trip point: its id, name, locality, type codes, coordinates and road
 * numbering, plus highlighted copies of its names.
 */
package fr.ixsator.product.data.http.response.algolia;

import com.google.gson.annotations.SerializedName;

import fr.ixsator.product.data.http.response.Geolocalization;

import java.util.Map;

public class AlgoliaPointResponse {

    @SerializedName(value = "ID_TRIPPOINT")
    public int tripPointId;

    @SerializedName(value = "NAME")
    public String name;

    /**
     * Highlighted versions of the names; the name field itself stays plain text.
     */
    @SerializedName(value = "_highlightResult")
    public AlgoliaHighlightedResult highlightResult;

    @SerializedName(value = "LOCALITYNAME")
    public String localityName;

    @SerializedName(value = "_geoloc")
    public Geolocalization geolocalization;

    @SerializedName(value = "POINTTYPE")
    public int pointType;

    @SerializedName(value = "POICATEGORY")
    public int poiCategory;

    /**
     * Gson accepts both Locations and LOCATIONS; entries are keyed by string and each holds a
     * longitude and latitude.
     */
    @SerializedName(
            value = "Locations",
            alternate = "LOCATIONS"
    )
    public Map<String, LocationResponse> locations;

    /**
     * These three road ints stay 0 when the hit lacks their keys.
     */
    @SerializedName(value = "STARTNUMROAD")
    public int startNumRoad;

    @SerializedName(value = "ENDNUMROAD")
    public int endNumRoad;

    @SerializedName(value = "ROADLENGTH")
    public int roadLength;

}
