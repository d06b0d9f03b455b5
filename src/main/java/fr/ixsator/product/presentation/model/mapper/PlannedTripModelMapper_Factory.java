/*
 * Supplies PlannedTripModelMapper instances through Dagger's Factory interface. It holds one
 * Provider for each of the mapper's four constructor dependencies. Each get() resolves all four
 * and builds a new mapper, so nothing is cached here. create wraps providers given by the caller,
 * and newPlannedTripModelMapper builds a mapper from values that are already resolved.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;

import javax.inject.Provider;

public final class PlannedTripModelMapper_Factory implements Factory<PlannedTripModelMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  /**
   * Despite its name, this field is a Provider; provideInstance calls get() on it to obtain the
   * UnitProvider itself.
   */
  private final Provider<UnitProvider> unitProvider;

  private final Provider<TripPointModelMapper> tripPointModelMapperProvider;

  public PlannedTripModelMapper_Factory(Provider<Context> contextProvider,
      Provider<DateTimeManager> dateTimeManagerProvider, Provider<UnitProvider> unitProvider,
      Provider<TripPointModelMapper> tripPointModelMapperProvider) {
    this.contextProvider = contextProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.unitProvider = unitProvider;
    this.tripPointModelMapperProvider = tripPointModelMapperProvider;
  }

  @Override
  public PlannedTripModelMapper get() {
    // Every call builds a fresh mapper, and each provider is asked for its value again.
    return provideInstance(contextProvider, dateTimeManagerProvider, unitProvider, tripPointModelMapperProvider);
  }

  public static PlannedTripModelMapper_Factory create(Provider<Context> contextProvider,
      Provider<DateTimeManager> dateTimeManagerProvider, Provider<UnitProvider> unitProvider,
      Provider<TripPointModelMapper> tripPointModelMapperProvider) {
    return new PlannedTripModelMapper_Factory(contextProvider, dateTimeManagerProvider, unitProvider, tripPointModelMapperProvider);
  }

  public static PlannedTripModelMapper newPlannedTripModelMapper(Context context,
      DateTimeManager dateTimeManager, UnitProvider unitProvider,
      TripPointModelMapper tripPointModelMapper) {
    return new PlannedTripModelMapper(context, dateTimeManager, unitProvider, tripPointModelMapper);
  }

  public static PlannedTripModelMapper provideInstance(Provider<Context> contextProvider,
      Provider<DateTimeManager> dateTimeManagerProvider, Provider<UnitProvider> unitProvider,
      Provider<TripPointModelMapper> tripPointModelMapperProvider) {
    // Arguments follow the constructor order: context, date-time manager, unit provider, trip
    // point mapper.
    return new PlannedTripModelMapper(contextProvider.get(), dateTimeManagerProvider.get(), unitProvider.get(), tripPointModelMapperProvider.get());
  }
}
