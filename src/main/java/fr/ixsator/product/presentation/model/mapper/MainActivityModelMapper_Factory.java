/*
 * Builds `MainActivityModelMapper` instances from providers, one for each constructor dependency.
 * `get` fetches each dependency from its provider and then constructs a new mapper, with no
 * caching in this class. `create` wraps a set of providers in a factory.
 * `newMainActivityModelMapper` constructs a mapper straight from ready dependencies.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.comparator.LineFavoriteComparator;
import fr.ixsator.product.domain.infrastructure.comparator.TripFavoriteComparator;
import fr.ixsator.product.domain.infrastructure.comparator.TripPointFavoriteComparator;
import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.presentation.controller.LocationServicesController;

import javax.inject.Provider;

/**
 * Holds one provider per mapper constructor parameter, in the same order as the constructor's
 * parameters.
 */
public final class MainActivityModelMapper_Factory implements Factory<MainActivityModelMapper> {
  private final Provider<NextPassingTimeMapper> nextPassingTimeMapperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TripPointFavoriteComparator> tripPointFavoriteComparatorProvider;

  private final Provider<LineFavoriteComparator> lineFavoriteComparatorProvider;

  private final Provider<TripFavoriteComparator> tripFavoriteComparatorProvider;

  private final Provider<DistanceCalculator> distanceCalculatorProvider;

  private final Provider<LocationServicesController> locationServicesControllerProvider;

  /**
   * Only stores the providers; no dependency is fetched until `get` is called.
   */
  public MainActivityModelMapper_Factory(
      Provider<NextPassingTimeMapper> nextPassingTimeMapperProvider,
      Provider<Context> contextProvider,
      Provider<TripPointFavoriteComparator> tripPointFavoriteComparatorProvider,
      Provider<LineFavoriteComparator> lineFavoriteComparatorProvider,
      Provider<TripFavoriteComparator> tripFavoriteComparatorProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<LocationServicesController> locationServicesControllerProvider) {
    this.nextPassingTimeMapperProvider = nextPassingTimeMapperProvider;
    this.contextProvider = contextProvider;
    this.tripPointFavoriteComparatorProvider = tripPointFavoriteComparatorProvider;
    this.lineFavoriteComparatorProvider = lineFavoriteComparatorProvider;
    this.tripFavoriteComparatorProvider = tripFavoriteComparatorProvider;
    this.distanceCalculatorProvider = distanceCalculatorProvider;
    this.locationServicesControllerProvider = locationServicesControllerProvider;
  }

  /**
   * Each call yields a new mapper with freshly fetched dependencies. Whether those dependencies
   * are shared depends on what each provider returns.
   */
  @Override
  public MainActivityModelMapper get() {
    return provideInstance(
        nextPassingTimeMapperProvider,
        contextProvider,
        tripPointFavoriteComparatorProvider,
        lineFavoriteComparatorProvider,
        tripFavoriteComparatorProvider,
        distanceCalculatorProvider,
        locationServicesControllerProvider);
  }

  /**
   * Calls `get` once on each provider and passes the results, in order, to the mapper constructor.
   * The argument order must match the constructor's parameter order, since two of the types could
   * otherwise be swapped only by position.
   */
  public static MainActivityModelMapper provideInstance(
      Provider<NextPassingTimeMapper> nextPassingTimeMapperProvider,
      Provider<Context> contextProvider,
      Provider<TripPointFavoriteComparator> tripPointFavoriteComparatorProvider,
      Provider<LineFavoriteComparator> lineFavoriteComparatorProvider,
      Provider<TripFavoriteComparator> tripFavoriteComparatorProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<LocationServicesController> locationServicesControllerProvider) {
    return new MainActivityModelMapper(
        nextPassingTimeMapperProvider.get(),
        contextProvider.get(),
        tripPointFavoriteComparatorProvider.get(),
        lineFavoriteComparatorProvider.get(),
        tripFavoriteComparatorProvider.get(),
        distanceCalculatorProvider.get(),
        locationServicesControllerProvider.get());
  }

  /**
   * This is a static entry point that builds the factory around the given providers; it does the
   * same as the constructor.
   */
  public static MainActivityModelMapper_Factory create(
      Provider<NextPassingTimeMapper> nextPassingTimeMapperProvider,
      Provider<Context> contextProvider,
      Provider<TripPointFavoriteComparator> tripPointFavoriteComparatorProvider,
      Provider<LineFavoriteComparator> lineFavoriteComparatorProvider,
      Provider<TripFavoriteComparator> tripFavoriteComparatorProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<LocationServicesController> locationServicesControllerProvider) {
    return new MainActivityModelMapper_Factory(
        nextPassingTimeMapperProvider,
        contextProvider,
        tripPointFavoriteComparatorProvider,
        lineFavoriteComparatorProvider,
        tripFavoriteComparatorProvider,
        distanceCalculatorProvider,
        locationServicesControllerProvider);
  }

  /**
   * Skips the providers and passes already built dependencies straight to the mapper constructor.
   */
  public static MainActivityModelMapper newMainActivityModelMapper(
      NextPassingTimeMapper nextPassingTimeMapper,
      Context context,
      TripPointFavoriteComparator tripPointFavoriteComparator,
      LineFavoriteComparator lineFavoriteComparator,
      TripFavoriteComparator tripFavoriteComparator,
      DistanceCalculator distanceCalculator,
      LocationServicesController locationServicesController) {
    return new MainActivityModelMapper(
        nextPassingTimeMapper,
        context,
        tripPointFavoriteComparator,
        lineFavoriteComparator,
        tripFavoriteComparator,
        distanceCalculator,
        locationServicesController);
  }
}
