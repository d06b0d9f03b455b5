/*
 * Provides a BitmapManager from ServiceModule with no further dependencies. get() goes through
 * provideBitmapManager, which forwards to proxyProvideBitmapManager, where the module is called
 * and a null result is rejected.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapManager;

public final class ServiceModule_ProvideBitmapManagerFactory implements Factory<BitmapManager> {
  private final ServiceModule module;

  public ServiceModule_ProvideBitmapManagerFactory(ServiceModule module) {
    this.module = module;
  }

  public static BitmapManager provideBitmapManager(ServiceModule instance) {
    return proxyProvideBitmapManager(instance);
  }

  /**
   * Static creation that mirrors the constructor.
   */
  public static ServiceModule_ProvideBitmapManagerFactory create(ServiceModule module) {
    return new ServiceModule_ProvideBitmapManagerFactory(module);
  }

  public static BitmapManager proxyProvideBitmapManager(ServiceModule instance) {
    // Throws NullPointerException with this message if the module returns null instead of an
    // instance.
    return Preconditions.checkNotNull(instance.provideBitmapManager(), "Cannot return null from a "
        + "non-@Nullable @Provides method");
  }

  @Override
  public BitmapManager get() {
    return provideBitmapManager(module);
  }
}
