/*
 * Builds and holds the application's object graph from one ApplicationModule. The Builder takes
 * the module, and the constructor wires every binding into provider fields in two passes,
 * initialize and then initialize2, in the order of the dependency chain. Bindings wrapped in
 * DoubleCheck are built on first use and then reused for the life of this component; plain
 * factories and the private create methods ask again on every request. Public getters hand these
 * objects to the rest of the app. inject fills a ProductApplication, including dispatching
 * injectors that route the two widgets and two widget view services to nested subcomponents, which
 * draw on this same component and so share its scoped objects.
 */
package fr.ixsator.product.presentation.infrastructure.di.component;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.DatabaseHelper;
import fr.ixsator.product.data.database.accessor.ApplicationSettingsReader;
import fr.ixsator.product.data.database.accessor.ApplicationSettingsWriter;
import fr.ixsator.product.data.database.accessor.FavoriteDataLocalWriter_Factory;
import fr.ixsator.product.data.database.accessor.FavoriteDataServerWriter_Factory;
import fr.ixsator.product.data.database.accessor.FavoriteLocalDataReader_Factory;
import fr.ixsator.product.data.database.accessor.FavoriteServerDataReader_Factory;
import fr.ixsator.product.data.database.accessor.LineDataWriter;
import fr.ixsator.product.data.database.accessor.MessagingIdDataReader;
import fr.ixsator.product.data.database.accessor.MessagingIdDataWriter;
import fr.ixsator.product.data.database.accessor.StationsIdsMapDataReader;
import fr.ixsator.product.data.database.accessor.StationsIdsMapDataWriter;
import fr.ixsator.product.data.database.accessor.UserDataReader;
import fr.ixsator.product.data.database.upgrade.UpgradeDatabaseSupervisor;
import fr.ixsator.product.data.database.upgrade.UpgradeProcessFactory;
import fr.ixsator.product.data.database.upgrade.UpgradeProcessFactory_Factory;
import fr.ixsator.product.data.eventbus.CacheManager;
import fr.ixsator.product.data.eventbus.CacheManager_Factory;
import fr.ixsator.product.data.executor.MultipleJobExecutor_Factory;
import fr.ixsator.product.data.executor.SingleJobExecutor_Factory;
import fr.ixsator.product.data.http.HttpRequestMaker;
import fr.ixsator.product.data.http.request.body.HttpBodyRequestFactory;
import fr.ixsator.product.data.http.retrofit.AlgoliaRestApi;
import fr.ixsator.product.data.http.retrofit.CancellableRequestController;
import fr.ixsator.product.data.http.retrofit.RetroFitRestApi;
import fr.ixsator.product.data.http.retrofit.RetrofitAirportStaticApi;
import fr.ixsator.product.data.http.retrofit.TrafficDisruptionRestApi;
import fr.ixsator.product.data.http.retrofit.UserApiHeader;
import fr.ixsator.product.data.http.retrofit.UserRetroFitRestApi;
import fr.ixsator.product.data.http.signalr.FaresHubController;
import fr.ixsator.product.data.http.signalr.RealTimeVehiclesHubController;
import fr.ixsator.product.data.http.signalr.SharePositionSignalRController;
import fr.ixsator.product.data.http.signalr.SignalRHandlerFactory;
import fr.ixsator.product.data.infrastructure.UserRequestRefProvider;
import fr.ixsator.product.data.infrastructure.date.DateConfig;
import fr.ixsator.product.data.infrastructure.date.DateFormatFactory;
import fr.ixsator.product.data.infrastructure.html.HtmlTagRemover_Factory;
import fr.ixsator.product.data.infrastructure.preferences.AppVersionChecker;
import fr.ixsator.product.data.infrastructure.preferences.AppVersionChecker_Factory;
import fr.ixsator.product.data.infrastructure.preferences.MapOptionFilterPreference;
import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.data.infrastructure.preferences.SpecificOptionProvider;
import fr.ixsator.product.data.log.LoggerFactory;
import fr.ixsator.product.data.parser.AlgoliaParser;
import fr.ixsator.product.data.translator.AccessibilityTranslator;
import fr.ixsator.product.data.translator.AccessibilityTranslator_Factory;
import fr.ixsator.product.data.translator.AirportCompanyTranslator_Factory;
import fr.ixsator.product.data.translator.AmenitiesTranslator;
import fr.ixsator.product.data.translator.AmenitiesTranslator_Factory;
import fr.ixsator.product.data.translator.ApplicationSettingsTranslator;
import fr.ixsator.product.data.translator.ApplicationSettingsTranslator_Factory;
import fr.ixsator.product.data.translator.ColorTranslator;
import fr.ixsator.product.data.translator.ColorTranslator_Factory;
import fr.ixsator.product.data.translator.DisruptionTranslator_Factory;
import fr.ixsator.product.data.translator.DurationConverter_Factory;
import fr.ixsator.product.data.translator.FaresTranslator;
import fr.ixsator.product.data.translator.FaresTranslator_Factory;
import fr.ixsator.product.data.translator.FavoriteTranslator_Factory;
import fr.ixsator.product.data.translator.GeometryTranslator;
import fr.ixsator.product.data.translator.GeometryTranslator_Factory;
import fr.ixsator.product.data.translator.ItineraryTranslator;
import fr.ixsator.product.data.translator.ItineraryTranslator_Factory;
import fr.ixsator.product.data.translator.JourneyTranslator;
import fr.ixsator.product.data.translator.JourneyTranslator_Factory;
import fr.ixsator.product.data.translator.LineTranslator;
import fr.ixsator.product.data.translator.LineTranslator_Factory;
import fr.ixsator.product.data.translator.NextPassingTimeTranslator;
import fr.ixsator.product.data.translator.NextPassingTimeTranslator_Factory;
import fr.ixsator.product.data.translator.PlanTranslator;
import fr.ixsator.product.data.translator.StationSchedulesTranslator_Factory;
import fr.ixsator.product.data.translator.TripPointTranslator;
import fr.ixsator.product.data.translator.TripPointTranslator_Factory;
import fr.ixsator.product.data.translator.TripResultTranslator_Factory;
import fr.ixsator.product.data.translator.TripTranslator_Factory;
import fr.ixsator.product.data.translator.UserTranslator_Factory;
import fr.ixsator.product.data.translator.VehicleTranslator;
import fr.ixsator.product.data.translator.VehicleTranslator_Factory;
import fr.ixsator.product.data.translator.WatchdogTranslator_Factory;
import fr.ixsator.product.domain.BackgroundUseCaseFactory;
import fr.ixsator.product.domain.DomainObjectFactory;
import fr.ixsator.product.domain.config.AppConfiguration;
import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.domain.eventbus.AlertFactory;
import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.alert.data.AlertDataFactory;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.infrastructure.ThreadExecutor;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner_Factory;
import fr.ixsator.product.domain.infrastructure.controller.AlertController;
import fr.ixsator.product.domain.infrastructure.controller.AuthenticationController;
import fr.ixsator.product.domain.infrastructure.controller.MessagingController;
import fr.ixsator.product.domain.infrastructure.controller.MessagingIdController;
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
import fr.ixsator.product.presentation.ProductApplication_MembersInjector;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.infrastructure.debug.ConfigManager;
import fr.ixsator.product.presentation.infrastructure.debug.ConfigManager_Factory;
import fr.ixsator.product.presentation.infrastructure.debug.CrashReporterWrapper;
import fr.ixsator.product.presentation.infrastructure.debug.CrashReporterWrapper_Factory;
import fr.ixsator.product.presentation.infrastructure.debug.CrashReporterWrapper_MembersInjector;
import fr.ixsator.product.presentation.infrastructure.debug.DebugBridgeWrapper;
import fr.ixsator.product.presentation.infrastructure.debug.DebugBridgeWrapper_Factory;
import fr.ixsator.product.presentation.infrastructure.debug.DebugBridgeWrapper_MembersInjector;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_DomainObjectFactoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_FaresProviderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvFaresDataReaderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvFaresDataWriterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvLineDataReaderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvLineDataWriterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideAlertControllerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideAlertDataFactoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideAlertFactoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideAlgoliaInterceptorFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideAlgoliaParserFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideAlgoliaRestApiFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideAnalyticsTrackerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideAnswerFactoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideAppConfigurationFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideAppSettingsConfigurationFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideApplicationBaseUrlFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideApplicationBaseUrlWithPrefixFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideApplicationBaseWebUrlWithPrefixFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideApplicationContextFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideApplicationSettingsReaderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideApplicationSettingsRepositoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideApplicationSettingsWriterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideAuthenticationControllerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideAuthenticationHttpRequestMakerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideAuthenticationRequestInterceptorImplFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideAuthenticationRetroFitRestApiFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideAuthenticationSsoRestApiFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideBackgroundUseCaseFactoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideCachedTripDetailsRepositoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideCancellableRequestControllerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideCheckPermissionFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideChronoproApplicationFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideCommonLocationPreferenceFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideCrashReporterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideDaoFactoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideDatabaseHelperFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideDateConfigFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideDateFormatFactoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideDateTimeManagerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideDeviceIdProviderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideDeviceIndependentConverterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideDisplayMetricsFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideDisruptionProviderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideDistanceCalculatorFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideEventBusFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideFaresHubControllerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideFavoriteProviderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideFavoriteVisualControllerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideFavoriteWidgetControllerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideFavoritesBroadcastSenderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideFavoritesLocalRepositoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideFavoritesServerRepositoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideFileNameFormatterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideGlobalRequestInterceptorFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideHeaderInterceptorFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideHttpBodyRequestFactoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideHttpRequestMakerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideJsonParserFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideLineProviderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideLineSearchHistoryRepositoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideLinesRepositoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideLocalBroadcastManagerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideLocationManagerWrapperFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideLogInterceptorFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideLoggerFactoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideLoggerWrapperFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideMapOptionFilterPreferenceFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideMessageDigestFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideMessagingControllerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideMessagingIdControllerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideMessagingIdDataReaderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideMessagingIdDataWriterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideMessagingIdTranslatorFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideMessagingRegistrationRepositoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideMultipleThreadExecutorFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideMyStopsWidgetControllerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideOrmliteTableOperationFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvidePersistentTripDetailsRepositoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvidePlanTripPreferenceFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvidePlannedTripDataReaderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvidePlannedTripDataWriterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvidePlansProviderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvidePositionManagerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideRealTimeVehiclesHubControllerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideRecentExternalUseCaseFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideRetrofitAirportStaticApiFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideRetrofitRestApiFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideScheduledWatchdogDataReaderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideScheduledWatchdogDataWriterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideSearchWebTripPointProviderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideSecretKeyFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideSecretKeySpecFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideSecretKeySpecFactoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideServerDateInterceptorFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideServiceManagerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideSettingsProviderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideSharePositionSignalRControllerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideSignalRHandlerFactoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideSpecificOptionProviderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideStationSchedulesResultProviderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideStationsIdsMapReaderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideStationsIdsMapRepositoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideStationsIdsMapTranslatorFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideStationsIdsMapWriterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideStethoInterceptorFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideStringFormatterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideSyncControllerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideSyncTaskFactoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideThreadExecutorFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideThreadFactoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideTimeReferenceDataReaderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideTimeReferenceDataWriterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideTimeReferenceProviderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideTimeReferenceRepositoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideTimeUnitConverterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideTrafficDisruptionRestApiFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideTransportModeDrawableBuilderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideTripPointDataReaderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideTripPointDataWriterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideTripPointSearchHistoryRepositoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideTripPointViewModelBuilderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideTripPointsRepositoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideTripPointsServiceFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideTripResultProviderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideTypedValueWrapperFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideUTripPreferencesFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideUnitProviderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideUpgradeDatabaseSupervisorFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideUrlParserFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideUserApiHeaderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideUserApiRequestInterceptorFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideUserSecureApiRequestInterceptorFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideUserDataReaderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideUserDataWriterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideUserNotificationPreferencesFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideUserPreferencesFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideUserProviderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideUserRepositoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideUserRetroFitRestApiFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideUserServiceFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideWKTParserFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideWatchdogControllerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideWatchdogDataReaderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideWatchdogDataWriterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideWebServiceConfigFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideWebWatchdogProviderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideWhereDoYouGoWidgetControllerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ProvideWidgetSynchronizerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_TripPointMapperForWidgetFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_UserRequestRefProviderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_ViewColorControllerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule_WebAirportCompanyProviderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.WidgetModule_ContributeWhereDoYouGoWidget;
import fr.ixsator.product.presentation.infrastructure.di.module.WidgetModule_ContributesFavoriteWidget;
import fr.ixsator.product.presentation.infrastructure.di.module.WidgetModule_WidgetRemoteViewsService;
import fr.ixsator.product.presentation.infrastructure.di.module.WidgetModule_WidgetWhereDoYouGoViewsService;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter_Factory;
import fr.ixsator.product.presentation.infrastructure.phone.UniquePhoneIDProvider;
import fr.ixsator.product.presentation.infrastructure.phone.UniquePhoneIDProvider_Factory;
import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider_Factory;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.infrastructure.resources.StationImageProvider;
import fr.ixsator.product.presentation.infrastructure.resources.StationImageProvider_Factory;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.service.ServiceLifecycleController;
import fr.ixsator.product.presentation.infrastructure.service.ServiceLifecycleController_Factory;
import fr.ixsator.product.presentation.infrastructure.service.ServiceManager;
import fr.ixsator.product.presentation.infrastructure.service.WidgetRemoteViewsService;
import fr.ixsator.product.presentation.infrastructure.service.WidgetRemoteViewsService_MembersInjector;
import fr.ixsator.product.presentation.infrastructure.service.WidgetWhereDoYouGoViewsService;
import fr.ixsator.product.presentation.infrastructure.service.WidgetWhereDoYouGoViewsService_MembersInjector;
import fr.ixsator.product.presentation.infrastructure.tool.FavoriteExtenalUseCases;
import fr.ixsator.product.presentation.infrastructure.tool.FavoriteExternalUseCasesImpl;
import fr.ixsator.product.presentation.infrastructure.tool.FavoriteExternalUseCasesImpl_Factory;
import fr.ixsator.product.presentation.infrastructure.tool.FileNameFormatter;
import fr.ixsator.product.presentation.infrastructure.tool.MyStopsWidgetController;
import fr.ixsator.product.presentation.infrastructure.tool.MyStopsWidgetControllerImpl;
import fr.ixsator.product.presentation.infrastructure.tool.MyStopsWidgetControllerImpl_Factory;
import fr.ixsator.product.presentation.infrastructure.tool.RecentExternalUseCase;
import fr.ixsator.product.presentation.infrastructure.tool.RecentExternalUseCaseImpl;
import fr.ixsator.product.presentation.infrastructure.tool.RecentExternalUseCaseImpl_Factory;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.infrastructure.tool.UrlParser;
import fr.ixsator.product.presentation.infrastructure.tool.WhereDoYouGoWidgetController;
import fr.ixsator.product.presentation.infrastructure.tool.WhereDoYouGoWidgetControllerImpl;
import fr.ixsator.product.presentation.infrastructure.tool.WhereDoYouGoWidgetControllerImpl_Factory;
import fr.ixsator.product.presentation.infrastructure.tool.WidgetSynchronizer;
import fr.ixsator.product.presentation.infrastructure.tool.WidgetSynchronizerImpl_Factory;
import fr.ixsator.product.presentation.infrastructure.tracking.AnalyticsTracker;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.TripPointViewModelBuilder;
import fr.ixsator.product.presentation.model.mapper.NavigationMenuItemMapper;
import fr.ixsator.product.presentation.model.mapper.NextPassingTimeMapper;
import fr.ixsator.product.presentation.model.mapper.NextPassingTimeMapper_Factory;
import fr.ixsator.product.presentation.model.mapper.TodProviderDisplayInformationMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointMapperForWidget;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper_Factory;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.view.appwidgets.FavoriteWidget;
import fr.ixsator.product.presentation.view.appwidgets.FavoriteWidget_MembersInjector;
import fr.ixsator.product.presentation.view.appwidgets.WhereDoYouGoWidget;
import fr.ixsator.product.presentation.view.appwidgets.WhereDoYouGoWidget_MembersInjector;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import java.security.Key;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * One instance is one object graph, so scoped objects are unique per component instance, not per
 * process. The only way to get an instance is builder(), because the constructor is private; every
 * getter and create method below reads the module field or the provider fields set during
 * construction.
 */
public final class DaggerApplicationComponent
        implements ApplicationComponent
{
    /**
     * Collects the single module the component needs. Calling applicationModule more than once
     * replaces the earlier module, and build uses whichever was set last.
     */
    public static final class Builder
    {

        /**
         * Preconditions.checkNotNull rejects a null module at once with a NullPointerException, so
         * a null argument fails here rather than surfacing later inside a provide method.
         */
        public Builder applicationModule(ApplicationModule applicationModule)
        {
            module = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Throws IllegalStateException naming ApplicationModule when applicationModule was never
         * called. Otherwise every call builds a separate component, each with its own set of
         * scoped objects, even when reusing the same Builder and module.
         */
        public ApplicationComponent build()
        {
            if(module == null)
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            else
                return new DaggerApplicationComponent(this);
        }

        /**
         * Stays null until applicationModule is called; build checks it before constructing the
         * component.
         */
        private ApplicationModule module;

        /**
         * Private so that instances come only from DaggerApplicationComponent.builder().
         */
        private Builder()
        {
        }
    }

    /**
     * The two passes must run in this order: initialize2 passes fields that initialize assigns,
     * such as contextProvider, httpRequestMakerFactory, dateTimeManagerProvider and
     * eventBusProvider, into its factories. Reversing the calls would hand those factories null
     * references captured at creation time.
     */
    private DaggerApplicationComponent(Builder builder)
    {
        initialize(builder);
        initialize2(builder);
    }

    /**
     * Typical use is builder().applicationModule(module).build(); build throws if the module step
     * is skipped.
     */
    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Fills both fields of a wrapper that was built without them. The crash reporter comes from
     * the module's provide method on each call, and the ConfigManager is created with new, so
     * every wrapper holds its own ConfigManager object.
     */
    private CrashReporterWrapper injectCrashReporterWrapper(CrashReporterWrapper crashReporterWrapper)
    {
        CrashReporterWrapper_MembersInjector.injectCrashReporter(crashReporterWrapper, ApplicationModule_ProvideCrashReporterFactory.proxyProvideCrashReporter(module));
        CrashReporterWrapper_MembersInjector.injectConfigManager(crashReporterWrapper, new ConfigManager());
        return crashReporterWrapper;
    }

    /**
     * Only the ConfigManager is set, and as with the crash reporter wrapper it is a new instance
     * for each wrapper rather than a shared one.
     */
    private DebugBridgeWrapper injectDebugBridgeWrapper(DebugBridgeWrapper debugBridgeWrapper)
    {
        DebugBridgeWrapper_MembersInjector.injectConfigManager(debugBridgeWrapper, new ConfigManager());
        return debugBridgeWrapper;
    }

    /**
     * First wiring pass: stores the module, then builds providers for executors, database key and
     * storage, repositories, translators, the authenticated and main HTTP stacks and the settings
     * repository. Each create call captures the current value of the fields passed to it, so a
     * field must be assigned on an earlier line than any line that passes it; moving a line above
     * one of its inputs would give its factory a null provider.
     */
    private void initialize(Builder builder)
    {
        // Kept for the direct create methods and getters, which call the module's static provide
        // methods themselves instead of going through the provider fields.
        module = builder.module;
        // Scoped, so the application's injected ServiceManager and getServiceManager return the
        // same object.
        serviceManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideServiceManagerFactory.create(builder.module));
        // Each get returns a new FavoriteWidget subcomponent builder, so every widget injection
        // starts from a fresh builder; being an inner class, the builder and the subcomponent it
        // builds can reach this component's fields.
        favoriteWidgetSubcomponentBuilderProvider = new Provider<WidgetModule_ContributesFavoriteWidget.FavoriteWidgetSubcomponent.Builder>() {

            @Override
            public WidgetModule_ContributesFavoriteWidget.FavoriteWidgetSubcomponent.Builder get()
            {
                return new FavoriteWidgetSubcomponentBuilder();
            }

        }
;
        // Same pattern for WhereDoYouGoWidget; broadcastReceiverInjectorMap lists this provider
        // under that class.
        whereDoYouGoWidgetSubcomponentBuilderProvider = new Provider<WidgetModule_ContributeWhereDoYouGoWidget.WhereDoYouGoWidgetSubcomponent.Builder>() {

            @Override
            public WidgetModule_ContributeWhereDoYouGoWidget.WhereDoYouGoWidgetSubcomponent.Builder get()
            {
                return new WhereDoYouGoWidgetSubcomponentBuilder();
            }

        }
;
        // Builder provider for WidgetRemoteViewsService, listed in serviceInjectorMap; each get
        // yields a new builder.
        widgetRemoteViewsServiceSubcomponentBuilderProvider = new Provider<WidgetModule_WidgetRemoteViewsService.WidgetRemoteViewsServiceSubcomponent.Builder>() {

            @Override
            public WidgetModule_WidgetRemoteViewsService.WidgetRemoteViewsServiceSubcomponent.Builder get()
            {
                return new WidgetRemoteViewsServiceSubcomponentBuilder();
            }

        }
;
        // Builder provider for WidgetWhereDoYouGoViewsService, also listed in serviceInjectorMap.
        widgetWhereDoYouGoViewsServiceSubcomponentBuilderProvider = new Provider<WidgetModule_WidgetWhereDoYouGoViewsService.WidgetWhereDoYouGoViewsServiceSubcomponent.Builder>() {

            @Override
            public WidgetModule_WidgetWhereDoYouGoViewsService.WidgetWhereDoYouGoViewsServiceSubcomponent.Builder get()
            {
                return new WidgetWhereDoYouGoViewsServiceSubcomponentBuilder();
            }

        }
;
        // Scoped, so the many translators, resource providers and preferences that receive this
        // provider all see one Context object.
        contextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(builder.module));
        // Passed to both executor factories below; it is not wrapped in DoubleCheck, so each get
        // asks the module again.
        threadFactoryFactory = ApplicationModule_ProvideThreadFactoryFactory.create(builder.module);
        // The executor factory itself is unscoped, but the thread executor binding that wraps it
        // on the next line is scoped, so only one single-job executor is built per component.
        singleJobExecutorFactory = SingleJobExecutor_Factory.newFactory(threadFactoryFactory);
        // Shared by UseCaseRunner instances, both through useCaseRunnerFactory and
        // createUseCaseRunner.
        singleJobThreadExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideThreadExecutorFactory.create(builder.module, singleJobExecutorFactory));
        // Mirrors the single-job pair: an unscoped factory that is asked once, because the binding
        // below wraps it in DoubleCheck.
        multipleJobExecutorFactory = MultipleJobExecutor_Factory.newFactory(threadFactoryFactory);
        // Scoped multiple-job executor, returned by getSecondaryThreadExecutor and given to every
        // UseCaseRunner alongside the single-job one.
        multipleJobThreadExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideMultipleThreadExecutorFactory.create(builder.module, multipleJobExecutorFactory));
        // Passed only to the scoped database helper, so it is consumed when that helper is first
        // built.
        tableOperationsFactory = ApplicationModule_ProvideOrmliteTableOperationFactory.create(builder.module);
        // Unscoped device id provider, used by the key spec factory, the authentication request
        // interceptor and the user API header.
        deviceIdProviderFactory = ApplicationModule_ProvideDeviceIdProviderFactory.create(builder.module);
        // First link of the database key chain: a key spec factory that depends on the device id
        // provider.
        secretKeySpecFactoryFactory = ApplicationModule_ProvideSecretKeySpecFactoryFactory.create(builder.module, deviceIdProviderFactory);
        // Scoped Key built from that factory, so later derivations in this component all start
        // from the same Key object.
        secretKeySpecProvider = DoubleCheck.provider(ApplicationModule_ProvideSecretKeySpecFactory.create(builder.module, secretKeySpecFactoryFactory));
        // Unscoped message digest, consumed only by the hashed key binding on the next line.
        messageDigestFactory = ApplicationModule_ProvideMessageDigestFactory.create(builder.module);
        // Scoped String derived by the module from the scoped Key and the digest; it is one input
        // of the database helper, so it is computed once when the helper is first requested.
        hashedKeyProvider = DoubleCheck.provider(ApplicationModule_ProvideSecretKeyFactory.create(builder.module, secretKeySpecProvider, messageDigestFactory));
        // Scoped; its only consumer is the upgrade supervisor on the next line.
        upgradeProcessFactoryProvider = DoubleCheck.provider(UpgradeProcessFactory_Factory.create());
        // Scoped supervisor built over the upgrade process factory; it is the third input of the
        // database helper.
        upgradeDatabaseSupervisorProvider = DoubleCheck.provider(ApplicationModule_ProvideUpgradeDatabaseSupervisorFactory.createFactory(builder.module, upgradeProcessFactoryProvider));
        // Scoped DatabaseHelper built from table operations, the hashed key and the upgrade
        // supervisor. Every DAO path in this class, through daoFactoryFactory, createDaoFactory or
        // the user repository directly, reads this provider, so all readers and writers share one
        // helper.
        databaseHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideDatabaseHelperFactory.create(builder.module, tableOperationsFactory, hashedKeyProvider, upgradeDatabaseSupervisorProvider));
        // Unscoped: each get asks the module for a DaoFactory around the shared helper, and each
        // data reader or writer factory below takes its own.
        daoFactoryFactory = ApplicationModule_ProvideDaoFactoryFactory.create(builder.module, databaseHelperProvider);
        userDataReaderFactory = ApplicationModule_ProvideUserDataReaderFactory.createFactory(builder.module, daoFactoryFactory);
        userDataWriterFactory = ApplicationModule_ProvideUserDataWriterFactory.createFactory(builder.module, daoFactoryFactory);
        // Scoped UserRepository built from the user reader, writer, a UserTranslator and the
        // helper; the authentication interceptor, authentication controller, messaging controller
        // and favorite use cases all receive this same instance.
        userRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideUserRepositoryFactory.create(builder.module, userDataReaderFactory, userDataWriterFactory, UserTranslator_Factory.create(), databaseHelperProvider));
        // Trip point writer and reader factories, consumed only by the trip point search history
        // repository.
        tripPointDataWriterFactory = ApplicationModule_ProvideTripPointDataWriterFactory.create(builder.module, daoFactoryFactory);
        tripPointDataReaderFactory = ApplicationModule_ProvideTripPointDataReaderFactory.create(builder.module, daoFactoryFactory);
        // Unscoped distance calculator, handed to translators, the trip point model mapper and
        // getters; the direct paths call the module's proxy method instead.
        distanceCalculatorFactory = ApplicationModule_ProvideDistanceCalculatorFactory.create(builder.module);
        dateConfigFactory = ApplicationModule_ProvideDateConfigFactory.create(builder.module);
        // Scoped application instance from the module; the user, common location and trip
        // preference bindings each receive it along with a LocalBroadcastManager.
        productApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideChronoproApplicationFactory.create(builder.module));
        // Unscoped, built from the scoped context; each preference built through a factory gets
        // its own manager reference from the module.
        localBroadcastManagerFactory = ApplicationModule_ProvideLocalBroadcastManagerFactory.create(builder.module, contextProvider);
        // Not wrapped in DoubleCheck, so the date time manager, app version checker, server date
        // interceptor, disruption provider and line provider each receive their own
        // UserPreferences object from the module.
        userPreferencesFactory = ApplicationModule_ProvideUserPreferencesFactory.createFactory(builder.module, productApplicationProvider, localBroadcastManagerFactory);
        timeUnitConverterFactory = ApplicationModule_ProvideTimeUnitConverterFactory.create(builder.module);
        // Uses ConfigManager_Factory, which corresponds to the new ConfigManager() used in
        // createLoggerFactory.
        loggerFactoryFactory = ApplicationModule_ProvideLoggerFactoryFactory.create(builder.module, ConfigManager_Factory.create());
        loggerWrapperFactory = ApplicationModule_ProvideLoggerWrapperFactory.create(builder.module, loggerFactoryFactory);
        // Time reference reader over daoFactoryFactory, consumed only by the date time manager.
        timeReferenceDataReaderFactory = ApplicationModule_ProvideTimeReferenceDataReaderFactory.create(builder.module, daoFactoryFactory);
        // Scoped date format factory, so the single date time manager holds the only one.
        dateFormatFactoryProvider = DoubleCheck.provider(ApplicationModule_ProvideDateFormatFactoryFactory.create(builder.module));
        // Scoped DateTimeManager built from date config, user preferences, time unit converter,
        // logger, time reference reader and the scoped date format factory. It feeds translators,
        // interceptors, providers, mappers and the widget service, so they share one instance.
        dateTimeManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideDateTimeManagerFactory.create(builder.module, dateConfigFactory, userPreferencesFactory, timeUnitConverterFactory, loggerWrapperFactory, timeReferenceDataReaderFactory, dateFormatFactoryProvider));
        // Unscoped translator over the scoped date time manager; used by the trip point
        // translator, trip details provider and journey translator factories.
        nextPassingTimeTranslatorFactory = NextPassingTimeTranslator_Factory.create(dateTimeManagerProvider);
        // Scoped parser wrapping an HtmlTagRemover; getTripPointTranslator reads this same
        // instance, so direct and provider-built translators share it.
        algoliaParserProvider = DoubleCheck.provider(ApplicationModule_ProvideAlgoliaParserFactory.create(builder.module, HtmlTagRemover_Factory.create()));
        // Unscoped translator factory reused by the search history, trip, trip result, trip
        // points, favorite, journey, itinerary and line provider bindings. Each gets its own
        // translator, but all share the scoped Algolia parser and, through the next passing time
        // translator, the scoped date time manager.
        tripPointTranslatorFactory = TripPointTranslator_Factory.create(contextProvider, distanceCalculatorFactory, nextPassingTimeTranslatorFactory, AmenitiesTranslator_Factory.create(), algoliaParserProvider, ColorTranslator_Factory.create(), dateConfigFactory);
        // Scoped trip point search history; it is also the only input of
        // recentExternalUseCaseProvider.
        tripPointSearchHistoryRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideTripPointSearchHistoryRepositoryFactory.create(builder.module, tripPointDataWriterFactory, tripPointDataReaderFactory, tripPointTranslatorFactory));
        // Line writer and reader factories; the writer factory feeds both the line translator and
        // the line search history.
        lineDataWriterFactory = ApplicationModule_ProvLineDataWriterFactory.create(builder.module, daoFactoryFactory);
        lineDataReaderFactory = ApplicationModule_ProvLineDataReaderFactory.create(builder.module, daoFactoryFactory);
        // Unscoped WKT parser, shared by the line and geometry translator factories.
        wktParserFactory = ApplicationModule_ProvideWKTParserFactory.create(builder.module);
        // Takes the line writer factory, so each translator built from it gets its own writer;
        // used by the line search history, disruption and line provider bindings.
        lineTranslatorFactory = LineTranslator_Factory.create(lineDataWriterFactory, AccessibilityTranslator_Factory.create(), wktParserFactory, distanceCalculatorFactory, ColorTranslator_Factory.create());
        // Scoped search history for lines, returned by getLineSearchHistoryRepository.
        lineSearchHistoryRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideLineSearchHistoryRepositoryFactory.create(builder.module, lineDataWriterFactory, lineDataReaderFactory, lineTranslatorFactory));
        // Scoped cache built by the module with no inputs; getTripDetailsCacheRepository and the
        // background use case factory share it.
        tripDetailsCacheRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideCachedTripDetailsRepositoryFactory.create(builder.module));
        geometryTranslatorFactory = GeometryTranslator_Factory.create(wktParserFactory);
        // Trip translator over the date time manager, trip point translator and colors; used by
        // the trip result translator and the trip details provider.
        tripTranslatorFactory = TripTranslator_Factory.create(dateTimeManagerProvider, tripPointTranslatorFactory, ColorTranslator_Factory.create());
        // Assembles trip point, duration, geometry, amenities, trip, watchdog and color
        // translators with the date time manager and context; consumed by the persistent planned
        // trip repository and the trip details provider.
        tripResultTranslatorFactory = TripResultTranslator_Factory.create(tripPointTranslatorFactory, DurationConverter_Factory.create(), dateTimeManagerProvider, geometryTranslatorFactory, AmenitiesTranslator_Factory.create(), tripTranslatorFactory, WatchdogTranslator_Factory.create(), ColorTranslator_Factory.create(), contextProvider);
        watchdogDataReaderFactory = ApplicationModule_ProvideWatchdogDataReaderFactory.create(builder.module, daoFactoryFactory);
        watchdogDataWriterFactory = ApplicationModule_ProvideWatchdogDataWriterFactory.create(builder.module, daoFactoryFactory);
        plannedTripDataReaderFactory = ApplicationModule_ProvidePlannedTripDataReaderFactory.create(builder.module, daoFactoryFactory);
        plannedTripDataWriterFactory = ApplicationModule_ProvidePlannedTripDataWriterFactory.create(builder.module, daoFactoryFactory);
        scheduledWatchdogDataReaderFactory = ApplicationModule_ProvideScheduledWatchdogDataReaderFactory.create(builder.module, daoFactoryFactory);
        scheduledWatchdogDataWriterFactory = ApplicationModule_ProvideScheduledWatchdogDataWriterFactory.create(builder.module, daoFactoryFactory);
        faresDataReaderFactory = ApplicationModule_ProvFaresDataReaderFactory.create(builder.module, daoFactoryFactory);
        faresDataWriterFactory = ApplicationModule_ProvFaresDataWriterFactory.create(builder.module, daoFactoryFactory);
        // Scoped repository combining the eight factories above with three translators and a
        // logger; the fares hub controller, background use case factory, watchdog controller and
        // its getter all share it.
        persistentPlannedTripRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvidePersistentTripDetailsRepositoryFactory.create(builder.module, tripResultTranslatorFactory, WatchdogTranslator_Factory.create(), FaresTranslator_Factory.create(), watchdogDataReaderFactory, watchdogDataWriterFactory, plannedTripDataReaderFactory, plannedTripDataWriterFactory, scheduledWatchdogDataReaderFactory, scheduledWatchdogDataWriterFactory, faresDataReaderFactory, faresDataWriterFactory, loggerWrapperFactory));
        // Scoped repository built by the module alone.
        tripPointsRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideTripPointsRepositoryFactory.create(builder.module));
        // Scoped CacheManager whose only consumer is the event bus, so the bus holds the one cache
        // manager of this component.
        cacheManagerProvider = DoubleCheck.provider(CacheManager_Factory.getInstance());
        // Scoped EventBus shared by the app version checker, SignalR handler factories, background
        // use cases, alert factory and watchdog controller.
        eventBusProvider = DoubleCheck.provider(ApplicationModule_ProvideEventBusFactory.create(builder.module, cacheManagerProvider));
        // Specific options read from the context; their only consumer here is the body request
        // factory.
        specificOptionProviderFactory = ApplicationModule_ProvideSpecificOptionProviderFactory.create(builder.module, contextProvider);
        // Shared factory for request bodies, used by both the authentication request maker and the
        // main request maker.
        httpBodyRequestFactoryFactory = ApplicationModule_ProvideHttpBodyRequestFactoryFactory.create(builder.module, specificOptionProviderFactory);
        // The interceptor set is fixed per API here, in the order of each module method's
        // parameters. The main, user and airport APIs get the global, user secure, user API,
        // header and second no-op interceptors; the traffic disruption API the user API, global,
        // header and server date ones; the Algolia API the global, second no-op and its own one.
        // The authentication API takes the authentication request interceptor (the user API one
        // rests on the authentication provider built from this API), and the SSO API gets only
        // log and Stetho. The direct create methods further down must keep the same sets.
        globalRequestInterceptorFactory = ApplicationModule_ProvideGlobalRequestInterceptorFactory.create(builder.module);
        // Built from the logger, device id provider and scoped UserRepository; passed only to the
        // authentication Retrofit API.
        authenticationRequestInterceptorImplFactory = ApplicationModule_ProvideAuthenticationRequestInterceptorImplFactory.create(builder.module, loggerWrapperFactory, deviceIdProviderFactory, userRepositoryProvider);
        // Goes only to the two authentication APIs.
        logInterceptorFactory = ApplicationModule_ProvideLogInterceptorFactory.create(builder.module);
        // Attached to the authentication, SSO, main, user, Algolia and airport APIs, but not to
        // the traffic disruption API.
        stethoInterceptorFactory = ApplicationModule_ProvideStethoInterceptorFactory.create(builder.module);
        // Writer over daoFactoryFactory; it is the sole input of the scoped time reference
        // repository.
        timeReferenceDataWriterFactory = ApplicationModule_ProvideTimeReferenceDataWriterFactory.create(builder.module, daoFactoryFactory);
        // Scoped, so the server date interceptors and getTimeReferenceRepository all work with one
        // repository.
        timeReferenceRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideTimeReferenceRepositoryFactory.create(builder.module, timeReferenceDataWriterFactory));
        // Combines the date time manager, the time reference repository and user preferences;
        // attached to the authentication and traffic disruption APIs only.
        serverDateInterceptorFactory = ApplicationModule_ProvideServerDateInterceptorFactory.create(builder.module, dateTimeManagerProvider, timeReferenceRepositoryProvider, userPreferencesFactory);
        // Unscoped; its only consumer is the authentication request maker.
        authenticationRetroFitRestApiFactory = ApplicationModule_ProvideAuthenticationRetroFitRestApiFactory.create(builder.module, globalRequestInterceptorFactory, authenticationRequestInterceptorImplFactory, logInterceptorFactory, stethoInterceptorFactory, serverDateInterceptorFactory);
        authenticationSsoRestApiFactory = ApplicationModule_ProvideAuthenticationSsoRestApiFactory.create(builder.module, logInterceptorFactory, stethoInterceptorFactory);
        // Used only by the authentication request maker.
        webServiceConfigFactory = ApplicationModule_ProvideWebServiceConfigFactory.create(builder.module);
        // Kept apart from httpRequestMakerFactory: the user API interceptor needs the
        // authentication controller, which needs the provider built from this maker, so building
        // this maker from the main APIs would form a dependency cycle.
        authenticationHttpRequestMakerFactory = ApplicationModule_ProvideAuthenticationHttpRequestMakerFactory.create(builder.module, httpBodyRequestFactoryFactory, authenticationRetroFitRestApiFactory, authenticationSsoRestApiFactory, webServiceConfigFactory);
        // Scoped AuthenticationProvider from the module's user service method, built over the
        // authentication maker, a UserTranslator and the date time manager.
        authenticationProviderProvider = DoubleCheck.provider(ApplicationModule_ProvideUserServiceFactory.create(builder.module, authenticationHttpRequestMakerFactory, UserTranslator_Factory.create(), dateTimeManagerProvider));
        // Unscoped; each consumer gets an answer factory from the module.
        answerFactoryFactory = ApplicationModule_ProvideAnswerFactoryFactory.create(builder.module);
        // Scoped checker over the event bus, answer factory and user preferences; every header
        // interceptor, through either path, takes this same instance.
        appVersionCheckerProvider = DoubleCheck.provider(AppVersionChecker_Factory.create(eventBusProvider, answerFactoryFactory, userPreferencesFactory));
        // Uses UniquePhoneIDProvider_Factory.getInstance(), where the direct path in
        // createUserRequestRefProvider builds new UniquePhoneIDProvider().
        userRequestRefProviderFactory = ApplicationModule_UserRequestRefProviderFactory.create(builder.module, dateTimeManagerProvider, UniquePhoneIDProvider_Factory.getInstance());
        // Header interceptor attached to the main, user, traffic disruption and airport APIs.
        headerInterceptorFactory = ApplicationModule_ProvideHeaderInterceptorFactory.create(builder.module, appVersionCheckerProvider, userRequestRefProviderFactory);
        // Scoped, so the main request maker, trip points provider, trip details provider and
        // getCancellableRequestController share one controller.
        cancellableRequestControllerProvider = DoubleCheck.provider(ApplicationModule_ProvideCancellableRequestControllerFactory.create(builder.module));
        // Unscoped controller over the scoped authentication provider and user repository; its
        // only consumer is the user API interceptor.
        authenticationControllerFactory = ApplicationModule_ProvideAuthenticationControllerFactory.create(builder.module, authenticationProviderProvider, userRepositoryProvider);
        // Header built from the user data reader and device id provider; both user interceptors
        // take one.
        userApiHeaderFactory = ApplicationModule_ProvideUserApiHeaderFactory.createFactory(builder.module, userDataReaderFactory, deviceIdProviderFactory);
        // The user API interceptor also takes the authentication controller, while the secure one
        // on the next line takes only the header. The header factory is unscoped, so each
        // interceptor gets its own header object.
        userApiRequestInterceptorFactory = ApplicationModule_ProvideUserApiRequestInterceptorFactory.createFactory(builder.module, authenticationControllerFactory, userApiHeaderFactory);
        userSecureApiRequestInterceptorFactory = ApplicationModule_ProvideUserSecureApiRequestInterceptorFactory.create(builder.module, userApiHeaderFactory);
        // Main API with the interceptor set described above; its only consumer is the request
        // maker.
        retrofitRestApiFactory = ApplicationModule_ProvideRetrofitRestApiFactory.create(builder.module, globalRequestInterceptorFactory, userSecureApiRequestInterceptorFactory, userApiRequestInterceptorFactory, headerInterceptorFactory, stethoInterceptorFactory);
        userRetroFitRestApiFactory = ApplicationModule_ProvideUserRetroFitRestApiFactory.create(builder.module, globalRequestInterceptorFactory, userSecureApiRequestInterceptorFactory, userApiRequestInterceptorFactory, headerInterceptorFactory, stethoInterceptorFactory);
        // Algolia-specific interceptor, used only by the Algolia API.
        algoliaInterceptorFactory = ApplicationModule_ProvideAlgoliaInterceptorFactory.create(builder.module);
        algoliaRestApiFactory = ApplicationModule_ProvideAlgoliaRestApiFactory.create(builder.module, globalRequestInterceptorFactory, stethoInterceptorFactory, algoliaInterceptorFactory);
        // Interceptor order follows the module method's parameters, which differ from the other
        // APIs: the user API interceptor comes first here.
        trafficDisruptionRestApiFactory = ApplicationModule_ProvideTrafficDisruptionRestApiFactory.create(builder.module, userApiRequestInterceptorFactory, globalRequestInterceptorFactory, headerInterceptorFactory, serverDateInterceptorFactory);
        retrofitAirportStaticApiFactory = ApplicationModule_ProvideRetrofitAirportStaticApiFactory.create(builder.module, globalRequestInterceptorFactory, userSecureApiRequestInterceptorFactory, userApiRequestInterceptorFactory, headerInterceptorFactory, stethoInterceptorFactory);
        // Unscoped request maker over the five APIs, body factory and cancellable controller. The
        // trip points, disruption, trip details, user, watchdog, favorite, line, station schedules
        // and airport company bindings each build one, while getSettingsProvider and
        // getPlansProvider call createHttpRequestMaker instead.
        httpRequestMakerFactory = ApplicationModule_ProvideHttpRequestMakerFactory.create(builder.module, retrofitRestApiFactory, httpBodyRequestFactoryFactory, cancellableRequestControllerProvider, userRetroFitRestApiFactory, algoliaRestApiFactory, trafficDisruptionRestApiFactory, retrofitAirportStaticApiFactory);
        searchWebTripPointProviderFactory = ApplicationModule_ProvideSearchWebTripPointProviderFactory.create(builder.module);
        // Scoped; the request maker and translators it captures are therefore built once, when the
        // provider is first used.
        tripPointsProviderProvider = DoubleCheck.provider(ApplicationModule_ProvideTripPointsServiceFactory.createFactory(builder.module, httpRequestMakerFactory, tripPointTranslatorFactory, cancellableRequestControllerProvider, searchWebTripPointProviderFactory, contextProvider));
        disruptionTranslatorFactory = DisruptionTranslator_Factory.create(dateTimeManagerProvider, ColorTranslator_Factory.create(), contextProvider);
        // Scoped disruption provider over the request maker, disruption and line translators, user
        // preferences and amenities translation.
        disruptionProviderProvider = DoubleCheck.provider(ApplicationModule_ProvideDisruptionProviderFactory.create(builder.module, httpRequestMakerFactory, disruptionTranslatorFactory, lineTranslatorFactory, userPreferencesFactory, AmenitiesTranslator_Factory.create()));
        // Used only by the app settings configuration in initialize2.
        typedValueWrapperFactory = ApplicationModule_ProvideTypedValueWrapperFactory.createFactory(builder.module, contextProvider);
        applicationSettingsReaderFactory = ApplicationModule_ProvideApplicationSettingsReaderFactory.create(builder.module, daoFactoryFactory);
        applicationSettingsWriterFactory = ApplicationModule_ProvideApplicationSettingsWriterFactory.create(builder.module, daoFactoryFactory);
        // Unscoped settings repository; its only consumer is the scoped AppSettingsConfiguration,
        // so through this path it is asked once. getApplicationSettingsRepository builds separate
        // ones.
        applicationSettingsRepositoryFactory = ApplicationModule_ProvideApplicationSettingsRepositoryFactory.create(builder.module, applicationSettingsReaderFactory, applicationSettingsWriterFactory, ApplicationSettingsTranslator_Factory.create());
    }

    /**
     * Second wiring pass, which relies on fields set in initialize; it builds the settings
     * configuration, remaining network providers, favorites, messaging, background use cases and
     * the widget controllers.
     */
    private void initialize2(Builder builder)
    {
        // Scoped configuration over context, typed values and the settings repository; the plan
        // trip preference, trip details provider, navigation menu mapper and
        // getAppSettingsConfiguration share it.
        appSettingsConfigurationProvider = DoubleCheck.provider(ApplicationModule_ProvideAppSettingsConfigurationFactory.create(builder.module, contextProvider, typedValueWrapperFactory, applicationSettingsRepositoryFactory));
        // Unscoped plan trip preference; its only consumer here is the trip details provider.
        planTripPreferenceFactory = ApplicationModule_ProvidePlanTripPreferenceFactory.create(builder.module, contextProvider, appSettingsConfigurationProvider);
        // Scoped trip details provider, shared by its getter and the background use case factory.
        tripDetailsProviderProvider = DoubleCheck.provider(ApplicationModule_ProvideTripResultProviderFactory.createFactory(builder.module, httpRequestMakerFactory, planTripPreferenceFactory, tripResultTranslatorFactory, tripTranslatorFactory, cancellableRequestControllerProvider, appSettingsConfigurationProvider, nextPassingTimeTranslatorFactory));
        // Scoped; the messaging controllers, both factory-built and direct, and getUserProvider
        // share it.
        userProviderProvider = DoubleCheck.provider(ApplicationModule_ProvideUserProviderFactory.create(builder.module, httpRequestMakerFactory, UserTranslator_Factory.create()));
        // Scoped watchdog provider, shared by its getter and every watchdog controller.
        watchdogProviderProvider = DoubleCheck.provider(ApplicationModule_ProvideWebWatchdogProviderFactory.create(builder.module, httpRequestMakerFactory, WatchdogTranslator_Factory.create(), dateTimeManagerProvider));
        checkPermissionProvider = DoubleCheck.provider(ApplicationModule_ProvideCheckPermissionFactory.create(builder.module));
        // Scoped repository built by the module alone.
        structuringLinesRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideLinesRepositoryFactory.create(builder.module));
        // Shared translator factory for the favorite provider and both favorite repositories, each
        // getting its own translator.
        favoriteTranslatorFactory = FavoriteTranslator_Factory.create(contextProvider, tripPointTranslatorFactory, distanceCalculatorFactory, ColorTranslator_Factory.create());
        // Unscoped; only the favorite provider takes it here, while getCommonLocationPreference
        // asks the module again on every call.
        commonLocationPreferenceFactory = ApplicationModule_ProvideCommonLocationPreferenceFactory.create(builder.module, productApplicationProvider, localBroadcastManagerFactory);
        // Scoped favorite provider, used by its getter and the favorite external use cases.
        favoriteProviderProvider = DoubleCheck.provider(ApplicationModule_ProvideFavoriteProviderFactory.create(builder.module, httpRequestMakerFactory, favoriteTranslatorFactory, commonLocationPreferenceFactory, tripPointTranslatorFactory));
        favoriteServerDataReaderFactory = FavoriteServerDataReader_Factory.create(daoFactoryFactory);
        // Scoped sender handed to both the server and local favorite writers, so both writers hold
        // the same sender.
        favoritesBroadcastSenderProvider = DoubleCheck.provider(ApplicationModule_ProvideFavoritesBroadcastSenderFactory.create(builder.module, contextProvider));
        favoriteDataServerWriterFactory = FavoriteDataServerWriter_Factory.create(daoFactoryFactory, favoritesBroadcastSenderProvider);
        // Scoped server-side favorites repository over its reader, writer and the favorite
        // translator.
        favoritesServerRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideFavoritesServerRepositoryFactory.create(builder.module, favoriteServerDataReaderFactory, favoriteDataServerWriterFactory, favoriteTranslatorFactory));
        // Scoped provider built by the module alone.
        timeReferenceProviderProvider = DoubleCheck.provider(ApplicationModule_ProvideTimeReferenceProviderFactory.create(builder.module));
        jsonParserFactory = ApplicationModule_ProvideJsonParserFactory.create(builder.module);
        // Unscoped SignalR handler factory over the event bus, JSON parser, answer factory and
        // vehicle and fares translators.
        signalRHandlerFactoryFactory = ApplicationModule_ProvideSignalRHandlerFactoryFactory.create(builder.module, eventBusProvider, jsonParserFactory, answerFactoryFactory, VehicleTranslator_Factory.create(), FaresTranslator_Factory.create());
        // Scoped fares hub; getFaresProvider passes this same instance to the module on each call,
        // unlike getRealTimeVehiclesHubController, which builds its controller and handler factory
        // on every call.
        faresHubControllerProvider = DoubleCheck.provider(ApplicationModule_ProvideFaresHubControllerFactory.create(builder.module, loggerWrapperFactory, signalRHandlerFactoryFactory, persistentPlannedTripRepositoryProvider));
        // Scoped sync controller built by the module alone.
        syncControllerProvider = DoubleCheck.provider(ApplicationModule_ProvideSyncControllerFactory.create(builder.module));
        colorProviderFactory = ColorProvider_Factory.create(contextProvider);
        userTripPreferencesFactory = ApplicationModule_ProvideUTripPreferencesFactory.createFactory(builder.module, productApplicationProvider, localBroadcastManagerFactory);
        // Scoped, so every DrawablePainter, through either path, and getServiceLifecycleController
        // share one controller.
        serviceLifecycleControllerProvider = DoubleCheck.provider(ServiceLifecycleController_Factory.create());
        // Unscoped painter over colors, trip preferences and the lifecycle controller; its only
        // consumer is the favorite visual controller.
        drawablePainterFactory = DrawablePainter_Factory.create(colorProviderFactory, userTripPreferencesFactory, serviceLifecycleControllerProvider);
        // Scoped, so the painter inside it is built only once.
        favoriteVisualControllerProvider = DoubleCheck.provider(ApplicationModule_ProvideFavoriteVisualControllerFactory.create(builder.module, contextProvider, drawablePainterFactory));
        favoriteLocalDataReaderFactory = FavoriteLocalDataReader_Factory.create(daoFactoryFactory);
        favoriteDataLocalWriterFactory = FavoriteDataLocalWriter_Factory.create(daoFactoryFactory, favoritesBroadcastSenderProvider);
        // Scoped local favorites repository; its writer shares the favorites broadcast sender with
        // the server writer.
        favoritesLocalRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideFavoritesLocalRepositoryFactory.create(builder.module, favoriteLocalDataReaderFactory, favoriteDataLocalWriterFactory, favoriteTranslatorFactory));
        journeyTranslatorFactory = JourneyTranslator_Factory.create(tripPointTranslatorFactory, nextPassingTimeTranslatorFactory, AmenitiesTranslator_Factory.create(), contextProvider);
        itineraryTranslatorFactory = ItineraryTranslator_Factory.create(tripPointTranslatorFactory, geometryTranslatorFactory);
        // Unscoped line provider whose only consumer is the background use case factory;
        // getLineProvider assembles the same inputs directly.
        lineProviderFactory = ApplicationModule_ProvideLineProviderFactory.create(builder.module, httpRequestMakerFactory, lineTranslatorFactory, journeyTranslatorFactory, tripPointTranslatorFactory, itineraryTranslatorFactory, dateTimeManagerProvider, userPreferencesFactory, dateConfigFactory);
        messagingIdDataReaderFactory = ApplicationModule_ProvideMessagingIdDataReaderFactory.create(builder.module, daoFactoryFactory);
        messagingIdDataWriterFactory = ApplicationModule_ProvideMessagingIdDataWriterFactory.create(builder.module, daoFactoryFactory);
        messagingIdTranslatorFactory = ApplicationModule_ProvideMessagingIdTranslatorFactory.create(builder.module);
        // Registration repository from the messaging id reader, writer and translator; its only
        // consumer is the messaging controller factory.
        messagingRegistrationRepositoryFactory = ApplicationModule_ProvideMessagingRegistrationRepositoryFactory.create(builder.module, messagingIdDataReaderFactory, messagingIdDataWriterFactory, messagingIdTranslatorFactory);
        // Unscoped messaging controller over the registration repository, the scoped user
        // repository and the user provider; used by the background use case factory.
        messagingControllerFactory = ApplicationModule_ProvideMessagingControllerFactory.create(builder.module, messagingRegistrationRepositoryFactory, userRepositoryProvider, userProviderProvider);
        domainObjectFactoryFactory = ApplicationModule_DomainObjectFactoryFactory.create(builder.module);
        // Scoped alert controller, shared by the background use case factory and
        // getAlertController.
        alertControllerProvider = DoubleCheck.provider(ApplicationModule_ProvideAlertControllerFactory.create(builder.module));
        alertDataFactoryFactory = ApplicationModule_ProvideAlertDataFactoryFactory.create(builder.module);
        // Scoped, so the unscoped line provider, messaging controller and other inputs are asked
        // once, when this factory is first built; it combines ten bindings.
        backgroundUseCaseFactoryProvider = DoubleCheck.provider(ApplicationModule_ProvideBackgroundUseCaseFactoryFactory.create(builder.module, eventBusProvider, answerFactoryFactory, lineProviderFactory, messagingControllerFactory, tripDetailsCacheRepositoryProvider, persistentPlannedTripRepositoryProvider, tripDetailsProviderProvider, domainObjectFactoryFactory, alertControllerProvider, alertDataFactoryFactory));
        // Scoped analytics tracker over the context.
        analyticsTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideAnalyticsTrackerFactory.create(builder.module, contextProvider));
        // Scoped, so tripPointMapperForWidget and getLocationManagerWrapper use one wrapper.
        locationManagerWrapperProvider = DoubleCheck.provider(ApplicationModule_ProvideLocationManagerWrapperFactory.create(builder.module));
        stationSchedulesTranslatorFactory = StationSchedulesTranslator_Factory.create(dateTimeManagerProvider);
        // Scoped station schedules provider over the request maker and a schedules translator.
        stationSchedulesProviderProvider = DoubleCheck.provider(ApplicationModule_ProvideStationSchedulesResultProviderFactory.create(builder.module, httpRequestMakerFactory, stationSchedulesTranslatorFactory));
        // Unscoped runner over both scoped executors; its only consumer is the favorite external
        // use cases.
        useCaseRunnerFactory = UseCaseRunner_Factory.create(singleJobThreadExecutorProvider, multipleJobThreadExecutorProvider);
        // Scoped implementation, passed to the favorite external use cases and, through
        // createMyStopsWidgetController, to FavoriteWidget and the remote views service.
        myStopsWidgetControllerProvider = DoubleCheck.provider(MyStopsWidgetControllerImpl_Factory.create());
        // Scoped implementation built from both favorite repositories, the favorite provider, user
        // repository, a UseCaseRunner and the my-stops controller; FavoriteWidget receives it
        // directly, the widget services through the module's favorite widget controller method.
        favoriteExternalUseCasesProvider = DoubleCheck.provider(FavoriteExternalUseCasesImpl_Factory.create(favoritesLocalRepositoryProvider, favoritesServerRepositoryProvider, favoriteProviderProvider, userRepositoryProvider, useCaseRunnerFactory, myStopsWidgetControllerProvider));
        // Module wrapping of the scoped use cases; its only consumer is the WhereDoYouGo widget
        // controller.
        favoriteWidgetControllerFactory = ApplicationModule_ProvideFavoriteWidgetControllerFactory.create(builder.module, favoriteExternalUseCasesProvider);
        // Unscoped unit provider over context and the date time manager, taken by both the view
        // model builder and the next passing time mapper.
        unitProviderFactory = ApplicationModule_ProvideUnitProviderFactory.createFactory(builder.module, contextProvider, dateTimeManagerProvider);
        tripPointViewModelBuilderFactory = ApplicationModule_ProvideTripPointViewModelBuilderFactory.create(builder.module, contextProvider, unitProviderFactory);
        nextPassingTimeMapperFactory = NextPassingTimeMapper_Factory.create(dateTimeManagerProvider, unitProviderFactory);
        // Mapper combining the view model builder, next passing time mapper, context and distance
        // calculator; its only consumer is the WhereDoYouGo widget controller.
        tripPointModelMapperFactory = TripPointModelMapper_Factory.create(tripPointViewModelBuilderFactory, nextPassingTimeMapperFactory, contextProvider, distanceCalculatorFactory);
        // Scoped controller built once, together with the mapper chain it captures.
        whereDoYouGoWidgetControllerProvider = DoubleCheck.provider(WhereDoYouGoWidgetControllerImpl_Factory.create(favoriteWidgetControllerFactory, tripPointModelMapperFactory));
        // Scoped synchronizer passed through the module; FavoriteWidget and getWidgetSynchronizer
        // share it.
        widgetSynchronizerProvider = DoubleCheck.provider(ApplicationModule_ProvideWidgetSynchronizerFactory.create(builder.module, WidgetSynchronizerImpl_Factory.create()));
        // Scoped airport company provider over the request maker and an airport company
        // translator.
        airportCompanyProviderProvider = DoubleCheck.provider(ApplicationModule_WebAirportCompanyProviderFactory.create(builder.module, httpRequestMakerFactory, AirportCompanyTranslator_Factory.create()));
        stringFormatterFactory = ApplicationModule_ProvideStringFormatterFactory.create(builder.module, contextProvider);
        // Scoped station image provider over context and a string formatter.
        stationImageProviderProvider = DoubleCheck.provider(StationImageProvider_Factory.create(contextProvider, stringFormatterFactory));
        // Scoped recent use case whose only input is the scoped trip point search history.
        recentExternalUseCaseProvider = DoubleCheck.provider(RecentExternalUseCaseImpl_Factory.create(tripPointSearchHistoryRepositoryProvider));
    }

    /**
     * Builds the wrapper with no dependencies and then fills it, so every call returns a new
     * wrapper.
     */
    private CrashReporterWrapper createCrashReporterWrapper()
    {
        return injectCrashReporterWrapper(CrashReporterWrapper_Factory.newUninjectedInstance());
    }

    /**
     * Same two-step creation as the crash reporter wrapper.
     */
    private DebugBridgeWrapper createDebugBridgeWrapper()
    {
        return injectDebugBridgeWrapper(DebugBridgeWrapper_Factory.newUninjectedInstance());
    }

    /**
     * Hands the one scoped use case implementation to the module's provide method on each call,
     * returning the FavoriteExtenalUseCases interface the widget services expect.
     */
    private FavoriteExtenalUseCases createFavoriteWidgetController()
    {
        return ApplicationModule_ProvideFavoriteWidgetControllerFactory.provideFavoriteWidgetController(module, (FavoriteExternalUseCasesImpl)favoriteExternalUseCasesProvider.get());
    }

    /**
     * Passes the scoped recent use case to the module on each call; nothing here caches the
     * result.
     */
    private RecentExternalUseCase createRecentExternalUseCase()
    {
        return ApplicationModule_ProvideRecentExternalUseCaseFactory.proxyProvideRecentExternalUseCase(module, (RecentExternalUseCaseImpl)recentExternalUseCaseProvider.get());
    }

    /**
     * Each call asks for a new DaoFactory around the scoped helper before building the reader.
     */
    private UserDataReader createUserDataReader()
    {
        return ApplicationModule_ProvideUserDataReaderFactory.provideUserDataReader(module, createDaoFactory());
    }

    /**
     * A new reader, DaoFactory and device id provider go into each header, so two interceptors
     * never share a header object through this path.
     */
    private UserApiHeader createUserApiHeader()
    {
        return ApplicationModule_ProvideUserApiHeaderFactory.provideUserApiHeader(module, createUserDataReader(), ApplicationModule_ProvideDeviceIdProviderFactory.proxyProvideDeviceIdProvider(module));
    }

    /**
     * Secure interceptor over its own new UserApiHeader.
     */
    private Interceptor createUserSecureApiRequestInterceptor()
    {
        return ApplicationModule_ProvideUserSecureApiRequestInterceptorFactory.provideUserSecureApiRequestInterceptor(module, createUserApiHeader());
    }

    /**
     * getAuthenticationController asks the module for a controller on each call, but always over
     * the scoped authentication provider and user repository.
     */
    private Interceptor createUserApiRequestInterceptor()
    {
        return ApplicationModule_ProvideUserApiRequestInterceptorFactory.provideUserApiRequestInterceptor(module, getAuthenticationController(), createUserApiHeader());
    }

    /**
     * Mirrors userRetroFitRestApiFactory, with a new secure, user API and header interceptor on
     * each call.
     */
    private UserRetroFitRestApi createUserRetroFitRestApi()
    {
        return ApplicationModule_ProvideUserRetroFitRestApiFactory.provideUserRetroFitRestApi(module, ApplicationModule_ProvideGlobalRequestInterceptorFactory.proxyProvideGlobalRequestInterceptor(module), createUserSecureApiRequestInterceptor(), createUserApiRequestInterceptor(), createHeaderInterceptor(), ApplicationModule_ProvideStethoInterceptorFactory.proxyProvideStethoInterceptor(module));
    }

    private AlgoliaRestApi createAlgoliaRestApi()
    {
        // Mirrors algoliaRestApiFactory. This API takes no header or server date interceptor.
        return ApplicationModule_ProvideAlgoliaRestApiFactory.proxyProvideAlgoliaRestApi(module, ApplicationModule_ProvideGlobalRequestInterceptorFactory.proxyProvideGlobalRequestInterceptor(module), ApplicationModule_ProvideStethoInterceptorFactory.proxyProvideStethoInterceptor(module), ApplicationModule_ProvideAlgoliaInterceptorFactory.proxyProvideAlgoliaInterceptor(module));
    }

    private TrafficDisruptionRestApi createTrafficDisruptionRestApi()
    {
        // Mirrors trafficDisruptionRestApiFactory: the module's user API, global, header and server date interceptors.
        return ApplicationModule_ProvideTrafficDisruptionRestApiFactory.provideTrafficDisruptionRestApi(module, createUserApiRequestInterceptor(), ApplicationModule_ProvideGlobalRequestInterceptorFactory.proxyProvideGlobalRequestInterceptor(module), createHeaderInterceptor(), createServerDateInterceptor());
    }

    /**
     * Mirrors retrofitAirportStaticApiFactory; like the main and user APIs, it builds its own new
     * interceptors.
     */
    private RetrofitAirportStaticApi createRetrofitAirportStaticApi()
    {
        return ApplicationModule_ProvideRetrofitAirportStaticApiFactory.proxyProvideRetrofitAirportStaticApi(module, ApplicationModule_ProvideGlobalRequestInterceptorFactory.proxyProvideGlobalRequestInterceptor(module), createUserSecureApiRequestInterceptor(), createUserApiRequestInterceptor(), createHeaderInterceptor(), ApplicationModule_ProvideStethoInterceptorFactory.proxyProvideStethoInterceptor(module));
    }

    /**
     * One call builds four user API interceptors, three user secure interceptors, four header
     * interceptors and one server date interceptor. That means seven UserApiHeader objects, each
     * with its own user reader and DaoFactory, all over the single scoped DatabaseHelper. Among
     * its direct inputs, only the cancellable request controller comes from a scoped provider.
     */
    private HttpRequestMaker createHttpRequestMaker()
    {
        return ApplicationModule_ProvideHttpRequestMakerFactory.provideHttpRequestMaker(module, createRetrofitRestApi(), createHttpBodyRequestFactory(), (CancellableRequestController)cancellableRequestControllerProvider.get(), createUserRetroFitRestApi(), createAlgoliaRestApi(), createTrafficDisruptionRestApi(), createRetrofitAirportStaticApi());
    }

    /**
     * Reader and writer each ask createDaoFactory separately, so one registration repository
     * involves two DaoFactory objects.
     */
    private MessagingIdDataReader createMessagingIdDataReader()
    {
        return ApplicationModule_ProvideMessagingIdDataReaderFactory.provideMessagingIdDataReader(module, createDaoFactory());
    }

    private MessagingIdDataWriter createMessagingIdDataWriter()
    {
        return ApplicationModule_ProvideMessagingIdDataWriterFactory.provideMessagingIdDataWriter(module, createDaoFactory());
    }

    /**
     * Combines the new reader and writer with a translator from the module, matching
     * messagingRegistrationRepositoryFactory.
     */
    private MessagingRegistrationRepository createMessagingRegistrationRepository()
    {
        return ApplicationModule_ProvideMessagingRegistrationRepositoryFactory.provideMessagingRegistrationRepository(module, createMessagingIdDataReader(), createMessagingIdDataWriter(), ApplicationModule_ProvideMessagingIdTranslatorFactory.provideMessagingIdTranslator(module));
    }

    /**
     * A new translator around the scoped date time manager.
     */
    private NextPassingTimeTranslator createNextPassingTimeTranslator()
    {
        return new NextPassingTimeTranslator((DateTimeManager)dateTimeManagerProvider.get());
    }

    /**
     * getTripPointTranslator builds its own next passing time translator, so one journey
     * translator holds two distinct next passing time translators that share one DateTimeManager.
     */
    private JourneyTranslator createJourneyTranslator()
    {
        return new JourneyTranslator(getTripPointTranslator(), createNextPassingTimeTranslator(), new AmenitiesTranslator(), (Context)contextProvider.get());
    }

    /**
     * Matches signalRHandlerFactoryFactory but builds every input except the scoped event bus anew
     * on each call.
     */
    private SignalRHandlerFactory createSignalRHandlerFactory()
    {
        return ApplicationModule_ProvideSignalRHandlerFactoryFactory.provideSignalRHandlerFactory(module, (EventBus)eventBusProvider.get(), ApplicationModule_ProvideJsonParserFactory.proxyProvideJsonParser(module), ApplicationModule_ProvideAnswerFactoryFactory.proxyProvideAnswerFactory(module), new VehicleTranslator(), new FaresTranslator());
    }

    /**
     * New runner over the two scoped executors; getSyncTaskFactory is its only caller.
     */
    private UseCaseRunner createUseCaseRunner()
    {
        return new UseCaseRunner((ThreadExecutor)singleJobThreadExecutorProvider.get(), (ThreadExecutor)multipleJobThreadExecutorProvider.get());
    }

    /**
     * getUnitProvider asks the module again, so each mapper holds its own unit provider.
     */
    private NextPassingTimeMapper createNextPassingTimeMapper()
    {
        return new NextPassingTimeMapper((DateTimeManager)dateTimeManagerProvider.get(), getUnitProvider());
    }

    /**
     * Builds a view model builder and a next passing time mapper, each with its own unit provider,
     * so one model mapper involves two unit providers.
     */
    private TripPointModelMapper createTripPointModelMapper()
    {
        return new TripPointModelMapper(getTripPointViewModelBuilder(), createNextPassingTimeMapper(), (Context)contextProvider.get(), ApplicationModule_ProvideDistanceCalculatorFactory.proxyProvideDistanceCalculator(module));
    }

    /**
     * A new DrawableProvider around the scoped context on each call.
     */
    private DrawableProvider createDrawableProvider()
    {
        return new DrawableProvider((Context)contextProvider.get());
    }

    /**
     * A new ColorProvider on each call; callers that need colors in several places each get a
     * separate object.
     */
    private ColorProvider createColorProvider()
    {
        return new ColorProvider((Context)contextProvider.get());
    }

    /**
     * New painter with its own color provider and trip preferences, but the scoped lifecycle
     * controller.
     */
    private DrawablePainter createDrawablePainter()
    {
        return new DrawablePainter(createColorProvider(), getUserTripPreferences(), (ServiceLifecycleController)serviceLifecycleControllerProvider.get());
    }

    /**
     * Passes the scoped implementation to the module each time it is called.
     */
    private MyStopsWidgetController createMyStopsWidgetController()
    {
        return ApplicationModule_ProvideMyStopsWidgetControllerFactory.provideMyStopsWidgetController(module, (MyStopsWidgetControllerImpl)myStopsWidgetControllerProvider.get());
    }

    /**
     * Passes the scoped WhereDoYouGo controller to the module on each call.
     */
    private WhereDoYouGoWidgetController createWhereDoYouGoWidgetController()
    {
        return ApplicationModule_ProvideWhereDoYouGoWidgetControllerFactory.provideWhereDoYouGoWidgetController(module, (WhereDoYouGoWidgetControllerImpl)whereDoYouGoWidgetControllerProvider.get());
    }

    /**
     * Keys are the exact receiver classes. The raw Provider casts are needed because the fields
     * are typed with the subcomponent builders, not with AndroidInjector.Factory. A new map is
     * built on each call, but it holds the same provider objects, so lookups yield builders for
     * this component.
     */
    private Map<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>> broadcastReceiverInjectorMap()
    {
        return ImmutableMap.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>of(FavoriteWidget.class, (Provider)favoriteWidgetSubcomponentBuilderProvider, WhereDoYouGoWidget.class, (Provider)whereDoYouGoWidgetSubcomponentBuilderProvider);
    }

    /**
     * For a receiver whose class is a key, the dispatching injector takes a new builder from the
     * provider, seeds it with the receiver and builds the subcomponent that injects it. The
     * string-keyed map is empty, so lookups go by class only.
     */
    private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector()
    {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(broadcastReceiverInjectorMap(), ImmutableMap.<String, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>of());
    }

    /**
     * Service counterpart of broadcastReceiverInjectorMap, with the same raw casts and one entry
     * for each of the two view services.
     */
    private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>> serviceInjectorMap()
    {
        return ImmutableMap.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>of(WidgetRemoteViewsService.class, (Provider)widgetRemoteViewsServiceSubcomponentBuilderProvider, WidgetWhereDoYouGoViewsService.class, (Provider)widgetWhereDoYouGoViewsServiceSubcomponentBuilderProvider);
    }

    /**
     * Built like broadcastReceiverInjector, with an empty string-keyed map, so services are
     * matched by class only.
     */
    private DispatchingAndroidInjector<Service> serviceInjector()
    {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(serviceInjectorMap(), ImmutableMap.<String, Provider<AndroidInjector.Factory<? extends Service>>>of());
    }

    /**
     * A new DaoFactory request on each call, always over the scoped helper; every direct reader
     * and writer path goes through here.
     */
    private DaoFactory createDaoFactory()
    {
        return ApplicationModule_ProvideDaoFactoryFactory.proxyMDaoFactory(module, (DatabaseHelper)databaseHelperProvider.get());
    }

    /**
     * Asks the module again on every call, using the scoped context.
     */
    private LocalBroadcastManager createLocalBroadcastManager()
    {
        return ApplicationModule_ProvideLocalBroadcastManagerFactory.provideLocalBroadcastManager(module, (Context)contextProvider.get());
    }

    /**
     * Uses a new ConfigManager each time, so each LoggerWrapper built through getLoggerWrapper
     * starts from its own factory.
     */
    private LoggerFactory createLoggerFactory()
    {
        return ApplicationModule_ProvideLoggerFactoryFactory.provideLoggerFactory(module, new ConfigManager());
    }

    /**
     * Uses the scoped date time manager and a new UniquePhoneIDProvider on each call.
     */
    private UserRequestRefProvider createUserRequestRefProvider()
    {
        return ApplicationModule_UserRequestRefProviderFactory.provideUserRequestRefProvider(module, (DateTimeManager)dateTimeManagerProvider.get(), new UniquePhoneIDProvider());
    }

    /**
     * The app version checker is the scoped one, while the request ref provider is new per
     * interceptor.
     */
    private Interceptor createHeaderInterceptor()
    {
        return ApplicationModule_ProvideHeaderInterceptorFactory.provideHeaderInterceptor(module, (AppVersionChecker)appVersionCheckerProvider.get(), createUserRequestRefProvider());
    }

    /**
     * getUserPreferences supplies a new preferences object; the date time manager and time
     * reference repository are the scoped ones.
     */
    private Interceptor createServerDateInterceptor()
    {
        return ApplicationModule_ProvideServerDateInterceptorFactory.provideServerDateInterceptor(module, (DateTimeManager)dateTimeManagerProvider.get(), (TimeReferenceRepository)timeReferenceRepositoryProvider.get(), getUserPreferences());
    }

    /**
     * Mirrors retrofitRestApiFactory, building new secure, user API and header interceptors on
     * each call.
     */
    private RetroFitRestApi createRetrofitRestApi()
    {
        return ApplicationModule_ProvideRetrofitRestApiFactory.proxyProvideRetrofitRestApi(module, ApplicationModule_ProvideGlobalRequestInterceptorFactory.proxyProvideGlobalRequestInterceptor(module), createUserSecureApiRequestInterceptor(), createUserApiRequestInterceptor(), createHeaderInterceptor(), ApplicationModule_ProvideStethoInterceptorFactory.proxyProvideStethoInterceptor(module));
    }

    private SpecificOptionProvider createSpecificOptionProvider()
    {
        return ApplicationModule_ProvideSpecificOptionProviderFactory.provideSpecificOptionProvider(module, (Context)contextProvider.get());
    }

    /**
     * A new option provider and body factory per call; createHttpRequestMaker is its only caller.
     */
    private HttpBodyRequestFactory createHttpBodyRequestFactory()
    {
        return ApplicationModule_ProvideHttpBodyRequestFactoryFactory.provideHttpBodyRequestFactory(module, createSpecificOptionProvider());
    }

    /**
     * createLineDataWriter asks for its own DaoFactory, so each translator built here writes
     * through a separate writer.
     */
    private LineTranslator createLineTranslator()
    {
        return new LineTranslator(createLineDataWriter(), new AccessibilityTranslator(), ApplicationModule_ProvideWKTParserFactory.provideWKTParser(module), ApplicationModule_ProvideDistanceCalculatorFactory.proxyProvideDistanceCalculator(module), new ColorTranslator());
    }

    private LineDataWriter createLineDataWriter()
    {
        return ApplicationModule_ProvLineDataWriterFactory.proxyProvLineDataWriter(module, createDaoFactory());
    }

    /**
     * A new WKT parser from the module goes into each geometry translator.
     */
    private GeometryTranslator createGeometryTranslator()
    {
        return new GeometryTranslator(ApplicationModule_ProvideWKTParserFactory.provideWKTParser(module));
    }

    /**
     * Combines a new trip point translator with a new geometry translator; used only by
     * getLineProvider.
     */
    private ItineraryTranslator createItineraryTranslator()
    {
        return new ItineraryTranslator(getTripPointTranslator(), createGeometryTranslator());
    }

    /**
     * Each call passes the scoped application and a new LocalBroadcastManager to the module; the
     * notification, trip and common location preference getters follow the same shape.
     */
    @Override
    public UserPreferences getUserPreferences()
    {
        return ApplicationModule_ProvideUserPreferencesFactory.provideUserPreferences(module, (ProductApplication)productApplicationProvider.get(), createLocalBroadcastManager());
    }

    /**
     * Asks the module on every call, using the scoped context and date time manager.
     */
    @Override
    public UnitProvider getUnitProvider()
    {
        return ApplicationModule_ProvideUnitProviderFactory.provideUnitProvider(module, (Context)contextProvider.get(), (DateTimeManager)dateTimeManagerProvider.get());
    }

    /**
     * getUnitProvider is called inside, so each builder carries its own unit provider.
     */
    @Override
    public TripPointViewModelBuilder getTripPointViewModelBuilder()
    {
        return ApplicationModule_ProvideTripPointViewModelBuilderFactory.provideTripPointViewModelBuilder(module, (Context)contextProvider.get(), getUnitProvider());
    }

    @Override
    public UserNotificationPreferences getUserNotificationPreferences()
    {
        return ApplicationModule_ProvideUserNotificationPreferencesFactory.provideUserNotificationPreferences(module, (ProductApplication)productApplicationProvider.get(), createLocalBroadcastManager());
    }

    @Override
    public UserTripPreferences getUserTripPreferences()
    {
        return ApplicationModule_ProvideUTripPreferencesFactory.provideUserTripPreferences(module, (ProductApplication)productApplicationProvider.get(), createLocalBroadcastManager());
    }

    /**
     * Public but not part of the interface overrides; each call builds a reader over a new
     * DaoFactory, and getApplicationSettingsRepository is its caller here.
     */
    public ApplicationSettingsReader applicationSettingsReader()
    {
        return ApplicationModule_ProvideApplicationSettingsReaderFactory.proxyProvideApplicationSettingsReader(module, createDaoFactory());
    }

    /**
     * Writer counterpart, also over a new DaoFactory per call.
     */
    public ApplicationSettingsWriter applicationSettingsWriter()
    {
        return ApplicationModule_ProvideApplicationSettingsWriterFactory.provideApplicationSettingsWriter(module, createDaoFactory());
    }

    /**
     * Writer for the station id map, used by getStationsIdsMapRepository.
     */
    public StationsIdsMapDataWriter stationsIdsMapDataWriter()
    {
        return ApplicationModule_ProvideStationsIdsMapWriterFactory.provideStationsIdsMapWriter(module, createDaoFactory());
    }

    /**
     * Reader for the station id map, also over a new DaoFactory per call.
     */
    public StationsIdsMapDataReader stationsIdsMapDataReader()
    {
        return ApplicationModule_ProvideStationsIdsMapReaderFactory.provideStationsIdsMapReader(module, createDaoFactory());
    }

    /**
     * One call builds three unit providers: one passed here directly, one inside the view model
     * builder and one inside the next passing time mapper. The location manager wrapper is the
     * scoped one; both widget services call this once per injection.
     */
    public TripPointMapperForWidget tripPointMapperForWidget()
    {
        return ApplicationModule_TripPointMapperForWidgetFactory.provideTripPointMapperForWidget(module, getUnitProvider(), ApplicationModule_ProvideDistanceCalculatorFactory.proxyProvideDistanceCalculator(module), createTripPointModelMapper(), (LocationManagerWrapper)locationManagerWrapperProvider.get());
    }

    /**
     * Reaches the module's method directly, with no caching in this class.
     */
    @Override
    public TimeUnitConverter getTimeUnitConverter()
    {
        return ApplicationModule_ProvideTimeUnitConverterFactory.requireTimeUnitConverter(module);
    }

    @Override
    public StringFormatter getStringFormatter()
    {
        return ApplicationModule_ProvideStringFormatterFactory.provideStringFormatter(module, (Context)contextProvider.get());
    }

    @Override
    public FileNameFormatter getFileNameFormatter()
    {
        return ApplicationModule_ProvideFileNameFormatterFactory.proxyProvideFileNameFormatter(module);
    }

    /**
     * getDisplayMetrics asks the module for metrics from the scoped context on each call.
     */
    @Override
    public DeviceIndependentConverter getDeviceIndependentConverter()
    {
        return ApplicationModule_ProvideDeviceIndependentConverterFactory.proxyProvideDeviceIndependentConverter(module, getDisplayMetrics());
    }

    @Override
    public DisplayMetrics getDisplayMetrics()
    {
        return ApplicationModule_ProvideDisplayMetricsFactory.proxyProvideDisplayMetrics(module, (Context)contextProvider.get());
    }

    /**
     * Returns the scoped controller that the main request maker and the trip providers also hold.
     */
    @Override
    public CancellableRequestController getCancellableRequestController()
    {
        return (CancellableRequestController)cancellableRequestControllerProvider.get();
    }

    @Override
    public DistanceCalculator getDistanceCalculator()
    {
        return ApplicationModule_ProvideDistanceCalculatorFactory.proxyProvideDistanceCalculator(module);
    }

    /**
     * Scoped getters like this one return the same object for the life of the component.
     */
    @Override
    public StructuringLinesRepository getStructuringLinesRepository()
    {
        return (StructuringLinesRepository)structuringLinesRepositoryProvider.get();
    }

    @Override
    public FavoriteProvider getFavoriteProvider()
    {
        return (FavoriteProvider)favoriteProviderProvider.get();
    }

    @Override
    public FavoritesServerRepository getFavoritesServerRepository()
    {
        return (FavoritesServerRepository)favoritesServerRepositoryProvider.get();
    }

    @Override
    public TimeReferenceRepository getTimeReferenceRepository()
    {
        return (TimeReferenceRepository)timeReferenceRepositoryProvider.get();
    }

    @Override
    public TimeReferenceProvider getTimeReferenceProvider()
    {
        return (TimeReferenceProvider)timeReferenceProviderProvider.get();
    }

    /**
     * Each call builds a new LoggerWrapper and SignalR handler factory, so callers do not share a
     * vehicles hub controller through this class, unlike the fares hub.
     */
    @Override
    public RealTimeVehiclesHubController getRealTimeVehiclesHubController()
    {
        return ApplicationModule_ProvideRealTimeVehiclesHubControllerFactory.proxyProvideRealTimeVehiclesHubController(module, getLoggerWrapper(), createSignalRHandlerFactory());
    }

    /**
     * Wraps the scoped fares hub controller through the module on each call.
     */
    @Override
    public FaresProvider getFaresProvider()
    {
        return ApplicationModule_FaresProviderFactory.create(module, (FaresHubController)faresHubControllerProvider.get());
    }

    @Override
    public SyncController getSyncController()
    {
        return (SyncController)syncControllerProvider.get();
    }

    /**
     * Each sync task factory gets a new UseCaseRunner over the shared executors.
     */
    @Override
    public SyncTaskFactory getSyncTaskFactory()
    {
        return ApplicationModule_ProvideSyncTaskFactoryFactory.provideSyncTaskFactory(module, createUseCaseRunner());
    }

    /**
     * A new LocalBroadcastManager per call goes into the module's method together with the scoped
     * application.
     */
    @Override
    public CommonLocationPreference getCommonLocationPreference()
    {
        return ApplicationModule_ProvideCommonLocationPreferenceFactory.proxyMCommonLocationPreference(module, (ProductApplication)productApplicationProvider.get(), createLocalBroadcastManager());
    }

    @Override
    public FavoriteVisualController getFavoriteVisualController()
    {
        return (FavoriteVisualController)favoriteVisualControllerProvider.get();
    }

    /**
     * getCommonLocationPreference runs on each call, so each PositionManager gets its own
     * preference object.
     */
    @Override
    public PositionManager getPositionManager()
    {
        return ApplicationModule_ProvidePositionManagerFactory.proxyProvidePositionManager(module, getCommonLocationPreference(), ApplicationModule_ProvideDistanceCalculatorFactory.proxyProvideDistanceCalculator(module));
    }

    @Override
    public FavoritesLocalRepository getFavoritesLocalRepository()
    {
        return (FavoritesLocalRepository)favoritesLocalRepositoryProvider.get();
    }

    /**
     * Asks the module for a controller on each call, always over the scoped authentication
     * provider and user repository; the user API interceptors call this too.
     */
    @Override
    public AuthenticationController getAuthenticationController()
    {
        return ApplicationModule_ProvideAuthenticationControllerFactory.provideAuthenticationController(module, (AuthenticationProvider)authenticationProviderProvider.get(), (UserRepository)userRepositoryProvider.get());
    }

    /**
     * Returns the module's base URL with prefix, fetched again on each call.
     */
    @Override
    public String getFirstNamedString()
    {
        return ApplicationModule_ProvideApplicationBaseUrlWithPrefixFactory.proxyProvideApplicationBaseUrlWithPrefix(module);
    }

    /**
     * Returns the module's base web URL with prefix.
     */
    @Override
    public String getSecondNamedString()
    {
        return ApplicationModule_ProvideApplicationBaseWebUrlWithPrefixFactory.proxyProvideApplicationBaseWebUrlWithPrefix(module);
    }

    /**
     * Returns the module's base URL without a prefix.
     */
    @Override
    public String getThirdNamedString()
    {
        return ApplicationModule_ProvideApplicationBaseUrlFactory.proxyProvideApplicationBaseUrl(module);
    }

    /**
     * Calls the module instance method directly rather than a factory class.
     */
    @Override
    public boolean getQualifiedFlag()
    {
        return module.provideFlagEnabled();
    }

    /**
     * A new mapper on each call, always over the scoped settings configuration.
     */
    @Override
    public NavigationMenuItemMapper getNavigationMenuItemMapper()
    {
        return new NavigationMenuItemMapper((AppSettingsConfiguration)appSettingsConfigurationProvider.get());
    }

    @Override
    public Context getContext()
    {
        return (Context)contextProvider.get();
    }

    /**
     * Delegates to injectApplication and drops its return value.
     */
    @Override
    public void inject(ProductApplication productApplication)
    {
        injectApplication(productApplication);
    }

    /**
     * Sets seven members in order. The broadcast receiver and service injectors built here hold
     * this component's builder providers, so widgets and services injected through the application
     * later draw on this same graph. The two wrappers and both preference objects are new per
     * injection.
     */
    private ProductApplication injectApplication(ProductApplication productApplication)
    {
        ProductApplication_MembersInjector.injectCrashReporterWrapper(productApplication, createCrashReporterWrapper());
        ProductApplication_MembersInjector.injectDebugBridgeWrapper(productApplication, createDebugBridgeWrapper());
        ProductApplication_MembersInjector.injectUserNotificationPreferences(productApplication, getUserNotificationPreferences());
        ProductApplication_MembersInjector.injectUserPreferences(productApplication, getUserPreferences());
        ProductApplication_MembersInjector.injectServiceManager(productApplication, (ServiceManager)serviceManagerProvider.get());
        ProductApplication_MembersInjector.injectBroadcastReceiverInjector(productApplication, broadcastReceiverInjector());
        ProductApplication_MembersInjector.injectServiceInjector(productApplication, serviceInjector());
        return productApplication;
    }

    @Override
    public WidgetSynchronizer getWidgetSynchronizer()
    {
        return (WidgetSynchronizer)widgetSynchronizerProvider.get();
    }

    @Override
    public AirportCompanyProvider getAirportCompanyProvider()
    {
        return (AirportCompanyProvider)airportCompanyProviderProvider.get();
    }

    @Override
    public StationImageProvider getStationImageProvider()
    {
        return (StationImageProvider)stationImageProviderProvider.get();
    }

    /**
     * One call builds two ColorProvider objects, one inside the painter and one passed directly,
     * plus a DrawableProvider and the painter's own trip preferences.
     */
    @Override
    public TransportModeDrawableBuilder getTransportModeDrawableBuilder()
    {
        return ApplicationModule_ProvideTransportModeDrawableBuilderFactory.provideTransportModeDrawableBuilder(module, createDrawableProvider(), createDrawablePainter(), createColorProvider(), (Context)contextProvider.get());
    }

    @Override
    public ViewColorController getViewColorController()
    {
        return ApplicationModule_ViewColorControllerFactory.provideViewColorController(module, (Context)contextProvider.get());
    }

    /**
     * Returns the scoped factory whose ten inputs were fixed when it was first built.
     */
    @Override
    public BackgroundUseCaseFactory getBackgroundUseCaseFactory()
    {
        return backgroundUseCaseFactoryProvider.get();
    }

    @Override
    public AlertController getAlertController()
    {
        return alertControllerProvider.get();
    }

    /**
     * Passes the scoped event bus and date time manager to the module on each call.
     */
    @Override
    public AlertFactory getAlertFactory()
    {
        return ApplicationModule_ProvideAlertFactoryFactory.proxyProvideAlertFactory(module, eventBusProvider.get(), dateTimeManagerProvider.get());
    }

    @Override
    public AlertDataFactory getAlertDataFactory()
    {
        return ApplicationModule_ProvideAlertDataFactoryFactory.proxyProvideAlertDataFactory(module);
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker()
    {
        return analyticsTrackerProvider.get();
    }

    /**
     * Each controller gets a new LoggerWrapper.
     */
    @Override
    public MessagingIdController getMessagingIdController()
    {
        return ApplicationModule_ProvideMessagingIdControllerFactory.provideMessagingIdController(module, getLoggerWrapper());
    }

    @Override
    public JsonParser getJsonParser()
    {
        return ApplicationModule_ProvideJsonParserFactory.proxyProvideJsonParser(module);
    }

    /**
     * Asks the module on every call, over the scoped event bus, watchdog provider and planned trip
     * repository.
     */
    @Override
    public WatchdogController getWatchdogController()
    {
        return ApplicationModule_ProvideWatchdogControllerFactory.provideWatchdogController(module, eventBusProvider.get(), ApplicationModule_ProvideAnswerFactoryFactory.proxyProvideAnswerFactory(module), watchdogProviderProvider.get(), persistentPlannedTripRepositoryProvider.get());
    }

    @Override
    public LocationManagerWrapper getLocationManagerWrapper()
    {
        return locationManagerWrapperProvider.get();
    }

    /**
     * Direct equivalent of tripPointTranslatorFactory: a new translator with its own next passing
     * time translator, but the scoped context and Algolia parser.
     */
    @Override
    public TripPointTranslator getTripPointTranslator()
    {
        return new TripPointTranslator(contextProvider.get(), ApplicationModule_ProvideDistanceCalculatorFactory.proxyProvideDistanceCalculator(module), createNextPassingTimeTranslator(), new AmenitiesTranslator(), algoliaParserProvider.get(), new ColorTranslator(), ApplicationModule_ProvideDateConfigFactory.proxyProvideDateConfig(module));
    }

    @Override
    public AppConfiguration getAppConfiguration()
    {
        return ApplicationModule_ProvideAppConfigurationFactory.proxyProvideAppConfiguration(module, productApplicationProvider.get());
    }

    /**
     * Builds a complete request maker, with the object counts traced in createHttpRequestMaker, on
     * every call.
     */
    @Override
    public SettingsProvider getSettingsProvider()
    {
        return ApplicationModule_ProvideSettingsProviderFactory.provideSettingsProvider(module, createHttpRequestMaker(), new ApplicationSettingsTranslator());
    }

    /**
     * A new repository over a new reader and writer each time; it is not the repository captured
     * inside the scoped AppSettingsConfiguration.
     */
    @Override
    public ApplicationSettingsRepository getApplicationSettingsRepository()
    {
        return ApplicationModule_ProvideApplicationSettingsRepositoryFactory.provideApplicationSettingsRepository(module, applicationSettingsReader(), applicationSettingsWriter(), new ApplicationSettingsTranslator());
    }

    @Override
    public AppSettingsConfiguration getAppSettingsConfiguration()
    {
        return appSettingsConfigurationProvider.get();
    }

    /**
     * Each controller receives its own new LoggerWrapper.
     */
    @Override
    public SharePositionSignalRController getSharePositionSignalRController()
    {
        return ApplicationModule_ProvideSharePositionSignalRControllerFactory.provideSharePositionSignalRController(module, getLoggerWrapper());
    }

    @Override
    public UrlParser getUrlParser()
    {
        return ApplicationModule_ProvideUrlParserFactory.provideUrlParser(module);
    }

    @Override
    public DateConfig getDateConfig()
    {
        return ApplicationModule_ProvideDateConfigFactory.proxyProvideDateConfig(module);
    }

    @Override
    public ServiceLifecycleController getServiceLifecycleController()
    {
        return serviceLifecycleControllerProvider.get();
    }

    @Override
    public ServiceManager getServiceManager()
    {
        return serviceManagerProvider.get();
    }

    @Override
    public StationSchedulesProvider getStationSchedulesProvider()
    {
        return stationSchedulesProviderProvider.get();
    }

    /**
     * Reader and writer each ask for a DaoFactory, so every call involves two.
     */
    @Override
    public StationsIdsMapRepository getStationsIdsMapRepository()
    {
        return ApplicationModule_ProvideStationsIdsMapRepositoryFactory.provideStationsIdsMapRepository(module, stationsIdsMapDataReader(), stationsIdsMapDataWriter(), ApplicationModule_ProvideStationsIdsMapTranslatorFactory.proxyProvideStationsIdsMapTranslator(module));
    }

    /**
     * Has no dependencies and is created with new on each call.
     */
    @Override
    public TodProviderDisplayInformationMapper getTodProviderDisplayInformationMapper()
    {
        return new TodProviderDisplayInformationMapper();
    }

    @Override
    public ThreadExecutor getPrimaryThreadExecutor()
    {
        // The single-job executor. getSecondaryThreadExecutor returns the other scoped one.
        return singleJobThreadExecutorProvider.get();
    }

    /**
     * Returns the scoped multiple-job executor, the other executor handed to each UseCaseRunner.
     */
    @Override
    public ThreadExecutor getSecondaryThreadExecutor()
    {
        return multipleJobThreadExecutorProvider.get();
    }

    @Override
    public UserRepository getUserRepository()
    {
        return userRepositoryProvider.get();
    }

    @Override
    public SearchHistoryRepository<TripPoint> getTripPointSearchHistoryRepository()
    {
        return tripPointSearchHistoryRepositoryProvider.get();
    }

    @Override
    public SearchHistoryRepository<Line> getLineSearchHistoryRepository()
    {
        return lineSearchHistoryRepositoryProvider.get();
    }

    @Override
    public TripDetailsCacheRepository getTripDetailsCacheRepository()
    {
        return tripDetailsCacheRepositoryProvider.get();
    }

    @Override
    public PersistentPlannedTripRepository getPersistentPlannedTripRepository()
    {
        return persistentPlannedTripRepositoryProvider.get();
    }

    /**
     * Asks the module on each call, with no caching in this class.
     */
    @Override
    public DomainObjectFactory getDomainObjectFactory()
    {
        return ApplicationModule_DomainObjectFactoryFactory.provideDomainObjectFactory(module);
    }

    @Override
    public TripPointsRepository getTripPointsRepository()
    {
        return tripPointsRepositoryProvider.get();
    }

    @Override
    public AnswerFactory getAnswerFactory()
    {
        return ApplicationModule_ProvideAnswerFactoryFactory.proxyProvideAnswerFactory(module);
    }

    /**
     * createLoggerFactory builds a new ConfigManager per call, so each wrapper rests on its own
     * logger factory.
     */
    @Override
    public LoggerWrapper getLoggerWrapper()
    {
        return ApplicationModule_ProvideLoggerWrapperFactory.provideLoggerWrapper(module, createLoggerFactory());
    }

    @Override
    public EventBus getEventBus()
    {
        return eventBusProvider.get();
    }

    @Override
    public AuthenticationProvider getAuthenticationProvider()
    {
        return authenticationProviderProvider.get();
    }

    @Override
    public TripPointsProvider getTripPointsProvider()
    {
        return tripPointsProviderProvider.get();
    }

    @Override
    public DisruptionProvider getDisruptionProvider()
    {
        return disruptionProviderProvider.get();
    }

    @Override
    public TripDetailsProvider getTripDetailsProvider()
    {
        return tripDetailsProviderProvider.get();
    }

    /**
     * Builds a full request maker and a new PlanTranslator on each call.
     */
    @Override
    public PlansProvider getPlansProvider()
    {
        return ApplicationModule_ProvidePlansProviderFactory.proxyProvidePlansProvider(module, createHttpRequestMaker(), new PlanTranslator());
    }

    /**
     * The registration repository is new per call; the user repository and user provider are the
     * scoped ones.
     */
    @Override
    public MessagingController getMessagingController()
    {
        return ApplicationModule_ProvideMessagingControllerFactory.provideMessagingController(module, createMessagingRegistrationRepository(), userRepositoryProvider.get(), userProviderProvider.get());
    }

    @Override
    public WatchdogProvider getWatchdogProvider()
    {
        return watchdogProviderProvider.get();
    }

    /**
     * Direct equivalent of lineProviderFactory: each call builds a request maker, a line
     * translator with its own writer, a journey translator, a trip point translator, an itinerary
     * translator and user preferences, all around the scoped date time manager.
     */
    @Override
    public LineProvider getLineProvider()
    {
        return ApplicationModule_ProvideLineProviderFactory.provideLineProvider(module, createHttpRequestMaker(), createLineTranslator(), createJourneyTranslator(), getTripPointTranslator(), createItineraryTranslator(), dateTimeManagerProvider.get(), getUserPreferences(), ApplicationModule_ProvideDateConfigFactory.proxyProvideDateConfig(module));
    }

    @Override
    public UserProvider getUserProvider()
    {
        return userProviderProvider.get();
    }

    /**
     * Direct equivalent of planTripPreferenceFactory, over the scoped context and settings
     * configuration.
     */
    @Override
    public PlanTripPreference getPlanTripPreference()
    {
        return ApplicationModule_ProvidePlanTripPreferenceFactory.proxyProvidePlanTripPreference(module, contextProvider.get(), appSettingsConfigurationProvider.get());
    }

    @Override
    public MapOptionFilterPreference getMapOptionFilterPreference()
    {
        return ApplicationModule_ProvideMapOptionFilterPreferenceFactory.provideMapOptionFilterPreference(module, contextProvider.get());
    }

    @Override
    public DateTimeManager getDateTimeManager()
    {
        return dateTimeManagerProvider.get();
    }

    /**
     * Injects WidgetWhereDoYouGoViewsService from the enclosing component's bindings and keeps no
     * state of its own.
     */
    final class WidgetWhereDoYouGoViewsServiceSubcomponentImpl
            implements WidgetModule_WidgetWhereDoYouGoViewsService.WidgetWhereDoYouGoViewsServiceSubcomponent
    {
        /**
         * Reads nothing from the builder; the builder contributes only its check that an instance
         * was seeded.
         */
        private WidgetWhereDoYouGoViewsServiceSubcomponentImpl(WidgetWhereDoYouGoViewsServiceSubcomponentBuilder builder)
        {
        }

        /**
         * Sets four members; the widget mapper, use case wrappers and drawable provider are built
         * per injection, while the favorite and recent implementations behind them are the scoped
         * ones.
         */
        private WidgetWhereDoYouGoViewsService injectWidgetWhereDoYouGoViewsService(WidgetWhereDoYouGoViewsService service)
        {
            WidgetWhereDoYouGoViewsService_MembersInjector.injectTripPointMapperForWidget(service, DaggerApplicationComponent.this.tripPointMapperForWidget());
            WidgetWhereDoYouGoViewsService_MembersInjector.injectFavoriteExternalUseCases(service, DaggerApplicationComponent.this.createFavoriteWidgetController());
            WidgetWhereDoYouGoViewsService_MembersInjector.injectRecentExternalUseCase(service, DaggerApplicationComponent.this.createRecentExternalUseCase());
            WidgetWhereDoYouGoViewsService_MembersInjector.injectDrawableProvider(service, DaggerApplicationComponent.this.createDrawableProvider());
            return service;
        }

        /**
         * Entry point called by the dispatching service injector; the returned instance is
         * dropped.
         */
        @Override
        public void inject(WidgetWhereDoYouGoViewsService service)
        {
            injectWidgetWhereDoYouGoViewsService(service);
        }
    }

    /**
     * Built anew on each get of widgetWhereDoYouGoViewsServiceSubcomponentBuilderProvider, so each
     * injection starts clean.
     */
    final class WidgetWhereDoYouGoViewsServiceSubcomponentBuilder
            extends WidgetModule_WidgetWhereDoYouGoViewsService.WidgetWhereDoYouGoViewsServiceSubcomponent.Builder
    {
        private WidgetWhereDoYouGoViewsService service;

        private WidgetWhereDoYouGoViewsServiceSubcomponentBuilder()
        {
        }

        /**
         * Rejects null with a NullPointerException; a later seed replaces an earlier one.
         */
        @Override
        public void seedInstance(WidgetWhereDoYouGoViewsService instance)
        {
            service = Preconditions.checkNotNull(instance);
        }

        /**
         * Fails with IllegalStateException when no service was seeded; the seeded instance itself
         * is not passed to the subcomponent.
         */
        @Override
        public WidgetModule_WidgetWhereDoYouGoViewsService.WidgetWhereDoYouGoViewsServiceSubcomponent build()
        {
            if(service == null)
                throw new IllegalStateException(WidgetWhereDoYouGoViewsService.class.getCanonicalName() + " must be set");
            return new WidgetWhereDoYouGoViewsServiceSubcomponentImpl(this);
        }
    }

    /**
     * Injects WidgetRemoteViewsService from the enclosing component and holds no state.
     */
    final class WidgetRemoteViewsServiceSubcomponentImpl
            implements WidgetModule_WidgetRemoteViewsService.WidgetRemoteViewsServiceSubcomponent
    {
        private WidgetRemoteViewsServiceSubcomponentImpl(WidgetRemoteViewsServiceSubcomponentBuilder builder)
        {
        }

        /**
         * Sets ten members. The service's own ColorProvider differs from the one inside its
         * TransportModeDrawableBuilder, since both come from separate calls, while the date time
         * manager is the scoped instance.
         */
        private WidgetRemoteViewsService injectWidgetRemoteViewsService(WidgetRemoteViewsService service)
        {
            WidgetRemoteViewsService_MembersInjector.injectTripPointMapperForWidget(service, DaggerApplicationComponent.this.tripPointMapperForWidget());
            WidgetRemoteViewsService_MembersInjector.injectFavoriteExternalUseCases(service, DaggerApplicationComponent.this.createFavoriteWidgetController());
            WidgetRemoteViewsService_MembersInjector.injectRecentExternalUseCase(service, DaggerApplicationComponent.this.createRecentExternalUseCase());
            WidgetRemoteViewsService_MembersInjector.injectCommonLocationPreference(service, DaggerApplicationComponent.this.getCommonLocationPreference());
            WidgetRemoteViewsService_MembersInjector.injectMyStopsWidgetController(service, DaggerApplicationComponent.this.createMyStopsWidgetController());
            WidgetRemoteViewsService_MembersInjector.injectDateTimeManager(service, (DateTimeManager)DaggerApplicationComponent.this.dateTimeManagerProvider.get());
            WidgetRemoteViewsService_MembersInjector.injectUnitProvider(service, DaggerApplicationComponent.this.getUnitProvider());
            WidgetRemoteViewsService_MembersInjector.injectColorProvider(service, DaggerApplicationComponent.this.createColorProvider());
            WidgetRemoteViewsService_MembersInjector.injectTransportModeDrawableBuilder(service, DaggerApplicationComponent.this.getTransportModeDrawableBuilder());
            WidgetRemoteViewsService_MembersInjector.injectDeviceIndependentConverter(service, DaggerApplicationComponent.this.getDeviceIndependentConverter());
            return service;
        }

        /**
         * Delegates to the private injector and discards the returned service.
         */
        @Override
        public void inject(WidgetRemoteViewsService service)
        {
            injectWidgetRemoteViewsService(service);
        }
    }

    /**
     * Returned new by each get of widgetRemoteViewsServiceSubcomponentBuilderProvider.
     */
    final class WidgetRemoteViewsServiceSubcomponentBuilder
            extends WidgetModule_WidgetRemoteViewsService.WidgetRemoteViewsServiceSubcomponent.Builder
    {
        private WidgetRemoteViewsService service;

        private WidgetRemoteViewsServiceSubcomponentBuilder()
        {
        }

        /**
         * Rejects a null service; calling again replaces the stored one.
         */
        @Override
        public void seedInstance(WidgetRemoteViewsService instance)
        {
            service = Preconditions.checkNotNull(instance);
        }

        /**
         * Requires a prior seedInstance, otherwise throws IllegalStateException naming the service
         * class.
         */
        @Override
        public WidgetModule_WidgetRemoteViewsService.WidgetRemoteViewsServiceSubcomponent build()
        {
            if(service == null)
                throw new IllegalStateException(WidgetRemoteViewsService.class.getCanonicalName() + " must be set");
            return new WidgetRemoteViewsServiceSubcomponentImpl(this);
        }
    }

    /**
     * Injects WhereDoYouGoWidget from the enclosing component.
     */
    final class WhereDoYouGoWidgetSubcomponentImpl
            implements WidgetModule_ContributeWhereDoYouGoWidget.WhereDoYouGoWidgetSubcomponent
    {
        private WhereDoYouGoWidgetSubcomponentImpl(WhereDoYouGoWidgetSubcomponentBuilder builder)
        {
        }

        /**
         * The widget's controller comes through the module on each injection but wraps the one
         * scoped implementation.
         */
        private WhereDoYouGoWidget injectWhereDoYouGoWidget(WhereDoYouGoWidget widget)
        {
            WhereDoYouGoWidget_MembersInjector.injectWhereDoYouGoWidgetController(widget, DaggerApplicationComponent.this.createWhereDoYouGoWidgetController());
            return widget;
        }

        @Override
        public void inject(WhereDoYouGoWidget widget)
        {
            injectWhereDoYouGoWidget(widget);
        }
    }

    /**
     * Returned new by each get of whereDoYouGoWidgetSubcomponentBuilderProvider.
     */
    final class WhereDoYouGoWidgetSubcomponentBuilder
            extends WidgetModule_ContributeWhereDoYouGoWidget.WhereDoYouGoWidgetSubcomponent.Builder
    {
        private WhereDoYouGoWidget widget;

        private WhereDoYouGoWidgetSubcomponentBuilder()
        {
        }

        /**
         * Rejects a null widget; a second call replaces the first.
         */
        @Override
        public void seedInstance(WhereDoYouGoWidget instance)
        {
            widget = Preconditions.checkNotNull(instance);
        }

        /**
         * Throws IllegalStateException when no widget was seeded before build.
         */
        @Override
        public WidgetModule_ContributeWhereDoYouGoWidget.WhereDoYouGoWidgetSubcomponent build()
        {
            if(widget == null)
                throw new IllegalStateException(WhereDoYouGoWidget.class.getCanonicalName() + " must be set");
            return new WhereDoYouGoWidgetSubcomponentImpl(this);
        }
    }

    /**
     * Injects FavoriteWidget from the enclosing component.
     */
    final class FavoriteWidgetSubcomponentImpl
            implements WidgetModule_ContributesFavoriteWidget.FavoriteWidgetSubcomponent
    {
        private FavoriteWidgetSubcomponentImpl(FavoriteWidgetSubcomponentBuilder builder)
        {
        }

        /**
         * Unlike the two services, this widget receives the scoped FavoriteExternalUseCasesImpl
         * directly rather than through the module's favorite widget controller method; the
         * synchronizer is also the scoped instance.
         */
        private FavoriteWidget injectFavoriteWidget(FavoriteWidget widget)
        {
            FavoriteWidget_MembersInjector.injectMyStopsWidgetController(widget, DaggerApplicationComponent.this.createMyStopsWidgetController());
            FavoriteWidget_MembersInjector.injectWidgetSynchronizer(widget, (WidgetSynchronizer)DaggerApplicationComponent.this.widgetSynchronizerProvider.get());
            FavoriteWidget_MembersInjector.injectFavoriteExternalUseCases(widget, (FavoriteExternalUseCasesImpl)DaggerApplicationComponent.this.favoriteExternalUseCasesProvider.get());
            return widget;
        }

        @Override
        public void inject(FavoriteWidget widget)
        {
            injectFavoriteWidget(widget);
        }
    }

    /**
     * Returned new by each get of favoriteWidgetSubcomponentBuilderProvider.
     */
    final class FavoriteWidgetSubcomponentBuilder
            extends WidgetModule_ContributesFavoriteWidget.FavoriteWidgetSubcomponent.Builder
    {
        private FavoriteWidget widget;

        private FavoriteWidgetSubcomponentBuilder()
        {
        }

        /**
         * Rejects a null widget with a NullPointerException.
         */
        @Override
        public void seedInstance(FavoriteWidget instance)
        {
            widget = Preconditions.checkNotNull(instance);
        }

        /**
         * Throws IllegalStateException when seedInstance was skipped.
         */
        @Override
        public WidgetModule_ContributesFavoriteWidget.FavoriteWidgetSubcomponent build()
        {
            if(widget == null)
                throw new IllegalStateException(FavoriteWidget.class.getCanonicalName() + " must be set");
            return new FavoriteWidgetSubcomponentImpl(this);
        }
    }

    /**
     * Provider fields filled through DoubleCheck each hold one object, built on first get; fields
     * typed with a concrete factory class ask again on every get; the four subcomponent builder
     * providers return a new builder per get. All are assigned once, during construction.
     */
    private ApplicationModule module;
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<WidgetModule_ContributesFavoriteWidget.FavoriteWidgetSubcomponent.Builder> favoriteWidgetSubcomponentBuilderProvider;
    private Provider<WidgetModule_ContributeWhereDoYouGoWidget.WhereDoYouGoWidgetSubcomponent.Builder> whereDoYouGoWidgetSubcomponentBuilderProvider;
    private Provider<WidgetModule_WidgetRemoteViewsService.WidgetRemoteViewsServiceSubcomponent.Builder> widgetRemoteViewsServiceSubcomponentBuilderProvider;
    private Provider<WidgetModule_WidgetWhereDoYouGoViewsService.WidgetWhereDoYouGoViewsServiceSubcomponent.Builder> widgetWhereDoYouGoViewsServiceSubcomponentBuilderProvider;
    /**
     * Scoped Context shared by translators, resource providers, preferences and getContext.
     */
    private Provider<Context> contextProvider;
    private ApplicationModule_ProvideThreadFactoryFactory threadFactoryFactory;
    private SingleJobExecutor_Factory singleJobExecutorFactory;
    private Provider<ThreadExecutor> singleJobThreadExecutorProvider;
    private MultipleJobExecutor_Factory multipleJobExecutorFactory;
    private Provider<ThreadExecutor> multipleJobThreadExecutorProvider;
    private ApplicationModule_ProvideOrmliteTableOperationFactory tableOperationsFactory;
    private ApplicationModule_ProvideDeviceIdProviderFactory deviceIdProviderFactory;
    private ApplicationModule_ProvideSecretKeySpecFactoryFactory secretKeySpecFactoryFactory;
    /**
     * Typed Key; it is the input from which the hashed key below is derived.
     */
    private Provider<Key> secretKeySpecProvider;
    private ApplicationModule_ProvideMessageDigestFactory messageDigestFactory;
    /**
     * A String derived from the Key and message digest; the database helper receives it.
     */
    private Provider<String> hashedKeyProvider;
    private Provider<UpgradeProcessFactory> upgradeProcessFactoryProvider;
    private Provider<UpgradeDatabaseSupervisor> upgradeDatabaseSupervisorProvider;
    /**
     * The single helper behind every DAO in this component.
     */
    private Provider<DatabaseHelper> databaseHelperProvider;
    private ApplicationModule_ProvideDaoFactoryFactory daoFactoryFactory;
    private ApplicationModule_ProvideUserDataReaderFactory userDataReaderFactory;
    private ApplicationModule_ProvideUserDataWriterFactory userDataWriterFactory;
    private Provider<UserRepository> userRepositoryProvider;
    private ApplicationModule_ProvideTripPointDataWriterFactory tripPointDataWriterFactory;
    private ApplicationModule_ProvideTripPointDataReaderFactory tripPointDataReaderFactory;
    private ApplicationModule_ProvideDistanceCalculatorFactory distanceCalculatorFactory;
    private ApplicationModule_ProvideDateConfigFactory dateConfigFactory;
    private Provider<ProductApplication> productApplicationProvider;
    private ApplicationModule_ProvideLocalBroadcastManagerFactory localBroadcastManagerFactory;
    private ApplicationModule_ProvideUserPreferencesFactory userPreferencesFactory;
    private ApplicationModule_ProvideTimeUnitConverterFactory timeUnitConverterFactory;
    private ApplicationModule_ProvideLoggerFactoryFactory loggerFactoryFactory;
    private ApplicationModule_ProvideLoggerWrapperFactory loggerWrapperFactory;
    private ApplicationModule_ProvideTimeReferenceDataReaderFactory timeReferenceDataReaderFactory;
    private Provider<DateFormatFactory> dateFormatFactoryProvider;
    /**
     * Scoped and read both by factories and by the direct create methods, so all paths share one
     * DateTimeManager.
     */
    private Provider<DateTimeManager> dateTimeManagerProvider;
    private NextPassingTimeTranslator_Factory nextPassingTimeTranslatorFactory;
    private Provider<AlgoliaParser> algoliaParserProvider;
    private TripPointTranslator_Factory tripPointTranslatorFactory;
    private Provider<SearchHistoryRepository<TripPoint>> tripPointSearchHistoryRepositoryProvider;
    private ApplicationModule_ProvLineDataWriterFactory lineDataWriterFactory;
    private ApplicationModule_ProvLineDataReaderFactory lineDataReaderFactory;
    private ApplicationModule_ProvideWKTParserFactory wktParserFactory;
    private LineTranslator_Factory lineTranslatorFactory;
    private Provider<SearchHistoryRepository<Line>> lineSearchHistoryRepositoryProvider;
    private Provider<TripDetailsCacheRepository> tripDetailsCacheRepositoryProvider;
    private GeometryTranslator_Factory geometryTranslatorFactory;
    private TripTranslator_Factory tripTranslatorFactory;
    private TripResultTranslator_Factory tripResultTranslatorFactory;
    private ApplicationModule_ProvideWatchdogDataReaderFactory watchdogDataReaderFactory;
    private ApplicationModule_ProvideWatchdogDataWriterFactory watchdogDataWriterFactory;
    private ApplicationModule_ProvidePlannedTripDataReaderFactory plannedTripDataReaderFactory;
    private ApplicationModule_ProvidePlannedTripDataWriterFactory plannedTripDataWriterFactory;
    private ApplicationModule_ProvideScheduledWatchdogDataReaderFactory scheduledWatchdogDataReaderFactory;
    private ApplicationModule_ProvideScheduledWatchdogDataWriterFactory scheduledWatchdogDataWriterFactory;
    private ApplicationModule_ProvFaresDataReaderFactory faresDataReaderFactory;
    private ApplicationModule_ProvFaresDataWriterFactory faresDataWriterFactory;
    private Provider<PersistentPlannedTripRepository> persistentPlannedTripRepositoryProvider;
    private Provider<TripPointsRepository> tripPointsRepositoryProvider;
    private Provider<CacheManager> cacheManagerProvider;
    private Provider<EventBus> eventBusProvider;
    private ApplicationModule_ProvideSpecificOptionProviderFactory specificOptionProviderFactory;
    private ApplicationModule_ProvideHttpBodyRequestFactoryFactory httpBodyRequestFactoryFactory;
    private ApplicationModule_ProvideGlobalRequestInterceptorFactory globalRequestInterceptorFactory;
    private ApplicationModule_ProvideAuthenticationRequestInterceptorImplFactory authenticationRequestInterceptorImplFactory;
    private ApplicationModule_ProvideLogInterceptorFactory logInterceptorFactory;
    private ApplicationModule_ProvideStethoInterceptorFactory stethoInterceptorFactory;
    private ApplicationModule_ProvideTimeReferenceDataWriterFactory timeReferenceDataWriterFactory;
    private Provider<TimeReferenceRepository> timeReferenceRepositoryProvider;
    private ApplicationModule_ProvideServerDateInterceptorFactory serverDateInterceptorFactory;
    private ApplicationModule_ProvideAuthenticationRetroFitRestApiFactory authenticationRetroFitRestApiFactory;
    private ApplicationModule_ProvideAuthenticationSsoRestApiFactory authenticationSsoRestApiFactory;
    private ApplicationModule_ProvideWebServiceConfigFactory webServiceConfigFactory;
    private ApplicationModule_ProvideAuthenticationHttpRequestMakerFactory authenticationHttpRequestMakerFactory;
    private Provider<AuthenticationProvider> authenticationProviderProvider;
    private ApplicationModule_ProvideAnswerFactoryFactory answerFactoryFactory;
    private Provider<AppVersionChecker> appVersionCheckerProvider;
    private ApplicationModule_UserRequestRefProviderFactory userRequestRefProviderFactory;
    private ApplicationModule_ProvideHeaderInterceptorFactory headerInterceptorFactory;
    private ApplicationModule_ProvideRetrofitRestApiFactory retrofitRestApiFactory;
    private Provider<CancellableRequestController> cancellableRequestControllerProvider;
    private ApplicationModule_ProvideAuthenticationControllerFactory authenticationControllerFactory;
    private ApplicationModule_ProvideUserApiHeaderFactory userApiHeaderFactory;
    private ApplicationModule_ProvideUserSecureApiRequestInterceptorFactory userSecureApiRequestInterceptorFactory;
    private ApplicationModule_ProvideUserApiRequestInterceptorFactory userApiRequestInterceptorFactory;
    private ApplicationModule_ProvideUserRetroFitRestApiFactory userRetroFitRestApiFactory;
    private ApplicationModule_ProvideAlgoliaInterceptorFactory algoliaInterceptorFactory;
    private ApplicationModule_ProvideAlgoliaRestApiFactory algoliaRestApiFactory;
    private ApplicationModule_ProvideTrafficDisruptionRestApiFactory trafficDisruptionRestApiFactory;
    private ApplicationModule_ProvideRetrofitAirportStaticApiFactory retrofitAirportStaticApiFactory;
    private ApplicationModule_ProvideHttpRequestMakerFactory httpRequestMakerFactory;
    private ApplicationModule_ProvideSearchWebTripPointProviderFactory searchWebTripPointProviderFactory;
    private Provider<TripPointsProvider> tripPointsProviderProvider;
    private DisruptionTranslator_Factory disruptionTranslatorFactory;
    private Provider<DisruptionProvider> disruptionProviderProvider;
    private ApplicationModule_ProvideTypedValueWrapperFactory typedValueWrapperFactory;
    private ApplicationModule_ProvideApplicationSettingsReaderFactory applicationSettingsReaderFactory;
    private ApplicationModule_ProvideApplicationSettingsWriterFactory applicationSettingsWriterFactory;
    private ApplicationModule_ProvideApplicationSettingsRepositoryFactory applicationSettingsRepositoryFactory;
    private Provider<AppSettingsConfiguration> appSettingsConfigurationProvider;
    private ApplicationModule_ProvidePlanTripPreferenceFactory planTripPreferenceFactory;
    private Provider<TripDetailsProvider> tripDetailsProviderProvider;
    private Provider<UserProvider> userProviderProvider;
    private Provider<WatchdogProvider> watchdogProviderProvider;
    private Provider<CheckPermission> checkPermissionProvider;
    private Provider<StructuringLinesRepository> structuringLinesRepositoryProvider;
    private FavoriteTranslator_Factory favoriteTranslatorFactory;
    private ApplicationModule_ProvideCommonLocationPreferenceFactory commonLocationPreferenceFactory;
    private Provider<FavoriteProvider> favoriteProviderProvider;
    private FavoriteServerDataReader_Factory favoriteServerDataReaderFactory;
    private Provider<FavoritesBroadcastSender> favoritesBroadcastSenderProvider;
    private FavoriteDataServerWriter_Factory favoriteDataServerWriterFactory;
    private Provider<FavoritesServerRepository> favoritesServerRepositoryProvider;
    private Provider<TimeReferenceProvider> timeReferenceProviderProvider;
    private ApplicationModule_ProvideJsonParserFactory jsonParserFactory;
    private ApplicationModule_ProvideSignalRHandlerFactoryFactory signalRHandlerFactoryFactory;
    private Provider<FaresHubController> faresHubControllerProvider;
    private Provider<SyncController> syncControllerProvider;
    private ColorProvider_Factory colorProviderFactory;
    private ApplicationModule_ProvideUTripPreferencesFactory userTripPreferencesFactory;
    private Provider<ServiceLifecycleController> serviceLifecycleControllerProvider;
    private DrawablePainter_Factory drawablePainterFactory;
    private Provider<FavoriteVisualController> favoriteVisualControllerProvider;
    private FavoriteLocalDataReader_Factory favoriteLocalDataReaderFactory;
    private FavoriteDataLocalWriter_Factory favoriteDataLocalWriterFactory;
    private Provider<FavoritesLocalRepository> favoritesLocalRepositoryProvider;
    private JourneyTranslator_Factory journeyTranslatorFactory;
    private ItineraryTranslator_Factory itineraryTranslatorFactory;
    private ApplicationModule_ProvideLineProviderFactory lineProviderFactory;
    private ApplicationModule_ProvideMessagingIdDataReaderFactory messagingIdDataReaderFactory;
    private ApplicationModule_ProvideMessagingIdDataWriterFactory messagingIdDataWriterFactory;
    private ApplicationModule_ProvideMessagingIdTranslatorFactory messagingIdTranslatorFactory;
    private ApplicationModule_ProvideMessagingRegistrationRepositoryFactory messagingRegistrationRepositoryFactory;
    private ApplicationModule_ProvideMessagingControllerFactory messagingControllerFactory;
    private ApplicationModule_DomainObjectFactoryFactory domainObjectFactoryFactory;
    private Provider<AlertController> alertControllerProvider;
    private ApplicationModule_ProvideAlertDataFactoryFactory alertDataFactoryFactory;
    private Provider<BackgroundUseCaseFactory> backgroundUseCaseFactoryProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<LocationManagerWrapper> locationManagerWrapperProvider;
    private StationSchedulesTranslator_Factory stationSchedulesTranslatorFactory;
    private Provider<StationSchedulesProvider> stationSchedulesProviderProvider;
    private UseCaseRunner_Factory useCaseRunnerFactory;
    /**
     * Typed with the implementation class, which the module's provide method takes and returns as
     * the interface type.
     */
    private Provider<MyStopsWidgetControllerImpl> myStopsWidgetControllerProvider;
    /**
     * Also typed with the implementation class, so FavoriteWidget can receive it without going
     * through the module.
     */
    private Provider<FavoriteExternalUseCasesImpl> favoriteExternalUseCasesProvider;
    private ApplicationModule_ProvideFavoriteWidgetControllerFactory favoriteWidgetControllerFactory;
    private ApplicationModule_ProvideUnitProviderFactory unitProviderFactory;
    private ApplicationModule_ProvideTripPointViewModelBuilderFactory tripPointViewModelBuilderFactory;
    private NextPassingTimeMapper_Factory nextPassingTimeMapperFactory;
    private TripPointModelMapper_Factory tripPointModelMapperFactory;
    /**
     * Implementation-typed scoped controller, passed through the module in
     * createWhereDoYouGoWidgetController.
     */
    private Provider<WhereDoYouGoWidgetControllerImpl> whereDoYouGoWidgetControllerProvider;
    private Provider<WidgetSynchronizer> widgetSynchronizerProvider;
    private Provider<AirportCompanyProvider> airportCompanyProviderProvider;
    private ApplicationModule_ProvideStringFormatterFactory stringFormatterFactory;
    private Provider<StationImageProvider> stationImageProviderProvider;
    /**
     * Implementation-typed scoped use case, passed through the module in
     * createRecentExternalUseCase.
     */
    private Provider<RecentExternalUseCaseImpl> recentExternalUseCaseProvider;

}
