/*
 * Supplies a String taken from ApplicationModule.provideDomainSuffix. get() delegates through
 * provideInstance to the null-checking proxyProvideApplicationBaseUrl on each call. No create
 * method exists here, so instances come from the constructor.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationBaseUrlFactory
        implements Factory<String> {
  private ApplicationModule module;

  public ApplicationModule_ProvideApplicationBaseUrlFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(ApplicationModule module) {
    return proxyProvideApplicationBaseUrl(module);
  }

  /**
   * A null String from the module throws NullPointerException with the message below.
   */
  public static String proxyProvideApplicationBaseUrl(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDomainSuffix(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
