/*
 * Fills the package-private @Inject fields of TripFollowAlertService from one Provider per field.
 * The constructor stores the providers, and injectMembers asks each provider for a value once per
 * call and hands it to the matching static setter. The setters are public and static, so a caller
 * can also set a single field directly. Because they write to the fields themselves, this class
 * must stay in the service's package.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import javax.inject.Provider;
import dagger.MembersInjector;

import fr.ixsator.product.domain.BackgroundUseCaseFactory;
import fr.ixsator.product.domain.eventbus.AlertFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.alert.data.AlertDataFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.controller.AlertController;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapManager;
import fr.ixsator.product.presentation.infrastructure.notification.NotificationController;
import fr.ixsator.product.presentation.infrastructure.notification.NotificationFactory;
import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;

public final class TripFollowAlertService_MembersInjector implements MembersInjector<TripFollowAlertService> {
  private final Provider<BackgroundUseCaseFactory> useCaseFactoryProvider;
  private final Provider<AlertFactory> alertFactoryProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<AlertDataFactory> alertDataFactoryProvider;
  private final Provider<UseCaseRunner> useCaseRunnerProvider;
  private final Provider<AlertController> alertControllerProvider;
  private final Provider<DateTimeManager> dateTimeManagerProvider;
  private final Provider<SyncController> syncControllerProvider;
  private final Provider<BitmapManager> bitmapManagerProvider;
  private final Provider<NotificationController> notificationControllerProvider;
  private final Provider<NotificationFactory> notificationFactoryProvider;
  private final Provider<UserNotificationPreferences> userNotificationPreferencesProvider;
  private final Provider<UserTripPreferences> userTripPreferencesProvider;
  private final Provider<ServiceLifecycleController> serviceLifecycleControllerProvider;
  private final Provider<SyncTaskFactory> syncTaskFactoryProvider;

  /**
   * Only stores the providers. No value is requested until injectMembers runs, so building this
   * object does not create any dependency.
   */
  public TripFollowAlertService_MembersInjector(Provider<BackgroundUseCaseFactory> useCaseFactoryProvider, Provider<AlertFactory> alertFactoryProvider, Provider<EventBus> eventBusProvider, Provider<AlertDataFactory> alertDataFactoryProvider, Provider<UseCaseRunner> useCaseRunnerProvider, Provider<AlertController> alertControllerProvider, Provider<DateTimeManager> dateTimeManagerProvider, Provider<SyncController> syncControllerProvider, Provider<BitmapManager> bitmapManagerProvider, Provider<NotificationController> notificationControllerProvider, Provider<NotificationFactory> notificationFactoryProvider, Provider<UserNotificationPreferences> userNotificationPreferencesProvider, Provider<UserTripPreferences> userTripPreferencesProvider, Provider<ServiceLifecycleController> serviceLifecycleControllerProvider, Provider<SyncTaskFactory> syncTaskFactoryProvider) {
    this.useCaseFactoryProvider = useCaseFactoryProvider;
    this.alertFactoryProvider = alertFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.alertDataFactoryProvider = alertDataFactoryProvider;
    this.useCaseRunnerProvider = useCaseRunnerProvider;
    this.alertControllerProvider = alertControllerProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.syncControllerProvider = syncControllerProvider;
    this.bitmapManagerProvider = bitmapManagerProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.userNotificationPreferencesProvider = userNotificationPreferencesProvider;
    this.userTripPreferencesProvider = userTripPreferencesProvider;
    this.serviceLifecycleControllerProvider = serviceLifecycleControllerProvider;
    this.syncTaskFactoryProvider = syncTaskFactoryProvider;
  }

  /**
   * Each call asks every provider for a value again, in the order written here. Whether the same
   * instances come back depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(TripFollowAlertService instance) {
    // Each line pairs a provider with the setter for the field of the same type.
    injectBackgroundUseCaseFactory(instance, useCaseFactoryProvider.get());
    injectAlertFactory(instance, alertFactoryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectAlertDataFactory(instance, alertDataFactoryProvider.get());
    injectUseCaseRunner(instance, useCaseRunnerProvider.get());
    injectAlertController(instance, alertControllerProvider.get());
    injectDateTimeManager(instance, dateTimeManagerProvider.get());
    injectSyncController(instance, syncControllerProvider.get());
    injectBitmapManager(instance, bitmapManagerProvider.get());
    injectNotificationController(instance, notificationControllerProvider.get());
    injectNotificationFactory(instance, notificationFactoryProvider.get());
    injectUserNotificationPreferences(instance, userNotificationPreferencesProvider.get());
    injectUserTripPreferences(instance, userTripPreferencesProvider.get());
    injectServiceLifecycleController(instance, serviceLifecycleControllerProvider.get());
    injectSyncTaskFactory(instance, syncTaskFactoryProvider.get());
  }

  /**
   * The field useCaseFactory holds the BackgroundUseCaseFactory.
   */
  public static void injectBackgroundUseCaseFactory(TripFollowAlertService instance, BackgroundUseCaseFactory useCaseFactory) {
    instance.useCaseFactory = useCaseFactory;
  }

  /**
   * Like every setter here, it assigns the field as given and performs no null check.
   */
  public static void injectAlertFactory(TripFollowAlertService instance, AlertFactory alertFactory) {
    instance.alertFactory = alertFactory;
  }

  /**
   * onCreate registers the service on this bus, so injection has to finish before that call.
   */
  public static void injectEventBus(TripFollowAlertService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAlertDataFactory(TripFollowAlertService instance,
      AlertDataFactory alertDataFactory) {
    instance.alertDataFactory = alertDataFactory;
  }

  /**
   * Used by runUseCases to execute the one-shot journey lookups.
   */
  public static void injectUseCaseRunner(TripFollowAlertService instance, UseCaseRunner useCaseRunner) {
    instance.useCaseRunner = useCaseRunner;
  }

  public static void injectAlertController(TripFollowAlertService instance,
      AlertController alertController) {
    // Used for publishing alerts and alert data, querying them and clearing them by type.
    instance.alertController = alertController;
  }

  public static void injectDateTimeManager(TripFollowAlertService instance,
      DateTimeManager dateTimeManager) {
    // Supplies the current time that is formatted into each journey request.
    instance.dateTimeManager = dateTimeManager;
  }

  public static void injectSyncController(TripFollowAlertService instance,
      SyncController syncController) {
    // Schedules the periodic sync tasks and cancels them by id.
    instance.syncController = syncController;
  }

  public static void injectBitmapManager(TripFollowAlertService instance,
      BitmapManager bitmapManager) {
    // The only setter here for a field that the service's shown methods never read.
    instance.bitmapManager = bitmapManager;
  }

  public static void injectNotificationController(TripFollowAlertService instance,
      NotificationController notificationController) {
    instance.notificationController = notificationController;
  }

  public static void injectNotificationFactory(TripFollowAlertService instance,
      NotificationFactory notificationFactory) {
    // Builds the Android notification used for the foreground start.
    instance.notificationFactory = notificationFactory;
  }

  public static void injectUserNotificationPreferences(TripFollowAlertService instance,
      UserNotificationPreferences userNotificationPreferences) {
    // Holds the set of displayed notification ids that the arrival handler adds to.
    instance.userNotificationPreferences = userNotificationPreferences;
  }

  public static void injectUserTripPreferences(TripFollowAlertService instance,
      UserTripPreferences userTripPreferences) {
    // Stores and clears the followed trip id.
    instance.userTripPreferences = userTripPreferences;
  }

  public static void injectServiceLifecycleController(TripFollowAlertService instance,
      ServiceLifecycleController serviceLifecycleController) {
    // Decides which follow notification type the service builds.
    instance.serviceLifecycleController = serviceLifecycleController;
  }

  public static void injectSyncTaskFactory(TripFollowAlertService instance,
      SyncTaskFactory syncTaskFactory) {
    // Wraps each journey use case into a schedulable sync task.
    instance.syncTaskFactory = syncTaskFactory;
  }
}
