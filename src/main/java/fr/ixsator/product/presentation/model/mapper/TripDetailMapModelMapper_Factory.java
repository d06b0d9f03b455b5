/*
 * Supplies TripDetailMapModelMapper instances to Dagger, each built around a GeometryMapper taken
 * from a provider. get() delegates to provideInstance, so every call asks the provider again and
 * returns a new mapper. create wraps a provider, and newTripDetailMapModelMapper skips providers
 * entirely.
 */
package fr.ixsator.product.presentation.model.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripDetailMapModelMapper_Factory implements Factory<TripDetailMapModelMapper> {
  private final Provider<GeometryMapper> geometryMapperProvider;

  public TripDetailMapModelMapper_Factory(Provider<GeometryMapper> geometryMapperProvider) {
    this.geometryMapperProvider = geometryMapperProvider;
  }

  @Override
  public TripDetailMapModelMapper get() {
    return provideInstance(geometryMapperProvider);
  }

  public static TripDetailMapModelMapper_Factory create(
      Provider<GeometryMapper> geometryMapperProvider) {
    return new TripDetailMapModelMapper_Factory(geometryMapperProvider);
  }

  public static TripDetailMapModelMapper newTripDetailMapModelMapper(
      GeometryMapper geometryMapper) {
    return new TripDetailMapModelMapper(geometryMapper);
  }

  /**
   * The provider is resolved on each call, so whether the GeometryMapper is shared depends on that
   * provider's scope.
   */
  public static TripDetailMapModelMapper provideInstance(
      Provider<GeometryMapper> geometryMapperProvider) {
    return new TripDetailMapModelMapper(geometryMapperProvider.get());
  }
}
