package fr.ixsator.product.presentation.infrastructure.service;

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
  /**
   * Setter names follow field names, not types: useCaseFactory holds a BackgroundUseCaseFactory.
   */
  public static void setUseCaseFactory(TripFollowAlertService instance, BackgroundUseCaseFactory useCaseFactory) {
    instance.useCaseFactory = useCaseFactory;
  }

  public static void setAlertFactory(TripFollowAlertService instance, AlertFactory alertFactory) {
    instance.alertFactory = alertFactory;
  }

  public static void setEventBus(TripFollowAlertService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setAlertDataFactory(TripFollowAlertService instance,
      AlertDataFactory alertDataFactory) {
    instance.alertDataFactory = alertDataFactory;
  }

  public static void setUseCaseRunner(TripFollowAlertService instance, UseCaseRunner useCaseRunner) {
    instance.useCaseRunner = useCaseRunner;
  }

  public static void setAlertController(TripFollowAlertService instance,
      AlertController alertController) {
    instance.alertController = alertController;
  }

  public static void setDateTimeManager(TripFollowAlertService instance,
      DateTimeManager dateTimeManager) {
    instance.dateTimeManager = dateTimeManager;
  }

  public static void setSyncController(TripFollowAlertService instance,
      SyncController syncController) {
    instance.syncController = syncController;
  }

  public static void setBitmapManager(TripFollowAlertService instance,
      BitmapManager bitmapManager) {
    instance.bitmapManager = bitmapManager;
  }

  public static void setNotificationController(TripFollowAlertService instance,
      NotificationController notificationController) {
    instance.notificationController = notificationController;
  }

  public static void setNotificationFactory(TripFollowAlertService instance,
      NotificationFactory notificationFactory) {
    instance.notificationFactory = notificationFactory;
  }

  public static void setUserNotificationPreferences(TripFollowAlertService instance,
      UserNotificationPreferences userNotificationPreferences) {
    instance.userNotificationPreferences = userNotificationPreferences;
  }

  public static void setUserTripPreferences(TripFollowAlertService instance,
      UserTripPreferences userTripPreferences) {
    instance.userTripPreferences = userTripPreferences;
  }

  /**
   * ServiceLifecycleController is resolved from this package without an import, so it has to stay
   * in the same package.
   */
  public static void setServiceLifecycleController(TripFollowAlertService instance,
      ServiceLifecycleController serviceLifecycleController) {
    instance.serviceLifecycleController = serviceLifecycleController;
  }

  public static void setSyncTaskFactory(TripFollowAlertService instance,
      SyncTaskFactory syncTaskFactory) {
    instance.syncTaskFactory = syncTaskFactory;
  }
}
