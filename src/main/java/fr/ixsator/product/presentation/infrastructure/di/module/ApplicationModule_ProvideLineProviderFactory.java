/*
 * Builds the LineProvider by resolving eight inputs and passing them to
 * ApplicationModule.provideLineProvider. The inputs are an HttpRequestMaker, four translators
 * (line, journey, trip point and itinerary), a DateTimeManager, UserPreferences and a DateConfig.
 * The factory keeps only providers; every get() resolves all eight again and calls the module,
 * with no instance held here. A null from the module is refused with a NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.HttpRequestMaker;
import fr.ixsator.product.data.infrastructure.date.DateConfig;
import fr.ixsator.product.data.translator.ItineraryTranslator;
import fr.ixsator.product.data.translator.JourneyTranslator;
import fr.ixsator.product.data.translator.LineTranslator;
import fr.ixsator.product.data.translator.TripPointTranslator;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.infrastructure.provider.LineProvider;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLineProviderFactory implements Factory<LineProvider> {
  private final ApplicationModule module;

  private final Provider<HttpRequestMaker> httpMakerProvider;

  private final Provider<LineTranslator> lineTranslatorProvider;

  private final Provider<JourneyTranslator> journeyTranslatorProvider;

  private final Provider<TripPointTranslator> tripPointTranslatorProvider;

  private final Provider<ItineraryTranslator> itineraryTranslatorProvider;

  /**
   * The value from this provider reaches the module as the parameter named dateHelper.
   */
  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Fetched last of the eight, after UserPreferences.
   */
  private final Provider<DateConfig> dateConfigProvider;

  /**
   * Providers are only stored here; nothing is resolved until get() or provideInstance runs, so
   * building this factory creates no translator or request maker.
   */
  public ApplicationModule_ProvideLineProviderFactory(ApplicationModule module,
      Provider<HttpRequestMaker> httpMakerProvider,
      Provider<LineTranslator> lineTranslatorProvider,
      Provider<JourneyTranslator> journeyTranslatorProvider,
      Provider<TripPointTranslator> tripPointTranslatorProvider,
      Provider<ItineraryTranslator> itineraryTranslatorProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<DateConfig> dateConfigProvider) {
    this.module = module;
    this.httpMakerProvider = httpMakerProvider;
    this.lineTranslatorProvider = lineTranslatorProvider;
    this.journeyTranslatorProvider = journeyTranslatorProvider;
    this.tripPointTranslatorProvider = tripPointTranslatorProvider;
    this.itineraryTranslatorProvider = itineraryTranslatorProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.dateConfigProvider = dateConfigProvider;
  }

  @Override
  public LineProvider get() {
    // Delegates with the stored providers so the static path and the instance path stay the same.
    return provideInstance(module, httpMakerProvider, lineTranslatorProvider, journeyTranslatorProvider, tripPointTranslatorProvider, itineraryTranslatorProvider, dateTimeManagerProvider, userPreferencesProvider, dateConfigProvider);
  }

  public static LineProvider provideInstance(ApplicationModule module,
      Provider<HttpRequestMaker> httpMakerProvider,
      Provider<LineTranslator> lineTranslatorProvider,
      Provider<JourneyTranslator> journeyTranslatorProvider,
      Provider<TripPointTranslator> tripPointTranslatorProvider,
      Provider<ItineraryTranslator> itineraryTranslatorProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<DateConfig> dateConfigProvider) {
    // Lookups happen left to right: the request maker first, then the four translators, the date
    // manager, the preferences and the date config. An exception from any provider stops the
    // remaining lookups, and no LineProvider is built.
    return provideLineProvider(module, httpMakerProvider.get(), lineTranslatorProvider.get(), journeyTranslatorProvider.get(), tripPointTranslatorProvider.get(), itineraryTranslatorProvider.get(), dateTimeManagerProvider.get(), userPreferencesProvider.get(), dateConfigProvider.get());
  }

  public static ApplicationModule_ProvideLineProviderFactory create(ApplicationModule module,
      Provider<HttpRequestMaker> httpMakerProvider,
      Provider<LineTranslator> lineTranslatorProvider,
      Provider<JourneyTranslator> journeyTranslatorProvider,
      Provider<TripPointTranslator> tripPointTranslatorProvider,
      Provider<ItineraryTranslator> itineraryTranslatorProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<DateConfig> dateConfigProvider) {
    // create() is equivalent to calling the constructor with the same eight providers.
    return new ApplicationModule_ProvideLineProviderFactory(module, httpMakerProvider, lineTranslatorProvider, journeyTranslatorProvider, tripPointTranslatorProvider, itineraryTranslatorProvider, dateTimeManagerProvider, userPreferencesProvider, dateConfigProvider);
  }

  public static LineProvider provideLineProvider(ApplicationModule instance,
      HttpRequestMaker httpMaker, LineTranslator lineTranslator,
      JourneyTranslator journeyTranslator,
      TripPointTranslator tripPointTranslator,
      ItineraryTranslator itineraryTranslator, DateTimeManager dateHelper,
      UserPreferences userPreferences, DateConfig dateConfig) {
    // All eight objects are passed to the module in resolution order; a null return is turned into
    // a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLineProvider(httpMaker, lineTranslator, journeyTranslator, tripPointTranslator, itineraryTranslator, dateHelper, userPreferences, dateConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
