/*
 * Supplies an AnalyticsTracker by giving an Android Context to
 * ApplicationModule.provideAnalyticsTracker. get() calls provideInstance, which resolves the
 * Context from its provider, and then proxyProvideAnalyticsTracker, which calls the module and
 * null-checks the result. This class keeps no tracker, so the provider and the module method both
 * run again on each get().
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.tracking.AnalyticsTracker;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAnalyticsTrackerFactory
        implements Factory<AnalyticsTracker> {
  private final ApplicationModule module;

  /**
   * Queried on every get(). Which Context arrives depends on the binding behind this provider, not
   * on this class.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAnalyticsTrackerFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideInstance(module, contextProvider);
  }

  public static AnalyticsTracker provideInstance(
      ApplicationModule module, Provider<Context> contextProvider) {
    return proxyProvideAnalyticsTracker(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAnalyticsTrackerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAnalyticsTrackerFactory(module, contextProvider);
  }

  /**
   * A null tracker from the module is turned into a NullPointerException with the message below.
   */
  public static AnalyticsTracker proxyProvideAnalyticsTracker(
      ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideAnalyticsTracker(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
