/*
 * Supplies a String taken from ApplicationModule.provideSecondaryApiBaseUrl. get() passes through
 * provideInstance to proxyProvideApplicationBaseWebUrlWithPrefix, which calls the module on every
 * request and rejects null. The String is never cached in this class.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationBaseWebUrlWithPrefixFactory
        implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationBaseWebUrlWithPrefixFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ApplicationModule_ProvideApplicationBaseWebUrlWithPrefixFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationBaseWebUrlWithPrefixFactory(module);
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(ApplicationModule module) {
    return proxyProvideApplicationBaseWebUrlWithPrefix(module);
  }

  /**
   * The value comes from provideSecondaryApiBaseUrl, and a null result throws NullPointerException
   * with the message below.
   */
  public static String proxyProvideApplicationBaseWebUrlWithPrefix(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSecondaryApiBaseUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
