/*
 * Supplies ScheduledWatchdogDataWriter by passing a DaoFactory from its provider to
 * ApplicationModule.provideScheduledWatchdogDataWriter. get and getScheduledWatchdogDataWriter
 * both go through provideInstance. It resolves the DaoFactory again on every call, holds no writer
 * between calls, and throws NullPointerException if the module returns null.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.accessor.ScheduledWatchdogDataWriter;

import javax.inject.Provider;

public final class ApplicationModule_ProvideScheduledWatchdogDataWriterFactory implements Factory<ScheduledWatchdogDataWriter> {
  private final ApplicationModule module;

  private final Provider<DaoFactory> daoFactoryProvider;

  /**
   * Records references only; the DaoFactory is not requested until a writer is needed.
   */
  public ApplicationModule_ProvideScheduledWatchdogDataWriterFactory(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    this.module = module;
    this.daoFactoryProvider = daoFactoryProvider;
  }

  /**
   * For callers that already hold a DaoFactory; it skips the provider but keeps the same null
   * check.
   */
  public static ScheduledWatchdogDataWriter proxyProvideScheduledWatchdogDataWriter(
      ApplicationModule instance, DaoFactory daoFactory) {
    return checkNotNull(instance.provideScheduledWatchdogDataWriter(daoFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideScheduledWatchdogDataWriterFactory create(
      ApplicationModule module, Provider<DaoFactory> daoFactoryProvider) {
    // Equivalent to the constructor; each call returns a separate factory.
    return new ApplicationModule_ProvideScheduledWatchdogDataWriterFactory(module, daoFactoryProvider);
  }

  public static ScheduledWatchdogDataWriter provideInstance(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    // The null check covers only the module's result; a null DaoFactory from the provider is
    // passed to the module unchanged.
    return checkNotNull(module.provideScheduledWatchdogDataWriter(daoFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public ScheduledWatchdogDataWriter getScheduledWatchdogDataWriter() {
    return provideInstance(module, daoFactoryProvider);
  }

  @Override public ScheduledWatchdogDataWriter get() {
    return provideInstance(module, daoFactoryProvider);
  }
}
