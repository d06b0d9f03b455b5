/*
 * Builds NextPassingTimeMapper instances for Dagger from two providers. get() pulls one
 * DateTimeManager and one UnitProvider and constructs a fresh mapper per call. create wraps the
 * providers in a new factory, and newNextPassingTimeMapper bypasses the providers when the
 * instances are already available.
 */
package fr.ixsator.product.presentation.model.mapper;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;

import javax.inject.Provider;

public final class NextPassingTimeMapper_Factory implements Factory<NextPassingTimeMapper> {
  private final Provider<DateTimeManager> dateTimeManagerProvider;

  /**
   * Despite its name, this field holds a Provider of UnitProvider, not a UnitProvider. The value
   * is fetched from it only when a mapper is built.
   */
  private final Provider<UnitProvider> unitProvider;

  public NextPassingTimeMapper_Factory(Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<UnitProvider> unitProvider) {
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.unitProvider = unitProvider;
  }

  @Override
  public NextPassingTimeMapper get() {
    return provideInstance(dateTimeManagerProvider, unitProvider);
  }

  public static NextPassingTimeMapper_Factory create(
      Provider<DateTimeManager> dateTimeManagerProvider, Provider<UnitProvider> unitProvider) {
    return new NextPassingTimeMapper_Factory(dateTimeManagerProvider, unitProvider);
  }

  public static NextPassingTimeMapper provideInstance(
      Provider<DateTimeManager> dateTimeManagerProvider, Provider<UnitProvider> unitProvider) {
    // The arguments follow the mapper constructor's order, date manager first and unit provider
    // second.
    return new NextPassingTimeMapper(dateTimeManagerProvider.get(), unitProvider.get());
  }

  public static NextPassingTimeMapper newNextPassingTimeMapper(
      DateTimeManager dateTimeManager, UnitProvider unitProvider) {
    return new NextPassingTimeMapper(dateTimeManager, unitProvider);
  }
}
