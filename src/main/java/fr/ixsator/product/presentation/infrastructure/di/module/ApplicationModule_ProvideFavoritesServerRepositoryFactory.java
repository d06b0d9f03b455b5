/*
 * Assembles the FavoritesServerRepository from a server reader, a server writer and a
 * FavoriteTranslator, each obtained from its provider and passed to
 * ApplicationModule.provideFavoritesServerRepository. The factory only stores providers; the
 * objects are requested when get() or provideInstance runs, and each run calls the module again. A
 * null repository from the module is never returned but raises a NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.accessor.FavoriteDataServerWriter;
import fr.ixsator.product.data.database.accessor.FavoriteServerDataReader;
import fr.ixsator.product.data.translator.FavoriteTranslator;
import fr.ixsator.product.domain.repository.FavoritesServerRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFavoritesServerRepositoryFactory implements Factory<FavoritesServerRepository> {
  private final ApplicationModule module;

  private final Provider<FavoriteServerDataReader> readerProvider;

  private final Provider<FavoriteDataServerWriter> writerProvider;

  /**
   * The local repository factory takes the same translator type; whether both receive one shared
   * object depends on the provider handed in.
   */
  private final Provider<FavoriteTranslator> translatorProvider;

  public ApplicationModule_ProvideFavoritesServerRepositoryFactory(ApplicationModule module,
      Provider<FavoriteServerDataReader> readerProvider,
      Provider<FavoriteDataServerWriter> writerProvider,
      Provider<FavoriteTranslator> translatorProvider) {
    this.module = module;
    this.readerProvider = readerProvider;
    this.writerProvider = writerProvider;
    this.translatorProvider = translatorProvider;
  }

  @Override
  public FavoritesServerRepository get() {
    return provideInstance(module, readerProvider, writerProvider, translatorProvider);
  }

  public static FavoritesServerRepository provideInstance(ApplicationModule module,
      Provider<FavoriteServerDataReader> readerProvider,
      Provider<FavoriteDataServerWriter> writerProvider,
      Provider<FavoriteTranslator> translatorProvider) {
    // Arguments are evaluated left to right, so the reader is resolved first and the translator
    // last; a failure in any provider aborts the call before the module is reached.
    return provideFavoritesServerRepository(module, readerProvider.get(), writerProvider.get(), translatorProvider.get());
  }

  public static ApplicationModule_ProvideFavoritesServerRepositoryFactory create(
      ApplicationModule module, Provider<FavoriteServerDataReader> readerProvider,
      Provider<FavoriteDataServerWriter> writerProvider,
      Provider<FavoriteTranslator> translatorProvider) {
    return new ApplicationModule_ProvideFavoritesServerRepositoryFactory(module, readerProvider, writerProvider, translatorProvider);
  }

  public static FavoritesServerRepository provideFavoritesServerRepository(
      ApplicationModule instance, FavoriteServerDataReader reader,
      FavoriteDataServerWriter writer, FavoriteTranslator translator) {
    // Checks the module's result for null; this message is what appears in the resulting
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideFavoritesServerRepository(reader, writer, translator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
