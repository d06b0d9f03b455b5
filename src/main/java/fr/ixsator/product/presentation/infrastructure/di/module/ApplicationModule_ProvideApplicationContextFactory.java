/*
 * Supplies an Android Context from ApplicationModule.provideContext. get() goes through
 * provideInstance to proxyProvideApplicationContext, which calls the module on every request and
 * checks the result for null. This class stores only the module, never the Context itself.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationContextFactory
        implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(ApplicationModule module) {
    return proxyProvideApplicationContext(module);
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }

  /**
   * A null Context from the module is rejected with a NullPointerException carrying the message
   * below.
   */
  public static Context proxyProvideApplicationContext(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
