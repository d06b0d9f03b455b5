/*
 * Supplies DisplayMetrics by passing the Context from contextProvider to
 * ApplicationModule.provideDisplayMetrics and rejecting a null result with
 * Preconditions.checkNotNull. The factory only stores the module and the provider, and the Context
 * is fetched each time a value is requested.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;
import android.util.DisplayMetrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDisplayMetricsFactory implements Factory<DisplayMetrics> {
  private ApplicationModule module;

  private Provider<Context> contextProvider;

  public ApplicationModule_ProvideDisplayMetricsFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApplicationModule_ProvideDisplayMetricsFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideDisplayMetricsFactory(module, contextProvider);
  }

  /**
   * Calls the module on every invocation, so each caller gets whatever metrics the module derives
   * from the Context supplied at that moment.
   */
  @Override
  public DisplayMetrics get() {
    return Preconditions.checkNotNull(
        module.provideDisplayMetrics(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Fetches the Context once and forwards it to proxyProvideDisplayMetrics.
   */
  public static DisplayMetrics provideInstance(ApplicationModule module,
      Provider<Context> contextProvider) {
    return proxyProvideDisplayMetrics(module, contextProvider.get());
  }

  /**
   * Returns the value of {@link ApplicationModule#provideDisplayMetrics}, which must not be null.
   */
  public static DisplayMetrics proxyProvideDisplayMetrics(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideDisplayMetrics(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
