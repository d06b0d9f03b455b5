/*
 * Supplies FavoriteServerDataReader instances to a Dagger graph. The graph calls create once with
 * a DaoFactory provider, and each later get builds a new reader from whatever that provider
 * returns at that moment.
 */
package fr.ixsator.product.data.database.accessor;

import dagger.internal.Factory;

import fr.ixsator.product.data.database.DaoFactory;

import javax.inject.Provider;

public final class FavoriteServerDataReader_Factory implements Factory<FavoriteServerDataReader> {
  private final Provider<DaoFactory> daoFactoryProvider;

  public FavoriteServerDataReader_Factory(Provider<DaoFactory> daoFactoryProvider) {
    this.daoFactoryProvider = daoFactoryProvider;
  }

  @Override
  public FavoriteServerDataReader get() {
    // Each call builds a separate reader, and nothing is cached here, so two get calls yield two
    // distinct readers.
    return provideInstance(daoFactoryProvider);
  }

  public static FavoriteServerDataReader_Factory create(Provider<DaoFactory> daoFactoryProvider) {
    return new FavoriteServerDataReader_Factory(daoFactoryProvider);
  }

  /**
   * Takes a ready DaoFactory directly, for callers that already hold one rather than a provider.
   */
  public static FavoriteServerDataReader newFavoriteServerDataReader(DaoFactory daoFactory) {
    return new FavoriteServerDataReader(daoFactory);
  }

  public static FavoriteServerDataReader provideInstance(
      Provider<DaoFactory> daoFactoryProvider) {
    return new FavoriteServerDataReader(daoFactoryProvider.get());
  }
}
