/*
 * Hands out the CheckPermission returned by ApplicationModule.provideCheckPermission, a
 * no-argument module method, so the factory's only state is the module. Each get() calls that
 * method again, and a null return becomes a NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.permission.CheckPermission;

public final class ApplicationModule_ProvideCheckPermissionFactory implements Factory<CheckPermission> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCheckPermissionFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CheckPermission get() {
    return Preconditions.checkNotNull(
        module.provideCheckPermission(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CheckPermission provideInstance(ApplicationModule module) {
    // Gives the same result as get() without a factory instance; the null check lives in the proxy
    // it calls.
    return provideCheckPermission(module);
  }

  public static ApplicationModule_ProvideCheckPermissionFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCheckPermissionFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#provideCheckPermission()}.
   */
  public static CheckPermission provideCheckPermission(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCheckPermission(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
