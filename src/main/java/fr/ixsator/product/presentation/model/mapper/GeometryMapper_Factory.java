/*
 * Dagger factory for GeometryMapper, which needs no dependencies, so one shared factory instance
 * serves every create() call while get() still builds a new mapper each time.
 */
package fr.ixsator.product.presentation.model.mapper;

import dagger.internal.Factory;

public final class GeometryMapper_Factory implements Factory<GeometryMapper> {
  private static final GeometryMapper_Factory INSTANCE = new GeometryMapper_Factory();

  @Override
  public GeometryMapper get() {
    return provideInstance();
  }

  public static GeometryMapper_Factory create() {
    return INSTANCE;
  }

  public static GeometryMapper newGeometryMapper() {
    return new GeometryMapper();
  }

  public static GeometryMapper provideInstance() {
    return new GeometryMapper();
  }
}
