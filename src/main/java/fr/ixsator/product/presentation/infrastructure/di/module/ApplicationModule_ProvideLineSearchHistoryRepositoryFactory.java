/*
 * Builds the Line search history repository on demand. It takes a writer, a reader and a
 * translator from their providers and passes them to the module's
 * provideLineSearchHistoryRepository. Each get() call resolves all three providers afresh and
 * calls the module again, and this class caches no result. A null return from the module becomes a
 * NullPointerException through Preconditions.checkNotNull, so callers get either a non-null
 * repository or an exception.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.accessor.LineDataReader;
import fr.ixsator.product.data.database.accessor.LineDataWriter;
import fr.ixsator.product.data.translator.LineTranslator;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.repository.SearchHistoryRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLineSearchHistoryRepositoryFactory
    implements Factory<SearchHistoryRepository<Line>> {
  private final ApplicationModule module;

  private final Provider<LineDataWriter> writerProvider;

  private final Provider<LineDataReader> readerProvider;

  private final Provider<LineTranslator> translatorProvider;

  public ApplicationModule_ProvideLineSearchHistoryRepositoryFactory(
      ApplicationModule module,
      Provider<LineDataWriter> writerProvider,
      Provider<LineDataReader> readerProvider,
      Provider<LineTranslator> translatorProvider) {
    this.module = module;
    this.writerProvider = writerProvider;
    this.readerProvider = readerProvider;
    this.translatorProvider = translatorProvider;
  }

  @Override
  public SearchHistoryRepository<Line> get() {
    // Java evaluates arguments left to right, so the writer is obtained before the reader and the
    // translator; if one provider throws, the later ones are never asked.
    return provideLineSearchHistoryRepository(
        module, writerProvider.get(), readerProvider.get(), translatorProvider.get());
  }

  public static ApplicationModule_ProvideLineSearchHistoryRepositoryFactory
      create(
          ApplicationModule module,
          Provider<LineDataWriter> writerProvider,
          Provider<LineDataReader> readerProvider,
          Provider<LineTranslator> translatorProvider) {
    return new ApplicationModule_ProvideLineSearchHistoryRepositoryFactory(
        module, writerProvider, readerProvider, translatorProvider);
  }

  /**
   * Static path for callers that hold only the module and providers; it does the same work as
   * get() without creating a factory instance.
   */
  public static SearchHistoryRepository<Line> provideInstance(
      ApplicationModule module,
      Provider<LineDataWriter> writerProvider,
      Provider<LineDataReader> readerProvider,
      Provider<LineTranslator> translatorProvider) {
    return provideLineSearchHistoryRepository(
        module, writerProvider.get(), readerProvider.get(), translatorProvider.get());
  }

  public static SearchHistoryRepository<Line> provideLineSearchHistoryRepository(
      ApplicationModule instance,
      LineDataWriter writer,
      LineDataReader reader,
      LineTranslator translator) {
    // Fails fast with a NullPointerException carrying the message below if the module returns
    // null, instead of letting a null repository reach consumers.
    return Preconditions.checkNotNull(
        instance.provideLineSearchHistoryRepository(writer, reader, translator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
