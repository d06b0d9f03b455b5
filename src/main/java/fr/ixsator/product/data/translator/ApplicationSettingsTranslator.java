/*
 * Converts application settings between three shapes: the HTTP settings response, the domain
 * ApplicationSettings and the ApplicationSettingsDataBaseObject used for storage. fromResponse
 * flattens the nested response blocks into builder calls, using urlsToMap and commonUrlsToMap to
 * turn URL lists into key-to-URL maps. toDataBaseObject and toSettings copy the same fields in
 * opposite directions. Only the two default speeds change form: storage keeps them as labels,
 * while the domain keeps a walking speed code and a bike speed value, converted through
 * WalkingSpeedType and BikeSpeedType. The class holds no state, so its methods can be called in
 * any order.
 */
package fr.ixsator.product.data.translator;

import fr.ixsator.product.data.database.model.ApplicationSettingsDataBaseObject;
import fr.ixsator.product.data.http.response.settings.CommonUrlListResponse;
import fr.ixsator.product.data.http.response.settings.CommonUrlListResponseData;
import fr.ixsator.product.data.http.response.settings.GetApplicationSettingsResponse;
import fr.ixsator.product.data.http.response.settings.MapConfigurationResponse;
import fr.ixsator.product.data.http.response.settings.NavigationUrlListResponse;
import fr.ixsator.product.data.http.response.settings.TripPlannerPreferencesResponse;
import fr.ixsator.product.data.http.response.settings.TripPlannerSpeedValuesResponse;
import fr.ixsator.product.data.http.response.settings.TripPlannerUiValuesResponse;
import fr.ixsator.product.data.http.response.settings.UrlResponse;
import fr.ixsator.product.domain.model.ApplicationSettings;
import fr.ixsator.product.domain.type.BikeSpeedType;
import fr.ixsator.product.domain.type.CommonUrlType;
import fr.ixsator.product.domain.type.WalkingSpeedType;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Stateless; the empty injected constructor lets Dagger build it with no dependencies.
 */
public class ApplicationSettingsTranslator {
	@Inject
	public ApplicationSettingsTranslator() {
	}

	/**
	 * Copies the domain fields onto a fresh storage object by direct field access, so a null
	 * settings argument throws NullPointerException on the first read. Most values pass through
	 * unchanged; only the walking and bike speed defaults are turned into labels.
	 */
	public ApplicationSettingsDataBaseObject toDataBaseObject(ApplicationSettings applicationSettings) {
		ApplicationSettingsDataBaseObject dataBaseObject = new ApplicationSettingsDataBaseObject();

		dataBaseObject.version = applicationSettings.version;

		// The maps are assigned by reference, not copied: the storage object and the settings hold
		// the same HashMap instances, so a later change to either map shows in both.
		dataBaseObject.frenchUrls = applicationSettings.frenchUrls;
		dataBaseObject.englishUrls = applicationSettings.englishUrls;

		dataBaseObject.frenchCommonUrls = applicationSettings.frenchCommonUrls;
		dataBaseObject.englishCommonUrls = applicationSettings.englishCommonUrls;

		// Minimum, maximum and gap values for walking, bike and car distances are copied as plain
		// ints with no range check, so a minimum above its maximum is stored as given.
		dataBaseObject.minimumWalkingDistance = applicationSettings.minimumWalkingDistance;
		dataBaseObject.maximumWalkingDistance = applicationSettings.maximumWalkingDistance;
		dataBaseObject.gapWalkingDistance = applicationSettings.gapWalkingDistance;

		dataBaseObject.minimumBikeDistance = applicationSettings.minimumBikeDistance;
		dataBaseObject.maximumBikeDistance = applicationSettings.maximumBikeDistance;
		dataBaseObject.gapBikeDistance = applicationSettings.gapBikeDistance;

		dataBaseObject.minimumCarDistance = applicationSettings.minimumCarDistance;
		dataBaseObject.maximumCarDistance = applicationSettings.maximumCarDistance;
		dataBaseObject.gapCarDistance = applicationSettings.gapCarDistance;

		dataBaseObject.travelModeDefaultValue = applicationSettings.travelModeDefaultValue;
		dataBaseObject.walkingMaxDistanceDefaultValue = applicationSettings.walkingMaxDistanceDefaultValue;
		// The domain keeps a walking speed code and storage keeps the matching WalkingSpeedType
		// label. toSettings reverses this with fromLabel(...).getCode(), so both lookups must map
		// the same pairs for a code to survive a save and reload.
		dataBaseObject.walkingSpeedDefaultValue = WalkingSpeedType.fromCode(applicationSettings.walkingSpeedDefaultValueCode).getLabel();
		dataBaseObject.transportModeAllDefaultValue = applicationSettings.transportModeAllDefaultValue;
		dataBaseObject.transitProviderAllDefaultValue = applicationSettings.transitProviderAllDefaultValue;
		dataBaseObject.carParkModeDefaultValue = applicationSettings.carParkModeDefaultValue;
		dataBaseObject.takeBikeOnTransitDefaultValue = applicationSettings.takeBikeOnTransitDefaultValue;
		dataBaseObject.preferBikeOnNetworkDefaultValue = applicationSettings.preferBikeOnNetworkDefaultValue;
		dataBaseObject.bikeMaxDistanceDefaultValue = applicationSettings.bikeMaxDistanceDefaultValue;
		dataBaseObject.bikeParkModeDefaultValue = applicationSettings.bikeParkModeDefaultValue;
		dataBaseObject.carMaxDistanceDefaultValue = applicationSettings.carMaxDistanceDefaultValue;
		dataBaseObject.useTransitWithAccessibilityDefaultValue = applicationSettings.useTransitWithAccessibilityDefaultValue;
		// The domain bike speed default is a numeric value and storage keeps the BikeSpeedType
		// label for it. On reload the number comes back from the enum through
		// fromLabel(...).getSpeedValue(), not from the stored slow, average or fast bike speed
		// fields.
		dataBaseObject.bikeSpeedDefaultValue = BikeSpeedType.fromSpeedValue(applicationSettings.bikeSpeedDefaultValue).getLabel();

		// The zoom has a different name in each shape: defaultGoogleMapCameraZoom in the domain,
		// mapDefaultCameraZoom in storage and defaultCameraZoomGoogleMap in the response.
		dataBaseObject.mapDefaultCameraZoom = applicationSettings.defaultGoogleMapCameraZoom;
		dataBaseObject.defaultLatitude = applicationSettings.defaultLatitude;
		dataBaseObject.defaultLongitude = applicationSettings.defaultLongitude;
		dataBaseObject.defaultDistanceAroundMeInMeters = applicationSettings.defaultDistanceAroundMeInMeters;
		dataBaseObject.defaultDistanceAroundPoiInMeters = applicationSettings.defaultDistanceAroundPoiInMeters;

		// The three bike and three walk speed values are stored as given, separately from the
		// default speed labels above.
		dataBaseObject.slowBikeSpeedValue = applicationSettings.slowBikeSpeedValue;
		dataBaseObject.averageBikeSpeedValue = applicationSettings.averageBikeSpeedValue;
		dataBaseObject.fastBikeSpeedValue = applicationSettings.fastBikeSpeedValue;

		dataBaseObject.slowWalkSpeedValue = applicationSettings.slowWalkSpeedValue;
		dataBaseObject.averageWalkSpeedValue = applicationSettings.averageWalkSpeedValue;
		dataBaseObject.fastWalkSpeedValue = applicationSettings.fastWalkSpeedValue;

		return dataBaseObject;
	}

	/**
	 * Rebuilds domain settings from a stored object. A null argument yields null instead of
	 * throwing, so callers must handle a missing record. Each field is read into a local first and
	 * then passed to the builder in one chain.
	 */
	public ApplicationSettings toSettings(ApplicationSettingsDataBaseObject dataBaseObject) {
		ApplicationSettings applicationSettings = null;

		if (dataBaseObject != null) {
			String version = dataBaseObject.version;

			// These maps go to the builder as the same instances held by the storage object.
			HashMap<String, String> frenchUrls = dataBaseObject.frenchUrls;
			HashMap<String, String> englishUrls = dataBaseObject.englishUrls;
			HashMap<String, String> frenchCommonUrls = dataBaseObject.frenchCommonUrls;
			HashMap<String, String> englishCommonUrls = dataBaseObject.englishCommonUrls;

			int minimumWalkingDistance = dataBaseObject.minimumWalkingDistance;
			int maximumWalkingDistance = dataBaseObject.maximumWalkingDistance;
			int gapWalkingDistance = dataBaseObject.gapWalkingDistance;

			int minimumBikeDistance = dataBaseObject.minimumBikeDistance;
			int maximumBikeDistance = dataBaseObject.maximumBikeDistance;
			int gapBikeDistance = dataBaseObject.gapBikeDistance;

			int minimumCarDistance = dataBaseObject.minimumCarDistance;
			int maximumCarDistance = dataBaseObject.maximumCarDistance;
			int gapCarDistance = dataBaseObject.gapCarDistance;

			int travelModeDefaultValue = dataBaseObject.travelModeDefaultValue;
			int walkingMaxDistanceDefaultValue = dataBaseObject.walkingMaxDistanceDefaultValue;
			// Still in label form; converted back to a code inside the builder chain below.
			String walkingSpeedDefaultValueLabel = dataBaseObject.walkingSpeedDefaultValue;
			boolean transportModeAllDefaultValue = dataBaseObject.transportModeAllDefaultValue;
			boolean transitProviderAllDefaultValue = dataBaseObject.transitProviderAllDefaultValue;
			int carParkModeDefaultValue = dataBaseObject.carParkModeDefaultValue;
			boolean takeBikeOnTransitDefaultValue = dataBaseObject.takeBikeOnTransitDefaultValue;
			boolean preferBikeOnNetworkDefaultValue = dataBaseObject.preferBikeOnNetworkDefaultValue;
			int bikeMaxDistanceDefaultValue = dataBaseObject.bikeMaxDistanceDefaultValue;
			boolean bikeParkModeDefaultValue = dataBaseObject.bikeParkModeDefaultValue;
			int carMaxDistanceDefaultValue = dataBaseObject.carMaxDistanceDefaultValue;
			boolean useTransitWithAccessibilityDefaultValue = dataBaseObject.useTransitWithAccessibilityDefaultValue;
			// Label form as well; the builder call turns it into the BikeSpeedType speed value.
			String bikeSpeedDefaultValueLabel = dataBaseObject.bikeSpeedDefaultValue;

			int mapDefaultCameraZoom = dataBaseObject.mapDefaultCameraZoom;
			String defaultLatitude = dataBaseObject.defaultLatitude;
			String defaultLongitude = dataBaseObject.defaultLongitude;
			int defaultDistanceAroundMeInMeters = dataBaseObject.defaultDistanceAroundMeInMeters;
			int defaultDistanceAroundPoiInMeters = dataBaseObject.defaultDistanceAroundPoiInMeters;

			int slowBikeSpeedValue = dataBaseObject.slowBikeSpeedValue;
			int averageBikeSpeedValue = dataBaseObject.averageBikeSpeedValue;
			int fastBikeSpeedValue = dataBaseObject.fastBikeSpeedValue;

			int slowWalkSpeedValue = dataBaseObject.slowWalkSpeedValue;
			int averageWalkSpeedValue = dataBaseObject.averageWalkSpeedValue;
			int fastWalkSpeedValue = dataBaseObject.fastWalkSpeedValue;

			// The two speed labels return to their domain forms here: the walking label becomes
			// its WalkingSpeedType code and the bike label becomes the BikeSpeedType speed value.
			// Every other builder call passes its local through unchanged.
			applicationSettings = new ApplicationSettings.ApplicationSettingsBuilder()
					.version(version)
					.frenchUrls(frenchUrls)
					.englishUrls(englishUrls)
					.frenchCommonUrls(frenchCommonUrls)
					.englishCommonUrls(englishCommonUrls)
					.minimumWalkingDistance(minimumWalkingDistance)
					.maximumWalkingDistance(maximumWalkingDistance)
					.gapWalkingDistance(gapWalkingDistance)
					.minimumBikeDistance(minimumBikeDistance)
					.maximumBikeDistance(maximumBikeDistance)
					.gapBikeDistance(gapBikeDistance)
					.minimumCarDistance(minimumCarDistance)
					.maximumCarDistance(maximumCarDistance)
					.gapCarDistance(gapCarDistance)
					.travelModeDefaultValue(travelModeDefaultValue)
					.walkingMaxDistanceDefaultValue(walkingMaxDistanceDefaultValue)
					.walkingSpeedDefaultValueCode(WalkingSpeedType.fromLabel(walkingSpeedDefaultValueLabel).getCode())
					.transportModeAllDefaultValue(transportModeAllDefaultValue)
					.transitProviderAllDefaultValue(transitProviderAllDefaultValue)
					.carParkModeDefaultValue(carParkModeDefaultValue)
					.takeBikeOnTransitDefaultValue(takeBikeOnTransitDefaultValue)
					.preferBikeOnNetworkDefaultValue(preferBikeOnNetworkDefaultValue)
					.bikeMaxDistanceDefaultValue(bikeMaxDistanceDefaultValue)
					.bikeParkModeDefaultValue(bikeParkModeDefaultValue)
					.carMaxDistanceDefaultValue(carMaxDistanceDefaultValue)
					.useTransitWithAccessibilityDefaultValue(useTransitWithAccessibilityDefaultValue)
					.bikeSpeedDefaultValue(BikeSpeedType.fromLabel(bikeSpeedDefaultValueLabel).getSpeedValue())
					.defaultGoogleMapCameraZoom(mapDefaultCameraZoom)
					.defaultLatitude(defaultLatitude)
					.defaultLongitude(defaultLongitude)
					.defaultDistanceAroundMeInMeters(defaultDistanceAroundMeInMeters)
					.defaultDistanceAroundPoiInMeters(defaultDistanceAroundPoiInMeters)
					.slowWalkSpeedValue(slowWalkSpeedValue)
					.averageWalkSpeedValue(averageWalkSpeedValue)
					.fastWalkSpeedValue(fastWalkSpeedValue)
					.slowBikeSpeedValue(slowBikeSpeedValue)
					.averageBikeSpeedValue(averageBikeSpeedValue)
					.fastBikeSpeedValue(fastBikeSpeedValue)
					.build();
		}
		return applicationSettings;
	}

	/**
	 * Builds domain settings straight from the server response. No block is null-checked. The
	 * response must be present, and so must each of its navigation URL, common URL, UI values,
	 * speed values, preferences and map configuration blocks and their URL lists. A missing one
	 * throws NullPointerException while it is being read.
	 */
	public ApplicationSettings fromResponse(final GetApplicationSettingsResponse responseItem) {

		final String version = responseItem.version;
		final NavigationUrlListResponse navigationMenuUrls = responseItem.navigationMenuUrls;
		final CommonUrlListResponse commonUrls = responseItem.commonFixedUrls;
		final TripPlannerUiValuesResponse tripPlannerUiValues = responseItem.tripPlannerUiValues;
		final TripPlannerSpeedValuesResponse tripPlannerSpeedValues = responseItem.tripPlannerSpeedValues;
		final TripPlannerPreferencesResponse tripPlannerPreferences = responseItem.tripPlannerPreferences;
		final MapConfigurationResponse mapConfiguration = responseItem.mapConfiguration;

		// Each language's navigation URL list becomes a key-to-URL map, and each language's fixed
		// common URLs become a map keyed by CommonUrlType paths.
		final List<UrlResponse> frenchUrlListResponseData = navigationMenuUrls.french;
		final HashMap<String, String> englishUrls = urlsToMap(navigationMenuUrls.english);
		final HashMap<String, String> frenchUrls = urlsToMap(frenchUrlListResponseData);
		final HashMap<String, String> englishCommonUrls = commonUrlsToMap(commonUrls.english);
		final HashMap<String, String> frenchCommonUrls = commonUrlsToMap(commonUrls.french);

		// Distance limits come from the UI values block and are copied without checks.
		final int minimumWalkingDistance = tripPlannerUiValues.minimumWalkingDistance;
		final int maximumWalkingDistance = tripPlannerUiValues.maximumWalkingDistance;
		final int gapWalkingDistance = tripPlannerUiValues.gapWalkingDistance;
		final int minimumBikeDistance = tripPlannerUiValues.minimumBikeDistance;
		final int maximumBikeDistance = tripPlannerUiValues.maximumBikeDistance;
		final int gapBikeDistance = tripPlannerUiValues.gapBikeDistance;
		final int minimumCarDistance = tripPlannerUiValues.minimumCarDistance;
		final int maximumCarDistance = tripPlannerUiValues.maximumCarDistance;
		final int gapCarDistance = tripPlannerUiValues.gapCarDistance;

		final int travelModeDefaultValue = tripPlannerPreferences.travelModeDefaultValue;
		final int walkingMaxDistanceDefaultValue = tripPlannerPreferences.walkingMaxDistanceDefaultValue;
		// The response carries the speed defaults as labels, the same form the storage object
		// uses. The builder converts them into a walking speed code and a bike speed value.
		final String walkingSpeedDefaultValue = tripPlannerPreferences.walkingSpeedDefaultValue;
		final boolean transportModeAllDefaultValue = tripPlannerPreferences.transportModeAllDefaultValue;
		final boolean transitProviderAllDefaultValue = tripPlannerPreferences.transitProviderAllDefaultValue;
		final int carParkModeDefaultValue = tripPlannerPreferences.carParkModeDefaultValue;
		final boolean takeBikeOnTransitDefaultValue = tripPlannerPreferences.takeBikeOnTransitDefaultValue;
		final boolean preferBikeOnNetworkDefaultValue = tripPlannerPreferences.preferBikeOnNetworkDefaultValue;
		final int bikeMaxDistanceDefaultValue = tripPlannerPreferences.bikeMaxDistanceDefaultValue;
		final boolean bikeParkModeDefaultValue = tripPlannerPreferences.bikeParkModeDefaultValue;
		final int carMaxDistanceDefaultValue = tripPlannerPreferences.carMaxDistanceDefaultValue;
		final boolean useTransitWithAccessibilityDefaultValue = tripPlannerPreferences.useTransitWithAccessibilityDefaultValue;
		final String bikeSpeedDefaultValue = tripPlannerPreferences.bikeSpeedDefaultValue;

		final int defaultGoogleMapCameraZoom = mapConfiguration.defaultCameraZoomGoogleMap;
		// Latitude and longitude stay strings, as in storage; this class does no numeric parsing
		// of them.
		final String defaultLatitude = mapConfiguration.defaultLatitude;
		final String defaultLongitude = mapConfiguration.defaultLongitude;
		final int defaultDistanceAroundMeInMeters = mapConfiguration.defaultDistanceAroundMeInMeters;
		final int defaultDistanceAroundPoiInMeters = mapConfiguration.defaultDistanceAroundPoiInMeters;

		// Speed values are copied as given; the default bike speed above is resolved separately
		// through BikeSpeedType.
		final int slowWalkSpeedValue = tripPlannerSpeedValues.slowWalkSpeedValue;
		final int averageWalkSpeedValue = tripPlannerSpeedValues.averageWalkSpeedValue;
		final int fastWalkSpeedValue = tripPlannerSpeedValues.fastWalkSpeedValue;

		final int slowBikeSpeedValue = tripPlannerSpeedValues.slowBikeSpeedValue;
		final int averageBikeSpeedValue = tripPlannerSpeedValues.averageBikeSpeedValue;
		final int fastBikeSpeedValue = tripPlannerSpeedValues.fastBikeSpeedValue;

		// This chain applies the same speed-label conversions as toSettings, so settings built
		// from a response and settings reloaded from storage end up in the same domain form.
		return new ApplicationSettings.ApplicationSettingsBuilder()
				.version(version)

				.frenchUrls(frenchUrls)
				.englishUrls(englishUrls)
				.frenchCommonUrls(frenchCommonUrls)
				.englishCommonUrls(englishCommonUrls)

				.minimumWalkingDistance(minimumWalkingDistance)
				.maximumWalkingDistance(maximumWalkingDistance)
				.gapWalkingDistance(gapWalkingDistance)
				.minimumBikeDistance(minimumBikeDistance)
				.maximumBikeDistance(maximumBikeDistance)
				.gapBikeDistance(gapBikeDistance)
				.minimumCarDistance(minimumCarDistance)
				.maximumCarDistance(maximumCarDistance)
				.gapCarDistance(gapCarDistance)

				.travelModeDefaultValue(travelModeDefaultValue)
				.walkingMaxDistanceDefaultValue(walkingMaxDistanceDefaultValue)
				.walkingSpeedDefaultValueCode(WalkingSpeedType.fromLabel(walkingSpeedDefaultValue).getCode())
				.transportModeAllDefaultValue(transportModeAllDefaultValue)
				.transitProviderAllDefaultValue(transitProviderAllDefaultValue)
				.carParkModeDefaultValue(carParkModeDefaultValue)
				.takeBikeOnTransitDefaultValue(takeBikeOnTransitDefaultValue)
				.preferBikeOnNetworkDefaultValue(preferBikeOnNetworkDefaultValue)
				.bikeMaxDistanceDefaultValue(bikeMaxDistanceDefaultValue)
				.bikeParkModeDefaultValue(bikeParkModeDefaultValue)
				.carMaxDistanceDefaultValue(carMaxDistanceDefaultValue)
				.useTransitWithAccessibilityDefaultValue(useTransitWithAccessibilityDefaultValue)
				.bikeSpeedDefaultValue(BikeSpeedType.fromLabel(bikeSpeedDefaultValue).getSpeedValue())

				.defaultGoogleMapCameraZoom(defaultGoogleMapCameraZoom)
				.defaultLatitude(defaultLatitude)
				.defaultLongitude(defaultLongitude)
				.defaultDistanceAroundMeInMeters(defaultDistanceAroundMeInMeters)
				.defaultDistanceAroundPoiInMeters(defaultDistanceAroundPoiInMeters)

				.slowWalkSpeedValue(slowWalkSpeedValue)
				.averageWalkSpeedValue(averageWalkSpeedValue)
				.fastWalkSpeedValue(fastWalkSpeedValue)

				.slowBikeSpeedValue(slowBikeSpeedValue)
				.averageBikeSpeedValue(averageBikeSpeedValue)
				.fastBikeSpeedValue(fastBikeSpeedValue)

				.build();
	}

	/**
	 * Puts one entry for each of six CommonUrlType values, keyed by that type's path. A null URL
	 * in the response is stored as a null value rather than skipped, and a null argument throws
	 * NullPointerException.
	 */
	private HashMap<String, String> commonUrlsToMap(CommonUrlListResponseData commonUrlListResponseData) {
		final HashMap<String, String> map = new HashMap<>();

		map.put(CommonUrlType.FEEDBACK.getPath(), commonUrlListResponseData.feedbackUrl);
		map.put(CommonUrlType.HELP.getPath(), commonUrlListResponseData.helpUrl);
		map.put(CommonUrlType.FORGOTTEN_PASSWORD.getPath(), commonUrlListResponseData.forgottenPasswordUrl);
		map.put(CommonUrlType.PRIVACY_AND_TERMS.getPath(), commonUrlListResponseData.privacyAndTermsUrl);
		map.put(CommonUrlType.LINE_DISRUPTION.getPath(), commonUrlListResponseData.lineDisruptionUrl);
		map.put(CommonUrlType.DISRUPTION.getPath(), commonUrlListResponseData.disruptionUrl);

		return map;
	}

	/**
	 * Turns a list of key/value URL entries into a map, in list order. An empty list gives an
	 * empty map and a null list throws NullPointerException. When two entries share a urlKey, the
	 * later one replaces the earlier, so only the last URL for each key is kept.
	 */
	private HashMap<String, String> urlsToMap(final List<UrlResponse> urlResponses) {
		final HashMap<String, String> map = new HashMap<>();
		for (final UrlResponse urlResponseData : urlResponses) {
			map.put(urlResponseData.urlKey, urlResponseData.urlValue);
		}
		return map;
	}
}
