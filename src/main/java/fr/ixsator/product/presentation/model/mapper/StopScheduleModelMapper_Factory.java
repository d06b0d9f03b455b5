/*
 * Supplies StopScheduleModelMapper instances for dependency injection. It holds one Provider per
 * constructor argument, and each get pulls a value from every provider and builds a new mapper.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;

import javax.inject.Provider;

public final class StopScheduleModelMapper_Factory implements Factory<StopScheduleModelMapper> {
  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<NextPassingTimeMapper> nextPassingTimeMapperProvider;

  private final Provider<StopDetailModelMapper> stopDetailModelMapperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ColorProvider> colorProvider;

  public StopScheduleModelMapper_Factory(
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<NextPassingTimeMapper> nextPassingTimeMapperProvider,
      Provider<StopDetailModelMapper> stopDetailModelMapperProvider,
      Provider<Context> contextProvider,
      Provider<ColorProvider> colorProvider) {
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.nextPassingTimeMapperProvider = nextPassingTimeMapperProvider;
    this.stopDetailModelMapperProvider = stopDetailModelMapperProvider;
    this.contextProvider = contextProvider;
    this.colorProvider = colorProvider;
  }

  /**
   * Returns a new factory over the given providers. No mapper is created until get or
   * provideInstance is called.
   */
  public static StopScheduleModelMapper_Factory create(
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<NextPassingTimeMapper> nextPassingTimeMapperProvider,
      Provider<StopDetailModelMapper> stopDetailModelMapperProvider,
      Provider<Context> contextProvider,
      Provider<ColorProvider> colorProvider) {
    return new StopScheduleModelMapper_Factory(dateTimeManagerProvider, nextPassingTimeMapperProvider, stopDetailModelMapperProvider, contextProvider, colorProvider);
  }

  /**
   * Builds a mapper directly from dependencies that are already resolved, without going through
   * any provider.
   */
  public static StopScheduleModelMapper newStopScheduleModelMapper(DateTimeManager dateTimeManager,
      NextPassingTimeMapper nextPassingTimeMapper, StopDetailModelMapper stopDetailModelMapper,
      Context context, ColorProvider colorProvider) {
    return new StopScheduleModelMapper(dateTimeManager, nextPassingTimeMapper, stopDetailModelMapper, context, colorProvider);
  }

  /**
   * Calls get on every provider, in constructor-argument order, each time it runs. A provider that
   * creates objects therefore supplies fresh dependencies for each mapper.
   */
  public static StopScheduleModelMapper provideInstance(
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<NextPassingTimeMapper> nextPassingTimeMapperProvider,
      Provider<StopDetailModelMapper> stopDetailModelMapperProvider,
      Provider<Context> contextProvider,
      Provider<ColorProvider> colorProvider) {
    return new StopScheduleModelMapper(dateTimeManagerProvider.get(), nextPassingTimeMapperProvider.get(), stopDetailModelMapperProvider.get(), contextProvider.get(), colorProvider.get());
  }

  @Override
  public StopScheduleModelMapper get() {
    // Delegates to provideInstance with the stored providers, so each call returns a different
    // mapper instance.
    return provideInstance(dateTimeManagerProvider, nextPassingTimeMapperProvider, stopDetailModelMapperProvider, contextProvider, colorProvider);
  }
}
