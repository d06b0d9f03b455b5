/*
 * Supplies an AppConfiguration by passing the ProductApplication to
 * ApplicationModule.provideAppConfiguration. get() calls provideInstance, which resolves the
 * application from its provider, and then proxyProvideAppConfiguration, which invokes the module
 * and checks for null. There is no static create method in this class, so instances come from the
 * public constructor. Each get() repeats the provider lookup and the module call.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.config.AppConfiguration;
import fr.ixsator.product.presentation.ProductApplication;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppConfigurationFactory
        implements Factory<AppConfiguration> {
  private ApplicationModule module;

  /**
   * Set only by the constructor. If it is null, the first get() fails with NullPointerException.
   */
  private Provider<ProductApplication> applicationProvider;

  public ApplicationModule_ProvideAppConfigurationFactory(
      ApplicationModule module, Provider<ProductApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppConfiguration get() {
    return provideInstance(module, applicationProvider);
  }

  public static AppConfiguration provideInstance(
      ApplicationModule module, Provider<ProductApplication> applicationProvider) {
    return proxyProvideAppConfiguration(module, applicationProvider.get());
  }

  /**
   * Throws NullPointerException with the message below when the module returns null.
   */
  public static AppConfiguration proxyProvideAppConfiguration(
      ApplicationModule instance, ProductApplication application) {
    return Preconditions.checkNotNull(
        instance.provideAppConfiguration(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
