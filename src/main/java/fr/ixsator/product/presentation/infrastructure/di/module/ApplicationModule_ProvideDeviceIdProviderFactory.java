/*
 * Supplies a DeviceIdProvider by calling ApplicationModule.provideDeviceIdProvider, which takes no
 * inputs, and refuses a null result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.provider.DeviceIdProvider;

public final class ApplicationModule_ProvideDeviceIdProviderFactory implements Factory<DeviceIdProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDeviceIdProviderFactory(ApplicationModule module) {  
    this.module = module;
  }

  /**
   * Each call goes back to the module. Whether the same DeviceIdProvider comes back every time
   * depends on the module method, not on this factory.
   */
  @Override
  public DeviceIdProvider get() {
    return Preconditions.checkNotNull(
        module.provideDeviceIdProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static path to the same value, with the null check done in proxyProvideDeviceIdProvider.
   */
  public static DeviceIdProvider provideInstance(ApplicationModule module) {
    return proxyProvideDeviceIdProvider(module);
  }

  public static ApplicationModule_ProvideDeviceIdProviderFactory create(ApplicationModule module) {    
    return new ApplicationModule_ProvideDeviceIdProviderFactory(module);
  }

  /**
   * Returns the value of {@link ApplicationModule#provideDeviceIdProvider}, which must not be null.
   */
  public static DeviceIdProvider proxyProvideDeviceIdProvider(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDeviceIdProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
