/*
 * Sets the three package-private dependencies of FirebaseInstanceIDListenerService from providers.
 * injectMembers takes one value from each provider per call, in the order factory, runner,
 * controller, and assigns each through its static setter. Each setter assigns only its own field
 * and can be called on its own.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import javax.inject.Provider;
import dagger.MembersInjector;

import fr.ixsator.product.domain.BackgroundUseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.controller.MessagingIdController;

public final class FirebaseInstanceIDListenerService_MembersInjector
    implements MembersInjector<FirebaseInstanceIDListenerService> {
  private final Provider<BackgroundUseCaseFactory> backgroundUseCaseFactoryProvider;
  private final Provider<UseCaseRunner> useCaseRunnerProvider;
  private final Provider<MessagingIdController> messagingIdControllerProvider;

  /**
   * Keeps the providers rather than instances, so values are resolved only when injectMembers
   * runs.
   */
  public FirebaseInstanceIDListenerService_MembersInjector(Provider<BackgroundUseCaseFactory> backgroundUseCaseFactoryProvider, Provider<UseCaseRunner> useCaseRunnerProvider, Provider<MessagingIdController> messagingIdControllerProvider) {
    this.backgroundUseCaseFactoryProvider = backgroundUseCaseFactoryProvider;
    this.useCaseRunnerProvider = useCaseRunnerProvider;
    this.messagingIdControllerProvider = messagingIdControllerProvider;
  }

  @Override
  public void injectMembers(FirebaseInstanceIDListenerService instance) {
    // The order does not change the result, since each setter writes a different field.
    injectBackgroundUseCaseFactory(instance, backgroundUseCaseFactoryProvider.get());
    injectUseCaseRunner(instance, useCaseRunnerProvider.get());
    injectMessagingIdController(instance, messagingIdControllerProvider.get());
  }

  public static void injectBackgroundUseCaseFactory(
      FirebaseInstanceIDListenerService instance,
      BackgroundUseCaseFactory backgroundUseCaseFactory) {
    instance.backgroundUseCaseFactory = backgroundUseCaseFactory;
  }

  public static void injectUseCaseRunner(
      FirebaseInstanceIDListenerService instance, UseCaseRunner useCaseRunner) {
    instance.useCaseRunner = useCaseRunner;
  }

  /**
   * onTokenRefresh reads the messaging id and the push token it logs from the controller set here.
   */
  public static void injectMessagingIdController(
      FirebaseInstanceIDListenerService instance, MessagingIdController messagingIdController) {
    instance.messagingIdController = messagingIdController;
  }
}
