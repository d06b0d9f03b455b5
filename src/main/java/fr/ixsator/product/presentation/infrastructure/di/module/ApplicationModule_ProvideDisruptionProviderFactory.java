/*
 * Supplies a DisruptionProvider built from an HttpRequestMaker, a DisruptionTranslator, a
 * LineTranslator, UserPreferences and an AmenitiesTranslator. Each comes from its own provider and
 * is passed in that order to ApplicationModule.provideDisruptionProvider. The constructor and
 * create only store the providers; values are pulled when get or provideInstance runs. Both paths
 * end in Preconditions.checkNotNull, so a null from the module surfaces as a NullPointerException
 * with the message shown rather than reaching callers.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.HttpRequestMaker;
import fr.ixsator.product.data.translator.AmenitiesTranslator;
import fr.ixsator.product.data.translator.DisruptionTranslator;
import fr.ixsator.product.data.translator.LineTranslator;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.infrastructure.provider.DisruptionProvider;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDisruptionProviderFactory implements Factory<DisruptionProvider> {
  private final ApplicationModule module;

  /**
   * The five dependencies are held as Provider objects, so each one is consulted per request
   * rather than once at construction.
   */
  private final Provider<HttpRequestMaker> httpRequestMakerProvider;

  private final Provider<DisruptionTranslator> disruptionTranslatorProvider;

  private final Provider<LineTranslator> lineTranslatorProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AmenitiesTranslator> amenitiesTranslatorProvider;

  public ApplicationModule_ProvideDisruptionProviderFactory(ApplicationModule module,
      Provider<HttpRequestMaker> httpRequestMakerProvider, Provider<DisruptionTranslator> disruptionTranslatorProvider, Provider<LineTranslator> lineTranslatorProvider, Provider<UserPreferences> userPreferencesProvider, Provider<AmenitiesTranslator> amenitiesTranslatorProvider) {  
    this.module = module;
    this.httpRequestMakerProvider = httpRequestMakerProvider;
    this.disruptionTranslatorProvider = disruptionTranslatorProvider;
    this.lineTranslatorProvider = lineTranslatorProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.amenitiesTranslatorProvider = amenitiesTranslatorProvider;
  }

  /**
   * Arguments are evaluated left to right, so httpRequestMakerProvider is called first and
   * amenitiesTranslatorProvider last. One get call makes five provider calls and one module call.
   * A failure in any provider stops the rest and skips the module.
   */
  @Override
  public DisruptionProvider get() {
    return Preconditions.checkNotNull(
        module.provideDisruptionProvider(httpRequestMakerProvider.get(), disruptionTranslatorProvider.get(), lineTranslatorProvider.get(), userPreferencesProvider.get(), amenitiesTranslatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Performs the same resolution as get without needing a factory instance and leaves the null
   * check to proxyProvideDisruptionProvider.
   */
  public static DisruptionProvider provideInstance(ApplicationModule module,
      Provider<HttpRequestMaker> httpRequestMakerProvider, Provider<DisruptionTranslator> disruptionTranslatorProvider, Provider<LineTranslator> lineTranslatorProvider, Provider<UserPreferences> userPreferencesProvider, Provider<AmenitiesTranslator> amenitiesTranslatorProvider) {
    return proxyProvideDisruptionProvider(module, httpRequestMakerProvider.get(), disruptionTranslatorProvider.get(), lineTranslatorProvider.get(), userPreferencesProvider.get(), amenitiesTranslatorProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same arguments in the same order.
   */
  public static ApplicationModule_ProvideDisruptionProviderFactory create(ApplicationModule module,
      Provider<HttpRequestMaker> httpRequestMakerProvider, Provider<DisruptionTranslator> disruptionTranslatorProvider, Provider<LineTranslator> lineTranslatorProvider, Provider<UserPreferences> userPreferencesProvider, Provider<AmenitiesTranslator> amenitiesTranslatorProvider) {    
    return new ApplicationModule_ProvideDisruptionProviderFactory(module, httpRequestMakerProvider, disruptionTranslatorProvider, lineTranslatorProvider, userPreferencesProvider, amenitiesTranslatorProvider);
  }

  /**
   * Returns the value of {@link ApplicationModule#provideDisruptionProvider}, which must not be null.
   */
  public static DisruptionProvider proxyProvideDisruptionProvider(ApplicationModule instance, HttpRequestMaker httpRequestMaker, DisruptionTranslator disruptionTranslator, LineTranslator lineTranslator, UserPreferences userPreferences, AmenitiesTranslator amenitiesTranslator) {
    // Callers that already hold the five collaborators can come here directly, bypassing the
    // providers entirely.
    return Preconditions.checkNotNull(
        instance.provideDisruptionProvider(httpRequestMaker, disruptionTranslator, lineTranslator, userPreferences, amenitiesTranslator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
