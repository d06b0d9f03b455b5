/*
 * Dagger Factory that creates ItineraryViewModelBuilderImpl from a Provider of
 * TripPointViewModelBuilder. get() asks the provider for a builder on each call and wraps it in a
 * new instance, while the static methods allow creation with or without a provider.
 */
package fr.ixsator.product.presentation.model.builder;

import dagger.internal.Factory;

import fr.ixsator.product.presentation.model.TripPointViewModelBuilder;

import javax.inject.Provider;

public final class ItineraryViewModelBuilderImpl_Factory implements Factory<ItineraryViewModelBuilderImpl> {
  private final Provider<TripPointViewModelBuilder> tripPointViewModelBuilderProvider;

  public ItineraryViewModelBuilderImpl_Factory(
      Provider<TripPointViewModelBuilder> tripPointViewModelBuilderProvider) {
    this.tripPointViewModelBuilderProvider = tripPointViewModelBuilderProvider;
  }

  @Override
  public ItineraryViewModelBuilderImpl get() {
    return provideInstance(tripPointViewModelBuilderProvider);
  }

  public static ItineraryViewModelBuilderImpl_Factory create(
      Provider<TripPointViewModelBuilder> tripPointViewModelBuilderProvider) {
    return new ItineraryViewModelBuilderImpl_Factory(tripPointViewModelBuilderProvider);
  }

  public static ItineraryViewModelBuilderImpl provideInstance(
      Provider<TripPointViewModelBuilder> tripPointViewModelBuilderProvider) {
    // The provider is read at this moment, so every call builds a separate
    // ItineraryViewModelBuilderImpl around whatever the provider returns then.
    return new ItineraryViewModelBuilderImpl(tripPointViewModelBuilderProvider.get());
  }

  public static ItineraryViewModelBuilderImpl newItineraryViewModelBuilderImpl(
      TripPointViewModelBuilder tripPointViewModelBuilder) {
    return new ItineraryViewModelBuilderImpl(tripPointViewModelBuilder);
  }
}
