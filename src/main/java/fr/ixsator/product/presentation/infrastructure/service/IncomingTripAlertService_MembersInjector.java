package fr.ixsator.product.presentation.infrastructure.service;

import dagger.MembersInjector;

import fr.ixsator.product.domain.BackgroundUseCaseFactory;
import fr.ixsator.product.domain.eventbus.AlertFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.alert.data.AlertDataFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.controller.AlertController;
import fr.ixsator.product.presentation.infrastructure.notification.NotificationController;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;

/**
 * Each setter writes one package-visible field of the service.
 */
public final class IncomingTripAlertService_MembersInjector implements MembersInjector<IncomingTripAlertService> {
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

  /**
   * The notification controller shows and cancels trip notifications, and the service calls it
   * from event handlers, so it must be set before the service registers on the bus.
   */
  public static void injectNotificationController(
      IncomingTripAlertService instance, NotificationController notificationController) {
    instance.notificationController = notificationController;
  }

  public static void injectUserTripPreferences(
      IncomingTripAlertService instance, UserTripPreferences userTripPreferences) {
    instance.userTripPreferences = userTripPreferences;
  }
}
