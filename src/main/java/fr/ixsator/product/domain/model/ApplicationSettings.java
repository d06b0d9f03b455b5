/*
 * Holds the server-sent application settings as one object with public final fields: the nested
 * builder collects values through chained setters, and build() passes the builder to the private
 * constructor, which copies each field once. Callers read the fields directly. The final keyword
 * fixes only the references: the URL maps stay ordinary HashMaps that can still be changed through
 * them. A builder can be used again, since build() reads its current values each time, so two
 * builds from it share the same map instances.
 */
package fr.ixsator.product.domain.model;

import java.util.HashMap;

/**
 * Settings the server sends for the whole application: menu and common URLs per language,
 * trip planner bounds, defaults and speeds, and the map's start position. Built with
 * ApplicationSettingsBuilder; a value not given to the builder keeps Java's default.
 */
public class ApplicationSettings {

    /**
     * Copied as given, with no format check.
     */
    public final String version;
    /**
     * The map handed to the builder, not a copy: entries added or removed through either reference
     * are seen by both.
     */
    public final HashMap<String, String> frenchUrls;
    public final HashMap<String, String> englishUrls;
    /**
     * The common URLs have separate maps per language; a language whose map was never set is null,
     * not empty, so a lookup must check for null first.
     */
    public final HashMap<String, String> frenchCommonUrls;
    public final HashMap<String, String> englishCommonUrls;
    /**
     * Walking, bike and car each get a minimum, a maximum and a gap value as plain ints; nothing
     * here checks that the minimum is below the maximum or that the gap is positive.
     */
    public final int minimumWalkingDistance;
    public final int maximumWalkingDistance;
    public final int gapWalkingDistance;
    public final int minimumBikeDistance;
    public final int maximumBikeDistance;
    public final int gapBikeDistance;
    public final int minimumCarDistance;
    public final int maximumCarDistance;
    public final int gapCarDistance;
    /**
     * Kept as a raw int, so a reader cannot tell an unset value from a 0 the server sent.
     */
    public final int travelModeDefaultValue;
    public final int walkingMaxDistanceDefaultValue;
    /**
     * Named a code, unlike the bike speed, which is named a value; both are plain ints here.
     */
    public final int walkingSpeedDefaultValueCode;
    /**
     * A missing boolean and an explicit false look the same to a reader.
     */
    public final boolean transportModeAllDefaultValue;
    public final boolean transitProviderAllDefaultValue;
    /**
     * carParkModeDefaultValue is an int while bikeParkModeDefaultValue is a boolean, so the two
     * park defaults are read differently.
     */
    public final int carParkModeDefaultValue;
    public final boolean takeBikeOnTransitDefaultValue;
    public final boolean preferBikeOnNetworkDefaultValue;
    /**
     * Default maximum distances per mode, stored without any check against the minimum and maximum
     * fields.
     */
    public final int bikeMaxDistanceDefaultValue;
    public final boolean bikeParkModeDefaultValue;
    public final int carMaxDistanceDefaultValue;
    public final boolean useTransitWithAccessibilityDefaultValue;
    public final int bikeSpeedDefaultValue;
    /**
     * An int zoom level with no range check.
     */
    public final int defaultGoogleMapCameraZoom;
    /**
     * The coordinates are held as Strings, so a reader must parse them to numbers and handle null
     * or text that does not parse.
     */
    public final String defaultLatitude;
    public final String defaultLongitude;
    /**
     * Both radii are ints in meters by their names, with no check here.
     */
    public final int defaultDistanceAroundMeInMeters;
    public final int defaultDistanceAroundPoiInMeters;
    /**
     * Three walking and three bike speed levels, each an int; nothing here links them to
     * walkingSpeedDefaultValueCode or bikeSpeedDefaultValue.
     */
    public final int slowWalkSpeedValue;
    public final int averageWalkSpeedValue;
    public final int fastWalkSpeedValue;
    public final int slowBikeSpeedValue;
    public final int averageBikeSpeedValue;
    public final int fastBikeSpeedValue;

    /**
     * Private, so build() is the only way to create an instance; it reads the builder's private
     * fields directly, which Java permits because the builder is nested in this class. Each value
     * is copied once, so later builder calls never change this object's fields.
     */
    private ApplicationSettings(ApplicationSettingsBuilder builder) {
        this.version = builder.version;
        // Map fields copy the reference only: the builder, this instance and any other build from
        // the same builder all point at one HashMap.
        this.frenchUrls = builder.frenchUrls;
        this.englishUrls = builder.englishUrls;
        this.frenchCommonUrls = builder.frenchCommonUrls;
        this.englishCommonUrls = builder.englishCommonUrls;
        this.minimumWalkingDistance = builder.minimumWalkingDistance;
        this.maximumWalkingDistance = builder.maximumWalkingDistance;
        this.gapWalkingDistance = builder.gapWalkingDistance;
        this.minimumBikeDistance = builder.minimumBikeDistance;
        this.maximumBikeDistance = builder.maximumBikeDistance;
        this.gapBikeDistance = builder.gapBikeDistance;
        this.minimumCarDistance = builder.minimumCarDistance;
        this.maximumCarDistance = builder.maximumCarDistance;
        this.gapCarDistance = builder.gapCarDistance;
        this.travelModeDefaultValue = builder.travelModeDefaultValue;
        this.walkingMaxDistanceDefaultValue = builder.walkingMaxDistanceDefaultValue;
        this.walkingSpeedDefaultValueCode = builder.walkingSpeedDefaultValueCode;
        this.transportModeAllDefaultValue = builder.transportModeAllDefaultValue;
        this.transitProviderAllDefaultValue = builder.transitProviderAllDefaultValue;
        this.carParkModeDefaultValue = builder.carParkModeDefaultValue;
        this.takeBikeOnTransitDefaultValue = builder.takeBikeOnTransitDefaultValue;
        this.preferBikeOnNetworkDefaultValue = builder.preferBikeOnNetworkDefaultValue;
        this.bikeMaxDistanceDefaultValue = builder.bikeMaxDistanceDefaultValue;
        this.bikeParkModeDefaultValue = builder.bikeParkModeDefaultValue;
        this.carMaxDistanceDefaultValue = builder.carMaxDistanceDefaultValue;
        this.useTransitWithAccessibilityDefaultValue = builder.useTransitWithAccessibilityDefaultValue;
        this.bikeSpeedDefaultValue = builder.bikeSpeedDefaultValue;
        this.defaultGoogleMapCameraZoom = builder.defaultGoogleMapCameraZoom;
        this.defaultLatitude = builder.defaultLatitude;
        this.defaultLongitude = builder.defaultLongitude;
        this.defaultDistanceAroundMeInMeters = builder.defaultDistanceAroundMeInMeters;
        this.defaultDistanceAroundPoiInMeters = builder.defaultDistanceAroundPoiInMeters;
        this.slowWalkSpeedValue = builder.slowWalkSpeedValue;
        this.averageWalkSpeedValue = builder.averageWalkSpeedValue;
        this.fastWalkSpeedValue = builder.fastWalkSpeedValue;
        this.slowBikeSpeedValue = builder.slowBikeSpeedValue;
        this.averageBikeSpeedValue = builder.averageBikeSpeedValue;
        this.fastBikeSpeedValue = builder.fastBikeSpeedValue;
    }

    /**
     * Static nested class, created with new ApplicationSettings.ApplicationSettingsBuilder() and
     * filled through chained calls.
     */
    public static class ApplicationSettingsBuilder {

        /**
         * Plain mutable fields with no synchronization; calling a setter twice keeps only the last
         * value.
         */
        private String version;
        private HashMap<String, String> frenchUrls;
        private HashMap<String, String> englishUrls;
        private HashMap<String, String> frenchCommonUrls;
        private HashMap<String, String> englishCommonUrls;
        private int minimumWalkingDistance;
        private int maximumWalkingDistance;
        private int gapWalkingDistance;
        private int minimumBikeDistance;
        private int maximumBikeDistance;
        private int gapBikeDistance;
        private int minimumCarDistance;
        private int maximumCarDistance;
        private int gapCarDistance;
        private int travelModeDefaultValue;
        private int walkingMaxDistanceDefaultValue;
        private int walkingSpeedDefaultValueCode;
        private boolean transportModeAllDefaultValue;
        private boolean transitProviderAllDefaultValue;
        private int carParkModeDefaultValue;
        private boolean takeBikeOnTransitDefaultValue;
        private boolean preferBikeOnNetworkDefaultValue;
        private int bikeMaxDistanceDefaultValue;
        private boolean bikeParkModeDefaultValue;
        private int carMaxDistanceDefaultValue;
        private boolean useTransitWithAccessibilityDefaultValue;
        private int bikeSpeedDefaultValue;
        private int defaultGoogleMapCameraZoom;
        private String defaultLatitude;
        private String defaultLongitude;
        private int defaultDistanceAroundMeInMeters;
        private int defaultDistanceAroundPoiInMeters;
        private int slowWalkSpeedValue;
        private int averageWalkSpeedValue;
        private int fastWalkSpeedValue;
        private int slowBikeSpeedValue;
        private int averageBikeSpeedValue;
        private int fastBikeSpeedValue;

        /**
         * Every setter follows this shape: store the argument and return the same builder, so
         * calls chain, as in new
         * ApplicationSettingsBuilder().version(v).gapCarDistance(500).build().
         */
        public ApplicationSettingsBuilder version(String version) {
            this.version = version;
            return this;
        }

        /**
         * Keeps the map passed in, without copying; passing null leaves the field null in the
         * built settings.
         */
        public ApplicationSettingsBuilder frenchUrls(HashMap<String, String> frenchUrls) {
            this.frenchUrls = frenchUrls;
            return this;
        }

        /**
         * Same sharing as frenchUrls: the built settings hold this very map.
         */
        public ApplicationSettingsBuilder englishUrls(HashMap<String, String> englishUrls) {
            this.englishUrls = englishUrls;
            return this;
        }

        public ApplicationSettingsBuilder frenchCommonUrls(HashMap<String, String> frenchCommonUrls) {
            this.frenchCommonUrls = frenchCommonUrls;
            return this;
        }

        public ApplicationSettingsBuilder englishCommonUrls(HashMap<String, String> englishCommonUrls) {
            this.englishCommonUrls = englishCommonUrls;
            return this;
        }

        /**
         * No range check on any distance: a negative or zero value goes into the settings as
         * given.
         */
        public ApplicationSettingsBuilder minimumWalkingDistance(int minimumWalkingDistance) {
            this.minimumWalkingDistance = minimumWalkingDistance;
            return this;
        }

        public ApplicationSettingsBuilder maximumWalkingDistance(int maximumWalkingDistance) {
            this.maximumWalkingDistance = maximumWalkingDistance;
            return this;
        }

        public ApplicationSettingsBuilder gapWalkingDistance(int gapWalkingDistance) {
            this.gapWalkingDistance = gapWalkingDistance;
            return this;
        }

        public ApplicationSettingsBuilder minimumBikeDistance(int minimumBikeDistance) {
            this.minimumBikeDistance = minimumBikeDistance;
            return this;
        }

        public ApplicationSettingsBuilder maximumBikeDistance(int maximumBikeDistance) {
            this.maximumBikeDistance = maximumBikeDistance;
            return this;
        }

        public ApplicationSettingsBuilder gapBikeDistance(int gapBikeDistance) {
            this.gapBikeDistance = gapBikeDistance;
            return this;
        }

        public ApplicationSettingsBuilder minimumCarDistance(int minimumCarDistance) {
            this.minimumCarDistance = minimumCarDistance;
            return this;
        }

        public ApplicationSettingsBuilder maximumCarDistance(int maximumCarDistance) {
            this.maximumCarDistance = maximumCarDistance;
            return this;
        }

        public ApplicationSettingsBuilder gapCarDistance(int gapCarDistance) {
            this.gapCarDistance = gapCarDistance;
            return this;
        }

        /**
         * Accepts any int; no code is validated at this point.
         */
        public ApplicationSettingsBuilder travelModeDefaultValue(int travelModeDefaultValue) {
            this.travelModeDefaultValue = travelModeDefaultValue;
            return this;
        }

        public ApplicationSettingsBuilder walkingMaxDistanceDefaultValue(int walkingMaxDistanceDefaultValue) {
            this.walkingMaxDistanceDefaultValue = walkingMaxDistanceDefaultValue;
            return this;
        }

        public ApplicationSettingsBuilder walkingSpeedDefaultValueCode(int walkingSpeedDefaultValueCode) {
            this.walkingSpeedDefaultValueCode = walkingSpeedDefaultValueCode;
            return this;
        }

        public ApplicationSettingsBuilder transportModeAllDefaultValue(boolean transportModeAllDefaultValue) {
            this.transportModeAllDefaultValue = transportModeAllDefaultValue;
            return this;
        }

        public ApplicationSettingsBuilder transitProviderAllDefaultValue(boolean transitProviderAllDefaultValue) {
            this.transitProviderAllDefaultValue = transitProviderAllDefaultValue;
            return this;
        }

        public ApplicationSettingsBuilder carParkModeDefaultValue(int carParkModeDefaultValue) {
            this.carParkModeDefaultValue = carParkModeDefaultValue;
            return this;
        }

        public ApplicationSettingsBuilder takeBikeOnTransitDefaultValue(boolean takeBikeOnTransitDefaultValue) {
            this.takeBikeOnTransitDefaultValue = takeBikeOnTransitDefaultValue;
            return this;
        }

        public ApplicationSettingsBuilder preferBikeOnNetworkDefaultValue(boolean preferBikeOnNetworkDefaultValue) {
            this.preferBikeOnNetworkDefaultValue = preferBikeOnNetworkDefaultValue;
            return this;
        }

        public ApplicationSettingsBuilder bikeMaxDistanceDefaultValue(int bikeMaxDistanceDefaultValue) {
            this.bikeMaxDistanceDefaultValue = bikeMaxDistanceDefaultValue;
            return this;
        }

        public ApplicationSettingsBuilder bikeParkModeDefaultValue(boolean bikeParkModeDefaultValue) {
            this.bikeParkModeDefaultValue = bikeParkModeDefaultValue;
            return this;
        }

        public ApplicationSettingsBuilder carMaxDistanceDefaultValue(int carMaxDistanceDefaultValue) {
            this.carMaxDistanceDefaultValue = carMaxDistanceDefaultValue;
            return this;
        }

        public ApplicationSettingsBuilder useTransitWithAccessibilityDefaultValue(boolean useTransitWithAccessibilityDefaultValue) {
            this.useTransitWithAccessibilityDefaultValue = useTransitWithAccessibilityDefaultValue;
            return this;
        }

        public ApplicationSettingsBuilder bikeSpeedDefaultValue(int bikeSpeedDefaultValue) {
            this.bikeSpeedDefaultValue = bikeSpeedDefaultValue;
            return this;
        }

        public ApplicationSettingsBuilder defaultGoogleMapCameraZoom(int defaultGoogleMapCameraZoom) {
            this.defaultGoogleMapCameraZoom = defaultGoogleMapCameraZoom;
            return this;
        }

        /**
         * Takes the latitude as text with no parsing, so a malformed value is stored without error
         * here.
         */
        public ApplicationSettingsBuilder defaultLatitude(String defaultLatitude) {
            this.defaultLatitude = defaultLatitude;
            return this;
        }

        /**
         * Set separately from the latitude; building with only one of the two leaves the other
         * null.
         */
        public ApplicationSettingsBuilder defaultLongitude(String defaultLongitude) {
            this.defaultLongitude = defaultLongitude;
            return this;
        }

        /**
         * The value is taken as meters with no conversion.
         */
        public ApplicationSettingsBuilder defaultDistanceAroundMeInMeters(int defaultDistanceAroundMeInMeters) {
            this.defaultDistanceAroundMeInMeters = defaultDistanceAroundMeInMeters;
            return this;
        }

        public ApplicationSettingsBuilder defaultDistanceAroundPoiInMeters(int defaultDistanceAroundPoiInMeters) {
            this.defaultDistanceAroundPoiInMeters = defaultDistanceAroundPoiInMeters;
            return this;
        }

        /**
         * Speed setters store any int, including values that break the slow, average and fast
         * order, such as slow 6 and average 4.
         */
        public ApplicationSettingsBuilder slowWalkSpeedValue(int slowWalkSpeedValue) {
            this.slowWalkSpeedValue = slowWalkSpeedValue;
            return this;
        }

        public ApplicationSettingsBuilder averageWalkSpeedValue(int averageWalkSpeedValue) {
            this.averageWalkSpeedValue = averageWalkSpeedValue;
            return this;
        }

        public ApplicationSettingsBuilder fastWalkSpeedValue(int fastWalkSpeedValue) {
            this.fastWalkSpeedValue = fastWalkSpeedValue;
            return this;
        }

        public ApplicationSettingsBuilder slowBikeSpeedValue(int slowBikeSpeedValue) {
            this.slowBikeSpeedValue = slowBikeSpeedValue;
            return this;
        }

        public ApplicationSettingsBuilder averageBikeSpeedValue(int averageBikeSpeedValue) {
            this.averageBikeSpeedValue = averageBikeSpeedValue;
            return this;
        }

        /**
         * Last setter of the chain; build() can follow any subset of these calls in any order.
         */
        public ApplicationSettingsBuilder fastBikeSpeedValue(int fastBikeSpeedValue) {
            this.fastBikeSpeedValue = fastBikeSpeedValue;
            return this;
        }

        /**
         * Creates a fresh instance each time from the builder's current values; a later setter
         * call on the builder does not change settings already built, but a shared map changed
         * afterwards is seen by both.
         */
        public ApplicationSettings build() {
            return new ApplicationSettings(this);
        }
    }
}
