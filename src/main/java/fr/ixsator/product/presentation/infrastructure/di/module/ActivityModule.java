/*
 * Builds the per-activity object graph for a Dagger component. Each provider method constructs one
 * presenter, controller, model builder or helper from its parameters, which Dagger resolves either
 * from other providers in this module or from bindings that other modules must supply. The single
 * AppCompatActivity given to the constructor is the only shared state. It reaches providers either
 * through the field directly or through provideActivity, and both paths yield the same object. No
 * provider carries a scope annotation, so Dagger calls a provider again for every injection point.
 * Presenters also read sync periods and flags from the activity's resources at the moment they are
 * built.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

import com.google.android.gms.location.LocationServices;

import dagger.Provides;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.mapwrapperlib.controller.google.GoogleMapWrapper;
import fr.ixsator.product.data.controller.StructuringLineControllerImpl;
import fr.ixsator.product.data.http.retrofit.CancellableRequestController;
import fr.ixsator.product.data.http.signalr.RealTimeVehiclesHubController;
import fr.ixsator.product.data.infrastructure.distance.CalculateUserPositionStrategyFactoryImpl;
import fr.ixsator.product.data.infrastructure.preferences.MapOptionFilterPreference;
import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.data.infrastructure.preferences.ZoomLevelTypeManagerImpl;
import fr.ixsator.product.domain.DomainObjectFactory;
import fr.ixsator.product.domain.config.AppConfiguration;
import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.alert.data.AlertDataFactory;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.infrastructure.StructuringLineController;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.comparator.TripPointFavoriteComparator;
import fr.ixsator.product.domain.infrastructure.controller.AlertController;
import fr.ixsator.product.domain.infrastructure.controller.AuthenticationController;
import fr.ixsator.product.domain.infrastructure.controller.MessagingController;
import fr.ixsator.product.domain.infrastructure.controller.MessagingIdController;
import fr.ixsator.product.domain.infrastructure.controller.WatchdogController;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.domain.infrastructure.filter.ZoomLevelTypeManager;
import fr.ixsator.product.domain.infrastructure.filter.trip.TripFilterStrategy;
import fr.ixsator.product.domain.infrastructure.filter.trip.TripFilterStrategyImpl;
import fr.ixsator.product.domain.infrastructure.filter.trip.TripSpecificationProvider;
import fr.ixsator.product.domain.infrastructure.filter.trip.TripSpecificationProviderImpl;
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
import fr.ixsator.product.domain.infrastructure.strategy.CalculateUserPositionStrategyFactory;
import fr.ixsator.product.domain.infrastructure.strategy.MergeFavoriteStrategy;
import fr.ixsator.product.domain.infrastructure.strategy.MergeFavoriteStrategyImpl;
import fr.ixsator.product.domain.infrastructure.telephony.LocationManagerWrapper;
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
import fr.ixsator.product.presentation.controller.AccessibilityController;
import fr.ixsator.product.presentation.controller.AccessibilityControllerImpl;
import fr.ixsator.product.presentation.controller.ActivityVisualStateController;
import fr.ixsator.product.presentation.controller.DynamicLinkManager;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.FavoriteControllerImpl;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.controller.FormValidationController;
import fr.ixsator.product.presentation.controller.FragmentVisualStateController;
import fr.ixsator.product.presentation.controller.LocationServicesController;
import fr.ixsator.product.presentation.controller.MapFilterController;
import fr.ixsator.product.presentation.controller.MapFilterControllerImpl;
import fr.ixsator.product.presentation.controller.PasswordPoliciesController;
import fr.ixsator.product.presentation.controller.PasswordPoliciesControllerImpl;
import fr.ixsator.product.presentation.controller.SignInController;
import fr.ixsator.product.presentation.controller.SignInControllerImpl;
import fr.ixsator.product.presentation.controller.ViewCollisionController;
import fr.ixsator.product.presentation.controller.ViewCollisionControllerImpl;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.controller.WebRequestVisualControllerImpl;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.infrastructure.animation.AnimationManager;
import fr.ixsator.product.presentation.infrastructure.animation.AnimationManagerImpl;
import fr.ixsator.product.presentation.infrastructure.bitmap.AndroidBitmapManager;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapManager;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapMarkerProvider;
import fr.ixsator.product.presentation.infrastructure.bitmap.MapBitmapMarkerProvider;
import fr.ixsator.product.presentation.infrastructure.comparator.AroundMeItemComparator;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactoryImpl;
import fr.ixsator.product.presentation.infrastructure.dialog.rating.RatingDialogFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.rating.RatingDialogFactoryImpl;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.filter.DisruptionFilter;
import fr.ixsator.product.presentation.infrastructure.filter.DisruptionFilterImpl;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.location.AndroidLocationProvider;
import fr.ixsator.product.presentation.infrastructure.location.LocationProvider;
import fr.ixsator.product.presentation.infrastructure.map.PositionFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.permissions.PermissionsController;
import fr.ixsator.product.presentation.infrastructure.permissions.PermissionsControllerImpl;
import fr.ixsator.product.presentation.infrastructure.phone.PhoneVibrationController;
import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.infrastructure.resources.StationImageProvider;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceDimensionManager;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceDimensionManagerImpl;
import fr.ixsator.product.presentation.infrastructure.sharing.ShareOptionIntentFactory;
import fr.ixsator.product.presentation.infrastructure.strategy.StrategyFactory;
import fr.ixsator.product.presentation.infrastructure.strategy.StrategyFactoryImpl;
import fr.ixsator.product.presentation.infrastructure.timer.MapUpdateScheduler;
import fr.ixsator.product.presentation.infrastructure.tool.MapPositionCalculator;
import fr.ixsator.product.presentation.infrastructure.tool.UrlParser;
import fr.ixsator.product.presentation.infrastructure.unit.TypedValueWrapper;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.infrastructure.webview.WebViewClientFactory;
import fr.ixsator.product.presentation.model.MainActivityViewModelFactory;
import fr.ixsator.product.presentation.model.PlanTripOptionModelBuildStrategy;
import fr.ixsator.product.presentation.model.PlanTripOptionModelBuildStrategyImpl;
import fr.ixsator.product.presentation.model.TripPointViewModelBuilder;
import fr.ixsator.product.presentation.model.builder.ItineraryViewModelBuilder;
import fr.ixsator.product.presentation.model.builder.ItineraryViewModelBuilderImpl;
import fr.ixsator.product.presentation.model.builder.MapOptionFilterModelBuilder;
import fr.ixsator.product.presentation.model.builder.MapOptionFilterModelBuilderImpl;
import fr.ixsator.product.presentation.model.builder.StopOverDurationModelBuilder;
import fr.ixsator.product.presentation.model.builder.StopOverDurationModelBuilderImpl;
import fr.ixsator.product.presentation.model.builder.UserOptionsModelBuilder;
import fr.ixsator.product.presentation.model.builder.UserOptionsModelBuilderImpl;
import fr.ixsator.product.presentation.model.manager.SingleViewModelStackManager;
import fr.ixsator.product.presentation.model.manager.ViewModelStackManager;
import fr.ixsator.product.presentation.model.mapper.AllStationSchedulesModelMapper;
import fr.ixsator.product.presentation.model.mapper.DisruptionMapper;
import fr.ixsator.product.presentation.model.mapper.ExpandableCheckableItemProvider;
import fr.ixsator.product.presentation.model.mapper.JourneyModelMapper;
import fr.ixsator.product.presentation.model.mapper.LineModelMapper;
import fr.ixsator.product.presentation.model.mapper.MainActivityModelMapper;
import fr.ixsator.product.presentation.model.mapper.NextPassingTimeMapper;
import fr.ixsator.product.presentation.model.mapper.PhysicalStopModelMapper;
import fr.ixsator.product.presentation.model.mapper.PlanSectionModelMapper;
import fr.ixsator.product.presentation.model.mapper.PlannedTripModelMapper;
import fr.ixsator.product.presentation.model.mapper.PoiDetailModelMapper;
import fr.ixsator.product.presentation.model.mapper.PoiMapDrawableMapper;
import fr.ixsator.product.presentation.model.mapper.StationSchedulesModelMapper;
import fr.ixsator.product.presentation.model.mapper.StopDetailModelMapper;
import fr.ixsator.product.presentation.model.mapper.StopScheduleModelMapper;
import fr.ixsator.product.presentation.model.mapper.TransitProvidersMapper;
import fr.ixsator.product.presentation.model.mapper.TransportModeMapper;
import fr.ixsator.product.presentation.model.mapper.TripDetailsModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripResultMapper;
import fr.ixsator.product.presentation.model.mapper.UserProfileMapper;
import fr.ixsator.product.presentation.model.mapper.VehicleModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.presenter.AllStationsSchedulesPresenter;
import fr.ixsator.product.presentation.presenter.AroundMePresenter;
import fr.ixsator.product.presentation.presenter.BasePresenter;
import fr.ixsator.product.presentation.presenter.DisruptionDetailsPresenter;
import fr.ixsator.product.presentation.presenter.DownloadPlansPresenter;
import fr.ixsator.product.presentation.presenter.FavoritesPresenter;
import fr.ixsator.product.presentation.presenter.ItineraryPanelFragmentPresenter;
import fr.ixsator.product.presentation.presenter.ItineraryPanelLightPresenter;
import fr.ixsator.product.presentation.presenter.LineDetailsPresenter;
import fr.ixsator.product.presentation.presenter.LineDirectionFragmentPresenter;
import fr.ixsator.product.presentation.presenter.LineDisruptionsPresenter;
import fr.ixsator.product.presentation.presenter.MainActivityPresenter;
import fr.ixsator.product.presentation.presenter.MapOptionFilterFragmentPresenter;
import fr.ixsator.product.presentation.presenter.MenuPresenter;
import fr.ixsator.product.presentation.presenter.MyTripsFragmentPresenter;
import fr.ixsator.product.presentation.presenter.NextDeparturePresenter;
import fr.ixsator.product.presentation.presenter.ODSchedulePresenter;
import fr.ixsator.product.presentation.presenter.PlanTripOptionPresenter;
import fr.ixsator.product.presentation.presenter.PlanTripResultFragmentPresenter;
import fr.ixsator.product.presentation.presenter.PlanTripResultPresenter;
import fr.ixsator.product.presentation.presenter.PoiDetailPresenter;
import fr.ixsator.product.presentation.presenter.PositionSharingPresenter;
import fr.ixsator.product.presentation.presenter.PrivacySettingsPresenter;
import fr.ixsator.product.presentation.presenter.ScheduleFragmentPresenter;
import fr.ixsator.product.presentation.presenter.SearchFragmentPresenter;
import fr.ixsator.product.presentation.presenter.SearchLineFragmentPresenter;
import fr.ixsator.product.presentation.presenter.SelectMapPointFragmentPresenter;
import fr.ixsator.product.presentation.presenter.SelectTripPointFragmentPresenter;
import fr.ixsator.product.presentation.presenter.ServiceUpdatePresenter;
import fr.ixsator.product.presentation.presenter.SignInPresenter;
import fr.ixsator.product.presentation.presenter.SplashScreenActivityPresenter;
import fr.ixsator.product.presentation.presenter.StationSchedulesPresenter;
import fr.ixsator.product.presentation.presenter.StopDetailsPresenter;
import fr.ixsator.product.presentation.presenter.StopOverDurationPresenter;
import fr.ixsator.product.presentation.presenter.StopSchedulesPresenter;
import fr.ixsator.product.presentation.presenter.TripFollowPresenter;
import fr.ixsator.product.presentation.presenter.TripPointInfoPresenter;
import fr.ixsator.product.presentation.presenter.TripTimeSelectorFragmentPresenter;
import fr.ixsator.product.presentation.presenter.UserAccountPresenter;
import fr.ixsator.product.presentation.presenter.UserProfileFragmentPresenter;
import fr.ixsator.product.presentation.presenter.UserSettingsFragmentPresenter;
import fr.ixsator.product.presentation.view.controller.TripFollowThermometerVisualController;
import fr.ixsator.product.presentation.view.controller.TripFollowThermometerVisualControllerImpl;
import fr.ixsator.product.presentation.view.custom.CircularIconProvider;
import fr.ixsator.product.presentation.view.custom.CircularIconProviderImpl;
import fr.ixsator.product.presentation.view.custom.OperatorProvider;
import fr.ixsator.product.presentation.view.custom.OperatorProviderImpl;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;
import fr.ixsator.product.presentation.view.custom.TravelModeProvider;
import fr.ixsator.product.presentation.view.custom.TravelModeProviderImpl;
import fr.ixsator.product.presentation.view.fragment.FragmentFactory;
import fr.ixsator.product.presentation.view.type.TripPointSelectionAddressInterpolator;

import java.util.Timer;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

@dagger.Module
public class ActivityModule {

    /**
     * The one activity this module instance serves. Being final, it stays the same object for the
     * module's whole lifetime, and every provider that touches the activity sees it.
     */
    private final AppCompatActivity activity;

    /**
     * Because this constructor takes an argument, Dagger cannot create the module itself. The
     * component builder has to be handed an instance built with the activity before the component
     * is built.
     */
    public ActivityModule(AppCompatActivity activity) {
        // Stored once here. Providers such as createWebRequestVisualController,
        // createAccessibilityController, createMapWrapper and createDynamicLinkManager read this
        // field instead of declaring an AppCompatActivity parameter.
        this.activity = activity;
    }

    /**
     * Turns the held activity into a binding, so providers that declare an AppCompatActivity
     * parameter get this same object. Context is not bound here. Providers that ask for Context
     * receive whatever another module binds, which need not be this activity.
     */
    @Provides
    AppCompatActivity provideActivity() {
        return this.activity;
    }

    @Provides
    public UseCaseFactory createUseCaseFactory(EventBus eventBus, AnswerFactory answerFactory, UserRepository userRepository, AuthenticationProvider authenticationProvider, DisruptionProvider disruptionProvider, TripPointsRepository tripPointsRepository, TripPointsProvider tripPointsProvider, SearchHistoryRepository<TripPoint> tripPointSearchHistoryRepository, SearchHistoryRepository<Line> lineSearchHistoryRepository, TripDetailsProvider tripDetailsProvider, TimeReferenceRepository timeReferenceRepository, TripFilterStrategy tripFilterStrategy, @Named("tripDetailsCacheRepository") TripDetailsCacheRepository tripDetailsCacheRepository, PersistentPlannedTripRepository persistentPlannedTripRepository, TimeReferenceProvider timeReferenceProvider, LineProvider lineProvider, @Named("structuringLinesRepository") StructuringLinesRepository structuringLinesRepository, StructuringLineController structuringLineController, LoggerWrapper loggerWrapper, FavoriteProvider favoriteProvider, FavoritesServerRepository favoritesServerRepository, FavoritesLocalRepository favoritesLocalRepository, CommonLocationPreference commonLocationPreference, PositionManager positionManager, AuthenticationController authenticationController, MergeFavoriteStrategy mergeFavoriteStrategy, DistanceCalculator distanceCalculator, UserProvider userProvider, MessagingController messagingController, WatchdogProvider watchdogProvider, WatchdogController watchdogController, DomainObjectFactory domainObjectFactory, AlertController alertController, AlertDataFactory alertDataFactory, UserPreferences userPreferences, ApplicationSettingsRepository applicationSettingsRepository, SettingsProvider settingsProvider, @Named("geocoderEnabled") boolean geocoderWrapper, PlansProvider plansProvider, FaresProvider faresProvider, StationSchedulesProvider stationSchedulesProvider, StationsIdsMapRepository stationsIdsMapRepository, DateTimeManager dateTimeManager, AirportCompanyProvider airportCompanyProvider) {
        // The argument order here differs from the parameter order. For example,
        // domainObjectFactory moves to fourth place, both search history repositories come before
        // tripPointsRepository, and favoritesServerRepository precedes favoriteProvider. Arguments
        // with the same static type can be swapped without a compile error, so reordering must
        // follow the constructor's own signature.
        return new UseCaseFactory(eventBus, answerFactory, userRepository, domainObjectFactory, authenticationProvider, disruptionProvider, tripPointSearchHistoryRepository, lineSearchHistoryRepository, tripPointsRepository, tripPointsProvider, tripDetailsProvider, timeReferenceRepository, tripFilterStrategy, tripDetailsCacheRepository, persistentPlannedTripRepository, timeReferenceProvider, lineProvider, structuringLinesRepository, structuringLineController, loggerWrapper, favoritesServerRepository, favoriteProvider, favoritesLocalRepository, commonLocationPreference, positionManager, authenticationController, mergeFavoriteStrategy, distanceCalculator, userProvider, messagingController, watchdogProvider, watchdogController, alertController, alertDataFactory, userPreferences, applicationSettingsRepository, settingsProvider, geocoderWrapper, plansProvider, faresProvider, stationSchedulesProvider, stationsIdsMapRepository, dateTimeManager, airportCompanyProvider);
    }

    /**
     * Part of a chain resolved inside this module: createUseCaseFactory asks for a
     * TripFilterStrategy, this method asks for a TripSpecificationProvider, and
     * createTripSpecificationProvider supplies a new TripSpecificationProviderImpl.
     */
    @Provides
    public TripFilterStrategy createTripFilterStrategy(TripSpecificationProvider tripSpecificationProvider) {
        return new TripFilterStrategyImpl(tripSpecificationProvider);
    }

    /**
     * The DialogBoxFactory comes from createDialogBoxFactory, so each controller built here holds
     * its own DialogBoxFactoryImpl.
     */
    @Provides
    public ActivityVisualStateController createActivityVisualStateController(DialogBoxFactory dialogBoxFactory) {
        return new ActivityVisualStateController(dialogBoxFactory);
    }

    /**
     * The PasswordPoliciesController comes from createPasswordPoliciesController, which itself
     * needs EventBus, UseCaseFactory and UseCaseRunner. Building one FormValidationController
     * therefore also runs createUseCaseFactory once.
     */
    @Provides
    public FormValidationController createFormValidationController(AppCompatActivity activity, PasswordPoliciesController passwordPoliciesController) {
        return new FormValidationController(activity, passwordPoliciesController);
    }

    /**
     * Passes the activity's fragment manager, not the activity itself. It is evaluated each time
     * this provider runs.
     */
    @Provides
    public FragmentVisualStateController createFragmentVisualStateController(AppCompatActivity activity) {
        // FragmentFactory is built on top of this controller through createFragmentFactory. Each
        // new controller is still handed the support fragment manager of this module's activity.
        return new FragmentVisualStateController(activity.getSupportFragmentManager());
    }

    /**
     * MainActivityPresenter is given both this controller and a MapOptionFilterPreference
     * directly, so the presenter and the controller each hold a reference to a filter preference.
     */
    @Provides
    public MapFilterController createMapFilterController(MapOptionFilterPreference mapOptionFilterPreference) {
        return new MapFilterControllerImpl(mapOptionFilterPreference);
    }

    /**
     * The ViewModelStackManager comes from createViewModelStackManager, which returns a new
     * SingleViewModelStackManager on every request. The stack held here is therefore a different
     * object from the one MainActivityPresenter receives.
     */
    @Provides
    public SignInController createSignInController(ViewModelStackManager viewModelStackManager) {
        return new SignInControllerImpl(viewModelStackManager);
    }

    /**
     * Uses the activity field rather than a parameter. The result is the same object that
     * provideActivity supplies to other providers.
     */
    @Provides
    public WebRequestVisualController createWebRequestVisualController(Navigator navigator) {
        return new WebRequestVisualControllerImpl(activity, navigator);
    }

    /**
     * The constructor expects activity, drawablePainter, bitmapManager,
     * transportModeDrawableBuilder, drawableProvider and then poiMapDrawableMapper, which is not
     * the parameter order. BitmapManager resolves to createBitmapManager, so each marker provider
     * gets its own AndroidBitmapManager.
     */
    @Provides
    public BitmapMarkerProvider createBitmapMarkerProvider(TransportModeDrawableBuilder transportModeDrawableBuilder, BitmapManager bitmapManager, AppCompatActivity activity, DrawablePainter drawablePainter, DrawableProvider drawableProvider, PoiMapDrawableMapper poiMapDrawableMapper) {
        return new MapBitmapMarkerProvider(activity, drawablePainter, bitmapManager, transportModeDrawableBuilder, drawableProvider, poiMapDrawableMapper);
    }

    /**
     * The string bound under "applicationBaseWebUrlPrefix" also feeds
     * createShareOptionIntentFactory and createWebViewClientFactory under other parameter names,
     * so changing that one binding changes all three consumers. Navigator resolves to
     * createNavigator in this module.
     */
    @Provides
    public RatingDialogFactory createRatingDialogFactory(Navigator navigator, AppSettingsConfiguration appSettingsConfiguration, @Named("applicationBaseWebUrlPrefix") String googlePlayStoreUrlPrefix, ClickListenerFactory clickListenerFactory, UserPreferences userPreferences){
        return new RatingDialogFactoryImpl(navigator, appSettingsConfiguration, googlePlayStoreUrlPrefix, clickListenerFactory, userPreferences);
    }

    /**
     * Each consumer, such as RatingDialogFactory and WebRequestVisualController, receives its own
     * Navigator, because this provider is unscoped.
     */
    @Provides
    Navigator createNavigator(LoggerWrapper loggerWrapper) {
        return new Navigator(loggerWrapper);
    }

    /**
     * DisplayMetrics is not provided by this module, so the component has to obtain it from
     * another binding. Without one, the build fails.
     */
    @Provides
    public DeviceDimensionManager createDeviceDimensionManager(DisplayMetrics displayMetrics) {
        return new DeviceDimensionManagerImpl(displayMetrics);
    }

    /**
     * DynamicLinkManager resolves to createDynamicLinkManager, which is built on the module's
     * activity field. The named string is the same binding that createRatingDialogFactory and
     * createWebViewClientFactory receive.
     */
    @Provides
    ShareOptionIntentFactory createShareOptionIntentFactory(AppCompatActivity activity, DynamicLinkManager dynamicLinkManager, @Named("applicationBaseWebUrlPrefix") String appName) {
        return new ShareOptionIntentFactory(activity, dynamicLinkManager, appName);
    }

    /**
     * The MapPositionCalculator comes from createMapPositionCalculator, and it and the scheduler
     * are each handed a PositionFactory. Because createPositionFactory is unscoped, building one
     * scheduler runs that provider twice and yields two separate PositionFactory objects.
     */
    @Provides
    MapUpdateScheduler createMapUpdateScheduler(MapPositionCalculator mapPositionCalculator, PositionFactory postionFactory) {
        return new MapUpdateScheduler(mapPositionCalculator, postionFactory);
    }

    /**
     * DateTimeManager is not bound here. PositionFactory comes from createPositionFactory in this
     * module.
     */
    @Provides
    MapPositionCalculator createMapPositionCalculator(DateTimeManager dateTimeManager, PositionFactory postionFactory) {
        return new MapPositionCalculator(dateTimeManager, postionFactory);
    }

    /**
     * Receives the bound Context rather than the activity field, so the wrapper works against
     * whichever Context that binding provides.
     */
    @Provides
    public TypedValueWrapper createTypedValueWrapper(Context context) {
        return new TypedValueWrapper(context);
    }

    /**
     * Receives the same "applicationBaseWebUrlPrefix" string that the rating dialog and share
     * intent factories get.
     */
    @Provides
    WebViewClientFactory createWebViewClientFactory(@Named("applicationBaseWebUrlPrefix") String putExtra) {
        return new WebViewClientFactory(putExtra);
    }

    /**
     * Requested by ItineraryPanelFragmentPresenter, MyTripsFragmentPresenter, ODSchedulePresenter,
     * PlanTripResultPresenter and TripFollowPresenter. Each one gets its own
     * ItineraryViewModelBuilderImpl.
     */
    @Provides
    public ItineraryViewModelBuilder createItineraryViewModelBuilder(TripPointViewModelBuilder tripPointViewModelBuilder) {
        return new ItineraryViewModelBuilderImpl(tripPointViewModelBuilder);
    }

    /**
     * The sync period is read from an integer resource on the activity's Resources each time this
     * provider runs, and it is always paired with TimeUnit.SECONDS. For a resource value of 30,
     * TimeUnit.SECONDS.toMillis(30) gives 30000 milliseconds.
     */
    @Provides
    AllStationsSchedulesPresenter createAllStationsSchedulesPresenter(AllStationSchedulesModelMapper allStationSchedulesModelMapper, UseCaseFactory useCaseFactory, EventBus eventBus, SyncTaskFactory syncTaskFactory, SyncController syncController) {
        // Unlike most presenters here, this constructor takes the TimeUnit before the period
        // value. Keep the two in this order if the call is edited.
        return new AllStationsSchedulesPresenter(useCaseFactory, eventBus, allStationSchedulesModelMapper, syncTaskFactory, syncController, TimeUnit.SECONDS, activity.getResources().getInteger(R.integer.get_all_stations_schedules_sync_period_in_seconds));
    }

    /**
     * Shares get_around_me_sync_period_in_seconds and use_fake_bottom_sheet with
     * createMainActivityPresenter. Both presenters therefore see the same period and flag for a
     * given resource configuration.
     */
    @Provides
    public AroundMePresenter createAroundMePresenter(EventBus eventBus, UseCaseFactory useCaseFactory, UseCaseRunner useCaseRunner, MainActivityModelMapper mainActivityModelMapper, SyncTaskFactory syncTaskFactory, SyncController syncController) {
        // Here the period comes before syncTaskFactory and syncController, and the boolean
        // resource comes before TimeUnit.SECONDS, which sits last. The injected parameters appear
        // in a different order than in the signature.
        return new AroundMePresenter(eventBus, useCaseFactory, useCaseRunner, mainActivityModelMapper, activity.getResources().getInteger(R.integer.get_around_me_sync_period_in_seconds), syncTaskFactory, syncController, activity.getResources().getBoolean(R.bool.use_fake_bottom_sheet), TimeUnit.SECONDS);
    }

    /**
     * Needs only the EventBus, and no other provider in this module consumes it.
     */
    @Provides
    public BasePresenter createBasePresenter(EventBus eventBus) {
        return new BasePresenter(eventBus);
    }

    /**
     * Takes no resource value, so it carries no sync period unlike the presenters that receive
     * SyncTaskFactory.
     */
    @Provides
    DownloadPlansPresenter createDownloadPlansPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, PlanSectionModelMapper planSectionModelMapper) {
        return new DownloadPlansPresenter(useCaseRunner, useCaseFactory, eventBus, planSectionModelMapper);
    }

    /**
     * The constructor order is useCaseFactory, userPreferences, eventBus, useCaseRunner, and so
     * on, with the period and TimeUnit.SECONDS placed before mergeFavoriteStrategy at the end.
     * MergeFavoriteStrategy resolves to createMergeFavoriteStrategy. FavoriteController resolves
     * to createFavoriteController, which builds its own UseCaseFactory.
     */
    @Provides
    public FavoritesPresenter createFavoritesPresenter(UseCaseFactory useCaseFactory, EventBus eventBus, MainActivityModelMapper mainActivityModelMapper, FavoriteController favoriteController, SyncTaskFactory syncTaskFactory , SyncController syncController , MergeFavoriteStrategy mergeFavoriteStrategy , UserPreferences userPreferences, TripPointModelMapper tripPointModelMapper, UseCaseRunner useCaseRunner) {
        return new FavoritesPresenter(useCaseFactory, userPreferences, eventBus, useCaseRunner, mainActivityModelMapper, favoriteController, syncTaskFactory, syncController, tripPointModelMapper, activity.getResources().getInteger(R.integer.get_favorite_real_time_sync_period_in_seconds), TimeUnit.SECONDS, mergeFavoriteStrategy);
    }

    /**
     * Builds no sync task and reads no resources. Its ItineraryViewModelBuilder comes from
     * createItineraryViewModelBuilder.
     */
    @Provides
    public ItineraryPanelFragmentPresenter createItineraryPanelFragmentPresenter(EventBus eventBus, ItineraryViewModelBuilder itineraryViewModelBuilder, PlanTripPreference planTripPreference, UserPreferences userPreferences) {
        return new ItineraryPanelFragmentPresenter(eventBus, itineraryViewModelBuilder, planTripPreference, userPreferences);
    }

    /**
     * Has the same core trio of UseCaseFactory, EventBus and UseCaseRunner as the fuller
     * presenters, but takes no sync controller, sync period or favorites controller.
     */
    @Provides
    ItineraryPanelLightPresenter createItineraryPanelLightPresenter(UseCaseFactory useCaseFactory, EventBus eventBus, UseCaseRunner useCaseRunner, TripPointModelMapper tripPointModelMapper) {
        return new ItineraryPanelLightPresenter(useCaseFactory, eventBus, useCaseRunner, tripPointModelMapper);
    }

    /**
     * The RealTimeVehiclesHubController moves from sixth parameter to last constructor argument.
     * The period resource get_line_hours_sync_period_in_seconds is shared with
     * createLineDirectionFragmentPresenter, so editing that resource changes both presenters.
     */
    @Provides
    public LineDetailsPresenter createLineDetailsPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, LineModelMapper lineModelMapper, TripPointModelMapper tripPointModelMapper, RealTimeVehiclesHubController hubController, FavoriteController favoriteController, SyncController syncController, SyncTaskFactory syncTaskFactory, TripPointViewModelBuilder tripPointViewModelBuilder, UserPreferences userPreferences, DateTimeManager dateTimeManager) {
        return new LineDetailsPresenter(useCaseRunner, useCaseFactory, eventBus, lineModelMapper, tripPointModelMapper, favoriteController, syncController, syncTaskFactory, activity.getResources().getInteger(R.integer.get_line_hours_sync_period_in_seconds), TimeUnit.SECONDS, tripPointViewModelBuilder, userPreferences, dateTimeManager, hubController);
    }

    /**
     * Reads the same line hours period as LineDetailsPresenter. DisruptionMapper follows
     * TimeUnit.SECONDS as the final argument.
     */
    @Provides
    public LineDirectionFragmentPresenter createLineDirectionFragmentPresenter(UseCaseFactory useCaseFactory, EventBus eventBus, UseCaseRunner useCaseRunner, DateTimeManager dateTimeManager, LineModelMapper lineModelMapper, JourneyModelMapper journeyModelMapper, PhysicalStopModelMapper physicalStopModelMapper, SyncController syncController, SyncTaskFactory syncTaskFactory, DisruptionMapper disruptionMapper) {
        return new LineDirectionFragmentPresenter(useCaseFactory, eventBus, useCaseRunner, dateTimeManager, lineModelMapper, journeyModelMapper, physicalStopModelMapper, syncController, syncTaskFactory, activity.getResources().getInteger(R.integer.get_line_hours_sync_period_in_seconds), TimeUnit.SECONDS, disruptionMapper);
    }

    /**
     * Built purely from injected values with no resource lookups, so its construction does not
     * depend on the activity.
     */
    @Provides
    public LineDisruptionsPresenter createLineDisruptionsPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, LineModelMapper lineModelMapper, DisruptionMapper disruptionMapper, DateTimeManager dateTimeManager) {
        return new LineDisruptionsPresenter(useCaseRunner, useCaseFactory, eventBus, lineModelMapper, disruptionMapper, dateTimeManager);
    }

    /**
     * Takes 23 injected values plus three read here: the around-me period, TimeUnit.SECONDS and
     * the use_fake_bottom_sheet flag, for 26 constructor arguments. ViewModelStackManager,
     * FavoriteController, ZoomLevelTypeManager, PositionFactory and MapFilterController resolve to
     * providers in this module. Every other parameter must come from other bindings.
     */
    @Provides
    public MainActivityPresenter createMainActivityPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, CommonLocationPreference commonLocationPreference, AnswerFactory answerFactory, LineModelMapper lineModelMapper, MainActivityViewModelFactory mainActivityViewModelFactory, TripPointModelMapper tripPointModelMapper, ViewModelStackManager viewModelStackManager, CancellableRequestController cancellableRequestController, PlanTripPreference planTripPreference, PositionManager positionManager, FavoriteController favoriteController, SyncTaskFactory syncTaskFactory, SyncController syncController, ZoomLevelTypeManager zoomLevelTypeManager, LocationManagerWrapper locationManagerWrapper, PositionFactory postionFactory, TripPointSelectionAddressInterpolator addressInterpolator, MapFilterController mapFilterController, MapOptionFilterPreference mapOptionFilterPreference, DisruptionMapper disruptionMapper, StationImageProvider stationImageProvider) {
        // The argument order differs from the signature in several places. For example,
        // lineModelMapper precedes answerFactory, and zoomLevelTypeManager follows
        // mapOptionFilterPreference after the period and unit. Same-typed arguments could be
        // swapped silently, so check the constructor before reordering.
        return new MainActivityPresenter(useCaseRunner, useCaseFactory, eventBus, commonLocationPreference, lineModelMapper, answerFactory, mainActivityViewModelFactory, tripPointModelMapper, viewModelStackManager, planTripPreference, favoriteController, mapFilterController, cancellableRequestController, positionManager, syncTaskFactory, syncController, locationManagerWrapper, disruptionMapper, activity.getResources().getInteger(R.integer.get_around_me_sync_period_in_seconds), TimeUnit.SECONDS, mapOptionFilterPreference, zoomLevelTypeManager, postionFactory, addressInterpolator, activity.getResources().getBoolean(R.bool.use_fake_bottom_sheet), stationImageProvider);
    }

    /**
     * MapOptionFilterModelBuilder resolves to createMapOptionFilterModelBuilder.
     * ExpandableCheckableItemProvider and MapOptionFilterPreference must come from other bindings.
     */
    @Provides
    MapOptionFilterFragmentPresenter createMapOptionFilterFragmentPresenter(ExpandableCheckableItemProvider expandableCheckableItemProvider, MapOptionFilterPreference mapOptionFilterPreference, MapOptionFilterModelBuilder mapOptionFilterModelBuilder) {
        return new MapOptionFilterFragmentPresenter(expandableCheckableItemProvider, mapOptionFilterPreference, mapOptionFilterModelBuilder);
    }

    /**
     * Has no dependencies, so Dagger can always satisfy it, and every request gets a new instance.
     */
    @Provides
    DisruptionDetailsPresenter createDisruptionDetailsPresenter() {
        return new DisruptionDetailsPresenter();
    }

    /**
     * Uses UserPreferences and TripPointModelMapper alongside the common use case trio, but no
     * sync period.
     */
    @Provides
    MenuPresenter createMenuPresenter(EventBus eventBus, UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, TripPointModelMapper tripPointModelMapper, UserPreferences userPreferences) {
        return new MenuPresenter(eventBus, useCaseRunner, useCaseFactory, tripPointModelMapper, userPreferences);
    }

    /**
     * StrategyFactory resolves to createStrategyFactory. The planned trip period from
     * get_planned_trip_sync_period_in_seconds sits between syncTaskFactory and TimeUnit.SECONDS in
     * the constructor call.
     */
    @Provides
    public MyTripsFragmentPresenter createMyTripsFragmentPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, PlannedTripModelMapper plannedTripModelMapper, StrategyFactory strategyFactory, ItineraryViewModelBuilder itineraryViewModelBuilder, SyncController syncController, SyncTaskFactory syncTaskFactory, UserPreferences userPreferences, UserTripPreferences userTripPreferences) {
        return new MyTripsFragmentPresenter(useCaseRunner, useCaseFactory, eventBus, plannedTripModelMapper, strategyFactory, itineraryViewModelBuilder, syncController, syncTaskFactory, activity.getResources().getInteger(R.integer.get_planned_trip_sync_period_in_seconds), TimeUnit.SECONDS, userPreferences, userTripPreferences);
    }

    /**
     * Receives no UseCaseRunner. The period and TimeUnit.SECONDS are passed before
     * syncTaskFactory, unlike the parameter order.
     */
    @Provides
    NextDeparturePresenter createNextDeparturePresenter(UseCaseFactory useCaseFactory, EventBus eventBus, SyncController syncController, SyncTaskFactory syncTaskFactory, NextPassingTimeMapper nextPassingTimeMapper, DateTimeManager dateTimeManager) {
        return new NextDeparturePresenter(useCaseFactory, eventBus, syncController, activity.getResources().getInteger(R.integer.get_next_departures_sync_period_in_seconds), TimeUnit.SECONDS, syncTaskFactory, nextPassingTimeMapper, dateTimeManager);
    }

    /**
     * userPreferences and itineraryViewModelBuilder are swapped between the signature and the
     * constructor call.
     */
    @Provides
    public ODSchedulePresenter createODSchedulePresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, CancellableRequestController cancellableRequestController, DateTimeManager dateTimeManager, TripMapper tripMapper, ItineraryViewModelBuilder itineraryViewModelBuilder, UserPreferences userPreferences) {
        return new ODSchedulePresenter(useCaseRunner, useCaseFactory, eventBus, cancellableRequestController, dateTimeManager, tripMapper, userPreferences, itineraryViewModelBuilder);
    }

    /**
     * PlanTripOptionModelBuildStrategy resolves to createPlanTripOptionModelBuildStrategy. The
     * first three constructor arguments are reordered relative to the parameters: strategy,
     * transit providers mapper, then transport mode mapper.
     */
    @Provides
    PlanTripOptionPresenter createPlanTripOptionPresenter(TransportModeMapper transportModeMapper, PlanTripOptionModelBuildStrategy planTripOptionModelBuildStrategy, TransitProvidersMapper transitProvidersMapper, PlanTripPreference planTripPreference, AppSettingsConfiguration appSettingsConfiguration, UnitProvider unitProvider) {
        return new PlanTripOptionPresenter(planTripOptionModelBuildStrategy, transitProvidersMapper, transportModeMapper, planTripPreference, appSettingsConfiguration, unitProvider);
    }

    /**
     * Receives TripMapper and TripResultMapper side by side. No sync period or resource value is
     * involved.
     */
    @Provides
    public PlanTripResultFragmentPresenter createPlanTripResultFragmentPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, TripPointModelMapper tripPointModelMapper, TripResultMapper tripResultMapper, DateTimeManager dateTimeManager, TripMapper tripMapper) {
        return new PlanTripResultFragmentPresenter(useCaseRunner, useCaseFactory, eventBus, tripPointModelMapper, tripResultMapper, dateTimeManager, tripMapper);
    }

    /**
     * FavoriteController resolves to createFavoriteController, so this presenter ends up with two
     * distinct UseCaseFactory instances: the one passed directly and the one inside the
     * controller.
     */
    @Provides
    public PlanTripResultPresenter createPlanTripResultPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, DateTimeManager dateTimeManager, PlanTripPreference planTripPreference, ItineraryViewModelBuilder itineraryViewModelBuilder, CancellableRequestController cancellableRequestController, TripPointModelMapper tripPointModelMapper , TripMapper tripMapper, FavoriteController favoriteController, CommonLocationPreference commonLocationPreference) {
        return new PlanTripResultPresenter(useCaseRunner, useCaseFactory, eventBus, dateTimeManager, planTripPreference, itineraryViewModelBuilder, cancellableRequestController, tripPointModelMapper, tripMapper, favoriteController, commonLocationPreference);
    }

    /**
     * Also takes a FavoriteController built by createFavoriteController, and
     * CommonLocationPreference from another binding.
     */
    @Provides
    public PoiDetailPresenter createPoiDetailPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, CommonLocationPreference commonLocationPreference, PoiDetailModelMapper poiDetailModelMapper, FavoriteController favoriteController, TripPointModelMapper tripPointModelMapper) {
        return new PoiDetailPresenter(useCaseRunner, useCaseFactory, eventBus, commonLocationPreference, poiDetailModelMapper, favoriteController, tripPointModelMapper);
    }

    /**
     * UrlParser is not provided here. StationSchedulesPresenter and StopDetailsPresenter request
     * it too.
     */
    @Provides
    PositionSharingPresenter createPositionSharingPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, DateTimeManager dateTimeManager, UrlParser urlParser) {
        return new PositionSharingPresenter(useCaseRunner, useCaseFactory, eventBus, dateTimeManager, urlParser);
    }

    /**
     * Depends only on UserPreferences.
     */
    @Provides
    PrivacySettingsPresenter createPrivacySettingsPresenter(UserPreferences userPreferences) {
        return new PrivacySettingsPresenter(userPreferences);
    }

    /**
     * Takes only the EventBus and a StopScheduleModelMapper, with no use case machinery.
     */
    @Provides
    public ScheduleFragmentPresenter createScheduleFragmentPresenter(EventBus eventBus, StopScheduleModelMapper stopScheduleModelMapper) {
        return new ScheduleFragmentPresenter(eventBus, stopScheduleModelMapper);
    }

    /**
     * The constructor order is eventBus, useCaseFactory, useCaseRunner, matching the parameters.
     */
    @Provides
    SearchLineFragmentPresenter createSearchLineFragmentPresenter(EventBus eventBus, UseCaseFactory useCaseFactory, UseCaseRunner useCaseRunner) {
        return new SearchLineFragmentPresenter(eventBus, useCaseFactory, useCaseRunner);
    }

    /**
     * Receives neither an EventBus nor any resource value.
     */
    @Provides
    public SelectMapPointFragmentPresenter createSelectMapPointFragmentPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory) {
        return new SelectMapPointFragmentPresenter(useCaseRunner, useCaseFactory);
    }

    /**
     * PermissionsController resolves to createPermissionsController, which wraps the activity from
     * provideActivity. The integer resource generated__trippoint_query_min_characters is read
     * through the activity field and passed unchanged as the last argument.
     */
    @Provides
    public SelectTripPointFragmentPresenter createSelectTripPointFragmentPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, TripPointModelMapper tripPointModelMapper, TripPointFavoriteComparator tripPointFavoriteComparator, LocationManagerWrapper locationManagerWrapper, PermissionsController permissionsController, LocationServicesController locationServicesController) {
        return new SelectTripPointFragmentPresenter(useCaseRunner, useCaseFactory, eventBus, tripPointModelMapper, tripPointFavoriteComparator, locationManagerWrapper, permissionsController, locationServicesController, this.activity.getResources().getInteger(R.integer.generated__trippoint_query_min_characters));
    }

    /**
     * DisruptionFilter resolves to createDisruptionFilter, giving each presenter its own
     * DisruptionFilterImpl.
     */
    @Provides
    public ServiceUpdatePresenter createServiceUpdatePresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, DisruptionMapper disruptionMapper, PlanTripPreference planTripPreference, DisruptionFilter disruptionFilter) {
        return new ServiceUpdatePresenter(useCaseRunner, useCaseFactory, eventBus, disruptionMapper, planTripPreference, disruptionFilter);
    }

    /**
     * SignInController and PasswordPoliciesController are both built in this module. The first
     * carries its own ViewModelStackManager, and the second carries its own UseCaseFactory.
     * EventBus moves to the first constructor argument.
     */
    @Provides
    SignInPresenter createSignInPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, SignInController signInController, PasswordPoliciesController passwordPoliciesController, UserPreferences userPreferences) {
        return new SignInPresenter(eventBus, useCaseRunner, useCaseFactory, signInController, passwordPoliciesController, userPreferences);
    }

    /**
     * useCaseFactory and useCaseRunner are swapped in the constructor call. PermissionsController
     * comes from createPermissionsController, while FavoriteVisualController,
     * MessagingIdController and UserRepository come from other bindings.
     */
    @Provides
    public SplashScreenActivityPresenter createSplashScreenActivityPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, FavoriteController favoriteController, FavoriteVisualController favoriteVisualController, MessagingIdController messagingIdController, UserRepository userRepository, UserPreferences userPreferences, PermissionsController permissionsController) {
        return new SplashScreenActivityPresenter(useCaseFactory, useCaseRunner, eventBus, favoriteController, favoriteVisualController, messagingIdController, userRepository, userPreferences, permissionsController);
    }

    /**
     * TimeUnit.SECONDS precedes the period here, as in AllStationsSchedulesPresenter. The period
     * resource get_schedule_hour_sync_period_in_seconds is shared with
     * createStopSchedulesPresenter.
     */
    @Provides
    public StationSchedulesPresenter createStationSchedulesPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, StationSchedulesModelMapper stationSchedulesModelMapper, SyncController syncController, SyncTaskFactory syncTaskFactory, FavoriteController favoriteController, TripPointModelMapper tripPointModelMapper, UrlParser urlParser) {
        return new StationSchedulesPresenter(useCaseRunner, useCaseFactory, eventBus, stationSchedulesModelMapper, syncController, syncTaskFactory, favoriteController, TimeUnit.SECONDS, activity.getResources().getInteger(R.integer.get_schedule_hour_sync_period_in_seconds), tripPointModelMapper, urlParser);
    }

    /**
     * The stop details period is followed by TimeUnit.SECONDS, and urlParser is the last argument.
     */
    @Provides
    public StopDetailsPresenter createStopDetailsPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, StopDetailModelMapper stopDetailModelMapper, TripPointViewModelBuilder tripPointViewModelBuilder, TripPointModelMapper tripPointModelMapper, DisruptionMapper disruptionMapper, CommonLocationPreference commonLocationPreference, FavoriteController favoriteController, SyncController syncController, SyncTaskFactory syncTaskFactory, UrlParser urlParser) {
        return new StopDetailsPresenter(useCaseRunner, useCaseFactory, eventBus, stopDetailModelMapper, tripPointViewModelBuilder, tripPointModelMapper, disruptionMapper, commonLocationPreference, favoriteController, syncController, syncTaskFactory, activity.getResources().getInteger(R.integer.get_stop_details_sync_period_in_seconds), TimeUnit.SECONDS, urlParser);
    }

    /**
     * The StopOverDurationModelBuilder resolves to createStopOverDurationModelBuilder.
     */
    @Provides
    public StopOverDurationPresenter createStopOverDurationPresenter(UserPreferences userPreferences, StopOverDurationModelBuilder stopOverDurationModelBuilder, EventBus eventBus) {
        return new StopOverDurationPresenter(userPreferences, stopOverDurationModelBuilder, eventBus);
    }

    /**
     * The constructor order is useCaseFactory, useCaseRunner, eventBus, stopScheduleModelMapper,
     * lineModelMapper, syncController, cancellableRequestController, syncTaskFactory, the period,
     * TimeUnit.SECONDS, then dateTimeManager. This differs markedly from the parameter list.
     */
    @Provides
    public StopSchedulesPresenter createStopSchedulesPresenter(UseCaseFactory useCaseFactory, EventBus eventBus, StopScheduleModelMapper stopScheduleModelMapper, SyncController syncController, SyncTaskFactory syncTaskFactory, DateTimeManager dateTimeManager, CancellableRequestController cancellableRequestController, UseCaseRunner useCaseRunner, LineModelMapper lineModelMapper) {
        return new StopSchedulesPresenter(useCaseFactory, useCaseRunner, eventBus, stopScheduleModelMapper, lineModelMapper, syncController, cancellableRequestController, syncTaskFactory, activity.getResources().getInteger(R.integer.get_schedule_hour_sync_period_in_seconds), TimeUnit.SECONDS, dateTimeManager);
    }

    /**
     * CalculateUserPositionStrategyFactory resolves to createCalculateUserPositionStrategyFactory.
     * itineraryViewModelBuilder and tripPointModelMapper swap places in the call.
     */
    @Provides
    public TripFollowPresenter createTripFollowPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, TripDetailsModelMapper tripDetailsModelMapper, VehicleModelMapper vehicleModelMapper, JourneyModelMapper journeyModelMapper, RealTimeVehiclesHubController realTimeVehiclesHubController, UserPreferences userPreferences, UserNotificationPreferences userNotificationPreferences, DateTimeManager dateTimeManager, CalculateUserPositionStrategyFactory calculateUserPositionStrategyFactory, TripPointModelMapper tripPointModelMapper, ItineraryViewModelBuilder itineraryViewModelBuilder, AppConfiguration appConfiguration) {
        // The final constructor argument is the literal false, so no injected binding or resource
        // can change it from this provider.
        return new TripFollowPresenter(useCaseRunner, useCaseFactory, eventBus, tripDetailsModelMapper, vehicleModelMapper, journeyModelMapper, realTimeVehiclesHubController, userPreferences, userNotificationPreferences, dateTimeManager, calculateUserPositionStrategyFactory, itineraryViewModelBuilder, tripPointModelMapper, appConfiguration, false);
    }

    /**
     * mainActivityModelMapper and eventBus swap places, and useCaseRunner comes after the period
     * and TimeUnit.SECONDS. AroundMeItemComparator must come from another binding.
     */
    @Provides
    public TripPointInfoPresenter createTripPointInfoPresenter(UseCaseFactory useCaseFactory, EventBus eventBus, MainActivityModelMapper mainActivityModelMapper, FavoriteController favoriteController, TripPointModelMapper tripPointModelMapper, SyncTaskFactory syncTaskFactory, SyncController syncController, UseCaseRunner useCaseRunner, AroundMeItemComparator aroundMeItemComparator) {
        return new TripPointInfoPresenter(useCaseFactory, mainActivityModelMapper, eventBus, favoriteController, tripPointModelMapper, syncTaskFactory, syncController, activity.getResources().getInteger(R.integer.get_trip_info_real_time_sync_period_in_seconds), TimeUnit.SECONDS, useCaseRunner, aroundMeItemComparator);
    }

    /**
     * Receives the bound Context, not the activity field.
     */
    @Provides
    public TripTimeSelectorFragmentPresenter createTripTimeSelectorFragmentPresenter(Context context, DateTimeManager dateTimeManager) {
        return new TripTimeSelectorFragmentPresenter(context, dateTimeManager);
    }

    /**
     * EventBus moves ahead of useCaseRunner and useCaseFactory in the constructor call.
     */
    @Provides
    public UserAccountPresenter createUserAccountPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus) {
        return new UserAccountPresenter(eventBus, useCaseRunner, useCaseFactory);
    }

    /**
     * PasswordPoliciesController resolves to createPasswordPoliciesController, which builds
     * another UseCaseFactory.
     */
    @Provides
    public UserProfileFragmentPresenter createUserProfileFragmentPresenter(UseCaseFactory useCaseFactory, EventBus eventBus, UseCaseRunner useCaseRunner, UserProfileMapper userProfileMapper, PasswordPoliciesController passwordPoliciesController) {
        return new UserProfileFragmentPresenter(useCaseFactory, eventBus, useCaseRunner, userProfileMapper, passwordPoliciesController);
    }

    /**
     * UserOptionsModelBuilder resolves to createUserOptionsModelBuilder in this module.
     */
    @Provides
    public UserSettingsFragmentPresenter createUserSettingsFragmentPresenter(UserNotificationPreferences userNotificationPreferences, UserOptionsModelBuilder userOptionsModelBuilder) {
        return new UserSettingsFragmentPresenter(userNotificationPreferences, userOptionsModelBuilder);
    }

    /**
     * DrawablePainter and DrawableProvider must come from other bindings.
     */
    @Provides
    public CircularIconProvider createCircularIconProvider(DrawablePainter drawablePainter, DrawableProvider drawableProvider) {
        return new CircularIconProviderImpl(drawablePainter, drawableProvider);
    }

    /**
     * Takes the same DrawableProvider type as the circular icon provider, plus a
     * TransitProvidersMapper.
     */
    @Provides
    public OperatorProvider createOperatorProvider(DrawableProvider drawableProvider, TransitProvidersMapper transitProvidersMapper) {
        return new OperatorProviderImpl(drawableProvider, transitProvidersMapper);
    }

    /**
     * Each FragmentFactory gets a new FragmentVisualStateController from
     * createFragmentVisualStateController.
     */
    @Provides
    public FragmentFactory createFragmentFactory(FragmentVisualStateController fragmentVisualStateController) {
        return new FragmentFactory(fragmentVisualStateController);
    }

    /**
     * Because UseCaseFactory is unscoped, every controller built here triggers another
     * createUseCaseFactory call. Presenters that take both a FavoriteController and a
     * UseCaseFactory therefore hold two distinct factories.
     */
    @Provides
    public FavoriteController createFavoriteController(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory) {
        return new FavoriteControllerImpl(useCaseRunner, useCaseFactory);
    }

    /**
     * Consumed by createFormValidationController, createSignInPresenter and
     * createUserProfileFragmentPresenter, and each of these gets its own instance.
     */
    @Provides
    PasswordPoliciesController createPasswordPoliciesController(EventBus eventBus, UseCaseFactory useCaseFactory, UseCaseRunner useCaseRunner) {
        return new PasswordPoliciesControllerImpl(eventBus, useCaseFactory, useCaseRunner);
    }

    /**
     * Passes the static FusedLocationApi entry point from the Play services location library. No
     * Context or activity is handed over here.
     */
    @Provides
    public LocationProvider createLocationProvider(LoggerWrapper loggerWrapper) {
        return new AndroidLocationProvider(LocationServices.FusedLocationApi, loggerWrapper);
    }

    /**
     * Requested by the select trip point and splash screen presenters. Each one gets a
     * PermissionsControllerImpl bound to the module's activity.
     */
    @Provides
    public PermissionsController createPermissionsController(AppCompatActivity activity) {
        return new PermissionsControllerImpl(activity);
    }

    /**
     * Built on the bound Context rather than the activity field.
     */
    @Provides
    PhoneVibrationController createPhoneVibrationController(Context context) {
        return new PhoneVibrationController(context);
    }

    /**
     * Takes no dependencies. MyTripsFragmentPresenter is its consumer in this module.
     */
    @Provides
    public StrategyFactory createStrategyFactory() {
        return new StrategyFactoryImpl();
    }

    /**
     * The constructor takes useCaseRunner, useCaseFactory and eventBus in the same order as the
     * parameters.
     */
    @Provides
    public SearchFragmentPresenter createSearchFragmentPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus) {
        return new SearchFragmentPresenter(useCaseRunner, useCaseFactory, eventBus);
    }

    /**
     * Receives the activity through provideActivity. MainActivityPresenter consumes it.
     */
    @Provides
    ZoomLevelTypeManager createZoomLevelTypeManager(AppCompatActivity appCompatActivity) {
        return new ZoomLevelTypeManagerImpl(appCompatActivity);
    }

    /**
     * Reads the activity field directly instead of declaring a parameter.
     */
    @Provides
    public AccessibilityController createAccessibilityController() {
        return new AccessibilityControllerImpl(activity);
    }

    /**
     * Takes no dependencies, so each request simply yields a new ViewCollisionControllerImpl.
     */
    @Provides
    public ViewCollisionController createViewCollisionController() {
        return new ViewCollisionControllerImpl();
    }

    /**
     * Consumed by createServiceUpdatePresenter.
     */
    @Provides
    DisruptionFilter createDisruptionFilter() {
        return new DisruptionFilterImpl();
    }

    /**
     * Binds the MapWrapper interface to the Google implementation built on the module's activity.
     * Consumers typed on MapWrapper never name the concrete class.
     */
    @Provides
    public MapWrapper createMapWrapper() {
        return new GoogleMapWrapper(activity);
    }

    /**
     * Takes no dependencies and returns a new controller on every request.
     */
    @Provides
    TripFollowThermometerVisualController createTripFollowThermometerVisualController() {
        return new TripFollowThermometerVisualControllerImpl();
    }

    /**
     * Consumed by createPlanTripOptionPresenter.
     */
    @Provides
    PlanTripOptionModelBuildStrategy createPlanTripOptionModelBuildStrategy() {
        return new PlanTripOptionModelBuildStrategyImpl();
    }

    /**
     * Consumed by createMapOptionFilterFragmentPresenter.
     */
    @Provides
    MapOptionFilterModelBuilder createMapOptionFilterModelBuilder() {
        return new MapOptionFilterModelBuilderImpl();
    }

    /**
     * Consumed by createUserSettingsFragmentPresenter.
     */
    @Provides
    UserOptionsModelBuilder createUserOptionsModelBuilder() {
        return new UserOptionsModelBuilderImpl();
    }

    /**
     * Consumed by createStopOverDurationPresenter.
     */
    @Provides
    StopOverDurationModelBuilder createStopOverDurationModelBuilder() {
        return new StopOverDurationModelBuilderImpl();
    }

    /**
     * Consumed by createActivityVisualStateController.
     */
    @Provides
    public DialogBoxFactory createDialogBoxFactory() {
        return new DialogBoxFactoryImpl();
    }

    /**
     * The end of the chain behind createTripFilterStrategy, and so behind every UseCaseFactory
     * built here.
     */
    @Provides
    public TripSpecificationProvider createTripSpecificationProvider() {
        return new TripSpecificationProviderImpl();
    }

    /**
     * Feeds createUseCaseFactory, so each new UseCaseFactory also gets a new
     * StructuringLineControllerImpl.
     */
    @Provides
    public StructuringLineController createStructuringLineController() {
        return new StructuringLineControllerImpl();
    }

    /**
     * Consumed by createTripFollowPresenter.
     */
    @Provides
    public CalculateUserPositionStrategyFactory createCalculateUserPositionStrategyFactory() {
        return new CalculateUserPositionStrategyFactoryImpl();
    }

    /**
     * Consumed by createBitmapMarkerProvider.
     */
    @Provides
    public BitmapManager createBitmapManager() {
        return new AndroidBitmapManager();
    }

    /**
     * Takes no dependencies, and each request yields a new TravelModeProviderImpl.
     */
    @Provides
    public TravelModeProvider createTravelModeProvider() {
        return new TravelModeProviderImpl();
    }

    /**
     * Takes no dependencies, and each request yields a new AnimationManagerImpl.
     */
    @Provides
    public AnimationManager createAnimationManager() {
        return new AnimationManagerImpl();
    }

    @Provides
    ViewModelStackManager createViewModelStackManager() {
        // A new stack is returned for every request, so the sign-in controller and the main
        // activity presenter never share one.
        return new SingleViewModelStackManager<>();
    }

    @Provides
    DynamicLinkManager createDynamicLinkManager() {
        // Built on the activity field. ShareOptionIntentFactory receives it through
        // createShareOptionIntentFactory.
        return new DynamicLinkManager(this.activity);
    }

    @Provides
    Timer createTimer() {
        // A java.util.Timer starts its own background thread when constructed. Each injection
        // creates a separate thread, which keeps running until cancel() is called on that Timer.
        return new Timer();
    }

    @Provides
    MergeFavoriteStrategy createMergeFavoriteStrategy() {
        // Requested by createUseCaseFactory and createFavoritesPresenter, and each gets a separate
        // MergeFavoriteStrategyImpl.
        return new MergeFavoriteStrategyImpl();
    }

    @Provides
    PositionFactory createPositionFactory() {
        // Requested by createMainActivityPresenter, createMapUpdateScheduler and
        // createMapPositionCalculator, and each request gets its own PositionFactory.
        return new PositionFactory();
    }
}
