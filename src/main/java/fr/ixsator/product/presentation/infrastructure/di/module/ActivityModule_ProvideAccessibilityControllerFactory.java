/*
 * Builds an AccessibilityController through ActivityModule.createAccessibilityController() as a
 * Dagger Factory. Both get() and the static provide() end in provideNonNull(), which fails on a
 * null result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.controller.AccessibilityController;

public final class ActivityModule_ProvideAccessibilityControllerFactory implements Factory<AccessibilityController> {
  private final ActivityModule module;

  public ActivityModule_ProvideAccessibilityControllerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AccessibilityController get() {
    return provide(module);
  }

  /**
   * Wraps the given module without checking it. A null module surfaces only on the first get(),
   * when provideNonNull() calls into it.
   */
  public static ActivityModule_ProvideAccessibilityControllerFactory create(ActivityModule module) {
    return new ActivityModule_ProvideAccessibilityControllerFactory(module);
  }

  public static AccessibilityController provide(ActivityModule module) {
    return provideNonNull(module);
  }

  public static AccessibilityController provideNonNull(ActivityModule module) {
    // A null controller from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.createAccessibilityController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
