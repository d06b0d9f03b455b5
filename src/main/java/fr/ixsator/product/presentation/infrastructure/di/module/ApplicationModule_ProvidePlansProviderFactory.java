/*
 * Supplies PlansProvider by combining an HttpRequestMaker and a PlanTranslator through
 * ApplicationModule.providePlansProvider. Each get or getPlansProvider call resolves both
 * providers, request maker first, and passes them to the module. The result is returned only if it
 * is non-null, and nothing is kept between calls.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import fr.ixsator.product.data.http.HttpRequestMaker;
import fr.ixsator.product.data.translator.PlanTranslator;
import fr.ixsator.product.domain.infrastructure.provider.PlansProvider;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePlansProviderFactory implements Factory<PlansProvider> {
  private ApplicationModule module;

  private Provider<HttpRequestMaker> httpRequestMakerProvider;

  private Provider<PlanTranslator> planTranslatorProvider;

  /**
   * Stores the module and both providers as given; nothing is resolved until a PlansProvider is
   * requested.
   */
  public ApplicationModule_ProvidePlansProviderFactory(
      ApplicationModule module,
      Provider<HttpRequestMaker> httpRequestMakerProvider,
      Provider<PlanTranslator> planTranslatorProvider) {
    this.module = module;
    this.httpRequestMakerProvider = httpRequestMakerProvider;
    this.planTranslatorProvider = planTranslatorProvider;
  }

  /**
   * For callers that already hold a request maker and a translator; it applies the same null check
   * as provideInstance.
   */
  public static PlansProvider proxyProvidePlansProvider(ApplicationModule instance,
      HttpRequestMaker httpRequestMaker, PlanTranslator planTranslator) {
    return checkNotNull(instance.providePlansProvider(httpRequestMaker, planTranslator), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlansProvider provideInstance(ApplicationModule module,
      Provider<HttpRequestMaker> httpRequestMakerProvider,
      Provider<PlanTranslator> planTranslatorProvider) {
    // A null from the module is replaced by a NullPointerException carrying this message. The
    // inputs themselves are not checked.
    return checkNotNull(module.providePlansProvider(httpRequestMakerProvider.get(), planTranslatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public PlansProvider getPlansProvider() {
    return provideInstance(module, httpRequestMakerProvider, planTranslatorProvider);
  }

  @Override public PlansProvider get() {
    return provideInstance(module, httpRequestMakerProvider, planTranslatorProvider);
  }
}
