/*
 * Produces a NotificationFactory from ServiceModule using a Context and a BitmapManager that come
 * from providers held in final fields. get() resolves both providers on each call and hands the
 * values to the module method, and the result must not be null.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapManager;
import fr.ixsator.product.presentation.infrastructure.notification.NotificationFactory;

import javax.inject.Provider;

public final class ServiceModule_ProvideNotificationFactoryFactory
    implements Factory<NotificationFactory> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BitmapManager> bitmapManagerProvider;

  public ServiceModule_ProvideNotificationFactoryFactory(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<BitmapManager> bitmapManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bitmapManagerProvider = bitmapManagerProvider;
  }

  public static NotificationFactory provideNotificationFactory(ServiceModule instance, Context context, BitmapManager bitmapManager) {
    // Rejects a null from the module by throwing NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNotificationFactory(context, bitmapManager), "Cannot return null from a "
        + "non-@Nullable @Provides method");
  }

  public static NotificationFactory provideNotificationFactory(
      ServiceModule instance,
      Provider<Context> contextProvider,
      Provider<BitmapManager> bitmapManagerProvider) {
    // Both providers are asked in argument order, Context then BitmapManager, and only when a
    // NotificationFactory is requested, not at construction.
    return provideNotificationFactory(instance, contextProvider.get(), bitmapManagerProvider.get());
  }

  public static ServiceModule_ProvideNotificationFactoryFactory create(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<BitmapManager> bitmapManagerProvider) {
    // create() only wraps the constructor and touches no provider.
    return new ServiceModule_ProvideNotificationFactoryFactory(
        module, contextProvider, bitmapManagerProvider);
  }

  @Override
  public NotificationFactory get() {
    // Returns whatever the module built, without caching it.
    return provideNotificationFactory(module, contextProvider, bitmapManagerProvider);
  }
}
