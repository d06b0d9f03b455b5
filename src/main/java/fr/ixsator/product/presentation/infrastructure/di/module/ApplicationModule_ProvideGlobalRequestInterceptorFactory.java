/*
 * Exposes the OkHttp Interceptor made by ApplicationModule.provideGlobalRequestInterceptor, which
 * takes no inputs. get() and both static helpers end in the same module call, made once per
 * request with no caching. A null interceptor raises a NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class ApplicationModule_ProvideGlobalRequestInterceptorFactory implements Factory<Interceptor> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGlobalRequestInterceptorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideGlobalRequestInterceptor(module);
  }

  public static ApplicationModule_ProvideGlobalRequestInterceptorFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideGlobalRequestInterceptorFactory(module);
  }

  public static Interceptor provideGlobalRequestInterceptor(ApplicationModule instance) {
    return proxyProvideGlobalRequestInterceptor(instance);
  }

  public static Interceptor proxyProvideGlobalRequestInterceptor(ApplicationModule instance) {
    // This method and provideGlobalRequestInterceptor give the same result; this proxy is the one
    // that actually calls the module.
    return Preconditions.checkNotNull(instance.provideGlobalRequestInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
