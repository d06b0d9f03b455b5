/*
 * Dagger factory that builds LocationServicesController. The static create method wraps the two
 * providers, and get delegates to provideInstance, which pulls a LocationServicesFactory and a
 * LocationProvider from the providers and passes them to the constructor.
 */
package fr.ixsator.product.presentation.controller;

import dagger.internal.Factory;

import fr.ixsator.product.presentation.infrastructure.location.LocationProvider;
import fr.ixsator.product.presentation.infrastructure.location.LocationServicesFactory;

import javax.inject.Provider;

public final class LocationServicesController_Factory implements Factory<LocationServicesController> {
  private final Provider<LocationServicesFactory> factoryProvider;
  private final Provider<LocationProvider> locationProviderProvider;

  public LocationServicesController_Factory(
      Provider<LocationServicesFactory> factoryProvider,
      Provider<LocationProvider> locationProviderProvider) {
    this.factoryProvider = factoryProvider;
    this.locationProviderProvider = locationProviderProvider;
  }

  @Override
  public LocationServicesController get() {
    // Each call constructs a new controller from whatever the providers return at that moment;
    // nothing is cached here.
    return provideInstance(factoryProvider, locationProviderProvider);
  }

  public static LocationServicesController provideInstance(
      Provider<LocationServicesFactory> factoryProvider,
      Provider<LocationProvider> locationProviderProvider) {
    return new LocationServicesController(factoryProvider.get(), locationProviderProvider.get());
  }

  public static LocationServicesController_Factory create(
      Provider<LocationServicesFactory> factoryProvider,
      Provider<LocationProvider> locationProviderProvider) {
    return new LocationServicesController_Factory(factoryProvider, locationProviderProvider);
  }
}
