/*
 * Dagger factory for TripPointMapperForWidget that holds one provider per constructor dependency:
 * unit formatting, distance calculation, trip point model mapping and location checks. The
 * providers stay unresolved until get(), which goes through provideInstance and returns a new
 * mapper each time. create builds the factory from providers, and newTripPointMapperForWidget
 * builds the mapper from objects that are already resolved.
 */
package fr.ixsator.product.presentation.model.mapper;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.domain.infrastructure.telephony.LocationManagerWrapper;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;

import javax.inject.Provider;

public final class TripPointMapperForWidget_Factory implements Factory<TripPointMapperForWidget> {
  /**
   * This field lacks the Provider suffix that the other fields use, though it holds a provider of
   * UnitProvider.
   */
  private final Provider<UnitProvider> unitProvider;

  private final Provider<DistanceCalculator> distanceCalculatorProvider;

  private final Provider<TripPointModelMapper> tripPointModelMapperProvider;

  private final Provider<LocationManagerWrapper> locationManagerWrapperProvider;

  /**
   * The constructor only stores the providers, so no dependency is created until get().
   */
  public TripPointMapperForWidget_Factory(
      Provider<UnitProvider> unitProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<TripPointModelMapper> tripPointModelMapperProvider,
      Provider<LocationManagerWrapper> locationManagerWrapperProvider) {
    this.unitProvider = unitProvider;
    this.distanceCalculatorProvider = distanceCalculatorProvider;
    this.tripPointModelMapperProvider = tripPointModelMapperProvider;
    this.locationManagerWrapperProvider = locationManagerWrapperProvider;
  }

  @Override
  public TripPointMapperForWidget get() {
    // The arguments follow the mapper constructor's order, so reordering them here needs the same
    // change in provideInstance.
    return provideInstance(unitProvider, distanceCalculatorProvider, tripPointModelMapperProvider, locationManagerWrapperProvider);
  }

  public static TripPointMapperForWidget_Factory create(Provider<UnitProvider> unitProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<TripPointModelMapper> tripPointModelMapperProvider,
      Provider<LocationManagerWrapper> locationManagerWrapperProvider) {
    return new TripPointMapperForWidget_Factory(unitProvider, distanceCalculatorProvider, tripPointModelMapperProvider, locationManagerWrapperProvider);
  }

  /**
   * Used where the dependencies are already at hand, bypassing providers.
   */
  public static TripPointMapperForWidget newTripPointMapperForWidget(UnitProvider unitProvider,
      DistanceCalculator distanceCalculator, TripPointModelMapper tripPointModelMapper,
      LocationManagerWrapper locationManagerWrapper) {
    return new TripPointMapperForWidget(unitProvider, distanceCalculator, tripPointModelMapper, locationManagerWrapper);
  }

  /**
   * Calls get() on each provider once per invocation, in argument order, so whether the
   * collaborators are shared depends on how each provider is scoped.
   */
  public static TripPointMapperForWidget provideInstance(Provider<UnitProvider> unitProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<TripPointModelMapper> tripPointModelMapperProvider,
      Provider<LocationManagerWrapper> locationManagerWrapperProvider) {
    return new TripPointMapperForWidget(unitProvider.get(), distanceCalculatorProvider.get(), tripPointModelMapperProvider.get(), locationManagerWrapperProvider.get());
  }
}
