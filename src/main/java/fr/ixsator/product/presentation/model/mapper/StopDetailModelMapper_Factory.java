/*
 * Dagger factory that builds StopDetailModelMapper. It holds one provider per constructor
 * dependency and, on each request, asks every provider for its value and constructs a new mapper.
 * Since each call yields a distinct mapper, each one has its own inactive-route flag and reads the
 * resource flag again through the context it receives.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.date.TimeUnitConverter;
import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;

import javax.inject.Provider;

public final class StopDetailModelMapper_Factory implements Factory<StopDetailModelMapper> {
  /**
   * Providers are kept in the same order as the mapper's constructor parameters, and that order is
   * relied on when they are passed along.
   */
  private final Provider<DateTimeManager> dateTimeManagerProvider;
  private final Provider<StringFormatter> stringFormatterProvider;
  private final Provider<UnitProvider> unitProvider;
  private final Provider<DistanceCalculator> distanceCalculatorProvider;
  private final Provider<TimeUnitConverter> timeUnitConverterProvider;
  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; nothing is resolved until get() or provideInstance is called.
   */
  public StopDetailModelMapper_Factory(Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<StringFormatter> stringFormatterProvider, Provider<UnitProvider> unitProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<TimeUnitConverter> timeUnitConverterProvider, Provider<Context> contextProvider) {
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.stringFormatterProvider = stringFormatterProvider;
    this.unitProvider = unitProvider;
    this.distanceCalculatorProvider = distanceCalculatorProvider;
    this.timeUnitConverterProvider = timeUnitConverterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StopDetailModelMapper get() {
    // Each get() builds a new mapper rather than caching one.
    return provideInstance(dateTimeManagerProvider, stringFormatterProvider, unitProvider, distanceCalculatorProvider, timeUnitConverterProvider, contextProvider);
  }

  /**
   * Static entry point that just wraps the six providers in a new factory.
   */
  public static StopDetailModelMapper_Factory create(Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<StringFormatter> stringFormatterProvider, Provider<UnitProvider> unitProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<TimeUnitConverter> timeUnitConverterProvider, Provider<Context> contextProvider) {
    return new StopDetailModelMapper_Factory(dateTimeManagerProvider, stringFormatterProvider, unitProvider, distanceCalculatorProvider, timeUnitConverterProvider, contextProvider);
  }

  /**
   * Resolves all six providers in parameter order, then calls the injected constructor.
   */
  public static StopDetailModelMapper provideInstance(Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<StringFormatter> stringFormatterProvider, Provider<UnitProvider> unitProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<TimeUnitConverter> timeUnitConverterProvider, Provider<Context> contextProvider) {
    return new StopDetailModelMapper(dateTimeManagerProvider.get(), stringFormatterProvider.get(), unitProvider.get(), distanceCalculatorProvider.get(), timeUnitConverterProvider.get(), contextProvider.get());
  }

  /**
   * Builds a mapper directly from already resolved dependencies, without going through providers.
   */
  public static StopDetailModelMapper newStopDetailModelMapper(DateTimeManager dateTimeManager,
      StringFormatter stringFormatter, UnitProvider unitProvider,
      DistanceCalculator distanceCalculator, TimeUnitConverter timeUnitConverter, Context context) {
    return new StopDetailModelMapper(dateTimeManager, stringFormatter, unitProvider, distanceCalculator, timeUnitConverter, context);
  }
}
