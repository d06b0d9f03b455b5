/*
 * Supplies TrafficDisruptionRestApi by resolving four OkHttp Interceptor instances and passing
 * them, in a fixed order, to ApplicationModule.provideTrafficDisruptionRestApi. All four providers
 * share the type Provider<Interceptor>, so only their position tells them apart. Whoever calls the
 * constructor or create decides which interceptor lands in which slot. The module's result is
 * null-checked before it is returned, and nothing is cached between get() calls.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.retrofit.TrafficDisruptionRestApi;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApplicationModule_ProvideTrafficDisruptionRestApiFactory implements Factory<TrafficDisruptionRestApi> {
  private final ApplicationModule module;

  /**
   * The four interceptor providers have identical types, so type checking cannot catch them being
   * passed in the wrong order. First through fourth map one to one onto the module method's
   * parameters.
   */
  private final Provider<Interceptor> firstInterceptorProvider;

  private final Provider<Interceptor> secondInterceptorProvider;

  private final Provider<Interceptor> thirdInterceptorProvider;

  private final Provider<Interceptor> fourthInterceptorProvider;

  public ApplicationModule_ProvideTrafficDisruptionRestApiFactory(ApplicationModule module,
      Provider<Interceptor> firstInterceptorProvider,
      Provider<Interceptor> secondInterceptorProvider,
      Provider<Interceptor> thirdInterceptorProvider,
      Provider<Interceptor> fourthInterceptorProvider) {
    this.module = module;
    this.firstInterceptorProvider = firstInterceptorProvider;
    this.secondInterceptorProvider = secondInterceptorProvider;
    this.thirdInterceptorProvider = thirdInterceptorProvider;
    this.fourthInterceptorProvider = fourthInterceptorProvider;
  }

  @Override
  public TrafficDisruptionRestApi get() {
    return provideTrafficDisruptionRestApiFromProviders(module, firstInterceptorProvider,
        secondInterceptorProvider, thirdInterceptorProvider, fourthInterceptorProvider);
  }

  public static TrafficDisruptionRestApi provideTrafficDisruptionRestApiFromProviders(
      ApplicationModule instance, Provider<Interceptor> firstInterceptorProvider,
      Provider<Interceptor> secondInterceptorProvider,
      Provider<Interceptor> thirdInterceptorProvider,
      Provider<Interceptor> fourthInterceptorProvider) {
    // Java evaluates these arguments left to right, so the providers are asked first, second,
    // third, then fourth. If any get() throws, the later providers are not asked and the module is
    // never called.
    return provideTrafficDisruptionRestApi(instance, firstInterceptorProvider.get(),
        secondInterceptorProvider.get(), thirdInterceptorProvider.get(),
        fourthInterceptorProvider.get());
  }

  public static ApplicationModule_ProvideTrafficDisruptionRestApiFactory create(
      ApplicationModule module, Provider<Interceptor> firstInterceptorProvider,
      Provider<Interceptor> secondInterceptorProvider,
      Provider<Interceptor> thirdInterceptorProvider,
      Provider<Interceptor> fourthInterceptorProvider) {
    return new ApplicationModule_ProvideTrafficDisruptionRestApiFactory(module, firstInterceptorProvider, secondInterceptorProvider, thirdInterceptorProvider, fourthInterceptorProvider);
  }

  public static TrafficDisruptionRestApi provideTrafficDisruptionRestApi(ApplicationModule instance,
      Interceptor firstInterceptor, Interceptor secondInterceptor, Interceptor thirdInterceptor,
      Interceptor fourthInterceptor) {
    // A null API from the module throws NullPointerException here with the message shown.
    return Preconditions.checkNotNull(instance.provideTrafficDisruptionRestApi(firstInterceptor, secondInterceptor, thirdInterceptor, fourthInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
