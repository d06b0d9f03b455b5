/*
 * Supplies SearchHistoryRepository typed to TripPoint by combining a TripPointDataWriter, a
 * TripPointDataReader and a TripPointTranslator in
 * ApplicationModule.provideTripPointSearchHistoryRepository. get() hands the three stored
 * providers to the provider-taking static method. That method resolves each one and calls the
 * value-taking method, where a null from the module throws NullPointerException. The reader and
 * writer types match those supplied by the TripPointDataReader and TripPointDataWriter factories
 * in this package. Which providers are actually wired in is decided by whoever calls the
 * constructor or create.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.accessor.TripPointDataReader;
import fr.ixsator.product.data.database.accessor.TripPointDataWriter;
import fr.ixsator.product.data.translator.TripPointTranslator;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.SearchHistoryRepository;

import javax.inject.Provider;

/**
 * The binding key is the parameterized type SearchHistoryRepository<TripPoint>, so injection
 * points must request that exact type argument for this factory to match.
 */
public final class ApplicationModule_ProvideTripPointSearchHistoryRepositoryFactory implements Factory<SearchHistoryRepository<TripPoint>> {
  private final ApplicationModule module;

  private final Provider<TripPointDataWriter> tripPointDataWriterProvider;

  private final Provider<TripPointDataReader> tripPointDataReaderProvider;

  private final Provider<TripPointTranslator> tripPointTranslatorProvider;

  public ApplicationModule_ProvideTripPointSearchHistoryRepositoryFactory(ApplicationModule module,
      Provider<TripPointDataWriter> tripPointDataWriterProvider,
      Provider<TripPointDataReader> tripPointDataReaderProvider,
      Provider<TripPointTranslator> tripPointTranslatorProvider) {
    this.module = module;
    this.tripPointDataWriterProvider = tripPointDataWriterProvider;
    this.tripPointDataReaderProvider = tripPointDataReaderProvider;
    this.tripPointTranslatorProvider = tripPointTranslatorProvider;
  }

  @Override
  public SearchHistoryRepository<TripPoint> get() {
    return provideTripPointSearchHistoryRepositoryFromProviders(module, tripPointDataWriterProvider, tripPointDataReaderProvider, tripPointTranslatorProvider);
  }

  public static SearchHistoryRepository<TripPoint> provideTripPointSearchHistoryRepositoryFromProviders(
      ApplicationModule instance, Provider<TripPointDataWriter> tripPointDataWriterProvider,
      Provider<TripPointDataReader> tripPointDataReaderProvider,
      Provider<TripPointTranslator> tripPointTranslatorProvider) {
    // Arguments are evaluated left to right, so the writer is resolved before the reader and the
    // translator. This order matches the module method's parameters, and a throw from an earlier
    // provider skips the later ones.
    return provideTripPointSearchHistoryRepository(instance, tripPointDataWriterProvider.get(), tripPointDataReaderProvider.get(), tripPointTranslatorProvider.get());
  }

  public static ApplicationModule_ProvideTripPointSearchHistoryRepositoryFactory create(
      ApplicationModule module, Provider<TripPointDataWriter> tripPointDataWriterProvider,
      Provider<TripPointDataReader> tripPointDataReaderProvider,
      Provider<TripPointTranslator> tripPointTranslatorProvider) {
    return new ApplicationModule_ProvideTripPointSearchHistoryRepositoryFactory(module, tripPointDataWriterProvider, tripPointDataReaderProvider, tripPointTranslatorProvider);
  }

  public static SearchHistoryRepository<TripPoint> provideTripPointSearchHistoryRepository(
      ApplicationModule instance, TripPointDataWriter tripPointDataWriter,
      TripPointDataReader tripPointDataReader, TripPointTranslator tripPointTranslator) {
    return Preconditions.checkNotNull(instance.provideTripPointSearchHistoryRepository(tripPointDataWriter, tripPointDataReader, tripPointTranslator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
