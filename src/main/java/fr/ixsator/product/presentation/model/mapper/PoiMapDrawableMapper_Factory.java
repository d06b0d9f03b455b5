/*
 * Dagger Factory for PoiMapDrawableMapper, which has no dependencies.
 */
package fr.ixsator.product.presentation.model.mapper;

import dagger.internal.Factory;

public final class PoiMapDrawableMapper_Factory implements Factory<PoiMapDrawableMapper> {
  /**
   * One shared factory suffices because it holds no state; get() still builds a new mapper each
   * time.
   */
  private static final PoiMapDrawableMapper_Factory INSTANCE = new PoiMapDrawableMapper_Factory();

  @Override
  public PoiMapDrawableMapper get() {
    return provideInstance();
  }

  public static PoiMapDrawableMapper_Factory create() {
    return INSTANCE;
  }

  public static PoiMapDrawableMapper newPoiMapDrawableMapper() {
    return new PoiMapDrawableMapper();
  }

  public static PoiMapDrawableMapper provideInstance() {
    return new PoiMapDrawableMapper();
  }
}
