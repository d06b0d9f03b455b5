/*
 * Gson sets each default from its JSON key. An absent key leaves an int at 0 and a boolean at
 * false, which cannot be told apart from a value the server actually sent.
 */
package fr.ixsator.product.data.http.response.settings;

import com.google.gson.annotations.SerializedName;

/**
 * Default values of the trip planner options. Speeds are labels (slow, average, fast).
 */
public class TripPlannerPreferencesResponse {

    @SerializedName(value = "TravelModeDefaultValue")
    public int travelModeDefaultValue;

    @SerializedName(value = "WalkingMaxDistanceDefaultValue")
    public int walkingMaxDistanceDefaultValue;

    /**
     * This is a label, not a number. The matching numeric speed is the walk value with the same
     * label in TripPlannerSpeedValuesResponse.
     */
    @SerializedName(value = "WalkingSpeedDefaultValue")
    public String walkingSpeedDefaultValue;

    @SerializedName(value = "TransportModeAllDefaultValue")
    public boolean transportModeAllDefaultValue;

    @SerializedName(value = "TransitProviderAllDefaultValue")
    public boolean transitProviderAllDefaultValue;

    @SerializedName(value = "CarParkModeDefaultValue")
    public int carParkModeDefaultValue;

    @SerializedName(value = "TakeBikeOnTransitDefaultValue")
    public boolean takeBikeOnTransitDefaultValue;

    @SerializedName(value = "PreferBikeOnNetworkDefaultValue")
    public boolean preferBikeOnNetworkDefaultValue;

    @SerializedName(value = "BikeMaxDistanceDefaultValue")
    public int bikeMaxDistanceDefaultValue;

    @SerializedName(value = "BikeParkModeDefaultValue")
    public boolean bikeParkModeDefaultValue;

    @SerializedName(value = "CarMaxDistanceDefaultValue")
    public int carMaxDistanceDefaultValue;

    @SerializedName(value = "UseTransitWithAccessibilityDefaultValue")
    public boolean useTransitWithAccessibilityDefaultValue;

    /**
     * Uses the same label scheme as the walking speed, matched against the bike values instead.
     */
    @SerializedName(value = "BikeSpeedDefaultValue")
    public String bikeSpeedDefaultValue;
}
