/*
 * Supplies an AlertController from ApplicationModule.provideAlertController, which takes no
 * dependencies. get() delegates through provideInstance to proxyProvideAlertController, which
 * calls the module on every request. This class caches nothing, so callers get whatever the module
 * returns on each call.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.controller.AlertController;

public final class ApplicationModule_ProvideAlertControllerFactory
        implements Factory<AlertController> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAlertControllerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AlertController get() {
    return provideInstance(module);
  }

  public static AlertController provideInstance(ApplicationModule module) {
    return proxyProvideAlertController(module);
  }

  public static ApplicationModule_ProvideAlertControllerFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideAlertControllerFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException with the message below and never reaches
   * the caller.
   */
  public static AlertController proxyProvideAlertController(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAlertController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
