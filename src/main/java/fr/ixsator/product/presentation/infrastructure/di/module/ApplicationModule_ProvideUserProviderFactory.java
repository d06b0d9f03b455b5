/*
 * Builds a UserProvider for dependency injection from an HttpRequestMaker and a UserTranslator,
 * using ApplicationModule.provideUserProvider. Callers get the factory from create or the
 * constructor. Each get call then runs provideInstance, which resolves both Providers and passes
 * the values to provideUserProvider.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.HttpRequestMaker;
import fr.ixsator.product.data.translator.UserTranslator;
import fr.ixsator.product.domain.infrastructure.provider.UserProvider;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserProviderFactory
  implements Factory<UserProvider>
{
  /**
   * Module whose provideUserProvider does the actual construction; it is assigned once in the
   * constructor and only read afterwards.
   */
  private final ApplicationModule module;
  private final Provider<HttpRequestMaker> httpRequestMaker;
  private final Provider<UserTranslator> userTranslator;
  
  public ApplicationModule_ProvideUserProviderFactory(ApplicationModule module, Provider<HttpRequestMaker> httpRequestMakerProvider, Provider<UserTranslator> userTranslatorProvider)
  {
    this.module = module;
    httpRequestMaker = httpRequestMakerProvider;
    userTranslator = userTranslatorProvider;
  }
  
  /**
   * Throws NullPointerException with the given message if the module returns null, so a missing
   * user provider fails at injection time rather than at first use.
   */
  public static UserProvider provideUserProvider(ApplicationModule module, HttpRequestMaker httpRequestMaker, UserTranslator userTranslator)
  {
    return Preconditions.checkNotNull(module.provideUserProvider(httpRequestMaker, userTranslator), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static UserProvider provideInstance(ApplicationModule module, Provider<HttpRequestMaker> httpRequestMakerProvider, Provider<UserTranslator> userTranslatorProvider)
  {
    return provideUserProvider(module, httpRequestMakerProvider.get(), userTranslatorProvider.get());
  }
  
  public static ApplicationModule_ProvideUserProviderFactory create(ApplicationModule module, Provider<HttpRequestMaker> httpRequestMakerProvider, Provider<UserTranslator> userTranslatorProvider)
  {
    return new ApplicationModule_ProvideUserProviderFactory(module, httpRequestMakerProvider, userTranslatorProvider);
  }
  
  /**
   * Keeps no instance, so every call resolves both Providers again and asks the module for a new
   * result.
   */
  public UserProvider get()
  {
    return provideInstance(module, httpRequestMaker, userTranslator);
  }
}
