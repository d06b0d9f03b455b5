/*
 * Dagger factory that takes one trip point translator and one geometry translator from its
 * providers on each get() call and builds a new ItineraryTranslator.
 */
package fr.ixsator.product.data.translator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItineraryTranslator_Factory implements Factory<ItineraryTranslator> {
  private final Provider<TripPointTranslator> tripPointTranslatorProvider;

  private final Provider<GeometryTranslator> geometryTranslatorProvider;

  public ItineraryTranslator_Factory(Provider<TripPointTranslator> tripPointTranslatorProvider,
      Provider<GeometryTranslator> geometryTranslatorProvider) {
    this.tripPointTranslatorProvider = tripPointTranslatorProvider;
    this.geometryTranslatorProvider = geometryTranslatorProvider;
  }

  /**
   * Calls both providers every time, so any reuse of the instances depends on the providers
   * themselves.
   */
  @Override
  public ItineraryTranslator get() {
    return provideInstance(tripPointTranslatorProvider, geometryTranslatorProvider);
  }

  /**
   * Passes the provider values in the constructor's order: trip point translator first, then
   * geometry translator.
   */
  public static ItineraryTranslator provideInstance(
      Provider<TripPointTranslator> tripPointTranslatorProvider,
      Provider<GeometryTranslator> geometryTranslatorProvider) {
    return new ItineraryTranslator(tripPointTranslatorProvider.get(), geometryTranslatorProvider.get());
  }

  /**
   * Static entry point that wraps both providers in a new factory.
   */
  public static ItineraryTranslator_Factory create(
      Provider<TripPointTranslator> tripPointTranslatorProvider,
      Provider<GeometryTranslator> geometryTranslatorProvider) {
    return new ItineraryTranslator_Factory(tripPointTranslatorProvider, geometryTranslatorProvider);
  }
}
