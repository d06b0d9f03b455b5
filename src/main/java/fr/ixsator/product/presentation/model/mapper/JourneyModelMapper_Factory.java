/*
 * Supplies JourneyModelMapper instances through dependency-injection providers. get builds a new
 * mapper on every call by pulling both dependencies from their providers, create wraps the
 * providers, and newJourneyModelMapper builds a mapper from ready instances.
 */
package fr.ixsator.product.presentation.model.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JourneyModelMapper_Factory implements Factory<JourneyModelMapper> {
  private final Provider<NextPassingTimeMapper> nextPassingTimeMapperProvider;

  private final Provider<TripPointModelMapper> tripPointModelMapperProvider;

  public JourneyModelMapper_Factory(Provider<NextPassingTimeMapper> nextPassingTimeMapperProvider,
      Provider<TripPointModelMapper> tripPointModelMapperProvider) {
    this.nextPassingTimeMapperProvider = nextPassingTimeMapperProvider;
    this.tripPointModelMapperProvider = tripPointModelMapperProvider;
  }

  @Override
  public JourneyModelMapper get() {
    return provideInstance(nextPassingTimeMapperProvider, tripPointModelMapperProvider);
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static JourneyModelMapper_Factory create(
      Provider<NextPassingTimeMapper> nextPassingTimeMapperProvider,
      Provider<TripPointModelMapper> tripPointModelMapperProvider) {
    return new JourneyModelMapper_Factory(nextPassingTimeMapperProvider, tripPointModelMapperProvider);
  }

  public static JourneyModelMapper newJourneyModelMapper(NextPassingTimeMapper nextPassingTimeMapper,
      TripPointModelMapper tripPointModelMapper) {
    return new JourneyModelMapper(nextPassingTimeMapper, tripPointModelMapper);
  }

  /**
   * Calls each provider's get once per mapper, so how each provider is scoped decides whether
   * mappers share their dependencies.
   */
  public static JourneyModelMapper provideInstance(
      Provider<NextPassingTimeMapper> nextPassingTimeMapperProvider,
      Provider<TripPointModelMapper> tripPointModelMapperProvider) {
    return new JourneyModelMapper(nextPassingTimeMapperProvider.get(), tripPointModelMapperProvider.get());
  }
}
