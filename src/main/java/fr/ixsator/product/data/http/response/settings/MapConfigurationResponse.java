/*
 * Gson leaves a missing int at 0 and a missing string at null.
 */
package fr.ixsator.product.data.http.response.settings;

import com.google.gson.annotations.SerializedName;

/**
 * Initial map camera and the around-me / around-POI radiuses.
 */
public class MapConfigurationResponse {

    @SerializedName(value = "DefaultCameraZoomGoogleMap")
    public int defaultCameraZoomGoogleMap;

    /**
     * Coordinates arrive as strings and must be parsed before use. Double.parseDouble throws on
     * null or on non-numeric text.
     */
    @SerializedName(value = "DefaultLatitude")
    public String defaultLatitude;

    @SerializedName(value = "DefaultLongitude")
    public String defaultLongitude;

    @SerializedName(value = "DefaultDistanceAroundMeInMeters")
    public int defaultDistanceAroundMeInMeters;

    @SerializedName(value = "DefaultDistanceAroundPoiInMeters")
    public int defaultDistanceAroundPoiInMeters;
}
