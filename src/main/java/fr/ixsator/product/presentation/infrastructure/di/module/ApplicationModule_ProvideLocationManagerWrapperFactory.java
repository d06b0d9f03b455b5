/*
 * Supplies a LocationManagerWrapper straight from the module's provideLocationManagerWrapper,
 * which takes no arguments; the factory keeps only the module and calls it on every get().
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.telephony.LocationManagerWrapper;

public final class ApplicationModule_ProvideLocationManagerWrapperFactory
    implements Factory<LocationManagerWrapper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLocationManagerWrapperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LocationManagerWrapper get() {
    return provideLocationManagerWrapper(module);
  }

  public static ApplicationModule_ProvideLocationManagerWrapperFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideLocationManagerWrapperFactory(module);
  }

  public static LocationManagerWrapper provideInstance(ApplicationModule module) {
    return provideLocationManagerWrapper(module);
  }

  public static LocationManagerWrapper provideLocationManagerWrapper(ApplicationModule instance) {
    // A null wrapper from the module is rejected here with a NullPointerException carrying the
    // message below, so get() and provideInstance never return null.
    return Preconditions.checkNotNull(
        instance.provideLocationManagerWrapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
