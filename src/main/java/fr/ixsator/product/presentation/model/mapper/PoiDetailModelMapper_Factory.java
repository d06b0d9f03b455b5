/*
 * Supplies PoiDetailModelMapper instances through Dagger's Factory interface, holding one Provider
 * each for MainActivityModelMapper and TripPointModelMapper. get() resolves both and builds a new
 * mapper on every call, and create and newPoiDetailModelMapper offer the provider-based and
 * value-based construction paths.
 */
package fr.ixsator.product.presentation.model.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PoiDetailModelMapper_Factory implements Factory<PoiDetailModelMapper> {
  private final Provider<MainActivityModelMapper> mainActivityModelMapperProvider;

  private final Provider<TripPointModelMapper> tripPointModelMapperProvider;

  public PoiDetailModelMapper_Factory(
      Provider<MainActivityModelMapper> mainActivityModelMapperProvider,
      Provider<TripPointModelMapper> tripPointModelMapperProvider) {
    this.mainActivityModelMapperProvider = mainActivityModelMapperProvider;
    this.tripPointModelMapperProvider = tripPointModelMapperProvider;
  }

  @Override
  public PoiDetailModelMapper get() {
    // No caching: each call yields a separate mapper.
    return provideInstance(mainActivityModelMapperProvider, tripPointModelMapperProvider);
  }

  public static PoiDetailModelMapper_Factory create(
      Provider<MainActivityModelMapper> mainActivityModelMapperProvider,
      Provider<TripPointModelMapper> tripPointModelMapperProvider) {
    return new PoiDetailModelMapper_Factory(mainActivityModelMapperProvider, tripPointModelMapperProvider);
  }

  public static PoiDetailModelMapper newPoiDetailModelMapper(
      MainActivityModelMapper mainActivityModelMapper, TripPointModelMapper tripPointModelMapper) {
    return new PoiDetailModelMapper(mainActivityModelMapper, tripPointModelMapper);
  }

  public static PoiDetailModelMapper provideInstance(
      Provider<MainActivityModelMapper> mainActivityModelMapperProvider,
      Provider<TripPointModelMapper> tripPointModelMapperProvider) {
    // Providers are resolved in constructor order, the main-activity mapper first.
    return new PoiDetailModelMapper(mainActivityModelMapperProvider.get(), tripPointModelMapperProvider.get());
  }
}
