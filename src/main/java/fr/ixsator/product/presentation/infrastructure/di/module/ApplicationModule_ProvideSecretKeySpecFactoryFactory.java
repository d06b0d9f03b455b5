/*
 * Binds a SpecFactoryStrategy by handing the current DeviceIdProvider to the module's
 * provideSpecFactoryStrategy. The chain is the same as in the other factories here: get delegates
 * to a static method that resolves the provider, which delegates to a static method that calls the
 * module and rejects null. Nothing is memoised, so every get makes a new module call.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.controller.SpecFactoryStrategy;
import fr.ixsator.product.domain.infrastructure.provider.DeviceIdProvider;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSecretKeySpecFactoryFactory
    implements Factory<SpecFactoryStrategy> {
  private final ApplicationModule module;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  /**
   * Keeps the Provider rather than a DeviceIdProvider, so the device-id binding is not touched
   * until a strategy is actually requested.
   */
  public ApplicationModule_ProvideSecretKeySpecFactoryFactory(
      ApplicationModule module, Provider<DeviceIdProvider> deviceIdProvider) {
    this.module = module;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public SpecFactoryStrategy get() {
    return provideSecretKeySpecFactoryFromProvider(module, deviceIdProvider);
  }

  public static SpecFactoryStrategy provideSecretKeySpecFactoryFromProvider(
      ApplicationModule module, Provider<DeviceIdProvider> deviceIdProvider) {
    return provideSecretKeySpecFactory(module, deviceIdProvider.get());
  }

  public static ApplicationModule_ProvideSecretKeySpecFactoryFactory create(
      ApplicationModule module, Provider<DeviceIdProvider> deviceIdProvider) {
    return new ApplicationModule_ProvideSecretKeySpecFactoryFactory(module, deviceIdProvider);
  }

  public static SpecFactoryStrategy provideSecretKeySpecFactory(
      ApplicationModule instance, DeviceIdProvider deviceIdProvider) {
    // If provideSpecFactoryStrategy returns null, checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideSpecFactoryStrategy(deviceIdProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
