/*
 * Supplies StationSchedulesTranslator instances through Dagger's Factory interface. Each get()
 * asks the stored provider for a DateTimeManager and builds a new translator, so nothing is cached
 * here. create wraps a provider in a factory, and newInstance builds a translator directly from a
 * provider.
 */
package fr.ixsator.product.data.translator;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;

import javax.inject.Provider;

public final class StationSchedulesTranslator_Factory implements Factory<StationSchedulesTranslator> {
  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public StationSchedulesTranslator_Factory(
      Provider<DateTimeManager> dateTimeManagerProvider) {
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  public static StationSchedulesTranslator newInstance(
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new StationSchedulesTranslator(dateTimeManagerProvider.get());
  }

  public static StationSchedulesTranslator_Factory create(
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new StationSchedulesTranslator_Factory(dateTimeManagerProvider);
  }

  public StationSchedulesTranslator createInstance() {
    return newInstance(dateTimeManagerProvider);
  }

  @Override
  public StationSchedulesTranslator get() {
    return createInstance();
  }
}
