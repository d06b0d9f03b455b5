/*
 * Produces an AuthenticationController from an AuthenticationProvider and a UserRepository, each
 * fetched from its own provider when get() runs, and passes them to
 * ApplicationModule.provideAuthenticationController. The factory holds only the module and the two
 * providers fixed at construction. create() is a static shortcut for the constructor. Both the
 * instance path and the static path turn a null controller from the module into a
 * NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.controller.AuthenticationController;
import fr.ixsator.product.domain.infrastructure.provider.AuthenticationProvider;
import fr.ixsator.product.domain.repository.UserRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAuthenticationControllerFactory implements Factory<AuthenticationController> {
  private final ApplicationModule module;

  /**
   * Even without the Provider suffix, this field is a Provider and is asked for a fresh value on
   * every get().
   */
  private final Provider<AuthenticationProvider> authenticationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ApplicationModule_ProvideAuthenticationControllerFactory(ApplicationModule module,
      Provider<AuthenticationProvider> authenticationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.authenticationProvider = authenticationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AuthenticationController get() {
    // The authentication provider is resolved before the user repository. An exception from either
    // one stops construction before the module is called.
    return Preconditions.checkNotNull(
        module.provideAuthenticationController(authenticationProvider.get(), userRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthenticationController provideInstance(ApplicationModule module,
      Provider<AuthenticationProvider> authenticationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Ignores the instance fields entirely: the module and the providers are passed in, resolved
    // here and handed to the static proxy.
    return provideAuthenticationController(module, authenticationProvider.get(), userRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideAuthenticationControllerFactory create(ApplicationModule module,
      Provider<AuthenticationProvider> authenticationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ApplicationModule_ProvideAuthenticationControllerFactory(module, authenticationProvider, userRepositoryProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideAuthenticationController(AuthenticationProvider, UserRepository)}.
   */
  public static AuthenticationController provideAuthenticationController(ApplicationModule instance,
      AuthenticationProvider authenticationProvider,
      UserRepository userRepository) {
    return Preconditions.checkNotNull(instance.provideAuthenticationController(authenticationProvider, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
