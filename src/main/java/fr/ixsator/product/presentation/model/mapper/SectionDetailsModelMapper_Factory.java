/*
 * Builds SectionDetailsModelMapper objects for dependency injection by holding one Provider for
 * each constructor argument and resolving them only when asked. get() delegates to
 * provideInstance, which calls get() on all five providers and passes the results to a new mapper.
 * Each call therefore yields a fresh mapper, though the dependencies inside it may be shared if
 * their providers return shared objects. create() only wraps the providers and resolves nothing,
 * while newSectionDetailsModelMapper bypasses providers for callers that already hold the values.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import dagger.internal.Factory;

import fr.ixsator.product.presentation.infrastructure.resources.ContentDescriptionProvider;

import javax.inject.Provider;

public final class SectionDetailsModelMapper_Factory implements Factory<SectionDetailsModelMapper> {
  /**
   * Providers are stored unresolved, so no dependency is built when the factory is created, only
   * when get() runs.
   */
  private final Provider<LineModelMapper> lineModelMapperProvider;

  private final Provider<TripPointsDetailsModelMapper> tripPointsDetailsModelMapperProvider;

  private final Provider<StepModelMapper> stepModelMapperProvider;

  private final Provider<ContentDescriptionProvider> contentDescriptionProvider;

  private final Provider<Context> contextProvider;

  public SectionDetailsModelMapper_Factory(Provider<LineModelMapper> lineModelMapperProvider,
      Provider<TripPointsDetailsModelMapper> tripPointsDetailsModelMapperProvider,
      Provider<StepModelMapper> stepModelMapperProvider,
      Provider<ContentDescriptionProvider> contentDescriptionProvider,
      Provider<Context> contextProvider) {
    this.lineModelMapperProvider = lineModelMapperProvider;
    this.tripPointsDetailsModelMapperProvider = tripPointsDetailsModelMapperProvider;
    this.stepModelMapperProvider = stepModelMapperProvider;
    this.contentDescriptionProvider = contentDescriptionProvider;
    this.contextProvider = contextProvider;
  }

  public static SectionDetailsModelMapper_Factory create(
      Provider<LineModelMapper> lineModelMapperProvider,
      Provider<TripPointsDetailsModelMapper> tripPointsDetailsModelMapperProvider,
      Provider<StepModelMapper> stepModelMapperProvider,
      Provider<ContentDescriptionProvider> contentDescriptionProvider,
      Provider<Context> contextProvider) {  
    return new SectionDetailsModelMapper_Factory(lineModelMapperProvider, tripPointsDetailsModelMapperProvider, stepModelMapperProvider, contentDescriptionProvider, contextProvider);
  }

  /**
   * Direct construction path that takes the five ready dependencies and consults no Provider.
   */
  public static SectionDetailsModelMapper newSectionDetailsModelMapper(LineModelMapper lineModelMapper, TripPointsDetailsModelMapper tripPointsDetailsModelMapper, StepModelMapper stepModelMapper, ContentDescriptionProvider contentDescriptionProvider, Context context) {
    return new SectionDetailsModelMapper(lineModelMapper, tripPointsDetailsModelMapper, stepModelMapper, contentDescriptionProvider, context);
  }

  public static SectionDetailsModelMapper provideInstance(Provider<LineModelMapper> lineModelMapperProvider,
      Provider<TripPointsDetailsModelMapper> tripPointsDetailsModelMapperProvider,
      Provider<StepModelMapper> stepModelMapperProvider,
      Provider<ContentDescriptionProvider> contentDescriptionProvider,
      Provider<Context> contextProvider) {  
    // Arguments must follow the SectionDetailsModelMapper constructor order: line mapper, trip
    // points mapper, step mapper, content description provider, then Context; swapping two of the
    // same type would still compile.
    return new SectionDetailsModelMapper(lineModelMapperProvider.get(), tripPointsDetailsModelMapperProvider.get(), stepModelMapperProvider.get(), contentDescriptionProvider.get(), contextProvider.get());
  }

  @Override
  public SectionDetailsModelMapper get() {  
    return provideInstance(lineModelMapperProvider, tripPointsDetailsModelMapperProvider, stepModelMapperProvider, contentDescriptionProvider, contextProvider);
  }
}
