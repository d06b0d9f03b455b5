/*
 * Fills the injectable fields of eight background service types with their dependencies. Most of
 * these come from an ApplicationComponent, and the notification objects come from a ServiceModule.
 * The Builder collects both, and the constructor's initialize call wires the provider chain once:
 * adapters over the application component feed the module's factories, whose results are cached
 * per component. Each public inject overload hands the service to a private method that sets its
 * fields one by one. Application-level objects are fetched and null-checked at injection time,
 * while notification objects come from the cached providers.
 */
package fr.ixsator.product.presentation.infrastructure.di.component;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.translator.NotificationTranslator;
import fr.ixsator.product.data.translator.TripPointTranslator;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.json.JsonParser;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapManager;
import fr.ixsator.product.presentation.infrastructure.di.module.ServiceModule;
import fr.ixsator.product.presentation.infrastructure.di.module.ServiceModule_ProvideBitmapManagerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ServiceModule_ProvideNotificationControllerFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ServiceModule_ProvideNotificationFactoryFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ServiceModule_ProvideNotificationModelMapperFactory;
import fr.ixsator.product.presentation.infrastructure.di.module.ServiceModule_ProvideNotificationTranslatorFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.IntentFactory;
import fr.ixsator.product.presentation.infrastructure.notification.NotificationController;
import fr.ixsator.product.presentation.infrastructure.notification.NotificationFactory;
import fr.ixsator.product.presentation.infrastructure.service.BackgroundLocationService;
import fr.ixsator.product.presentation.infrastructure.service.BackgroundLocationService_MembersInjector;
import fr.ixsator.product.presentation.infrastructure.service.DownloadService;
import fr.ixsator.product.presentation.infrastructure.service.DownloadService_MembersInjector;
import fr.ixsator.product.presentation.infrastructure.service.FirebaseInstanceIDListenerService;
import fr.ixsator.product.presentation.infrastructure.service.FirebaseInstanceIDListenerService_MembersInjector;
import fr.ixsator.product.presentation.infrastructure.service.IncomingTripAlertService;
import fr.ixsator.product.presentation.infrastructure.service.IncomingTripAlertService_MembersInjector;
import fr.ixsator.product.presentation.infrastructure.service.LocationUpdatesService;
import fr.ixsator.product.presentation.infrastructure.service.LocationUpdatesService_MembersInjector;
import fr.ixsator.product.presentation.infrastructure.service.MessagingService;
import fr.ixsator.product.presentation.infrastructure.service.MessagingService_MembersInjector;
import fr.ixsator.product.presentation.infrastructure.service.SharePositionService;
import fr.ixsator.product.presentation.infrastructure.service.SharePositionService_MembersInjector;
import fr.ixsator.product.presentation.infrastructure.service.TripFollowAlertService;
import fr.ixsator.product.presentation.infrastructure.service.TripFollowAlertService_MembersInjector;
import fr.ixsator.product.presentation.model.mapper.NotificationModelMapper;

import javax.inject.Provider;

public final class DaggerServiceComponent implements ServiceComponent {
  /**
   * Source of every dependency that ServiceModule does not produce. The inject methods and
   * useCaseRunner read it directly, so initialize assigns it before anything else.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Exposes the component's getContext as a Provider so that module factories can take it as an
   * input; every get calls through again and nothing is cached.
   */
  private fr_ixsator_product_presentation_infrastructure_di_component_ApplicationComponent_context
      contextProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds the BitmapManager and every later get on this
   * component returns that same instance.
   */
  private Provider<BitmapManager> bitmapManagerProvider;

  /**
   * Cached like the bitmap manager; built from the context adapter and bitmapManagerProvider.
   */
  private Provider<NotificationFactory> notificationFactoryProvider;

  /**
   * One cached controller per component, handed to IncomingTripAlertService, MessagingService and
   * TripFollowAlertService alike.
   */
  private Provider<NotificationController> notificationControllerProvider;

  /**
   * Uncached adapter over getDateTimeManager, used only as an input to two module factories; the
   * inject methods call the component getter directly instead.
   */
  private fr_ixsator_product_presentation_infrastructure_di_component_ApplicationComponent_dateTimeManager
      dateTimeManagerProvider;

  /**
   * Cached mapper built from context and date-time adapters; only MessagingService receives it.
   */
  private Provider<NotificationModelMapper> notificationModelMapperProvider;

  /**
   * Uncached adapter over getJsonParser, consumed only by notificationTranslatorProvider.
   */
  private fr_ixsator_product_presentation_infrastructure_di_component_ApplicationComponent_jsonParser
      jsonParserProvider;

  /**
   * Uncached adapter over getTripPointTranslator, also consumed only by
   * notificationTranslatorProvider.
   */
  private fr_ixsator_product_presentation_infrastructure_di_component_ApplicationComponent_tripPointTranslator
      tripPointTranslatorProvider;

  /**
   * Cached translator combining the JSON parser, trip point translator and date-time adapters;
   * only MessagingService receives it.
   */
  private Provider<NotificationTranslator> notificationTranslatorProvider;

  /**
   * Reachable only through Builder.build, which has already defaulted the module and rejected a
   * missing application component.
   */
  private DaggerServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the current value of the provider fields passed to
   * it, so every provider is assigned before any provider that takes it as an argument. Moving,
   * say, bitmapManagerProvider below notificationFactoryProvider would hand that factory a null
   * provider. Nothing is built at this point, because DoubleCheck defers creation until the first
   * get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.contextProvider =
        new fr_ixsator_product_presentation_infrastructure_di_component_ApplicationComponent_context(
            builder.applicationComponent);
    // Needs only the module, so it comes first among the cached providers.
    this.bitmapManagerProvider =
        DoubleCheck.provider(ServiceModule_ProvideBitmapManagerFactory.create(builder.serviceModule));
    // Uses contextProvider and bitmapManagerProvider, both assigned just above.
    this.notificationFactoryProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideNotificationFactoryFactory.create(
                builder.serviceModule, contextProvider, bitmapManagerProvider));
    // Takes the cached notificationFactoryProvider rather than a fresh factory, so it must follow
    // that assignment.
    this.notificationControllerProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideNotificationControllerFactory.create(
                builder.serviceModule, contextProvider, notificationFactoryProvider));
    // Assigned here because notificationModelMapperProvider and notificationTranslatorProvider
    // below both take it.
    this.dateTimeManagerProvider =
        new fr_ixsator_product_presentation_infrastructure_di_component_ApplicationComponent_dateTimeManager(
            builder.applicationComponent);
    this.notificationModelMapperProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideNotificationModelMapperFactory.create(
                builder.serviceModule, contextProvider, dateTimeManagerProvider));
    this.jsonParserProvider =
        new fr_ixsator_product_presentation_infrastructure_di_component_ApplicationComponent_jsonParser(
            builder.applicationComponent);
    this.tripPointTranslatorProvider =
        new fr_ixsator_product_presentation_infrastructure_di_component_ApplicationComponent_tripPointTranslator(
            builder.applicationComponent);
    // Last in line because its three inputs, the JSON parser, trip point translator and date-time
    // adapters, must all be set first.
    this.notificationTranslatorProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideNotificationTranslatorFactory.create(
                builder.serviceModule,
                jsonParserProvider,
                tripPointTranslatorProvider,
                dateTimeManagerProvider));
  }

  /**
   * Builds a new UseCaseRunner on every call, so each injected service gets its own runner,
   * although both executors come from the application component. If either getter returns null,
   * checkNotNull fails with the message given instead of passing null on.
   */
  private UseCaseRunner useCaseRunner() {
    return new UseCaseRunner(
        Preconditions.checkNotNull(
            applicationComponent.getPrimaryThreadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.getSecondaryThreadExecutor(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets only the logger wrapper and returns the same instance. The inject overload ignores the
   * returned value.
   */
  private BackgroundLocationService injectBackgroundLocationService(
      BackgroundLocationService instance) {
    BackgroundLocationService_MembersInjector.injectLoggerWrapper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getLoggerWrapper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both objects come straight from the application component and are null-checked at injection
   * time rather than at build time.
   */
  private DownloadService injectDownloadService(DownloadService instance) {
    DownloadService_MembersInjector.injectPlansProvider(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getPlansProvider(),
            "Cannot return null from a non-@Nullable component method"));
    DownloadService_MembersInjector.injectFileNameFormatter(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getFileNameFormatter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The runner is created fresh through useCaseRunner; the other two objects are read from the
   * application component.
   */
  private FirebaseInstanceIDListenerService injectFirebaseInstanceIDListenerService(
      FirebaseInstanceIDListenerService instance) {
    FirebaseInstanceIDListenerService_MembersInjector.injectBackgroundUseCaseFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getBackgroundUseCaseFactory(),
            "Cannot return null from a non-@Nullable component method"));
    FirebaseInstanceIDListenerService_MembersInjector.injectUseCaseRunner(instance, useCaseRunner());
    FirebaseInstanceIDListenerService_MembersInjector.injectMessagingIdController(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getMessagingIdController(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Mixes three sources: application-level objects fetched now, a fresh UseCaseRunner, and the
   * cached notification controller.
   */
  private IncomingTripAlertService injectIncomingTripAlertService(
      IncomingTripAlertService instance) {
    IncomingTripAlertService_MembersInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    IncomingTripAlertService_MembersInjector.injectBackgroundUseCaseFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getBackgroundUseCaseFactory(),
            "Cannot return null from a non-@Nullable component method"));
    IncomingTripAlertService_MembersInjector.injectUseCaseRunner(instance, useCaseRunner());
    IncomingTripAlertService_MembersInjector.injectAlertController(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getAlertController(),
            "Cannot return null from a non-@Nullable component method"));
    IncomingTripAlertService_MembersInjector.injectAlertDataFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getAlertDataFactory(),
            "Cannot return null from a non-@Nullable component method"));
    IncomingTripAlertService_MembersInjector.injectAlertFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getAlertFactory(),
            "Cannot return null from a non-@Nullable component method"));
    // Comes from the DoubleCheck provider, so this service holds the same controller as any
    // MessagingService or TripFollowAlertService injected by this component.
    IncomingTripAlertService_MembersInjector.injectNotificationController(
        instance, notificationControllerProvider.get());
    IncomingTripAlertService_MembersInjector.injectUserTripPreferences(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getUserTripPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Two application-level objects, each null-checked; nothing here touches the module providers.
   */
  private LocationUpdatesService injectLocationUpdatesService(LocationUpdatesService instance) {
    LocationUpdatesService_MembersInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    LocationUpdatesService_MembersInjector.injectLoggerWrapper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getLoggerWrapper(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Has the widest set of dependencies. Three of them come from cached module providers: the
   * controller, the model mapper and the translator. Its DateTimeManager and JsonParser are read
   * straight from the application component, not through the adapters.
   */
  private MessagingService injectMessagingService(MessagingService instance) {
    MessagingService_MembersInjector.injectNotificationController(
        instance, notificationControllerProvider.get());
    MessagingService_MembersInjector.injectNotificationModelMapper(
        instance, notificationModelMapperProvider.get());
    MessagingService_MembersInjector.injectBackgroundUseCaseFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getBackgroundUseCaseFactory(),
            "Cannot return null from a non-@Nullable component method"));
    MessagingService_MembersInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    MessagingService_MembersInjector.injectUseCaseRunner(instance, useCaseRunner());
    MessagingService_MembersInjector.injectJsonParser(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getJsonParser(),
            "Cannot return null from a non-@Nullable component method"));
    MessagingService_MembersInjector.injectDateTimeManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDateTimeManager(),
            "Cannot return null from a non-@Nullable component method"));
    // A new IntentFactory per injection, constructed directly with no provider or module involved.
    MessagingService_MembersInjector.injectIntentFactory(instance, new IntentFactory());
    // The translator was wired in initialize from the JSON parser, trip point translator and
    // date-time adapters, and is cached for later injections.
    MessagingService_MembersInjector.injectNotificationTranslator(
        instance, notificationTranslatorProvider.get());
    MessagingService_MembersInjector.injectAlertController(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getAlertController(),
            "Cannot return null from a non-@Nullable component method"));
    MessagingService_MembersInjector.injectAlertFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getAlertFactory(),
            "Cannot return null from a non-@Nullable component method"));
    MessagingService_MembersInjector.injectAlertDataFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getAlertDataFactory(),
            "Cannot return null from a non-@Nullable component method"));
    MessagingService_MembersInjector.injectUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"));
    MessagingService_MembersInjector.injectUserTripPreferences(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getUserTripPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    MessagingService_MembersInjector.injectLoggerWrapper(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getLoggerWrapper(),
            "Cannot return null from a non-@Nullable component method"));
    MessagingService_MembersInjector.injectUserNotificationPreferences(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getUserNotificationPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Three application-level objects, each read and null-checked at the moment of injection.
   */
  private SharePositionService injectSharePositionService(SharePositionService instance) {
    SharePositionService_MembersInjector.injectSharePositionSignalRController(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getSharePositionSignalRController(),
            "Cannot return null from a non-@Nullable component method"));
    SharePositionService_MembersInjector.injectUserTripPreferences(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getUserTripPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    SharePositionService_MembersInjector.injectDateTimeManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDateTimeManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The only service that receives the bitmap manager and notification factory directly, besides
   * the notification controller; all three come from cached providers.
   */
  private TripFollowAlertService injectTripFollowAlertService(TripFollowAlertService instance) {
    TripFollowAlertService_MembersInjector.injectEventBus(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getEventBus(),
            "Cannot return null from a non-@Nullable component method"));
    TripFollowAlertService_MembersInjector.injectBackgroundUseCaseFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getBackgroundUseCaseFactory(),
            "Cannot return null from a non-@Nullable component method"));
    TripFollowAlertService_MembersInjector.injectUseCaseRunner(instance, useCaseRunner());
    TripFollowAlertService_MembersInjector.injectSyncTaskFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getSyncTaskFactory(),
            "Cannot return null from a non-@Nullable component method"));
    TripFollowAlertService_MembersInjector.injectSyncController(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getSyncController(),
            "Cannot return null from a non-@Nullable component method"));
    TripFollowAlertService_MembersInjector.injectDateTimeManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDateTimeManager(),
            "Cannot return null from a non-@Nullable component method"));
    TripFollowAlertService_MembersInjector.injectAlertController(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getAlertController(),
            "Cannot return null from a non-@Nullable component method"));
    TripFollowAlertService_MembersInjector.injectAlertDataFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getAlertDataFactory(),
            "Cannot return null from a non-@Nullable component method"));
    TripFollowAlertService_MembersInjector.injectAlertFactory(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getAlertFactory(),
            "Cannot return null from a non-@Nullable component method"));
    TripFollowAlertService_MembersInjector.injectNotificationController(
        instance, notificationControllerProvider.get());
    TripFollowAlertService_MembersInjector.injectUserTripPreferences(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getUserTripPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    TripFollowAlertService_MembersInjector.injectUserNotificationPreferences(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getUserNotificationPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    // Same cached BitmapManager that notificationFactoryProvider was wired with.
    TripFollowAlertService_MembersInjector.injectBitmapManager(
        instance, bitmapManagerProvider.get());
    TripFollowAlertService_MembersInjector.injectServiceLifecycleController(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getServiceLifecycleController(),
            "Cannot return null from a non-@Nullable component method"));
    // Taken from the cached provider, so repeated injections on this component receive the same
    // NotificationFactory.
    TripFollowAlertService_MembersInjector.injectNotificationFactory(
        instance, notificationFactoryProvider.get());
    return instance;
  }

  /**
   * Java picks among these overloads by the argument's compile-time type, so callers must pass the
   * concrete service type. Each overload discards the instance returned by its helper.
   */
  @Override
  public void inject(BackgroundLocationService backgroundLocationService) {
    injectBackgroundLocationService(backgroundLocationService);
  }

  @Override
  public void inject(DownloadService downloadService) {
    injectDownloadService(downloadService);
  }

  @Override
  public void inject(FirebaseInstanceIDListenerService firebaseInstanceIDListenerService) {
    injectFirebaseInstanceIDListenerService(firebaseInstanceIDListenerService);
  }

  @Override
  public void inject(IncomingTripAlertService incomingTripAlertService) {
    injectIncomingTripAlertService(incomingTripAlertService);
  }

  @Override
  public void inject(LocationUpdatesService locationUpdatesService) {
    injectLocationUpdatesService(locationUpdatesService);
  }

  @Override
  public void inject(MessagingService messagingService) {
    injectMessagingService(messagingService);
  }

  @Override
  public void inject(SharePositionService sharePositionService) {
    injectSharePositionService(sharePositionService);
  }

  @Override
  public void inject(TripFollowAlertService tripFollowAlertService) {
    injectTripFollowAlertService(tripFollowAlertService);
  }

  /**
   * Only the application component is required. A module is optional and is defaulted in build
   * when none was set.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private ServiceModule serviceModule;

    private Builder() {}

    /**
     * Defaults the module before checking the application component, so a failed build still
     * leaves a module on this builder. Building twice yields two components with separate cached
     * providers that share one module instance.
     */
    public ServiceComponent build() {
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull, so build reports a missing component only if this
     * setter was never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Also rejects null. Leaving it unset gives build's default module instead.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }
  }

  /**
   * Each get calls the component again and null-checks the result. There is no caching here, so
   * whether repeated gets return one object depends on the application component.
   */
  static class fr_ixsator_product_presentation_infrastructure_di_component_ApplicationComponent_tripPointTranslator
      implements Provider<TripPointTranslator> {
    private final ApplicationComponent component;

    fr_ixsator_product_presentation_infrastructure_di_component_ApplicationComponent_tripPointTranslator(
        ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public TripPointTranslator get() {
      return Preconditions.checkNotNull(
          component.getTripPointTranslator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pass-through pattern, for getJsonParser.
   */
  static class fr_ixsator_product_presentation_infrastructure_di_component_ApplicationComponent_jsonParser
      implements Provider<JsonParser> {
    private final ApplicationComponent component;

    fr_ixsator_product_presentation_infrastructure_di_component_ApplicationComponent_jsonParser(
        ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public JsonParser get() {
      return Preconditions.checkNotNull(
          component.getJsonParser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pass-through pattern, for getDateTimeManager; the module factories receive this adapter,
   * not a fixed instance.
   */
  static class fr_ixsator_product_presentation_infrastructure_di_component_ApplicationComponent_dateTimeManager
      implements Provider<DateTimeManager> {
    private final ApplicationComponent component;

    fr_ixsator_product_presentation_infrastructure_di_component_ApplicationComponent_dateTimeManager(
        ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public DateTimeManager get() {
      return Preconditions.checkNotNull(
          component.getDateTimeManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pass-through pattern, for getContext; it feeds three module factories.
   */
  static class fr_ixsator_product_presentation_infrastructure_di_component_ApplicationComponent_context
      implements Provider<Context> {
    private final ApplicationComponent component;

    fr_ixsator_product_presentation_infrastructure_di_component_ApplicationComponent_context(
        ApplicationComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          component.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
