/*
 * Supplies a DisruptionFilter for Dagger: each get() goes through provide() to provideNonNull(),
 * which calls ActivityModule.createDisruptionFilter() and rejects null.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.filter.DisruptionFilter;

public final class ActivityModule_ProvideDisruptionFilterFactory implements Factory<DisruptionFilter> {
  private final ActivityModule module;

  public ActivityModule_ProvideDisruptionFilterFactory(ActivityModule module) {  
    this.module = module;
  }

  @Override
  public DisruptionFilter get() {
    return provide(module);
  }

  /**
   * Static creator with no checks; the module is used only when get() runs.
   */
  public static ActivityModule_ProvideDisruptionFilterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideDisruptionFilterFactory(module);
  }

  public static DisruptionFilter provide(ActivityModule module) {
    return provideNonNull(module);
  }

  public static DisruptionFilter provideNonNull(ActivityModule module) {
    // A null filter from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createDisruptionFilter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
