/*
 * Supplies a StationsIdsMapDataWriter by passing a DaoFactory to the module's
 * provideStationsIdsMapDataWriter. The factory is built through its public constructor. get
 * resolves the DaoFactory provider in a static helper, then calls the static method that does the
 * module call and the null check.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.accessor.StationsIdsMapDataWriter;

import javax.inject.Provider;

public final class ApplicationModule_ProvideStationsIdsMapWriterFactory implements Factory<StationsIdsMapDataWriter> {
  private ApplicationModule module;

  private Provider<DaoFactory> daoFactoryProvider;

  /**
   * Keeps the DaoFactory as a Provider, so it is resolved on each get and not at construction.
   */
  public ApplicationModule_ProvideStationsIdsMapWriterFactory(ApplicationModule module, Provider<DaoFactory> daoFactoryProvider) {
    this.module = module;
    this.daoFactoryProvider = daoFactoryProvider;
  }

  @Override
  public StationsIdsMapDataWriter get() {
    return provideStationsIdsMapWriterFromProvider(module, daoFactoryProvider);
  }

  public static StationsIdsMapDataWriter provideStationsIdsMapWriterFromProvider(
      ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    return provideStationsIdsMapWriter(module, daoFactoryProvider.get());
  }

  public static StationsIdsMapDataWriter provideStationsIdsMapWriter(
      ApplicationModule instance,
      DaoFactory daoFactory) {
    // If the module returns a null writer, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideStationsIdsMapDataWriter(daoFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
