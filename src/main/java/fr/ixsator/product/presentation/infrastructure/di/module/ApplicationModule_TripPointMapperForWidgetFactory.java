/*
 * Builds a TripPointMapperForWidget from a UnitProvider, a DistanceCalculator, a
 * TripPointModelMapper and a LocationManagerWrapper through
 * ApplicationModule.provideTripPointMapperForWidget. The constructor stores the module and four
 * Providers. get hands them to provideInstance, which resolves each Provider and forwards the
 * values to provideTripPointMapperForWidget, where the module is called and a null result is
 * rejected. The fields are not final, but only the constructor writes them, so the Providers
 * cannot change after creation.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.domain.infrastructure.telephony.LocationManagerWrapper;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.mapper.TripPointMapperForWidget;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;

import javax.inject.Provider;

public final class ApplicationModule_TripPointMapperForWidgetFactory
  implements Factory<TripPointMapperForWidget>
{
  private ApplicationModule module;
  private Provider<UnitProvider> unitProvider;
  private Provider<DistanceCalculator> distanceCalculator;
  private Provider<TripPointModelMapper> tripPointModelMapper;
  private Provider<LocationManagerWrapper> locationManagerWrapper;
  
  /**
   * The parameters hold Providers despite their plain names; they are stored unresolved and
   * unchecked, so a null only fails when get runs.
   */
  public ApplicationModule_TripPointMapperForWidgetFactory(ApplicationModule module, Provider<UnitProvider> unitProvider, Provider<DistanceCalculator> distanceCalculator, Provider<TripPointModelMapper> tripPointModelMapper, Provider<LocationManagerWrapper> locationManagerWrapper)
  {
    this.module = module;
    this.unitProvider = unitProvider;
    this.distanceCalculator = distanceCalculator;
    this.tripPointModelMapper = tripPointModelMapper;
    this.locationManagerWrapper = locationManagerWrapper;
  }
  
  public static ApplicationModule_TripPointMapperForWidgetFactory create(ApplicationModule module, Provider<UnitProvider> unitProvider, Provider<DistanceCalculator> distanceCalculator, Provider<TripPointModelMapper> tripPointModelMapper, Provider<LocationManagerWrapper> locationManagerWrapper)
  {
    return new ApplicationModule_TripPointMapperForWidgetFactory(module, unitProvider, distanceCalculator, tripPointModelMapper, locationManagerWrapper);
  }
  
  /**
   * The module's parameter order is unit provider, distance calculator, model mapper, then
   * location wrapper. All four types differ, so a mix-up fails to compile rather than swapping
   * values. A null return throws NullPointerException with this message.
   */
  public static TripPointMapperForWidget provideTripPointMapperForWidget(ApplicationModule module, UnitProvider unitProvider, DistanceCalculator distanceCalculator, TripPointModelMapper tripPointModelMapper, LocationManagerWrapper locationManagerWrapper)
  {
    return Preconditions.checkNotNull(module.provideTripPointMapperForWidget(unitProvider, distanceCalculator, tripPointModelMapper, locationManagerWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Resolves the four Providers left to right before calling the module; if an earlier one throws,
   * later ones are not resolved.
   */
  public static TripPointMapperForWidget provideInstance(ApplicationModule module, Provider<UnitProvider> unitProviderProvider, Provider<DistanceCalculator> distanceCalculatorProvider, Provider<TripPointModelMapper> tripPointModelMapperProvider, Provider<LocationManagerWrapper> locationManagerWrapperProvider)
  {
    return provideTripPointMapperForWidget(module, unitProviderProvider.get(), distanceCalculatorProvider.get(), tripPointModelMapperProvider.get(), locationManagerWrapperProvider.get());
  }
  
  /**
   * Nothing is cached, so each call builds the mapper anew from freshly resolved dependencies.
   */
  public TripPointMapperForWidget get()
  {
    return provideInstance(module, unitProvider, distanceCalculator, tripPointModelMapper, locationManagerWrapper);
  }
}
