/*
 * Supplies TripPointDataWriter by resolving a DaoFactory and giving it to
 * ApplicationModule.provideTripPointDataWriter, the same single dependency the TripPointDataReader
 * factory uses. Calls run from get() through the provider-taking static method to the value-taking
 * one, where the module's result is checked for null.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.accessor.TripPointDataWriter;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTripPointDataWriterFactory implements Factory<TripPointDataWriter> {
  private final ApplicationModule module;

  private final Provider<DaoFactory> daoFactoryProvider;

  public ApplicationModule_ProvideTripPointDataWriterFactory(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    this.module = module;
    this.daoFactoryProvider = daoFactoryProvider;
  }

  @Override
  public TripPointDataWriter get() {
    return provideTripPointDataWriterFromProvider(module, daoFactoryProvider);
  }

  public static TripPointDataWriter provideTripPointDataWriterFromProvider(ApplicationModule instance,
      Provider<DaoFactory> daoFactoryProvider) {
    // Resolving here rather than in the constructor means the DaoFactory provider is not touched
    // until a writer is needed.
    return provideTripPointDataWriter(instance, daoFactoryProvider.get());
  }

  public static ApplicationModule_ProvideTripPointDataWriterFactory create(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    return new ApplicationModule_ProvideTripPointDataWriterFactory(module, daoFactoryProvider);
  }

  public static TripPointDataWriter provideTripPointDataWriter(ApplicationModule instance,
      DaoFactory daoFactory) {
    return Preconditions.checkNotNull(instance.provideTripPointDataWriter(daoFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
