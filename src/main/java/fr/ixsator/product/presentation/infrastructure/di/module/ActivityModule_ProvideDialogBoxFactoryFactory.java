/*
 * Supplies a DialogBoxFactory for Dagger: get() routes through provide() to provideNonNull(),
 * which calls ActivityModule.createDialogBoxFactory() and rejects null.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;

public final class ActivityModule_ProvideDialogBoxFactoryFactory implements Factory<DialogBoxFactory> {
  private final ActivityModule module;

  public ActivityModule_ProvideDialogBoxFactoryFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public DialogBoxFactory get() {
    return provide(module);
  }

  public static DialogBoxFactory provide(ActivityModule module) {
    return provideNonNull(module);
  }

  public static DialogBoxFactory provideNonNull(ActivityModule module) {
    // A null result raises NullPointerException with this message. Nothing is cached, so each
    // get() calls the module again.
    return Preconditions.checkNotNull(
        module.createDialogBoxFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
