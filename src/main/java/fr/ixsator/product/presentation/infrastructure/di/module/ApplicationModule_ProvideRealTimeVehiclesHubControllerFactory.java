/*
 * Supplies RealTimeVehiclesHubController by passing a LoggerWrapper and a SignalRHandlerFactory to
 * ApplicationModule.provideRealTimeVehiclesHubController. Callers build the factory with the
 * constructor or with create, then call get or getRealTimeVehiclesHubController. Both calls
 * resolve the logger provider and then the handler-factory provider, hand the results to the
 * module, and reject a null result with NullPointerException. Because no controller is held here,
 * two get calls ask the module twice; whether they return the same controller depends only on the
 * module method.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import fr.ixsator.product.data.http.signalr.RealTimeVehiclesHubController;
import fr.ixsator.product.data.http.signalr.SignalRHandlerFactory;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRealTimeVehiclesHubControllerFactory implements Factory<RealTimeVehiclesHubController> {
  private ApplicationModule module;

  private Provider<LoggerWrapper> loggerWrapperProvider;

  private Provider<SignalRHandlerFactory> signalRHandlerFactoryProvider;

  /**
   * Stores references only; the providers are resolved later, when a controller is requested.
   */
  public ApplicationModule_ProvideRealTimeVehiclesHubControllerFactory(ApplicationModule module,
      Provider<LoggerWrapper> loggerWrapperProvider,
      Provider<SignalRHandlerFactory> signalRHandlerFactoryProvider) {
    this.module = module;
    this.loggerWrapperProvider = loggerWrapperProvider;
    this.signalRHandlerFactoryProvider = signalRHandlerFactoryProvider;
  }

  /**
   * Equivalent to the constructor with the same arguments; each call builds a new factory.
   */
  public static ApplicationModule_ProvideRealTimeVehiclesHubControllerFactory create(
      ApplicationModule module, Provider<LoggerWrapper> loggerWrapperProvider,
      Provider<SignalRHandlerFactory> signalRHandlerFactoryProvider) {
    return new ApplicationModule_ProvideRealTimeVehiclesHubControllerFactory(module, loggerWrapperProvider, signalRHandlerFactoryProvider);
  }

  /**
   * Bypasses the providers for callers that already hold a logger and a handler factory; the null
   * check is unchanged.
   */
  public static RealTimeVehiclesHubController proxyProvideRealTimeVehiclesHubController(
      ApplicationModule instance, LoggerWrapper loggerWrapper,
      SignalRHandlerFactory signalRHandlerFactory) {
    return checkNotNull(instance.provideRealTimeVehiclesHubController(loggerWrapper, signalRHandlerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RealTimeVehiclesHubController provideInstance(ApplicationModule module,
      Provider<LoggerWrapper> loggerWrapperProvider,
      Provider<SignalRHandlerFactory> signalRHandlerFactoryProvider) {
    // The logger is resolved before the SignalR handler factory, following Java's left-to-right
    // argument order; if the first provider throws, the second is never called.
    return checkNotNull(module.provideRealTimeVehiclesHubController(loggerWrapperProvider.get(), signalRHandlerFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public RealTimeVehiclesHubController getRealTimeVehiclesHubController() {
    return provideInstance(module, loggerWrapperProvider, signalRHandlerFactoryProvider);
  }

  @Override public RealTimeVehiclesHubController get() {
    return provideInstance(module, loggerWrapperProvider, signalRHandlerFactoryProvider);
  }
}
