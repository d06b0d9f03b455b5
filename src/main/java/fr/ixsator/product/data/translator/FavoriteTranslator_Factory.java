/*
 * Dagger factory for FavoriteTranslator: each get() call takes one value from each of its four
 * providers and builds a new translator, so the factory itself caches nothing.
 */
package fr.ixsator.product.data.translator;

import android.content.Context;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;

import javax.inject.Provider;

public final class FavoriteTranslator_Factory implements Factory<FavoriteTranslator> {
  private final Provider<Context> contextProvider;

  private final Provider<TripPointTranslator> tripPointTranslatorProvider;

  private final Provider<DistanceCalculator> distanceCalculatorProvider;

  private final Provider<ColorTranslator> colorTranslatorProvider;

  /**
   * Keeps the providers without calling them; no dependency is resolved until get() runs.
   */
  public FavoriteTranslator_Factory(Provider<Context> contextProvider,
      Provider<TripPointTranslator> tripPointTranslatorProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<ColorTranslator> colorTranslatorProvider) {
    this.contextProvider = contextProvider;
    this.tripPointTranslatorProvider = tripPointTranslatorProvider;
    this.distanceCalculatorProvider = distanceCalculatorProvider;
    this.colorTranslatorProvider = colorTranslatorProvider;
  }

  @Override
  public FavoriteTranslator get() {
    // Any scoping or reuse depends on the providers passed in, not on this factory.
    return provideInstance(contextProvider, tripPointTranslatorProvider, distanceCalculatorProvider, colorTranslatorProvider);
  }

  /**
   * Calls each provider in the constructor's argument order: context, trip point translator,
   * distance calculator, then color translator.
   */
  public static FavoriteTranslator provideInstance(Provider<Context> contextProvider,
      Provider<TripPointTranslator> tripPointTranslatorProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<ColorTranslator> colorTranslatorProvider) {
    return new FavoriteTranslator(contextProvider.get(), tripPointTranslatorProvider.get(), distanceCalculatorProvider.get(), colorTranslatorProvider.get());
  }

  /**
   * Static entry point that wraps the four providers in a new factory.
   */
  public static FavoriteTranslator_Factory create(Provider<Context> contextProvider,
      Provider<TripPointTranslator> tripPointTranslatorProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<ColorTranslator> colorTranslatorProvider) {
    return new FavoriteTranslator_Factory(contextProvider, tripPointTranslatorProvider, distanceCalculatorProvider, colorTranslatorProvider);
  }
}
