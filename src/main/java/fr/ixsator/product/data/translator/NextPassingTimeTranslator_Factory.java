/*
 * Creates a new NextPassingTimeTranslator on every get call, fetching a DateTimeManager from the
 * stored provider at that moment; create only wraps the provider and fetches nothing.
 */
package fr.ixsator.product.data.translator;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;

import javax.inject.Provider;

public final class NextPassingTimeTranslator_Factory implements Factory<NextPassingTimeTranslator> {
  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public NextPassingTimeTranslator_Factory(Provider<DateTimeManager> dateTimeManagerProvider) {
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  /**
   * The provider is asked for its value here, once per instance built.
   */
  public static NextPassingTimeTranslator newInstance(Provider<DateTimeManager> dateTimeManagerProvider) {
    return new NextPassingTimeTranslator(dateTimeManagerProvider.get());
  }

  public static NextPassingTimeTranslator_Factory create(Provider<DateTimeManager> dateTimeManagerProvider) {
    return new NextPassingTimeTranslator_Factory(dateTimeManagerProvider);
  }

  public NextPassingTimeTranslator createNextPassingTimeTranslator() {
    return newInstance(dateTimeManagerProvider);
  }

  @Override
  public NextPassingTimeTranslator get() {
    return createNextPassingTimeTranslator();
  }
}
