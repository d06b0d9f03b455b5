/*
 * Supplies TripPointDataReader, built by ApplicationModule.provideTripPointDataReader from a
 * DaoFactory. get() passes the DaoFactory provider to the provider-taking static method, which
 * resolves it and calls the value-taking method, where a null return from the module throws
 * NullPointerException. The search history repository factory in this package takes a
 * TripPointDataReader provider as one of its inputs.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.accessor.TripPointDataReader;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTripPointDataReaderFactory implements Factory<TripPointDataReader> {
  private final ApplicationModule module;

  private final Provider<DaoFactory> daoFactoryProvider;

  public ApplicationModule_ProvideTripPointDataReaderFactory(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    this.module = module;
    this.daoFactoryProvider = daoFactoryProvider;
  }

  @Override
  public TripPointDataReader get() {
    return provideTripPointDataReaderFromProvider(module, daoFactoryProvider);
  }

  public static TripPointDataReader provideTripPointDataReaderFromProvider(ApplicationModule instance,
      Provider<DaoFactory> daoFactoryProvider) {
    // The DaoFactory is resolved only when a reader is requested, once per get() call.
    return provideTripPointDataReader(instance, daoFactoryProvider.get());
  }

  public static ApplicationModule_ProvideTripPointDataReaderFactory create(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    return new ApplicationModule_ProvideTripPointDataReaderFactory(module, daoFactoryProvider);
  }

  public static TripPointDataReader provideTripPointDataReader(ApplicationModule instance,
      DaoFactory daoFactory) {
    return Preconditions.checkNotNull(instance.provideTripPointDataReader(daoFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
