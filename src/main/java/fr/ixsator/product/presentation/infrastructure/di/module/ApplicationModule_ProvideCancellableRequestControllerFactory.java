/*
 * Exposes the CancellableRequestController returned by
 * ApplicationModule.provideCancellableRequestController and has no dependencies of its own to
 * resolve. Its only state is the module reference. Each get() calls the module method again and
 * rejects a null result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.retrofit.CancellableRequestController;

public final class ApplicationModule_ProvideCancellableRequestControllerFactory implements Factory<CancellableRequestController> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCancellableRequestControllerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CancellableRequestController get() {
    return Preconditions.checkNotNull(module.provideCancellableRequestController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CancellableRequestController provideInstance(ApplicationModule module) {
    // Static path to the same controller; it goes through the proxy below, so the null check is
    // applied once.
    return provideCancellableRequestController(module);
  }

  public static ApplicationModule_ProvideCancellableRequestControllerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCancellableRequestControllerFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#provideCancellableRequestController()}.
   */
  public static CancellableRequestController provideCancellableRequestController(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideCancellableRequestController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
