/*
 * Builds an ActivityVisualStateController for Dagger from an ActivityModule and a Provider of
 * DialogBoxFactory. get() passes the Provider to provide(), which resolves the DialogBoxFactory
 * and hands it to provideNonNull(). provideNonNull() calls
 * module.createActivityVisualStateController() and rejects a null result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.controller.ActivityVisualStateController;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;

import javax.inject.Provider;

public final class ActivityModule_ProvideBaseActivityVisualStateControllerFactory implements Factory<ActivityVisualStateController> {
  private ActivityModule module;

  /**
   * Resolved lazily: the DialogBoxFactory is requested from this Provider on every get(), so
   * whatever scoping that Provider applies decides whether one instance is shared.
   */
  private Provider<DialogBoxFactory> dialogBoxFactoryProvider;

  public ActivityModule_ProvideBaseActivityVisualStateControllerFactory(
      ActivityModule module, 
      Provider<DialogBoxFactory> dialogBoxFactoryProvider) {
    this.module = module;
    this.dialogBoxFactoryProvider = dialogBoxFactoryProvider;
  }

  /**
   * Static creator with the same argument order as the constructor.
   */
  public static ActivityModule_ProvideBaseActivityVisualStateControllerFactory create(
      ActivityModule module, 
      Provider<DialogBoxFactory> dialogBoxFactoryProvider) {
    return new ActivityModule_ProvideBaseActivityVisualStateControllerFactory(module, dialogBoxFactoryProvider);
  }

  @Override
  public ActivityVisualStateController get() {
    return provide(module, dialogBoxFactoryProvider);
  }

  public static ActivityVisualStateController provide(
      ActivityModule module, 
      Provider<DialogBoxFactory> dialogBoxFactoryProvider) {
    return provideNonNull(module, dialogBoxFactoryProvider.get());
  }

  public static ActivityVisualStateController provideNonNull(
      ActivityModule module, 
      DialogBoxFactory dialogBoxFactory) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.createActivityVisualStateController(dialogBoxFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
