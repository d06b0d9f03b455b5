/*
 * Produces an HttpBodyRequestFactory by passing a SpecificOptionProvider from its provider into
 * ApplicationModule.provideHttpBodyRequestFactory. Every get() resolves the option provider and
 * calls the module again, holding nothing between calls. A null from the module becomes a
 * NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.request.body.HttpBodyRequestFactory;
import fr.ixsator.product.data.infrastructure.preferences.SpecificOptionProvider;

import javax.inject.Provider;

public final class ApplicationModule_ProvideHttpBodyRequestFactoryFactory implements Factory<HttpBodyRequestFactory> {
  private final ApplicationModule module;

  /**
   * The injected type SpecificOptionProvider is distinct from javax.inject.Provider; this field is
   * a Provider wrapping it.
   */
  private final Provider<SpecificOptionProvider> optionProvider;

  public ApplicationModule_ProvideHttpBodyRequestFactoryFactory(ApplicationModule module,
      Provider<SpecificOptionProvider> optionProvider) {
    this.module = module;
    this.optionProvider = optionProvider;
  }

  @Override
  public HttpBodyRequestFactory get() {
    return provideInstance(module, optionProvider);
  }

  public static HttpBodyRequestFactory provideInstance(ApplicationModule module,
      Provider<SpecificOptionProvider> optionProvider) {
    return provideHttpBodyRequestFactory(module, optionProvider.get());
  }

  public static ApplicationModule_ProvideHttpBodyRequestFactoryFactory create(
      ApplicationModule module, Provider<SpecificOptionProvider> optionProvider) {
    return new ApplicationModule_ProvideHttpBodyRequestFactoryFactory(module, optionProvider);
  }

  public static HttpBodyRequestFactory provideHttpBodyRequestFactory(ApplicationModule instance,
      SpecificOptionProvider optionProvider) {
    // The option object goes straight through to the module; only the null check stands between
    // the module's result and the caller.
    return Preconditions.checkNotNull(instance.provideHttpBodyRequestFactory(optionProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
