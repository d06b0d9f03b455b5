/*
 * Lists configuration entries, pairing each constant with its lookup key string and the
 * PreferenceType that says how its value is read. Entries fall into per-mode distance
 * restrictions, default settings, map defaults and per-mode speeds. Walking, bike and car each
 * have a MIN, MAX and GAP distance key. getKey and getType together give a key-based reader such
 * as AppDefaultConfiguration the key string and the typed getter that fits.
 */
package fr.ixsator.product.domain.config;

public enum AppConfigurationKey {

  // ---------- Configuration Restriction -----------------------------------------------------------------------------

  // Walking
  WALKING_MIN_DISTANCE("WALKING_MIN_DISTANCE", PreferenceType.INTEGER),
  WALKING_MAX_DISTANCE("WALKING_MAX_DISTANCE", PreferenceType.INTEGER),
  WALKING_GAP_DISTANCE("WALKING_GAP_DISTANCE", PreferenceType.INTEGER),
  // Bike
  BIKE_MIN_DISTANCE("BIKE_MIN_DISTANCE", PreferenceType.INTEGER),
  BIKE_MAX_DISTANCE("BIKE_MAX_DISTANCE", PreferenceType.INTEGER),
  BIKE_GAP_DISTANCE("BIKE_GAP_DISTANCE", PreferenceType.INTEGER),
  // Car
  CAR_MIN_DISTANCE("CAR_MIN_DISTANCE", PreferenceType.INTEGER),
  CAR_MAX_DISTANCE("CAR_MAX_DISTANCE", PreferenceType.INTEGER),
  CAR_GAP_DISTANCE("CAR_GAP_DISTANCE", PreferenceType.INTEGER),

  // ---------- Default Configuration ---------------------------------------------------------------------------------

  // App wide
  TRAVEL_MODE_DEFAULT_VALUE("TRAVEL_MODE_DEFAULT_VALUE",PreferenceType.INTEGER),
  WALKING_DISTANCE_DEFAULT_VALUE("WALKING_DISTANCE_DEFAULT_VALUE", PreferenceType.INTEGER),
  WALKING_SPEED_DEFAULT_VALUE("WALKING_SPEED_DEFAULT_VALUE", PreferenceType.INTEGER),
  // Multimodal
  TRANSPORT_MODE_ALL_DEFAULT_VALUE("TRANSPORT_MODE_ALL_DEFAULT_VALUE", PreferenceType.BOOLEAN),
  /**
   * Held as a set of strings, while the ALL entry just above it is a boolean.
   */
  TRANSPORT_MODE_DEFAULT_VALUE("TRANSPORT_MODE_DEFAULT_VALUE", PreferenceType.SET_STRING),
  TRANSIT_PROVIDER_ALL_DEFAULT_VALUE("TRANSIT_PROVIDER_ALL_DEFAULT_VALUE", PreferenceType.BOOLEAN),
  TRANSIT_PROVIDER_DEFAULT_VALUE("TRANSIT_PROVIDER_DEFAULT_VALUE", PreferenceType.SET_STRING),
  CAR_PARK_MODE_DEFAULT_VALUE("CAR_PARK_MODE_DEFAULT_VALUE", PreferenceType.INTEGER),
  TAKE_BIKE_ON_TRANSIT_DEFAULT_VALUE("TAKE_BIKE_ON_TRANSIT_DEFAULT_VALUE", PreferenceType.BOOLEAN),
  PREFER_BIKE_ON_NETWORK_DEFAULT_VALUE("PREFER_BIKE_ON_NETWORK_DEFAULT_VALUE", PreferenceType.BOOLEAN),
  BIKE_DISTANCE_DEFAULT_DEFAULT_VALUE("BIKE_DISTANCE_DEFAULT_DEFAULT_VALUE", PreferenceType.INTEGER),
  CAR_DISTANCE_DEFAULT_DEFAULT_VALUE("CAR_DISTANCE_DEFAULT_DEFAULT_VALUE", PreferenceType.INTEGER),
  BIKE_SPEED_DEFAULT_VALUE("BIKE_SPEED_DEFAULT_VALUE", PreferenceType.INTEGER),
  // Transit
  USE_TRANSIT_WITH_ACCESSIBILITY_DEFAULT_VALUE("ACCESSIBILITY_DEFAULT_VALUE", PreferenceType.BOOLEAN),
  /**
   * The accessibility constant just above is stored under ACCESSIBILITY_DEFAULT_VALUE, not its own
   * name, so look keys up with getKey rather than name().
   */
  BIKE_PARK_MODE_DEFAULT_VALUE("BIKE_PARK_MODE_DEFAULT_VALUE", PreferenceType.BOOLEAN),

  // ---------- Map default value -------------------------------------------------------------------------------------
  MAP_CAMERA_ZOOM("MAP_CAMERA_ZOOM", PreferenceType.INTEGER),
  /**
   * Latitude and longitude are held as STRING rather than a numeric type, so any numeric use needs
   * parsing.
   */
  MAP_LATITUDE("MAP_LATITUDE", PreferenceType.STRING),
  MAP_LONGITUDE("MAP_LONGITUDE", PreferenceType.STRING),
  MAP_DISTANCE_AOUND_ME("MAP_DISTANCE_AOUND_ME", PreferenceType.INTEGER),
  MAP_DISTANCE_POI_DETAILS("MAP_DISTANCE_POI_DETAILS", PreferenceType.INTEGER),

  // ---------- Speed of mode transportation --------------------------------------------------------------------------
  // Walking speed
  WALKING_SLOW_SPEED("WALKING_SLOW_SPEED", PreferenceType.INTEGER),
  WALKING_AVERAGE_SPEED("WALKING_AVERAGE_SPEED", PreferenceType.INTEGER),
  WALKING_FAST_SPEED("WALKING_FAST_SPEED", PreferenceType.INTEGER),
  // Bike speed
  BIKE_SLOW_SPEED("BIKE_SLOW_SPEED", PreferenceType.INTEGER),
  BIKE_AVERAGE_SPEED("BIKE_AVERAGE_SPEED", PreferenceType.INTEGER),
  BIKE_FAST_SPEED("BIKE_FAST_SPEED", PreferenceType.INTEGER);

  private final String preferenceKey;
  private final PreferenceType preferenceType;

  /**
   * The key string is given explicitly rather than derived from name(), which is what allows a key
   * to differ from its constant name.
   */
  AppConfigurationKey(String key, PreferenceType type) {
    this.preferenceKey = key;
    this.preferenceType = type;
  }

  /**
   * Returns the lookup string, which for every constant but one equals its name().
   */
  public String getKey() {
    return this.preferenceKey;
  }

  /**
   * Tells a reader which typed getter fits, for example getInt for INTEGER or getStringSetValue
   * for SET_STRING.
   */
  public PreferenceType getType() {
    return this.preferenceType;
  }
}
