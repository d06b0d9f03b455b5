/*
 * Supplies a MessagingController that the module assembles from a MessagingRegistrationRepository,
 * a UserRepository and a UserProvider, each taken from its own provider. get() and provideInstance
 * resolve all three providers on every call, in that order, and forward them to
 * provideMessagingController; nothing is cached here. A null controller from the module becomes a
 * NullPointerException, so callers get either a non-null value or an exception.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.controller.MessagingController;
import fr.ixsator.product.domain.infrastructure.provider.UserProvider;
import fr.ixsator.product.domain.repository.MessagingRegistrationRepository;
import fr.ixsator.product.domain.repository.UserRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMessagingControllerFactory
    implements Factory<MessagingController> {
  private final ApplicationModule module;

  private final Provider<MessagingRegistrationRepository> messagingRegistrationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Unlike the other two fields this one has no Provider suffix, but it is still a provider and is
   * resolved with get() only when a controller is requested.
   */
  private final Provider<UserProvider> userProvider;

  public ApplicationModule_ProvideMessagingControllerFactory(
      ApplicationModule module,
      Provider<MessagingRegistrationRepository> messagingRegistrationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserProvider> userProvider) {
    this.module = module;
    this.messagingRegistrationRepositoryProvider = messagingRegistrationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userProvider = userProvider;
  }

  @Override
  public MessagingController get() {
    // Java evaluates these arguments left to right, so the registration repository is resolved
    // first and the UserProvider last; if an earlier provider throws, the later ones are never
    // asked.
    return provideMessagingController(
        module,
        messagingRegistrationRepositoryProvider.get(),
        userRepositoryProvider.get(),
        userProvider.get());
  }

  public static ApplicationModule_ProvideMessagingControllerFactory create(
      ApplicationModule module,
      Provider<MessagingRegistrationRepository> messagingRegistrationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserProvider> userProvider) {
    return new ApplicationModule_ProvideMessagingControllerFactory(
        module,
        messagingRegistrationRepositoryProvider,
        userRepositoryProvider,
        userProvider);
  }

  public static MessagingController provideInstance(
      ApplicationModule module,
      Provider<MessagingRegistrationRepository> messagingRegistrationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserProvider> userProvider) {
    return provideMessagingController(
        module,
        messagingRegistrationRepositoryProvider.get(),
        userRepositoryProvider.get(),
        userProvider.get());
  }

  public static MessagingController provideMessagingController(
      ApplicationModule instance,
      MessagingRegistrationRepository messagingRegistrationRepository,
      UserRepository userRepository,
      UserProvider userProvider) {
    // The three values are passed on in the order received; a null result is rejected with the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideMessagingController(
            messagingRegistrationRepository, userRepository, userProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
