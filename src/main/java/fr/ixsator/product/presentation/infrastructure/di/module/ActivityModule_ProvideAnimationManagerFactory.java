/*
 * Supplies an AnimationManager for Dagger by calling ActivityModule.createAnimationManager() on
 * each get(), routed through provide() and provideNonNull().
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.animation.AnimationManager;

public final class ActivityModule_ProvideAnimationManagerFactory implements Factory<AnimationManager> {
  private ActivityModule module;

  public ActivityModule_ProvideAnimationManagerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AnimationManager get() {
    return provide(module);
  }

  public static AnimationManager provide(ActivityModule module) {
    return provideNonNull(module);
  }

  public static AnimationManager provideNonNull(ActivityModule module) {
    // Fails with NullPointerException and this message if the module returns null, so get() never
    // yields null.
    return Preconditions.checkNotNull(
        module.createAnimationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
