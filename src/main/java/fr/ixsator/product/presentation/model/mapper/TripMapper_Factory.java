/*
 * Dagger factory for TripMapper that holds providers for its Context and DateTimeManager. get()
 * resolves both through provideInstance and returns a new TripMapper on every call. create builds
 * the factory, and newTripMapper builds a mapper from objects that are already resolved.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;

import javax.inject.Provider;

public final class TripMapper_Factory implements Factory<TripMapper> {
  /**
   * Kept unresolved until get(), so the context is looked up for each mapper built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public TripMapper_Factory(
      Provider<Context> contextProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    this.contextProvider = contextProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  @Override
  public TripMapper get() {
    return provideInstance(contextProvider, dateTimeManagerProvider);
  }

  public static TripMapper_Factory create(
      Provider<Context> contextProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new TripMapper_Factory(contextProvider, dateTimeManagerProvider);
  }

  public static TripMapper newTripMapper(Context context, DateTimeManager dateTimeManager) {
    return new TripMapper(context, dateTimeManager);
  }

  /**
   * The providers are resolved in the constructor's argument order, the context first and then the
   * date manager.
   */
  public static TripMapper provideInstance(Provider<Context> contextProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new TripMapper(contextProvider.get(), dateTimeManagerProvider.get());
  }
}
