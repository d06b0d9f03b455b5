/*
 * Supplies TripTranslator instances through Dagger's Factory interface from three stored
 * providers. get() goes through createInstance to newInstance, which resolves each provider and
 * calls the TripTranslator constructor, so every call builds a new translator.
 */
package fr.ixsator.product.data.translator;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;

import javax.inject.Provider;

public final class TripTranslator_Factory implements Factory<TripTranslator> {
  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<TripPointTranslator> tripPointTranslatorProvider;

  private final Provider<ColorTranslator> colorTranslatorProvider;

  public TripTranslator_Factory(Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<TripPointTranslator> tripPointTranslatorProvider,
      Provider<ColorTranslator> colorTranslatorProvider) {
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.tripPointTranslatorProvider = tripPointTranslatorProvider;
    this.colorTranslatorProvider = colorTranslatorProvider;
  }

  /**
   * Argument order must match the TripTranslator constructor: date-time manager, trip point
   * translator, then color translator.
   */
  public static TripTranslator newInstance(Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<TripPointTranslator> tripPointTranslatorProvider,
      Provider<ColorTranslator> colorTranslatorProvider) {
    return new TripTranslator(dateTimeManagerProvider.get(), tripPointTranslatorProvider.get(), colorTranslatorProvider.get());
  }

  /**
   * Only wraps the providers in a factory; nothing is resolved until an instance is requested.
   */
  public static TripTranslator_Factory create(Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<TripPointTranslator> tripPointTranslatorProvider,
      Provider<ColorTranslator> colorTranslatorProvider) {
    return new TripTranslator_Factory(dateTimeManagerProvider, tripPointTranslatorProvider, colorTranslatorProvider);
  }

  public TripTranslator createInstance() {
    return newInstance(dateTimeManagerProvider, tripPointTranslatorProvider, colorTranslatorProvider);
  }

  /**
   * Each call asks all three providers again and returns a distinct TripTranslator.
   */
  @Override
  public TripTranslator get() {
    return createInstance();
  }
}
