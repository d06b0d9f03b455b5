/*
 * Supplies a TripSpecificationProvider to Dagger by calling
 * ActivityModule.createTripSpecificationProvider on the stored module. The chain runs get(), then
 * provideTripSpecificationProvider, then the proxy method, and it runs in full on every get() with
 * no caching.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.filter.trip.TripSpecificationProvider;

public final class ActivityModule_ProvideTripSpecificationProviderFactory implements Factory<TripSpecificationProvider> {
  private final ActivityModule module;

  public ActivityModule_ProvideTripSpecificationProviderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public TripSpecificationProvider get() {
    return provideTripSpecificationProvider(module);
  }

  public static TripSpecificationProvider provideTripSpecificationProvider(ActivityModule module) {
    return proxyProvideTripSpecificationProvider(module);
  }

  public static ActivityModule_ProvideTripSpecificationProviderFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideTripSpecificationProviderFactory(module);
  }

  public static TripSpecificationProvider proxyProvideTripSpecificationProvider(
      ActivityModule instance) {
    // The module needs no dependencies; its result is null-checked, and a null becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createTripSpecificationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
