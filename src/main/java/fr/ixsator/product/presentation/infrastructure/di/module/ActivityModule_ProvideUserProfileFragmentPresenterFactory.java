/*
 * Builds a UserProfileFragmentPresenter for Dagger from five dependencies held as Providers: a use
 * case factory, an event bus, a use case runner, a profile mapper and a password policies
 * controller. The constructor stores them. get() hands them to the static provide method, which
 * resolves each one once in declaration order. The proxy then calls
 * ActivityModule.createUserProfileFragmentPresenter and throws if it returns null. The whole chain
 * is repeated on every get().
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.presentation.controller.PasswordPoliciesController;
import fr.ixsator.product.presentation.model.mapper.UserProfileMapper;
import fr.ixsator.product.presentation.presenter.UserProfileFragmentPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideUserProfileFragmentPresenterFactory implements Factory<UserProfileFragmentPresenter> {
  private final ActivityModule module;

  /**
   * None of these providers is called before get(), so a dependency that is not yet available only
   * matters once the presenter is requested.
   */
  private final Provider<UseCaseFactory> useCaseFactoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UseCaseRunner> useCaseRunnerProvider;

  private final Provider<UserProfileMapper> userProfileMapperProvider;

  private final Provider<PasswordPoliciesController> passwordPoliciesControllerProvider;

  /**
   * The constructor only assigns references; it performs no null checks and calls no provider.
   */
  public ActivityModule_ProvideUserProfileFragmentPresenterFactory(ActivityModule module,
      Provider<UseCaseFactory> useCaseFactoryProvider, Provider<EventBus> eventBusProvider,
      Provider<UseCaseRunner> useCaseRunnerProvider,
      Provider<UserProfileMapper> userProfileMapperProvider,
      Provider<PasswordPoliciesController> passwordPoliciesControllerProvider) {
    this.module = module;
    this.useCaseFactoryProvider = useCaseFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.useCaseRunnerProvider = useCaseRunnerProvider;
    this.userProfileMapperProvider = userProfileMapperProvider;
    this.passwordPoliciesControllerProvider = passwordPoliciesControllerProvider;
  }

  @Override
  public UserProfileFragmentPresenter get() {
    return provideUserProfileFragmentPresenter(module, useCaseFactoryProvider, eventBusProvider, useCaseRunnerProvider, userProfileMapperProvider, passwordPoliciesControllerProvider);
  }

  public static UserProfileFragmentPresenter provideUserProfileFragmentPresenter(
      ActivityModule module, Provider<UseCaseFactory> useCaseFactoryProvider,
      Provider<EventBus> eventBusProvider, Provider<UseCaseRunner> useCaseRunnerProvider,
      Provider<UserProfileMapper> userProfileMapperProvider,
      Provider<PasswordPoliciesController> passwordPoliciesControllerProvider) {
    // Left-to-right evaluation fixes the resolution order, from useCaseFactoryProvider to
    // passwordPoliciesControllerProvider. An exception from one provider prevents the later ones
    // and the module call from running.
    return proxyProvideUserProfileFragmentPresenter(module, useCaseFactoryProvider.get(), eventBusProvider.get(), useCaseRunnerProvider.get(), userProfileMapperProvider.get(), passwordPoliciesControllerProvider.get());
  }

  public static ActivityModule_ProvideUserProfileFragmentPresenterFactory create(
      ActivityModule module, Provider<UseCaseFactory> useCaseFactoryProvider,
      Provider<EventBus> eventBusProvider, Provider<UseCaseRunner> useCaseRunnerProvider,
      Provider<UserProfileMapper> userProfileMapperProvider,
      Provider<PasswordPoliciesController> passwordPoliciesControllerProvider) {
    return new ActivityModule_ProvideUserProfileFragmentPresenterFactory(module, useCaseFactoryProvider, eventBusProvider, useCaseRunnerProvider, userProfileMapperProvider, passwordPoliciesControllerProvider);
  }

  /**
   * Here UseCaseFactory precedes UseCaseRunner, the reverse of the UserAccountPresenter factory,
   * so callers must follow each method's own signature.
   */
  public static UserProfileFragmentPresenter proxyProvideUserProfileFragmentPresenter(
      ActivityModule instance, UseCaseFactory useCaseFactory, EventBus eventBus,
      UseCaseRunner useCaseRunner, UserProfileMapper userProfileMapper,
      PasswordPoliciesController passwordPoliciesController) {
    // Only the module's result is checked; a null presenter is reported as a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.createUserProfileFragmentPresenter(useCaseFactory, eventBus, useCaseRunner, userProfileMapper, passwordPoliciesController), "Cannot return null from a non-@Nullable @Provides met"
        + "hod");
  }
}
