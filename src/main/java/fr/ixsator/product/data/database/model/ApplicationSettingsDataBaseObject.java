/*
 * Describes the ORMLite row that holds application settings: default routing choices, travel
 * speeds, distance limits, default map position and zoom, and per-language URL maps. Each
 * annotated public field maps to a column named by the private constant declared just above it, so
 * changing a constant renames the column while renaming the field does not. The row is keyed by a
 * UUID that ORMLite generates on insert and exposes through getDatabaseId, and copying it with
 * clone is refused.
 */
package fr.ixsator.product.data.database.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import fr.ixsator.product.data.database.DatabaseObject;

import java.util.HashMap;
import java.util.UUID;

public class ApplicationSettingsDataBaseObject implements DatabaseObject{

	/**
	 * generatedId with DataType.UUID makes ORMLite assign a random UUID when the row is created,
	 * so id stays null until the object is first stored.
	 */
	@DatabaseField(dataType = DataType.UUID, generatedId = true)
	public UUID id;
	/**
	 * These column-name constants are private and serve only the annotations below.
	 */
	private static final String APPLICATION_SETTINGS_VERSION__COLUMN_NAME = "version";

	/**
	 * Stored as free text, with no format checked here.
	 */
	@DatabaseField(columnName = APPLICATION_SETTINGS_VERSION__COLUMN_NAME)
	public String version;

	private static final String APPLICATION_SETTINGS_TRAVEL_MODE_DEFAULT_VALUE__COLUMN_NAME = "travelModeDefaultValue";

	/**
	 * An int rather than a boolean or enum. This class gives its values no meaning, and 0 is what
	 * an unset field holds.
	 */
	@DatabaseField(columnName = APPLICATION_SETTINGS_TRAVEL_MODE_DEFAULT_VALUE__COLUMN_NAME)
	public int travelModeDefaultValue;

	private static final String APPLICATION_SETTINGS_CAR_PARK_MODE_DEFAULT_VALUE__COLUMN_NAME = "carParkModeDefaultValue";

	/**
	 * Also an int, unlike the bike park default just below, which is a boolean.
	 */
	@DatabaseField(columnName = APPLICATION_SETTINGS_CAR_PARK_MODE_DEFAULT_VALUE__COLUMN_NAME)
	public int carParkModeDefaultValue;

	private static final String APPLICATION_SETTINGS_BIKE_PARK_MODE_DEFAULT_VALUE__COLUMN_NAME = "bikeParkModeDefaultValue";

	/**
	 * Primitive booleans default to false, so a settings row stored without setting them records
	 * false.
	 */
	@DatabaseField(columnName = APPLICATION_SETTINGS_BIKE_PARK_MODE_DEFAULT_VALUE__COLUMN_NAME)
	public boolean bikeParkModeDefaultValue;

	private static final String APPLICATION_SETTINGS_TAKE_BIKE_ON_TRANSIT_DEFAULT_VALUE__COLUMN_NAME = "takeBikeOnTransitDefaultValue";

	@DatabaseField(columnName = APPLICATION_SETTINGS_TAKE_BIKE_ON_TRANSIT_DEFAULT_VALUE__COLUMN_NAME)
	public boolean takeBikeOnTransitDefaultValue;

	private static final String APPLICATION_SETTINGS_PREFER_BIKE_ON_NETWORK_DEFAULT_VALUE__COLUMN_NAME = "preferBikeOnNetworkDefaultValue";

	@DatabaseField(columnName = APPLICATION_SETTINGS_PREFER_BIKE_ON_NETWORK_DEFAULT_VALUE__COLUMN_NAME)
	public boolean preferBikeOnNetworkDefaultValue;

	private static final String APPLICATION_SETTINGS_WALKING_SPEED_DEFAULT_VALUE__COLUMN_NAME = "walkingSpeedDefaultValue";

	/**
	 * Walking and bike speed defaults are kept as Strings, while the fast, average and slow speed
	 * values further down are ints.
	 */
	@DatabaseField(columnName = APPLICATION_SETTINGS_WALKING_SPEED_DEFAULT_VALUE__COLUMN_NAME)
	public String walkingSpeedDefaultValue;

	private static final String APPLICATION_SETTINGS_BIKE_SPEED_DEFAULT_VALUE__COLUMN_NAME = "bikeSpeedDefaultValue";

	@DatabaseField(columnName = APPLICATION_SETTINGS_BIKE_SPEED_DEFAULT_VALUE__COLUMN_NAME)
	public String bikeSpeedDefaultValue;

	private static final String APPLICATION_SETTINGS_USE_TRANSIT_WITH_ACCESSIBILITY_DEFAULT_VALUE__COLUMN_NAME = "useTransitWithAccessibilityDefaultValue";

	@DatabaseField(columnName = APPLICATION_SETTINGS_USE_TRANSIT_WITH_ACCESSIBILITY_DEFAULT_VALUE__COLUMN_NAME)
	public boolean useTransitWithAccessibilityDefaultValue;

	private static final String APPLICATION_SETTINGS_TRANSIT_PROVIDER_ALL_DEFAULT_VALUE__COLUMN_NAME = "transitProviderAllDefaultValue";

	@DatabaseField(columnName = APPLICATION_SETTINGS_TRANSIT_PROVIDER_ALL_DEFAULT_VALUE__COLUMN_NAME)
	public boolean transitProviderAllDefaultValue;

	private static final String APPLICATION_SETTINGS_TRANSPORT_MODE_ALL_DEFAULT_VALUE__COLUMN_NAME = "transportModeAllDefaultValue";

	@DatabaseField(columnName = APPLICATION_SETTINGS_TRANSPORT_MODE_ALL_DEFAULT_VALUE__COLUMN_NAME)
	public boolean transportModeAllDefaultValue;

	/**
	 * The constant name and the column string differ (DISTANCE_AROUND_ME_METERS versus
	 * defaultDistanceAroundMeInMeters); only the string reaches the table.
	 */
	private static final String APPLICATION_SETTINGS_DISTANCE_AROUND_ME_METERS__COLUMN_NAME = "defaultDistanceAroundMeInMeters";

	@DatabaseField(columnName = APPLICATION_SETTINGS_DISTANCE_AROUND_ME_METERS__COLUMN_NAME)
	public int defaultDistanceAroundMeInMeters;

	private static final String APPLICATION_SETTINGS_DEFAULT_DISTANCE_POI_METERS__COLUMN_NAME = "defaultDistanceAroundPoiInMeters";

	@DatabaseField(columnName = APPLICATION_SETTINGS_DEFAULT_DISTANCE_POI_METERS__COLUMN_NAME)
	public int defaultDistanceAroundPoiInMeters;

	/**
	 * Walking, bike and car each get a default maximum distance here, plus a maximum, a minimum
	 * and a gap value further down. This class does not relate these values to each other or check
	 * their order.
	 */
	private static final String APPLICATION_SETTINGS_WALKING_MAX_DISTANCE_DEFAULT_VALUE__COLUMN_NAME = "walkingMaxDistanceDefaultValue";

	@DatabaseField(columnName = APPLICATION_SETTINGS_WALKING_MAX_DISTANCE_DEFAULT_VALUE__COLUMN_NAME)
	public int walkingMaxDistanceDefaultValue;

	private static final String APPLICATION_SETTINGS_BIKE_MAX_DISTANCE_DEFAULT_VALUE__COLUMN_NAME = "bikeMaxDistanceDefaultValue";

	@DatabaseField(columnName = APPLICATION_SETTINGS_BIKE_MAX_DISTANCE_DEFAULT_VALUE__COLUMN_NAME)
	public int bikeMaxDistanceDefaultValue;

	private static final String APPLICATION_SETTINGS_CAR_MAX_DISTANCE_DEFAULT_VALUE__COLUMN_NAME = "carMaxDistanceDefaultValue";

	/**
	 * The blank line after this annotation does not matter; it still applies to
	 * carMaxDistanceDefaultValue.
	 */
	@DatabaseField(columnName = APPLICATION_SETTINGS_CAR_MAX_DISTANCE_DEFAULT_VALUE__COLUMN_NAME)

	public int carMaxDistanceDefaultValue;
	private static final String APPLICATION_SETTINGS_FAST_WALK_SPEED_VALUE__COLUMN_NAME = "fastWalkSpeedValue";

	/**
	 * Fast, average and slow walk speeds are three independent ints, and nothing here enforces
	 * that they are ordered.
	 */
	@DatabaseField(columnName = APPLICATION_SETTINGS_FAST_WALK_SPEED_VALUE__COLUMN_NAME)
	public int fastWalkSpeedValue;

	private static final String APPLICATION_SETTINGS_AVERAGE_WALK_SPEED_VALUE__COLUMN_NAME = "averageWalkSpeedValue";

	@DatabaseField(columnName = APPLICATION_SETTINGS_AVERAGE_WALK_SPEED_VALUE__COLUMN_NAME)
	public int averageWalkSpeedValue;

	private static final String APPLICATION_SETTINGS_SLOW_WALK_SPEED_VALUE__COLUMN_NAME = "slowWalkSpeedValue";

	@DatabaseField(columnName = APPLICATION_SETTINGS_SLOW_WALK_SPEED_VALUE__COLUMN_NAME)
	public int slowWalkSpeedValue;

	private static final String APPLICATION_SETTINGS_FAST_BIKE_SPEED_VALUE__COLUMN_NAME = "fastBikeSpeedValue";

	/**
	 * Bike speeds follow the same three-level pattern as walk speeds, with the same lack of
	 * checks.
	 */
	@DatabaseField(columnName = APPLICATION_SETTINGS_FAST_BIKE_SPEED_VALUE__COLUMN_NAME)
	public int fastBikeSpeedValue;

	private static final String APPLICATION_SETTINGS_AVERAGE_BIKE_SPEED_VALUE__COLUMN_NAME = "averageBikeSpeedValue";

	@DatabaseField(columnName = APPLICATION_SETTINGS_AVERAGE_BIKE_SPEED_VALUE__COLUMN_NAME)
	public int averageBikeSpeedValue;

	private static final String APPLICATION_SETTINGS_SLOW_BIKE_SPEED_VALUE__COLUMN_NAME = "slowBikeSpeedValue";

	@DatabaseField(columnName = APPLICATION_SETTINGS_SLOW_BIKE_SPEED_VALUE__COLUMN_NAME)
	public int slowBikeSpeedValue;


	/**
	 * These columns are separate from the walkingMaxDistanceDefaultValue family above, and both
	 * sets are stored and read independently.
	 */
	private static final String APPLICATION_SETTINGS_MAXIMUM_WALKING_DISTANCE__COLUMN_NAME = "maximumWalkingDistance";

	@DatabaseField(columnName = APPLICATION_SETTINGS_MAXIMUM_WALKING_DISTANCE__COLUMN_NAME)
	public int maximumWalkingDistance;

	private static final String APPLICATION_SETTINGS_MAXIMUM_BIKE_DISTANCE__COLUMN_NAME = "maximumBikeDistance";

	@DatabaseField(columnName = APPLICATION_SETTINGS_MAXIMUM_BIKE_DISTANCE__COLUMN_NAME)
	public int maximumBikeDistance;

	private static final String APPLICATION_SETTINGS_MAXIMUM_CAR_DISTANCE__COLUMN_NAME = "maximumCarDistance";

	@DatabaseField(columnName = APPLICATION_SETTINGS_MAXIMUM_CAR_DISTANCE__COLUMN_NAME)
	public int maximumCarDistance;

	private static final String APPLICATION_SETTINGS_DEFAULT_LATITUDE__COLUMN_NAME = "defaultLatitude";

	/**
	 * Latitude and longitude are stored as Strings, so any numeric parsing, and any failure of it,
	 * happens in the code that reads them.
	 */
	@DatabaseField(columnName = APPLICATION_SETTINGS_DEFAULT_LATITUDE__COLUMN_NAME)
	public String defaultLatitude;

	private static final String APPLICATION_SETTINGS_DEFAULT_LONGITUDE__COLUMN_NAME = "defaultLongitude";

	@DatabaseField(columnName = APPLICATION_SETTINGS_DEFAULT_LONGITUDE__COLUMN_NAME)
	public String defaultLongitude;

	private static final String APPLICATION_SETTINGS_MINIMUM_BIKE_DISTANCE__COLUMN_NAME = "minimumBikeDistance";

	@DatabaseField(columnName = APPLICATION_SETTINGS_MINIMUM_BIKE_DISTANCE__COLUMN_NAME)
	public int minimumBikeDistance;

	private static final String APPLICATION_SETTINGS_MIN_WALKING_DISTANCE__COLUMN_NAME = "minimumWalkingDistance";

	@DatabaseField(columnName = APPLICATION_SETTINGS_MIN_WALKING_DISTANCE__COLUMN_NAME)
	public int minimumWalkingDistance;

	private static final String APPLICATION_SETTINGS__MINIMUM_CAR_DISTANCE_COLUMN_NAME = "minimumCarDistance";

	@DatabaseField(columnName = APPLICATION_SETTINGS__MINIMUM_CAR_DISTANCE_COLUMN_NAME)
	public int minimumCarDistance;

	private static final String APPLICATION_SETTINGS_GAP_WALKING_DISTANCE__COLUMN_NAME = "gapWalkingDistance";

	@DatabaseField(columnName = APPLICATION_SETTINGS_GAP_WALKING_DISTANCE__COLUMN_NAME)
	public int gapWalkingDistance;

	private static final String APPLICATION_SETTINGS_GAP_BIKE_DISTANCE__COLUMN_NAME = "gapBikeDistance";

	@DatabaseField(columnName = APPLICATION_SETTINGS_GAP_BIKE_DISTANCE__COLUMN_NAME)
	public int gapBikeDistance;

	private static final String APPLICATION_SETTINGS_GAP_CAR_DISTANCE__COLUMN_NAME = "gapCarDistance";

	@DatabaseField(columnName = APPLICATION_SETTINGS_GAP_CAR_DISTANCE__COLUMN_NAME)
	public int gapCarDistance;


	private static final String APPLICATION_SETTINGS_ENGLISH_URL__COLUMN_NAME = "englishUrls";

	/**
	 * DataType.SERIALIZABLE stores the whole HashMap as one serialized Java byte blob. Its entries
	 * cannot be queried in SQL, and the field must be a Serializable type, which HashMap is.
	 */
	@DatabaseField(columnName = APPLICATION_SETTINGS_ENGLISH_URL__COLUMN_NAME,dataType = DataType.SERIALIZABLE)
	public HashMap<String,String> englishUrls;

	private static final String APPLICATION_SETTINGS_FRENCH_URL__COLUMN_NAME = "frenchUrls";

	/**
	 * Same serialized-blob storage as englishUrls, for the French map.
	 */
	@DatabaseField(columnName = APPLICATION_SETTINGS_FRENCH_URL__COLUMN_NAME,dataType = DataType.SERIALIZABLE)
	public HashMap<String,String> frenchUrls;

	private static final String APPLICATION_SETTINGS_ENGLISH_COMMON_URL__COLUMN_NAME = "englishCommonUrls";

	/**
	 * The common URL maps are separate blobs from the per-language URL maps above, serialized the
	 * same way.
	 */
	@DatabaseField(columnName = APPLICATION_SETTINGS_ENGLISH_COMMON_URL__COLUMN_NAME,dataType = DataType.SERIALIZABLE)
	public HashMap<String,String> englishCommonUrls;

	private static final String APPLICATION_SETTINGS_FRENCH_COMMON_URL__COLUMN_NAME = "frenchCommonUrls";

	@DatabaseField(columnName = APPLICATION_SETTINGS_FRENCH_COMMON_URL__COLUMN_NAME,dataType = DataType.SERIALIZABLE)
	public HashMap<String,String> frenchCommonUrls;

	private static final String APPLICATION_SETTINGS_MAP_DEFAULT_CAMERA_ZOOM__COLUMN_NAME = "mapDefaultCameraZoom";

	/**
	 * An int zoom level; no range is enforced here.
	 */
	@DatabaseField(columnName = APPLICATION_SETTINGS_MAP_DEFAULT_CAMERA_ZOOM__COLUMN_NAME)
	public int mapDefaultCameraZoom;


	/**
	 * Always throws, so a settings object cannot be copied through the DatabaseObject clone
	 * method.
	 */
	@Override
	public DatabaseObject clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}

	/**
	 * Returns the generated UUID, which is null before the row has been created.
	 */
	@Override
	public UUID getDatabaseId() {
		return id;
	}
}
