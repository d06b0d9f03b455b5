/*
 * Supplies TripPointModelMapper instances to the dependency graph by resolving its four
 * dependencies from providers. get() delegates to provideInstance, which asks each provider once
 * and passes the results to the constructor in its parameter order, so each get() call builds a
 * new mapper. create wraps the providers in a factory, and newTripPointModelMapper builds a mapper
 * straight from values that are already resolved.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.presentation.model.TripPointViewModelBuilder;

import javax.inject.Provider;

public final class TripPointModelMapper_Factory implements Factory<TripPointModelMapper> {
  /**
   * Providers are stored instead of their values, so every get() call queries each provider again.
   */
  private final Provider<TripPointViewModelBuilder> tripPointViewModelBuilderProvider;

  private final Provider<NextPassingTimeMapper> nextPassingTimeMapperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DistanceCalculator> distanceCalculatorProvider;

  public TripPointModelMapper_Factory(Provider<TripPointViewModelBuilder> tripPointViewModelBuilderProvider, Provider<NextPassingTimeMapper> nextPassingTimeMapperProvider, Provider<Context> contextProvider, Provider<DistanceCalculator> distanceCalculatorProvider) {
    this.tripPointViewModelBuilderProvider = tripPointViewModelBuilderProvider;
    this.nextPassingTimeMapperProvider = nextPassingTimeMapperProvider;
    this.contextProvider = contextProvider;
    this.distanceCalculatorProvider = distanceCalculatorProvider;
  }

  @Override
  public TripPointModelMapper get() {
    return provideInstance(tripPointViewModelBuilderProvider, nextPassingTimeMapperProvider, contextProvider, distanceCalculatorProvider);
  }

  public static TripPointModelMapper_Factory create(Provider<TripPointViewModelBuilder> tripPointViewModelBuilderProvider, Provider<NextPassingTimeMapper> nextPassingTimeMapperProvider, Provider<Context> contextProvider, Provider<DistanceCalculator> distanceCalculatorProvider) {
    return new TripPointModelMapper_Factory(tripPointViewModelBuilderProvider, nextPassingTimeMapperProvider, contextProvider, distanceCalculatorProvider);
  }

  public static TripPointModelMapper newTripPointModelMapper(TripPointViewModelBuilder tripPointViewModelBuilder, NextPassingTimeMapper nextPassingTimeMapper, Context context, DistanceCalculator distanceCalculator) {
    return new TripPointModelMapper(tripPointViewModelBuilder, nextPassingTimeMapper, context, distanceCalculator);
  }

  public static TripPointModelMapper provideInstance(Provider<TripPointViewModelBuilder> tripPointViewModelBuilderProvider, Provider<NextPassingTimeMapper> nextPassingTimeMapperProvider, Provider<Context> contextProvider, Provider<DistanceCalculator> distanceCalculatorProvider) {
    // Provider order must match the constructor: builder, passing-time mapper, context, then
    // distance calculator.
    return new TripPointModelMapper(tripPointViewModelBuilderProvider.get(), nextPassingTimeMapperProvider.get(), contextProvider.get(), distanceCalculatorProvider.get());
  }
}
