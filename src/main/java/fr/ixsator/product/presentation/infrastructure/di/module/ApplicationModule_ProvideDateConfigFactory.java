/*
 * Supplies a DateConfig from ApplicationModule.provideDateConfig, which needs no inputs, and turns
 * a null result into a NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.infrastructure.date.DateConfig;

public final class ApplicationModule_ProvideDateConfigFactory implements Factory<DateConfig> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDateConfigFactory(ApplicationModule module) {  
    this.module = module;
  }

  /**
   * No value is cached: each call reaches the module again, so three get calls mean three calls to
   * provideDateConfig.
   */
  @Override
  public DateConfig get() {
    return Preconditions.checkNotNull(
        module.provideDateConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same result as get without a factory instance. The null check happens inside
   * proxyProvideDateConfig.
   */
  public static DateConfig provideInstance(ApplicationModule module) {
    return proxyProvideDateConfig(module);
  }

  public static ApplicationModule_ProvideDateConfigFactory create(ApplicationModule module) {    
    return new ApplicationModule_ProvideDateConfigFactory(module);
  }

  /**
   * Returns the value of {@link ApplicationModule#provideDateConfig}, which must not be null.
   */
  public static DateConfig proxyProvideDateConfig(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDateConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
