/*
 * Dagger factory that builds a DisruptionTranslator from providers of a DateTimeManager, a
 * ColorTranslator and a Context.
 */
package fr.ixsator.product.data.translator;

import android.content.Context;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;

import javax.inject.Provider;

public final class DisruptionTranslator_Factory implements Factory<DisruptionTranslator> {
  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<ColorTranslator> colorTranslatorProvider;

  private final Provider<Context> contextProvider;

  public DisruptionTranslator_Factory(Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<ColorTranslator> colorTranslatorProvider, Provider<Context> contextProvider) {
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.colorTranslatorProvider = colorTranslatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DisruptionTranslator get() {
    return newDisruptionTranslator(dateTimeManagerProvider, colorTranslatorProvider, contextProvider);
  }

  public static DisruptionTranslator_Factory create(Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<ColorTranslator> colorTranslatorProvider, Provider<Context> contextProvider) {
    return new DisruptionTranslator_Factory(dateTimeManagerProvider, colorTranslatorProvider, contextProvider);
  }

  /**
   * Each call asks every provider for an instance and then runs the constructor. Each get
   * therefore builds a new translator, which reads the v2 flag from the resources of the Context
   * supplied at that moment. create returns a new factory on each call, unlike the no-argument
   * factories that share one static instance.
   */
  public static DisruptionTranslator newDisruptionTranslator(
      Provider<DateTimeManager> dateTimeManagerProvider, Provider<ColorTranslator> colorTranslatorProvider,
      Provider<Context> contextProvider) {
    return new DisruptionTranslator(dateTimeManagerProvider.get(), colorTranslatorProvider.get(), contextProvider.get());
  }
}
