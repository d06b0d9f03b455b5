/*
 * Builds the application's dependency graph as a Dagger module, with the ProductApplication passed
 * to the constructor as the root of every Context, resource and string lookup. Network access is
 * assembled bottom-up: named OkHttp interceptors feed per-API Retrofit instances, those feed the
 * HTTP request makers, and those feed the web providers the domain layer uses. Storage is
 * assembled the same way: SpecFactoryStrategy yields a Key, the Key is hashed for the
 * DatabaseHelper, the helper backs each DaoFactory, and the factories back the readers and writers
 * that repositories combine with translators. Methods marked @Singleton hand out one shared
 * instance per component; every other method builds a new object on each injection.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;
import android.location.LocationManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;

import com.google.common.collect.Lists;

import dagger.Provides;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.data.controller.AuthenticationSsoControllerImpl;
import fr.ixsator.product.data.controller.MessagingControllerImpl;
import fr.ixsator.product.data.controller.SpecFactoryStrategy;
import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.DatabaseHelper;
import fr.ixsator.product.data.database.TableOperations;
import fr.ixsator.product.data.database.accessor.ApplicationSettingsReader;
import fr.ixsator.product.data.database.accessor.ApplicationSettingsWriter;
import fr.ixsator.product.data.database.accessor.FaresDataReader;
import fr.ixsator.product.data.database.accessor.FaresDataWriter;
import fr.ixsator.product.data.database.accessor.FavoriteDataLocalWriter;
import fr.ixsator.product.data.database.accessor.FavoriteDataServerWriter;
import fr.ixsator.product.data.database.accessor.FavoriteLocalDataReader;
import fr.ixsator.product.data.database.accessor.FavoriteServerDataReader;
import fr.ixsator.product.data.database.accessor.LineDataReader;
import fr.ixsator.product.data.database.accessor.LineDataWriter;
import fr.ixsator.product.data.database.accessor.MessagingIdDataReader;
import fr.ixsator.product.data.database.accessor.MessagingIdDataWriter;
import fr.ixsator.product.data.database.accessor.PlannedTripDataReader;
import fr.ixsator.product.data.database.accessor.PlannedTripDataWriter;
import fr.ixsator.product.data.database.accessor.ScheduledWatchdogDataReader;
import fr.ixsator.product.data.database.accessor.ScheduledWatchdogDataWriter;
import fr.ixsator.product.data.database.accessor.StationsIdsMapDataReader;
import fr.ixsator.product.data.database.accessor.StationsIdsMapDataWriter;
import fr.ixsator.product.data.database.accessor.TimeReferenceDataReader;
import fr.ixsator.product.data.database.accessor.TimeReferenceDataWriter;
import fr.ixsator.product.data.database.accessor.TripPointDataReader;
import fr.ixsator.product.data.database.accessor.TripPointDataWriter;
import fr.ixsator.product.data.database.accessor.UserDataReader;
import fr.ixsator.product.data.database.accessor.UserDataWriter;
import fr.ixsator.product.data.database.accessor.WatchdogDataReader;
import fr.ixsator.product.data.database.accessor.WatchdogDataWriter;
import fr.ixsator.product.data.database.upgrade.UpgradeDatabaseSupervisor;
import fr.ixsator.product.data.database.upgrade.UpgradeDatabaseSupervisorImpl;
import fr.ixsator.product.data.database.upgrade.UpgradeProcessFactory;
import fr.ixsator.product.data.eventbus.CacheManager;
import fr.ixsator.product.data.eventbus.guava.GuavaEventBus;
import fr.ixsator.product.data.executor.MultipleJobExecutor;
import fr.ixsator.product.data.executor.SingleJobExecutor;
import fr.ixsator.product.data.http.AlgoliaSearchWebTripPointProvider;
import fr.ixsator.product.data.http.ApplicationSettingsProvider;
import fr.ixsator.product.data.http.AuthenticationHttpRequestMaker;
import fr.ixsator.product.data.http.HttpRequestMaker;
import fr.ixsator.product.data.http.SearchWebTripPointProvider;
import fr.ixsator.product.data.http.SearchWebTripPointProviderImpl;
import fr.ixsator.product.data.http.WebAirportCompanyProvider;
import fr.ixsator.product.data.http.WebAuthenticationProvider;
import fr.ixsator.product.data.http.WebDisruptionProvider;
import fr.ixsator.product.data.http.WebFavoriteProvider;
import fr.ixsator.product.data.http.WebLineProvider;
import fr.ixsator.product.data.http.WebPlanProvider;
import fr.ixsator.product.data.http.WebServiceConfig;
import fr.ixsator.product.data.http.WebStationScheduleDetailsProvider;
import fr.ixsator.product.data.http.WebTripDetailsProvider;
import fr.ixsator.product.data.http.WebTripPointsProvider;
import fr.ixsator.product.data.http.WebUserProvider;
import fr.ixsator.product.data.http.WebWatchdogProvider;
import fr.ixsator.product.data.http.request.body.HttpBodyRequestFactory;
import fr.ixsator.product.data.http.retrofit.AlgoliaRestApi;
import fr.ixsator.product.data.http.retrofit.AuthenticationRetroFitRestApi;
import fr.ixsator.product.data.http.retrofit.AuthenticationSsoHttpRequestMaker;
import fr.ixsator.product.data.http.retrofit.AuthenticationSsoRestApi;
import fr.ixsator.product.data.http.retrofit.CancellableRequestController;
import fr.ixsator.product.data.http.retrofit.CancellableRequestControllerImpl;
import fr.ixsator.product.data.http.retrofit.RetroFitRestApi;
import fr.ixsator.product.data.http.retrofit.RetrofitAirportStaticApi;
import fr.ixsator.product.data.http.retrofit.RetrofitHttpRequestMaker;
import fr.ixsator.product.data.http.retrofit.TrafficDisruptionRestApi;
import fr.ixsator.product.data.http.retrofit.UserApiHeader;
import fr.ixsator.product.data.http.retrofit.UserApiHeaderImpl;
import fr.ixsator.product.data.http.retrofit.UserRetroFitRestApi;
import fr.ixsator.product.data.http.retrofit.UserSecureRestApi;
import fr.ixsator.product.data.http.retrofit.UserSsoRestApi;
import fr.ixsator.product.data.http.retrofit.interceptor.AlgoliaInterceptor;
import fr.ixsator.product.data.http.retrofit.interceptor.AuthenticationRequestInterceptor;
import fr.ixsator.product.data.http.retrofit.interceptor.GlobalRequestInterceptor;
import fr.ixsator.product.data.http.retrofit.interceptor.HeaderInterceptor;
import fr.ixsator.product.data.http.retrofit.interceptor.NoOpInterceptorForRelease;
import fr.ixsator.product.data.http.retrofit.interceptor.ServerDateInterceptor;
import fr.ixsator.product.data.http.retrofit.interceptor.UserApiRequestInterceptor;
import fr.ixsator.product.data.http.retrofit.interceptor.UserSecureApiRequestInterceptor;
import fr.ixsator.product.data.http.retrofit.interceptor.UserSsoApiRequestInterceptor;
import fr.ixsator.product.data.http.signalr.FaresHubController;
import fr.ixsator.product.presentation.infrastructure.config.HostSetting;
import fr.ixsator.product.data.http.signalr.FaresHubControllerImpl;
import fr.ixsator.product.data.http.signalr.FaresProviderImpl;
import fr.ixsator.product.data.http.signalr.RealTimeVehiclesHubController;
import fr.ixsator.product.data.http.signalr.RealTimeVehiclesHubControllerImpl;
import fr.ixsator.product.data.http.signalr.SharePositionSignalRController;
import fr.ixsator.product.data.http.signalr.SignalRHandlerFactory;
import fr.ixsator.product.data.infrastructure.LocationManagerWrapperImpl;
import fr.ixsator.product.data.infrastructure.PhoneDataProvider;
import fr.ixsator.product.data.infrastructure.UserRequestRefProvider;
import fr.ixsator.product.data.infrastructure.date.DateConfig;
import fr.ixsator.product.data.infrastructure.date.DateFormatFactory;
import fr.ixsator.product.data.infrastructure.date.DateTimeManagerImpl;
import fr.ixsator.product.data.infrastructure.date.TimeUnitConverterImpl;
import fr.ixsator.product.data.infrastructure.distance.DistanceCalculatorImpl;
import fr.ixsator.product.data.infrastructure.html.HtmlTagRemover;
import fr.ixsator.product.data.infrastructure.preferences.AppVersionChecker;
import fr.ixsator.product.data.infrastructure.preferences.MapOptionFilterPreference;
import fr.ixsator.product.data.infrastructure.preferences.MapOptionFilterPreferenceImpl;
import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreferenceImpl;
import fr.ixsator.product.data.infrastructure.preferences.SpecificOptionProvider;
import fr.ixsator.product.data.infrastructure.preferences.SpecificOptionProviderImpl;
import fr.ixsator.product.data.infrastructure.security.SecurityManagerImpl;
import fr.ixsator.product.data.infrastructure.sender.FavoritesBroadcastSenderImpl;
import fr.ixsator.product.data.json.GsonParser;
import fr.ixsator.product.data.log.LoggerFactory;
import fr.ixsator.product.data.ormlite.OrmLiteDaoFactory;
import fr.ixsator.product.data.ormlite.OrmliteTableOperation;
import fr.ixsator.product.data.parser.AlgoliaParser;
import fr.ixsator.product.data.parser.AlgoliaParserImpl;
import fr.ixsator.product.data.parser.JTSWKTParser;
import fr.ixsator.product.data.parser.WKTParser;
import fr.ixsator.product.data.repository.ApplicationSettingsRepositoryImpl;
import fr.ixsator.product.data.repository.FavoritesLocalRepositoryImpl;
import fr.ixsator.product.data.repository.FavoritesServerRepositoryImpl;
import fr.ixsator.product.data.repository.InMemoryTripPointsRepository;
import fr.ixsator.product.data.repository.LineSearchHistoryRepository;
import fr.ixsator.product.data.repository.MessagingRegistrationRepositoryImpl;
import fr.ixsator.product.data.repository.StationsIdsMapRepositoryImpl;
import fr.ixsator.product.data.repository.TripPointSearchHistoryRepository;
import fr.ixsator.product.data.repository.UserDataRepository;
import fr.ixsator.product.data.repository.line.InMemoryLineRepositoryStructuring;
import fr.ixsator.product.data.repository.time.TimeReferenceDataRepository;
import fr.ixsator.product.data.repository.trip.InMemoryTripDetailsCacheRepository;
import fr.ixsator.product.data.repository.trip.UserPlannedTripRepository;
import fr.ixsator.product.data.tcp.TimeReferenceDataProvider;
import fr.ixsator.product.data.translator.AirportCompanyTranslator;
import fr.ixsator.product.data.translator.AmenitiesTranslator;
import fr.ixsator.product.data.translator.ApplicationSettingsTranslator;
import fr.ixsator.product.data.translator.DisruptionTranslator;
import fr.ixsator.product.data.translator.FaresTranslator;
import fr.ixsator.product.data.translator.FavoriteTranslator;
import fr.ixsator.product.data.translator.ItineraryTranslator;
import fr.ixsator.product.data.translator.JourneyTranslator;
import fr.ixsator.product.data.translator.LineTranslator;
import fr.ixsator.product.data.translator.MessagingIdTranslator;
import fr.ixsator.product.data.translator.NextPassingTimeTranslator;
import fr.ixsator.product.data.translator.PlanTranslator;
import fr.ixsator.product.data.translator.StationSchedulesTranslator;
import fr.ixsator.product.data.translator.StationsIdsMapTranslator;
import fr.ixsator.product.data.translator.TripPointTranslator;
import fr.ixsator.product.data.translator.TripResultTranslator;
import fr.ixsator.product.data.translator.TripTranslator;
import fr.ixsator.product.data.translator.UserTranslator;
import fr.ixsator.product.data.translator.VehicleTranslator;
import fr.ixsator.product.data.translator.WatchdogTranslator;
import fr.ixsator.product.domain.BackgroundUseCaseFactory;
import fr.ixsator.product.domain.DomainObjectFactory;
import fr.ixsator.product.domain.config.AppConfiguration;
import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.domain.eventbus.AlertFactory;
import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.alert.data.AlertDataFactory;
import fr.ixsator.product.domain.executor.ThreadFactoryWithCustomName;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.infrastructure.ThreadExecutor;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.controller.AlertController;
import fr.ixsator.product.domain.infrastructure.controller.AuthenticationController;
import fr.ixsator.product.domain.infrastructure.controller.MessagingController;
import fr.ixsator.product.domain.infrastructure.controller.MessagingIdController;
import fr.ixsator.product.domain.infrastructure.controller.StubWatchdogController;
import fr.ixsator.product.domain.infrastructure.controller.WatchdogController;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.date.TimeUnitConverter;
import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.domain.infrastructure.location.PositionManager;
import fr.ixsator.product.domain.infrastructure.permission.CheckPermission;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.infrastructure.provider.AirportCompanyProvider;
import fr.ixsator.product.domain.infrastructure.provider.AuthenticationProvider;
import fr.ixsator.product.domain.infrastructure.provider.DeviceIdProvider;
import fr.ixsator.product.domain.infrastructure.provider.DisruptionProvider;
import fr.ixsator.product.domain.infrastructure.provider.FavoriteProvider;
import fr.ixsator.product.domain.infrastructure.provider.LineProvider;
import fr.ixsator.product.domain.infrastructure.provider.PlansProvider;
import fr.ixsator.product.domain.infrastructure.provider.SettingsProvider;
import fr.ixsator.product.domain.infrastructure.provider.StationSchedulesProvider;
import fr.ixsator.product.domain.infrastructure.provider.TimeReferenceProvider;
import fr.ixsator.product.domain.infrastructure.provider.TripDetailsProvider;
import fr.ixsator.product.domain.infrastructure.provider.TripPointsProvider;
import fr.ixsator.product.domain.infrastructure.provider.UserProvider;
import fr.ixsator.product.domain.infrastructure.provider.WatchdogProvider;
import fr.ixsator.product.domain.infrastructure.sender.FavoritesBroadcastSender;
import fr.ixsator.product.domain.infrastructure.telephony.LocationManagerWrapper;
import fr.ixsator.product.domain.json.JsonParser;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.ApplicationSettingsRepository;
import fr.ixsator.product.domain.repository.FavoritesLocalRepository;
import fr.ixsator.product.domain.repository.FavoritesServerRepository;
import fr.ixsator.product.domain.repository.MessagingRegistrationRepository;
import fr.ixsator.product.domain.repository.PersistentPlannedTripRepository;
import fr.ixsator.product.domain.repository.SearchHistoryRepository;
import fr.ixsator.product.domain.repository.StationsIdsMapRepository;
import fr.ixsator.product.domain.repository.StructuringLinesRepository;
import fr.ixsator.product.domain.repository.TimeReferenceRepository;
import fr.ixsator.product.domain.repository.TripDetailsCacheRepository;
import fr.ixsator.product.domain.repository.TripPointsRepository;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.usecase.FaresProvider;
import fr.ixsator.product.presentation.ProductApplication;
import fr.ixsator.product.presentation.controller.AlertControllerImpl;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.controller.ViewColorControllerImpl;
import fr.ixsator.product.presentation.controller.notification.FireBaseMessagingIdController;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.controller.syncing.SyncControllerImpl;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapManager;
import fr.ixsator.product.presentation.infrastructure.config.AppConfigurationImpl;
import fr.ixsator.product.presentation.infrastructure.config.OptymoovRemoteDefaultConfiguration;
import fr.ixsator.product.presentation.infrastructure.debug.ACRACrashReporter;
import fr.ixsator.product.presentation.infrastructure.debug.ConfigManager;
import fr.ixsator.product.presentation.infrastructure.debug.CrashReporter;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.location.PositionManagerImpl;
import fr.ixsator.product.presentation.infrastructure.notification.NotificationFactory;
import fr.ixsator.product.presentation.infrastructure.notification.NotificationFactoryImpl;
import fr.ixsator.product.presentation.infrastructure.permissions.PermissionsControllerImpl;
import fr.ixsator.product.presentation.infrastructure.phone.UniquePhoneIDProvider;
import fr.ixsator.product.presentation.infrastructure.preference.CommonLocationPreferenceImpl;
import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.infrastructure.preference.UserPreferencesImpl;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.resources.ContentDescriptionProvider;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.service.ServiceManager;
import fr.ixsator.product.presentation.infrastructure.tool.FavoriteExtenalUseCases;
import fr.ixsator.product.presentation.infrastructure.tool.FavoriteExternalUseCasesImpl;
import fr.ixsator.product.presentation.infrastructure.tool.FileNameFormatter;
import fr.ixsator.product.presentation.infrastructure.tool.FileNameFormatterImpl;
import fr.ixsator.product.presentation.infrastructure.tool.MyStopsWidgetController;
import fr.ixsator.product.presentation.infrastructure.tool.MyStopsWidgetControllerImpl;
import fr.ixsator.product.presentation.infrastructure.tool.RecentExternalUseCase;
import fr.ixsator.product.presentation.infrastructure.tool.RecentExternalUseCaseImpl;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatterImpl;
import fr.ixsator.product.presentation.infrastructure.tool.UrlParser;
import fr.ixsator.product.presentation.infrastructure.tool.UrlParserImpl;
import fr.ixsator.product.presentation.infrastructure.tool.WhereDoYouGoWidgetController;
import fr.ixsator.product.presentation.infrastructure.tool.WhereDoYouGoWidgetControllerImpl;
import fr.ixsator.product.presentation.infrastructure.tool.WidgetSynchronizer;
import fr.ixsator.product.presentation.infrastructure.tool.WidgetSynchronizerImpl;
import fr.ixsator.product.presentation.infrastructure.tracking.AnalyticsTracker;
import fr.ixsator.product.presentation.infrastructure.tracking.GoogleAnalyticsTracker;
import fr.ixsator.product.presentation.infrastructure.unit.MeasureUnitProvider;
import fr.ixsator.product.presentation.infrastructure.unit.TypedValueWrapper;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.TripPointViewModelBuilder;
import fr.ixsator.product.presentation.model.mapper.TripPointMapperForWidget;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactoryImpl;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilderImpl;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import javax.crypto.spec.IvParameterSpec;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ApplicationModule {

	/**
	 * Read only in provideMessageDigest, to log when the SHA-256 lookup throws.
	 */
	@Inject LoggerWrapper logger;

	/**
	 * Kept from the constructor and used for resources, strings and system services.
	 * provideContext and provideProductApplication both return this same object, so the Context
	 * and ProductApplication bindings are one instance.
	 */
	private final ProductApplication application;
	/**
	 * The application must be passed in because Dagger cannot create it; every resource read in
	 * this module depends on it.
	 */
	public ApplicationModule(ProductApplication application){
		this.application = application;
	}

	@Provides
	public FileNameFormatter provideFileNameFormatter(){
		return new FileNameFormatterImpl();
	}

    /**
     * Unscoped, so PositionManager and TripPointMapperForWidget each get their own calculator.
     */
    @Provides
    public DistanceCalculator provideDistanceCalculator() {
        return new DistanceCalculatorImpl();
    }

    /**
     * One instance per component, so HttpRequestMaker, TripDetailsProvider and TripPointsProvider
     * all hold the same controller rather than separate ones.
     */
    @Provides
    @Singleton
    public CancellableRequestController provideCancellableRequestController() {
        return new CancellableRequestControllerImpl();
    }

    @Provides
    public WKTParser provideWktParser() {
        return new JTSWKTParser();
    }

	/**
	 * A boolean resource picks the implementation each time this runs: true gives the
	 * Algolia-backed provider, false gives SearchWebTripPointProviderImpl. TripPointsProvider is a
	 * singleton, so in practice it keeps whichever one it was built with.
	 */
	@Provides
	public SearchWebTripPointProvider provideSearchWebTripPointProvider() {
		return application.getResources().getBoolean(R.bool.generated__is_using_algolia_for_trip_points)
				? new AlgoliaSearchWebTripPointProvider() : new SearchWebTripPointProviderImpl();
	}

	@Provides
	public JsonParser provideJsonParser(){
		return new GsonParser();
	}

	/**
	 * Singleton so that BackgroundUseCaseFactory and any other consumer share a single alert
	 * controller.
	 */
	@Singleton
	@Provides
	public AlertController provideAlertController(){
		return new AlertControllerImpl();
	}

	/**
	 * Both base URL bindings pass their literal through HostSetting.url, the same call
	 * buildRetrofit makes on every Retrofit base URL, so host changes made there reach injected
	 * URLs and API clients alike.
	 */
	@Named("applicationBaseUrlWithPrefix")
	@Provides
	public String provideApiBaseUrl() {
		return HostSetting.url("https://tsvc.transit.example/");
	}
	@Named("applicationBaseWebUrlPrefix")
	@Provides
	public String provideSecondaryApiBaseUrl() {
		return HostSetting.url("https://tsi.transit.example/");
	}

	/**
	 * Unlike the two bindings above, this suffix is returned as written, without going through
	 * HostSetting.
	 */
	@Named("applicationBaseUrl")
	@Provides
	public String provideDomainSuffix() {
		return "transit.example/";
	}

	/**
	 * A fixed flag; consumers that inject it always receive true.
	 */
	@Named("geocoderEnabled")
	@Provides
	public boolean provideFlagEnabled() {
		return true;
	}

	/**
	 * Package-private and unscoped; StationsIdsMapRepository receives a new translator each time
	 * it is built.
	 */
	@Provides
	StationsIdsMapTranslator provideStationsIdsMapTranslator() {
		return new StationsIdsMapTranslator();
	}

	@Provides
	public UrlParser provideUrlParser() {
        return new UrlParserImpl();
    }


	/**
	 * Singleton, so the one ServiceManager built around the application is shared by every
	 * consumer.
	 */
	@Provides
	@Singleton
	public ServiceManager provideServiceManager() {
		return new ServiceManager(application);
	}

	/**
	 * Unscoped, so a new strategy is built on each injection from the device id provider, the
	 * product name, and an algorithm option read both as a string and as an integer resource.
	 * provideKey and provideIvParameterSpec are singletons, so each of them takes a strategy once.
	 */
	@Provides
	public SpecFactoryStrategy provideSpecFactoryStrategy(DeviceIdProvider deviceIdProvider) {
		return new SpecFactoryStrategy(deviceIdProvider, application.getString(
			R.string.app_product_name), application.getString(R.string.algorithm_option),
			application.getResources()
				.getInteger(R.integer.algorithm_option));
	}

	/**
	 * A fresh factory for each reader or writer, but all of them wrap the single DatabaseHelper,
	 * so every DAO works against the same database helper.
	 */
	@Provides
	public DaoFactory provideDaoFactory(DatabaseHelper databaseHelper) {
		return new OrmLiteDaoFactory(databaseHelper);
	}

	/**
	 * Singleton, and building it pulls in the whole key chain first: SpecFactoryStrategy, then
	 * Key, then the SHA-256 hashedKey, plus the upgrade supervisor. The schema version comes from
	 * an integer resource and the table setup from the raw ORMLite configuration file.
	 */
	@Provides
	@Singleton
	public DatabaseHelper provideDatabaseHelper(TableOperations tableOperations,
                                                @Named("hashedKey") String hashedKey,
                                                UpgradeDatabaseSupervisor upgradeDatabaseSupervisor) {
		return new DatabaseHelper(application, "alterneo_product",
			application.getResources()
				.getInteger(R.integer.database_number), tableOperations,
			R.raw.ormlite_config, hashedKey, upgradeDatabaseSupervisor);
	}

	@Provides
	public TimeReferenceDataReader provideTimeReferenceDataReader(DaoFactory factory) {
		return new TimeReferenceDataReader(factory);
	}

	/**
	 * Singleton; wraps the upgrade factory that DatabaseHelper receives alongside the version
	 * number.
	 */
	@Provides
	@Singleton
	public UpgradeDatabaseSupervisor provideUpgradeDatabaseSupervisor(UpgradeProcessFactory upgradeFactory) {
		return new UpgradeDatabaseSupervisorImpl(upgradeFactory);
	}

	/**
	 * Combines the plain and SSO authentication APIs with the body factory and web service config.
	 * The language string is read from resources on every call, so a locale change reaches only
	 * request makers built after it.
	 */
	@Provides
	public AuthenticationHttpRequestMaker provideAuthenticationHttpRequestMaker(
			HttpBodyRequestFactory httpBodyRequestFactory,
			AuthenticationRetroFitRestApi authenticationRetroFitRestApi,
			AuthenticationSsoRestApi authenticationSsoRestApi,
			WebServiceConfig webServiceConfig) {
		final String lang = application.getResources().getString(R.string.product_lang);
		return new AuthenticationSsoHttpRequestMaker(
				httpBodyRequestFactory,
				authenticationRetroFitRestApi,
				authenticationSsoRestApi,
				webServiceConfig,
				lang);
	}

	/**
	 * Unscoped, so each consumer gets its own RetrofitHttpRequestMaker. The singleton web
	 * providers therefore each keep the one they were built with. The language and the
	 * disruption-API-v2 flag are read from resources at construction and fixed for that instance.
	 */
	@Provides
	public HttpRequestMaker provideHttpRequestMaker(
			@Named("retroFitRestApi") RetroFitRestApi retroFitRestApi,
			HttpBodyRequestFactory httpBodyRequestFactory,
			CancellableRequestController cancellableRequestController,
			UserRetroFitRestApi userRetroFitRestApi,
			AlgoliaRestApi algoliaRestApi,
			TrafficDisruptionRestApi trafficDisruptionRestApi,
			RetrofitAirportStaticApi retrofitAirportStaticApi) {
		final String lang = application.getResources().getString(R.string.product_lang);
		final boolean isUsingApiDisruptV2 = application.getResources().getBoolean(R.bool.generated__use_api_disrupt_v2);
		return new RetrofitHttpRequestMaker(
				httpBodyRequestFactory,
				retroFitRestApi,
				algoliaRestApi,
				userRetroFitRestApi,
				trafficDisruptionRestApi,
				retrofitAirportStaticApi,
				cancellableRequestController,
				lang,
				isUsingApiDisruptV2
		);
	}

	/**
	 * The body factory reads product-specific options through SpecificOptionProvider, which is
	 * built from the Context.
	 */
	@Provides
	public HttpBodyRequestFactory provideHttpBodyRequestFactory(SpecificOptionProvider specificOptionProvider) {
		return new HttpBodyRequestFactory(specificOptionProvider);
	}

	/**
	 * The client's application interceptors run in this order: the algolia interceptor from the
	 * list, then the global one. The second no-op interceptor is the network interceptor. The base
	 * URL is the formatted resource string with the fixed TRIPPOINT/ segment appended.
	 */
	@Provides
	AlgoliaRestApi provideAlgoliaRestApi(@Named("globalRequestInterceptor") Interceptor globalRequestInterceptor, @Named("secondNoOpInterceptor") Interceptor secondNoOpInterceptor, @Named("algoliaInterceptor") Interceptor algoliaInterceptor) {
		final List<Interceptor> interceptors = Lists.newArrayList(algoliaInterceptor);
		final Retrofit algoliaRetroFit = createRetrofit(
				String.format(application.getResources().getString(R.string.algolia_rest_api_url), "") + "TRIPPOINT/",
				interceptors,
				application.getResources().getInteger(R.integer.default_http_request_timeout),
				globalRequestInterceptor,
				secondNoOpInterceptor);
		return algoliaRetroFit.create(AlgoliaRestApi.class);
	}

	/**
	 * Starts from an empty list, so the only interceptors are the global one (application) and the
	 * second no-op one (network). It uses the user timeout resource rather than the default one.
	 */
	@Provides
	AuthenticationSsoRestApi provideAuthenticationSsoRestApi(@Named("globalRequestInterceptor") Interceptor globalRequestInterceptor,
												@Named("secondNoOpInterceptor") Interceptor secondNoOpInterceptor) {

		List<Interceptor> interceptors = new ArrayList<>();
		final Retrofit retrofit = createRetrofitFromConfig("https://sso.region.example/",
				interceptors,
				application.getResources()
						.getInteger(R.integer.user_http_request_timeout),
				globalRequestInterceptor,
				secondNoOpInterceptor);
		return retrofit.create(AuthenticationSsoRestApi.class);
	}

	/**
	 * Application interceptors run in this order: user-secure, user-API, global, then header. The
	 * second no-op interceptor is the network interceptor. This binding is qualified as
	 * "retroFitRestApi", and provideHttpRequestMaker asks for it by that name.
	 */
	@Provides
	@Named("retroFitRestApi")
	RetroFitRestApi provideRetroFitRestApi(
			@Named("globalRequestInterceptor") Interceptor globalRequestInterceptor,
			@Named("userSecureApiRequestInterceptor") Interceptor userSecureApiRequestInterceptor,
			@Named("userApiRequestInterceptor") Interceptor userApiRequestInterceptor,
			@Named("headerInterceptor") Interceptor headerInterceptor,
			@Named("secondNoOpInterceptor") Interceptor secondNoOpInterceptor
			) {

		final List<Interceptor> interceptors =
				Lists.newArrayList(userSecureApiRequestInterceptor, userApiRequestInterceptor, globalRequestInterceptor);
		final Retrofit retrofit = createRetrofit(
				"https://tsvc.transit.example/",
				interceptors,
				application.getResources()
						.getInteger(R.integer.default_http_request_timeout),
				headerInterceptor,
				secondNoOpInterceptor);
		return retrofit.create(RetroFitRestApi.class);
	}



	/**
	 * The base URL is the fixed prefix followed by a generated string resource from the data
	 * module. Application interceptors run in this order: global, user-API, header. This is the
	 * only client whose network interceptor is the server date interceptor.
	 */
	@Provides
	TrafficDisruptionRestApi provideTrafficDisruptionRestApi(@Named("userApiRequestInterceptor") Interceptor userApiRequestInterceptor,
														 	 @Named("globalRequestInterceptor") Interceptor globalRequestInterceptor,
															 @Named("headerInterceptor") Interceptor headerInterceptor,
															 @Named("serverDateInterceptor") Interceptor serverDateInterceptor) {


		final List<Interceptor> interceptors = Lists.newArrayList(globalRequestInterceptor, userApiRequestInterceptor);
		final Retrofit retrofit = createRetrofit(
				"https://traffic.transit.example/api/v1/" + application.getString(fr.ixsator.product.data.R.string.generated__traffic_disruption),
				interceptors,
				application.getResources()
						.getInteger(R.integer.default_http_request_timeout),
				headerInterceptor,
				serverDateInterceptor);

		return retrofit.create(TrafficDisruptionRestApi.class);
	}


	/**
	 * Unscoped; combines stored user data with the device id, and is shared in shape, though not
	 * in instance, by the user interceptors that take it.
	 */
	@Provides
	public UserApiHeader provideUserApiHeader(UserDataReader userDataReader, DeviceIdProvider deviceIdProvider) {
		return new UserApiHeaderImpl(userDataReader, deviceIdProvider);
	}

	/**
	 * The fourth argument becomes an application interceptor added after the list and the fifth
	 * becomes the network interceptor, whatever the parameter names say. Callers pass different
	 * interceptors in those slots.
	 */
	private Retrofit createRetrofit(String baseUrl, List<Interceptor> interceptors, long readTimeOutInSeconds, Interceptor serverDateInterceptor, Interceptor headerInterceptor) {
		return buildRetrofit(baseUrl, interceptors, readTimeOutInSeconds, serverDateInterceptor, headerInterceptor);
	}


	/**
	 * Forwards unchanged to buildRetrofit, so it behaves exactly like createRetrofit; the two SSO
	 * clients go through this name.
	 */
	private Retrofit createRetrofitFromConfig(String baseUrl, List<Interceptor> interceptors, long readTimeOutInSeconds, Interceptor globalInterceptor, Interceptor secondInterceptor) {
		return buildRetrofit(baseUrl, interceptors, readTimeOutInSeconds, globalInterceptor, secondInterceptor);
	}


	/**
	 * Every call builds a new OkHttpClient with its own connection pool and dispatcher, so each
	 * Retrofit API, and each new injection of an unscoped API, has an independent client.
	 */
	private Retrofit buildRetrofit(String baseUrl, List<Interceptor> interceptors, long readTimeOutInSeconds, Interceptor globalInterceptor, Interceptor secondInterceptor) {
		final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
		// Interceptors from the list are added in list order, before globalInterceptor. Reordering
		// a caller's Lists.newArrayList arguments changes the order the builder receives them.
		for (final Interceptor singleInterceptor: interceptors) {
			clientBuilder.addInterceptor(singleInterceptor);
		}
		// After the list, globalInterceptor is an application interceptor and secondInterceptor a
		// network interceptor. The same readTimeOutInSeconds is the read and the connect timeout,
		// always as seconds; for example, a resource value of 30 gives 30 seconds to each.
		clientBuilder.addInterceptor(globalInterceptor)
				.addNetworkInterceptor(secondInterceptor)
				.readTimeout(readTimeOutInSeconds, TimeUnit.SECONDS)
				.connectTimeout(readTimeOutInSeconds, TimeUnit.SECONDS);
		// Retrofit rejects a base URL whose path does not end in a slash, so whatever
		// HostSetting.url returns must keep the trailing slash callers pass. Response bodies are
		// parsed with Gson.
		return new Retrofit.Builder()
				.baseUrl(HostSetting.url(baseUrl))
				.addConverterFactory(GsonConverterFactory.create())
				.client(clientBuilder.build())
				.build();
	}

	/**
	 * Singleton, so one fares hub connection object, addressed via HostSetting.hub, is shared. It
	 * receives the planned trip repository, which is itself a singleton.
	 */
	@Provides
	@Singleton
	public FaresHubController provideFaresHubController(LoggerWrapper logger,
	                                                    SignalRHandlerFactory signalRHandlerFactory,
	                                                    PersistentPlannedTripRepository plannedTripRepository) {
        return new FaresHubControllerImpl(HostSetting.hub(""), logger, signalRHandlerFactory, plannedTripRepository);
	}

    /**
     * Unscoped, unlike the fares hub: each injection gets a separate real-time vehicles hub
     * controller.
     */
    @Provides
    public RealTimeVehiclesHubController provideRealTimeVehiclesHubController(LoggerWrapper logger,
                                                                              SignalRHandlerFactory signalRHandlerFactory) {
        return new RealTimeVehiclesHubControllerImpl(HostSetting.hub(""), logger, signalRHandlerFactory);
    }

    /**
     * Unscoped; each hub controller gets its own handler factory, built from the same event bus,
     * parser, answer factory and two translators.
     */
    @Provides
    public SignalRHandlerFactory provideSignalRHandlerFactory(EventBus eventBus,
	                                                          JsonParser jsonParser,
                                                              AnswerFactory answerFactory,
	                                                          VehicleTranslator vehicleTranslator,
	                                                          FaresTranslator faresTranslator) {
        return new SignalRHandlerFactory(eventBus, jsonParser, answerFactory, vehicleTranslator, faresTranslator);
    }

	/**
	 * The phone id is fetched once here and passed in as a value, so each UserRequestRefProvider
	 * keeps the id it was built with.
	 */
	@Provides
    public UserRequestRefProvider provideUserRequestRefProvider(DateTimeManager dateTimeManager,
                                                                UniquePhoneIDProvider uniquePhoneIDProvider) {
		return new UserRequestRefProvider(dateTimeManager, uniquePhoneIDProvider.getPhoneId());
	}

    @Provides
	PlanTripPreference providePlanTripPreference(Context context, AppSettingsConfiguration appSettingsConfiguration) {
		return new PlanTripPreferenceImpl(context, appSettingsConfiguration);
	}

	/**
	 * The debug flag is read from ConfigManager when the factory is built; every LoggerWrapper
	 * injection builds a new factory, so it reads the flag again.
	 */
	@Provides
	public LoggerFactory provideLoggerFactory(ConfigManager configManager){
		return new LoggerFactory(configManager.isDebugMode());
	}

    @Provides
    @Singleton
    public AlgoliaParser provideAlgoliaParser(HtmlTagRemover htmlTagRemover) {
        return new AlgoliaParserImpl(htmlTagRemover);
    }

    /**
     * Singleton. The constructor takes its arguments in a different order from this method's
     * parameters (lineProvider and messagingController come after domainObjectFactory), so any
     * edit must follow the constructor's order.
     */
    @Provides
	@Singleton
	BackgroundUseCaseFactory provideBackgroundUseCaseFactory(EventBus eventBus,
                                                             AnswerFactory answerFactory,
                                                             LineProvider lineProvider,
                                                             MessagingController messagingController,
                                                             @Named("tripDetailsCacheRepository") TripDetailsCacheRepository tripDetailsCacheRepository,
                                                             PersistentPlannedTripRepository plannedTripRepository,
                                                             TripDetailsProvider tripDetailsProvider,
                                                             DomainObjectFactory domainObjectFactory,
                                                             AlertController alertController,
                                                             AlertDataFactory alertDataFactory){
        return new BackgroundUseCaseFactory(
                eventBus,
                answerFactory,
                tripDetailsCacheRepository,
                plannedTripRepository,
                tripDetailsProvider,
                domainObjectFactory,
                lineProvider, messagingController,
                alertController, alertDataFactory);
	}
	/**
	 * Uses the injected ProductApplication, which is the same object as the field.
	 */
	@Provides
	public AppConfiguration provideAppConfiguration(ProductApplication application){
		return new AppConfigurationImpl(application);
	}

	/**
	 * Singleton, so the configuration is built and loaded once, on first injection;
	 * PlanTripPreference and TripDetailsProvider then share that instance.
	 */
	@Provides
	@Singleton
	public AppSettingsConfiguration provideAppSettingsConfiguration(Context context, TypedValueWrapper typedValueWrapper,
			ApplicationSettingsRepository applicationSettingsRepository) {
		// Loaded when made: the first screens (sign-in, terms) read its paths before the home screen fetches the settings.
		OptymoovRemoteDefaultConfiguration configuration = new OptymoovRemoteDefaultConfiguration(context, typedValueWrapper, applicationSettingsRepository);
		configuration.release();
		return configuration;
	}

	/**
	 * Unscoped; each alert factory posts through the one shared event bus.
	 */
	@Provides
	public AlertFactory provideAlertFactory(EventBus eventBus, DateTimeManager dateTimeManager) {
		return new AlertFactory(eventBus ,dateTimeManager);
	}

	/**
	 * Singleton, so every poster and subscriber meets on the same Guava-backed bus, which is built
	 * around the CacheManager.
	 */
	@Provides
	@Singleton
	EventBus provideEventBus(CacheManager cacheManager) {
		return new GuavaEventBus(cacheManager);
	}

	/**
	 * Unscoped: each injection creates a logger from a newly built LoggerFactory.
	 */
	@Provides
	public LoggerWrapper provideLoggerWrapper(LoggerFactory loggerFactory){
		return loggerFactory.createLogger();
	}

	@Provides
	@Singleton
	@Named("concurrentExecutor")
	ThreadExecutor provideMultipleJobThreadExecutor(MultipleJobExecutor executor) {
		return executor;
	}

	@Provides
	@Singleton
	@Named("defaultExecutor")
	ThreadExecutor provideSingleJobThreadExecutor(SingleJobExecutor executor) {
		return executor;
	}

	/**
	 * Unscoped; each consumer gets an SSO authentication controller over the singleton provider
	 * and user repository.
	 */
	@Provides
	AuthenticationController provideAuthenticationController(AuthenticationProvider authenticationProvider,
															 UserRepository userRepository){
        return  new AuthenticationSsoControllerImpl(authenticationProvider, userRepository);
    }

	/**
	 * Combines messaging registration storage with the user repository and the web user provider.
	 */
	@Provides
	MessagingController provideMessagingController(MessagingRegistrationRepository messagingRegistrationRepository,
												   UserRepository userRepository, UserProvider userProvider){
		return  new MessagingControllerImpl(messagingRegistrationRepository, userRepository, userProvider);
	}

    @Provides
    MessagingIdController provideMessagingIdController(LoggerWrapper loggerWrapper){
        return  new FireBaseMessagingIdController(loggerWrapper);
    }

	/**
	 * Always returns a StubWatchdogController built only from the event bus and answer factory.
	 */
	@Provides
	WatchdogController provideWatchdogController(EventBus eventBus, AnswerFactory answerFactory,
												 WatchdogProvider watchdogProvider, PersistentPlannedTripRepository plannedTripRepository){
        return new StubWatchdogController(eventBus, answerFactory);
	}

	/**
	 * Singleton. Because it needs TimeReferenceDataReader, building it also builds the DaoFactory
	 * and the singleton DatabaseHelper with its key chain. The server date interceptor depends on
	 * it.
	 */
	@Provides
	@Singleton
	public DateTimeManager provideDateTimeManager(DateConfig dateConfig, UserPreferences userPreferences,
	                                              TimeUnitConverter timeUnitConverter, LoggerWrapper loggerWrapper,
	                                              TimeReferenceDataReader timeReferenceDataReader,
	                                              DateFormatFactory dateFormatFactory) {
		return new DateTimeManagerImpl(dateConfig, userPreferences, timeUnitConverter,
				loggerWrapper, timeReferenceDataReader, dateFormatFactory);
	}

	/**
	 * Unscoped; combines the stored common location preference with the distance calculator.
	 */
	@Provides
	public PositionManager providePositionManager(CommonLocationPreference commonLocationPreference,
			DistanceCalculator distanceCalculator) {
		return new PositionManagerImpl(commonLocationPreference, distanceCalculator);
	}

	/**
	 * The same implementation class is also bound for UserNotificationPreferences and
	 * UserTripPreferences further down; each binding is unscoped, so each injection gets a
	 * separate UserPreferencesImpl over the same application and broadcast manager.
	 */
	@Provides
	public UserPreferences provideUserPreferences(ProductApplication application, LocalBroadcastManager localBroadcastManager) {
		return new UserPreferencesImpl(application, localBroadcastManager);
	}

	/*******************
	 * Others
	 *************************************/
	@Provides
	@Singleton
	public AirportCompanyProvider provideAirportCompanyProvider(HttpRequestMaker httpRequestMaker, AirportCompanyTranslator airportCompanyTranslator) {
		// Singleton; reads airport company data through the shared request maker type and
		// translates it.
		return new WebAirportCompanyProvider(httpRequestMaker, airportCompanyTranslator);
	}



	@Provides
	@Singleton
	public AuthenticationProvider provideAuthenticationProvider(AuthenticationHttpRequestMaker authenticationHttpRequestMaker,
																UserTranslator userTranslator,
																DateTimeManager dateTimeManager) {
		// The last argument is a fixed true passed to every WebAuthenticationProvider this module
		// builds.
		return new WebAuthenticationProvider(authenticationHttpRequestMaker, userTranslator, dateTimeManager, true);
	}

	@Provides
	@Singleton
	public DisruptionProvider provideDisruptionProvider(HttpRequestMaker httpRequestMaker,
														DisruptionTranslator disruptionTranslator,
														LineTranslator lineTranslator,
														UserPreferences userPreferences,
														AmenitiesTranslator amenitiesTranslator) {
		// Singleton; uses user preferences together with the disruption, line and amenity
		// translators to shape results.
		return new WebDisruptionProvider(httpRequestMaker, disruptionTranslator, lineTranslator,
				userPreferences, amenitiesTranslator);
	}

	@Provides
	@Singleton
	FavoriteProvider provideFavoriteProvider(HttpRequestMaker httpRequestMaker, FavoriteTranslator favoriteTranslator, CommonLocationPreference commonLocationPreference, TripPointTranslator tripPointTranslator) {
		// Singleton; also takes the common location preference and the trip point translator
		// alongside the favorites translator.
		return new WebFavoriteProvider(httpRequestMaker, favoriteTranslator, commonLocationPreference, tripPointTranslator);
	}

	@Provides
	public LineProvider provideLineProvider(HttpRequestMaker httpRequestMaker,
											LineTranslator lineTranslator,
											JourneyTranslator journeyTranslator,
											TripPointTranslator tripPointTranslator,
											ItineraryTranslator itineraryTranslator,
											DateTimeManager dateTimeManager,
											UserPreferences userPreferences,
											DateConfig dateConfig) {
		// Unscoped, so each consumer gets its own WebLineProvider with its own HttpRequestMaker.
		return new WebLineProvider(httpRequestMaker, lineTranslator, journeyTranslator,
				tripPointTranslator, itineraryTranslator, dateTimeManager,
				userPreferences, dateConfig);
	}

	@Provides
	public PlansProvider providePlansProvider(HttpRequestMaker httpRequestMaker,
											  PlanTranslator planTranslator) {
		return new WebPlanProvider(httpRequestMaker, planTranslator);
	}

	@Provides
	public SettingsProvider provideSettingsProvider(HttpRequestMaker httpRequestMaker, ApplicationSettingsTranslator applicationSettingsTranslator) {
		return new ApplicationSettingsProvider(httpRequestMaker, applicationSettingsTranslator);
	}


	@Provides
	@Singleton
	public StationSchedulesProvider provideStationSchedulesProvider(HttpRequestMaker httpRequestMaker,
																	StationSchedulesTranslator stationSchedulesTranslator) {
		// The maximum number of schedule items per type comes from an integer resource in the data
		// module and is fixed for this singleton.
		return new WebStationScheduleDetailsProvider(httpRequestMaker, stationSchedulesTranslator,
				application.getResources()
						.getInteger(fr.ixsator.product.data.R.integer.generated__station_schedules_max_items_by_type));
	}


	@Provides
	@Singleton
	public TripDetailsProvider provideTripDetailsProvider(
			HttpRequestMaker httpRequestMaker,
			PlanTripPreference planTripPreference,
			TripResultTranslator tripResultTranslator,
			TripTranslator tripTranslator,
			CancellableRequestController cancellableRequestController,
			AppSettingsConfiguration appSettingsConfiguration,
			NextPassingTimeTranslator nextPassingTimeTranslator
			) {
		// Singleton; shares the cancellable request controller with the trip points provider and
		// reads the singleton AppSettingsConfiguration.
		return new WebTripDetailsProvider(
				httpRequestMaker,
				planTripPreference,
				tripResultTranslator,
				tripTranslator,
				cancellableRequestController,
				appSettingsConfiguration,
				nextPassingTimeTranslator);
	}

	@Provides
	@Singleton
	public TripPointsProvider provideTripPointsProvider(HttpRequestMaker  httpRequestMaker,
														TripPointTranslator tripPointTranslator,
														CancellableRequestController cancellableRequestController,
														SearchWebTripPointProvider searchProvider, Context context) {
		// Singleton; the search provider it receives was chosen once by the Algolia boolean
		// resource when this was built.
		return new WebTripPointsProvider(httpRequestMaker, tripPointTranslator, cancellableRequestController, searchProvider, context);
	}

	@Provides
	@Singleton
	public UserProvider provideUserProvider(HttpRequestMaker httpRequestMaker, UserTranslator userTranslator) {
		return new WebUserProvider(httpRequestMaker, userTranslator);
	}

	@Provides
	@Singleton
	public WatchdogProvider provideWatchdogProvider(HttpRequestMaker httpRequestMaker,
	                                                WatchdogTranslator watchdogTranslator,
                                                    DateTimeManager dateTimeManager) {
		// Singleton; date handling goes through the singleton DateTimeManager.
		return new WebWatchdogProvider(httpRequestMaker, watchdogTranslator,
                dateTimeManager);
	}

	@Provides
	@Singleton
    FavoritesBroadcastSender provideFavoritesBroadcastSender(Context context) {
		// Singleton, so all favorites broadcasts go through one sender built on the application
		// Context.
		return new FavoritesBroadcastSenderImpl(context);
	}

	/*******************
	 * Local DataBase
	 *************************************/
	@Provides
	ApplicationSettingsRepository provideApplicationSettingsRepository(ApplicationSettingsReader applicationSettingsReader,
	                                                                   ApplicationSettingsWriter applicationSettingsWriter,
	                                                                   ApplicationSettingsTranslator applicationSettingsTranslator) {
		// Unscoped; the singleton AppSettingsConfiguration takes one of these when it is built.
		return new ApplicationSettingsRepositoryImpl(applicationSettingsReader, applicationSettingsWriter,
				applicationSettingsTranslator);
	}

	@Provides
	@Singleton
	FavoritesLocalRepository provideFavoritesLocalRepository(FavoriteLocalDataReader favoriteLocalDataReader,
															 FavoriteDataLocalWriter favoriteDataLocalWriter,
															 FavoriteTranslator favoriteTranslator){
		// Singleton; pairs the local favorites reader and writer, which each hold their own
		// DaoFactory over the shared helper.
		return new FavoritesLocalRepositoryImpl(favoriteLocalDataReader, favoriteDataLocalWriter, favoriteTranslator);
	}

	@Provides
	@Singleton
	FavoritesServerRepository provideFavoritesServerRepository(FavoriteServerDataReader favoriteServerDataReader,
															   FavoriteDataServerWriter favoriteDataServerWriter,
															   FavoriteTranslator favoriteTranslator){
		// Same shape as the local favorites repository but over the server-side reader and writer;
		// also a singleton.
		return new FavoritesServerRepositoryImpl(favoriteServerDataReader, favoriteDataServerWriter, favoriteTranslator);
	}

	@Provides
	MessagingRegistrationRepository provideMessagingRegistrationRepository(MessagingIdDataReader messagingIdDataReader ,
	                                                                       MessagingIdDataWriter messagingIdDataWriter,
	                                                                       MessagingIdTranslator messagingIdTranslator){
		// Unscoped; each messaging controller gets its own registration repository.
		return new MessagingRegistrationRepositoryImpl(messagingIdDataReader, messagingIdDataWriter, messagingIdTranslator);
	}


	@Provides
	@Singleton
	public PersistentPlannedTripRepository providePersistentPlannedTripRepository(
			TripResultTranslator tripResultTranslator,
            WatchdogTranslator watchdogTranslator,
            FaresTranslator faresTranslator,
            WatchdogDataReader watchdogDataReader,
            WatchdogDataWriter watchdogDataWriter,
            PlannedTripDataReader plannedTripDataReader,
            PlannedTripDataWriter plannedTripDataWriter,
            ScheduledWatchdogDataReader scheduledWatchdogDataReader,
            ScheduledWatchdogDataWriter scheduledWatchdogDataWriter,
            FaresDataReader faresDataReader,
            FaresDataWriter faresDataWriter,
			LoggerWrapper logger) {
		// Arguments follow the constructor's order, not this method's: the scheduled watchdog
		// reader and writer come before the planned trip reader and writer.
		return new UserPlannedTripRepository(
				tripResultTranslator,
                watchdogTranslator,
                faresTranslator,
                watchdogDataReader,
                watchdogDataWriter,
                scheduledWatchdogDataReader,
                scheduledWatchdogDataWriter,
                plannedTripDataReader,
                plannedTripDataWriter,
                faresDataReader,
                faresDataWriter,
				logger);
	}


	@Provides
	@Singleton
	public SearchHistoryRepository<Line> provideLineSearchHistoryRepository(LineDataWriter lineDataWriter, LineDataReader lineDataReader, LineTranslator lineTranslator) {
		// The number of lines to remember comes from an integer resource and is passed as the last
		// argument; the binding is generic over Line, so consumers must ask for
		// SearchHistoryRepository<Line>.
		return new LineSearchHistoryRepository(lineDataWriter, lineDataReader, lineTranslator, application
                .getResources().getInteger(R.integer.maximum_number_of_lines_to_remember));
	}

	@Provides
	@Singleton
	public SearchHistoryRepository<TripPoint> provideTripPointSearchHistoryRepository(TripPointDataWriter tripPointDataWriter, TripPointDataReader tripPointDataReader, TripPointTranslator tripPointTranslator) {
        // Same pattern for trip points, with its own remember limit resource; the generic type
        // TripPoint keeps this binding apart from the Line history.
        return new TripPointSearchHistoryRepository(tripPointDataWriter, tripPointDataReader, tripPointTranslator, application
                .getResources().getInteger(fr.ixsator.android_v2.alterneo.R.integer.maximum_number_of_trip_points_to_remember));
	}

	@Provides
	StationsIdsMapRepository provideStationsIdsMapRepository(StationsIdsMapDataReader stationsIdsMapDataReader, StationsIdsMapDataWriter stationsIdsMapDataWriter,
														 StationsIdsMapTranslator stationsIdsMapTranslator ){
		// Unscoped; combines the station id map reader and writer with its translator.
		return new StationsIdsMapRepositoryImpl(stationsIdsMapDataReader, stationsIdsMapDataWriter, stationsIdsMapTranslator);
	}

	@Provides
	@Singleton
	public TimeReferenceRepository provideTimeReferenceRepository(TimeReferenceDataWriter timeReferenceDataWriter) {
		// Singleton; the server date interceptor writes time references through it.
		return new TimeReferenceDataRepository(timeReferenceDataWriter);
	}

	@Provides
	@Singleton
	public UserRepository provideUserRepository(UserDataReader userDataReader,
												 UserDataWriter userDataWriter, UserTranslator userTranslator, DatabaseHelper databaseHelper ) {
		// Singleton, and the only repository here that also takes the DatabaseHelper itself,
		// besides its reader and writer.
		return new UserDataRepository(userDataReader,
                userDataWriter, userTranslator, databaseHelper);
	}

	@Provides
	public FaresProvider provideFaresProvider(FaresHubController faresHubController){
        // Unscoped, but every FaresProviderImpl wraps the single fares hub controller.
        return new FaresProviderImpl(faresHubController);
	}

	@Provides
	@Singleton
	ProductApplication provideProductApplication(){
		// Returns the constructor argument, so anything asking for ProductApplication gets the
		// same object as the Context binding.
		return application;
	}

	@Provides
	@Singleton
	public CheckPermission provideCheckPermission(){
		// Singleton permission checker built on the application.
		return new PermissionsControllerImpl(application);
	}

	@Provides
	public CrashReporter provideCrashReporter(){
		// Unscoped; a new crash reporter object on each injection.
		return new ACRACrashReporter();
	}

	@Provides
	@Singleton
	FavoriteVisualController provideFavoriteVisualController(Context context, DrawablePainter drawablePainter){
        // Singleton; draws favorite visuals with the drawable painter over the application
        // Context.
        return new FavoriteVisualController(context, drawablePainter);
	}

	@Provides
	@Singleton
	NotificationFactory provideNotificationFactory(BitmapManager bitmapManager){
		// Singleton; uses the application rather than the injected Context binding, which is the
		// same object.
		return new NotificationFactoryImpl(application, bitmapManager);
	}
	@Provides
	public DeviceIndependentConverter provideDeviceIndependentConverter(DisplayMetrics displayMetrics) {
		// Unscoped; the display metrics come from the Context's resources each time through
		// provideDisplayMetrics.
		return new DeviceIndependentConverter(displayMetrics);
	}

	@Provides
	FavoriteExtenalUseCases provideFavoriteExternalUseCases(FavoriteExternalUseCasesImpl favoriteExternalUseCases){
		// Dagger builds the implementation class itself; this method only binds the interface to
		// it.
		return favoriteExternalUseCases;
	}

	@Provides
	MyStopsWidgetController provideMyStopsWidgetController(MyStopsWidgetControllerImpl myStopsWidgetController){
		// Binds the interface to the implementation Dagger constructs; unscoped.
		return myStopsWidgetController;
	}

	@Provides
	RecentExternalUseCase provideRecentExternalUseCase(RecentExternalUseCaseImpl recentExternalUseCase){
		// Binds the interface to the implementation Dagger constructs; unscoped.
		return recentExternalUseCase;
	}

	@Provides
	WhereDoYouGoWidgetController provideWhereDoYouGoWidgetController(WhereDoYouGoWidgetControllerImpl whereDoYouGoWidgetController){
		// Binds the interface to the implementation Dagger constructs; unscoped.
		return whereDoYouGoWidgetController;
	}

	@Provides
	@Singleton
	WidgetSynchronizer provideWidgetSynchronizer(WidgetSynchronizerImpl widgetSynchronizer){
		// The interface binding is a singleton, so every injection of WidgetSynchronizer shares
		// the first instance handed to this method.
		return widgetSynchronizer;
	}

	@Provides
	UnitProvider provideUnitProvider(Context context, DateTimeManager dateTimeManager) {
		// Unscoped; formats units with the Context and the singleton date manager.
		return new MeasureUnitProvider(context, dateTimeManager);
	}

	@Provides
	public TripPointViewModelBuilder provideTripPointViewModelBuilder(Context context, UnitProvider unitProvider) {
		// Unscoped; each builder gets its own unit provider from the binding above.
		return new TripPointViewModelBuilder(context, unitProvider);
	}

	@Provides
	TripPointMapperForWidget provideTripPointMapperForWidget(UnitProvider unitProvider, DistanceCalculator distanceCalculator,
	                                                         TripPointModelMapper tripPointModelMapper,
	                                                         LocationManagerWrapper locationManagerWrapper){
		// Combines unit formatting, distance calculation and the singleton location wrapper for
		// widget trip points.
		return new TripPointMapperForWidget(unitProvider, distanceCalculator, tripPointModelMapper, locationManagerWrapper);
	}

	@Provides
	public SyncTaskFactory provideSyncTaskFactory(UseCaseRunner useCaseRunner) {
		// Unscoped; sync tasks run through the injected use case runner.
		return new SyncTaskFactoryImpl(useCaseRunner);
	}

	@Provides
	TransportModeDrawableBuilder provideTransportModeDrawableBuilder(DrawableProvider drawableProvider,
	                                                                 DrawablePainter drawablePainter,
	                                                                 ColorProvider colorProvider,
	                                                                 Context context) {
		// Unscoped; builds transport mode drawables from drawables, colors and the painter.
		return new TransportModeDrawableBuilderImpl(drawableProvider, drawablePainter,colorProvider, context);
	}

	/********************
	 * Security
	 *************************************/

	// SHA-256 digest of the encoded key, used as the database password
	@Provides
	@Named("hashedKey")
	@Singleton
	public String provideHashedKey(Key privateKey, MessageDigest messageDigest) {
		// MessageDigest.digest() finishes the hash and resets the digest; the digest is unscoped
		// and hashedKey is a singleton, so the hash is computed once, on a fresh digest.
		messageDigest.update(privateKey.getEncoded());
		return new String(messageDigest.digest());
	}

	@Provides
	@Singleton
	public IvParameterSpec provideIvParameterSpec(SpecFactoryStrategy specFactoryStrategy) {
		// Singleton, so the IV is created once from the strategy and reused for the life of the
		// component.
		return specFactoryStrategy.createIv();
	}

	@Provides
	@Singleton
	Context provideContext() {
		// The Context binding is the application itself, never an Activity, so consumers can hold
		// it without tying themselves to a screen.
		return application;
	}

	@Provides
	@Named("headerInterceptor")
	Interceptor provideHeaderInterceptor(AppVersionChecker appVersionChecker, UserRequestRefProvider userRequestRefProvider) {
		// Takes the app version checker, a fixed build label and the request reference provider;
		// unscoped, so each API client gets its own header interceptor.
		return new HeaderInterceptor(appVersionChecker, "2.1.4.1554-prod-release", userRequestRefProvider);
	}

	@Provides
	@Named("noOpInterceptor")
	Interceptor provideNoOpInterceptor() {
		// The two no-op bindings are separate qualifiers, each returning a new
		// NoOpInterceptorForRelease on every injection.
		return new NoOpInterceptorForRelease();
	}

	@Provides
	@Named("secondNoOpInterceptor")
	Interceptor provideSecondNoOpInterceptor() {
		return new NoOpInterceptorForRelease();
	}

	@Provides
	@Named("globalRequestInterceptor")
	Interceptor provideGlobalRequestInterceptor() {
        // Unscoped: each Retrofit client that asks for it gets its own instance.
        return new GlobalRequestInterceptor("");
	}

	@Provides
	@Named("authenticationRequestInterceptor")
	Interceptor provideAuthenticationRequestInterceptor(
	        LoggerWrapper logger,
            DeviceIdProvider deviceIdProvider,
            UserRepository userRepository
    ) {
        // Combines the logger, device id and user repository for authentication requests.
        return new AuthenticationRequestInterceptor(logger, deviceIdProvider, userRepository);
	}

	@Provides
	@Named("userApiRequestInterceptor")
	Interceptor provideUserApiInterceptor(AuthenticationController authenticationController, UserApiHeader userApiHeader) {
		// Unscoped; combines the authentication controller with the user API header source.
		return new UserApiRequestInterceptor(authenticationController, userApiHeader);
	}

	@Provides
	@Named("userSecureApiRequestInterceptor")
	Interceptor provideUserSecureApiInterceptor(UserApiHeader userApiHeader) {
		// Needs only the user API header, not the authentication controller.
		return new UserSecureApiRequestInterceptor(userApiHeader);
	}


	@Provides
	@Named("userSsoApiRequestInterceptor")
	Interceptor provideUserSsoApiInterceptor(AuthenticationController authenticationController, UserApiHeader userApiHeader) {
		// Same inputs as the user-API interceptor, bound under its own qualifier.
		return new UserSsoApiRequestInterceptor(authenticationController, userApiHeader);
	}

	@Provides
	@Named("algoliaInterceptor")
	Interceptor provideAlgoliaInterceptor(){
		return new AlgoliaInterceptor("", "");
	}

	@Provides
	@Named("serverDateInterceptor")
	Interceptor provideServerDateInterceptor(DateTimeManager dateTimeManager,
	        TimeReferenceRepository timeReferenceRepository,
            UserPreferences userPreferences){
		// Used only by the traffic disruption client, as its network interceptor; it reads the
		// date manager and user preferences and writes through the time reference repository.
		return new ServerDateInterceptor(dateTimeManager, timeReferenceRepository, userPreferences);
	}

	@Provides
	public DisplayMetrics provideDisplayMetrics(Context context) {
		// Read on each injection from the Context's resources; the converter above receives it.
		return context.getResources().getDisplayMetrics();
	}

	/**
	 * Each reader and writer provider below is unscoped and builds its object over a new
	 * DaoFactory, and every DaoFactory wraps the single DatabaseHelper.
	 */
	@Provides
	public PlannedTripDataReader providePlannedTripDataReader(DaoFactory daoFactory) {
		return new PlannedTripDataReader(daoFactory);
	}

	@Provides
	PlannedTripDataWriter providePlannedTripDataWriter(DaoFactory daoFactory) {
		return new PlannedTripDataWriter(daoFactory);
	}

	@Provides
	public WatchdogDataReader provideWatchdogDataReader(DaoFactory daoFactory) {
		return new WatchdogDataReader(daoFactory);
	}

	@Provides
	public WatchdogDataWriter provideWatchdogDataWriter(DaoFactory daoFactory) {
		return new WatchdogDataWriter(daoFactory);
	}

	@Provides
	public ScheduledWatchdogDataReader provideScheduledWatchdogDataReader(DaoFactory daoFactory) {
		return new ScheduledWatchdogDataReader(daoFactory);
	}

	@Provides
	public ScheduledWatchdogDataWriter provideScheduledWatchdogDataWriter(DaoFactory daoFactory) {
		return new ScheduledWatchdogDataWriter(daoFactory);
	}

	@Provides
	public FaresDataReader provideFaresDataReader(DaoFactory daoFactory) {
		return new FaresDataReader(daoFactory);
	}

	@Provides
	public FaresDataWriter provideFaresDataWriter(DaoFactory daoFactory) {
		return new FaresDataWriter(daoFactory);
	}

	@Provides
	public LineDataReader provideLineDataReader(DaoFactory daoFactory) {
		return new LineDataReader(daoFactory);
	}

	@Provides
	public LineDataWriter provideLineDataWriter(DaoFactory daoFactory) {
		return new LineDataWriter(daoFactory);
	}

	@Provides
	public TimeReferenceDataWriter provideTimeReferenceDataWriter(DaoFactory daoFactory) {
		return new TimeReferenceDataWriter(daoFactory);
	}

	@Provides
	public ApplicationSettingsReader provideApplicationSettingsReader(DaoFactory daoFactory) {
		return new ApplicationSettingsReader(daoFactory);
	}

	@Provides
	public ApplicationSettingsWriter provideApplicationSettingsWriter(DaoFactory daoFactory){
		return new ApplicationSettingsWriter(daoFactory);
	}

	@Provides
	public TripPointDataReader provideTripPointDataReader(DaoFactory daoFactory){
		return new TripPointDataReader(daoFactory);
	}

	@Provides
	public TripPointDataWriter provideTripPointDataWriter(DaoFactory daoFactory){
		return new TripPointDataWriter(daoFactory);
	}

	@Provides
	public StationsIdsMapDataReader provideStationsIdsMapDataReader(DaoFactory daoFactory){
		return new StationsIdsMapDataReader(daoFactory);
	}

	@Provides
	public StationsIdsMapDataWriter provideStationsIdsMapDataWriter(DaoFactory daoFactory){
		return new StationsIdsMapDataWriter(daoFactory);
	}

	@Provides
	public MessagingIdDataReader provideMessagingIdDataReader(DaoFactory daoFactory){
		return new MessagingIdDataReader(daoFactory);
	}

	@Provides
	public MessagingIdDataWriter provideMessagingIdDataWriter(DaoFactory daoFactory){
		return new MessagingIdDataWriter(daoFactory);
	}

	@Provides
	public UserDataReader provideUserDataReader(DaoFactory daoFactory){
		return new UserDataReader(daoFactory);
	}

	@Provides
	public UserDataWriter provideUserDataWriter(DaoFactory daoFactory){
		return new UserDataWriter(daoFactory);
	}

	@Provides
	public MessageDigest provideMessageDigest() {
		// Unscoped, so each injection gets a fresh SHA-256 digest with no earlier input;
		// provideHashedKey relies on that before it updates it.
		MessageDigest messageDigest = null;

		try {
			messageDigest = MessageDigest.getInstance("SHA-256");
		} catch (NoSuchAlgorithmException e) {
			// The log tag is a fixed prefix followed by this class's simple name.
			String tag = "MTX" + ApplicationModule.class.getSimpleName();
			logger.logException(tag, "Error while trying to generate private key", e);
		}

		return messageDigest;
	}


	@Provides
	public DeviceIdProvider provideDeviceIdProvider() {
		// Unscoped; device ids come from PhoneDataProvider.
		return new PhoneDataProvider();
	}


	@Provides
	@Singleton
	public TimeReferenceProvider provideTimeReferenceProvider(){
		// Singleton time reference provider with no dependencies.
		return new TimeReferenceDataProvider();
	}

	@Provides
	public TimeUnitConverter provideTimeUnitConverter(){
		return new TimeUnitConverterImpl();
	}

	@Provides
	public ThreadFactory provideThreadFactory(){
		// Unscoped; each injection gets a new thread factory.
		return new ThreadFactoryWithCustomName();
	}

	@Provides
	public WebServiceConfig provideWebServiceConfig(){
		// Unscoped; built from the application on each injection.
		return new WebServiceConfig(application);
	}

	@Provides
	@Singleton
	public Key provideKey(SpecFactoryStrategy specFactoryStrategy) {
		// Singleton, so the Key is created once from the strategy; hashedKey and the database
		// depend on it staying the same for the life of the component.
		return specFactoryStrategy.createKey();
	}

	@Provides
	public DateConfig provideDateConfig(){
		// Unscoped; DateTimeManager and WebLineProvider take it.
		return new DateConfig(application);
	}

	@Provides
	DomainObjectFactory provideDomainObjectFactory(){
		return new DomainObjectFactory();
	}

	@Provides
	public TableOperations provideTableOperations() {
		// Unscoped; the singleton DatabaseHelper takes it once.
		return new OrmliteTableOperation();
	}

	@Provides
	public LocalBroadcastManager provideLocalBroadcastManager(Context context) {
		// LocalBroadcastManager.getInstance returns one shared manager for the process, so every
		// injection gives the same object even though this method is unscoped.
		return LocalBroadcastManager.getInstance(context);
	}

	@Provides
	SpecificOptionProvider provideSpecificOptionProvider(Context context) {
		// Unscoped; options are read from the Context.
		return new SpecificOptionProviderImpl(context);
	}

	@Provides
	@Singleton
	@Named("tripDetailsCacheRepository")
	public TripDetailsCacheRepository provideTripDetailsCacheRepository() {
		// The in-memory cache's segment limit comes from an integer resource; the binding is
		// qualified, and BackgroundUseCaseFactory asks for it by name.
		return new InMemoryTripDetailsCacheRepository(application.getResources().getInteger(R.integer.in_memory_cache_number_of_segments_limit));
	}

	@Provides
	@Singleton
	public TripPointsRepository provideTripPointsRepository() {
		// Singleton, so the in-memory trip points are shared by all consumers for the life of the
		// component.
		return new InMemoryTripPointsRepository();
	}

	@Provides
	@Singleton
	@Named("structuringLinesRepository")
	public StructuringLinesRepository provideStructuringLinesRepository() {
		// Singleton in-memory line store, reachable only through the "structuringLinesRepository"
		// qualifier.
		return new InMemoryLineRepositoryStructuring();
	}

	@Provides
	@Singleton
	public SyncController provideSyncController(){
		// The core pool size comes from an integer resource and is fixed once, since the
		// controller is a singleton.
		return new SyncControllerImpl(application.getResources().getInteger(R.integer.sync_controller_core_pool_size));
	}

	@Provides
	MessagingIdTranslator provideMessagingIdTranslator(){
		return new MessagingIdTranslator();
	}

	/**
	 * Singleton, so DateTimeManager and any other consumer share one date format factory.
	 */
	@Provides
	@Singleton
	DateFormatFactory provideDateFormatFactory(){
		return new DateFormatFactory();
	}

	@Provides
	public StringFormatter provideStringFormatter(Context context){
		return new StringFormatterImpl(context);
	}

	@Provides
	public AlertDataFactory provideAlertDataFactory(){
		return new AlertDataFactory();
	}

	@Provides
	public AnswerFactory provideAnswerFactory() {
		return new AnswerFactory();
	}

	@Provides
	MapOptionFilterPreference provideMapOptionFilterPreference(Context context) {
		return new MapOptionFilterPreferenceImpl(context);
	}

	@Provides
	public CommonLocationPreference provideCommonLocationPreference(ProductApplication application, LocalBroadcastManager localBroadcastManager) {
		// Builds the preference from the application alone.
		return new CommonLocationPreferenceImpl(application);
	}

	@Provides
	public UserNotificationPreferences provideUserNotificationPreferences(ProductApplication application, LocalBroadcastManager localBroadcastManager) {
		// Returns a new UserPreferencesImpl, the same class as the UserPreferences binding but a
		// separate instance.
		return new UserPreferencesImpl(application, localBroadcastManager);
	}

    @Provides
    public UserTripPreferences provideUserTripPreferences(ProductApplication application, LocalBroadcastManager localBroadcastManager) {
        // Another separate UserPreferencesImpl, here seen through the trip preferences interface.
        return new UserPreferencesImpl(application, localBroadcastManager);
    }

	@Provides
	ViewColorController provideViewColorController(Context context) {
		return new ViewColorControllerImpl(context);
	}

	@Provides
	public fr.ixsator.product.domain.infrastructure.security.SecurityManager provideSecurityManager(Context context) {
		// Fully qualified because java.lang.SecurityManager is imported implicitly and would
		// otherwise clash with this name.
		return new SecurityManagerImpl(context);
	}

	@Provides
	@Singleton
	public AnalyticsTracker provideAnalyticsTracker(Context context) {
		// Singleton, so all tracking goes through one tracker built on the Context.
		return new GoogleAnalyticsTracker(context);
	}

	@Provides
	public TypedValueWrapper provideTypedValueWrapper(Context context) {
		return new TypedValueWrapper(context);
	}

	@Provides
	public ContentDescriptionProvider provideContentDescriptionProvider(Context context) {
		return new ContentDescriptionProvider(context);
	}

	@Provides
	@Singleton
	public LocationManagerWrapper provideLocationManagerWrapper() {
		// The platform location service is looked up once, since the wrapper is a singleton, and
		// handed over with the application.
		LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
		return new LocationManagerWrapperImpl(application, locationManager);
	}


	@Provides
	public SharePositionSignalRController provideSharePositionSignalRController(LoggerWrapper loggerWrapper) {
		// Unscoped; each injection gets a new share-position controller addressed through
		// HostSetting.hub.
		return new SharePositionSignalRController(HostSetting.hub(""), loggerWrapper);
	}

	/**
	 * Application interceptors run in this order: user-secure, global, second no-op, then
	 * user-API. The header interceptor is the network interceptor here, and the timeout is the
	 * user resource.
	 */
	@Provides
	UserRetroFitRestApi provideUserRetroFitRestApi(
			@Named("globalRequestInterceptor") Interceptor globalRequestInterceptor,
			@Named("userSecureApiRequestInterceptor") Interceptor userSecureApiRequestInterceptor,
			@Named("userApiRequestInterceptor") Interceptor userApiRequestInterceptor,
			@Named("headerInterceptor") Interceptor headerInterceptor,
			@Named("secondNoOpInterceptor") Interceptor secondNoOpInterceptor
	) {

		final List<Interceptor> interceptors =
				Lists.newArrayList(userSecureApiRequestInterceptor, globalRequestInterceptor, secondNoOpInterceptor);
		final Retrofit retrofit = createRetrofit(
						"https://tsvc.transit.example/",
						interceptors,
				application.getResources()
						.getInteger(R.integer.user_http_request_timeout),
				userApiRequestInterceptor,
				headerInterceptor);
		return retrofit.create(UserRetroFitRestApi.class);
	}


	/**
	 * Same interceptor arrangement and timeout as the user API client, bound to the authentication
	 * interface.
	 */
	@Provides
	AuthenticationRetroFitRestApi provideAuthenticationRetroFitRestApi(
			@Named("globalRequestInterceptor") Interceptor globalRequestInterceptor,
			@Named("userSecureApiRequestInterceptor") Interceptor userSecureApiRequestInterceptor,
			@Named("userApiRequestInterceptor") Interceptor userApiRequestInterceptor,
			@Named("headerInterceptor") Interceptor headerInterceptor,
			@Named("secondNoOpInterceptor") Interceptor secondNoOpInterceptor) {

		final List<Interceptor> interceptors =
				Lists.newArrayList(userSecureApiRequestInterceptor, globalRequestInterceptor, secondNoOpInterceptor);
		final Retrofit retrofit = createRetrofit(
				"https://tsvc.transit.example/",
				interceptors,
				application.getResources()
						.getInteger(R.integer.user_http_request_timeout),
				userApiRequestInterceptor,
				headerInterceptor);
		return retrofit.create(AuthenticationRetroFitRestApi.class);
	}


	/**
	 * Application interceptors run in this order: user-API, global, header. The second no-op
	 * interceptor is the network interceptor, with the user timeout.
	 */
	@Provides
	UserSecureRestApi provideUserSecureRestApi(
			@Named("globalRequestInterceptor") Interceptor globalRequestInterceptor,
			@Named("userApiRequestInterceptor") Interceptor userApiRequestInterceptor,
			@Named("headerInterceptor") Interceptor headerInterceptor,
			@Named("secondNoOpInterceptor") Interceptor secondNoOpInterceptor) {

		final List<Interceptor> interceptors =
				Lists.newArrayList(userApiRequestInterceptor, globalRequestInterceptor);
		final Retrofit retrofit = createRetrofit(
				"https://tsvc.transit.example/",
				interceptors,
				application.getResources()
						.getInteger(R.integer.user_http_request_timeout),
				headerInterceptor,
				secondNoOpInterceptor);
		return retrofit.create(UserSecureRestApi.class);
	}


	/**
	 * Goes through createRetrofitFromConfig with the SSO timeout. Application interceptors run in
	 * this order: global, second no-op, user-secure. The header interceptor is the network
	 * interceptor.
	 */
	@Provides
	UserSsoRestApi provideUserSsoRestApi(@Named("globalRequestInterceptor") Interceptor globalRequestInterceptor,
												@Named("userSecureApiRequestInterceptor") Interceptor userSecureApiRequestInterceptor,
												@Named("headerInterceptor") Interceptor headerInterceptor,
												@Named("secondNoOpInterceptor") Interceptor secondNoOpInterceptor) {

		List<Interceptor> interceptors =
				Lists.newArrayList(globalRequestInterceptor, secondNoOpInterceptor);
		final Retrofit retrofit = createRetrofitFromConfig(
				"https://sso.region.example/",
				interceptors,
				application.getResources()
						.getInteger(R.integer.sso_http_request_timeout),
				userSecureApiRequestInterceptor,
				headerInterceptor);
		return retrofit.create(UserSsoRestApi.class);
	}

	/**
	 * Has its own base URL and the default timeout. Application interceptors run in this order:
	 * user-secure, global, header. The second no-op interceptor is the network interceptor.
	 */
	@Provides
	RetrofitAirportStaticApi provideRetrofitAirportStaticApi(
			@Named("globalRequestInterceptor") Interceptor globalRequestInterceptor,
			@Named("userSecureApiRequestInterceptor") Interceptor userSecureApiRequestInterceptor,
			@Named("userApiRequestInterceptor") Interceptor userApiRequestInterceptor,
			@Named("headerInterceptor") Interceptor headerInterceptor,
			@Named("secondNoOpInterceptor") Interceptor secondNoOpInterceptor) {

		List<Interceptor> interceptors =
				Lists.newArrayList(userSecureApiRequestInterceptor, globalRequestInterceptor);
		final Retrofit retrofit = createRetrofit(
				"https://preprod.static.transit.example/",
				interceptors,
				application.getResources()
						.getInteger(R.integer.default_http_request_timeout),
				headerInterceptor,
				secondNoOpInterceptor);
		return retrofit.create(RetrofitAirportStaticApi.class);
	}


}
