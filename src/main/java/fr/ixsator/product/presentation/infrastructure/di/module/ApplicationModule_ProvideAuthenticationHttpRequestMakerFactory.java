/*
 * Assembles an AuthenticationHttpRequestMaker from four collaborators: a request-body factory, two
 * REST API clients and a web service configuration. Each get() asks all four providers for a value
 * in that order and forwards the values to
 * ApplicationModule.provideAuthenticationHttpRequestMaker. The factory keeps no result between
 * calls. The static provideInstance and provideAuthenticationHttpRequestMaker methods reach the
 * same module method without an instance, and every path rejects a null return.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.AuthenticationHttpRequestMaker;
import fr.ixsator.product.data.http.WebServiceConfig;
import fr.ixsator.product.data.http.request.body.HttpBodyRequestFactory;
import fr.ixsator.product.data.http.retrofit.AuthenticationRetroFitRestApi;
import fr.ixsator.product.data.http.retrofit.AuthenticationSsoRestApi;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAuthenticationHttpRequestMakerFactory implements Factory<AuthenticationHttpRequestMaker> {
  private final ApplicationModule module;

  private final Provider<HttpBodyRequestFactory> httpBodyRequestFactoryProvider;

  /**
   * The four providers have distinct types, so passing them to the constructor or create() in the
   * wrong order fails to compile rather than miswiring silently.
   */
  private final Provider<AuthenticationRetroFitRestApi> retroFitRestApiProvider;

  private final Provider<AuthenticationSsoRestApi> ssoRestApiProvider;

  private final Provider<WebServiceConfig> webServiceConfigProvider;

  public ApplicationModule_ProvideAuthenticationHttpRequestMakerFactory(ApplicationModule module,
      Provider<HttpBodyRequestFactory> httpBodyRequestFactoryProvider,
      Provider<AuthenticationRetroFitRestApi> retroFitRestApiProvider,
      Provider<AuthenticationSsoRestApi> ssoRestApiProvider,
      Provider<WebServiceConfig> webServiceConfigProvider) {
    this.module = module;
    this.httpBodyRequestFactoryProvider = httpBodyRequestFactoryProvider;
    this.retroFitRestApiProvider = retroFitRestApiProvider;
    this.ssoRestApiProvider = ssoRestApiProvider;
    this.webServiceConfigProvider = webServiceConfigProvider;
  }

  @Override
  public AuthenticationHttpRequestMaker get() {
    // Providers are resolved left to right: body factory, Retrofit API, SSO API, then
    // configuration. If one throws, the ones before it have already run and the module method is
    // skipped.
    return Preconditions.checkNotNull(
        module.provideAuthenticationHttpRequestMaker(
            httpBodyRequestFactoryProvider.get(),
            retroFitRestApiProvider.get(),
            ssoRestApiProvider.get(),
            webServiceConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthenticationHttpRequestMaker provideInstance(ApplicationModule module,
      Provider<HttpBodyRequestFactory> httpBodyRequestFactoryProvider,
      Provider<AuthenticationRetroFitRestApi> retroFitRestApiProvider,
      Provider<AuthenticationSsoRestApi> ssoRestApiProvider,
      Provider<WebServiceConfig> webServiceConfigProvider) {
    // Resolves the four providers in the same order as get() and defers to the static proxy, which
    // performs the null check.
    return provideAuthenticationHttpRequestMaker(module, httpBodyRequestFactoryProvider.get(), retroFitRestApiProvider.get(), ssoRestApiProvider.get(), webServiceConfigProvider.get());
  }

  public static ApplicationModule_ProvideAuthenticationHttpRequestMakerFactory create(ApplicationModule module,
      Provider<HttpBodyRequestFactory> httpBodyRequestFactoryProvider,
      Provider<AuthenticationRetroFitRestApi> retroFitRestApiProvider,
      Provider<AuthenticationSsoRestApi> ssoRestApiProvider,
      Provider<WebServiceConfig> webServiceConfigProvider) {
    return new ApplicationModule_ProvideAuthenticationHttpRequestMakerFactory(module, httpBodyRequestFactoryProvider, retroFitRestApiProvider, ssoRestApiProvider, webServiceConfigProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideAuthenticationHttpRequestMaker(HttpBodyRequestFactory,
   * AuthenticationRetroFitRestApi, AuthenticationSsoRestApi, WebServiceConfig)}.
   */
  public static AuthenticationHttpRequestMaker provideAuthenticationHttpRequestMaker(
      ApplicationModule instance,
      HttpBodyRequestFactory httpBodyRequestFactory,
      AuthenticationRetroFitRestApi retroFitRestApi,
      AuthenticationSsoRestApi ssoRestApi,
      WebServiceConfig webServiceConfig) {
    // Throws a NullPointerException with the fixed message if the module returns null; otherwise
    // returns the module's object unchanged.
    return Preconditions.checkNotNull(instance.provideAuthenticationHttpRequestMaker(httpBodyRequestFactory, retroFitRestApi, ssoRestApi, webServiceConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
