/*
 * Dagger factory that builds TripDetailsModelMapper from six providers, one per constructor
 * dependency. The constructor stores the providers without resolving them. get() forwards them to
 * provideInstance, which calls get() on each and passes the results to the mapper constructor in
 * its parameter order: content descriptions, context, time conversion, date formatting, section
 * mapping and map mapping. Each get() therefore yields a new mapper instance.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import dagger.internal.Factory;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.date.TimeUnitConverter;
import fr.ixsator.product.presentation.infrastructure.resources.ContentDescriptionProvider;

import javax.inject.Provider;

public final class TripDetailsModelMapper_Factory implements Factory<TripDetailsModelMapper> {
  /**
   * This field lacks the Provider suffix that the other fields use, but it still holds a provider
   * of ContentDescriptionProvider.
   */
  private final Provider<ContentDescriptionProvider> contentDescriptionProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TimeUnitConverter> timeUnitConverterProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<SectionDetailsModelMapper> sectionDetailsModelMapperProvider;

  private final Provider<TripDetailMapModelMapper> tripDetailMapModelMapperProvider;

  /**
   * The providers are kept unresolved, so dependencies are created only when get() runs.
   */
  public TripDetailsModelMapper_Factory(
      Provider<ContentDescriptionProvider> contentDescriptionProvider,
      Provider<Context> contextProvider,
      Provider<TimeUnitConverter> timeUnitConverterProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<SectionDetailsModelMapper> sectionDetailsModelMapperProvider,
      Provider<TripDetailMapModelMapper> tripDetailMapModelMapperProvider) {
    this.contentDescriptionProvider = contentDescriptionProvider;
    this.contextProvider = contextProvider;
    this.timeUnitConverterProvider = timeUnitConverterProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.sectionDetailsModelMapperProvider = sectionDetailsModelMapperProvider;
    this.tripDetailMapModelMapperProvider = tripDetailMapModelMapperProvider;
  }

  @Override
  public TripDetailsModelMapper get() {
    // The arguments must follow provideInstance's parameter order, which matches the mapper
    // constructor.
    return provideInstance(contentDescriptionProvider, contextProvider, timeUnitConverterProvider, dateTimeManagerProvider, sectionDetailsModelMapperProvider, tripDetailMapModelMapperProvider);
  }

  /**
   * Static entry point for wiring that returns a factory holding the six providers, without
   * resolving any of them.
   */
  public static TripDetailsModelMapper_Factory create(
      Provider<ContentDescriptionProvider> contentDescriptionProvider,
      Provider<Context> contextProvider,
      Provider<TimeUnitConverter> timeUnitConverterProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<SectionDetailsModelMapper> sectionDetailsModelMapperProvider,
      Provider<TripDetailMapModelMapper> tripDetailMapModelMapperProvider) {
    return new TripDetailsModelMapper_Factory(contentDescriptionProvider, contextProvider, timeUnitConverterProvider, dateTimeManagerProvider, sectionDetailsModelMapperProvider, tripDetailMapModelMapperProvider);
  }

  /**
   * Builds the mapper straight from dependencies that are already resolved, bypassing providers,
   * in the constructor's argument order.
   */
  public static TripDetailsModelMapper newTripDetailsModelMapper(
      ContentDescriptionProvider contentDescriptionProvider, Context context,
      TimeUnitConverter timeUnitConverter, DateTimeManager dateTimeManager,
      SectionDetailsModelMapper sectionDetailsModelMapper,
      TripDetailMapModelMapper tripDetailMapModelMapper) {
    return new TripDetailsModelMapper(contentDescriptionProvider, context, timeUnitConverter, dateTimeManager, sectionDetailsModelMapper, tripDetailMapModelMapper);
  }

  /**
   * Each provider is resolved once per call, in argument order, so whether the returned
   * collaborators are shared is decided by the providers, not here.
   */
  public static TripDetailsModelMapper provideInstance(
      Provider<ContentDescriptionProvider> contentDescriptionProvider,
      Provider<Context> contextProvider, Provider<TimeUnitConverter> timeUnitConverterProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<SectionDetailsModelMapper> sectionDetailsModelMapperProvider,
      Provider<TripDetailMapModelMapper> tripDetailMapModelMapperProvider) {
    return new TripDetailsModelMapper(contentDescriptionProvider.get(), contextProvider.get(), timeUnitConverterProvider.get(), dateTimeManagerProvider.get(), sectionDetailsModelMapperProvider.get(), tripDetailMapModelMapperProvider.get());
  }
}
