/*
 * Supplies TripResultTranslator instances through Dagger's Factory interface from nine stored
 * providers. get() delegates to createInstance, which passes all providers to newInstance.
 * newInstance resolves each one and calls the TripResultTranslator constructor. Every call
 * therefore produces a new translator and queries every provider again. Two of the providers, for
 * TripPointTranslator and TripTranslator, yield translators that are themselves built by factories
 * of this same form.
 */
package fr.ixsator.product.data.translator;

import android.content.Context;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;

import javax.inject.Provider;

public final class TripResultTranslator_Factory implements Factory<TripResultTranslator> {
  private final Provider<TripPointTranslator> tripPointTranslatorProvider;

  private final Provider<DurationConverter> durationConverterProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<GeometryTranslator> geometryTranslatorProvider;

  private final Provider<AmenitiesTranslator> amenitiesTranslatorProvider;

  private final Provider<TripTranslator> tripTranslatorProvider;

  private final Provider<WatchdogTranslator> watchdogTranslatorProvider;

  private final Provider<ColorTranslator> colorTranslatorProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; no dependency is resolved while the factory is being constructed.
   */
  public TripResultTranslator_Factory(Provider<TripPointTranslator> tripPointTranslatorProvider,
      Provider<DurationConverter> durationConverterProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<GeometryTranslator> geometryTranslatorProvider,
      Provider<AmenitiesTranslator> amenitiesTranslatorProvider,
      Provider<TripTranslator> tripTranslatorProvider,
      Provider<WatchdogTranslator> watchdogTranslatorProvider,
      Provider<ColorTranslator> colorTranslatorProvider, Provider<Context> contextProvider) {
    this.tripPointTranslatorProvider = tripPointTranslatorProvider;
    this.durationConverterProvider = durationConverterProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.geometryTranslatorProvider = geometryTranslatorProvider;
    this.amenitiesTranslatorProvider = amenitiesTranslatorProvider;
    this.tripTranslatorProvider = tripTranslatorProvider;
    this.watchdogTranslatorProvider = watchdogTranslatorProvider;
    this.colorTranslatorProvider = colorTranslatorProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The argument order must match the TripResultTranslator constructor: trip point translator,
   * duration converter, date-time manager, geometry translator, amenities translator, trip
   * translator, watchdog translator, color translator, and finally context. Context comes last
   * here, unlike in TripPointTranslator_Factory, where it comes first, so reordering parameters in
   * either constructor needs the matching change in its factory.
   */
  public static TripResultTranslator newInstance(
      Provider<TripPointTranslator> tripPointTranslatorProvider,
      Provider<DurationConverter> durationConverterProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<GeometryTranslator> geometryTranslatorProvider,
      Provider<AmenitiesTranslator> amenitiesTranslatorProvider,
      Provider<TripTranslator> tripTranslatorProvider,
      Provider<WatchdogTranslator> watchdogTranslatorProvider,
      Provider<ColorTranslator> colorTranslatorProvider, Provider<Context> contextProvider) {
    return new TripResultTranslator(tripPointTranslatorProvider.get(), durationConverterProvider.get(), dateTimeManagerProvider.get(), geometryTranslatorProvider.get(), amenitiesTranslatorProvider.get(), tripTranslatorProvider.get(), watchdogTranslatorProvider.get(), colorTranslatorProvider.get(), contextProvider.get());
  }

  /**
   * Wraps the nine providers in a new factory without building a translator; building waits until
   * get() or createInstance is called.
   */
  public static TripResultTranslator_Factory create(
      Provider<TripPointTranslator> tripPointTranslatorProvider,
      Provider<DurationConverter> durationConverterProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<GeometryTranslator> geometryTranslatorProvider,
      Provider<AmenitiesTranslator> amenitiesTranslatorProvider,
      Provider<TripTranslator> tripTranslatorProvider,
      Provider<WatchdogTranslator> watchdogTranslatorProvider,
      Provider<ColorTranslator> colorTranslatorProvider, Provider<Context> contextProvider) {
    return new TripResultTranslator_Factory(tripPointTranslatorProvider, durationConverterProvider, dateTimeManagerProvider, geometryTranslatorProvider, amenitiesTranslatorProvider, tripTranslatorProvider, watchdogTranslatorProvider, colorTranslatorProvider, contextProvider);
  }

  /**
   * Forwards the stored providers in the same order newInstance expects.
   */
  public TripResultTranslator createInstance() {
    return newInstance(tripPointTranslatorProvider, durationConverterProvider, dateTimeManagerProvider, geometryTranslatorProvider, amenitiesTranslatorProvider, tripTranslatorProvider, watchdogTranslatorProvider, colorTranslatorProvider, contextProvider);
  }

  /**
   * Each call builds a separate TripResultTranslator, so any sharing of instances depends on the
   * providers, not on this factory.
   */
  @Override
  public TripResultTranslator get() {
    return createInstance();
  }
}
