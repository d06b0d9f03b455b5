/*
 * Supplies TripPointsDetailsModelMapper instances by resolving a DateTimeManager and a
 * StringProvider from their providers. get() delegates to provideInstance, which builds a new
 * mapper from one get() on each provider. create wraps providers in a factory, and
 * newTripPointsDetailsModelMapper builds a mapper from values that are already resolved.
 */
package fr.ixsator.product.presentation.model.mapper;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.infrastructure.resources.StringProvider;

import javax.inject.Provider;

public final class TripPointsDetailsModelMapper_Factory implements Factory<TripPointsDetailsModelMapper> {
  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<StringProvider> stringProvider;

  public TripPointsDetailsModelMapper_Factory(Provider<DateTimeManager> dateTimeManagerProvider, Provider<StringProvider> stringProvider) {
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public TripPointsDetailsModelMapper get() {
    return provideInstance(dateTimeManagerProvider, stringProvider);
  }

  public static TripPointsDetailsModelMapper_Factory create(Provider<DateTimeManager> dateTimeManagerProvider, Provider<StringProvider> stringProvider) {
    return new TripPointsDetailsModelMapper_Factory(dateTimeManagerProvider, stringProvider);
  }

  public static TripPointsDetailsModelMapper newTripPointsDetailsModelMapper(DateTimeManager dateTimeManager, StringProvider stringProvider) {
    return new TripPointsDetailsModelMapper(dateTimeManager, stringProvider);
  }

  public static TripPointsDetailsModelMapper provideInstance(Provider<DateTimeManager> dateTimeManagerProvider, Provider<StringProvider> stringProvider) {
    // Arguments follow the constructor order: date-time manager first, then string provider.
    return new TripPointsDetailsModelMapper(dateTimeManagerProvider.get(), stringProvider.get());
  }
}
