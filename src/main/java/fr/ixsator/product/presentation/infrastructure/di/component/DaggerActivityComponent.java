/*
 * Wires screens and fragments. A caller sets an ApplicationComponent and an ActivityModule on the
 * Builder, build() checks both and creates the component, and each public inject overload then
 * fills one screen or fragment. Each injector first runs the base-class injector
 * (injectBaseActivity or injectBaseFragment) and then the type's own setters, so the subclass
 * values are set last. Every value comes from a private getter that calls new, asks the module or
 * asks the application component, and that calls further getters for its own arguments. One
 * injection therefore builds a whole tree of objects. Only getLocationServicesController keeps its
 * result in a field.
 */
package fr.ixsator.product.presentation.infrastructure.di.component;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import dagger.internal.Preconditions;
import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.product.data.http.retrofit.CancellableRequestController;
import fr.ixsator.product.data.http.signalr.RealTimeVehiclesHubController;
import fr.ixsator.product.data.infrastructure.date.DateConfig;
import fr.ixsator.product.data.infrastructure.preferences.MapOptionFilterPreference;
import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.domain.DomainObjectFactory;
import fr.ixsator.product.domain.config.AppConfiguration;
import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.alert.data.AlertDataFactory;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.infrastructure.StructuringLineController;
import fr.ixsator.product.domain.infrastructure.ThreadExecutor;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.comparator.LineFavoriteComparator;
import fr.ixsator.product.domain.infrastructure.comparator.TripFavoriteComparator;
import fr.ixsator.product.domain.infrastructure.comparator.TripPointFavoriteComparator;
import fr.ixsator.product.domain.infrastructure.controller.AlertController;
import fr.ixsator.product.domain.infrastructure.controller.AuthenticationController;
import fr.ixsator.product.domain.infrastructure.controller.MessagingController;
import fr.ixsator.product.domain.infrastructure.controller.MessagingIdController;
import fr.ixsator.product.domain.infrastructure.controller.WatchdogController;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.date.TimeUnitConverter;
import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.domain.infrastructure.filter.ZoomLevelTypeManager;
import fr.ixsator.product.domain.infrastructure.filter.trip.TripFilterStrategy;
import fr.ixsator.product.domain.infrastructure.filter.trip.TripSpecificationProvider;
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
import fr.ixsator.product.presentation.controller.ActivityVisualStateController;
import fr.ixsator.product.presentation.controller.DynamicLinkManager;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.controller.FormValidationController;
import fr.ixsator.product.presentation.controller.FragmentVisualStateController;
import fr.ixsator.product.presentation.controller.LocationServicesController;
import fr.ixsator.product.presentation.controller.MapFilterController;
import fr.ixsator.product.presentation.controller.PasswordPoliciesController;
import fr.ixsator.product.presentation.controller.SectionStopViewTripFollowBuilder;
import fr.ixsator.product.presentation.controller.ShareTripOptionManager;
import fr.ixsator.product.presentation.controller.SignInController;
import fr.ixsator.product.presentation.controller.ViewCollisionController;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.controller.animation.MapOverlayAnimator;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.infrastructure.animation.AnimationManager;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapManager;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapMarkerProvider;
import fr.ixsator.product.presentation.infrastructure.clipboard.ClipboardManagerWrapper;
import fr.ixsator.product.presentation.infrastructure.comparator.AroundMeItemComparator;
import fr.ixsator.product.presentation.infrastructure.debug.ConfigManager;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ActivityFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideAllStationsSchedulesPresenterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideDisruptionDetailPresenterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideDisruptionFilterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideDownloadPlansPresenterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideDynamicLinkManagerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideItineraryPanelLightPresenterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideMapOptionFilterFragmentPresenterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideMapOptionFilterModelBuilderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideMapPositionCalculatorFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideMenuPresenterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideMergeFavoriteStrategyFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideNavigatorFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideNextPositionPresenterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvidePasswordPoliciesControllerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvidePhoneVibrationControllerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvidePlanTripOptionModelBuildStrategyFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvidePlanTripOptionPresenterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvidePositionFactoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvidePositionSharingPresenterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvidePrivacySettingsPresenterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideSearchLineFragmentPresenterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideShareOptionIntentFactoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideSignInPresenterFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideStopOverDurationModelBuilderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideTimerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideTripFollowThermometerVisualControllerImplFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideUserOptionsModelBuilderFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideViewModelStackManagerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideWebViewClientFactoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ActivityModule_ProvideZoomLevelByTripPointsTypeProviderFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.accessibility.NotificationAccessibilityCallbackFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.rating.RatingDialogFactory;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.filter.DisruptionFilter;
import fr.ixsator.product.presentation.infrastructure.listener.factory.AnimatorListenerFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.EditorActionListenerFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.FeedbackListenerFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.PagerChangeListenerFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.SeekBarChangedListenerFactory;
import fr.ixsator.product.presentation.infrastructure.location.LocationProvider;
import fr.ixsator.product.presentation.infrastructure.location.LocationServicesFactory;
import fr.ixsator.product.presentation.infrastructure.map.PositionFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.permissions.PermissionsController;
import fr.ixsator.product.presentation.infrastructure.phone.PhoneVibrationController;
import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.resources.ContentDescriptionProvider;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.infrastructure.resources.StationImageProvider;
import fr.ixsator.product.presentation.infrastructure.resources.StringProvider;
import fr.ixsator.product.presentation.infrastructure.screen.DensityIndependentPixelConverter;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceDimensionManager;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.service.ServiceLifecycleController;
import fr.ixsator.product.presentation.infrastructure.service.ServiceManager;
import fr.ixsator.product.presentation.infrastructure.sharing.ShareOptionIntentFactory;
import fr.ixsator.product.presentation.infrastructure.strategy.StrategyFactory;
import fr.ixsator.product.presentation.infrastructure.timer.TimerTaskFactory;
import fr.ixsator.product.presentation.infrastructure.tool.FileNameFormatter;
import fr.ixsator.product.presentation.infrastructure.tool.MapPositionCalculator;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.infrastructure.tool.TextHighlighter;
import fr.ixsator.product.presentation.infrastructure.tool.UrlParser;
import fr.ixsator.product.presentation.infrastructure.tool.WidgetSynchronizer;
import fr.ixsator.product.presentation.infrastructure.toolbar.ToolbarsDimensionsRetriever;
import fr.ixsator.product.presentation.infrastructure.tracking.AnalyticsTracker;
import fr.ixsator.product.presentation.infrastructure.tutorial.TutorialManagerFactory;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.infrastructure.webview.WebViewClientFactory;
import fr.ixsator.product.presentation.model.MainActivityViewModelFactory;
import fr.ixsator.product.presentation.model.PlanTripOptionModelBuildStrategy;
import fr.ixsator.product.presentation.model.TripPointViewModelBuilder;
import fr.ixsator.product.presentation.model.builder.ItineraryViewModelBuilder;
import fr.ixsator.product.presentation.model.builder.MapOptionFilterModelBuilder;
import fr.ixsator.product.presentation.model.builder.StopOverDurationModelBuilder;
import fr.ixsator.product.presentation.model.builder.UserOptionsModelBuilder;
import fr.ixsator.product.presentation.model.manager.ViewModelStackManager;
import fr.ixsator.product.presentation.model.mapper.AllStationSchedulesModelMapper;
import fr.ixsator.product.presentation.model.mapper.DisruptionMapper;
import fr.ixsator.product.presentation.model.mapper.ExpandableCheckableItemProvider;
import fr.ixsator.product.presentation.model.mapper.GeometryMapper;
import fr.ixsator.product.presentation.model.mapper.JourneyModelMapper;
import fr.ixsator.product.presentation.model.mapper.LineModelMapper;
import fr.ixsator.product.presentation.model.mapper.MainActivityModelMapper;
import fr.ixsator.product.presentation.model.mapper.NavigationMenuItemMapper;
import fr.ixsator.product.presentation.model.mapper.NextPassingTimeMapper;
import fr.ixsator.product.presentation.model.mapper.PhysicalStopModelMapper;
import fr.ixsator.product.presentation.model.mapper.PlanSectionModelMapper;
import fr.ixsator.product.presentation.model.mapper.PlanSectionModelMapper_Factory;
import fr.ixsator.product.presentation.model.mapper.PlannedTripModelMapper;
import fr.ixsator.product.presentation.model.mapper.PoiDetailModelMapper;
import fr.ixsator.product.presentation.model.mapper.PoiMapDrawableMapper;
import fr.ixsator.product.presentation.model.mapper.SectionDetailsModelMapper;
import fr.ixsator.product.presentation.model.mapper.StationSchedulesModelMapper;
import fr.ixsator.product.presentation.model.mapper.StepModelMapper;
import fr.ixsator.product.presentation.model.mapper.StopDetailModelMapper;
import fr.ixsator.product.presentation.model.mapper.StopScheduleModelMapper;
import fr.ixsator.product.presentation.model.mapper.TodProviderDisplayInformationMapper;
import fr.ixsator.product.presentation.model.mapper.TransitProvidersMapper;
import fr.ixsator.product.presentation.model.mapper.TransportModeMapper;
import fr.ixsator.product.presentation.model.mapper.TripDetailMapModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripDetailsModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointsDetailsModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripResultMapper;
import fr.ixsator.product.presentation.model.mapper.UserProfileMapper;
import fr.ixsator.product.presentation.model.mapper.VehicleModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.presenter.AlertEditorPresenter;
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
import fr.ixsator.product.presentation.presenter.TripDetailsPresenter;
import fr.ixsator.product.presentation.presenter.TripFollowPresenter;
import fr.ixsator.product.presentation.presenter.TripPointInfoPresenter;
import fr.ixsator.product.presentation.presenter.TripTimeSelectorFragmentPresenter;
import fr.ixsator.product.presentation.presenter.UserAccountPresenter;
import fr.ixsator.product.presentation.presenter.UserProfileFragmentPresenter;
import fr.ixsator.product.presentation.presenter.UserSettingsFragmentPresenter;
import fr.ixsator.product.presentation.view.ShowcaseViewFactory;
import fr.ixsator.product.presentation.view.activity.AroundMeActivity;
import fr.ixsator.product.presentation.view.activity.AroundMeActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.BaseActivity;
import fr.ixsator.product.presentation.view.activity.BaseActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.CreditsActivity;
import fr.ixsator.product.presentation.view.activity.CreditsActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.DisruptionDetailsActivity;
import fr.ixsator.product.presentation.view.activity.DisruptionDetailsActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.DownloadPlansActivity;
import fr.ixsator.product.presentation.view.activity.DownloadPlansActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.GenericLocalWebViewActivity;
import fr.ixsator.product.presentation.view.activity.GenericLocalWebViewActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.GenericWebViewActivity;
import fr.ixsator.product.presentation.view.activity.GenericWebViewActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.GeolocationProposalActivity;
import fr.ixsator.product.presentation.view.activity.GeolocationProposalActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.LineDetailsActivity;
import fr.ixsator.product.presentation.view.activity.LineDetailsActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.LineDisruptionsActivity;
import fr.ixsator.product.presentation.view.activity.LineDisruptionsActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.MainActivity;
import fr.ixsator.product.presentation.view.activity.MainActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.ODScheduleActivity;
import fr.ixsator.product.presentation.view.activity.ODScheduleActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.PlanTripResultActivity;
import fr.ixsator.product.presentation.view.activity.PlanTripResultActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.PoiDetailActivity;
import fr.ixsator.product.presentation.view.activity.PoiDetailActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.PositionSharingWebViewActivity;
import fr.ixsator.product.presentation.view.activity.PositionSharingWebViewActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.PrivacySettingsActivity;
import fr.ixsator.product.presentation.view.activity.PrivacySettingsActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.ServiceUpdateActivity;
import fr.ixsator.product.presentation.view.activity.ServiceUpdateActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.SignInActivity;
import fr.ixsator.product.presentation.view.activity.SignInActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.SplashScreenActivity;
import fr.ixsator.product.presentation.view.activity.SplashScreenActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.StationSchedulesDetailsActivity;
import fr.ixsator.product.presentation.view.activity.StationSchedulesDetailsActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.StopDetailsActivity;
import fr.ixsator.product.presentation.view.activity.StopDetailsActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.StopSchedulesActivity;
import fr.ixsator.product.presentation.view.activity.StopSchedulesActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.TermsAndGPDRProposalActivity;
import fr.ixsator.product.presentation.view.activity.TermsAndGPDRProposalActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.TripDetailsActivity;
import fr.ixsator.product.presentation.view.activity.TripDetailsActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.TripFollowActivity;
import fr.ixsator.product.presentation.view.activity.TripFollowActivity_MembersInjector;
import fr.ixsator.product.presentation.view.activity.UserAccountActivity;
import fr.ixsator.product.presentation.view.activity.UserAccountActivity_MembersInjector;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.controller.DrawerLayoutFactory;
import fr.ixsator.product.presentation.view.controller.MainActivityVisualStateControllerImpl;
import fr.ixsator.product.presentation.view.controller.TripFollowThermometerVisualController;
import fr.ixsator.product.presentation.view.custom.CircularIconProvider;
import fr.ixsator.product.presentation.view.custom.CircularIconProviderImpl;
import fr.ixsator.product.presentation.view.custom.OperatorProvider;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;
import fr.ixsator.product.presentation.view.custom.TravelModeProvider;
import fr.ixsator.product.presentation.view.custom.ViewCoordinateProvider;
import fr.ixsator.product.presentation.view.custom.animation.CustomAnimator;
import fr.ixsator.product.presentation.view.fragment.AlertEditorFragment;
import fr.ixsator.product.presentation.view.fragment.AlertEditorFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.AllStationsSchedulesFragment;
import fr.ixsator.product.presentation.view.fragment.AllStationsSchedulesFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.AroundMeFragment;
import fr.ixsator.product.presentation.view.fragment.AroundMeFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.BaseFragment;
import fr.ixsator.product.presentation.view.fragment.BaseFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.DisruptionInfoFragment;
import fr.ixsator.product.presentation.view.fragment.FavoriteFragment;
import fr.ixsator.product.presentation.view.fragment.FavoriteFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.FragmentFactory;
import fr.ixsator.product.presentation.view.fragment.ItineraryPanelFragment;
import fr.ixsator.product.presentation.view.fragment.ItineraryPanelFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.ItineraryPanelLightFragment;
import fr.ixsator.product.presentation.view.fragment.ItineraryPanelLightFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.LineDetailsStopFragment;
import fr.ixsator.product.presentation.view.fragment.LineDetailsStopFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.LineDetailsVehicleFragment;
import fr.ixsator.product.presentation.view.fragment.LineDetailsVehicleFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.LineDirectionDisruptionFragment;
import fr.ixsator.product.presentation.view.fragment.LineDirectionDisruptionFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.LineDirectionFragment;
import fr.ixsator.product.presentation.view.fragment.LineDirectionFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.MapOptionFilterFragment;
import fr.ixsator.product.presentation.view.fragment.MapOptionFilterFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.MenuFragment;
import fr.ixsator.product.presentation.view.fragment.MenuFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.MyTripsFragment;
import fr.ixsator.product.presentation.view.fragment.MyTripsFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.NextDepartureFragment;
import fr.ixsator.product.presentation.view.fragment.NextDepartureFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.PlanTripOptionFragment;
import fr.ixsator.product.presentation.view.fragment.PlanTripOptionFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.PlanTripResultFragment;
import fr.ixsator.product.presentation.view.fragment.PlanTripResultFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.ScheduleFragment;
import fr.ixsator.product.presentation.view.fragment.ScheduleFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.SearchLineFragment;
import fr.ixsator.product.presentation.view.fragment.SearchLineFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.SearchTripPointFragment;
import fr.ixsator.product.presentation.view.fragment.SearchTripPointFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.SelectMapPointFragment;
import fr.ixsator.product.presentation.view.fragment.SelectMapPointFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.SelectTripPointFragment;
import fr.ixsator.product.presentation.view.fragment.SelectTripPointFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.StationSchedulesFragment;
import fr.ixsator.product.presentation.view.fragment.StationSchedulesFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.StopOverDurationFragment;
import fr.ixsator.product.presentation.view.fragment.StopOverDurationFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.StructuringLineInfoFragment;
import fr.ixsator.product.presentation.view.fragment.StructuringLineInfoFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.TimeSelectorFragment;
import fr.ixsator.product.presentation.view.fragment.TimeSelectorFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.TripFollowFragment;
import fr.ixsator.product.presentation.view.fragment.TripFollowFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.TripPointInfoFragment;
import fr.ixsator.product.presentation.view.fragment.TripPointInfoFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.UserProfileFragment;
import fr.ixsator.product.presentation.view.fragment.UserProfileFragment_MembersInjector;
import fr.ixsator.product.presentation.view.fragment.UserSettingsFragment;
import fr.ixsator.product.presentation.view.fragment.UserSettingsFragment_MembersInjector;
import fr.ixsator.product.presentation.view.type.TripPointSelectionAddressInterpolator;
import java.util.Timer;

/**
 * The component of one screen: it builds through ActivityModule, and through the application
 * component's getters, everything the screens and their fragments inject. Each injection point gets
 * its own instance, and the screen and its fragments only share what the application component
 * scopes, and the location controller: the one the screen connects is the one its mappers and
 * presenters read the position from.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Source of the objects that outlive a screen. Every call to one of its getters is forwarded
     * as is, so whether two injections get the same object depends on that component.
     */
    private final ApplicationComponent applicationComponent;
    /**
     * Supplies the screen's own objects, either through its create methods or through the static
     * ActivityModule_ factories. Its methods run again on every getter call here.
     */
    private final ActivityModule activityModule;
    /**
     * Null until the first getLocationServicesController call, then kept for the life of the
     * component. It is the single object every mapper, presenter and screen built here receives as
     * its location controller.
     */
    private LocationServicesController locationServicesController;

    /**
     * Only reached from Builder.build(), which has already rejected a missing application
     * component or module, so both fields are non-null afterwards.
     */
    private DaggerActivityComponent(Builder builder) {
        this.applicationComponent = builder.applicationComponent;
        this.activityModule = builder.activityModule;
    }

    /**
     * The only way to get an instance: set both parts on the returned Builder, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Asks the module on each call. The base activity injector, several fragments and each
     * TutorialManagerFactory make their own calls.
     */
    private AccessibilityController getAccessibilityController() {
        return activityModule.createAccessibilityController();
    }

    /**
     * The controller gets a DialogBoxFactory from its own call, separate from the call
     * injectBaseActivity makes when it sets the screen's dialog box factory.
     */
    private ActivityVisualStateController getActivityVisualStateController() {
        return activityModule.createActivityVisualStateController(getDialogBoxFactory());
    }

    /**
     * Gathers 36 helpers in one call. The screen-bound ones (click listeners, navigator, dialog
     * box factory, favorite controller, position factory, map position calculator and others) come
     * fresh from the getters here, and the rest come from the application component. The favorite
     * controller alone pulls in a new UseCaseRunner and a full UseCaseFactory. Every injector that
     * sets an adapter factory triggers this whole build again, so two fragments hold different
     * adapter factories. The location controller is not among the arguments.
     */
    private AdapterFactory getAdapterFactory() {
        return new AdapterFactory(applicationComponent.getContext(), getClickListenerFactory(), getDensityIndependentPixelConverter(), applicationComponent.getTransportModeDrawableBuilder(), getBitmapManager(), getSectionStopViewTripFollowBuilder(), getOperatorProvider(), applicationComponent.getUnitProvider(), applicationComponent.getStringFormatter(), getColorProvider(), getDrawablePainter(), getDrawableProvider(), getCircularIconProvider(), applicationComponent.getUserPreferences(), applicationComponent.getUserTripPreferences(), getBitmapMarkerProvider(), getFavoriteController(), applicationComponent.getFavoriteVisualController(), applicationComponent.getDateTimeManager(), getNavigator(), applicationComponent.getTimeUnitConverter(), applicationComponent.getSecondNamedString(), applicationComponent.getDeviceIndependentConverter(), applicationComponent.getNavigationMenuItemMapper(), applicationComponent.getTodProviderDisplayInformationMapper(), getDialogBoxFactory(), applicationComponent.getUserNotificationPreferences(), getPositionFactory(), applicationComponent.getAppSettingsConfiguration(), getCustomAnimator(), applicationComponent.getServiceLifecycleController(), applicationComponent.getViewColorController(), getContentDescriptionProvider(), getShareOptionIntentFactory(), applicationComponent.getStationImageProvider(), getMapPositionCalculator());
    }

    /**
     * Built directly, not through the module, and needs only the date tools, both taken from the
     * application component.
     */
    private AlertEditorPresenter getAlertEditorPresenter() {
        return new AlertEditorPresenter(applicationComponent.getDateTimeManager(), applicationComponent.getDateConfig());
    }

    /**
     * Takes the cached location controller, so it holds the same controller object as every other
     * holder built by this component.
     */
    private AllStationSchedulesModelMapper getAllStationSchedulesModelMapper() {
        return new AllStationSchedulesModelMapper(getTripPointModelMapper(), applicationComponent.getDistanceCalculator(), getLocationServicesController(), applicationComponent.getContext());
    }

    /**
     * Goes through the module's static factory with a fresh mapper and a fresh UseCaseFactory, so
     * each call rebuilds both.
     */
    private AllStationsSchedulesPresenter getAllStationsSchedulesPresenter() {
        return ActivityModule_ProvideAllStationsSchedulesPresenterFactory.provideNonNull(activityModule, getAllStationSchedulesModelMapper(), getUseCaseFactory(), applicationComponent.getEventBus(), applicationComponent.getSyncTaskFactory(), applicationComponent.getSyncController());
    }

    /**
     * Made by the module. The StopDetails, StopSchedules and TripDetails screens each get one from
     * a separate call.
     */
    private AnimationManager getAnimationManager() {
        return activityModule.createAnimationManager();
    }

    /**
     * New on each call; only SignInActivity receives one.
     */
    private AnimatorListenerFactory getAnimatorListenerFactory() {
        return new AnimatorListenerFactory();
    }

    /**
     * The screen the module was created for, taken from the module's static factory. Everything
     * that needs the activity itself is built from this: the location services factory,
     * permissions, form validation, fragment visual state, share intents, zoom levels and bitmap
     * markers.
     */
    private AppCompatActivity getAppCompatActivity() {
        return ActivityModule_ActivityFactory.provideNonNull(activityModule);
    }

    /**
     * Receives a MainActivityModelMapper, which brings the cached location controller into
     * AroundMePresenter.
     */
    private AroundMePresenter getAroundMePresenter() {
        return activityModule.createAroundMePresenter(applicationComponent.getEventBus(), getUseCaseFactory(), getUseCaseRunner(), getMainActivityModelMapper(), applicationComponent.getSyncTaskFactory(), applicationComponent.getSyncController());
    }

    /**
     * Needs only the event bus; injectBaseActivity gives every screen one.
     */
    private BasePresenter getBasePresenter() {
        return activityModule.createBasePresenter(applicationComponent.getEventBus());
    }

    /**
     * Made by the module on each call. BitmapMarkerProvider and StopDetailsActivity each make
     * separate calls.
     */
    private BitmapManager getBitmapManager() {
        return activityModule.createBitmapManager();
    }

    /**
     * Combines the drawing helpers with the activity and a POI drawable mapper. It is reached
     * through getAdapterFactory, so every adapter factory builds its own marker provider.
     */
    private BitmapMarkerProvider getBitmapMarkerProvider() {
        return activityModule.createBitmapMarkerProvider(applicationComponent.getTransportModeDrawableBuilder(), getBitmapManager(), getAppCompatActivity(), getDrawablePainter(), getDrawableProvider(), getPoiMapDrawableMapper());
    }

    /**
     * Made by the module; only TripFollowPresenter uses it.
     */
    private CalculateUserPositionStrategyFactory getCalculateUserPositionStrategyFactory() {
        return activityModule.createCalculateUserPositionStrategyFactory();
    }

    /**
     * Typed as the interface and made by the module. getCircularIconProviderImpl below instead
     * calls the implementing class's constructor directly with the same two kinds of arguments.
     */
    private CircularIconProvider getCircularIconProvider() {
        return activityModule.createCircularIconProvider(getDrawablePainter(), getDrawableProvider());
    }

    /**
     * Direct construction that does not go through the module; TripPointInfoFragment is its only
     * receiver.
     */
    private CircularIconProviderImpl getCircularIconProviderImpl() {
        return new CircularIconProviderImpl(getDrawablePainter(), getDrawableProvider());
    }

    /**
     * Each call builds its own Navigator, ShareOptionIntentFactory and DialogBoxFactory through
     * the getters here. Many injectors also set a navigator directly, so a screen and its click
     * listeners do not get their navigators from the same call.
     */
    private ClickListenerFactory getClickListenerFactory() {
        return new ClickListenerFactory(getNavigator(), getShareOptionIntentFactory(), applicationComponent.getDateTimeManager(), applicationComponent.getLocationManagerWrapper(), getDialogBoxFactory(), applicationComponent.getUserPreferences(), applicationComponent.getAnalyticsTracker());
    }

    /**
     * Bound to the application context the application component returns.
     */
    private ClipboardManagerWrapper getClipboardManagerWrapper() {
        return new ClipboardManagerWrapper(applicationComponent.getContext());
    }

    /**
     * Resolves colors through the application context and is new on every call.
     */
    private ColorProvider getColorProvider() {
        return new ColorProvider(applicationComponent.getContext());
    }

    /**
     * Plain new; MainActivity and MenuFragment each get their own.
     */
    private ConfigManager getConfigManager() {
        return new ConfigManager();
    }

    /**
     * Built on the application context. AdapterFactory, SectionDetailsModelMapper,
     * TripDetailsModelMapper, NextDepartureFragment and TripFollowFragment each get one.
     */
    private ContentDescriptionProvider getContentDescriptionProvider() {
        return new ContentDescriptionProvider(applicationComponent.getContext());
    }

    /**
     * New on each call. AdapterFactory, LineDetailsVehicleFragment and TripFollowFragment each
     * hold a separate animator.
     */
    private CustomAnimator getCustomAnimator() {
        return new CustomAnimator();
    }

    /**
     * Takes no arguments; AdapterFactory and MapOverlayAnimator each build one.
     */
    private DensityIndependentPixelConverter getDensityIndependentPixelConverter() {
        return new DensityIndependentPixelConverter();
    }

    /**
     * Built by the module from the DisplayMetrics the application component provides.
     */
    private DeviceDimensionManager getDeviceDimensionManager() {
        return activityModule.createDeviceDimensionManager(applicationComponent.getDisplayMetrics());
    }

    /**
     * Made by the module on every call. Many places take one, each through its own call, so a
     * screen's dialog box factory and the one inside its click listener factory come from
     * different calls.
     */
    private DialogBoxFactory getDialogBoxFactory() {
        return activityModule.createDialogBoxFactory();
    }

    /**
     * The module's factory gets no other input, so whatever this presenter needs has to come from
     * the module itself.
     */
    private DisruptionDetailsPresenter getDisruptionDetailsPresenter() {
        return ActivityModule_ProvideDisruptionDetailPresenterFactory.provideNonNull(activityModule);
    }

    /**
     * The module's factory gets no other input; only ServiceUpdatePresenter uses the filter.
     */
    private DisruptionFilter getDisruptionFilter() {
        return ActivityModule_ProvideDisruptionFilterFactory.provideNonNull(activityModule);
    }

    /**
     * Builds its own LineModelMapper and OperatorProvider. The line direction, line disruptions,
     * main, service update and stop details presenters each get one.
     */
    private DisruptionMapper getDisruptionMapper() {
        return new DisruptionMapper(applicationComponent.getContext(), applicationComponent.getDateTimeManager(), applicationComponent.getFavoriteVisualController(), getLineModelMapper(), getOperatorProvider(), applicationComponent.getDistanceCalculator(), applicationComponent.getUnitProvider());
    }

    /**
     * The mapper passed here is a PlanSectionModelMapper, which receives the file name formatter
     * getter as a method reference (see getPlanSectionModelMapper).
     */
    private DownloadPlansPresenter getDownloadPlansPresenter() {
        return ActivityModule_ProvideDownloadPlansPresenterFactory.provideNonNull(activityModule, getUseCaseRunner(), getUseCaseFactory(), applicationComponent.getEventBus(), getPlanSectionModelMapper());
    }

    /**
     * Combines colors with the user's trip preferences and the service lifecycle controller. It is
     * rebuilt on each call, including the separate calls several fragments make after
     * injectBaseFragment has already set one.
     */
    private DrawablePainter getDrawablePainter() {
        return new DrawablePainter(getColorProvider(), applicationComponent.getUserTripPreferences(), applicationComponent.getServiceLifecycleController());
    }

    /**
     * Resolves drawables through the application context, with a new instance for each of its many
     * requesters.
     */
    private DrawableProvider getDrawableProvider() {
        return new DrawableProvider(applicationComponent.getContext());
    }

    /**
     * Takes no arguments; only MainActivity receives one.
     */
    private DrawerLayoutFactory getDrawerLayoutFactory() {
        return new DrawerLayoutFactory();
    }

    /**
     * Made by the module. StopDetailsActivity reaches it directly, and every
     * ShareOptionIntentFactory reaches it indirectly.
     */
    private DynamicLinkManager getDynamicLinkManager() {
        return ActivityModule_ProvideDynamicLinkManagerFactory.provideNonNull(activityModule);
    }

    /**
     * Takes no arguments; only SignInActivity receives one.
     */
    private EditorActionListenerFactory getEditorActionListenerFactory() {
        return new EditorActionListenerFactory();
    }

    /**
     * Built on the application context; only MapOptionFilterFragmentPresenter uses it.
     */
    private ExpandableCheckableItemProvider getExpandableCheckableItemProvider() {
        return new ExpandableCheckableItemProvider(applicationComponent.getContext());
    }

    /**
     * Each call asks the module with a fresh UseCaseRunner and a fresh UseCaseFactory. The
     * favorite controllers held by a screen, its presenters and its adapters therefore come from
     * separate module calls.
     */
    private FavoriteController getFavoriteController() {
        return activityModule.createFavoriteController(getUseCaseRunner(), getUseCaseFactory());
    }

    /**
     * The presenter receives a favorite controller, a MainActivityModelMapper holding the cached
     * location controller, and a TripPointModelMapper, each from its own getter call.
     */
    private FavoritesPresenter getFavoritesPresenter() {
        return activityModule.createFavoritesPresenter(getUseCaseFactory(), applicationComponent.getEventBus(), getMainActivityModelMapper(), getFavoriteController(), applicationComponent.getSyncTaskFactory(), applicationComponent.getSyncController(), getMergeFavoriteStrategy(), applicationComponent.getUserPreferences(), getTripPointModelMapper(), getUseCaseRunner());
    }

    /**
     * Takes no arguments; only AlertEditorFragment receives one.
     */
    private FeedbackListenerFactory getFeedbackListenerFactory() {
        return new FeedbackListenerFactory();
    }

    /**
     * Needs the activity and a PasswordPoliciesController of its own. SignInActivity and
     * UserProfileFragment also receive another policies controller from a separate call.
     */
    private FormValidationController getFormValidationController() {
        return activityModule.createFormValidationController(getAppCompatActivity(), getPasswordPoliciesController());
    }

    /**
     * Built with a FragmentVisualStateController from its own call, separate from the one
     * injectBaseActivity sets.
     */
    private FragmentFactory getFragmentFactory() {
        return activityModule.createFragmentFactory(getFragmentVisualStateController());
    }

    /**
     * Bound to the activity through getAppCompatActivity.
     */
    private FragmentVisualStateController getFragmentVisualStateController() {
        return activityModule.createFragmentVisualStateController(getAppCompatActivity());
    }

    /**
     * Takes no arguments; LineModelMapper and TripDetailMapModelMapper each create one.
     */
    private GeometryMapper getGeometryMapper() {
        return new GeometryMapper();
    }

    /**
     * Given an ItineraryViewModelBuilder that wraps the TripPointViewModelBuilder from the
     * application component.
     */
    private ItineraryPanelFragmentPresenter getItineraryPanelFragmentPresenter() {
        return activityModule.createItineraryPanelFragmentPresenter(applicationComponent.getEventBus(), getItineraryViewModelBuilder(), applicationComponent.getPlanTripPreference(), applicationComponent.getUserPreferences());
    }

    /**
     * The module's static factory gets the use case tools, the event bus and a
     * TripPointModelMapper. ItineraryPanelLightFragment is its only receiver.
     */
    private ItineraryPanelLightPresenter getItineraryPanelLightPresenter() {
        return ActivityModule_ProvideItineraryPanelLightPresenterFactory.provideItineraryPanelLightPresenter(activityModule, getUseCaseFactory(), applicationComponent.getEventBus(), getUseCaseRunner(), getTripPointModelMapper());
    }

    /**
     * Made by the module around the TripPointViewModelBuilder from the application component. The
     * itinerary panel, my trips, ODSchedule, plan trip result and trip follow presenters each get
     * one.
     */
    private ItineraryViewModelBuilder getItineraryViewModelBuilder() {
        return activityModule.createItineraryViewModelBuilder(applicationComponent.getTripPointViewModelBuilder());
    }

    /**
     * Pairs a NextPassingTimeMapper with a TripPointModelMapper. LineDirectionFragmentPresenter
     * and TripFollowPresenter use it.
     */
    private JourneyModelMapper getJourneyModelMapper() {
        return new JourneyModelMapper(getNextPassingTimeMapper(), getTripPointModelMapper());
    }

    /**
     * Besides the per-call mappers and favorite controller, it takes the
     * RealTimeVehiclesHubController from the application component, the same getter
     * TripFollowPresenter uses.
     */
    private LineDetailsPresenter getLineDetailsPresenter() {
        return activityModule.createLineDetailsPresenter(getUseCaseRunner(), getUseCaseFactory(), applicationComponent.getEventBus(), getLineModelMapper(), getTripPointModelMapper(), applicationComponent.getRealTimeVehiclesHubController(), getFavoriteController(), applicationComponent.getSyncController(), applicationComponent.getSyncTaskFactory(), applicationComponent.getTripPointViewModelBuilder(), applicationComponent.getUserPreferences(), applicationComponent.getDateTimeManager());
    }

    /**
     * Takes line, journey, physical stop and disruption mappers, each built by its own getter,
     * plus the sync helpers.
     */
    private LineDirectionFragmentPresenter getLineDirectionFragmentPresenter() {
        return activityModule.createLineDirectionFragmentPresenter(getUseCaseFactory(), applicationComponent.getEventBus(), getUseCaseRunner(), applicationComponent.getDateTimeManager(), getLineModelMapper(), getJourneyModelMapper(), getPhysicalStopModelMapper(), applicationComponent.getSyncController(), applicationComponent.getSyncTaskFactory(), getDisruptionMapper());
    }

    /**
     * Gets a line mapper and a disruption mapper, and the disruption mapper builds a second
     * LineModelMapper of its own. It also takes the date tools.
     */
    private LineDisruptionsPresenter getLineDisruptionsPresenter() {
        return activityModule.createLineDisruptionsPresenter(getUseCaseRunner(), getUseCaseFactory(), applicationComponent.getEventBus(), getLineModelMapper(), getDisruptionMapper(), applicationComponent.getDateTimeManager());
    }

    /**
     * One of the three comparators MainActivityModelMapper takes; new on each call.
     */
    private LineFavoriteComparator getLineFavoriteComparator() {
        return new LineFavoriteComparator();
    }

    /**
     * Asks for a position factory twice in effect: once for itself and once inside
     * getMapPositionCalculator. The mapper and its calculator therefore get theirs from separate
     * module calls.
     */
    private LineModelMapper getLineModelMapper() {
        return new LineModelMapper(applicationComponent.getContext(), getGeometryMapper(), getMapPositionCalculator(), getOperatorProvider(), getPositionFactory());
    }

    /**
     * Made by the module with the logger. It is called only when the location controller is first
     * created, so it runs at most once per component.
     */
    private LocationProvider getLocationProvider() {
        return activityModule.createLocationProvider(applicationComponent.getLoggerWrapper());
    }

    /**
     * Creates the controller on the first call from a new LocationServicesFactory bound to the
     * activity and a LocationProvider made by the module. Every later call returns that same
     * object. This is why MainActivityModelMapper, AllStationSchedulesModelMapper,
     * SelectTripPointFragmentPresenter and the screens that receive a location controller all
     * point at one controller.
     */
    private LocationServicesController getLocationServicesController() {
        if (locationServicesController == null) {
            // Built only here, so the activity bound to it is the one the module returns at the
            // first request.
            locationServicesController = new LocationServicesController(getLocationServicesFactory(), getLocationProvider());
        }
        return locationServicesController;
    }

    /**
     * Used only when the location controller is first built.
     */
    private LocationServicesFactory getLocationServicesFactory() {
        return new LocationServicesFactory(getAppCompatActivity());
    }

    /**
     * Holds the cached location controller plus three favorite comparators. MainActivity,
     * PoiDetailModelMapper and the AroundMe, Favorites and TripPointInfo presenters each get a
     * mapper from a separate call, but all those mappers point to the same location controller.
     */
    private MainActivityModelMapper getMainActivityModelMapper() {
        return new MainActivityModelMapper(getNextPassingTimeMapper(), applicationComponent.getContext(), getTripPointFavoriteComparator(), getLineFavoriteComparator(), getTripFavoriteComparator(), applicationComponent.getDistanceCalculator(), getLocationServicesController());
    }

    /**
     * Takes 23 dependencies. The MapFilterController and ZoomLevelTypeManager built for it are
     * requested by no other getter in this component. It is given no location controller, only the
     * PositionManager and LocationManagerWrapper from the application component.
     */
    private MainActivityPresenter getMainActivityPresenter() {
        return activityModule.createMainActivityPresenter(getUseCaseRunner(), getUseCaseFactory(), applicationComponent.getEventBus(), applicationComponent.getCommonLocationPreference(), applicationComponent.getAnswerFactory(), getLineModelMapper(), getMainActivityViewModelFactory(), getTripPointModelMapper(), getViewModelStackManager(), applicationComponent.getCancellableRequestController(), applicationComponent.getPlanTripPreference(), applicationComponent.getPositionManager(), getFavoriteController(), applicationComponent.getSyncTaskFactory(), applicationComponent.getSyncController(), getZoomLevelTypeManager(), applicationComponent.getLocationManagerWrapper(), getPositionFactory(), getTripPointSelectionAddressInterpolator(), getMapFilterController(), applicationComponent.getMapOptionFilterPreference(), getDisruptionMapper(), applicationComponent.getStationImageProvider());
    }

    /**
     * Takes no arguments; only MainActivityPresenter gets one.
     */
    private MainActivityViewModelFactory getMainActivityViewModelFactory() {
        return new MainActivityViewModelFactory();
    }

    /**
     * The implementing class is constructed directly, with its own MapOverlayAnimator and
     * SnackBarFactory. MainActivity is its only receiver.
     */
    private MainActivityVisualStateControllerImpl getMainActivityVisualStateControllerImpl() {
        return new MainActivityVisualStateControllerImpl(applicationComponent.getContext(), getDeviceDimensionManager(), getMapOverlayAnimator(), getSnackBarFactory(), getDrawablePainter());
    }

    /**
     * Reads the map option filter preference from the application component, the same getter used
     * by MainActivityPresenter and MapOptionFilterFragmentPresenter.
     */
    private MapFilterController getMapFilterController() {
        return activityModule.createMapFilterController(applicationComponent.getMapOptionFilterPreference());
    }

    /**
     * The presenter is built from an ExpandableCheckableItemProvider, the map option filter
     * preference and a model builder made by the module.
     */
    private MapOptionFilterFragmentPresenter getMapOptionFilterFragmentPresenter() {
        return ActivityModule_ProvideMapOptionFilterFragmentPresenterFactory.provideMapOptionFilterFragmentPresenter(activityModule, getExpandableCheckableItemProvider(), applicationComponent.getMapOptionFilterPreference(), getMapOptionFilterModelBuilder());
    }

    /**
     * The module's static factory takes no other input; only the filter fragment presenter uses
     * it.
     */
    private MapOptionFilterModelBuilder getMapOptionFilterModelBuilder() {
        return ActivityModule_ProvideMapOptionFilterModelBuilderFactory.provideNonNullMapOptionFilterModelBuilder(activityModule);
    }

    /**
     * Wraps a DensityIndependentPixelConverter of its own and is built only for
     * MainActivityVisualStateControllerImpl.
     */
    private MapOverlayAnimator getMapOverlayAnimator() {
        return new MapOverlayAnimator(getDensityIndependentPixelConverter());
    }

    /**
     * Depends on the date tools and on a PositionFactory from its own call. AdapterFactory and
     * LineModelMapper each trigger one.
     */
    private MapPositionCalculator getMapPositionCalculator() {
        return ActivityModule_ProvideMapPositionCalculatorFactory.provideMapPositionCalculator(activityModule, applicationComponent.getDateTimeManager(), getPositionFactory());
    }

    /**
     * Made by the module. The LineDetails, Main, PoiDetail, StopDetails, TripDetails and
     * TripFollow screens each receive one.
     */
    private MapWrapper getMapWrapper() {
        return activityModule.createMapWrapper();
    }

    /**
     * The presenter is built from the use case tools, a TripPointModelMapper and user preferences.
     */
    private MenuPresenter getMenuPresenter() {
        return ActivityModule_ProvideMenuPresenterFactory.provideMenuPresenter(activityModule, applicationComponent.getEventBus(), getUseCaseRunner(), getUseCaseFactory(), getTripPointModelMapper(), applicationComponent.getUserPreferences());
    }

    /**
     * Made through the module's static factory. UseCaseFactory and FavoritesPresenter each ask for
     * one, so the presenter's strategy and the one inside its use case factory come from separate
     * calls.
     */
    private MergeFavoriteStrategy getMergeFavoriteStrategy() {
        return ActivityModule_ProvideMergeFavoriteStrategyFactory.provideMergeFavoriteStrategy(activityModule);
    }

    /**
     * The presenter gets a PlannedTripModelMapper, a StrategyFactory from the module, an
     * ItineraryViewModelBuilder and both user preference objects.
     */
    private MyTripsFragmentPresenter getMyTripsFragmentPresenter() {
        return activityModule.createMyTripsFragmentPresenter(getUseCaseRunner(), getUseCaseFactory(), applicationComponent.getEventBus(), getPlannedTripModelMapper(), getStrategyFactory(), getItineraryViewModelBuilder(), applicationComponent.getSyncController(), applicationComponent.getSyncTaskFactory(), applicationComponent.getUserPreferences(), applicationComponent.getUserTripPreferences());
    }

    /**
     * Made through the module's static factory with the logger. One screen ends up holding several
     * navigators: one from injectBaseActivity and others inside its click listener factories and
     * adapter factories.
     */
    private Navigator getNavigator() {
        return ActivityModule_ProvideNavigatorFactory.provideNavigator(activityModule, applicationComponent.getLoggerWrapper());
    }

    /**
     * Built through ActivityModule_ProvideNextPositionPresenterFactory, whose result here is typed
     * as NextDeparturePresenter.
     */
    private NextDeparturePresenter getNextDeparturePresenter() {
        return ActivityModule_ProvideNextPositionPresenterFactory.provideNextPositionPresenter(activityModule, getUseCaseFactory(), applicationComponent.getEventBus(), applicationComponent.getSyncController(), applicationComponent.getSyncTaskFactory(), getNextPassingTimeMapper(), applicationComponent.getDateTimeManager());
    }

    /**
     * Uses only date and unit tools. It is rebuilt inside every TripPointModelMapper,
     * JourneyModelMapper, MainActivityModelMapper and StopScheduleModelMapper, and for
     * NextDeparturePresenter.
     */
    private NextPassingTimeMapper getNextPassingTimeMapper() {
        return new NextPassingTimeMapper(applicationComponent.getDateTimeManager(), applicationComponent.getUnitProvider());
    }

    /**
     * Takes no arguments; each SnackBarFactory takes one.
     */
    private NotificationAccessibilityCallbackFactory getNotificationAccessibilityCallbackFactory() {
        return new NotificationAccessibilityCallbackFactory();
    }

    /**
     * The presenter gets a CancellableRequestController, a TripMapper and an
     * ItineraryViewModelBuilder.
     */
    private ODSchedulePresenter getODSchedulePresenter() {
        return activityModule.createODSchedulePresenter(getUseCaseRunner(), getUseCaseFactory(), applicationComponent.getEventBus(), applicationComponent.getCancellableRequestController(), applicationComponent.getDateTimeManager(), getTripMapper(), getItineraryViewModelBuilder(), applicationComponent.getUserPreferences());
    }

    /**
     * Combines drawables with a new TransitProvidersMapper.
     */
    private OperatorProvider getOperatorProvider() {
        return activityModule.createOperatorProvider(getDrawableProvider(), getTransitProvidersMapper());
    }

    /**
     * Takes no arguments. The LineDetails, LineDisruptions, StationSchedulesDetails, StopSchedules
     * and TripFollow screens each get one.
     */
    private PagerChangeListenerFactory getPagerChangeListenerFactory() {
        return new PagerChangeListenerFactory();
    }

    /**
     * Made by the module's static factory with the event bus and the use case tools, so the
     * password checks run through a UseCaseFactory of their own.
     */
    private PasswordPoliciesController getPasswordPoliciesController() {
        return ActivityModule_ProvidePasswordPoliciesControllerFactory.providePasswordPoliciesController(activityModule, applicationComponent.getEventBus(), getUseCaseFactory(), getUseCaseRunner());
    }

    /**
     * Made by the module around the activity. injectBaseActivity, GeolocationProposalActivity,
     * SelectTripPointFragmentPresenter and SplashScreenActivityPresenter each get one from
     * separate calls.
     */
    private PermissionsController getPermissionsController() {
        return activityModule.createPermissionsController(getAppCompatActivity());
    }

    /**
     * Made by the module's static factory with the application context; only MainActivity receives
     * one.
     */
    private PhoneVibrationController getPhoneVibrationController() {
        return ActivityModule_ProvidePhoneVibrationControllerFactory.providePhoneVibrationController(activityModule, applicationComponent.getContext());
    }

    /**
     * Takes no arguments; only LineDirectionFragmentPresenter uses it.
     */
    private PhysicalStopModelMapper getPhysicalStopModelMapper() {
        return new PhysicalStopModelMapper();
    }

    /**
     * Hands the factory the getter itself as a method reference instead of its result, so the
     * FileNameFormatter is looked up from the application component whenever provideInstance calls
     * that reference.
     */
    private PlanSectionModelMapper getPlanSectionModelMapper() {
        return PlanSectionModelMapper_Factory.provideInstance(applicationComponent::getFileNameFormatter);
    }

    /**
     * The module's static factory takes no other input; only PlanTripOptionPresenter uses it.
     */
    private PlanTripOptionModelBuildStrategy getPlanTripOptionModelBuildStrategy() {
        return ActivityModule_ProvidePlanTripOptionModelBuildStrategyFactory.providePlanTripOptionModelBuildStrategy(activityModule);
    }

    /**
     * The presenter is built from transport mode and transit provider mappers, a build strategy,
     * the plan trip preference, the app settings and the unit provider.
     */
    private PlanTripOptionPresenter getPlanTripOptionPresenter() {
        return ActivityModule_ProvidePlanTripOptionPresenterFactory.providePlanTripOptionPresenter(activityModule, getTransportModeMapper(), getPlanTripOptionModelBuildStrategy(), getTransitProvidersMapper(), applicationComponent.getPlanTripPreference(), applicationComponent.getAppSettingsConfiguration(), applicationComponent.getUnitProvider());
    }

    /**
     * The presenter combines trip point, trip result and trip mappers with the date tools.
     */
    private PlanTripResultFragmentPresenter getPlanTripResultFragmentPresenter() {
        return activityModule.createPlanTripResultFragmentPresenter(getUseCaseRunner(), getUseCaseFactory(), applicationComponent.getEventBus(), getTripPointModelMapper(), getTripResultMapper(), applicationComponent.getDateTimeManager(), getTripMapper());
    }

    /**
     * The presenter takes eleven inputs, among them a favorite controller and both the plan trip
     * and the common location preferences.
     */
    private PlanTripResultPresenter getPlanTripResultPresenter() {
        return activityModule.createPlanTripResultPresenter(getUseCaseRunner(), getUseCaseFactory(), applicationComponent.getEventBus(), applicationComponent.getDateTimeManager(), applicationComponent.getPlanTripPreference(), getItineraryViewModelBuilder(), applicationComponent.getCancellableRequestController(), getTripPointModelMapper(), getTripMapper(), getFavoriteController(), applicationComponent.getCommonLocationPreference());
    }

    /**
     * Builds its own TripPointModelMapper; only MyTripsFragmentPresenter uses it.
     */
    private PlannedTripModelMapper getPlannedTripModelMapper() {
        return new PlannedTripModelMapper(applicationComponent.getContext(), applicationComponent.getDateTimeManager(), applicationComponent.getUnitProvider(), getTripPointModelMapper());
    }

    /**
     * Combines a MainActivityModelMapper, which holds the cached location controller, with a
     * TripPointModelMapper.
     */
    private PoiDetailModelMapper getPoiDetailModelMapper() {
        return new PoiDetailModelMapper(getMainActivityModelMapper(), getTripPointModelMapper());
    }

    /**
     * The presenter gets the PoiDetailModelMapper above, a favorite controller and the common
     * location preference.
     */
    private PoiDetailPresenter getPoiDetailPresenter() {
        return activityModule.createPoiDetailPresenter(getUseCaseRunner(), getUseCaseFactory(), applicationComponent.getEventBus(), applicationComponent.getCommonLocationPreference(), getPoiDetailModelMapper(), getFavoriteController(), getTripPointModelMapper());
    }

    /**
     * Takes no arguments and is built inside each BitmapMarkerProvider.
     */
    private PoiMapDrawableMapper getPoiMapDrawableMapper() {
        return new PoiMapDrawableMapper();
    }

    /**
     * Obtained through the module's proxy factory each time. LineModelMapper,
     * MapPositionCalculator, AdapterFactory, VehicleModelMapper, MainActivityPresenter and three
     * screens each ask separately.
     */
    private PositionFactory getPositionFactory() {
        return ActivityModule_ProvidePositionFactoryFactory.proxyProvidePositionFactory(activityModule);
    }

    /**
     * The module proxy gets the use case tools, the date tools and the UrlParser from the
     * application component.
     */
    private PositionSharingPresenter getPositionSharingPresenter() {
        return ActivityModule_ProvidePositionSharingPresenterFactory.proxyProvidePositionSharingPresenter(activityModule, getUseCaseRunner(), getUseCaseFactory(), applicationComponent.getEventBus(), applicationComponent.getDateTimeManager(), applicationComponent.getUrlParser());
    }

    /**
     * The module proxy takes only user preferences.
     */
    private PrivacySettingsPresenter getPrivacySettingsPresenter() {
        return ActivityModule_ProvidePrivacySettingsPresenterFactory.proxyProvidePrivacySettingsPresenter(activityModule, applicationComponent.getUserPreferences());
    }

    /**
     * Needs its own Navigator and ClickListenerFactory, and that click listener factory makes
     * another Navigator. MainActivity and ItineraryPanelFragment receive one.
     */
    private RatingDialogFactory getRatingDialogFactory() {
        return activityModule.createRatingDialogFactory(getNavigator(), applicationComponent.getAppSettingsConfiguration(), applicationComponent.getSecondNamedString(), getClickListenerFactory(), applicationComponent.getUserPreferences());
    }

    /**
     * The presenter is built from the event bus and a StopScheduleModelMapper.
     */
    private ScheduleFragmentPresenter getScheduleFragmentPresenter() {
        return activityModule.createScheduleFragmentPresenter(applicationComponent.getEventBus(), getStopScheduleModelMapper());
    }

    /**
     * The presenter needs only the use case tools and the event bus.
     */
    private SearchFragmentPresenter getSearchFragmentPresenter() {
        return activityModule.createSearchFragmentPresenter(getUseCaseRunner(), getUseCaseFactory(), applicationComponent.getEventBus());
    }

    /**
     * The module proxy takes the event bus and the use case tools.
     */
    private SearchLineFragmentPresenter getSearchLineFragmentPresenter() {
        return ActivityModule_ProvideSearchLineFragmentPresenterFactory.proxyProvideSearchLineFragmentPresenter(activityModule, applicationComponent.getEventBus(), getUseCaseFactory(), getUseCaseRunner());
    }

    /**
     * Combines line, trip point detail and step mappers, and is used only inside
     * TripDetailsModelMapper.
     */
    private SectionDetailsModelMapper getSectionDetailsModelMapper() {
        return new SectionDetailsModelMapper(getLineModelMapper(), getTripPointsDetailsModelMapper(), getStepModelMapper(), getContentDescriptionProvider(), applicationComponent.getContext());
    }

    /**
     * Takes no arguments; AdapterFactory and TripFollowFragment each get their own builder.
     */
    private SectionStopViewTripFollowBuilder getSectionStopViewTripFollowBuilder() {
        return new SectionStopViewTripFollowBuilder();
    }

    /**
     * Takes no arguments; only PlanTripOptionFragment receives one.
     */
    private SeekBarChangedListenerFactory getSeekBarChangedListenerFactory() {
        return new SeekBarChangedListenerFactory();
    }

    /**
     * The presenter is built only from a UseCaseRunner and a UseCaseFactory.
     */
    private SelectMapPointFragmentPresenter getSelectMapPointFragmentPresenter() {
        return activityModule.createSelectMapPointFragmentPresenter(getUseCaseRunner(), getUseCaseFactory());
    }

    /**
     * The presenter holds the cached location controller, a permissions controller and the
     * LocationManagerWrapper from the application component.
     */
    private SelectTripPointFragmentPresenter getSelectTripPointFragmentPresenter() {
        return activityModule.createSelectTripPointFragmentPresenter(getUseCaseRunner(), getUseCaseFactory(), applicationComponent.getEventBus(), getTripPointModelMapper(), getTripPointFavoriteComparator(), applicationComponent.getLocationManagerWrapper(), getPermissionsController(), getLocationServicesController());
    }

    /**
     * The presenter gets a DisruptionMapper, the plan trip preference and a DisruptionFilter from
     * the module.
     */
    private ServiceUpdatePresenter getServiceUpdatePresenter() {
        return activityModule.createServiceUpdatePresenter(getUseCaseRunner(), getUseCaseFactory(), applicationComponent.getEventBus(), getDisruptionMapper(), applicationComponent.getPlanTripPreference(), getDisruptionFilter());
    }

    /**
     * Each factory holds the activity, a DynamicLinkManager from its own call and the string the
     * application component returns from getSecondNamedString.
     */
    private ShareOptionIntentFactory getShareOptionIntentFactory() {
        return ActivityModule_ProvideShareOptionIntentFactoryFactory.provideShareOptionIntentFactory(activityModule, getAppCompatActivity(), getDynamicLinkManager(), applicationComponent.getSecondNamedString());
    }

    /**
     * Takes no arguments; only TripFollowActivity receives one.
     */
    private ShareTripOptionManager getShareTripOptionManager() {
        return new ShareTripOptionManager();
    }

    /**
     * Takes no arguments. TripFollowActivity receives one, and every TutorialManagerFactory builds
     * another.
     */
    private ShowcaseViewFactory getShowcaseViewFactory() {
        return new ShowcaseViewFactory();
    }

    /**
     * The sign-in controller gets a ViewModelStackManager from its own call, separate from the one
     * MainActivityPresenter receives.
     */
    private SignInController getSignInController() {
        return activityModule.createSignInController(getViewModelStackManager());
    }

    /**
     * The presenter gets a SignInController, its own PasswordPoliciesController and user
     * preferences.
     */
    private SignInPresenter getSignInPresenter() {
        return ActivityModule_ProvideSignInPresenterFactory.provideSignInPresenter(activityModule, getUseCaseRunner(), getUseCaseFactory(), applicationComponent.getEventBus(), getSignInController(), getPasswordPoliciesController(), applicationComponent.getUserPreferences());
    }

    /**
     * Each snack bar factory carries a new NotificationAccessibilityCallbackFactory.
     */
    private SnackBarFactory getSnackBarFactory() {
        return new SnackBarFactory(getNotificationAccessibilityCallbackFactory());
    }

    /**
     * The presenter gets its own favorite controller and a permissions controller, plus the
     * messaging id controller and the user repository directly from the application component.
     */
    private SplashScreenActivityPresenter getSplashScreenActivityPresenter() {
        return activityModule.createSplashScreenActivityPresenter(getUseCaseRunner(), getUseCaseFactory(), applicationComponent.getEventBus(), getFavoriteController(), applicationComponent.getFavoriteVisualController(), applicationComponent.getMessagingIdController(), applicationComponent.getUserRepository(), applicationComponent.getUserPreferences(), getPermissionsController());
    }

    /**
     * Takes no arguments; only StationSchedulesPresenter uses it.
     */
    private StationSchedulesModelMapper getStationSchedulesModelMapper() {
        return new StationSchedulesModelMapper();
    }

    /**
     * The presenter gets its own favorite controller, the sync helpers and the UrlParser.
     */
    private StationSchedulesPresenter getStationSchedulesPresenter() {
        return activityModule.createStationSchedulesPresenter(getUseCaseRunner(), getUseCaseFactory(), applicationComponent.getEventBus(), getStationSchedulesModelMapper(), applicationComponent.getSyncController(), applicationComponent.getSyncTaskFactory(), getFavoriteController(), getTripPointModelMapper(), applicationComponent.getUrlParser());
    }

    /**
     * Builds a TripPointModelMapper of its own and is used only by SectionDetailsModelMapper.
     */
    private StepModelMapper getStepModelMapper() {
        return new StepModelMapper(getTripPointModelMapper(), applicationComponent.getUnitProvider());
    }

    /**
     * Uses only tools from the application component and the context. StopDetailsPresenter and
     * StopScheduleModelMapper each build one.
     */
    private StopDetailModelMapper getStopDetailModelMapper() {
        return new StopDetailModelMapper(applicationComponent.getDateTimeManager(), applicationComponent.getStringFormatter(), applicationComponent.getUnitProvider(), applicationComponent.getDistanceCalculator(), applicationComponent.getTimeUnitConverter(), applicationComponent.getContext());
    }

    /**
     * The presenter takes twelve inputs, and its DisruptionMapper and StopDetailModelMapper are
     * built fresh for it.
     */
    private StopDetailsPresenter getStopDetailsPresenter() {
        return activityModule.createStopDetailsPresenter(getUseCaseRunner(), getUseCaseFactory(), applicationComponent.getEventBus(), getStopDetailModelMapper(), applicationComponent.getTripPointViewModelBuilder(), getTripPointModelMapper(), getDisruptionMapper(), applicationComponent.getCommonLocationPreference(), getFavoriteController(), applicationComponent.getSyncController(), applicationComponent.getSyncTaskFactory(), applicationComponent.getUrlParser());
    }

    /**
     * The module's checked static factory; only StopOverDurationPresenter uses it.
     */
    private StopOverDurationModelBuilder getStopOverDurationModelBuilder() {
        return ActivityModule_ProvideStopOverDurationModelBuilderFactory.provideStopOverDurationModelBuilderChecked(activityModule);
    }

    /**
     * The presenter is built from user preferences, the module's model builder and the event bus.
     */
    private StopOverDurationPresenter getStopOverDurationPresenter() {
        return activityModule.createStopOverDurationPresenter(applicationComponent.getUserPreferences(), getStopOverDurationModelBuilder(), applicationComponent.getEventBus());
    }

    /**
     * Needs the date tools, a NextPassingTimeMapper, a StopDetailModelMapper, the context and
     * colors. ScheduleFragmentPresenter and StopSchedulesPresenter each get one.
     */
    private StopScheduleModelMapper getStopScheduleModelMapper() {
        return new StopScheduleModelMapper(applicationComponent.getDateTimeManager(), getNextPassingTimeMapper(), getStopDetailModelMapper(), applicationComponent.getContext(), getColorProvider());
    }

    /**
     * The presenter takes nine inputs, including a CancellableRequestController and a
     * LineModelMapper.
     */
    private StopSchedulesPresenter getStopSchedulesPresenter() {
        return activityModule.createStopSchedulesPresenter(getUseCaseFactory(), applicationComponent.getEventBus(), getStopScheduleModelMapper(), applicationComponent.getSyncController(), applicationComponent.getSyncTaskFactory(), applicationComponent.getDateTimeManager(), applicationComponent.getCancellableRequestController(), getUseCaseRunner(), getLineModelMapper());
    }

    /**
     * Made by the module; only MyTripsFragmentPresenter gets one.
     */
    private StrategyFactory getStrategyFactory() {
        return activityModule.createStrategyFactory();
    }

    /**
     * Reads strings through the application context; only TripPointsDetailsModelMapper uses it.
     */
    private StringProvider getStringProvider() {
        return new StringProvider(applicationComponent.getContext());
    }

    /**
     * Made by the module on each call and called only inside getUseCaseFactory, so every use case
     * factory holds its own structuring line controller.
     */
    private StructuringLineController getStructuringLineController() {
        return activityModule.createStructuringLineController();
    }

    /**
     * Takes no arguments; only SearchLineFragment receives one.
     */
    private TextHighlighter getTextHighlighter() {
        return new TextHighlighter();
    }

    /**
     * A java.util.Timer from the module's checked factory; only PlanTripResultFragment receives
     * one.
     */
    private Timer getTimer() {
        return ActivityModule_ProvideTimerFactory.provideTimerChecked(activityModule);
    }

    /**
     * Takes no arguments; only PlanTripResultFragment receives one.
     */
    private TimerTaskFactory getTimerTaskFactory() {
        return new TimerTaskFactory();
    }

    /**
     * Built from the context and the display metrics of the application component. The
     * LineDetails, TripDetails and TripFollow screens each get one.
     */
    private ToolbarsDimensionsRetriever getToolbarsDimensionsRetriever() {
        return new ToolbarsDimensionsRetriever(applicationComponent.getContext(), applicationComponent.getDisplayMetrics());
    }

    /**
     * Takes no arguments. It is built inside every OperatorProvider and for
     * PlanTripOptionPresenter.
     */
    private TransitProvidersMapper getTransitProvidersMapper() {
        return new TransitProvidersMapper();
    }

    /**
     * Takes no arguments; only PlanTripOptionPresenter uses it.
     */
    private TransportModeMapper getTransportModeMapper() {
        return new TransportModeMapper();
    }

    /**
     * Made by the module; only PlanTripOptionFragment receives one.
     */
    private TravelModeProvider getTravelModeProvider() {
        return activityModule.createTravelModeProvider();
    }

    /**
     * Wraps a GeometryMapper of its own and is used inside TripDetailsModelMapper.
     */
    private TripDetailMapModelMapper getTripDetailMapModelMapper() {
        return new TripDetailMapModelMapper(getGeometryMapper());
    }

    /**
     * Combines the section and map mappers with the time and date tools. TripDetailsPresenter and
     * TripFollowPresenter each build one.
     */
    private TripDetailsModelMapper getTripDetailsModelMapper() {
        return new TripDetailsModelMapper(getContentDescriptionProvider(), applicationComponent.getContext(), applicationComponent.getTimeUnitConverter(), applicationComponent.getDateTimeManager(), getSectionDetailsModelMapper(), getTripDetailMapModelMapper());
    }

    /**
     * Constructed directly, not through the module, and the only presenter here given a
     * ClipboardManagerWrapper.
     */
    private TripDetailsPresenter getTripDetailsPresenter() {
        return new TripDetailsPresenter(getUseCaseRunner(), getUseCaseFactory(), applicationComponent.getEventBus(), getTripMapper(), getTripPointModelMapper(), getTripDetailsModelMapper(), applicationComponent.getUserTripPreferences(), getClipboardManagerWrapper());
    }

    /**
     * One of the three comparators MainActivityModelMapper takes; new on each call.
     */
    private TripFavoriteComparator getTripFavoriteComparator() {
        return new TripFavoriteComparator();
    }

    /**
     * Made by the module around a TripSpecificationProvider from its own call; only
     * getUseCaseFactory asks for it.
     */
    private TripFilterStrategy getTripFilterStrategy() {
        return activityModule.createTripFilterStrategy(getTripSpecificationProvider());
    }

    /**
     * Takes 14 dependencies, including the real-time vehicles hub, a VehicleModelMapper, a
     * JourneyModelMapper and a CalculateUserPositionStrategyFactory. The location controller is
     * not among them.
     */
    private TripFollowPresenter getTripFollowPresenter() {
        return activityModule.createTripFollowPresenter(getUseCaseRunner(), getUseCaseFactory(), applicationComponent.getEventBus(), getTripDetailsModelMapper(), getVehicleModelMapper(), getJourneyModelMapper(), applicationComponent.getRealTimeVehiclesHubController(), applicationComponent.getUserPreferences(), applicationComponent.getUserNotificationPreferences(), applicationComponent.getDateTimeManager(), getCalculateUserPositionStrategyFactory(), getTripPointModelMapper(), getItineraryViewModelBuilder(), applicationComponent.getAppConfiguration());
    }

    /**
     * The module proxy takes no other input; only TripFollowActivity receives the result.
     */
    private TripFollowThermometerVisualController getTripFollowThermometerVisualController() {
        return ActivityModule_ProvideTripFollowThermometerVisualControllerImplFactory.proxyProvideTripFollowThermometerVisualControllerImpl(activityModule);
    }

    /**
     * Uses only the context and the date tools. The ODSchedule, plan trip result (screen and
     * fragment) and trip details presenters each get one.
     */
    private TripMapper getTripMapper() {
        return new TripMapper(applicationComponent.getContext(), applicationComponent.getDateTimeManager());
    }

    /**
     * One of the three comparators MainActivityModelMapper takes. SelectTripPointFragmentPresenter
     * gets another one from a separate call.
     */
    private TripPointFavoriteComparator getTripPointFavoriteComparator() {
        return new TripPointFavoriteComparator();
    }

    /**
     * The AroundMeItemComparator is created inline here, not through a getter, so nothing else in
     * the component shares it.
     */
    private TripPointInfoPresenter getTripPointInfoPresenter() {
        return activityModule.createTripPointInfoPresenter(getUseCaseFactory(), applicationComponent.getEventBus(), getMainActivityModelMapper(), getFavoriteController(), getTripPointModelMapper(), applicationComponent.getSyncTaskFactory(), applicationComponent.getSyncController(), getUseCaseRunner(), new AroundMeItemComparator());
    }

    /**
     * Each call also builds a NextPassingTimeMapper and uses the TripPointViewModelBuilder from
     * the application component.
     */
    private TripPointModelMapper getTripPointModelMapper() {
        return new TripPointModelMapper(applicationComponent.getTripPointViewModelBuilder(), getNextPassingTimeMapper(), applicationComponent.getContext(), applicationComponent.getDistanceCalculator());
    }

    /**
     * Takes no arguments; only MainActivityPresenter uses it.
     */
    private TripPointSelectionAddressInterpolator getTripPointSelectionAddressInterpolator() {
        return new TripPointSelectionAddressInterpolator();
    }

    /**
     * Built from the date tools and a StringProvider, and used inside SectionDetailsModelMapper.
     */
    private TripPointsDetailsModelMapper getTripPointsDetailsModelMapper() {
        return new TripPointsDetailsModelMapper(applicationComponent.getDateTimeManager(), getStringProvider());
    }

    /**
     * Builds its own TripPointModelMapper and OperatorProvider; only
     * PlanTripResultFragmentPresenter uses it.
     */
    private TripResultMapper getTripResultMapper() {
        return new TripResultMapper(applicationComponent.getContext(), applicationComponent.getDateTimeManager(), applicationComponent.getUnitProvider(), getTripPointModelMapper(), applicationComponent.getTripPointViewModelBuilder(), getOperatorProvider());
    }

    /**
     * Made by the module and called only inside getTripFilterStrategy.
     */
    private TripSpecificationProvider getTripSpecificationProvider() {
        return activityModule.createTripSpecificationProvider();
    }

    /**
     * The presenter is built from the application context and the date tools.
     */
    private TripTimeSelectorFragmentPresenter getTripTimeSelectorFragmentPresenter() {
        return activityModule.createTripTimeSelectorFragmentPresenter(applicationComponent.getContext(), applicationComponent.getDateTimeManager());
    }

    /**
     * Built with a ShowcaseViewFactory, a ClickListenerFactory, a ViewCoordinateProvider and an
     * AccessibilityController, each from its own call. Only MainActivity receives one.
     */
    private TutorialManagerFactory getTutorialManagerFactory() {
        return new TutorialManagerFactory(getShowcaseViewFactory(), applicationComponent.getUserPreferences(), getClickListenerFactory(), getViewCoordinateProvider(), getDrawableProvider(), getAccessibilityController());
    }

    /**
     * Passes 44 arguments: 41 from the application component and three from getters here
     * (TripFilterStrategy, StructuringLineController, MergeFavoriteStrategy). Every presenter,
     * controller and injector calls this anew. The three per-call parts therefore differ between
     * use case factories, while the other parts are whatever the application component returns.
     */
    private UseCaseFactory getUseCaseFactory() {
        return activityModule.createUseCaseFactory(applicationComponent.getEventBus(), applicationComponent.getAnswerFactory(), applicationComponent.getUserRepository(), applicationComponent.getAuthenticationProvider(), applicationComponent.getDisruptionProvider(), applicationComponent.getTripPointsRepository(), applicationComponent.getTripPointsProvider(), applicationComponent.getTripPointSearchHistoryRepository(), applicationComponent.getLineSearchHistoryRepository(), applicationComponent.getTripDetailsProvider(), applicationComponent.getTimeReferenceRepository(), getTripFilterStrategy(), applicationComponent.getTripDetailsCacheRepository(), applicationComponent.getPersistentPlannedTripRepository(), applicationComponent.getTimeReferenceProvider(), applicationComponent.getLineProvider(), applicationComponent.getStructuringLinesRepository(), getStructuringLineController(), applicationComponent.getLoggerWrapper(), applicationComponent.getFavoriteProvider(), applicationComponent.getFavoritesServerRepository(), applicationComponent.getFavoritesLocalRepository(), applicationComponent.getCommonLocationPreference(), applicationComponent.getPositionManager(), applicationComponent.getAuthenticationController(), getMergeFavoriteStrategy(), applicationComponent.getDistanceCalculator(), applicationComponent.getUserProvider(), applicationComponent.getMessagingController(), applicationComponent.getWatchdogProvider(), applicationComponent.getWatchdogController(), applicationComponent.getDomainObjectFactory(), applicationComponent.getAlertController(), applicationComponent.getAlertDataFactory(), applicationComponent.getUserPreferences(), applicationComponent.getApplicationSettingsRepository(), applicationComponent.getSettingsProvider(), applicationComponent.getQualifiedFlag(), applicationComponent.getPlansProvider(), applicationComponent.getFaresProvider(), applicationComponent.getStationSchedulesProvider(), applicationComponent.getStationsIdsMapRepository(), applicationComponent.getDateTimeManager(), applicationComponent.getAirportCompanyProvider());
    }

    /**
     * Pairs the primary and secondary thread executors from the application component, with a new
     * runner for each call.
     */
    private UseCaseRunner getUseCaseRunner() {
        return new UseCaseRunner(applicationComponent.getPrimaryThreadExecutor(), applicationComponent.getSecondaryThreadExecutor());
    }

    /**
     * The presenter is built from the use case tools and the event bus.
     */
    private UserAccountPresenter getUserAccountPresenter() {
        return activityModule.createUserAccountPresenter(getUseCaseRunner(), getUseCaseFactory(), applicationComponent.getEventBus());
    }

    /**
     * The module proxy takes no other input; only UserSettingsFragmentPresenter uses it.
     */
    private UserOptionsModelBuilder getUserOptionsModelBuilder() {
        return ActivityModule_ProvideUserOptionsModelBuilderFactory.proxyProvideUserOptionsModelBuilder(activityModule);
    }

    /**
     * The presenter gets a UserProfileMapper and its own PasswordPoliciesController.
     */
    private UserProfileFragmentPresenter getUserProfileFragmentPresenter() {
        return activityModule.createUserProfileFragmentPresenter(getUseCaseFactory(), applicationComponent.getEventBus(), getUseCaseRunner(), getUserProfileMapper(), getPasswordPoliciesController());
    }

    /**
     * Takes no arguments; only UserProfileFragmentPresenter uses it.
     */
    private UserProfileMapper getUserProfileMapper() {
        return new UserProfileMapper();
    }

    /**
     * The presenter is built from the notification preferences and the options model builder.
     */
    private UserSettingsFragmentPresenter getUserSettingsFragmentPresenter() {
        return activityModule.createUserSettingsFragmentPresenter(applicationComponent.getUserNotificationPreferences(), getUserOptionsModelBuilder());
    }

    /**
     * Wraps a PositionFactory from its own call; only TripFollowPresenter uses it.
     */
    private VehicleModelMapper getVehicleModelMapper() {
        return new VehicleModelMapper(getPositionFactory());
    }

    /**
     * Made by the module; only StopDetailsActivity receives one.
     */
    private ViewCollisionController getViewCollisionController() {
        return activityModule.createViewCollisionController();
    }

    /**
     * Takes no arguments and is built inside each TutorialManagerFactory.
     */
    private ViewCoordinateProvider getViewCoordinateProvider() {
        return new ViewCoordinateProvider();
    }

    /**
     * Made by the module proxy. MainActivityPresenter and each SignInController take one from
     * separate calls.
     */
    private ViewModelStackManager getViewModelStackManager() {
        return ActivityModule_ProvideViewModelStackManagerFactory.proxyProvideViewModelStackManager(activityModule);
    }

    /**
     * Made by the module with its own Navigator, so each screen or fragment that shows request
     * states gets a separate controller. Nothing here calls attachView or setCallback on it.
     */
    private WebRequestVisualController getWebRequestVisualController() {
        return activityModule.createWebRequestVisualController(getNavigator());
    }

    /**
     * Carries the string from getSecondNamedString. The GenericLocalWebView, GenericWebView and
     * PositionSharingWebView screens each get one.
     */
    private WebViewClientFactory getWebViewClientFactory() {
        return ActivityModule_ProvideWebViewClientFactoryFactory.proxyProvideWebViewClientFactory(activityModule, applicationComponent.getSecondNamedString());
    }

    /**
     * The module's static factory is bound to the activity; only MainActivityPresenter receives
     * the result.
     */
    private ZoomLevelTypeManager getZoomLevelTypeManager() {
        return ActivityModule_ProvideZoomLevelByTripPointsTypeProviderFactory.proxyProvideZoomLevelByTripPointsTypeProvider(activityModule, getAppCompatActivity());
    }

    /**
     * Public entry for this screen. The helper's return value is dropped because the caller
     * already holds the instance.
     */
    @Override
    public void inject(AroundMeActivity aroundMeActivity) {
        injectAroundMeActivity(aroundMeActivity);
    }

    /**
     * Sets the base fields first through injectBaseActivity, then this screen's own. The navigator
     * and fragment visual state controller set here come from new getter calls, apart from those
     * the base injector set.
     */
    private AroundMeActivity injectAroundMeActivity(AroundMeActivity instance) {
        injectBaseActivity(instance);
        AroundMeActivity_MembersInjector.setNavigator(instance, getNavigator());
        AroundMeActivity_MembersInjector.setFragmentVisualStateController(instance, getFragmentVisualStateController());
        AroundMeActivity_MembersInjector.setCommonLocationPreference(instance, applicationComponent.getCommonLocationPreference());
        // The cached location controller, the same object that any mapper built by this component
        // holds.
        AroundMeActivity_MembersInjector.setLocationServicesController(instance, getLocationServicesController());
        AroundMeActivity_MembersInjector.setLoggerWrapper(instance, applicationComponent.getLoggerWrapper());
        return instance;
    }

    /**
     * Fills only the fields BaseActivity declares.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
        injectBaseActivity(baseActivity);
    }

    /**
     * Sets the 21 BaseActivity fields. Every screen injector calls this before its own setters, so
     * a subclass setter for the same kind of value runs later.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
        BaseActivity_MembersInjector.injectBasePresenter(instance, getBasePresenter());
        BaseActivity_MembersInjector.injectUnitProvider(instance, applicationComponent.getUnitProvider());
        BaseActivity_MembersInjector.injectDrawablePainter(instance, getDrawablePainter());
        BaseActivity_MembersInjector.injectDrawableProvider(instance, getDrawableProvider());
        BaseActivity_MembersInjector.injectColorProvider(instance, getColorProvider());
        BaseActivity_MembersInjector.injectWidgetSynchronizer(instance, applicationComponent.getWidgetSynchronizer());
        BaseActivity_MembersInjector.injectCircularIconProvider(instance, getCircularIconProvider());
        BaseActivity_MembersInjector.injectTransportModeDrawableBuilder(instance, applicationComponent.getTransportModeDrawableBuilder());
        BaseActivity_MembersInjector.injectAccessibilityController(instance, getAccessibilityController());
        BaseActivity_MembersInjector.injectDeviceIndependentConverter(instance, applicationComponent.getDeviceIndependentConverter());
        // This controller was built with its own DialogBoxFactory, not the one set a few steps
        // later.
        BaseActivity_MembersInjector.injectActivityVisualStateController(instance, getActivityVisualStateController());
        BaseActivity_MembersInjector.injectAnalyticsTracker(instance, applicationComponent.getAnalyticsTracker());
        BaseActivity_MembersInjector.injectCancellableRequestController(instance, applicationComponent.getCancellableRequestController());
        BaseActivity_MembersInjector.injectAnswerFactory(instance, applicationComponent.getAnswerFactory());
        BaseActivity_MembersInjector.injectEventBus(instance, applicationComponent.getEventBus());
        BaseActivity_MembersInjector.injectDialogBoxFactory(instance, getDialogBoxFactory());
        BaseActivity_MembersInjector.injectFragmentVisualStateController(instance, getFragmentVisualStateController());
        BaseActivity_MembersInjector.injectSnackBarFactory(instance, getSnackBarFactory());
        BaseActivity_MembersInjector.injectClickListenerFactory(instance, getClickListenerFactory());
        BaseActivity_MembersInjector.injectNavigator(instance, getNavigator());
        BaseActivity_MembersInjector.injectPermissionsController(instance, getPermissionsController());
        return instance;
    }

    @Override
    public void inject(CreditsActivity creditsActivity) {
        injectCreditsActivity(creditsActivity);
    }

    /**
     * Adds only an AdapterFactory to the base fields, yet building it still runs through a
     * favorite controller, a UseCaseFactory and the rest of the helper tree.
     */
    private CreditsActivity injectCreditsActivity(CreditsActivity instance) {
        injectBaseActivity(instance);
        CreditsActivity_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        return instance;
    }

    @Override
    public void inject(DisruptionDetailsActivity disruptionDetailsActivity) {
        injectDisruptionDetailsActivity(disruptionDetailsActivity);
    }

    /**
     * The presenter comes from the module's factory with no other input; the adapter factory is
     * built fresh.
     */
    private DisruptionDetailsActivity injectDisruptionDetailsActivity(DisruptionDetailsActivity instance) {
        injectBaseActivity(instance);
        DisruptionDetailsActivity_MembersInjector.injectPresenter(instance, getDisruptionDetailsPresenter());
        DisruptionDetailsActivity_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        return instance;
    }

    @Override
    public void inject(DownloadPlansActivity downloadPlansActivity) {
        injectDownloadPlansActivity(downloadPlansActivity);
    }

    /**
     * Gets the FileNameFormatter straight from the application component, while its presenter's
     * PlanSectionModelMapper reaches the same getter through a method reference.
     */
    private DownloadPlansActivity injectDownloadPlansActivity(DownloadPlansActivity instance) {
        injectBaseActivity(instance);
        DownloadPlansActivity_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        DownloadPlansActivity_MembersInjector.injectDownloadPlansPresenter(instance, getDownloadPlansPresenter());
        // Like every WebRequestVisualController here, this one is set without a view or callback.
        DownloadPlansActivity_MembersInjector.injectWebRequestVisualController(instance, getWebRequestVisualController());
        DownloadPlansActivity_MembersInjector.injectFileNameFormatter(instance, applicationComponent.getFileNameFormatter());
        return instance;
    }

    @Override
    public void inject(GenericLocalWebViewActivity genericLocalWebViewActivity) {
        injectGenericLocalWebViewActivity(genericLocalWebViewActivity);
    }

    /**
     * Adds only a dialog box factory and a web view client factory to the base fields; the dialog
     * box factory comes from a call separate from the base one.
     */
    private GenericLocalWebViewActivity injectGenericLocalWebViewActivity(GenericLocalWebViewActivity instance) {
        injectBaseActivity(instance);
        GenericLocalWebViewActivity_MembersInjector.injectDialogBoxFactory(instance, getDialogBoxFactory());
        GenericLocalWebViewActivity_MembersInjector.injectWebViewClientFactory(instance, getWebViewClientFactory());
        return instance;
    }

    @Override
    public void inject(GenericWebViewActivity genericWebViewActivity) {
        injectGenericWebViewActivity(genericWebViewActivity);
    }

    /**
     * The only screen given a UseCaseFactory and a UseCaseRunner directly rather than through a
     * presenter. Its event bus and click listener factory are set again beside the base ones.
     */
    private GenericWebViewActivity injectGenericWebViewActivity(GenericWebViewActivity instance) {
        injectBaseActivity(instance);
        GenericWebViewActivity_MembersInjector.injectEventBus(instance, applicationComponent.getEventBus());
        GenericWebViewActivity_MembersInjector.injectUseCaseFactory(instance, getUseCaseFactory());
        GenericWebViewActivity_MembersInjector.injectUseCaseRunner(instance, getUseCaseRunner());
        GenericWebViewActivity_MembersInjector.injectClickListenerFactory(instance, getClickListenerFactory());
        GenericWebViewActivity_MembersInjector.injectWebViewClientFactory(instance, getWebViewClientFactory());
        return instance;
    }

    @Override
    public void inject(GeolocationProposalActivity geolocationProposalActivity) {
        injectGeolocationProposalActivity(geolocationProposalActivity);
    }

    /**
     * Takes user preferences and a permissions controller; the permissions controller comes from a
     * call separate from the base one.
     */
    private GeolocationProposalActivity injectGeolocationProposalActivity(GeolocationProposalActivity instance) {
        injectBaseActivity(instance);
        GeolocationProposalActivity_MembersInjector.injectUserPreferences(instance, applicationComponent.getUserPreferences());
        GeolocationProposalActivity_MembersInjector.injectPermissionsController(instance, getPermissionsController());
        return instance;
    }

    @Override
    public void inject(LineDetailsActivity lineDetailsActivity) {
        injectLineDetailsActivity(lineDetailsActivity);
    }

    /**
     * The map wrapper, fragment factory and presenter come from separate calls. The presenter
     * carries the real-time vehicles hub from the application component.
     */
    private LineDetailsActivity injectLineDetailsActivity(LineDetailsActivity instance) {
        injectBaseActivity(instance);
        LineDetailsActivity_MembersInjector.injectDeviceIndependentConverter(instance, applicationComponent.getDeviceIndependentConverter());
        LineDetailsActivity_MembersInjector.injectPagerChangeListenerFactory(instance, getPagerChangeListenerFactory());
        LineDetailsActivity_MembersInjector.injectPresenter(instance, getLineDetailsPresenter());
        LineDetailsActivity_MembersInjector.injectDeviceDimensionManager(instance, getDeviceDimensionManager());
        LineDetailsActivity_MembersInjector.injectMapWrapper(instance, getMapWrapper());
        LineDetailsActivity_MembersInjector.injectColorController(instance, applicationComponent.getViewColorController());
        LineDetailsActivity_MembersInjector.injectPositionFactory(instance, getPositionFactory());
        LineDetailsActivity_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        LineDetailsActivity_MembersInjector.injectOperatorProvider(instance, getOperatorProvider());
        LineDetailsActivity_MembersInjector.injectFragmentFactory(instance, getFragmentFactory());
        LineDetailsActivity_MembersInjector.injectWebRequestVisualController(instance, getWebRequestVisualController());
        LineDetailsActivity_MembersInjector.injectToolbarsDimensionsRetriever(instance, getToolbarsDimensionsRetriever());
        LineDetailsActivity_MembersInjector.injectSnackBarFactory(instance, getSnackBarFactory());
        LineDetailsActivity_MembersInjector.injectFavoriteVisualController(instance, applicationComponent.getFavoriteVisualController());
        return instance;
    }

    @Override
    public void inject(LineDisruptionsActivity lineDisruptionsActivity) {
        injectLineDisruptionsActivity(lineDisruptionsActivity);
    }

    /**
     * The presenter gets a LineModelMapper and a DisruptionMapper, and the disruption mapper
     * builds a second LineModelMapper of its own.
     */
    private LineDisruptionsActivity injectLineDisruptionsActivity(LineDisruptionsActivity instance) {
        injectBaseActivity(instance);
        LineDisruptionsActivity_MembersInjector.injectColorController(instance, applicationComponent.getViewColorController());
        LineDisruptionsActivity_MembersInjector.injectWebRequestVisualController(instance, getWebRequestVisualController());
        LineDisruptionsActivity_MembersInjector.injectPagerChangeListenerFactory(instance, getPagerChangeListenerFactory());
        LineDisruptionsActivity_MembersInjector.injectLineDisruptionsPresenter(instance, getLineDisruptionsPresenter());
        LineDisruptionsActivity_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        return instance;
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    /**
     * Runs 22 setters after the base ones. The location controller and the MainActivityModelMapper
     * set here point to the same controller object, because the mapper's getter reads the cached
     * field.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        injectBaseActivity(instance);
        MainActivity_MembersInjector.setMapWrapper(instance, getMapWrapper());
        MainActivity_MembersInjector.setPlanTripPreference(instance, applicationComponent.getPlanTripPreference());
        MainActivity_MembersInjector.setAppSettingsConfiguration(instance, applicationComponent.getAppSettingsConfiguration());
        MainActivity_MembersInjector.setLoggerWrapper(instance, applicationComponent.getLoggerWrapper());
        MainActivity_MembersInjector.setTimeUnitConverter(instance, applicationComponent.getTimeUnitConverter());
        MainActivity_MembersInjector.setCommonLocationPreference(instance, applicationComponent.getCommonLocationPreference());
        MainActivity_MembersInjector.setUserPreferences(instance, applicationComponent.getUserPreferences());
        MainActivity_MembersInjector.setFavoriteVisualController(instance, applicationComponent.getFavoriteVisualController());
        // The order of this setter and the mapper's does not matter: both go through the cached
        // getter.
        MainActivity_MembersInjector.setLocationServicesController(instance, getLocationServicesController());
        MainActivity_MembersInjector.setConfigManager(instance, getConfigManager());
        MainActivity_MembersInjector.setRatingDialogFactory(instance, getRatingDialogFactory());
        MainActivity_MembersInjector.setPositionFactory(instance, getPositionFactory());
        MainActivity_MembersInjector.setPhoneVibrationController(instance, getPhoneVibrationController());
        MainActivity_MembersInjector.setStringFormatter(instance, applicationComponent.getStringFormatter());
        MainActivity_MembersInjector.setTutorialManagerFactory(instance, getTutorialManagerFactory());
        MainActivity_MembersInjector.setMainActivityModelMapper(instance, getMainActivityModelMapper());
        // This presenter is given no location controller, only the PositionManager and
        // LocationManagerWrapper from the application component.
        MainActivity_MembersInjector.setMainPresenter(instance, getMainActivityPresenter());
        MainActivity_MembersInjector.setAdapterFactory(instance, getAdapterFactory());
        MainActivity_MembersInjector.setDrawerLayoutFactory(instance, getDrawerLayoutFactory());
        MainActivity_MembersInjector.setMainActivityVisualStateController(instance, getMainActivityVisualStateControllerImpl());
        MainActivity_MembersInjector.setFragmentFactory(instance, getFragmentFactory());
        // The setter names this value a base web url prefix. It is the same getSecondNamedString
        // result that StopDetailsActivity and MenuFragment receive.
        MainActivity_MembersInjector.setApplicationBaseWebUrlPrefix(instance, applicationComponent.getSecondNamedString());
        return instance;
    }

    @Override
    public void inject(ODScheduleActivity oDScheduleActivity) {
        injectODScheduleActivity(oDScheduleActivity);
    }

    /**
     * The presenter gets the CancellableRequestController through the same application getter
     * injectBaseActivity uses for every screen.
     */
    private ODScheduleActivity injectODScheduleActivity(ODScheduleActivity instance) {
        injectBaseActivity(instance);
        ODScheduleActivity_MembersInjector.injectOdSchedulePresenter(instance, getODSchedulePresenter());
        ODScheduleActivity_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        ODScheduleActivity_MembersInjector.injectFragmentFactory(instance, getFragmentFactory());
        ODScheduleActivity_MembersInjector.injectWebRequestVisualController(instance, getWebRequestVisualController());
        ODScheduleActivity_MembersInjector.injectFavoriteVisualController(instance, applicationComponent.getFavoriteVisualController());
        ODScheduleActivity_MembersInjector.injectDateTimeManager(instance, applicationComponent.getDateTimeManager());
        return instance;
    }

    @Override
    public void inject(PlanTripResultActivity planTripResultActivity) {
        injectPlanTripResultActivity(planTripResultActivity);
    }

    /**
     * Gets the cached location controller and a drawable painter from a call separate from the
     * base one.
     */
    private PlanTripResultActivity injectPlanTripResultActivity(PlanTripResultActivity instance) {
        injectBaseActivity(instance);
        PlanTripResultActivity_MembersInjector.setPlanTripResultPresenter(instance, getPlanTripResultPresenter());
        PlanTripResultActivity_MembersInjector.setAdapterFactory(instance, getAdapterFactory());
        PlanTripResultActivity_MembersInjector.setFragmentFactory(instance, getFragmentFactory());
        PlanTripResultActivity_MembersInjector.setSnackBarFactory(instance, getSnackBarFactory());
        PlanTripResultActivity_MembersInjector.setFavoriteVisualController(instance, applicationComponent.getFavoriteVisualController());
        PlanTripResultActivity_MembersInjector.setLocationServicesController(instance, getLocationServicesController());
        PlanTripResultActivity_MembersInjector.setDrawablePainter(instance, getDrawablePainter());
        return instance;
    }

    @Override
    public void inject(PoiDetailActivity poiDetailActivity) {
        injectPoiDetailActivity(poiDetailActivity);
    }

    /**
     * The presenter's PoiDetailModelMapper builds a MainActivityModelMapper, so the presenter and
     * this screen's location controller field lead to one object.
     */
    private PoiDetailActivity injectPoiDetailActivity(PoiDetailActivity instance) {
        injectBaseActivity(instance);
        PoiDetailActivity_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        PoiDetailActivity_MembersInjector.injectPresenter(instance, getPoiDetailPresenter());
        PoiDetailActivity_MembersInjector.injectDeviceIndependentConverter(instance, applicationComponent.getDeviceIndependentConverter());
        PoiDetailActivity_MembersInjector.injectMapWrapper(instance, getMapWrapper());
        PoiDetailActivity_MembersInjector.injectLocationServicesController(instance, getLocationServicesController());
        PoiDetailActivity_MembersInjector.injectCircularIconProvider(instance, getCircularIconProvider());
        PoiDetailActivity_MembersInjector.injectFavoriteVisualController(instance, applicationComponent.getFavoriteVisualController());
        PoiDetailActivity_MembersInjector.injectLoggerWrapper(instance, applicationComponent.getLoggerWrapper());
        PoiDetailActivity_MembersInjector.injectWebRequestVisualController(instance, getWebRequestVisualController());
        return instance;
    }

    @Override
    public void inject(PositionSharingWebViewActivity positionSharingWebViewActivity) {
        injectPositionSharingWebViewActivity(positionSharingWebViewActivity);
    }

    /**
     * Sets a web view client factory and a presenter whose static factory also takes the UrlParser
     * from the application component.
     */
    private PositionSharingWebViewActivity injectPositionSharingWebViewActivity(PositionSharingWebViewActivity instance) {
        injectBaseActivity(instance);
        PositionSharingWebViewActivity_MembersInjector.injectWebViewClientFactory(instance, getWebViewClientFactory());
        PositionSharingWebViewActivity_MembersInjector.injectPresenter(instance, getPositionSharingPresenter());
        return instance;
    }

    @Override
    public void inject(PrivacySettingsActivity privacySettingsActivity) {
        injectPrivacySettingsActivity(privacySettingsActivity);
    }

    /**
     * Adds an analytics tracker from the same getter the base injector used, and a presenter built
     * only from user preferences.
     */
    private PrivacySettingsActivity injectPrivacySettingsActivity(PrivacySettingsActivity instance) {
        injectBaseActivity(instance);
        PrivacySettingsActivity_MembersInjector.injectAnalyticsTracker(instance, applicationComponent.getAnalyticsTracker());
        PrivacySettingsActivity_MembersInjector.injectPrivacySettingsPresenter(instance, getPrivacySettingsPresenter());
        return instance;
    }

    @Override
    public void inject(ServiceUpdateActivity serviceUpdateActivity) {
        injectServiceUpdateActivity(serviceUpdateActivity);
    }

    /**
     * The presenter is built with a DisruptionFilter from the module and the plan trip preference.
     * The screen also gets a second ClickListenerFactory beside the base one.
     */
    private ServiceUpdateActivity injectServiceUpdateActivity(ServiceUpdateActivity instance) {
        injectBaseActivity(instance);
        ServiceUpdateActivity_MembersInjector.injectPresenter(instance, getServiceUpdatePresenter());
        ServiceUpdateActivity_MembersInjector.injectWebRequestVisualController(instance, getWebRequestVisualController());
        ServiceUpdateActivity_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        ServiceUpdateActivity_MembersInjector.injectClickListenerFactory(instance, getClickListenerFactory());
        return instance;
    }

    @Override
    public void inject(SignInActivity signInActivity) {
        injectSignInActivity(signInActivity);
    }

    /**
     * This screen ends up with PasswordPoliciesControllers from three separate calls: one inside
     * the FormValidationController, one set directly and one inside the SignInPresenter.
     */
    private SignInActivity injectSignInActivity(SignInActivity instance) {
        injectBaseActivity(instance);
        SignInActivity_MembersInjector.injectFormValidationController(instance, getFormValidationController());
        SignInActivity_MembersInjector.injectPasswordPoliciesController(instance, getPasswordPoliciesController());
        SignInActivity_MembersInjector.injectDialogBoxFactory(instance, getDialogBoxFactory());
        SignInActivity_MembersInjector.injectSnackBarFactory(instance, getSnackBarFactory());
        SignInActivity_MembersInjector.injectAnimatorListenerFactory(instance, getAnimatorListenerFactory());
        SignInActivity_MembersInjector.injectEditorActionListenerFactory(instance, getEditorActionListenerFactory());
        SignInActivity_MembersInjector.injectSignInPresenter(instance, getSignInPresenter());
        SignInActivity_MembersInjector.injectAppSettingsConfiguration(instance, applicationComponent.getAppSettingsConfiguration());
        return instance;
    }

    @Override
    public void inject(SplashScreenActivity splashScreenActivity) {
        injectSplashScreenActivity(splashScreenActivity);
    }

    /**
     * The presenter receives its own favorite controller, a permissions controller apart from the
     * base one, and the messaging id controller and user repository from the application
     * component.
     */
    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
        injectBaseActivity(instance);
        SplashScreenActivity_MembersInjector.injectPresenter(instance, getSplashScreenActivityPresenter());
        return instance;
    }

    @Override
    public void inject(StationSchedulesDetailsActivity stationSchedulesDetailsActivity) {
        injectStationSchedulesDetailsActivity(stationSchedulesDetailsActivity);
    }

    /**
     * Sets a presenter with its own favorite controller and UrlParser, an adapter factory and a
     * pager listener factory.
     */
    private StationSchedulesDetailsActivity injectStationSchedulesDetailsActivity(StationSchedulesDetailsActivity instance) {
        injectBaseActivity(instance);
        StationSchedulesDetailsActivity_MembersInjector.injectPresenter(instance, getStationSchedulesPresenter());
        StationSchedulesDetailsActivity_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        StationSchedulesDetailsActivity_MembersInjector.injectPagerChangeListenerFactory(instance, getPagerChangeListenerFactory());
        return instance;
    }

    @Override
    public void inject(StopDetailsActivity stopDetailsActivity) {
        injectStopDetailsActivity(stopDetailsActivity);
    }

    /**
     * Runs 19 setters after the base ones. Its location controller is the cached one, and its
     * presenter is given no location controller.
     */
    private StopDetailsActivity injectStopDetailsActivity(StopDetailsActivity instance) {
        injectBaseActivity(instance);
        StopDetailsActivity_MembersInjector.setMapWrapper(instance, getMapWrapper());
        StopDetailsActivity_MembersInjector.setPresenter(instance, getStopDetailsPresenter());
        StopDetailsActivity_MembersInjector.setMetrics(instance, applicationComponent.getDisplayMetrics());
        StopDetailsActivity_MembersInjector.setDeviceIndependentConverter(instance, applicationComponent.getDeviceIndependentConverter());
        StopDetailsActivity_MembersInjector.setAnimationManager(instance, getAnimationManager());
        StopDetailsActivity_MembersInjector.setBitmapManager(instance, getBitmapManager());
        StopDetailsActivity_MembersInjector.setViewCollisionController(instance, getViewCollisionController());
        StopDetailsActivity_MembersInjector.setShareOptionIntentFactory(instance, getShareOptionIntentFactory());
        StopDetailsActivity_MembersInjector.setColorController(instance, applicationComponent.getViewColorController());
        StopDetailsActivity_MembersInjector.setStringFormatter(instance, applicationComponent.getStringFormatter());
        StopDetailsActivity_MembersInjector.setLocationServicesController(instance, getLocationServicesController());
        StopDetailsActivity_MembersInjector.setWebRequestVisualController(instance, getWebRequestVisualController());
        StopDetailsActivity_MembersInjector.setFragmentVisualStateController(instance, getFragmentVisualStateController());
        StopDetailsActivity_MembersInjector.setSnackBarFactory(instance, getSnackBarFactory());
        StopDetailsActivity_MembersInjector.setFavoriteVisualController(instance, applicationComponent.getFavoriteVisualController());
        StopDetailsActivity_MembersInjector.setDynamicLinkManager(instance, getDynamicLinkManager());
        StopDetailsActivity_MembersInjector.setAdapterFactory(instance, getAdapterFactory());
        StopDetailsActivity_MembersInjector.setDeviceDimensionManager(instance, getDeviceDimensionManager());
        StopDetailsActivity_MembersInjector.setApplicationBaseWebUrlPrefix(instance, applicationComponent.getSecondNamedString());
        return instance;
    }

    @Override
    public void inject(StopSchedulesActivity stopSchedulesActivity) {
        injectStopSchedulesActivity(stopSchedulesActivity);
    }

    /**
     * The presenter takes a CancellableRequestController and a LineModelMapper. The animation
     * manager and the circular icon provider come from module calls separate from any others.
     */
    private StopSchedulesActivity injectStopSchedulesActivity(StopSchedulesActivity instance) {
        injectBaseActivity(instance);
        StopSchedulesActivity_MembersInjector.setPagerChangeListenerFactory(instance, getPagerChangeListenerFactory());
        StopSchedulesActivity_MembersInjector.setPresenter(instance, getStopSchedulesPresenter());
        StopSchedulesActivity_MembersInjector.setAdapterFactory(instance, getAdapterFactory());
        StopSchedulesActivity_MembersInjector.setAnimationManager(instance, getAnimationManager());
        StopSchedulesActivity_MembersInjector.setFragmentFactory(instance, getFragmentFactory());
        StopSchedulesActivity_MembersInjector.setColorController(instance, applicationComponent.getViewColorController());
        StopSchedulesActivity_MembersInjector.setStringFormatter(instance, applicationComponent.getStringFormatter());
        StopSchedulesActivity_MembersInjector.setCircularIconProvider(instance, getCircularIconProvider());
        return instance;
    }

    @Override
    public void inject(TermsAndGPDRProposalActivity termsAndGPDRProposalActivity) {
        injectTermsAndGPDRProposalActivity(termsAndGPDRProposalActivity);
    }

    /**
     * Adds only user preferences and the app settings to the base fields.
     */
    private TermsAndGPDRProposalActivity injectTermsAndGPDRProposalActivity(TermsAndGPDRProposalActivity instance) {
        injectBaseActivity(instance);
        TermsAndGPDRProposalActivity_MembersInjector.injectUserPreferences(instance, applicationComponent.getUserPreferences());
        TermsAndGPDRProposalActivity_MembersInjector.injectAppSettingsConfiguration(instance, applicationComponent.getAppSettingsConfiguration());
        return instance;
    }

    @Override
    public void inject(TripDetailsActivity tripDetailsActivity) {
        injectTripDetailsActivity(tripDetailsActivity);
    }

    /**
     * Runs twelve setters, several of them repeating kinds the base injector already set (dialog
     * box factory, navigator, snack bar factory, unit provider). Each comes from a new call or
     * from the same application getter.
     */
    private TripDetailsActivity injectTripDetailsActivity(TripDetailsActivity instance) {
        injectBaseActivity(instance);
        TripDetailsActivity_MembersInjector.setAdapterFactory(instance, getAdapterFactory());
        TripDetailsActivity_MembersInjector.setAnimationManager(instance, getAnimationManager());
        TripDetailsActivity_MembersInjector.setDeviceDimensionManager(instance, getDeviceDimensionManager());
        TripDetailsActivity_MembersInjector.setDeviceIndependentConverter(instance, applicationComponent.getDeviceIndependentConverter());
        TripDetailsActivity_MembersInjector.setDialogBoxFactory(instance, getDialogBoxFactory());
        TripDetailsActivity_MembersInjector.setFragmentFactory(instance, getFragmentFactory());
        TripDetailsActivity_MembersInjector.setMapWrapper(instance, getMapWrapper());
        TripDetailsActivity_MembersInjector.setNavigator(instance, getNavigator());
        TripDetailsActivity_MembersInjector.setPresenter(instance, getTripDetailsPresenter());
        TripDetailsActivity_MembersInjector.setSnackBarFactory(instance, getSnackBarFactory());
        TripDetailsActivity_MembersInjector.setToolbarsDimensionsRetriever(instance, getToolbarsDimensionsRetriever());
        TripDetailsActivity_MembersInjector.setUnitProvider(instance, applicationComponent.getUnitProvider());
        return instance;
    }

    @Override
    public void inject(TripFollowActivity tripFollowActivity) {
        injectTripFollowActivity(tripFollowActivity);
    }

    /**
     * Runs 19 setters. The location controller is the cached one, while TripFollowPresenter is
     * built without it and gets a CalculateUserPositionStrategyFactory.
     */
    private TripFollowActivity injectTripFollowActivity(TripFollowActivity instance) {
        injectBaseActivity(instance);
        TripFollowActivity_MembersInjector.setShareTripOptionManager(instance, getShareTripOptionManager());
        TripFollowActivity_MembersInjector.setShowcaseViewFactory(instance, getShowcaseViewFactory());
        TripFollowActivity_MembersInjector.setServiceManager(instance, applicationComponent.getServiceManager());
        TripFollowActivity_MembersInjector.setTripFollowThermometerVisualController(instance, getTripFollowThermometerVisualController());
        TripFollowActivity_MembersInjector.setUserNotificationPreferences(instance, applicationComponent.getUserNotificationPreferences());
        TripFollowActivity_MembersInjector.setUserTripPreferences(instance, applicationComponent.getUserTripPreferences());
        TripFollowActivity_MembersInjector.setUserPreferences(instance, applicationComponent.getUserPreferences());
        TripFollowActivity_MembersInjector.setSnackBarFactory(instance, getSnackBarFactory());
        TripFollowActivity_MembersInjector.setAdapterFactory(instance, getAdapterFactory());
        TripFollowActivity_MembersInjector.setDeviceIndependentConverter(instance, applicationComponent.getDeviceIndependentConverter());
        TripFollowActivity_MembersInjector.setMetrics(instance, applicationComponent.getDisplayMetrics());
        TripFollowActivity_MembersInjector.setDeviceDimensionManager(instance, getDeviceDimensionManager());
        TripFollowActivity_MembersInjector.setToolbarsDimensionsRetriever(instance, getToolbarsDimensionsRetriever());
        TripFollowActivity_MembersInjector.setLocationServicesController(instance, getLocationServicesController());
        TripFollowActivity_MembersInjector.setPresenter(instance, getTripFollowPresenter());
        TripFollowActivity_MembersInjector.setMapWrapper(instance, getMapWrapper());
        TripFollowActivity_MembersInjector.setPositionFactory(instance, getPositionFactory());
        TripFollowActivity_MembersInjector.setPagerChangeListenerFactory(instance, getPagerChangeListenerFactory());
        TripFollowActivity_MembersInjector.setNavigator(instance, getNavigator());
        return instance;
    }

    @Override
    public void inject(UserAccountActivity userAccountActivity) {
        injectUserAccountActivity(userAccountActivity);
    }

    /**
     * Adds the cached location controller, the presenter, an adapter factory and a widget
     * synchronizer from the same application getter the base injector used.
     */
    private UserAccountActivity injectUserAccountActivity(UserAccountActivity instance) {
        injectBaseActivity(instance);
        UserAccountActivity_MembersInjector.injectLoggerWrapper(instance, applicationComponent.getLoggerWrapper());
        UserAccountActivity_MembersInjector.injectLocationServicesController(instance, getLocationServicesController());
        UserAccountActivity_MembersInjector.injectPresenter(instance, getUserAccountPresenter());
        UserAccountActivity_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        UserAccountActivity_MembersInjector.injectWidgetSynchronizer(instance, applicationComponent.getWidgetSynchronizer());
        return instance;
    }

    /** The fields BaseFragment declares, for every fragment. */
    private void injectBaseFragment(BaseFragment instance) {
        // Every fragment injector runs these four setters first. Some subclass injectors set a
        // drawable painter again from a new call, or the device independent converter again from
        // the same application getter.
        BaseFragment_MembersInjector.injectFragmentVisualStateController(instance, getFragmentVisualStateController());
        BaseFragment_MembersInjector.injectDrawablePainter(instance, getDrawablePainter());
        BaseFragment_MembersInjector.injectDrawableProvider(instance, getDrawableProvider());
        BaseFragment_MembersInjector.injectDeviceIndependentConverter(instance, applicationComponent.getDeviceIndependentConverter());
    }

    @Override
    public void inject(AlertEditorFragment alertEditorFragment) {
        injectAlertEditorFragment(alertEditorFragment);
    }

    /**
     * The presenter is built directly from the date tools. The fragment also gets an adapter
     * factory and a feedback listener factory.
     */
    private AlertEditorFragment injectAlertEditorFragment(AlertEditorFragment instance) {
        injectBaseFragment(instance);
        AlertEditorFragment_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        AlertEditorFragment_MembersInjector.injectAlertEditorPresenter(instance, getAlertEditorPresenter());
        AlertEditorFragment_MembersInjector.injectFeedbackListenerFactory(instance, getFeedbackListenerFactory());
        return instance;
    }

    @Override
    public void inject(AllStationsSchedulesFragment allStationsSchedulesFragment) {
        injectAllStationsSchedulesFragment(allStationsSchedulesFragment);
    }

    /**
     * The presenter is built from an AllStationSchedulesModelMapper that holds the cached location
     * controller.
     */
    private AllStationsSchedulesFragment injectAllStationsSchedulesFragment(AllStationsSchedulesFragment instance) {
        injectBaseFragment(instance);
        AllStationsSchedulesFragment_MembersInjector.injectPresenter(instance, getAllStationsSchedulesPresenter());
        AllStationsSchedulesFragment_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        AllStationsSchedulesFragment_MembersInjector.injectNavigator(instance, getNavigator());
        AllStationsSchedulesFragment_MembersInjector.injectWebRequestVisualController(instance, getWebRequestVisualController());
        return instance;
    }

    @Override
    public void inject(AroundMeFragment aroundMeFragment) {
        injectAroundMeFragment(aroundMeFragment);
    }

    /**
     * The presenter holds a MainActivityModelMapper and thus the cached location controller. The
     * fragment also gets a TripPointModelMapper separate from the presenter's.
     */
    private AroundMeFragment injectAroundMeFragment(AroundMeFragment instance) {
        injectBaseFragment(instance);
        AroundMeFragment_MembersInjector.injectNavigator(instance, getNavigator());
        AroundMeFragment_MembersInjector.injectTripPointModelMapper(instance, getTripPointModelMapper());
        AroundMeFragment_MembersInjector.injectPresenter(instance, getAroundMePresenter());
        AroundMeFragment_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        AroundMeFragment_MembersInjector.injectWebRequestVisualController(instance, getWebRequestVisualController());
        return instance;
    }

    @Override
    public void inject(DisruptionInfoFragment disruptionInfoFragment) {
        injectDisruptionInfoFragment(disruptionInfoFragment);
    }

    /**
     * Sets only the BaseFragment fields.
     */
    private DisruptionInfoFragment injectDisruptionInfoFragment(DisruptionInfoFragment instance) {
        injectBaseFragment(instance);
        return instance;
    }

    @Override
    public void inject(FavoriteFragment favoriteFragment) {
        injectFavoriteFragment(favoriteFragment);
    }

    /**
     * The presenter gets its own favorite controller and merge strategy. Both kinds also exist,
     * from separate calls, inside the presenter's UseCaseFactory.
     */
    private FavoriteFragment injectFavoriteFragment(FavoriteFragment instance) {
        injectBaseFragment(instance);
        FavoriteFragment_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        FavoriteFragment_MembersInjector.injectPresenter(instance, getFavoritesPresenter());
        FavoriteFragment_MembersInjector.injectNavigator(instance, getNavigator());
        FavoriteFragment_MembersInjector.injectTripPointModelMapper(instance, getTripPointModelMapper());
        FavoriteFragment_MembersInjector.injectWebRequestVisualController(instance, getWebRequestVisualController());
        return instance;
    }

    @Override
    public void inject(ItineraryPanelFragment itineraryPanelFragment) {
        injectItineraryPanelFragment(itineraryPanelFragment);
    }

    /**
     * Sets a rating dialog factory, a dialog box factory, a click listener factory and a
     * presenter. The rating dialog factory carries one more ClickListenerFactory of its own.
     */
    private ItineraryPanelFragment injectItineraryPanelFragment(ItineraryPanelFragment instance) {
        injectBaseFragment(instance);
        ItineraryPanelFragment_MembersInjector.injectRatingDialogFactory(instance, getRatingDialogFactory());
        ItineraryPanelFragment_MembersInjector.injectDialogBoxFactory(instance, getDialogBoxFactory());
        ItineraryPanelFragment_MembersInjector.injectClickListenerFactory(instance, getClickListenerFactory());
        ItineraryPanelFragment_MembersInjector.injectItineraryPanelPresenter(instance, getItineraryPanelFragmentPresenter());
        ItineraryPanelFragment_MembersInjector.injectAccessibilityController(instance, getAccessibilityController());
        return instance;
    }

    @Override
    public void inject(ItineraryPanelLightFragment itineraryPanelLightFragment) {
        injectItineraryPanelLightFragment(itineraryPanelLightFragment);
    }

    /**
     * Sets a drawable painter again after the base injector did, from a separate call.
     */
    private ItineraryPanelLightFragment injectItineraryPanelLightFragment(ItineraryPanelLightFragment instance) {
        injectBaseFragment(instance);
        ItineraryPanelLightFragment_MembersInjector.injectPresenter(instance, getItineraryPanelLightPresenter());
        ItineraryPanelLightFragment_MembersInjector.injectStringFormatter(instance, applicationComponent.getStringFormatter());
        ItineraryPanelLightFragment_MembersInjector.injectDrawablePainter(instance, getDrawablePainter());
        ItineraryPanelLightFragment_MembersInjector.injectClickListenerFactory(instance, getClickListenerFactory());
        return instance;
    }

    @Override
    public void inject(LineDetailsStopFragment lineDetailsStopFragment) {
        injectLineDetailsStopFragment(lineDetailsStopFragment);
    }

    /**
     * Gets a favorite controller from its own call and a drawable painter separate from the base
     * one.
     */
    private LineDetailsStopFragment injectLineDetailsStopFragment(LineDetailsStopFragment instance) {
        injectBaseFragment(instance);
        LineDetailsStopFragment_MembersInjector.injectFavoriteController(instance, getFavoriteController());
        LineDetailsStopFragment_MembersInjector.injectFavoriteVisualController(instance, applicationComponent.getFavoriteVisualController());
        LineDetailsStopFragment_MembersInjector.injectDrawablePainter(instance, getDrawablePainter());
        LineDetailsStopFragment_MembersInjector.injectNavigator(instance, getNavigator());
        LineDetailsStopFragment_MembersInjector.injectAccessibilityController(instance, getAccessibilityController());
        LineDetailsStopFragment_MembersInjector.injectStringFormatter(instance, applicationComponent.getStringFormatter());
        LineDetailsStopFragment_MembersInjector.injectTripPointModelMapper(instance, getTripPointModelMapper());
        LineDetailsStopFragment_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        return instance;
    }

    @Override
    public void inject(LineDetailsVehicleFragment lineDetailsVehicleFragment) {
        injectLineDetailsVehicleFragment(lineDetailsVehicleFragment);
    }

    /**
     * Takes the event bus directly, not through a presenter. It also takes a drawable painter and
     * a device independent converter, which the base injector already set through the same
     * getters.
     */
    private LineDetailsVehicleFragment injectLineDetailsVehicleFragment(LineDetailsVehicleFragment instance) {
        injectBaseFragment(instance);
        LineDetailsVehicleFragment_MembersInjector.injectDateTimeManager(instance, applicationComponent.getDateTimeManager());
        LineDetailsVehicleFragment_MembersInjector.injectDrawablePainter(instance, getDrawablePainter());
        LineDetailsVehicleFragment_MembersInjector.injectDeviceIndependentConverter(instance, applicationComponent.getDeviceIndependentConverter());
        LineDetailsVehicleFragment_MembersInjector.injectUnitProvider(instance, applicationComponent.getUnitProvider());
        LineDetailsVehicleFragment_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        LineDetailsVehicleFragment_MembersInjector.injectEventBus(instance, applicationComponent.getEventBus());
        LineDetailsVehicleFragment_MembersInjector.injectTransportModeDrawableBuilder(instance, applicationComponent.getTransportModeDrawableBuilder());
        LineDetailsVehicleFragment_MembersInjector.injectCustomAnimator(instance, getCustomAnimator());
        return instance;
    }

    @Override
    public void inject(LineDirectionDisruptionFragment lineDirectionDisruptionFragment) {
        injectLineDirectionDisruptionFragment(lineDirectionDisruptionFragment);
    }

    /**
     * Adds only an adapter factory to the base fields.
     */
    private LineDirectionDisruptionFragment injectLineDirectionDisruptionFragment(LineDirectionDisruptionFragment instance) {
        injectBaseFragment(instance);
        LineDirectionDisruptionFragment_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        return instance;
    }

    @Override
    public void inject(LineDirectionFragment lineDirectionFragment) {
        injectLineDirectionFragment(lineDirectionFragment);
    }

    /**
     * The presenter gets line, journey, physical stop and disruption mappers. The fragment also
     * gets a web request visual controller and a navigator of its own.
     */
    private LineDirectionFragment injectLineDirectionFragment(LineDirectionFragment instance) {
        injectBaseFragment(instance);
        LineDirectionFragment_MembersInjector.setPresenter(instance, getLineDirectionFragmentPresenter());
        LineDirectionFragment_MembersInjector.setNavigator(instance, getNavigator());
        LineDirectionFragment_MembersInjector.setWebRequestVisualController(instance, getWebRequestVisualController());
        LineDirectionFragment_MembersInjector.setStringFormatter(instance, applicationComponent.getStringFormatter());
        LineDirectionFragment_MembersInjector.setDeviceIndependentConverter(instance, applicationComponent.getDeviceIndependentConverter());
        LineDirectionFragment_MembersInjector.setAdapterFactory(instance, getAdapterFactory());
        LineDirectionFragment_MembersInjector.setTransportModeDrawableBuilder(instance, applicationComponent.getTransportModeDrawableBuilder());
        return instance;
    }

    @Override
    public void inject(MapOptionFilterFragment mapOptionFilterFragment) {
        injectMapOptionFilterFragment(mapOptionFilterFragment);
    }

    /**
     * The presenter reads the map option filter preference through the same application getter
     * that MainActivityPresenter and MapFilterController use.
     */
    private MapOptionFilterFragment injectMapOptionFilterFragment(MapOptionFilterFragment instance) {
        injectBaseFragment(instance);
        MapOptionFilterFragment_MembersInjector.injectPresenter(instance, getMapOptionFilterFragmentPresenter());
        MapOptionFilterFragment_MembersInjector.injectClickListenerFactory(instance, getClickListenerFactory());
        MapOptionFilterFragment_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        return instance;
    }

    @Override
    public void inject(MenuFragment menuFragment) {
        injectMenuFragment(menuFragment);
    }

    /**
     * Gets a ConfigManager separate from MainActivity's, and the same getSecondNamedString value
     * MainActivity receives.
     */
    private MenuFragment injectMenuFragment(MenuFragment instance) {
        injectBaseFragment(instance);
        MenuFragment_MembersInjector.setMenuPresenter(instance, getMenuPresenter());
        MenuFragment_MembersInjector.setWidgetSynchronizer(instance, applicationComponent.getWidgetSynchronizer());
        MenuFragment_MembersInjector.setShareOptionIntentFactory(instance, getShareOptionIntentFactory());
        MenuFragment_MembersInjector.setNavigator(instance, getNavigator());
        MenuFragment_MembersInjector.setClickListenerFactory(instance, getClickListenerFactory());
        MenuFragment_MembersInjector.setConfigManager(instance, getConfigManager());
        MenuFragment_MembersInjector.setAppSettingsConfiguration(instance, applicationComponent.getAppSettingsConfiguration());
        MenuFragment_MembersInjector.setAdapterFactory(instance, getAdapterFactory());
        MenuFragment_MembersInjector.setApplicationBaseWebUrlPrefix(instance, applicationComponent.getSecondNamedString());
        return instance;
    }

    @Override
    public void inject(MyTripsFragment myTripsFragment) {
        injectMyTripsFragment(myTripsFragment);
    }

    /**
     * Runs eight setters after the base ones. The presenter gets a StrategyFactory from the module
     * and both user preference objects.
     */
    private MyTripsFragment injectMyTripsFragment(MyTripsFragment instance) {
        injectBaseFragment(instance);
        MyTripsFragment_MembersInjector.injectPresenter(instance, getMyTripsFragmentPresenter());
        MyTripsFragment_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        MyTripsFragment_MembersInjector.injectWebRequestVisualController(instance, getWebRequestVisualController());
        MyTripsFragment_MembersInjector.injectAccessibilityController(instance, getAccessibilityController());
        MyTripsFragment_MembersInjector.injectDialogBoxFactory(instance, getDialogBoxFactory());
        MyTripsFragment_MembersInjector.injectSnackBarFactory(instance, getSnackBarFactory());
        MyTripsFragment_MembersInjector.injectClickListenerFactory(instance, getClickListenerFactory());
        MyTripsFragment_MembersInjector.injectNavigator(instance, getNavigator());
        return instance;
    }

    @Override
    public void inject(NextDepartureFragment nextDepartureFragment) {
        injectNextDepartureFragment(nextDepartureFragment);
    }

    /**
     * The presenter and the fragment each use date tools from the application component, and the
     * presenter also gets a NextPassingTimeMapper.
     */
    private NextDepartureFragment injectNextDepartureFragment(NextDepartureFragment instance) {
        injectBaseFragment(instance);
        NextDepartureFragment_MembersInjector.injectContentDescriptionProvider(instance, getContentDescriptionProvider());
        NextDepartureFragment_MembersInjector.injectDateTimeManager(instance, applicationComponent.getDateTimeManager());
        NextDepartureFragment_MembersInjector.injectUnitProvider(instance, applicationComponent.getUnitProvider());
        NextDepartureFragment_MembersInjector.injectNextDeparturePresenter(instance, getNextDeparturePresenter());
        return instance;
    }

    @Override
    public void inject(PlanTripOptionFragment planTripOptionFragment) {
        injectPlanTripOptionFragment(planTripOptionFragment);
    }

    /**
     * The presenter is built from a TransportModeMapper, a build strategy made by the module, a
     * TransitProvidersMapper and the app settings configuration.
     */
    private PlanTripOptionFragment injectPlanTripOptionFragment(PlanTripOptionFragment instance) {
        injectBaseFragment(instance);
        PlanTripOptionFragment_MembersInjector.injectAccessibilityController(instance, getAccessibilityController());
        PlanTripOptionFragment_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        PlanTripOptionFragment_MembersInjector.injectCircularIconProvider(instance, getCircularIconProvider());
        PlanTripOptionFragment_MembersInjector.injectClickListenerFactory(instance, getClickListenerFactory());
        PlanTripOptionFragment_MembersInjector.injectPlanTripOptionPresenter(instance, getPlanTripOptionPresenter());
        PlanTripOptionFragment_MembersInjector.injectPlanTripPreference(instance, applicationComponent.getPlanTripPreference());
        PlanTripOptionFragment_MembersInjector.injectSeekBarChangedListenerFactory(instance, getSeekBarChangedListenerFactory());
        PlanTripOptionFragment_MembersInjector.injectTravelModeProvider(instance, getTravelModeProvider());
        return instance;
    }

    @Override
    public void inject(PlanTripResultFragment planTripResultFragment) {
        injectPlanTripResultFragment(planTripResultFragment);
    }

    /**
     * Gets a Timer from the module and a TimerTaskFactory. The presenter combines trip point, trip
     * result and trip mappers.
     */
    private PlanTripResultFragment injectPlanTripResultFragment(PlanTripResultFragment instance) {
        injectBaseFragment(instance);
        PlanTripResultFragment_MembersInjector.injectDateTimeManager(instance, applicationComponent.getDateTimeManager());
        PlanTripResultFragment_MembersInjector.injectTimeUnitConverter(instance, applicationComponent.getTimeUnitConverter());
        // No other injector receives a Timer.
        PlanTripResultFragment_MembersInjector.injectTimer(instance, getTimer());
        PlanTripResultFragment_MembersInjector.injectWebRequestVisualController(instance, getWebRequestVisualController());
        PlanTripResultFragment_MembersInjector.injectSnackBarFactory(instance, getSnackBarFactory());
        PlanTripResultFragment_MembersInjector.injectNavigator(instance, getNavigator());
        PlanTripResultFragment_MembersInjector.injectDeviceDimensionManager(instance, getDeviceDimensionManager());
        PlanTripResultFragment_MembersInjector.injectTimerTaskFactory(instance, getTimerTaskFactory());
        PlanTripResultFragment_MembersInjector.injectPresenter(instance, getPlanTripResultFragmentPresenter());
        PlanTripResultFragment_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        return instance;
    }

    @Override
    public void inject(ScheduleFragment scheduleFragment) {
        injectScheduleFragment(scheduleFragment);
    }

    /**
     * The presenter wraps a StopScheduleModelMapper, which builds its own StopDetailModelMapper
     * and NextPassingTimeMapper.
     */
    private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
        injectBaseFragment(instance);
        ScheduleFragment_MembersInjector.injectWebRequestVisualController(instance, getWebRequestVisualController());
        ScheduleFragment_MembersInjector.injectDateTimeManager(instance, applicationComponent.getDateTimeManager());
        ScheduleFragment_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        ScheduleFragment_MembersInjector.injectScheduleFragmentPresenter(instance, getScheduleFragmentPresenter());
        ScheduleFragment_MembersInjector.injectClickListenerFactory(instance, getClickListenerFactory());
        ScheduleFragment_MembersInjector.injectTransportModeDrawableBuilder(instance, applicationComponent.getTransportModeDrawableBuilder());
        ScheduleFragment_MembersInjector.injectColorProvider(instance, getColorProvider());
        ScheduleFragment_MembersInjector.injectStringFormatter(instance, applicationComponent.getStringFormatter());
        return instance;
    }

    @Override
    public void inject(SearchLineFragment searchLineFragment) {
        injectSearchLineFragment(searchLineFragment);
    }

    /**
     * Sets a snack bar factory, a navigator, a TextHighlighter, a presenter and an adapter
     * factory.
     */
    private SearchLineFragment injectSearchLineFragment(SearchLineFragment instance) {
        injectBaseFragment(instance);
        SearchLineFragment_MembersInjector.injectSnackBarFactory(instance, getSnackBarFactory());
        SearchLineFragment_MembersInjector.injectNavigator(instance, getNavigator());
        SearchLineFragment_MembersInjector.injectTextHighlighter(instance, getTextHighlighter());
        SearchLineFragment_MembersInjector.injectPresenter(instance, getSearchLineFragmentPresenter());
        SearchLineFragment_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        return instance;
    }

    @Override
    public void inject(SearchTripPointFragment searchTripPointFragment) {
        injectSearchTripPointFragment(searchTripPointFragment);
    }

    /**
     * The presenter needs only the use case tools and the event bus. The fragment gets its own
     * TripPointModelMapper.
     */
    private SearchTripPointFragment injectSearchTripPointFragment(SearchTripPointFragment instance) {
        injectBaseFragment(instance);
        SearchTripPointFragment_MembersInjector.injectPresenter(instance, getSearchFragmentPresenter());
        SearchTripPointFragment_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        SearchTripPointFragment_MembersInjector.injectTripPointModelMapper(instance, getTripPointModelMapper());
        return instance;
    }

    @Override
    public void inject(SelectMapPointFragment selectMapPointFragment) {
        injectSelectMapPointFragment(selectMapPointFragment);
    }

    /**
     * Runs eight setters; the presenter is built only from a UseCaseRunner and a UseCaseFactory.
     */
    private SelectMapPointFragment injectSelectMapPointFragment(SelectMapPointFragment instance) {
        injectBaseFragment(instance);
        SelectMapPointFragment_MembersInjector.injectPresenter(instance, getSelectMapPointFragmentPresenter());
        SelectMapPointFragment_MembersInjector.injectColorProvider(instance, getColorProvider());
        SelectMapPointFragment_MembersInjector.injectTripPointModelMapper(instance, getTripPointModelMapper());
        SelectMapPointFragment_MembersInjector.injectSnackBarFactory(instance, getSnackBarFactory());
        SelectMapPointFragment_MembersInjector.injectClickListenerFactory(instance, getClickListenerFactory());
        SelectMapPointFragment_MembersInjector.injectAccessibilityController(instance, getAccessibilityController());
        SelectMapPointFragment_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        SelectMapPointFragment_MembersInjector.injectFragmentFactory(instance, getFragmentFactory());
        return instance;
    }

    @Override
    public void inject(SelectTripPointFragment selectTripPointFragment) {
        injectSelectTripPointFragment(selectTripPointFragment);
    }

    /**
     * The presenter holds the cached location controller and a permissions controller. The
     * fragment gets a separate TripPointModelMapper.
     */
    private SelectTripPointFragment injectSelectTripPointFragment(SelectTripPointFragment instance) {
        injectBaseFragment(instance);
        SelectTripPointFragment_MembersInjector.injectPresenter(instance, getSelectTripPointFragmentPresenter());
        SelectTripPointFragment_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        SelectTripPointFragment_MembersInjector.injectTripPointModelMapper(instance, getTripPointModelMapper());
        return instance;
    }

    @Override
    public void inject(StationSchedulesFragment stationSchedulesFragment) {
        injectStationSchedulesFragment(stationSchedulesFragment);
    }

    /**
     * Adds only an adapter factory.
     */
    private StationSchedulesFragment injectStationSchedulesFragment(StationSchedulesFragment instance) {
        injectBaseFragment(instance);
        StationSchedulesFragment_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        return instance;
    }

    @Override
    public void inject(StopOverDurationFragment stopOverDurationFragment) {
        injectStopOverDurationFragment(stopOverDurationFragment);
    }

    /**
     * The presenter is built from user preferences, a StopOverDurationModelBuilder made by the
     * module and the event bus.
     */
    private StopOverDurationFragment injectStopOverDurationFragment(StopOverDurationFragment instance) {
        injectBaseFragment(instance);
        StopOverDurationFragment_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        StopOverDurationFragment_MembersInjector.injectPresenter(instance, getStopOverDurationPresenter());
        return instance;
    }

    @Override
    public void inject(StructuringLineInfoFragment structuringLineInfoFragment) {
        injectStructuringLineInfoFragment(structuringLineInfoFragment);
    }

    /**
     * Runs four setters: the favorite visual controller and the transport mode drawable builder
     * from the application component, and a favorite controller and a navigator from this
     * component.
     */
    private StructuringLineInfoFragment injectStructuringLineInfoFragment(StructuringLineInfoFragment instance) {
        injectBaseFragment(instance);
        StructuringLineInfoFragment_MembersInjector.injectFavoriteVisualController(instance, applicationComponent.getFavoriteVisualController());
        StructuringLineInfoFragment_MembersInjector.injectTransportModeDrawableBuilder(instance, applicationComponent.getTransportModeDrawableBuilder());
        StructuringLineInfoFragment_MembersInjector.injectFavoriteController(instance, getFavoriteController());
        StructuringLineInfoFragment_MembersInjector.injectNavigator(instance, getNavigator());
        return instance;
    }

    @Override
    public void inject(TimeSelectorFragment timeSelectorFragment) {
        injectTimeSelectorFragment(timeSelectorFragment);
    }

    /**
     * Sets a snack bar factory and a presenter built with the application context and the date
     * tools.
     */
    private TimeSelectorFragment injectTimeSelectorFragment(TimeSelectorFragment instance) {
        injectBaseFragment(instance);
        TimeSelectorFragment_MembersInjector.injectSnackBarFactory(instance, getSnackBarFactory());
        TimeSelectorFragment_MembersInjector.injectPresenter(instance, getTripTimeSelectorFragmentPresenter());
        return instance;
    }

    @Override
    public void inject(TripFollowFragment tripFollowFragment) {
        injectTripFollowFragment(tripFollowFragment);
    }

    /**
     * The largest fragment injector here: 19 setters after the base ones. It sets the drawable
     * painter and the device independent converter again after the base injector set them.
     */
    private TripFollowFragment injectTripFollowFragment(TripFollowFragment instance) {
        injectBaseFragment(instance);
        TripFollowFragment_MembersInjector.injectSectionStopViewBuilder(instance, getSectionStopViewTripFollowBuilder());
        TripFollowFragment_MembersInjector.injectTodProviderDisplayInformationMapper(instance, applicationComponent.getTodProviderDisplayInformationMapper());
        TripFollowFragment_MembersInjector.injectContentDescriptionProvider(instance, getContentDescriptionProvider());
        TripFollowFragment_MembersInjector.injectCircularIconProvider(instance, getCircularIconProvider());
        TripFollowFragment_MembersInjector.injectClickListenerFactory(instance, getClickListenerFactory());
        TripFollowFragment_MembersInjector.injectUnitProvider(instance, applicationComponent.getUnitProvider());
        TripFollowFragment_MembersInjector.injectStringFormatter(instance, applicationComponent.getStringFormatter());
        TripFollowFragment_MembersInjector.injectDrawablePainter(instance, getDrawablePainter());
        TripFollowFragment_MembersInjector.injectCustomAnimator(instance, getCustomAnimator());
        TripFollowFragment_MembersInjector.injectOperatorProvider(instance, getOperatorProvider());
        TripFollowFragment_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        TripFollowFragment_MembersInjector.injectTransportModeDrawableBuilder(instance, applicationComponent.getTransportModeDrawableBuilder());
        TripFollowFragment_MembersInjector.injectDialogBoxFactory(instance, getDialogBoxFactory());
        TripFollowFragment_MembersInjector.injectNavigator(instance, getNavigator());
        TripFollowFragment_MembersInjector.injectUserNotificationPreferences(instance, applicationComponent.getUserNotificationPreferences());
        TripFollowFragment_MembersInjector.injectDeviceIndependentConverter(instance, applicationComponent.getDeviceIndependentConverter());
        TripFollowFragment_MembersInjector.injectColorProvider(instance, getColorProvider());
        TripFollowFragment_MembersInjector.injectColorController(instance, applicationComponent.getViewColorController());
        TripFollowFragment_MembersInjector.injectAppSettings(instance, applicationComponent.getAppSettingsConfiguration());
        return instance;
    }

    @Override
    public void inject(TripPointInfoFragment tripPointInfoFragment) {
        injectTripPointInfoFragment(tripPointInfoFragment);
    }

    /**
     * The only receiver of getCircularIconProviderImpl. Its presenter is built with an inline
     * AroundMeItemComparator.
     */
    private TripPointInfoFragment injectTripPointInfoFragment(TripPointInfoFragment instance) {
        injectBaseFragment(instance);
        TripPointInfoFragment_MembersInjector.injectTripPointModelMapper(instance, getTripPointModelMapper());
        TripPointInfoFragment_MembersInjector.injectAdapterFactory(instance, getAdapterFactory());
        TripPointInfoFragment_MembersInjector.injectClickListenerFactory(instance, getClickListenerFactory());
        TripPointInfoFragment_MembersInjector.injectNavigator(instance, getNavigator());
        TripPointInfoFragment_MembersInjector.injectPresenter(instance, getTripPointInfoPresenter());
        TripPointInfoFragment_MembersInjector.injectFavoriteVisualController(instance, applicationComponent.getFavoriteVisualController());
        TripPointInfoFragment_MembersInjector.injectCircularIconProviderImpl(instance, getCircularIconProviderImpl());
        TripPointInfoFragment_MembersInjector.injectTransportModeDrawableBuilder(instance, applicationComponent.getTransportModeDrawableBuilder());
        return instance;
    }

    @Override
    public void inject(UserProfileFragment userProfileFragment) {
        injectUserProfileFragment(userProfileFragment);
    }

    /**
     * Runs ten setters. Like SignInActivity, it gets a FormValidationController and a
     * PasswordPoliciesController, and its presenter carries a third policies controller.
     */
    private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
        injectBaseFragment(instance);
        UserProfileFragment_MembersInjector.setPresenter(instance, getUserProfileFragmentPresenter());
        UserProfileFragment_MembersInjector.setWebRequestVisualController(instance, getWebRequestVisualController());
        UserProfileFragment_MembersInjector.setDialogBoxFactory(instance, getDialogBoxFactory());
        UserProfileFragment_MembersInjector.setSnackBarFactory(instance, getSnackBarFactory());
        UserProfileFragment_MembersInjector.setClickListenerFactory(instance, getClickListenerFactory());
        UserProfileFragment_MembersInjector.setFormValidationController(instance, getFormValidationController());
        UserProfileFragment_MembersInjector.setPasswordPoliciesController(instance, getPasswordPoliciesController());
        UserProfileFragment_MembersInjector.setAccessibilityController(instance, getAccessibilityController());
        UserProfileFragment_MembersInjector.setNavigator(instance, getNavigator());
        UserProfileFragment_MembersInjector.setWidgetSynchronizer(instance, applicationComponent.getWidgetSynchronizer());
        return instance;
    }

    @Override
    public void inject(UserSettingsFragment userSettingsFragment) {
        injectUserSettingsFragment(userSettingsFragment);
    }

    /**
     * The presenter is built from the notification preferences and a UserOptionsModelBuilder made
     * by the module. The fragment also gets a navigator.
     */
    private UserSettingsFragment injectUserSettingsFragment(UserSettingsFragment instance) {
        injectBaseFragment(instance);
        UserSettingsFragment_MembersInjector.injectPresenter(instance, getUserSettingsFragmentPresenter());
        UserSettingsFragment_MembersInjector.injectNavigator(instance, getNavigator());
        return instance;
    }

    /**
     * Both the application component and the module are required.
     */
    public static final class Builder {
        /**
         * Set only through the checking setter. It stays null until then, and build() turns that
         * null into an IllegalStateException.
         */
        private ApplicationComponent applicationComponent;
        private ActivityModule activityModule;

        /**
         * Private, so builders come only from DaggerActivityComponent.builder().
         */
        private Builder() {
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException for null, so a null argument
         * fails here rather than in build(). Calling the setter twice keeps the last value.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Same rule as the application component setter: a null fails at once, and a later call
         * replaces the earlier value.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Checks the application component first, then the module. With both missing, the message
         * names the application component:
         * "fr.ixsator.product.presentation.infrastructure.di.component.ApplicationComponent must
         * be set".
         */
        public ActivityComponent build() {
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            // The builder stays usable after this. A second build() makes another component over
            // the same application component and module, with its own cached location controller.
            return new DaggerActivityComponent(this);
        }
    }
}
