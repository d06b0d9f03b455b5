/*
 * Supplies an AlgoliaRestApi built by ApplicationModule.provideAlgoliaRestApi from three okhttp3
 * Interceptor values. get() passes the module and the three providers to provideInstance, which
 * resolves each provider once and calls proxyProvideAlgoliaRestApi. That method calls the module
 * and rejects a null result. Nothing is cached, so every get() resolves all three interceptors
 * again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.retrofit.AlgoliaRestApi;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApplicationModule_ProvideAlgoliaRestApiFactory
        implements Factory<AlgoliaRestApi> {
  private final ApplicationModule module;

  /**
   * All three providers have the same type, Interceptor, so they are told apart only by position.
   * The first constructor argument after the module fills interceptorProvider, the second
   * interceptor2Provider and the third interceptor3Provider.
   */
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Interceptor> interceptor2Provider;

  private final Provider<Interceptor> interceptor3Provider;

  public ApplicationModule_ProvideAlgoliaRestApiFactory(
      ApplicationModule module,
      Provider<Interceptor> interceptorProvider,
      Provider<Interceptor> interceptor2Provider,
      Provider<Interceptor> interceptor3Provider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.interceptor2Provider = interceptor2Provider;
    this.interceptor3Provider = interceptor3Provider;
  }

  @Override
  public AlgoliaRestApi get() {
    return provideInstance(
        module, interceptorProvider, interceptor2Provider, interceptor3Provider);
  }

  public static AlgoliaRestApi provideInstance(
      ApplicationModule module,
      Provider<Interceptor> interceptorProvider,
      Provider<Interceptor> interceptor2Provider,
      Provider<Interceptor> interceptor3Provider) {
    // The arguments are evaluated left to right and forwarded by position. For example, the value
    // from interceptor2Provider becomes the second Interceptor argument of provideAlgoliaRestApi,
    // so reordering the providers here or in create silently changes which interceptor fills which
    // slot.
    return proxyProvideAlgoliaRestApi(
        module, interceptorProvider.get(), interceptor2Provider.get(), interceptor3Provider.get());
  }

  public static ApplicationModule_ProvideAlgoliaRestApiFactory create(
      ApplicationModule module,
      Provider<Interceptor> interceptorProvider,
      Provider<Interceptor> interceptor2Provider,
      Provider<Interceptor> interceptor3Provider) {
    return new ApplicationModule_ProvideAlgoliaRestApiFactory(
        module, interceptorProvider, interceptor2Provider, interceptor3Provider);
  }

  /**
   * A null return from the module throws NullPointerException with the message below.
   */
  public static AlgoliaRestApi proxyProvideAlgoliaRestApi(
      ApplicationModule instance,
      Interceptor interceptor,
      Interceptor interceptor2,
      Interceptor interceptor3) {
    return Preconditions.checkNotNull(
        instance.provideAlgoliaRestApi(interceptor, interceptor2, interceptor3),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
