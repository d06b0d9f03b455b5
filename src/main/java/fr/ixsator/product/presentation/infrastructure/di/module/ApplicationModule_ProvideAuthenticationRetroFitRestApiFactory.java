/*
 * Builds an AuthenticationRetroFitRestApi from five okhttp3 Interceptor instances, each taken from
 * its own provider, via ApplicationModule.provideAuthenticationRetroFitRestApi. The constructor
 * and create() store the module and the five providers. get() and provideInstance resolve the
 * providers and call the module, and a null result becomes a NullPointerException. Only argument
 * position fixes the order in which the interceptors reach the module.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.retrofit.AuthenticationRetroFitRestApi;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApplicationModule_ProvideAuthenticationRetroFitRestApiFactory implements Factory<AuthenticationRetroFitRestApi> {
  private final ApplicationModule module;

  /**
   * All five providers share the type Provider<Interceptor>, so the compiler cannot catch a swap.
   * Passing them to the constructor or create() in a different order silently puts a different
   * interceptor in each slot of the module call.
   */
  private final Provider<Interceptor> firstInterceptorProvider;

  private final Provider<Interceptor> secondInterceptorProvider;

  private final Provider<Interceptor> thirdInterceptorProvider;

  private final Provider<Interceptor> fourthInterceptorProvider;

  private final Provider<Interceptor> fifthInterceptorProvider;

  public ApplicationModule_ProvideAuthenticationRetroFitRestApiFactory(ApplicationModule module,
      Provider<Interceptor> firstInterceptorProvider,
      Provider<Interceptor> secondInterceptorProvider,
      Provider<Interceptor> thirdInterceptorProvider,
      Provider<Interceptor> fourthInterceptorProvider,
      Provider<Interceptor> fifthInterceptorProvider) {
    this.module = module;
    this.firstInterceptorProvider = firstInterceptorProvider;
    this.secondInterceptorProvider = secondInterceptorProvider;
    this.thirdInterceptorProvider = thirdInterceptorProvider;
    this.fourthInterceptorProvider = fourthInterceptorProvider;
    this.fifthInterceptorProvider = fifthInterceptorProvider;
  }

  @Override
  public AuthenticationRetroFitRestApi get() {
    // The providers are resolved strictly first through fifth, and the module receives the values
    // in that positional order. The module's own parameter order is therefore what ties each value
    // to its role.
    return Preconditions.checkNotNull(
        module.provideAuthenticationRetroFitRestApi(
            firstInterceptorProvider.get(),
            secondInterceptorProvider.get(),
            thirdInterceptorProvider.get(),
            fourthInterceptorProvider.get(),
            fifthInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthenticationRetroFitRestApi provideInstance(ApplicationModule module,
      Provider<Interceptor> firstInterceptorProvider,
      Provider<Interceptor> secondInterceptorProvider,
      Provider<Interceptor> thirdInterceptorProvider,
      Provider<Interceptor> fourthInterceptorProvider,
      Provider<Interceptor> fifthInterceptorProvider) {
    // Resolves the five providers in the same first-to-fifth order as get() before calling the
    // static proxy, so both paths feed the module identically.
    return provideAuthenticationRetroFitRestApi(module, firstInterceptorProvider.get(), secondInterceptorProvider.get(), thirdInterceptorProvider.get(), fourthInterceptorProvider.get(), fifthInterceptorProvider.get());
  }

  public static ApplicationModule_ProvideAuthenticationRetroFitRestApiFactory create(ApplicationModule module,
      Provider<Interceptor> firstInterceptorProvider,
      Provider<Interceptor> secondInterceptorProvider,
      Provider<Interceptor> thirdInterceptorProvider,
      Provider<Interceptor> fourthInterceptorProvider,
      Provider<Interceptor> fifthInterceptorProvider) {
    return new ApplicationModule_ProvideAuthenticationRetroFitRestApiFactory(module, firstInterceptorProvider, secondInterceptorProvider, thirdInterceptorProvider, fourthInterceptorProvider, fifthInterceptorProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideAuthenticationRetroFitRestApi(Interceptor, Interceptor,
   * Interceptor, Interceptor, Interceptor)}.
   */
  public static AuthenticationRetroFitRestApi provideAuthenticationRetroFitRestApi(
      ApplicationModule instance,
      Interceptor firstInterceptor,
      Interceptor secondInterceptor,
      Interceptor thirdInterceptor,
      Interceptor fourth,
      Interceptor fifth) {
    return Preconditions.checkNotNull(instance.provideAuthenticationRetroFitRestApi(firstInterceptor, secondInterceptor, thirdInterceptor, fourth, fifth), "Cannot return null from a non-@Nullable @Provides method");
  }
}
