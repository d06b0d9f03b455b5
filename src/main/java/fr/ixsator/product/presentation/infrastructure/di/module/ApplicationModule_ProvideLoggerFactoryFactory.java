/*
 * Supplies a LoggerFactory that the module builds from a ConfigManager taken from its provider.
 * Each get() resolves the ConfigManager and calls provideLoggerFactory anew, so any sharing of
 * instances is up to the provider and the module, not this class.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.log.LoggerFactory;
import fr.ixsator.product.presentation.infrastructure.debug.ConfigManager;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLoggerFactoryFactory
    implements Factory<LoggerFactory> {
  private final ApplicationModule module;

  /**
   * Held as a provider so the ConfigManager is resolved only when a LoggerFactory is requested.
   */
  private final Provider<ConfigManager> configManagerProvider;

  public ApplicationModule_ProvideLoggerFactoryFactory(
      ApplicationModule module, Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public LoggerFactory get() {
    return provideLoggerFactory(module, configManagerProvider.get());
  }

  public static ApplicationModule_ProvideLoggerFactoryFactory create(
      ApplicationModule module, Provider<ConfigManager> configManagerProvider) {
    return new ApplicationModule_ProvideLoggerFactoryFactory(module, configManagerProvider);
  }

  public static LoggerFactory provideInstance(
      ApplicationModule module, Provider<ConfigManager> configManagerProvider) {
    return provideLoggerFactory(module, configManagerProvider.get());
  }

  public static LoggerFactory provideLoggerFactory(
      ApplicationModule instance, ConfigManager configManager) {
    // Rejects a null LoggerFactory from the module with a NullPointerException, which keeps the
    // non-nullable binding contract.
    return Preconditions.checkNotNull(
        instance.provideLoggerFactory(configManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
