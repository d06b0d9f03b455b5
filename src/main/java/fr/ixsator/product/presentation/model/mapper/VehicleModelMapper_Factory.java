/*
 * Dagger factory for VehicleModelMapper that holds a PositionFactory provider. get and
 * provideInstance build a new mapper each time from a freshly obtained factory.
 * newVehicleModelMapper instead uses a value that is already resolved.
 */
package fr.ixsator.product.presentation.model.mapper;

import dagger.internal.Factory;

import fr.ixsator.product.presentation.infrastructure.map.PositionFactory;

import javax.inject.Provider;

public final class VehicleModelMapper_Factory implements Factory<VehicleModelMapper> {
  private final Provider<PositionFactory> positionFactoryProvider;

  public VehicleModelMapper_Factory(Provider<PositionFactory> positionFactoryProvider) {
    this.positionFactoryProvider = positionFactoryProvider;
  }

  @Override
  public VehicleModelMapper get() {
    return provideInstance(positionFactoryProvider);
  }

  public static VehicleModelMapper_Factory create(
      Provider<PositionFactory> positionFactoryProvider) {
    return new VehicleModelMapper_Factory(positionFactoryProvider);
  }

  public static VehicleModelMapper newVehicleModelMapper(PositionFactory positionFactory) {
    return new VehicleModelMapper(positionFactory);
  }

  public static VehicleModelMapper provideInstance(
      Provider<PositionFactory> positionFactoryProvider) {
    // The provider is queried at construction time, not when create is called, so the factory can
    // be created before the dependency is ready.
    return new VehicleModelMapper(positionFactoryProvider.get());
  }
}
