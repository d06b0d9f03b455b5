/*
 * Builds TripResultMapper instances for Dagger, holding one Provider for each constructor
 * dependency. No mapper is cached: each call to get pulls a value from every provider and
 * constructs a new mapper from them. create only wraps the given providers in a new factory.
 * newTripResultMapper skips the providers and builds directly from values that are already
 * resolved. Both construction paths pass arguments in the constructor's parameter order.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.TripPointViewModelBuilder;
import fr.ixsator.product.presentation.view.custom.OperatorProvider;

import javax.inject.Provider;

public final class TripResultMapper_Factory implements Factory<TripResultMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<UnitProvider> unitProvider;

  private final Provider<TripPointModelMapper> tripPointModelMapperProvider;

  private final Provider<TripPointViewModelBuilder> tripPointViewModelBuilderProvider;

  private final Provider<OperatorProvider> operatorProvider;

  public TripResultMapper_Factory(Provider<Context> contextProvider,
      Provider<DateTimeManager> dateTimeManagerProvider, Provider<UnitProvider> unitProvider,
      Provider<TripPointModelMapper> tripPointModelMapperProvider,
      Provider<TripPointViewModelBuilder> tripPointViewModelBuilderProvider,
      Provider<OperatorProvider> operatorProvider) {
    this.contextProvider = contextProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.unitProvider = unitProvider;
    this.tripPointModelMapperProvider = tripPointModelMapperProvider;
    this.tripPointViewModelBuilderProvider = tripPointViewModelBuilderProvider;
    this.operatorProvider = operatorProvider;
  }

  @Override
  public TripResultMapper get() {
    // Delegates to the static method, so the instance path and the static path build mappers in
    // the same way.
    return provideInstance(contextProvider, dateTimeManagerProvider, unitProvider, tripPointModelMapperProvider, tripPointViewModelBuilderProvider, operatorProvider);
  }

  public static TripResultMapper_Factory create(Provider<Context> contextProvider,
      Provider<DateTimeManager> dateTimeManagerProvider, Provider<UnitProvider> unitProvider,
      Provider<TripPointModelMapper> tripPointModelMapperProvider,
      Provider<TripPointViewModelBuilder> tripPointViewModelBuilderProvider,
      Provider<OperatorProvider> operatorProvider) {
    // No validation happens here; a provider is only queried later, when get is called.
    return new TripResultMapper_Factory(contextProvider, dateTimeManagerProvider, unitProvider, tripPointModelMapperProvider, tripPointViewModelBuilderProvider, operatorProvider);
  }

  public static TripResultMapper newTripResultMapper(Context context,
      DateTimeManager dateTimeManager, UnitProvider unitProvider,
      TripPointModelMapper tripPointModelMapper, TripPointViewModelBuilder tripPointViewModelBuilder,
      OperatorProvider operatorProvider) {
    return new TripResultMapper(context, dateTimeManager, unitProvider, tripPointModelMapper, tripPointViewModelBuilder, operatorProvider);
  }

  public static TripResultMapper provideInstance(Provider<Context> contextProvider,
      Provider<DateTimeManager> dateTimeManagerProvider, Provider<UnitProvider> unitProvider,
      Provider<TripPointModelMapper> tripPointModelMapperProvider,
      Provider<TripPointViewModelBuilder> tripPointViewModelBuilderProvider,
      Provider<OperatorProvider> operatorProvider) {
    // Each provider is queried once per mapper, in constructor order. Whether a dependency is
    // shared between mappers depends on that provider's own scoping.
    return new TripResultMapper(contextProvider.get(), dateTimeManagerProvider.get(), unitProvider.get(), tripPointModelMapperProvider.get(), tripPointViewModelBuilderProvider.get(), operatorProvider.get());
  }
}
