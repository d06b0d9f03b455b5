/*
 * Supplies a DynamicLinkManager for Dagger: get() goes through provide() to provideNonNull(),
 * which calls ActivityModule.createDynamicLinkManager() and rejects a null result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.controller.DynamicLinkManager;

public final class ActivityModule_ProvideDynamicLinkManagerFactory implements Factory<DynamicLinkManager> {
  private ActivityModule module;

  public ActivityModule_ProvideDynamicLinkManagerFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Static creator that only wraps the module; the module is called only when get() runs.
   */
  public static ActivityModule_ProvideDynamicLinkManagerFactory create(ActivityModule module) {
    return new ActivityModule_ProvideDynamicLinkManagerFactory(module);
  }

  @Override
  public DynamicLinkManager get() {
    return provide(module);
  }

  public static DynamicLinkManager provide(ActivityModule module) {
    return provideNonNull(module);
  }

  public static DynamicLinkManager provideNonNull(ActivityModule module) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.createDynamicLinkManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
