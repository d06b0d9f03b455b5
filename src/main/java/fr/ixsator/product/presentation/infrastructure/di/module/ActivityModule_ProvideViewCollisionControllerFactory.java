/*
 * Supplies a ViewCollisionController to Dagger by calling
 * ActivityModule.createViewCollisionController. The flow runs from get() through the static
 * provide and proxy methods, and nothing is cached, so each get() asks the module again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.controller.ViewCollisionController;

public final class ActivityModule_ProvideViewCollisionControllerFactory implements Factory<ViewCollisionController> {
  private final ActivityModule module;

  public ActivityModule_ProvideViewCollisionControllerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ViewCollisionController get() {
    return provideViewCollisionController(module);
  }

  public static ViewCollisionController provideViewCollisionController(ActivityModule module) {
    return proxyProvideViewCollisionController(module);
  }

  public static ActivityModule_ProvideViewCollisionControllerFactory create(ActivityModule module) {
    return new ActivityModule_ProvideViewCollisionControllerFactory(module);
  }

  public static ViewCollisionController proxyProvideViewCollisionController(
      ActivityModule instance) {
    // The module method takes no arguments; a null result is turned into a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.createViewCollisionController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
