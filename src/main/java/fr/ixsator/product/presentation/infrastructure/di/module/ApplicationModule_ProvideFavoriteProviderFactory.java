/*
 * Supplies a FavoriteProvider built from an HttpRequestMaker, a FavoriteTranslator, a
 * CommonLocationPreference and a TripPointTranslator. Each comes from its own provider and is
 * passed in that order to ApplicationModule.provideFavoriteProvider. ApplicationModule also offers
 * the CommonLocationPreference type through provideCommonLocationPreference, but which binding
 * feeds preferenceProvider is decided where this factory is created. Both get and provideInstance
 * end in a null check, so a null from the module surfaces as a NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.HttpRequestMaker;
import fr.ixsator.product.data.translator.FavoriteTranslator;
import fr.ixsator.product.data.translator.TripPointTranslator;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.domain.infrastructure.provider.FavoriteProvider;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFavoriteProviderFactory implements Factory<FavoriteProvider> {
  private final ApplicationModule module;

  private final Provider<HttpRequestMaker> httpRequestMakerProvider;

  private final Provider<FavoriteTranslator> favoriteTranslatorProvider;

  /**
   * Holds the CommonLocationPreference source under the name preferenceProvider; its value is
   * passed third to the module.
   */
  private final Provider<CommonLocationPreference> preferenceProvider;

  private final Provider<TripPointTranslator> tripPointTranslatorProvider;

  public ApplicationModule_ProvideFavoriteProviderFactory(ApplicationModule module,
      Provider<HttpRequestMaker> httpRequestMakerProvider, Provider<FavoriteTranslator> favoriteTranslatorProvider, Provider<CommonLocationPreference> preferenceProvider, Provider<TripPointTranslator> tripPointTranslatorProvider) {  
    this.module = module;
    this.httpRequestMakerProvider = httpRequestMakerProvider;
    this.favoriteTranslatorProvider = favoriteTranslatorProvider;
    this.preferenceProvider = preferenceProvider;
    this.tripPointTranslatorProvider = tripPointTranslatorProvider;
  }

  /**
   * Resolves four providers left to right, httpRequestMakerProvider first and
   * tripPointTranslatorProvider last, then calls the module once, so three get calls make twelve
   * provider calls. A failing provider stops the sequence before the module runs.
   */
  @Override
  public FavoriteProvider get() {
    return Preconditions.checkNotNull(
        module.provideFavoriteProvider(httpRequestMakerProvider.get(), favoriteTranslatorProvider.get(), preferenceProvider.get(), tripPointTranslatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of get that leaves the null check to proxyProvideFavoriteProvider.
   */
  public static FavoriteProvider provideInstance(ApplicationModule module,
      Provider<HttpRequestMaker> httpRequestMakerProvider, Provider<FavoriteTranslator> favoriteTranslatorProvider, Provider<CommonLocationPreference> preferenceProvider, Provider<TripPointTranslator> tripPointTranslatorProvider) {
    return proxyProvideFavoriteProvider(module, httpRequestMakerProvider.get(), favoriteTranslatorProvider.get(), preferenceProvider.get(), tripPointTranslatorProvider.get());
  }

  /**
   * Equivalent to the constructor; nothing is resolved until a value is requested.
   */
  public static ApplicationModule_ProvideFavoriteProviderFactory create(ApplicationModule module,
      Provider<HttpRequestMaker> httpRequestMakerProvider, Provider<FavoriteTranslator> favoriteTranslatorProvider, Provider<CommonLocationPreference> preferenceProvider, Provider<TripPointTranslator> tripPointTranslatorProvider) {    
    return new ApplicationModule_ProvideFavoriteProviderFactory(module, httpRequestMakerProvider, favoriteTranslatorProvider, preferenceProvider, tripPointTranslatorProvider);
  }

  /**
   * Returns the value of {@link ApplicationModule#provideFavoriteProvider}, which must not be null.
   */
  public static FavoriteProvider proxyProvideFavoriteProvider(ApplicationModule instance, HttpRequestMaker httpRequestMaker, FavoriteTranslator favoriteTranslator, CommonLocationPreference commonLocationPreference, TripPointTranslator tripPointTranslator) {
    return Preconditions.checkNotNull(
        instance.provideFavoriteProvider(httpRequestMaker, favoriteTranslator, commonLocationPreference, tripPointTranslator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
