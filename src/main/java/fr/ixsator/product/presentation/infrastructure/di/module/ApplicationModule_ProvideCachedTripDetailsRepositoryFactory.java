/*
 * Supplies a TripDetailsCacheRepository from ApplicationModule.provideTripDetailsCacheRepository,
 * which takes no arguments, so the factory holds only the module. Each get() calls the module
 * again, so the module alone decides whether the same repository comes back each time.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.repository.TripDetailsCacheRepository;

public final class ApplicationModule_ProvideCachedTripDetailsRepositoryFactory implements Factory<TripDetailsCacheRepository> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCachedTripDetailsRepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TripDetailsCacheRepository get() {
    return Preconditions.checkNotNull(
        module.provideTripDetailsCacheRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TripDetailsCacheRepository provideInstance(ApplicationModule module) {
    return provideTripDetailsCacheRepository(module);
  }

  public static ApplicationModule_ProvideCachedTripDetailsRepositoryFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCachedTripDetailsRepositoryFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#provideCachedTripDetailsRepository()}.
   */
  public static TripDetailsCacheRepository provideTripDetailsCacheRepository(
      ApplicationModule instance) {
    // Calls provideTripDetailsCacheRepository, the same no-argument method get() uses, and throws
    // a NullPointerException with the fixed message if it returns null.
    return Preconditions.checkNotNull(
        instance.provideTripDetailsCacheRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
