package fr.ixsator.product.presentation.infrastructure.service;

import dagger.MembersInjector;

import fr.ixsator.product.data.translator.NotificationTranslator;
import fr.ixsator.product.domain.BackgroundUseCaseFactory;
import fr.ixsator.product.domain.eventbus.AlertFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.alert.data.AlertDataFactory;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.controller.AlertController;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.json.JsonParser;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.presentation.infrastructure.navigation.IntentFactory;
import fr.ixsator.product.presentation.infrastructure.notification.NotificationController;
import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;
import fr.ixsator.product.presentation.model.mapper.NotificationModelMapper;

public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
    public static void injectNotificationTranslator(MessagingService instance, NotificationTranslator notificationTranslator) {
        instance.notificationTranslator = notificationTranslator;
    }

    public static void injectBackgroundUseCaseFactory(MessagingService instance, BackgroundUseCaseFactory backgroundUseCaseFactory) {
        instance.backgroundUseCaseFactory = backgroundUseCaseFactory;
    }

    public static void injectAlertFactory(MessagingService instance, AlertFactory alertFactory) {
        instance.alertFactory = alertFactory;
    }

    public static void injectEventBus(MessagingService instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectAlertDataFactory(MessagingService instance, AlertDataFactory alertDataFactory) {
        instance.alertDataFactory = alertDataFactory;
    }

    public static void injectLoggerWrapper(MessagingService instance, LoggerWrapper loggerWrapper) {
        instance.loggerWrapper = loggerWrapper;
    }

    public static void injectUseCaseRunner(MessagingService instance, UseCaseRunner useCaseRunner) {
        instance.useCaseRunner = useCaseRunner;
    }

    public static void injectAlertController(MessagingService instance, AlertController alertController) {
        instance.alertController = alertController;
    }

    public static void injectDateTimeManager(MessagingService instance, DateTimeManager dateTimeManager) {
        instance.dateTimeManager = dateTimeManager;
    }

    public static void injectJsonParser(MessagingService instance, JsonParser jsonParser) {
        instance.jsonParser = jsonParser;
    }

    public static void injectUserRepository(MessagingService instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectIntentFactory(MessagingService instance, IntentFactory intentFactory) {
        instance.intentFactory = intentFactory;
    }

    public static void injectNotificationController(MessagingService instance, NotificationController notificationController) {
        instance.notificationController = notificationController;
    }

    public static void injectUserNotificationPreferences(MessagingService instance, UserNotificationPreferences userNotificationPreferences) {
        instance.userNotificationPreferences = userNotificationPreferences;
    }

    public static void injectUserTripPreferences(MessagingService instance, UserTripPreferences userTripPreferences) {
        instance.userTripPreferences = userTripPreferences;
    }

    public static void injectNotificationModelMapper(MessagingService instance, NotificationModelMapper notificationModelMapper) {
        instance.notificationModelMapper = notificationModelMapper;
    }
}
