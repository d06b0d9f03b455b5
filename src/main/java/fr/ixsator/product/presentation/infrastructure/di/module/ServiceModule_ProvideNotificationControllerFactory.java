/*
 * Supplies a NotificationController from ServiceModule, combining a Context with a
 * NotificationFactory, each taken from its own provider. The constructor or create() keeps the
 * module and the providers. Every get() call resolves both through the Provider-taking overload,
 * then the two-argument overload invokes the module method and rejects null.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.notification.NotificationController;
import fr.ixsator.product.presentation.infrastructure.notification.NotificationFactory;

import javax.inject.Provider;

public final class ServiceModule_ProvideNotificationControllerFactory
    implements Factory<NotificationController> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NotificationFactory> notificationFactoryProvider;

  public ServiceModule_ProvideNotificationControllerFactory(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<NotificationFactory> notificationFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
  }

  public static NotificationController provideNotificationController(ServiceModule instance, Context context, NotificationFactory notificationFactory) {
    // A null from provideNotificationController surfaces here as a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideNotificationController(context, notificationFactory), "Cannot return null from a "
        + "non-@Nullable @Provides method");
  }

  public static NotificationController provideNotificationController(
      ServiceModule instance,
      Provider<Context> contextProvider,
      Provider<NotificationFactory> notificationFactoryProvider) {
    // The Context provider is queried before the NotificationFactory provider because Java
    // evaluates arguments left to right, and a failure in the first stops the second from running.
    return provideNotificationController(instance, contextProvider.get(), notificationFactoryProvider.get());
  }

  public static ServiceModule_ProvideNotificationControllerFactory create(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<NotificationFactory> notificationFactoryProvider) {
    return new ServiceModule_ProvideNotificationControllerFactory(
        module, contextProvider, notificationFactoryProvider);
  }

  @Override
  public NotificationController get() {
    // Nothing is stored between calls, so each request reaches the module again.
    return provideNotificationController(module, contextProvider, notificationFactoryProvider);
  }
}
