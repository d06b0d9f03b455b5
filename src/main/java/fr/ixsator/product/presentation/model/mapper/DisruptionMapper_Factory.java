/*
 * Dagger factory that builds a DisruptionMapper from seven providers. get() calls provideInstance,
 * which asks every provider once and calls the constructor, so each get() returns a new mapper;
 * whether its dependencies are shared depends on the providers. create only stores the providers,
 * while newDisruptionMapper takes values that are already resolved. Every path passes arguments in
 * the constructor's order: context, date manager, favourite controller, line mapper, operator
 * provider, distance calculator, unit provider.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.view.custom.OperatorProvider;

import javax.inject.Provider;

public final class DisruptionMapper_Factory implements Factory<DisruptionMapper> {
  /**
   * Each field holds the provider for the matching constructor argument; none is asked for a value
   * until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<FavoriteVisualController> favoriteVisualControllerProvider;

  private final Provider<LineModelMapper> lineModelMapperProvider;

  private final Provider<OperatorProvider> operatorProvider;

  private final Provider<DistanceCalculator> distanceCalculatorProvider;

  private final Provider<UnitProvider> unitProvider;

  public DisruptionMapper_Factory(Provider<Context> contextProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<FavoriteVisualController> favoriteVisualControllerProvider,
      Provider<LineModelMapper> lineModelMapperProvider,
      Provider<OperatorProvider> operatorProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<UnitProvider> unitProvider) {
    this.contextProvider = contextProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.favoriteVisualControllerProvider = favoriteVisualControllerProvider;
    this.lineModelMapperProvider = lineModelMapperProvider;
    this.operatorProvider = operatorProvider;
    this.distanceCalculatorProvider = distanceCalculatorProvider;
    this.unitProvider = unitProvider;
  }

  /**
   * Asks every provider again on each call instead of caching the first result.
   */
  @Override
  public DisruptionMapper get() {
    return provideInstance(contextProvider, dateTimeManagerProvider,
        favoriteVisualControllerProvider, lineModelMapperProvider, operatorProvider,
        distanceCalculatorProvider, unitProvider);
  }

  /**
   * Builds no mapper yet; it only wraps the providers for later get() calls.
   */
  public static DisruptionMapper_Factory create(Provider<Context> contextProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<FavoriteVisualController> favoriteVisualControllerProvider,
      Provider<LineModelMapper> lineModelMapperProvider,
      Provider<OperatorProvider> operatorProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<UnitProvider> unitProvider) {
    return new DisruptionMapper_Factory(contextProvider, dateTimeManagerProvider,
        favoriteVisualControllerProvider, lineModelMapperProvider, operatorProvider,
        distanceCalculatorProvider, unitProvider);
  }

  /**
   * Bypasses the providers and builds a mapper directly from dependencies the caller already
   * holds.
   */
  public static DisruptionMapper newDisruptionMapper(Context context, DateTimeManager dateTimeManager,
      FavoriteVisualController favoriteVisualController, LineModelMapper lineModelMapper,
      OperatorProvider operatorProvider, DistanceCalculator distanceCalculator,
      UnitProvider unitProvider) {
    return new DisruptionMapper(context, dateTimeManager, favoriteVisualController, lineModelMapper, operatorProvider, distanceCalculator, unitProvider);
  }

  public static DisruptionMapper provideInstance(Provider<Context> contextProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<FavoriteVisualController> favoriteVisualControllerProvider,
      Provider<LineModelMapper> lineModelMapperProvider,
      Provider<OperatorProvider> operatorProvider,
      Provider<DistanceCalculator> distanceCalculatorProvider,
      Provider<UnitProvider> unitProvider) {
    return new DisruptionMapper(contextProvider.get(), dateTimeManagerProvider.get(),
        favoriteVisualControllerProvider.get(), lineModelMapperProvider.get(),
        operatorProvider.get(), distanceCalculatorProvider.get(), unitProvider.get());
  }
}
