/*
 * Supplies TimeReferenceDataReader by resolving a DaoFactory and passing it to
 * ApplicationModule.provideTimeReferenceDataReader. get() delegates to the static provider-taking
 * method, which resolves the DaoFactory and calls the value-taking method, where the null check
 * happens. Nothing is cached between get() calls.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.accessor.TimeReferenceDataReader;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTimeReferenceDataReaderFactory implements Factory<TimeReferenceDataReader> {
  private final ApplicationModule module;

  private final Provider<DaoFactory> daoFactoryProvider;

  public ApplicationModule_ProvideTimeReferenceDataReaderFactory(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    this.module = module;
    this.daoFactoryProvider = daoFactoryProvider;
  }

  @Override
  public TimeReferenceDataReader get() {
    return provideTimeReferenceDataReaderFromProvider(module, daoFactoryProvider);
  }

  public static TimeReferenceDataReader provideTimeReferenceDataReaderFromProvider(ApplicationModule instance,
      Provider<DaoFactory> daoFactoryProvider) {
    // The DaoFactory is obtained through its provider on every call. Whether it is shared or fresh
    // depends on how that provider is bound, not on this class.
    return provideTimeReferenceDataReader(instance, daoFactoryProvider.get());
  }

  public static ApplicationModule_ProvideTimeReferenceDataReaderFactory create(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    return new ApplicationModule_ProvideTimeReferenceDataReaderFactory(module, daoFactoryProvider);
  }

  public static TimeReferenceDataReader provideTimeReferenceDataReader(ApplicationModule instance,
      DaoFactory daoFactory) {
    // A null reader from the module throws NullPointerException here, so it never reaches the
    // injected consumer.
    return Preconditions.checkNotNull(instance.provideTimeReferenceDataReader(daoFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
