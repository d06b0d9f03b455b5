/*
 * Supplies a FaresHubController built from a LoggerWrapper, a SignalRHandlerFactory and a
 * PersistentPlannedTripRepository. These come from three providers and are passed in that order to
 * ApplicationModule.provideFaresHubController. The stored providers are consulted only when get or
 * provideInstance runs, and both routes reject a null controller with a NullPointerException.
 * proxyProvideFaresHubController is the shared endpoint for callers that already hold the three
 * collaborators.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.signalr.FaresHubController;
import fr.ixsator.product.data.http.signalr.SignalRHandlerFactory;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.repository.PersistentPlannedTripRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFaresHubControllerFactory implements Factory<FaresHubController> {
  private final ApplicationModule module;

  private final Provider<LoggerWrapper> loggerProvider;

  private final Provider<SignalRHandlerFactory> signalRHandlerFactoryProvider;

  private final Provider<PersistentPlannedTripRepository> repositoryProvider;

  public ApplicationModule_ProvideFaresHubControllerFactory(ApplicationModule module,
      Provider<LoggerWrapper> loggerProvider, Provider<SignalRHandlerFactory> signalRHandlerFactoryProvider, Provider<PersistentPlannedTripRepository> repositoryProvider) {  
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.signalRHandlerFactoryProvider = signalRHandlerFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The logger provider is called first, then the handler factory provider, then the repository
   * provider. If one throws, the later ones and the module are skipped. Each call makes a fresh
   * request to the module, and this class holds no controller.
   */
  @Override
  public FaresHubController get() {
    return Preconditions.checkNotNull(
        module.provideFaresHubController(loggerProvider.get(), signalRHandlerFactoryProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls the providers in the same order as get, then hands off to proxyProvideFaresHubController
   * for construction and the null check.
   */
  public static FaresHubController provideInstance(ApplicationModule module,
      Provider<LoggerWrapper> loggerProvider, Provider<SignalRHandlerFactory> signalRHandlerFactoryProvider, Provider<PersistentPlannedTripRepository> repositoryProvider) {
    return proxyProvideFaresHubController(module, loggerProvider.get(), signalRHandlerFactoryProvider.get(), repositoryProvider.get());
  }

  /**
   * Stores the providers without calling them, so creating the factory does not touch the logger,
   * handler factory or repository.
   */
  public static ApplicationModule_ProvideFaresHubControllerFactory create(ApplicationModule module,
      Provider<LoggerWrapper> loggerProvider, Provider<SignalRHandlerFactory> signalRHandlerFactoryProvider, Provider<PersistentPlannedTripRepository> repositoryProvider) {    
    return new ApplicationModule_ProvideFaresHubControllerFactory(module, loggerProvider, signalRHandlerFactoryProvider, repositoryProvider);
  }

  /**
   * Returns the value of {@link ApplicationModule#provideFaresHubController}, which must not be null.
   */
  public static FaresHubController proxyProvideFaresHubController(ApplicationModule instance, LoggerWrapper logger, SignalRHandlerFactory signalRHandlerFactory, PersistentPlannedTripRepository persistentPlannedTripRepository) {
    return Preconditions.checkNotNull(
        instance.provideFaresHubController(logger, signalRHandlerFactory, persistentPlannedTripRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
