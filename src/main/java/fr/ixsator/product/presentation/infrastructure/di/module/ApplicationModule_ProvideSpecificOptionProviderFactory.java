/*
 * Supplies a SpecificOptionProvider by giving an Android Context to the module's
 * provideSpecificOptionProvider. The Context comes from its provider at call time. get, the
 * provider-resolving helper and the null-checking static method form one chain, and no result is
 * kept between calls.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.infrastructure.preferences.SpecificOptionProvider;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSpecificOptionProviderFactory implements Factory<SpecificOptionProvider> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * The Context is held behind a Provider, so no Context is fetched until a SpecificOptionProvider
   * is requested.
   */
  public ApplicationModule_ProvideSpecificOptionProviderFactory(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpecificOptionProvider get() {
    return provideSpecificOptionProviderFromProvider(module, contextProvider);
  }

  public static SpecificOptionProvider provideSpecificOptionProviderFromProvider(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    // The Context is resolved on every call and passed straight to the module.
    return provideSpecificOptionProvider(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideSpecificOptionProviderFactory create(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSpecificOptionProviderFactory(module, contextProvider);
  }

  public static SpecificOptionProvider provideSpecificOptionProvider(
      ApplicationModule instance,
      Context context) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSpecificOptionProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
