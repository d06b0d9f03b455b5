/*
 * Binds a StationSchedulesProvider that the module creates from an HttpRequestMaker and a
 * StationSchedulesTranslator. get passes both providers to
 * provideStationSchedulesProviderFromProviders, which resolves them. It then calls
 * provideStationSchedulesProvider, which makes the module call and applies the null check. Each
 * get goes through the whole chain again because the factory stores no result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.HttpRequestMaker;
import fr.ixsator.product.data.translator.StationSchedulesTranslator;
import fr.ixsator.product.domain.infrastructure.provider.StationSchedulesProvider;

import javax.inject.Provider;

public final class ApplicationModule_ProvideStationSchedulesResultProviderFactory  implements Factory<StationSchedulesProvider> {

  private final ApplicationModule module;
  private final Provider<HttpRequestMaker> httpRequestMakerProvider;
  private final Provider<StationSchedulesTranslator> stationSchedulesTranslatorProvider;

  /**
   * The constructor only keeps references; no HTTP or translator object is fetched here.
   */
  public ApplicationModule_ProvideStationSchedulesResultProviderFactory(
          ApplicationModule module,
          Provider<HttpRequestMaker> httpRequestMakerProvider,
          Provider<StationSchedulesTranslator> stationSchedulesTranslatorProvider) {

    this.module = module;
    this.httpRequestMakerProvider = httpRequestMakerProvider;
    this.stationSchedulesTranslatorProvider = stationSchedulesTranslatorProvider;
  }

  @Override
  public StationSchedulesProvider get() {
    return provideStationSchedulesProviderFromProviders(module, httpRequestMakerProvider, stationSchedulesTranslatorProvider);
  }

  public static StationSchedulesProvider provideStationSchedulesProviderFromProviders(
          ApplicationModule module,
          Provider<HttpRequestMaker> httpRequestMakerProvider,
          Provider<StationSchedulesTranslator> stationSchedulesTranslatorProvider) {
    // The HttpRequestMaker is resolved before the StationSchedulesTranslator, in argument order,
    // on every call.
    return provideStationSchedulesProvider(module, httpRequestMakerProvider.get(), stationSchedulesTranslatorProvider.get());
  }

  public static ApplicationModule_ProvideStationSchedulesResultProviderFactory create(
          ApplicationModule module,
          Provider<HttpRequestMaker> httpRequestMakerProvider,
          Provider<StationSchedulesTranslator> stationSchedulesTranslatorProvider) {
    // create is a plain forwarding wrapper around the constructor.
    return new ApplicationModule_ProvideStationSchedulesResultProviderFactory(module, httpRequestMakerProvider, stationSchedulesTranslatorProvider);
  }

  public static StationSchedulesProvider provideStationSchedulesProvider(
          ApplicationModule instance,
          HttpRequestMaker httpRequestMaker,
          StationSchedulesTranslator stationSchedulesTranslator) {
    // A null provider from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStationSchedulesProvider(httpRequestMaker, stationSchedulesTranslator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
