/*
 * Hands out a NotificationModelMapper built by ServiceModule from a Context and a DateTimeManager.
 * The two providers stay unresolved until get(). That call routes through the Provider-taking
 * overload to fetch both values, then through the value-taking overload, where the module's result
 * is checked for null before it is returned.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.model.mapper.NotificationModelMapper;

import javax.inject.Provider;

public final class ServiceModule_ProvideNotificationModelMapperFactory
    implements Factory<NotificationModelMapper> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public ServiceModule_ProvideNotificationModelMapperFactory(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  public static NotificationModelMapper provideNotificationModelMapper(ServiceModule instance, Context context, DateTimeManager dateTimeManager) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message instead of passing null on.
    return Preconditions.checkNotNull(instance.provideNotificationModelMapper(context, dateTimeManager), "Cannot return null from a "
        + "non-@Nullable @Provides method");
  }

  public static NotificationModelMapper provideNotificationModelMapper(
      ServiceModule instance,
      Provider<Context> contextProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    // Context is fetched first and DateTimeManager second, following Java's left-to-right argument
    // evaluation.
    return provideNotificationModelMapper(instance, contextProvider.get(), dateTimeManagerProvider.get());
  }

  public static ServiceModule_ProvideNotificationModelMapperFactory create(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    // The factory stores its arguments as given, so a null module or provider only fails later, at
    // get().
    return new ServiceModule_ProvideNotificationModelMapperFactory(
        module, contextProvider, dateTimeManagerProvider);
  }

  @Override
  public NotificationModelMapper get() {
    return provideNotificationModelMapper(module, contextProvider, dateTimeManagerProvider);
  }
}
