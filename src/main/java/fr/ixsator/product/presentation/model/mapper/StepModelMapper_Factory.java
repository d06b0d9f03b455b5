/*
 * Supplies StepModelMapper for injection, holding providers for TripPointModelMapper and
 * UnitProvider. get() goes through provideInstance, which resolves both providers on every call,
 * so each call builds a new mapper. create() only wraps the providers, and newStepModelMapper
 * takes already resolved dependencies.
 */
package fr.ixsator.product.presentation.model.mapper;

import dagger.internal.Factory;

import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;

import javax.inject.Provider;

public final class StepModelMapper_Factory implements Factory<StepModelMapper> {
  private final Provider<TripPointModelMapper> tripPointModelMapperProvider;

  private final Provider<UnitProvider> unitProvider;

  public StepModelMapper_Factory(Provider<TripPointModelMapper> tripPointModelMapperProvider,
      Provider<UnitProvider> unitProvider) {
    this.tripPointModelMapperProvider = tripPointModelMapperProvider;
    this.unitProvider = unitProvider;
  }

  public static StepModelMapper_Factory create(
      Provider<TripPointModelMapper> tripPointModelMapperProvider,
      Provider<UnitProvider> unitProvider) {  
    return new StepModelMapper_Factory(tripPointModelMapperProvider, unitProvider);
  }

  public static StepModelMapper newStepModelMapper(TripPointModelMapper tripPointModelMapper, UnitProvider unitProvider) {
    return new StepModelMapper(tripPointModelMapper, unitProvider);
  }

  public static StepModelMapper provideInstance(
      Provider<TripPointModelMapper> tripPointModelMapperProvider,
      Provider<UnitProvider> unitProvider) {  
    // The trip point mapper must come first and the unit provider second, matching the
    // StepModelMapper constructor.
    return new StepModelMapper(tripPointModelMapperProvider.get(), unitProvider.get());
  }

  @Override
  public StepModelMapper get() {  
    return provideInstance(tripPointModelMapperProvider, unitProvider);
  }
}
