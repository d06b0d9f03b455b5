/*
 * Returns the ProductApplication yielded by ApplicationModule.provideProductApplication, which has
 * no other dependencies, so the factory stores just the module. Each get() calls the module method
 * again and turns a null result into a NullPointerException with the fixed message.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.ProductApplication;

public final class ApplicationModule_ProvideChronoproApplicationFactory implements Factory<ProductApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideChronoproApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ProductApplication get() {
    return Preconditions.checkNotNull(module.provideProductApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProductApplication provideInstance(ApplicationModule module) {
    // Static counterpart of get(): it needs only the module, and the proxy it delegates to
    // performs the null check.
    return provideProductApplication(module);
  }

  public static ApplicationModule_ProvideChronoproApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideChronoproApplicationFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideProductApplication()}. */
  public static ProductApplication provideProductApplication(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideProductApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
