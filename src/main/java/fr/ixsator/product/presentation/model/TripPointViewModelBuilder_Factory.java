/*
 * Supplies Dagger with TripPointViewModelBuilder instances. The factory holds a Context provider
 * and a UnitProvider provider. Each get() call goes through provideInstance, which resolves both
 * providers and builds a new builder. create wraps the two providers in a factory, and
 * newTripPointViewModelBuilder builds a builder directly from values the caller has already
 * resolved.
 */
package fr.ixsator.product.presentation.model;

import android.content.Context;

import dagger.internal.Factory;

import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;

import javax.inject.Provider;

public final class TripPointViewModelBuilder_Factory implements Factory<TripPointViewModelBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<UnitProvider> unitProvider;

  public TripPointViewModelBuilder_Factory(Provider<Context> contextProvider, Provider<UnitProvider> unitProvider) {

    this.contextProvider = contextProvider;
    this.unitProvider = unitProvider;
  }

  @Override
  public TripPointViewModelBuilder get() {
    return provideInstance(contextProvider, unitProvider);
  }

  public static TripPointViewModelBuilder_Factory create(Provider<Context> contextProvider, Provider<UnitProvider> unitProvider) {
    return new TripPointViewModelBuilder_Factory(contextProvider, unitProvider);
  }

  public static TripPointViewModelBuilder newTripPointViewModelBuilder(Context context, UnitProvider unitProvider) {
    return new TripPointViewModelBuilder(context, unitProvider);
  }

  public static TripPointViewModelBuilder provideInstance(Provider<Context> contextProvider, Provider<UnitProvider> unitProvider) {
    // Both providers are resolved on every call. Whether the same Context or UnitProvider comes
    // back each time depends on the providers passed in, not on this factory.
    return new TripPointViewModelBuilder(contextProvider.get(), unitProvider.get());
  }
}
