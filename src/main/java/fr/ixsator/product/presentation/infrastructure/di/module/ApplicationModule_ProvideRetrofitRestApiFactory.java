/*
 * Supplies RetroFitRestApi by passing five OkHttp Interceptor objects to
 * ApplicationModule.provideRetroFitRestApi. get and getRetrofitRestApi both call provideInstance
 * with the five stored providers. It resolves them in slot order, calls the module, and rejects a
 * null result with NullPointerException. The slots all have the type Interceptor, so their meaning
 * comes only from position, and each call asks the module for the API again because nothing is
 * cached.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import fr.ixsator.product.data.http.retrofit.RetroFitRestApi;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApplicationModule_ProvideRetrofitRestApiFactory implements Factory<RetroFitRestApi> {
  private final ApplicationModule module;

  /**
   * First of the five interceptor slots; the number in the field name matches the module parameter
   * it feeds.
   */
  private final Provider<Interceptor> interceptor1Provider;

  private final Provider<Interceptor> interceptor2Provider;

  private final Provider<Interceptor> interceptor3Provider;

  private final Provider<Interceptor> interceptor4Provider;

  private final Provider<Interceptor> interceptor5Provider;

  /**
   * Keeps the providers in the order received. Because all five have the same type, a reordering
   * by the caller compiles without error and changes which interceptor lands in which module
   * parameter.
   */
  public ApplicationModule_ProvideRetrofitRestApiFactory(ApplicationModule module,
      Provider<Interceptor> interceptor1Provider, Provider<Interceptor> interceptor2Provider,
      Provider<Interceptor> interceptor3Provider, Provider<Interceptor> interceptor4Provider,
      Provider<Interceptor> interceptor5Provider) {
    this.module = module;
    this.interceptor1Provider = interceptor1Provider;
    this.interceptor2Provider = interceptor2Provider;
    this.interceptor3Provider = interceptor3Provider;
    this.interceptor4Provider = interceptor4Provider;
    this.interceptor5Provider = interceptor5Provider;
  }

  /**
   * For callers that already hold the interceptors. interceptor through interceptor5 map to slots
   * one through five, and the result gets the same null check.
   */
  public static RetroFitRestApi proxyProvideRetrofitRestApi(ApplicationModule instance,
      Interceptor interceptor, Interceptor interceptor2, Interceptor interceptor3,
      Interceptor interceptor4, Interceptor interceptor5) {
    return checkNotNull(instance.provideRetroFitRestApi(interceptor, interceptor2, interceptor3, interceptor4, interceptor5), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideRetrofitRestApiFactory create(ApplicationModule module,
      Provider<Interceptor> interceptor1Provider, Provider<Interceptor> interceptor2Provider,
      Provider<Interceptor> interceptor3Provider, Provider<Interceptor> interceptor4Provider,
      Provider<Interceptor> interceptor5Provider) {
    // Forwards the five providers to the constructor in unchanged positions, so the caller's slot
    // order is kept.
    return new ApplicationModule_ProvideRetrofitRestApiFactory(module, interceptor1Provider, interceptor2Provider, interceptor3Provider, interceptor4Provider, interceptor5Provider);
  }

  public static RetroFitRestApi provideInstance(ApplicationModule module,
      Provider<Interceptor> interceptor1Provider, Provider<Interceptor> interceptor2Provider,
      Provider<Interceptor> interceptor3Provider, Provider<Interceptor> interceptor4Provider,
      Provider<Interceptor> interceptor5Provider) {
    // For example, interceptor5Provider.get() is resolved last and becomes the module's fifth
    // argument. Only the returned API is null-checked; a null interceptor is handed to the module
    // as is.
    return checkNotNull(module.provideRetroFitRestApi(interceptor1Provider.get(), interceptor2Provider.get(), interceptor3Provider.get(), interceptor4Provider.get(), interceptor5Provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public RetroFitRestApi getRetrofitRestApi() {
    return provideInstance(module, interceptor1Provider, interceptor2Provider, interceptor3Provider, interceptor4Provider, interceptor5Provider);
  }

  @Override public RetroFitRestApi get() {
    return provideInstance(module, interceptor1Provider, interceptor2Provider, interceptor3Provider, interceptor4Provider, interceptor5Provider);
  }
}
