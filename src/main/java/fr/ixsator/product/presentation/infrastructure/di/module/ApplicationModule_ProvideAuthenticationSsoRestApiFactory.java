/*
 * Provides an AuthenticationSsoRestApi by passing two okhttp3 Interceptor values, taken from two
 * providers, to ApplicationModule.provideAuthenticationSsoRestApi. Every get() resolves both
 * providers again and calls the module. A null return is rejected with a NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.retrofit.AuthenticationSsoRestApi;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApplicationModule_ProvideAuthenticationSsoRestApiFactory implements Factory<AuthenticationSsoRestApi> {
  private final ApplicationModule module;

  /**
   * Both providers have the type Provider<Interceptor>, so exchanging them at construction still
   * compiles and silently reverses which interceptor the module receives first.
   */
  private final Provider<Interceptor> firstInterceptorProvider;

  private final Provider<Interceptor> secondInterceptorProvider;

  public ApplicationModule_ProvideAuthenticationSsoRestApiFactory(ApplicationModule module,
      Provider<Interceptor> firstInterceptorProvider,
      Provider<Interceptor> secondInterceptorProvider) {
    this.module = module;
    this.firstInterceptorProvider = firstInterceptorProvider;
    this.secondInterceptorProvider = secondInterceptorProvider;
  }

  @Override
  public AuthenticationSsoRestApi get() {
    // The first provider is resolved before the second. If the first throws, the second is never
    // asked and the module is not called.
    return Preconditions.checkNotNull(
        module.provideAuthenticationSsoRestApi(firstInterceptorProvider.get(), secondInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthenticationSsoRestApi provideInstance(ApplicationModule module,
      Provider<Interceptor> firstInterceptorProvider,
      Provider<Interceptor> secondInterceptorProvider) {
    // Static equivalent of get() for callers that hold the module and the providers but no factory
    // instance.
    return provideAuthenticationSsoRestApi(module, firstInterceptorProvider.get(), secondInterceptorProvider.get());
  }

  public static ApplicationModule_ProvideAuthenticationSsoRestApiFactory create(ApplicationModule module,
      Provider<Interceptor> firstInterceptorProvider,
      Provider<Interceptor> secondInterceptorProvider) {
    return new ApplicationModule_ProvideAuthenticationSsoRestApiFactory(module, firstInterceptorProvider, secondInterceptorProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideAuthenticationSsoRestApi(Interceptor, Interceptor)}.
   */
  public static AuthenticationSsoRestApi provideAuthenticationSsoRestApi(ApplicationModule instance,
      Interceptor firstInterceptor,
      Interceptor secondInterceptor) {
    return Preconditions.checkNotNull(instance.provideAuthenticationSsoRestApi(firstInterceptor, secondInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
