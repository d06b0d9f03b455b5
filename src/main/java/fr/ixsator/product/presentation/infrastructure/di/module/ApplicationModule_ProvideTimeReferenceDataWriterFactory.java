/*
 * Supplies TimeReferenceDataWriter, built by ApplicationModule.provideTimeReferenceDataWriter from
 * a DaoFactory. get() calls provideTimeReferenceDataWriterFromProvider, which reads the DaoFactory
 * provider. That method then calls provideTimeReferenceDataWriter, which calls the module and
 * null-checks its result. The TimeReferenceRepository factory in this package takes a
 * TimeReferenceDataWriter provider as its only non-module input.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.accessor.TimeReferenceDataWriter;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTimeReferenceDataWriterFactory implements Factory<TimeReferenceDataWriter> {
  private final ApplicationModule module;

  private final Provider<DaoFactory> daoFactoryProvider;

  public ApplicationModule_ProvideTimeReferenceDataWriterFactory(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    this.module = module;
    this.daoFactoryProvider = daoFactoryProvider;
  }

  @Override
  public TimeReferenceDataWriter get() {
    return provideTimeReferenceDataWriterFromProvider(module, daoFactoryProvider);
  }

  public static TimeReferenceDataWriter provideTimeReferenceDataWriterFromProvider(ApplicationModule instance,
      Provider<DaoFactory> daoFactoryProvider) {
    // Resolving the DaoFactory inside this call defers it until a writer is actually requested.
    return provideTimeReferenceDataWriter(instance, daoFactoryProvider.get());
  }

  public static ApplicationModule_ProvideTimeReferenceDataWriterFactory create(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    return new ApplicationModule_ProvideTimeReferenceDataWriterFactory(module, daoFactoryProvider);
  }

  public static TimeReferenceDataWriter provideTimeReferenceDataWriter(ApplicationModule instance,
      DaoFactory daoFactory) {
    return Preconditions.checkNotNull(instance.provideTimeReferenceDataWriter(daoFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
