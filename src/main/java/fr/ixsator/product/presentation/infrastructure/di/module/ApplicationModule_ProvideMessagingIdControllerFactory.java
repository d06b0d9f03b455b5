/*
 * Supplies a MessagingIdController that the module builds from a LoggerWrapper resolved through
 * its provider. Each get() call resolves the LoggerWrapper and calls provideMessagingIdController
 * again; this class caches nothing, and a null result throws a NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.infrastructure.controller.MessagingIdController;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMessagingIdControllerFactory
    implements Factory<MessagingIdController> {
  private ApplicationModule module;

  /**
   * Provider of the LoggerWrapper, resolved only when a controller is requested and not at
   * construction.
   */
  private Provider<LoggerWrapper> loggerWrapper;

  public ApplicationModule_ProvideMessagingIdControllerFactory(
      ApplicationModule module, Provider<LoggerWrapper> loggerWrapper) {
    this.module = module;
    this.loggerWrapper = loggerWrapper;
  }

  public static ApplicationModule_ProvideMessagingIdControllerFactory create(
      ApplicationModule module, Provider<LoggerWrapper> loggerWrapper) {
    return new ApplicationModule_ProvideMessagingIdControllerFactory(module, loggerWrapper);
  }

  @Override
  public MessagingIdController get() {
    return provideMessagingIdController(module, loggerWrapper.get());
  }

  public static MessagingIdController provideInstance(
      ApplicationModule module, Provider<LoggerWrapper> loggerWrapperProvider) {
    // Static equivalent of get() for callers that hold only the module and a provider.
    return provideMessagingIdController(module, loggerWrapperProvider.get());
  }

  public static MessagingIdController provideMessagingIdController(
      ApplicationModule instance, LoggerWrapper loggerWrapper) {
    // Rejects a null controller with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideMessagingIdController(loggerWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
