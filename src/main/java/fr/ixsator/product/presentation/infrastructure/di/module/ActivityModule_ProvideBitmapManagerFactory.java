/*
 * Supplies a BitmapManager for Dagger: each get() goes through provide() to provideNonNull(),
 * which calls ActivityModule.createBitmapManager() and rejects null.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapManager;

public final class ActivityModule_ProvideBitmapManagerFactory implements Factory<BitmapManager> {
  private ActivityModule module;

  public ActivityModule_ProvideBitmapManagerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public BitmapManager get() {
    return provide(module);
  }

  public static BitmapManager provide(ActivityModule module) {
    return provideNonNull(module);
  }

  public static BitmapManager provideNonNull(ActivityModule module) {
    // Throws NullPointerException with this message when the module returns null. The factory
    // caches nothing, so a new call is made each time.
    return Preconditions.checkNotNull(
        module.createBitmapManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
