/*
 * Wires the HttpRequestMaker from seven collaborators: the main RetroFitRestApi, an
 * HttpBodyRequestFactory, a CancellableRequestController and four further REST API types, all
 * handed to ApplicationModule.provideHttpRequestMaker. The factory stores only providers; get()
 * delegates to the static provideInstance, which resolves all seven in order and then calls the
 * module. No instance is cached here, so each get() resolves the providers again and may yield a
 * new maker. A null from the module raises a NullPointerException instead of being returned.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.HttpRequestMaker;
import fr.ixsator.product.data.http.request.body.HttpBodyRequestFactory;
import fr.ixsator.product.data.http.retrofit.AlgoliaRestApi;
import fr.ixsator.product.data.http.retrofit.CancellableRequestController;
import fr.ixsator.product.data.http.retrofit.RetroFitRestApi;
import fr.ixsator.product.data.http.retrofit.RetrofitAirportStaticApi;
import fr.ixsator.product.data.http.retrofit.TrafficDisruptionRestApi;
import fr.ixsator.product.data.http.retrofit.UserRetroFitRestApi;

import javax.inject.Provider;

public final class ApplicationModule_ProvideHttpRequestMakerFactory implements Factory<HttpRequestMaker> {
  private final ApplicationModule module;

  private final Provider<RetroFitRestApi> apiProvider;

  private final Provider<HttpBodyRequestFactory> bodyFactoryProvider;

  /**
   * The controller is requested like every other input, once per get(); whether makers share one
   * rests with its provider.
   */
  private final Provider<CancellableRequestController> controllerProvider;

  private final Provider<UserRetroFitRestApi> userApiProvider;

  private final Provider<AlgoliaRestApi> algoliaApiProvider;

  private final Provider<TrafficDisruptionRestApi> trafficApiProvider;

  private final Provider<RetrofitAirportStaticApi> airportApiProvider;

  /**
   * create(), this constructor and provideInstance take the providers in the same sequence, and
   * provideInstance passes their results positionally to the module method.
   */
  public ApplicationModule_ProvideHttpRequestMakerFactory(ApplicationModule module,
      Provider<RetroFitRestApi> apiProvider,
      Provider<HttpBodyRequestFactory> bodyFactoryProvider,
      Provider<CancellableRequestController> controllerProvider,
      Provider<UserRetroFitRestApi> userApiProvider,
      Provider<AlgoliaRestApi> algoliaApiProvider,
      Provider<TrafficDisruptionRestApi> trafficApiProvider,
      Provider<RetrofitAirportStaticApi> airportApiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.bodyFactoryProvider = bodyFactoryProvider;
    this.controllerProvider = controllerProvider;
    this.userApiProvider = userApiProvider;
    this.algoliaApiProvider = algoliaApiProvider;
    this.trafficApiProvider = trafficApiProvider;
    this.airportApiProvider = airportApiProvider;
  }

  @Override
  public HttpRequestMaker get() {
    // Passes the stored providers unchanged; resolution happens in provideInstance.
    return provideInstance(module, apiProvider, bodyFactoryProvider, controllerProvider, userApiProvider, algoliaApiProvider, trafficApiProvider, airportApiProvider);
  }

  public static HttpRequestMaker provideInstance(ApplicationModule module,
      Provider<RetroFitRestApi> apiProvider,
      Provider<HttpBodyRequestFactory> bodyFactoryProvider,
      Provider<CancellableRequestController> controllerProvider,
      Provider<UserRetroFitRestApi> userApiProvider,
      Provider<AlgoliaRestApi> algoliaApiProvider,
      Provider<TrafficDisruptionRestApi> trafficApiProvider,
      Provider<RetrofitAirportStaticApi> airportApiProvider) {
    // Seven lookups run left to right, from the main API to the airport API; if any provider
    // throws, the later ones are not asked and the module is never called.
    return provideHttpRequestMaker(module, apiProvider.get(), bodyFactoryProvider.get(), controllerProvider.get(), userApiProvider.get(), algoliaApiProvider.get(), trafficApiProvider.get(), airportApiProvider.get());
  }

  public static ApplicationModule_ProvideHttpRequestMakerFactory create(ApplicationModule module,
      Provider<RetroFitRestApi> apiProvider,
      Provider<HttpBodyRequestFactory> bodyFactoryProvider,
      Provider<CancellableRequestController> controllerProvider,
      Provider<UserRetroFitRestApi> userApiProvider,
      Provider<AlgoliaRestApi> algoliaApiProvider,
      Provider<TrafficDisruptionRestApi> trafficApiProvider,
      Provider<RetrofitAirportStaticApi> airportApiProvider) {
    return new ApplicationModule_ProvideHttpRequestMakerFactory(module, apiProvider, bodyFactoryProvider, controllerProvider, userApiProvider, algoliaApiProvider, trafficApiProvider, airportApiProvider);
  }

  public static HttpRequestMaker provideHttpRequestMaker(ApplicationModule instance,
      RetroFitRestApi api, HttpBodyRequestFactory bodyFactory,
      CancellableRequestController controller, UserRetroFitRestApi userApi,
      AlgoliaRestApi algoliaApi, TrafficDisruptionRestApi trafficApi,
      RetrofitAirportStaticApi airportApi) {
    // The module receives the resolved objects in the order listed; the check converts a null
    // result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHttpRequestMaker(api, bodyFactory, controller, userApi, algoliaApi, trafficApi, airportApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
