/*
 * Supplies an OkHttp Interceptor whose object comes from the module's
 * provideSecondNoOpInterceptor. get, provideInstance and the proxy all lead to that one
 * null-checked call.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class ApplicationModule_ProvideStethoInterceptorFactory implements Factory<Interceptor> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideStethoInterceptorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return proxyProvideStethoInterceptor(module);
  }

  public static Interceptor provideInstance(ApplicationModule module) {
    return proxyProvideStethoInterceptor(module);
  }

  public static ApplicationModule_ProvideStethoInterceptorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideStethoInterceptorFactory(module);
  }

  public static Interceptor proxyProvideStethoInterceptor(ApplicationModule instance) {
    // The module's interceptor is null-checked, so a null return fails with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideSecondNoOpInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
