/*
 * Root of the settings body, which Gson maps key by key onto the nested response objects. An
 * absent section leaves its field null rather than holding an empty object, so every reader of a
 * section needs a null check.
 */
package fr.ixsator.product.data.http.response.settings;

import com.google.gson.annotations.SerializedName;

/**
 * Application settings, at the top level of the response body (no StatusCode/Data envelope).
 */
public class GetApplicationSettingsResponse {

    /**
     * Kept as the string the server sends; nothing here compares or parses it.
     */
    @SerializedName(value = "Version")
    public String version;

    @SerializedName(value = "NavigationMenuUrls")
    public NavigationUrlListResponse navigationMenuUrls;

    @SerializedName(value = "CommonFixedUrls")
    public CommonUrlListResponse commonFixedUrls;

    @SerializedName(value = "TripPlannerUiValues")
    public TripPlannerUiValuesResponse tripPlannerUiValues;

    @SerializedName(value = "TripPlannerSpeedValues")
    public TripPlannerSpeedValuesResponse tripPlannerSpeedValues;

    @SerializedName(value = "TripPlannerPreferences")
    public TripPlannerPreferencesResponse tripPlannerPreferences;

    @SerializedName(value = "MapConfiguration")
    public MapConfigurationResponse mapConfiguration;
}
