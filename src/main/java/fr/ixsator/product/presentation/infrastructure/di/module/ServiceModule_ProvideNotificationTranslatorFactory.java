/*
 * Creates a NotificationTranslator through ServiceModule from three dependencies: a JsonParser, a
 * TripPointTranslator and a DateTimeManager, each supplied by its own provider. The factory holds
 * the module and the providers in final fields set by the constructor or create(). Each get()
 * resolves all three providers through the Provider-taking overload, then the value-taking
 * overload calls the module and refuses a null result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.translator.NotificationTranslator;
import fr.ixsator.product.data.translator.TripPointTranslator;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.json.JsonParser;

import javax.inject.Provider;

public final class ServiceModule_ProvideNotificationTranslatorFactory
    implements Factory<NotificationTranslator> {
  private final ServiceModule module;

  private final Provider<JsonParser> jsonParserProvider;

  private final Provider<TripPointTranslator> tripPointTranslatorProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public ServiceModule_ProvideNotificationTranslatorFactory(
      ServiceModule module,
      Provider<JsonParser> jsonParserProvider,
      Provider<TripPointTranslator> tripPointTranslatorProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    this.module = module;
    this.jsonParserProvider = jsonParserProvider;
    this.tripPointTranslatorProvider = tripPointTranslatorProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  public static NotificationTranslator provideNotificationTranslator(ServiceModule instance, JsonParser jsonParser, TripPointTranslator tripPointTranslator, DateTimeManager dateTimeManager) {
    // A null translator from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNotificationTranslator(jsonParser, tripPointTranslator, dateTimeManager), "Cannot return null from a "
        + "non-@Nullable @Provides method");
  }

  public static NotificationTranslator provideNotificationTranslator(
      ServiceModule instance,
      Provider<JsonParser> jsonParserProvider,
      Provider<TripPointTranslator> tripPointTranslatorProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    // The providers are resolved in parameter order: parser, then trip point translator, then date
    // manager. An exception from one prevents the later ones from being asked.
    return provideNotificationTranslator(
        instance,
        jsonParserProvider.get(),
        tripPointTranslatorProvider.get(),
        dateTimeManagerProvider.get());
  }

  public static ServiceModule_ProvideNotificationTranslatorFactory create(
      ServiceModule module,
      Provider<JsonParser> jsonParserProvider,
      Provider<TripPointTranslator> tripPointTranslatorProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    // Arguments are stored without checks, so a null here only fails when get() runs.
    return new ServiceModule_ProvideNotificationTranslatorFactory(
        module, jsonParserProvider, tripPointTranslatorProvider, dateTimeManagerProvider);
  }

  @Override
  public NotificationTranslator get() {
    // Every call builds through the module again, and no result is kept.
    return provideNotificationTranslator(
        module, jsonParserProvider, tripPointTranslatorProvider, dateTimeManagerProvider);
  }
}
