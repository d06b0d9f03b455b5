/*
 * Fills the sixteen injected fields of MessagingService, using one Provider per dependency.
 * injectMembers asks every provider for a value once per call and hands it to a matching static
 * setter, which writes the package-private field directly. Whether repeated injections share
 * objects depends on each provider. The static setters also let a single field be set from a value
 * already in hand, without going through the providers.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import javax.inject.Provider;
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

/**
 * Implements MembersInjector, whose single method fills an object that already exists rather than
 * creating one.
 */
public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
  /**
   * Kept for the injector's lifetime and read on every injectMembers call, so each injection gets
   * what the providers return at that moment.
   */
  private final Provider<NotificationTranslator> notificationTranslatorProvider;
  private final Provider<BackgroundUseCaseFactory> backgroundUseCaseFactoryProvider;
  private final Provider<AlertFactory> alertFactoryProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<AlertDataFactory> alertDataFactoryProvider;
  private final Provider<LoggerWrapper> loggerWrapperProvider;
  private final Provider<UseCaseRunner> useCaseRunnerProvider;
  private final Provider<AlertController> alertControllerProvider;
  private final Provider<DateTimeManager> dateTimeManagerProvider;
  private final Provider<JsonParser> jsonParserProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<IntentFactory> intentFactoryProvider;
  private final Provider<NotificationController> notificationControllerProvider;
  private final Provider<UserNotificationPreferences> userNotificationPreferencesProvider;
  private final Provider<UserTripPreferences> userTripPreferencesProvider;
  private final Provider<NotificationModelMapper> notificationModelMapperProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers.
   */
  public MessagingService_MembersInjector(Provider<NotificationTranslator> notificationTranslatorProvider, Provider<BackgroundUseCaseFactory> backgroundUseCaseFactoryProvider, Provider<AlertFactory> alertFactoryProvider, Provider<EventBus> eventBusProvider, Provider<AlertDataFactory> alertDataFactoryProvider, Provider<LoggerWrapper> loggerWrapperProvider, Provider<UseCaseRunner> useCaseRunnerProvider, Provider<AlertController> alertControllerProvider, Provider<DateTimeManager> dateTimeManagerProvider, Provider<JsonParser> jsonParserProvider, Provider<UserRepository> userRepositoryProvider, Provider<IntentFactory> intentFactoryProvider, Provider<NotificationController> notificationControllerProvider, Provider<UserNotificationPreferences> userNotificationPreferencesProvider, Provider<UserTripPreferences> userTripPreferencesProvider, Provider<NotificationModelMapper> notificationModelMapperProvider) {
    this.notificationTranslatorProvider = notificationTranslatorProvider;
    this.backgroundUseCaseFactoryProvider = backgroundUseCaseFactoryProvider;
    this.alertFactoryProvider = alertFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.alertDataFactoryProvider = alertDataFactoryProvider;
    this.loggerWrapperProvider = loggerWrapperProvider;
    this.useCaseRunnerProvider = useCaseRunnerProvider;
    this.alertControllerProvider = alertControllerProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.userNotificationPreferencesProvider = userNotificationPreferencesProvider;
    this.userTripPreferencesProvider = userTripPreferencesProvider;
    this.notificationModelMapperProvider = notificationModelMapperProvider;
  }

  @Override
  public void injectMembers(MessagingService instance) {
    // Fields are set in declaration order, so if a provider throws, every later field stays
    // unassigned.
    injectNotificationTranslator(instance, notificationTranslatorProvider.get());
    injectBackgroundUseCaseFactory(instance, backgroundUseCaseFactoryProvider.get());
    injectAlertFactory(instance, alertFactoryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectAlertDataFactory(instance, alertDataFactoryProvider.get());
    injectLoggerWrapper(instance, loggerWrapperProvider.get());
    injectUseCaseRunner(instance, useCaseRunnerProvider.get());
    injectAlertController(instance, alertControllerProvider.get());
    injectDateTimeManager(instance, dateTimeManagerProvider.get());
    injectJsonParser(instance, jsonParserProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectNotificationController(instance, notificationControllerProvider.get());
    injectUserNotificationPreferences(instance, userNotificationPreferencesProvider.get());
    injectUserTripPreferences(instance, userTripPreferencesProvider.get());
    injectNotificationModelMapper(instance, notificationModelMapperProvider.get());
  }

    /**
     * onMessageReceived uses this to turn the message data map into NotificationData, which may be
     * null.
     */
    public static void injectNotificationTranslator(MessagingService instance, NotificationTranslator notificationTranslator) {
        instance.notificationTranslator = notificationTranslator;
    }

    /**
     * Builds the pull-trip-details, get-journey-by-id and update-trip-state use cases that
     * handleTripEvent queues.
     */
    public static void injectBackgroundUseCaseFactory(MessagingService instance, BackgroundUseCaseFactory backgroundUseCaseFactory) {
        instance.backgroundUseCaseFactory = backgroundUseCaseFactory;
    }

    /**
     * Creates the TripInfoAlert that publishTripInfo hands to the alert controller.
     */
    public static void injectAlertFactory(MessagingService instance, AlertFactory alertFactory) {
        instance.alertFactory = alertFactory;
    }

    public static void injectEventBus(MessagingService instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    /**
     * Creates the TripInfoAlertData, which is published right after the matching alert.
     */
    public static void injectAlertDataFactory(MessagingService instance, AlertDataFactory alertDataFactory) {
        instance.alertDataFactory = alertDataFactory;
    }

    public static void injectLoggerWrapper(MessagingService instance, LoggerWrapper loggerWrapper) {
        instance.loggerWrapper = loggerWrapper;
    }

    /**
     * Executes every use case that handleTripEvent builds.
     */
    public static void injectUseCaseRunner(MessagingService instance, UseCaseRunner useCaseRunner) {
        instance.useCaseRunner = useCaseRunner;
    }

    /**
     * Serves both as the list scanned for incoming trip section arrival alerts and as the target
     * of published trip info alerts and their data.
     */
    public static void injectAlertController(MessagingService instance, AlertController alertController) {
        instance.alertController = alertController;
    }

    /**
     * Formats the notification date for message types that take exactly one argument.
     */
    public static void injectDateTimeManager(MessagingService instance, DateTimeManager dateTimeManager) {
        instance.dateTimeManager = dateTimeManager;
    }

    public static void injectJsonParser(MessagingService instance, JsonParser jsonParser) {
        instance.jsonParser = jsonParser;
    }

    /**
     * Gates every message: without a stored user that is not the DEFAULT_USER instance,
     * onMessageReceived returns early.
     */
    public static void injectUserRepository(MessagingService instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    /**
     * Builds the pending intents: one that opens the trip for displayable messages, and one that
     * opens the splash screen for the plain fallback.
     */
    public static void injectIntentFactory(MessagingService instance, IntentFactory intentFactory) {
        instance.intentFactory = intentFactory;
    }

    /**
     * Shows the final notification view model when messaging is enabled.
     */
    public static void injectNotificationController(MessagingService instance, NotificationController notificationController) {
        instance.notificationController = notificationController;
    }

    /**
     * Its messaging switch decides both whether the trip info alert is published and whether any
     * notification is shown.
     */
    public static void injectUserNotificationPreferences(MessagingService instance, UserNotificationPreferences userNotificationPreferences) {
        instance.userNotificationPreferences = userNotificationPreferences;
    }

    /**
     * Supplies the current trip id, used to tell whether a notification concerns the current trip.
     */
    public static void injectUserTripPreferences(MessagingService instance, UserTripPreferences userTripPreferences) {
        instance.userTripPreferences = userTripPreferences;
    }

    /**
     * Turns notification data, or a plain title and body, into view models, and converts view
     * models into local alerts.
     */
    public static void injectNotificationModelMapper(MessagingService instance, NotificationModelMapper notificationModelMapper) {
        instance.notificationModelMapper = notificationModelMapper;
    }
}
