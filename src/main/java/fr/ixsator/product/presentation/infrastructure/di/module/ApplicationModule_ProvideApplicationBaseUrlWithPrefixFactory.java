/*
 * Supplies a String taken from ApplicationModule.provideApiBaseUrl. get() goes through
 * provideInstance to proxyProvideApplicationBaseUrlWithPrefix, which calls the module on every
 * request. The result is not stored, so each call returns what the module returns at that moment.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationBaseUrlWithPrefixFactory
        implements Factory<String> {
  private ApplicationModule module;

  public ApplicationModule_ProvideApplicationBaseUrlWithPrefixFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ApplicationModule_ProvideApplicationBaseUrlWithPrefixFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationBaseUrlWithPrefixFactory(module);
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(ApplicationModule module) {
    return proxyProvideApplicationBaseUrlWithPrefix(module);
  }

  /**
   * The value comes from provideApiBaseUrl, and a null result throws NullPointerException with the
   * message below.
   */
  public static String proxyProvideApplicationBaseUrlWithPrefix(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApiBaseUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
