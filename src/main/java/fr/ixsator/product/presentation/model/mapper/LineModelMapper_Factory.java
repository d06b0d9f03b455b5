/*
 * Supplies LineModelMapper instances through dependency-injection providers for its five
 * dependencies. get builds a new mapper on each call, create wraps a set of providers in a new
 * factory, and newLineModelMapper builds a mapper from ready instances without using any provider.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import dagger.internal.Factory;

import fr.ixsator.product.presentation.infrastructure.map.PositionFactory;
import fr.ixsator.product.presentation.infrastructure.tool.MapPositionCalculator;
import fr.ixsator.product.presentation.view.custom.OperatorProvider;

import javax.inject.Provider;

public final class LineModelMapper_Factory implements Factory<LineModelMapper> {
  /**
   * There is one provider field per LineModelMapper constructor parameter, in the same order the
   * constructor takes them.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GeometryMapper> geometryMapperProvider;

  private final Provider<MapPositionCalculator> mapPositionCalculatorProvider;

  private final Provider<OperatorProvider> operatorProvider;

  private final Provider<PositionFactory> positionFactoryProvider;

  public LineModelMapper_Factory(Provider<Context> contextProvider,
      Provider<GeometryMapper> geometryMapperProvider,
      Provider<MapPositionCalculator> mapPositionCalculatorProvider,
      Provider<OperatorProvider> operatorProvider, Provider<PositionFactory> positionFactoryProvider) {
    this.contextProvider = contextProvider;
    this.geometryMapperProvider = geometryMapperProvider;
    this.mapPositionCalculatorProvider = mapPositionCalculatorProvider;
    this.operatorProvider = operatorProvider;
    this.positionFactoryProvider = positionFactoryProvider;
  }

  /**
   * Delegates to provideInstance, so no mapper is cached between calls.
   */
  @Override
  public LineModelMapper get() {
    return provideInstance(contextProvider, geometryMapperProvider, mapPositionCalculatorProvider, operatorProvider, positionFactoryProvider);
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static LineModelMapper_Factory create(Provider<Context> contextProvider,
      Provider<GeometryMapper> geometryMapperProvider,
      Provider<MapPositionCalculator> mapPositionCalculatorProvider,
      Provider<OperatorProvider> operatorProvider, Provider<PositionFactory> positionFactoryProvider) {
    return new LineModelMapper_Factory(contextProvider, geometryMapperProvider, mapPositionCalculatorProvider, operatorProvider, positionFactoryProvider);
  }

  public static LineModelMapper newLineModelMapper(Context context, GeometryMapper geometryMapper,
      MapPositionCalculator mapPositionCalculator, OperatorProvider operatorProvider,
      PositionFactory positionFactory) {
    return new LineModelMapper(context, geometryMapper, mapPositionCalculator, operatorProvider, positionFactory);
  }

  /**
   * Reads every provider once, in constructor order: context, geometry mapper, position
   * calculator, operator provider, position factory. It passes the values straight to the
   * constructor, so whether mappers share dependencies depends on how each provider is scoped.
   */
  public static LineModelMapper provideInstance(Provider<Context> contextProvider,
      Provider<GeometryMapper> geometryMapperProvider,
      Provider<MapPositionCalculator> mapPositionCalculatorProvider,
      Provider<OperatorProvider> operatorProvider, Provider<PositionFactory> positionFactoryProvider) {
    return new LineModelMapper(contextProvider.get(), geometryMapperProvider.get(), mapPositionCalculatorProvider.get(), operatorProvider.get(), positionFactoryProvider.get());
  }
}
