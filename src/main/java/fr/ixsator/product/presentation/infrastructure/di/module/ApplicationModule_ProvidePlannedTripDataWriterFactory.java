/*
 * Supplies PlannedTripDataWriter by passing the DaoFactory from its provider to
 * ApplicationModule.providePlannedTripDataWriter. get and getPlannedTripDataWriter both delegate
 * to provideInstance. It resolves the DaoFactory again on every call, holds no writer between
 * calls, and throws NullPointerException if the module returns null.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.accessor.PlannedTripDataWriter;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePlannedTripDataWriterFactory implements Factory<PlannedTripDataWriter> {
  private final ApplicationModule module;

  private final Provider<DaoFactory> daoFactoryProvider;

  /**
   * Records the module and provider only; no DaoFactory is fetched until a writer is requested.
   */
  public ApplicationModule_ProvidePlannedTripDataWriterFactory(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    this.module = module;
    this.daoFactoryProvider = daoFactoryProvider;
  }

  /**
   * For callers that already hold a DaoFactory; it bypasses the provider but applies the same null
   * check.
   */
  public static PlannedTripDataWriter proxyProvidePlannedTripDataWriter(ApplicationModule instance,
      DaoFactory daoFactory) {
    return checkNotNull(instance.providePlannedTripDataWriter(daoFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidePlannedTripDataWriterFactory create(
      ApplicationModule module, Provider<DaoFactory> daoFactoryProvider) {
    return new ApplicationModule_ProvidePlannedTripDataWriterFactory(module, daoFactoryProvider);
  }

  public static PlannedTripDataWriter provideInstance(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    // Only the module's result is null-checked; a null DaoFactory from the provider is handed to
    // the module as is.
    return checkNotNull(module.providePlannedTripDataWriter(daoFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public PlannedTripDataWriter getPlannedTripDataWriter() {
    return provideInstance(module, daoFactoryProvider);
  }

  @Override public PlannedTripDataWriter get() {
    return provideInstance(module, daoFactoryProvider);
  }
}
