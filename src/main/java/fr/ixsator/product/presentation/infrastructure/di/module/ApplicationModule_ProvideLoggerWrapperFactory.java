/*
 * Supplies a LoggerWrapper by resolving a LoggerFactory from its provider and passing it to the
 * module's provideLoggerWrapper. The LoggerFactory is resolved again on every get() call and this
 * class caches nothing. Whether callers share one wrapper therefore depends on how the provider
 * handed to create or the constructor is scoped.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.log.LoggerFactory;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLoggerWrapperFactory
    implements Factory<LoggerWrapper> {
  private final ApplicationModule module;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  public ApplicationModule_ProvideLoggerWrapperFactory(
      ApplicationModule module, Provider<LoggerFactory> loggerFactoryProvider) {
    this.module = module;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public LoggerWrapper get() {
    // Resolving the provider here rather than in the constructor means the LoggerFactory is not
    // built until a wrapper is needed.
    return provideLoggerWrapper(module, loggerFactoryProvider.get());
  }

  public static ApplicationModule_ProvideLoggerWrapperFactory create(
      ApplicationModule module, Provider<LoggerFactory> loggerFactoryProvider) {
    return new ApplicationModule_ProvideLoggerWrapperFactory(module, loggerFactoryProvider);
  }

  public static LoggerWrapper provideInstance(
      ApplicationModule module, Provider<LoggerFactory> loggerFactoryProvider) {
    return provideLoggerWrapper(module, loggerFactoryProvider.get());
  }

  public static LoggerWrapper provideLoggerWrapper(
      ApplicationModule instance, LoggerFactory loggerFactory) {
    return Preconditions.checkNotNull(
        instance.provideLoggerWrapper(loggerFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
