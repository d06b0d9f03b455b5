/*
 * Supplies TimeReferenceRepository by resolving a TimeReferenceDataWriter and handing it to
 * ApplicationModule.provideTimeReferenceRepository. Only a writer is injected here, no reader, so
 * the module receives the write-side accessor alone. get() goes through the provider-taking static
 * method to the value-taking one, which null-checks the module's result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.accessor.TimeReferenceDataWriter;
import fr.ixsator.product.domain.repository.TimeReferenceRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTimeReferenceRepositoryFactory implements Factory<TimeReferenceRepository> {
  private final ApplicationModule module;

  private final Provider<TimeReferenceDataWriter> timeReferenceDataWriterProvider;

  public ApplicationModule_ProvideTimeReferenceRepositoryFactory(ApplicationModule module,
      Provider<TimeReferenceDataWriter> timeReferenceDataWriterProvider) {
    this.module = module;
    this.timeReferenceDataWriterProvider = timeReferenceDataWriterProvider;
  }

  @Override
  public TimeReferenceRepository get() {
    return provideTimeReferenceRepositoryFromProvider(module, timeReferenceDataWriterProvider);
  }

  public static TimeReferenceRepository provideTimeReferenceRepositoryFromProvider(
      ApplicationModule instance, Provider<TimeReferenceDataWriter> timeReferenceDataWriterProvider) {
    // The writer is resolved once per get() call, so each repository request pulls it afresh from
    // its provider.
    return provideTimeReferenceRepository(instance, timeReferenceDataWriterProvider.get());
  }

  public static ApplicationModule_ProvideTimeReferenceRepositoryFactory create(ApplicationModule module,
      Provider<TimeReferenceDataWriter> timeReferenceDataWriterProvider) {
    return new ApplicationModule_ProvideTimeReferenceRepositoryFactory(module, timeReferenceDataWriterProvider);
  }

  public static TimeReferenceRepository provideTimeReferenceRepository(ApplicationModule instance,
      TimeReferenceDataWriter timeReferenceDataWriter) {
    // A null repository from the module throws NullPointerException here with the message shown.
    return Preconditions.checkNotNull(instance.provideTimeReferenceRepository(timeReferenceDataWriter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
