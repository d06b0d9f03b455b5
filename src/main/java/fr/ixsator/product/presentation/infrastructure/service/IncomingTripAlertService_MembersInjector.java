/*
 * Fills the eight package-private dependencies of IncomingTripAlertService from providers. The
 * constructor stores one provider per dependency. injectMembers then takes one value from each
 * provider and assigns it through the matching static setter, one field per setter.
 * IncomingTripAlertService.onCreate injects before it registers with the event bus, so every field
 * is set before any event handler runs.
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
import fr.ixsator.product.presentation.infrastructure.notification.NotificationController;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;

public final class IncomingTripAlertService_MembersInjector implements MembersInjector<IncomingTripAlertService> {
  private final Provider<BackgroundUseCaseFactory> backgroundUseCaseFactoryProvider;
  private final Provider<AlertFactory> alertFactoryProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<AlertDataFactory> alertDataFactoryProvider;
  private final Provider<UseCaseRunner> useCaseRunnerProvider;
  private final Provider<AlertController> alertControllerProvider;
  private final Provider<NotificationController> notificationControllerProvider;
  private final Provider<UserTripPreferences> userTripPreferencesProvider;

  /**
   * Providers are only stored here and not resolved, so no dependency is obtained until
   * injectMembers runs.
   */
  public IncomingTripAlertService_MembersInjector(Provider<BackgroundUseCaseFactory> backgroundUseCaseFactoryProvider, Provider<AlertFactory> alertFactoryProvider, Provider<EventBus> eventBusProvider, Provider<AlertDataFactory> alertDataFactoryProvider, Provider<UseCaseRunner> useCaseRunnerProvider, Provider<AlertController> alertControllerProvider, Provider<NotificationController> notificationControllerProvider, Provider<UserTripPreferences> userTripPreferencesProvider) {
    this.backgroundUseCaseFactoryProvider = backgroundUseCaseFactoryProvider;
    this.alertFactoryProvider = alertFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.alertDataFactoryProvider = alertDataFactoryProvider;
    this.useCaseRunnerProvider = useCaseRunnerProvider;
    this.alertControllerProvider = alertControllerProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.userTripPreferencesProvider = userTripPreferencesProvider;
  }

  @Override
  public void injectMembers(IncomingTripAlertService instance) {
    // Each setter writes a different field, so the order of these calls does not change the
    // outcome.
    injectBackgroundUseCaseFactory(instance, backgroundUseCaseFactoryProvider.get());
    injectAlertFactory(instance, alertFactoryProvider.get());
    // eventBus must be set before onCreate calls register on it.
    injectEventBus(instance, eventBusProvider.get());
    injectAlertDataFactory(instance, alertDataFactoryProvider.get());
    injectUseCaseRunner(instance, useCaseRunnerProvider.get());
    // alertController is used by onStartCommand, onDestroy and most of the event handlers, all of
    // which run after injection.
    injectAlertController(instance, alertControllerProvider.get());
    injectNotificationController(instance, notificationControllerProvider.get());
    // In createTripPendingIntent, userTripPreferences decides whether a notification opens the
    // follow screen or the details screen.
    injectUserTripPreferences(instance, userTripPreferencesProvider.get());
  }

  /**
   * Each static setter assigns a single field and leaves the others untouched, so it can fill one
   * dependency on its own.
   */
  public static void injectBackgroundUseCaseFactory(
      IncomingTripAlertService instance, BackgroundUseCaseFactory backgroundUseCaseFactory) {
    instance.backgroundUseCaseFactory = backgroundUseCaseFactory;
  }

  public static void injectAlertFactory(IncomingTripAlertService instance, AlertFactory alertFactory) {
    instance.alertFactory = alertFactory;
  }

  public static void injectEventBus(IncomingTripAlertService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAlertDataFactory(
      IncomingTripAlertService instance, AlertDataFactory alertDataFactory) {
    instance.alertDataFactory = alertDataFactory;
  }

  public static void injectUseCaseRunner(
      IncomingTripAlertService instance, UseCaseRunner useCaseRunner) {
    instance.useCaseRunner = useCaseRunner;
  }

  public static void injectAlertController(
      IncomingTripAlertService instance, AlertController alertController) {
    instance.alertController = alertController;
  }

  public static void injectNotificationController(
      IncomingTripAlertService instance, NotificationController notificationController) {
    instance.notificationController = notificationController;
  }

  public static void injectUserTripPreferences(
      IncomingTripAlertService instance, UserTripPreferences userTripPreferences) {
    instance.userTripPreferences = userTripPreferences;
  }
}
