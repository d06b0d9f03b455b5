/*
 * Assembles the FavoritesLocalRepository by giving ApplicationModule a local reader, a local
 * writer and a FavoriteTranslator, each drawn from its own provider. get() and the static
 * provideInstance follow the same path: resolve the three providers, call the module, then reject
 * a null result with a NullPointerException. Nothing is cached, so each get() yields whatever the
 * module returns on that call. create() and the constructor are interchangeable ways to build the
 * factory.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.accessor.FavoriteDataLocalWriter;
import fr.ixsator.product.data.database.accessor.FavoriteLocalDataReader;
import fr.ixsator.product.data.translator.FavoriteTranslator;
import fr.ixsator.product.domain.repository.FavoritesLocalRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFavoritesLocalRepositoryFactory implements Factory<FavoritesLocalRepository> {
  private final ApplicationModule module;

  /**
   * Supplies the read side; it is asked on every get(), not once at construction.
   */
  private final Provider<FavoriteLocalDataReader> readerProvider;

  private final Provider<FavoriteDataLocalWriter> writerProvider;

  private final Provider<FavoriteTranslator> translatorProvider;

  public ApplicationModule_ProvideFavoritesLocalRepositoryFactory(ApplicationModule module,
      Provider<FavoriteLocalDataReader> readerProvider,
      Provider<FavoriteDataLocalWriter> writerProvider,
      Provider<FavoriteTranslator> translatorProvider) {
    this.module = module;
    this.readerProvider = readerProvider;
    this.writerProvider = writerProvider;
    this.translatorProvider = translatorProvider;
  }

  @Override
  public FavoritesLocalRepository get() {
    return provideInstance(module, readerProvider, writerProvider, translatorProvider);
  }

  public static FavoritesLocalRepository provideInstance(ApplicationModule module,
      Provider<FavoriteLocalDataReader> readerProvider,
      Provider<FavoriteDataLocalWriter> writerProvider,
      Provider<FavoriteTranslator> translatorProvider) {
    // Providers are resolved in argument order: reader, then writer, then translator. An exception
    // from one stops the later ones from being asked, and no repository is built.
    return provideFavoritesLocalRepository(module, readerProvider.get(), writerProvider.get(), translatorProvider.get());
  }

  public static ApplicationModule_ProvideFavoritesLocalRepositoryFactory create(
      ApplicationModule module, Provider<FavoriteLocalDataReader> readerProvider,
      Provider<FavoriteDataLocalWriter> writerProvider,
      Provider<FavoriteTranslator> translatorProvider) {
    return new ApplicationModule_ProvideFavoritesLocalRepositoryFactory(module, readerProvider, writerProvider, translatorProvider);
  }

  public static FavoritesLocalRepository provideFavoritesLocalRepository(
      ApplicationModule instance, FavoriteLocalDataReader reader,
      FavoriteDataLocalWriter writer, FavoriteTranslator translator) {
    // The three resolved objects are passed to the module in the same order; a null result becomes
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFavoritesLocalRepository(reader, writer, translator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
