/*
 * Supplies ScheduledWatchdogDataReader by passing a DaoFactory from its provider to
 * ApplicationModule.provideScheduledWatchdogDataReader. get and getScheduledWatchdogDataReader
 * both delegate to provideInstance. It resolves the DaoFactory again on each call, keeps no
 * reader, and throws NullPointerException instead of returning null.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.accessor.ScheduledWatchdogDataReader;

import javax.inject.Provider;

public final class ApplicationModule_ProvideScheduledWatchdogDataReaderFactory implements Factory<ScheduledWatchdogDataReader> {
  private final ApplicationModule module;

  private final Provider<DaoFactory> daoFactoryProvider;

  /**
   * Stores the module and provider without resolving anything; the DaoFactory is fetched only when
   * a reader is requested.
   */
  public ApplicationModule_ProvideScheduledWatchdogDataReaderFactory(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    this.module = module;
    this.daoFactoryProvider = daoFactoryProvider;
  }

  /**
   * Takes a ready DaoFactory rather than a Provider; the null check is the same as in
   * provideInstance.
   */
  public static ScheduledWatchdogDataReader proxyProvideScheduledWatchdogDataReader(
      ApplicationModule instance, DaoFactory daoFactory) {
    return checkNotNull(instance.provideScheduledWatchdogDataReader(daoFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideScheduledWatchdogDataReaderFactory create(
      ApplicationModule module, Provider<DaoFactory> daoFactoryProvider) {
    // Builds a new factory on each call, identical to calling the constructor with these
    // arguments.
    return new ApplicationModule_ProvideScheduledWatchdogDataReaderFactory(module, daoFactoryProvider);
  }

  public static ScheduledWatchdogDataReader provideInstance(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    // Only the reader returned by the module is checked for null; the DaoFactory passed in is not.
    return checkNotNull(module.provideScheduledWatchdogDataReader(daoFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public ScheduledWatchdogDataReader getScheduledWatchdogDataReader() {
    return provideInstance(module, daoFactoryProvider);
  }

  @Override public ScheduledWatchdogDataReader get() {
    return provideInstance(module, daoFactoryProvider);
  }
}
