/*
 * Binds a SignalRHandlerFactory that the module builds from five collaborators: EventBus,
 * JsonParser, AnswerFactory, VehicleTranslator and FaresTranslator. get hands all five providers
 * to provideSignalRHandlerFactoryFromProviders. That method resolves each provider and calls
 * provideSignalRHandlerFactory, which makes the module call and rejects null. The factory keeps
 * only providers, so every get resolves all five again and yields a new module result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.signalr.SignalRHandlerFactory;
import fr.ixsator.product.data.translator.FaresTranslator;
import fr.ixsator.product.data.translator.VehicleTranslator;
import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.json.JsonParser;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSignalRHandlerFactoryFactory implements Factory<SignalRHandlerFactory> {
  private final ApplicationModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<JsonParser> jsonParserProvider;

  private final Provider<AnswerFactory> answerFactoryProvider;

  private final Provider<VehicleTranslator> vehicleTranslatorProvider;

  private final Provider<FaresTranslator> faresTranslatorProvider;

  /**
   * Only stores the module and the five providers; none of them is asked for a value at
   * construction, so building this factory cannot fail on a dependency.
   */
  public ApplicationModule_ProvideSignalRHandlerFactoryFactory(
      ApplicationModule module,
      Provider<EventBus> eventBusProvider,
      Provider<JsonParser> jsonParserProvider,
      Provider<AnswerFactory> answerFactoryProvider,
      Provider<VehicleTranslator> vehicleTranslatorProvider,
      Provider<FaresTranslator> faresTranslatorProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.answerFactoryProvider = answerFactoryProvider;
    this.vehicleTranslatorProvider = vehicleTranslatorProvider;
    this.faresTranslatorProvider = faresTranslatorProvider;
  }

  @Override
  public SignalRHandlerFactory get() {
    // Providers, not values, are passed on, which defers every lookup to the static helper.
    return provideSignalRHandlerFactoryFromProviders(module, eventBusProvider, jsonParserProvider, answerFactoryProvider, vehicleTranslatorProvider, faresTranslatorProvider);
  }

  public static SignalRHandlerFactory provideSignalRHandlerFactoryFromProviders(
      ApplicationModule module,
      Provider<EventBus> eventBusProvider,
      Provider<JsonParser> jsonParserProvider,
      Provider<AnswerFactory> answerFactoryProvider,
      Provider<VehicleTranslator> vehicleTranslatorProvider,
      Provider<FaresTranslator> faresTranslatorProvider) {
    // The providers are asked in parameter order, from EventBus to FaresTranslator. An exception
    // from any one stops the chain, and the module method is not called.
    return provideSignalRHandlerFactory(module, eventBusProvider.get(), jsonParserProvider.get(), answerFactoryProvider.get(), vehicleTranslatorProvider.get(), faresTranslatorProvider.get());
  }

  public static ApplicationModule_ProvideSignalRHandlerFactoryFactory create(
      ApplicationModule module,
      Provider<EventBus> eventBusProvider,
      Provider<JsonParser> jsonParserProvider,
      Provider<AnswerFactory> answerFactoryProvider,
      Provider<VehicleTranslator> vehicleTranslatorProvider,
      Provider<FaresTranslator> faresTranslatorProvider) {
    // create forwards all six arguments unchanged to the constructor.
    return new ApplicationModule_ProvideSignalRHandlerFactoryFactory(module, eventBusProvider, jsonParserProvider, answerFactoryProvider, vehicleTranslatorProvider, faresTranslatorProvider);
  }

  public static SignalRHandlerFactory provideSignalRHandlerFactory(
      ApplicationModule instance,
      EventBus eventBus,
      JsonParser jsonParser,
      AnswerFactory answerFactory,
      VehicleTranslator vehicleTranslator,
      FaresTranslator faresTranslator) {
    // The module's return value is checked here; null produces a NullPointerException with this
    // message instead of a missing dependency later.
    return Preconditions.checkNotNull(instance.provideSignalRHandlerFactory(eventBus, jsonParser, answerFactory, vehicleTranslator, faresTranslator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
