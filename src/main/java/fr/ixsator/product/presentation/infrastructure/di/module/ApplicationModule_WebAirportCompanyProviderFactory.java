/*
 * Builds an AirportCompanyProvider through ApplicationModule from an HttpRequestMaker and an
 * AirportCompanyTranslator drawn from providers. create() or the constructor stores the module and
 * both providers. Each get() resolves both dependencies again through the Provider-taking overload
 * and passes them to the module method, whose result is checked for null.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.HttpRequestMaker;
import fr.ixsator.product.data.translator.AirportCompanyTranslator;
import fr.ixsator.product.domain.infrastructure.provider.AirportCompanyProvider;

import javax.inject.Provider;

public final class ApplicationModule_WebAirportCompanyProviderFactory
    implements Factory<AirportCompanyProvider> {
  private final ApplicationModule module;

  private final Provider<HttpRequestMaker> requestMakerProvider;

  private final Provider<AirportCompanyTranslator> translatorProvider;

  public ApplicationModule_WebAirportCompanyProviderFactory(
      ApplicationModule module,
      Provider<HttpRequestMaker> requestMakerProvider,
      Provider<AirportCompanyTranslator> translatorProvider) {
    this.module = module;
    this.requestMakerProvider = requestMakerProvider;
    this.translatorProvider = translatorProvider;
  }

  public static AirportCompanyProvider provideWebAirportCompanyProvider(ApplicationModule instance, HttpRequestMaker requestMaker, AirportCompanyTranslator translator) {
    // A null from provideAirportCompanyProvider becomes a NullPointerException carrying this
    // message rather than a null binding.
    return Preconditions.checkNotNull(instance.provideAirportCompanyProvider(requestMaker, translator), "Cannot return null from a "
        + "non-@Nullable @Provides method");
  }

  public static AirportCompanyProvider provideWebAirportCompanyProvider(
      ApplicationModule instance,
      Provider<HttpRequestMaker> requestMakerProvider,
      Provider<AirportCompanyTranslator> translatorProvider) {
    // Java evaluates arguments left to right, so the request maker is obtained before the
    // translator.
    return provideWebAirportCompanyProvider(instance, requestMakerProvider.get(), translatorProvider.get());
  }

  public static ApplicationModule_WebAirportCompanyProviderFactory create(
      ApplicationModule module,
      Provider<HttpRequestMaker> requestMakerProvider,
      Provider<AirportCompanyTranslator> translatorProvider) {
    return new ApplicationModule_WebAirportCompanyProviderFactory(
        module, requestMakerProvider, translatorProvider);
  }

  @Override
  public AirportCompanyProvider get() {
    // No instance is cached here, so whether repeated calls share an object depends on the module
    // and the providers.
    return provideWebAirportCompanyProvider(module, requestMakerProvider, translatorProvider);
  }
}
