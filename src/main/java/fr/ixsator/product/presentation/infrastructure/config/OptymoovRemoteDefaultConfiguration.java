/*
 * Supplies typed configuration values and per-language URLs to the app through
 * AppSettingsConfiguration. release() fills the shared maps by one of two routes: applySettings
 * copies named fields of the repository's ApplicationSettings, while loadDefaults reads a resource
 * for each AppConfigurationType according to its PreferenceType. The boolean, int and string
 * getters resolve the name through AppConfigurationType.fromKey and fall back when it yields null;
 * the set and float getters read the raw key. URL getters pick the French or English map from the
 * default locale at each call.
 */
package fr.ixsator.product.presentation.infrastructure.config;

import android.content.Context;

import com.google.common.collect.Sets;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.domain.config.PreferenceType;
import fr.ixsator.product.domain.model.ApplicationSettings;
import fr.ixsator.product.domain.repository.ApplicationSettingsRepository;
import fr.ixsator.product.domain.type.BikeSpeedType;
import fr.ixsator.product.domain.type.CommonUrlType;
import fr.ixsator.product.domain.type.WalkingSpeedType;
import fr.ixsator.product.presentation.infrastructure.unit.TypedValueWrapper;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the app settings in typed maps. Values come from the repository when it has settings,
 * otherwise from bundled resources. All maps stay empty until release() runs, so getters return
 * their fallbacks until then.
 */
public class OptymoovRemoteDefaultConfiguration implements AppSettingsConfiguration {
    /**
     * Source of the resources read by loadDefaults, readResourceArray and loadCommonUrls.
     */
    private final Context context;
    /**
     * Reads float resources, which loadDefaults fetches through this wrapper rather than through
     * context.
     */
    private final TypedValueWrapper typedValueWrapper;
    /**
     * Queried on every release() call; a null result selects the resource route.
     */
    private final ApplicationSettingsRepository settingsRepository;
    /**
     * Typed values keyed by AppConfigurationType key; applySettings and loadDefaults are the only
     * methods that write to these maps.
     */
    private ConcurrentHashMap<String, Boolean> booleanValues = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Integer> integerValues = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Float> floatValues = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, String> stringValues = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Set<String>> setValues = new ConcurrentHashMap<>();
    /**
     * Web-view and common URL maps, one pair per language; loadDefaults replaces these four
     * objects outright, while applySettings merges into whichever maps they currently hold.
     */
    private ConcurrentHashMap<String, String> frenchWebViewUrls = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, String> englishWebViewUrls = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, String> frenchCommonUrls = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, String> englishCommonUrls = new ConcurrentHashMap<>();

    /**
     * Reads nothing here, so the context's resources are first touched when release() runs.
     */
    public OptymoovRemoteDefaultConfiguration(Context context,
                                              TypedValueWrapper typedValueWrapper, ApplicationSettingsRepository settingsRepository) {
        this.context = context;
        this.typedValueWrapper = typedValueWrapper;
        this.settingsRepository = settingsRepository;
    }

    // Each array entry is "key;value"; a missing value maps to an empty string.
    private ConcurrentHashMap<String, String> readResourceArray(int id) {
        String[] array = context.getResources().getStringArray(id);
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
        for (String entry : array) {
            // split drops trailing empty parts, so "a;" and "a" both give key "a" with value "",
            // and "a;b;c" keeps only "b".
            String[] entryParts = entry.split(";");
            String value = entryParts.length > 1 ? entryParts[1] : "";
            map.put(entryParts[0], value);
        }
        return map;
    }

    /**
     * Builds one entry per CommonUrlRessourceType, keyed by its CommonUrlType path, with the value
     * taken from that type's French or English string resource; two types sharing a path would
     * leave only the later value.
     */
    private ConcurrentHashMap<String, String> loadCommonUrls(boolean isFrench) {
        ConcurrentHashMap<String, String> urls = new ConcurrentHashMap<>();
        for (CommonUrlRessourceType type : CommonUrlRessourceType.values()) {
            urls.put(type.getUrlType().getPath(), context.getResources().getString(isFrench ? type.getFrenchResId() : type.getEnglishResId()));
        }
        return urls;
    }

    /**
     * Writes with put and putAll into the current maps, so keys not written here keep whatever the
     * maps already held.
     */
    private void applySettings(ApplicationSettings settings) {
        frenchWebViewUrls.putAll(settings.frenchUrls);
        englishWebViewUrls.putAll(settings.englishUrls);
        frenchCommonUrls.putAll(settings.frenchCommonUrls);
        englishCommonUrls.putAll(settings.englishCommonUrls);

        integerValues.put(AppConfigurationType.WALKING_MIN_DISTANCE.getKey(), settings.minimumWalkingDistance);
        integerValues.put(AppConfigurationType.WALKING_MAX_DISTANCE.getKey(), settings.maximumWalkingDistance);
        integerValues.put(AppConfigurationType.WALKING_GAP_DISTANCE.getKey(), settings.gapWalkingDistance);

        integerValues.put(AppConfigurationType.BIKE_MIN_DISTANCE.getKey(), settings.minimumBikeDistance);
        integerValues.put(AppConfigurationType.BIKE_MAX_DISTANCE.getKey(), settings.maximumBikeDistance);
        integerValues.put(AppConfigurationType.BIKE_GAP_DISTANCE.getKey(), settings.gapBikeDistance);

        integerValues.put(AppConfigurationType.CAR_MIN_DISTANCE.getKey(), settings.minimumCarDistance);
        integerValues.put(AppConfigurationType.CAR_MAX_DISTANCE.getKey(), settings.maximumCarDistance);
        integerValues.put(AppConfigurationType.CAR_GAP_DISTANCE.getKey(), settings.gapCarDistance);

        integerValues.put(AppConfigurationType.TRAVEL_MODE_DEFAULT_VALUE.getKey(), settings.travelModeDefaultValue);
        integerValues.put(AppConfigurationType.WALKING_DISTANCE_DEFAULT_VALUE.getKey(), settings.walkingMaxDistanceDefaultValue);
        // Stored as a code, the same form loadDefaults derives from the matching WalkingSpeedType.
        integerValues.put(AppConfigurationType.WALKING_SPEED_DEFAULT_VALUE.getKey(), settings.walkingSpeedDefaultValueCode);

        booleanValues.put(AppConfigurationType.TRANSPORT_MODE_ALL_DEFAULT_VALUE.getKey(), settings.transportModeAllDefaultValue);
        // Replaces any stored transport mode set with a new empty set; the transit provider set
        // below is handled the same way.
        setValues.put(AppConfigurationType.TRANSPORT_MODE_DEFAULT_VALUE.getKey(), new HashSet<>());

        booleanValues.put(AppConfigurationType.TRANSIT_PROVIDER_ALL_DEFAULT_VALUE.getKey(), settings.transitProviderAllDefaultValue);
        setValues.put(AppConfigurationType.TRANSIT_PROVIDER_DEFAULT_VALUE.getKey(), new HashSet<>());

        integerValues.put(AppConfigurationType.CAR_PARK_MODE_DEFAULT_VALUE.getKey(), settings.carParkModeDefaultValue);

        booleanValues.put(AppConfigurationType.TAKE_BIKE_ON_TRANSIT_DEFAULT_VALUE.getKey(), settings.takeBikeOnTransitDefaultValue);
        booleanValues.put(AppConfigurationType.PREFER_BIKE_ON_NETWORK_DEFAULT_VALUE.getKey(), settings.preferBikeOnNetworkDefaultValue);
        integerValues.put(AppConfigurationType.BIKE_DISTANCE_DEFAULT_DEFAULT_VALUE.getKey(), settings.bikeMaxDistanceDefaultValue);
        integerValues.put(AppConfigurationType.CAR_DISTANCE_DEFAULT_DEFAULT_VALUE.getKey(), settings.carMaxDistanceDefaultValue);
        // Stored as a speed value, matching what loadDefaults derives from BikeSpeedType.
        integerValues.put(AppConfigurationType.BIKE_SPEED_DEFAULT_VALUE.getKey(), settings.bikeSpeedDefaultValue);

        booleanValues.put(AppConfigurationType.USE_TRANSIT_WITH_ACCESSIBILITY_DEFAULT_VALUE.getKey(), settings.useTransitWithAccessibilityDefaultValue);

        booleanValues.put(AppConfigurationType.BIKE_PARK_MODE_DEFAULT_VALUE.getKey(), settings.bikeParkModeDefaultValue);

        integerValues.put(AppConfigurationType.MAP_CAMERA_ZOOM.getKey(), settings.defaultGoogleMapCameraZoom);
        stringValues.put(AppConfigurationType.MAP_LATITUDE.getKey(), settings.defaultLatitude);
        stringValues.put(AppConfigurationType.MAP_LONGITUDE.getKey(), settings.defaultLongitude);

        integerValues.put(AppConfigurationType.MAP_DISTANCE_AOUND_ME.getKey(), settings.defaultDistanceAroundMeInMeters);
        integerValues.put(AppConfigurationType.MAP_DISTANCE_POI_DETAILS.getKey(), settings.defaultDistanceAroundPoiInMeters);

        integerValues.put(AppConfigurationType.WALKING_SLOW_SPEED.getKey(), settings.slowWalkSpeedValue);
        integerValues.put(AppConfigurationType.WALKING_AVERAGE_SPEED.getKey(), settings.averageWalkSpeedValue);
        integerValues.put(AppConfigurationType.WALKING_FAST_SPEED.getKey(), settings.fastWalkSpeedValue);

        integerValues.put(AppConfigurationType.BIKE_SLOW_SPEED.getKey(), settings.slowBikeSpeedValue);
        integerValues.put(AppConfigurationType.BIKE_AVERAGE_SPEED.getKey(), settings.averageBikeSpeedValue);
        integerValues.put(AppConfigurationType.BIKE_FAST_SPEED.getKey(), settings.fastBikeSpeedValue);
    }

    /**
     * Makes one pass over AppConfigurationType per PreferenceType, choosing the reader by type:
     * boolean, integer and string resources through context, floats through typedValueWrapper,
     * string arrays as a set.
     */
    private void loadDefaults() {
        // Fresh maps replace the old ones, dropping anything applySettings put there earlier.
        frenchWebViewUrls = readResourceArray(R.array.generated__web_view_url_fr);
        englishWebViewUrls = readResourceArray(R.array.generated__web_view_url_en);
        frenchCommonUrls = readFrenchCommonUrls();
        englishCommonUrls = readEnglishCommonUrls();
        for (AppConfigurationType appConfigurationType : AppConfigurationType.values()) {
            if (appConfigurationType.getPreferenceType() == PreferenceType.BOOLEAN) {
                this.booleanValues.put(appConfigurationType.getKey(), context.getResources().getBoolean(appConfigurationType.getResourceId()));
            }
        }
        for (AppConfigurationType appConfigurationType : AppConfigurationType.values()) {
            if (appConfigurationType.getPreferenceType() == PreferenceType.INTEGER) {
                this.integerValues.put(appConfigurationType.getKey(), context.getResources().getInteger(appConfigurationType.getResourceId()));
            }
        }
        for (AppConfigurationType appConfigurationType : AppConfigurationType.values()) {
            if (appConfigurationType.getPreferenceType() == PreferenceType.STRING) {
                this.stringValues.put(appConfigurationType.getKey(), context.getResources().getString(appConfigurationType.getResourceId()));
            }
        }
        for (AppConfigurationType appConfigurationType : AppConfigurationType.values()) {
            if (appConfigurationType.getPreferenceType() == PreferenceType.FLOAT) {
                this.floatValues.put(appConfigurationType.getKey(), typedValueWrapper.getFloatResource(appConfigurationType.getResourceId()));
            }
        }
        for (AppConfigurationType appConfigurationType : AppConfigurationType.values()) {
            if (appConfigurationType.getPreferenceType() == PreferenceType.SET_STRING) {
                this.setValues.put(appConfigurationType.getKey(), Sets.newHashSet(context.getResources().getStringArray(appConfigurationType.getResourceId())));
            }
        }

        // Must follow the integer pass, because getInt reads the speed values it filled. The raw
        // walking speed resource is compared with each WalkingSpeedType's configured speed, and
        // the first match stores that type's code instead: if the resource holds 5 and a type's
        // speed key also maps to 5, the default becomes that type's code. With no match the raw
        // resource value stays.
        for (WalkingSpeedType walkingSpeedType : WalkingSpeedType.values()) {
            if (context.getResources().getInteger(AppConfigurationType.WALKING_SPEED_DEFAULT_VALUE.getResourceId()) ==
                    getInt(walkingSpeedType.getSpeedConfigKey().getKey())) {
                integerValues.put(AppConfigurationType.WALKING_SPEED_DEFAULT_VALUE.getKey(), walkingSpeedType.getCode());
                break;
            }
        }
        // Same matching for bike speeds, but the first match stores the type's speed value rather
        // than a code.
        for (BikeSpeedType enumBikeSpeedType : BikeSpeedType.values()) {
            if (context.getResources().getInteger(AppConfigurationType.BIKE_SPEED_DEFAULT_VALUE.getResourceId()) ==
                    getInt(enumBikeSpeedType.getConfigKey().getKey())) {
                integerValues.put(AppConfigurationType.BIKE_SPEED_DEFAULT_VALUE.getKey(), enumBikeSpeedType.getSpeedValue());
                break;
            }
        }

    }

    /**
     * Returns null when the chosen map lacks the path, including before release() has filled it.
     */
    private String getUrl(String type) {
        return isFrench() ? frenchCommonUrls.get(type) : englishCommonUrls.get(type);
    }

    private ConcurrentHashMap<String, String> readFrenchCommonUrls() {
        return loadCommonUrls(true);
    }

    private ConcurrentHashMap<String, String> readEnglishCommonUrls() {
        return loadCommonUrls(false);
    }

    /**
     * Reads the default locale on every call, so a locale change applies to the next lookup
     * without reloading; any language other than French selects the English maps.
     */
    private boolean isFrench() {
        return Locale.getDefault().getLanguage().equals(new Locale("fr").getLanguage());
    }

    /**
     * Can run more than once: the repository route merges into the current maps, whereas the
     * resource route replaces the URL maps and rewrites every key whose PreferenceType it handles.
     */
    @Override
    public void release() {
        ApplicationSettings settings = settingsRepository.getSettings();

        if (settings != null) {
            applySettings(settings);
        } else {
            loadDefaults();
        }
    }

    /**
     * Returns false when the name is not a known key or the boolean map is still empty; otherwise
     * returns the value stored under that key.
     */
    @Override
    public boolean getBooleanValue(String name) {
        AppConfigurationType configurationType = AppConfigurationType.fromKey(name);
        boolean value = false;
        if (configurationType != null && !booleanValues.isEmpty()) {
            value = booleanValues.get(configurationType.getKey());
        }
        return value;
    }

    /**
     * Returns -1 for an unknown name or an empty integer map, for example on any call before
     * release().
     */
    @Override
    public int getInt(String name) {
        AppConfigurationType configurationType = AppConfigurationType.fromKey(name);
        int defaultValue = -1;
        if (configurationType != null && !integerValues.isEmpty())
            defaultValue = integerValues.get(configurationType.getKey());

        return defaultValue;
    }

    @Override
    public String getFeedbackUrlSuffix() {
        return getUrl(CommonUrlType.FEEDBACK.getPath());
    }

    @Override
    public String getHelpUrl() {
        return getUrl(CommonUrlType.HELP.getPath());
    }

    /**
     * Returns null for an unknown name or while the string map is empty.
     */
    @Override
    public String getStringValue(String name) {
        AppConfigurationType configurationType = AppConfigurationType.fromKey(name);
        if (configurationType != null && !stringValues.isEmpty())
            return stringValues.get(configurationType.getKey());
        else
            return null;
    }

    @Override
    public String getForgotPasswordPath() {
        return getUrl(CommonUrlType.FORGOTTEN_PASSWORD.getPath());
    }

    /**
     * Uses the name directly, without fromKey, so an absent key yields null.
     */
    @Override
    public Set<String> getStringSetValue(String name) {
        return setValues.get(name);
    }

    @Override
    public String getRgpdPoliciesPath() {
        return getUrl(CommonUrlType.PRIVACY_AND_TERMS.getPath());
    }

    /**
     * Tries the exact key in the language's web-view map first, then the lowercased key in its
     * common URL map: for a key "Help" absent from the web-view map, the lookup becomes "help" in
     * the common map.
     */
    @Override
    public String getSetting(String key) {
        return isFrench() ? frenchWebViewUrls.containsKey(key) ? frenchWebViewUrls.get(key) : frenchCommonUrls.get(key.toLowerCase())
                : englishWebViewUrls.containsKey(key) ? englishWebViewUrls.get(key) : englishCommonUrls.get(key.toLowerCase());
    }

    /**
     * Only loadDefaults writes float values, so keys are present here only after release() has
     * taken the resource route.
     */
    @Override
    public float getFloatValue(String key) {
        return floatValues.get(key);
    }
}
