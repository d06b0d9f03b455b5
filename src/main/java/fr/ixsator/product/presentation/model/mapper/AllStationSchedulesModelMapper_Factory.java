/*
 * Builds AllStationSchedulesModelMapper instances for Dagger from four Providers, one per
 * constructor dependency. The factory only stores the providers, and nothing is resolved until get
 * runs. Each get call calls get on every provider and constructs a new mapper, so no mapper is
 * cached here.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.presentation.controller.LocationServicesController;

import javax.inject.Provider;

public final class AllStationSchedulesModelMapper_Factory implements Factory<AllStationSchedulesModelMapper> {
  /**
   * One provider per mapper constructor parameter, in the same order as the constructor.
   */
  private final Provider<TripPointModelMapper> tripPointModelMapperProvider;

  private final Provider<DistanceCalculator> distanceCalculatorProvider;

  private final Provider<LocationServicesController> locationServicesControllerProvider;

  private final Provider<Context> contextProvider;

  public AllStationSchedulesModelMapper_Factory(
      Provider<TripPointModelMapper> tripPointModelMapperProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<LocationServicesController> locationServicesControllerProvider,
      Provider<Context> contextProvider) {
    this.tripPointModelMapperProvider = tripPointModelMapperProvider;
    this.distanceCalculatorProvider = distanceCalculatorProvider;
    this.locationServicesControllerProvider = locationServicesControllerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static entry point that wraps the given providers without resolving them.
   */
  public static AllStationSchedulesModelMapper_Factory create(
      Provider<TripPointModelMapper> tripPointModelMapperProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<LocationServicesController> locationServicesControllerProvider,
      Provider<Context> contextProvider) {
    return new AllStationSchedulesModelMapper_Factory(tripPointModelMapperProvider, distanceCalculatorProvider, locationServicesControllerProvider, contextProvider);
  }

  /**
   * Builds a mapper directly from already resolved dependencies, without going through any
   * provider.
   */
  public static AllStationSchedulesModelMapper newAllStationSchedulesModelMapper(
      TripPointModelMapper tripPointModelMapper, DistanceCalculator distanceCalculator,
      LocationServicesController locationServicesController, Context context) {
    return new AllStationSchedulesModelMapper(tripPointModelMapper, distanceCalculator, locationServicesController, context);
  }

  /**
   * Resolves each provider once, in constructor order (trip point mapper, distance calculator,
   * location controller, context), and passes the results to the mapper constructor.
   */
  public static AllStationSchedulesModelMapper provideInstance(
      Provider<TripPointModelMapper> tripPointModelMapperProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<LocationServicesController> locationServicesControllerProvider,
      Provider<Context> contextProvider) {
    return new AllStationSchedulesModelMapper(tripPointModelMapperProvider.get(), distanceCalculatorProvider.get(), locationServicesControllerProvider.get(), contextProvider.get());
  }

  /**
   * Delegates to provideInstance with the stored providers, so every call yields a new mapper.
   */
  @Override
  public AllStationSchedulesModelMapper get() {
    return provideInstance(tripPointModelMapperProvider, distanceCalculatorProvider, locationServicesControllerProvider, contextProvider);
  }
}
