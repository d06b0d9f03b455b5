/*
 * Binds a SettingsProvider that the module assembles from an HttpRequestMaker and an
 * ApplicationSettingsTranslator. get passes both providers to
 * provideSettingsProviderFromProviders, which resolves them. It then calls provideSettingsProvider
 * for the module call and the null check. Nothing is cached, so each get asks both providers and
 * the module again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.HttpRequestMaker;
import fr.ixsator.product.data.translator.ApplicationSettingsTranslator;
import fr.ixsator.product.domain.infrastructure.provider.SettingsProvider;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSettingsProviderFactory  implements Factory<SettingsProvider> {
  /**
   * These fields are not final; they are assigned once in the constructor and only read
   * afterwards, in get.
   */
  private ApplicationModule module;

  private Provider<HttpRequestMaker> httpRequestMakerProvider;

  private Provider<ApplicationSettingsTranslator> applicationSettingsTranslatorProvider;

  public ApplicationModule_ProvideSettingsProviderFactory(
      ApplicationModule module,
      Provider<HttpRequestMaker> httpRequestMakerProvider,
      Provider<ApplicationSettingsTranslator> applicationSettingsTranslatorProvider) {
    this.module = module;
    this.httpRequestMakerProvider = httpRequestMakerProvider;
    this.applicationSettingsTranslatorProvider = applicationSettingsTranslatorProvider;
  }

  /**
   * create only forwards its three arguments to the constructor; it adds no checks.
   */
  public static ApplicationModule_ProvideSettingsProviderFactory create(
      ApplicationModule module,
      Provider<HttpRequestMaker> httpRequestMakerProvider,
      Provider<ApplicationSettingsTranslator> applicationSettingsTranslatorProvider) {
    return new ApplicationModule_ProvideSettingsProviderFactory(module, httpRequestMakerProvider, applicationSettingsTranslatorProvider);
  }

  @Override
  public SettingsProvider get() {
    return provideSettingsProviderFromProviders(module, httpRequestMakerProvider, applicationSettingsTranslatorProvider);
  }

  public static SettingsProvider provideSettingsProviderFromProviders(
      ApplicationModule module,
      Provider<HttpRequestMaker> httpRequestMakerProvider,
      Provider<ApplicationSettingsTranslator> applicationSettingsTranslatorProvider) {
    // The HttpRequestMaker provider is asked before the translator provider, because Java
    // evaluates arguments left to right.
    return provideSettingsProvider(module, httpRequestMakerProvider.get(), applicationSettingsTranslatorProvider.get());
  }

  public static SettingsProvider provideSettingsProvider(
      ApplicationModule instance,
      HttpRequestMaker httpRequestMaker,
      ApplicationSettingsTranslator applicationSettingsTranslator) {
    // checkNotNull turns a null SettingsProvider from the module into an immediate
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSettingsProvider(httpRequestMaker, applicationSettingsTranslator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
