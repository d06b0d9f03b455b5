/*
 * Builds NotificationModelMapper instances for Dagger. get() pulls a Context and a DateTimeManager
 * from the held providers and constructs a new mapper each time. create wraps the two providers in
 * a new factory. newNotificationModelMapper takes ready instances and skips the providers.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;

import javax.inject.Provider;

public final class NotificationModelMapper_Factory implements Factory<NotificationModelMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public NotificationModelMapper_Factory(Provider<Context> contextProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    this.contextProvider = contextProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  @Override
  public NotificationModelMapper get() {
    // Both providers are asked on every call, so any sharing of the context or date manager
    // between mappers depends on how those providers are scoped.
    return provideInstance(contextProvider, dateTimeManagerProvider);
  }

  public static NotificationModelMapper_Factory create(Provider<Context> contextProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new NotificationModelMapper_Factory(contextProvider, dateTimeManagerProvider);
  }

  public static NotificationModelMapper provideInstance(Provider<Context> contextProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    // The argument order matches the mapper constructor: context first, date manager second.
    return new NotificationModelMapper(contextProvider.get(), dateTimeManagerProvider.get());
  }

  public static NotificationModelMapper newNotificationModelMapper(Context context,
      DateTimeManager dateTimeManager) {
    return new NotificationModelMapper(context, dateTimeManager);
  }
}
