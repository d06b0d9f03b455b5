/*
 * Binds a StationsIdsMapRepository that the module assembles from a data reader, a data writer and
 * a translator. get passes the three providers to provideStationsIdsMapRepositoryFromProviders,
 * which resolves them in order. That method then calls provideStationsIdsMapRepository, which
 * makes the module call and checks the result for null. Nothing is cached, so each get builds the
 * inputs afresh.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.accessor.StationsIdsMapDataReader;
import fr.ixsator.product.data.database.accessor.StationsIdsMapDataWriter;
import fr.ixsator.product.data.translator.StationsIdsMapTranslator;
import fr.ixsator.product.domain.repository.StationsIdsMapRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideStationsIdsMapRepositoryFactory implements Factory<StationsIdsMapRepository> {
  private ApplicationModule module;

  private Provider<StationsIdsMapDataReader> readerProvider;

  private Provider<StationsIdsMapDataWriter> writerProvider;

  private Provider<StationsIdsMapTranslator> translatorProvider;

  /**
   * Stores the module and the three providers; none is resolved until get runs.
   */
  public ApplicationModule_ProvideStationsIdsMapRepositoryFactory(
      ApplicationModule module,
      Provider<StationsIdsMapDataReader> readerProvider,
      Provider<StationsIdsMapDataWriter> writerProvider,
      Provider<StationsIdsMapTranslator> translatorProvider) {
    this.module = module;
    this.readerProvider = readerProvider;
    this.writerProvider = writerProvider;
    this.translatorProvider = translatorProvider;
  }

  @Override
  public StationsIdsMapRepository get() {
    return provideStationsIdsMapRepositoryFromProviders(module, readerProvider, writerProvider, translatorProvider);
  }

  public static StationsIdsMapRepository provideStationsIdsMapRepositoryFromProviders(
      ApplicationModule module,
      Provider<StationsIdsMapDataReader> readerProvider,
      Provider<StationsIdsMapDataWriter> writerProvider,
      Provider<StationsIdsMapTranslator> translatorProvider) {
    // The reader is resolved first, then the writer, then the translator. An exception from an
    // earlier provider skips the later ones and the module call.
    return provideStationsIdsMapRepository(module, readerProvider.get(), writerProvider.get(), translatorProvider.get());
  }

  public static StationsIdsMapRepository provideStationsIdsMapRepository(
      ApplicationModule instance,
      StationsIdsMapDataReader reader,
      StationsIdsMapDataWriter writer,
      StationsIdsMapTranslator translator) {
    // A null repository from the module fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideStationsIdsMapRepository(reader, writer, translator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
