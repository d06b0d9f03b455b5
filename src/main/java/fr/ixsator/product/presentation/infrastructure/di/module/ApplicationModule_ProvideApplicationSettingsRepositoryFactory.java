/*
 * Builds an ApplicationSettingsRepository on demand from a reader, a writer and a translator, each
 * taken from its own provider, and hands them to
 * ApplicationModule.provideApplicationSettingsRepository. The constructor or create() stores the
 * module and the three providers once. Each get() then resolves all three dependencies afresh and
 * calls the module again, so nothing is cached here. The instance path and the static path both
 * reject a null result from the module with a NullPointerException carrying the fixed message.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.accessor.ApplicationSettingsReader;
import fr.ixsator.product.data.database.accessor.ApplicationSettingsWriter;
import fr.ixsator.product.data.translator.ApplicationSettingsTranslator;
import fr.ixsator.product.domain.repository.ApplicationSettingsRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationSettingsRepositoryFactory implements Factory<ApplicationSettingsRepository> {
  /**
   * Module instance whose provides method does the actual construction. It is not null-checked
   * here, so a null module fails only when get() dereferences it.
   */
  private final ApplicationModule module;

  private final Provider<ApplicationSettingsReader> readerProvider;

  private final Provider<ApplicationSettingsWriter> writerProvider;

  private final Provider<ApplicationSettingsTranslator> translatorProvider;

  public ApplicationModule_ProvideApplicationSettingsRepositoryFactory(ApplicationModule module,
      Provider<ApplicationSettingsReader> readerProvider,
      Provider<ApplicationSettingsWriter> writerProvider,
      Provider<ApplicationSettingsTranslator> translatorProvider) {
    this.module = module;
    this.readerProvider = readerProvider;
    this.writerProvider = writerProvider;
    this.translatorProvider = translatorProvider;
  }

  @Override
  public ApplicationSettingsRepository get() {
    // Java evaluates the arguments left to right, so the reader provider runs first, then the
    // writer, then the translator. If any of them throws, the module method is never reached.
    return Preconditions.checkNotNull(
        module.provideApplicationSettingsRepository(readerProvider.get(), writerProvider.get(), translatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationSettingsRepository provideInstance(ApplicationModule module,
      Provider<ApplicationSettingsReader> readerProvider,
      Provider<ApplicationSettingsWriter> writerProvider,
      Provider<ApplicationSettingsTranslator> translatorProvider) {
    // Resolves the providers itself and routes through the static proxy below. This gives the same
    // null check as get() without needing a factory instance.
    return provideApplicationSettingsRepository(module, readerProvider.get(), writerProvider.get(), translatorProvider.get());
  }

  public static ApplicationModule_ProvideApplicationSettingsRepositoryFactory create(ApplicationModule module,
      Provider<ApplicationSettingsReader> readerProvider,
      Provider<ApplicationSettingsWriter> writerProvider,
      Provider<ApplicationSettingsTranslator> translatorProvider) {
    return new ApplicationModule_ProvideApplicationSettingsRepositoryFactory(module, readerProvider, writerProvider, translatorProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideApplicationSettingsRepository(ApplicationSettingsReader,
   * ApplicationSettingsWriter, ApplicationSettingsTranslator)}.
   */
  public static ApplicationSettingsRepository provideApplicationSettingsRepository(
      ApplicationModule instance,
      ApplicationSettingsReader reader,
      ApplicationSettingsWriter writer,
      ApplicationSettingsTranslator translator) {
    return Preconditions.checkNotNull(instance.provideApplicationSettingsRepository(reader, writer, translator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
