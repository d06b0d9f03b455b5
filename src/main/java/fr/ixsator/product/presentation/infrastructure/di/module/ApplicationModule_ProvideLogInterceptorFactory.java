/*
 * Supplies the okhttp3 Interceptor bound by this factory, calling the module afresh on each get()
 * with no other dependencies.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class ApplicationModule_ProvideLogInterceptorFactory implements Factory<Interceptor> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLogInterceptorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideLogInterceptor(module);
  }

  public static ApplicationModule_ProvideLogInterceptorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLogInterceptorFactory(module);
  }

  public static Interceptor provideInstance(ApplicationModule module) {
    return provideLogInterceptor(module);
  }

  public static Interceptor provideLogInterceptor(ApplicationModule instance) {
    // The interceptor comes from the module's provideNoOpInterceptor; a null result throws a
    // NullPointerException with the message below, so callers never receive null.
    return Preconditions.checkNotNull(
        instance.provideNoOpInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
