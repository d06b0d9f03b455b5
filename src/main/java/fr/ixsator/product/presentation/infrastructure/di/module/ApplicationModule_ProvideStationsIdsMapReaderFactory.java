/*
 * Supplies a StationsIdsMapDataReader by passing a DaoFactory to the module's
 * provideStationsIdsMapDataReader. No constructor is declared, so create uses the implicit
 * no-argument one and fills both fields afterwards. get then resolves the DaoFactory and makes the
 * null-checked module call.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.accessor.StationsIdsMapDataReader;

import javax.inject.Provider;

public final class ApplicationModule_ProvideStationsIdsMapReaderFactory implements Factory<StationsIdsMapDataReader> {
  private ApplicationModule module;

  private Provider<DaoFactory> daoFactoryProvider;

  /**
   * Both fields are assigned after construction. An instance built with the no-argument
   * constructor, without create, keeps null fields, and calling get on it throws a
   * NullPointerException.
   */
  public static ApplicationModule_ProvideStationsIdsMapReaderFactory create(
      ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    ApplicationModule_ProvideStationsIdsMapReaderFactory factory =
        new ApplicationModule_ProvideStationsIdsMapReaderFactory();
    factory.module = module;
    factory.daoFactoryProvider = daoFactoryProvider;
    return factory;
  }

  @Override
  public StationsIdsMapDataReader get() {
    return provideStationsIdsMapReaderFromProvider(module, daoFactoryProvider);
  }

  public static StationsIdsMapDataReader provideStationsIdsMapReaderFromProvider(
      ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    // The DaoFactory is fetched from its provider on each call, so every reader is built from the
    // provider's current result.
    return provideStationsIdsMapReader(module, daoFactoryProvider.get());
  }

  public static StationsIdsMapDataReader provideStationsIdsMapReader(
      ApplicationModule instance,
      DaoFactory daoFactory) {
    // checkNotNull rejects a null reader from the module with this message.
    return Preconditions.checkNotNull(instance.provideStationsIdsMapDataReader(daoFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
