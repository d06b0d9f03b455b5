/*
 * Supplies an AuthenticationProvider for dependency injection, built by
 * ApplicationModule.provideAuthenticationProvider from an AuthenticationHttpRequestMaker, a
 * UserTranslator and a DateTimeManager. Despite its name, the static provideUserService method is
 * where the module is actually called. provideInstance resolves the three Providers for it, and
 * get feeds provideInstance the Providers stored at construction. The factory holds only
 * references and builds nothing until get is called.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.AuthenticationHttpRequestMaker;
import fr.ixsator.product.data.translator.UserTranslator;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.provider.AuthenticationProvider;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserServiceFactory
  implements Factory<AuthenticationProvider>
{
  private final ApplicationModule module;
  /**
   * Typed to the authentication-specific request maker, not the general HttpRequestMaker taken by
   * the user and watchdog provider factories.
   */
  private final Provider<AuthenticationHttpRequestMaker> authenticationHttpRequestMaker;
  private final Provider<UserTranslator> userTranslator;
  private final Provider<DateTimeManager> dateTimeManager;
  
  public ApplicationModule_ProvideUserServiceFactory(ApplicationModule module, Provider<AuthenticationHttpRequestMaker> authenticationHttpRequestMakerProvider, Provider<UserTranslator> userTranslatorProvider, Provider<DateTimeManager> dateTimeManagerProvider)
  {
    this.module = module;
    authenticationHttpRequestMaker = authenticationHttpRequestMakerProvider;
    userTranslator = userTranslatorProvider;
    dateTimeManager = dateTimeManagerProvider;
  }
  
  /**
   * Delegates to provideAuthenticationProvider, not to a module method named after this one; a
   * null return throws NullPointerException with the message below.
   */
  public static AuthenticationProvider provideUserService(ApplicationModule module, AuthenticationHttpRequestMaker authenticationHttpRequestMaker, UserTranslator userTranslator, DateTimeManager dateTimeManager)
  {
    return Preconditions.checkNotNull(module.provideAuthenticationProvider(authenticationHttpRequestMaker, userTranslator, dateTimeManager), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static AuthenticationProvider provideInstance(ApplicationModule module, Provider<AuthenticationHttpRequestMaker> authenticationHttpRequestMakerProvider, Provider<UserTranslator> userTranslatorProvider, Provider<DateTimeManager> dateTimeManagerProvider)
  {
    // The three values are fetched in parameter order (request maker, translator, then date-time
    // manager), and the module is called only after all three succeed.
    return provideUserService(module, authenticationHttpRequestMakerProvider.get(), userTranslatorProvider.get(), dateTimeManagerProvider.get());
  }
  
  public static ApplicationModule_ProvideUserServiceFactory create(ApplicationModule module, Provider<AuthenticationHttpRequestMaker> authenticationHttpRequestMakerProvider, Provider<UserTranslator> userTranslatorProvider, Provider<DateTimeManager> dateTimeManagerProvider)
  {
    return new ApplicationModule_ProvideUserServiceFactory(module, authenticationHttpRequestMakerProvider, userTranslatorProvider, dateTimeManagerProvider);
  }
  
  /**
   * No result is cached; each call repeats the whole resolve-and-build sequence.
   */
  public AuthenticationProvider get()
  {
    return provideInstance(module, authenticationHttpRequestMaker, userTranslator, dateTimeManager);
  }
}
