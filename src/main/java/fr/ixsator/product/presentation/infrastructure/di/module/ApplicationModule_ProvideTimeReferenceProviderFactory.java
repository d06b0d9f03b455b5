/*
 * Supplies TimeReferenceProvider from ApplicationModule.provideTimeReferenceProvider, which takes
 * no dependencies, so the factory holds only the module. Each get() calls the module again through
 * provideTimeReferenceProvider and requireTimeReferenceProvider. The latter turns a null return
 * into a NullPointerException with a fixed message.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.provider.TimeReferenceProvider;

public final class ApplicationModule_ProvideTimeReferenceProviderFactory implements Factory<TimeReferenceProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTimeReferenceProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TimeReferenceProvider get() {
    return provideTimeReferenceProvider(module);
  }

  public static TimeReferenceProvider provideTimeReferenceProvider(ApplicationModule instance) {
    return requireTimeReferenceProvider(instance);
  }

  public static ApplicationModule_ProvideTimeReferenceProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTimeReferenceProviderFactory(module);
  }

  /**
   * Both get() and the static entry point pass through here, so every route applies the same null
   * check.
   */
  public static TimeReferenceProvider requireTimeReferenceProvider(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideTimeReferenceProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
