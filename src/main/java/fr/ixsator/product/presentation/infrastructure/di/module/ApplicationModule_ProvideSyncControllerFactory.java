/*
 * Supplies the SyncController binding to Dagger by asking ApplicationModule.provideSyncController.
 * get() calls the static provideSyncController, which forwards to requireSyncController, so every
 * route ends in the same null check on the module's return value. Nothing is cached here, so each
 * get() asks the module again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.controller.syncing.SyncController;

public final class ApplicationModule_ProvideSyncControllerFactory implements Factory<SyncController> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSyncControllerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SyncController get() {
    return provideSyncController(module);
  }

  public static SyncController provideSyncController(ApplicationModule instance) {
    return requireSyncController(instance);
  }

  public static ApplicationModule_ProvideSyncControllerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSyncControllerFactory(module);
  }

  public static SyncController requireSyncController(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideSyncController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
