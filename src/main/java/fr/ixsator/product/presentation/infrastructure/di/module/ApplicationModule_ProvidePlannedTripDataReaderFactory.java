/*
 * Supplies PlannedTripDataReader by passing the DaoFactory from its provider to
 * ApplicationModule.providePlannedTripDataReader. get and getPlannedTripDataReader both go through
 * provideInstance. It resolves the DaoFactory provider again on each call, keeps no reader, and
 * throws NullPointerException if the module returns null.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.accessor.PlannedTripDataReader;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePlannedTripDataReaderFactory implements Factory<PlannedTripDataReader> {
  private final ApplicationModule module;

  private final Provider<DaoFactory> daoFactoryProvider;

  /**
   * Keeps the DaoFactory provider unresolved, so the DaoFactory is requested only when a reader
   * is.
   */
  public ApplicationModule_ProvidePlannedTripDataReaderFactory(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    this.module = module;
    this.daoFactoryProvider = daoFactoryProvider;
  }

  /**
   * Takes a ready DaoFactory instead of a Provider, for callers that already hold one; the null
   * check is the same as in provideInstance.
   */
  public static PlannedTripDataReader proxyProvidePlannedTripDataReader(ApplicationModule instance,
      DaoFactory daoFactory) {
    return checkNotNull(instance.providePlannedTripDataReader(daoFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidePlannedTripDataReaderFactory create(
      ApplicationModule module, Provider<DaoFactory> daoFactoryProvider) {
    return new ApplicationModule_ProvidePlannedTripDataReaderFactory(module, daoFactoryProvider);
  }

  public static PlannedTripDataReader provideInstance(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    // The DaoFactory is passed through without a check; only the reader returned by the module is
    // tested for null.
    return checkNotNull(module.providePlannedTripDataReader(daoFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public PlannedTripDataReader getPlannedTripDataReader() {
    return provideInstance(module, daoFactoryProvider);
  }

  @Override public PlannedTripDataReader get() {
    return provideInstance(module, daoFactoryProvider);
  }
}
