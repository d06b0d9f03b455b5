/*
 * Supplies an okhttp3 Interceptor from ApplicationModule.provideAlgoliaInterceptor. get()
 * delegates through provideInstance to proxyProvideAlgoliaInterceptor, which calls the module on
 * every request and null-checks the result. This class holds only the module and keeps no
 * Interceptor between calls.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class ApplicationModule_ProvideAlgoliaInterceptorFactory
        implements Factory<Interceptor> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAlgoliaInterceptorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideInstance(module);
  }

  public static Interceptor provideInstance(ApplicationModule module) {
    return proxyProvideAlgoliaInterceptor(module);
  }

  public static ApplicationModule_ProvideAlgoliaInterceptorFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideAlgoliaInterceptorFactory(module);
  }

  /**
   * A null Interceptor from the module is rejected with a NullPointerException carrying the
   * message below.
   */
  public static Interceptor proxyProvideAlgoliaInterceptor(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAlgoliaInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
