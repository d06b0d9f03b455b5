package fr.ixsator.product.presentation.infrastructure.service;

import dagger.MembersInjector;

import fr.ixsator.product.domain.BackgroundUseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.controller.MessagingIdController;

public final class FirebaseInstanceIDListenerService_MembersInjector
    implements MembersInjector<FirebaseInstanceIDListenerService> {
  /**
   * These setters assign package-visible fields. Renaming or privatising the fields in the service
   * breaks these assignments.
   */
  public static void injectBackgroundUseCaseFactory(
      FirebaseInstanceIDListenerService instance,
      BackgroundUseCaseFactory backgroundUseCaseFactory) {
    instance.backgroundUseCaseFactory = backgroundUseCaseFactory;
  }

  public static void injectUseCaseRunner(
      FirebaseInstanceIDListenerService instance, UseCaseRunner useCaseRunner) {
    instance.useCaseRunner = useCaseRunner;
  }

  public static void injectMessagingIdController(
      FirebaseInstanceIDListenerService instance, MessagingIdController messagingIdController) {
    instance.messagingIdController = messagingIdController;
  }
}
