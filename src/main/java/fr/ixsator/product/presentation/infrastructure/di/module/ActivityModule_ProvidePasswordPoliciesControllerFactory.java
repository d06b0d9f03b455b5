/*
 * Produces a PasswordPoliciesController by resolving the event bus, use case factory and use case
 * runner providers and passing them to ActivityModule.createPasswordPoliciesController. get goes
 * through provideInstance, which resolves the providers, and providePasswordPoliciesController,
 * which calls the module and rejects null. The providers are kept from construction and read on
 * every request.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.presentation.controller.PasswordPoliciesController;

import javax.inject.Provider;

public final class ActivityModule_ProvidePasswordPoliciesControllerFactory implements Factory<PasswordPoliciesController> {
  private final ActivityModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UseCaseFactory> useCaseFactoryProvider;

  /**
   * Here the runner comes last, while the presenter factories in this package take the runner
   * first; argument order must follow each module method separately.
   */
  private final Provider<UseCaseRunner> useCaseRunnerProvider;

  /**
   * Copies references only, without calling any provider or checking for null.
   */
  public ActivityModule_ProvidePasswordPoliciesControllerFactory(
      ActivityModule module, 
      Provider<EventBus> eventBusProvider,
      Provider<UseCaseFactory> useCaseFactoryProvider,
      Provider<UseCaseRunner> useCaseRunnerProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.useCaseFactoryProvider = useCaseFactoryProvider;
    this.useCaseRunnerProvider = useCaseRunnerProvider;
  }

  /**
   * A fresh round of provider resolution and a module call happens on every request; no controller
   * is cached here.
   */
  @Override
  public PasswordPoliciesController get() {
    return provideInstance(module, eventBusProvider, useCaseFactoryProvider, useCaseRunnerProvider);
  }

  /**
   * Takes resolved values in the order event bus, use case factory, runner, matching
   * createPasswordPoliciesController.
   */
  public static PasswordPoliciesController providePasswordPoliciesController(
      ActivityModule module, 
      EventBus eventBus,
      UseCaseFactory useCaseFactory,
      UseCaseRunner useCaseRunner) {
    // Null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createPasswordPoliciesController(
            eventBus, 
            useCaseFactory, 
            useCaseRunner), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves event bus, then use case factory, then runner. If an earlier provider throws, the
   * later ones are skipped and no controller is made.
   */
  public static PasswordPoliciesController provideInstance(
      ActivityModule module, 
      Provider<EventBus> eventBusProvider,
      Provider<UseCaseFactory> useCaseFactoryProvider,
      Provider<UseCaseRunner> useCaseRunnerProvider) {
    return providePasswordPoliciesController(
        module, 
        eventBusProvider.get(), 
        useCaseFactoryProvider.get(), 
        useCaseRunnerProvider.get());
  }

  public static ActivityModule_ProvidePasswordPoliciesControllerFactory create(
      ActivityModule module, 
      Provider<EventBus> eventBusProvider,
      Provider<UseCaseFactory> useCaseFactoryProvider,
      Provider<UseCaseRunner> useCaseRunnerProvider) {
    return new ActivityModule_ProvidePasswordPoliciesControllerFactory(
        module, 
        eventBusProvider, 
        useCaseFactoryProvider, 
        useCaseRunnerProvider);
  }
}
