/*
 * Declares the application-wide Dagger component. Its provision methods hand shared services
 * (repositories, providers, controllers, preferences, formatters and executors) to code that is
 * not itself injected, and inject(ProductApplication) fills the application object's own @Inject
 * members. Because the component is annotated @Singleton, any binding also scoped @Singleton is
 * created once per component instance, and every call to its getter returns that same object.
 * Unscoped bindings are built anew on each call. Several getters return the same raw type and are
 * told apart only by a @Named qualifier or by type arguments, which Dagger treats as part of the
 * binding key.
 */
package fr.ixsator.product.presentation.infrastructure.di.component;

import android.content.Context;
import android.util.DisplayMetrics;

import dagger.Component;

import fr.ixsator.product.data.http.retrofit.CancellableRequestController;
import fr.ixsator.product.data.http.signalr.RealTimeVehiclesHubController;
import fr.ixsator.product.data.http.signalr.SharePositionSignalRController;
import fr.ixsator.product.data.infrastructure.date.DateConfig;
import fr.ixsator.product.data.infrastructure.preferences.MapOptionFilterPreference;
import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.data.translator.TripPointTranslator;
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
import fr.ixsator.product.domain.infrastructure.controller.AlertController;
import fr.ixsator.product.domain.infrastructure.controller.AuthenticationController;
import fr.ixsator.product.domain.infrastructure.controller.MessagingController;
import fr.ixsator.product.domain.infrastructure.controller.MessagingIdController;
import fr.ixsator.product.domain.infrastructure.controller.WatchdogController;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.date.TimeUnitConverter;
import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.domain.infrastructure.location.PositionManager;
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
import fr.ixsator.product.domain.infrastructure.telephony.LocationManagerWrapper;
import fr.ixsator.product.domain.json.JsonParser;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.ApplicationSettingsRepository;
import fr.ixsator.product.domain.repository.FavoritesLocalRepository;
import fr.ixsator.product.domain.repository.FavoritesServerRepository;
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
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;
import fr.ixsator.product.presentation.infrastructure.resources.StationImageProvider;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.service.ServiceLifecycleController;
import fr.ixsator.product.presentation.infrastructure.service.ServiceManager;
import fr.ixsator.product.presentation.infrastructure.tool.FileNameFormatter;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.infrastructure.tool.UrlParser;
import fr.ixsator.product.presentation.infrastructure.tool.WidgetSynchronizer;
import fr.ixsator.product.presentation.infrastructure.tracking.AnalyticsTracker;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.TripPointViewModelBuilder;
import fr.ixsator.product.presentation.model.mapper.NavigationMenuItemMapper;
import fr.ixsator.product.presentation.model.mapper.TodProviderDisplayInformationMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component
public interface ApplicationComponent {

    /**
     * Provision methods take no arguments. Dagger matches each one to a binding by return type
     * plus qualifier, and the method name plays no part in the lookup.
     */
    TimeUnitConverter getTimeUnitConverter();

    StringFormatter getStringFormatter();

    FileNameFormatter getFileNameFormatter();

    DeviceIndependentConverter getDeviceIndependentConverter();

    DisplayMetrics getDisplayMetrics();

    CancellableRequestController getCancellableRequestController();

    DistanceCalculator getDistanceCalculator();

    @Named("structuringLinesRepository")
    StructuringLinesRepository getStructuringLinesRepository();

    FavoriteProvider getFavoriteProvider();

    FavoritesServerRepository getFavoritesServerRepository();

    TimeReferenceRepository getTimeReferenceRepository();

    TimeReferenceProvider getTimeReferenceProvider();

    RealTimeVehiclesHubController getRealTimeVehiclesHubController();

    FaresProvider getFaresProvider();

    SyncController getSyncController();

    SyncTaskFactory getSyncTaskFactory();

    CommonLocationPreference getCommonLocationPreference();

    FavoriteVisualController getFavoriteVisualController();

    PositionManager getPositionManager();

    FavoritesLocalRepository getFavoritesLocalRepository();

    AuthenticationController getAuthenticationController();

    @Named("applicationBaseUrlWithPrefix")
    String getFirstNamedString();

    @Named("applicationBaseWebUrlPrefix")
    String getSecondNamedString();

    @Named("applicationBaseUrl")
    String getThirdNamedString();

    /**
     * This is a qualified primitive binding. The getter returns whatever value was bound under the
     * name geocoderEnabled and has no default of its own.
     */
    @Named("geocoderEnabled")
    boolean getQualifiedFlag();

    NavigationMenuItemMapper getNavigationMenuItemMapper();

    void inject(ProductApplication productApplication);

    Context getContext();

    WidgetSynchronizer getWidgetSynchronizer();

    AirportCompanyProvider getAirportCompanyProvider();

    StationImageProvider getStationImageProvider();

    TransportModeDrawableBuilder getTransportModeDrawableBuilder();

    ViewColorController getViewColorController();

    /**
     * Callers that need a service outside injected classes read it through getters like this one.
     * The object they get follows the scope of its binding, as described above.
     */
    BackgroundUseCaseFactory getBackgroundUseCaseFactory();

    AlertController getAlertController();

    AlertFactory getAlertFactory();

    AlertDataFactory getAlertDataFactory();

    AnalyticsTracker getAnalyticsTracker();

    MessagingIdController getMessagingIdController();

    JsonParser getJsonParser();

    WatchdogController getWatchdogController();

    LocationManagerWrapper getLocationManagerWrapper();

    TripPointTranslator getTripPointTranslator();

    UserNotificationPreferences getUserNotificationPreferences();

    UserTripPreferences getUserTripPreferences();

    AppConfiguration getAppConfiguration();

    SettingsProvider getSettingsProvider();

    ApplicationSettingsRepository getApplicationSettingsRepository();

    AppSettingsConfiguration getAppSettingsConfiguration();

    SharePositionSignalRController getSharePositionSignalRController();

    UrlParser getUrlParser();

    DateConfig getDateConfig();

    ServiceLifecycleController getServiceLifecycleController();

    ServiceManager getServiceManager();

    StationSchedulesProvider getStationSchedulesProvider();

    StationsIdsMapRepository getStationsIdsMapRepository();

    TodProviderDisplayInformationMapper getTodProviderDisplayInformationMapper();

    UnitProvider getUnitProvider();

    TripPointViewModelBuilder getTripPointViewModelBuilder();

    /**
     * Two ThreadExecutor bindings can coexist only because their qualifiers differ.
     * getPrimaryThreadExecutor maps to defaultExecutor and getSecondaryThreadExecutor to
     * concurrentExecutor, and renaming a method does not change which executor it returns.
     */
    @Named("defaultExecutor")
    ThreadExecutor getPrimaryThreadExecutor();

    @Named("concurrentExecutor")
    ThreadExecutor getSecondaryThreadExecutor();

    UserRepository getUserRepository();

    /**
     * SearchHistoryRepository<TripPoint> and SearchHistoryRepository<Line> are distinct keys
     * because type arguments are part of the key. The two getters need no qualifiers, but each
     * needs its own binding with matching type arguments.
     */
    SearchHistoryRepository<TripPoint> getTripPointSearchHistoryRepository();

    SearchHistoryRepository<Line> getLineSearchHistoryRepository();

    @Named("tripDetailsCacheRepository")
    TripDetailsCacheRepository getTripDetailsCacheRepository();

    PersistentPlannedTripRepository getPersistentPlannedTripRepository();

    DomainObjectFactory getDomainObjectFactory();

    TripPointsRepository getTripPointsRepository();

    AnswerFactory getAnswerFactory();

    LoggerWrapper getLoggerWrapper();

    EventBus getEventBus();

    AuthenticationProvider getAuthenticationProvider();

    UserPreferences getUserPreferences();

    TripPointsProvider getTripPointsProvider();

    DisruptionProvider getDisruptionProvider();

    TripDetailsProvider getTripDetailsProvider();

    PlansProvider getPlansProvider();

    MessagingController getMessagingController();

    WatchdogProvider getWatchdogProvider();

    LineProvider getLineProvider();

    UserProvider getUserProvider();

    PlanTripPreference getPlanTripPreference();

    MapOptionFilterPreference getMapOptionFilterPreference();

    /**
     * Like every getter here, this one is checked at build time. If no binding exists for
     * DateTimeManager, code generation fails rather than the app failing when the getter is first
     * called.
     */
    DateTimeManager getDateTimeManager();

}
