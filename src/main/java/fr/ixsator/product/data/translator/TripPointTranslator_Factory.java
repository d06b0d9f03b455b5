/*
 * Supplies TripPointTranslator instances through Dagger's Factory interface and holds one provider
 * for each of the seven constructor dependencies. get() goes through createInstance to
 * newInstance, which pulls a value from every provider and passes them to the TripPointTranslator
 * constructor in a fixed order. Nothing is cached, so each get() builds a new translator and
 * queries every provider again.
 */
package fr.ixsator.product.data.translator;

import android.content.Context;

import dagger.internal.Factory;

import fr.ixsator.product.data.infrastructure.date.DateConfig;
import fr.ixsator.product.data.parser.AlgoliaParser;
import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;

import javax.inject.Provider;

public final class TripPointTranslator_Factory implements Factory<TripPointTranslator> {
  private final Provider<Context> contextProvider;

  private final Provider<DistanceCalculator> distanceCalculatorProvider;

  private final Provider<NextPassingTimeTranslator> nextPassingTimeTranslatorProvider;

  private final Provider<AmenitiesTranslator> amenitiesTranslatorProvider;

  private final Provider<AlgoliaParser> algoliaParserProvider;

  private final Provider<ColorTranslator> colorTranslatorProvider;

  private final Provider<DateConfig> dateConfigProvider;

  /**
   * The providers are stored as given and only dereferenced when an instance is built, so
   * constructing the factory creates none of the dependencies.
   */
  public TripPointTranslator_Factory(Provider<Context> contextProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<NextPassingTimeTranslator> nextPassingTimeTranslatorProvider,
      Provider<AmenitiesTranslator> amenitiesTranslatorProvider,
      Provider<AlgoliaParser> algoliaParserProvider,
      Provider<ColorTranslator> colorTranslatorProvider,
      Provider<DateConfig> dateConfigProvider) {
    this.contextProvider = contextProvider;
    this.distanceCalculatorProvider = distanceCalculatorProvider;
    this.nextPassingTimeTranslatorProvider = nextPassingTimeTranslatorProvider;
    this.amenitiesTranslatorProvider = amenitiesTranslatorProvider;
    this.algoliaParserProvider = algoliaParserProvider;
    this.colorTranslatorProvider = colorTranslatorProvider;
    this.dateConfigProvider = dateConfigProvider;
  }

  /**
   * The argument order must match the TripPointTranslator constructor: context, distance
   * calculator, next-passing-time translator, amenities translator, Algolia parser, color
   * translator, then date config. Each provider's get() is called once per translator built.
   */
  public static TripPointTranslator newInstance(Provider<Context> contextProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<NextPassingTimeTranslator> nextPassingTimeTranslatorProvider,
      Provider<AmenitiesTranslator> amenitiesTranslatorProvider,
      Provider<AlgoliaParser> algoliaParserProvider,
      Provider<ColorTranslator> colorTranslatorProvider, Provider<DateConfig> dateConfigProvider) {
    return new TripPointTranslator(contextProvider.get(), distanceCalculatorProvider.get(), nextPassingTimeTranslatorProvider.get(), amenitiesTranslatorProvider.get(), algoliaParserProvider.get(), colorTranslatorProvider.get(), dateConfigProvider.get());
  }

  /**
   * Static entry point that only wraps the providers in a new factory; no translator is built
   * until get() is called.
   */
  public static TripPointTranslator_Factory create(Provider<Context> contextProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<NextPassingTimeTranslator> nextPassingTimeTranslatorProvider,
      Provider<AmenitiesTranslator> amenitiesTranslatorProvider,
      Provider<AlgoliaParser> algoliaParserProvider,
      Provider<ColorTranslator> colorTranslatorProvider, Provider<DateConfig> dateConfigProvider) {
    return new TripPointTranslator_Factory(contextProvider, distanceCalculatorProvider, nextPassingTimeTranslatorProvider, amenitiesTranslatorProvider, algoliaParserProvider, colorTranslatorProvider, dateConfigProvider);
  }

  /**
   * Passes the stored providers through to newInstance unchanged, so the constructor order rule
   * there applies here too.
   */
  public TripPointTranslator createInstance() {
    return newInstance(contextProvider, distanceCalculatorProvider, nextPassingTimeTranslatorProvider, amenitiesTranslatorProvider, algoliaParserProvider, colorTranslatorProvider, dateConfigProvider);
  }

  /**
   * Returns a new translator on every call, built from whatever the providers hand out at that
   * moment.
   */
  @Override
  public TripPointTranslator get() {
    return createInstance();
  }
}
