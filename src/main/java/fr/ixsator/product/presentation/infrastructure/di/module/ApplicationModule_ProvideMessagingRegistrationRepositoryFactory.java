/*
 * Supplies the MessagingRegistrationRepository. It resolves a MessagingIdDataReader, a
 * MessagingIdDataWriter and a MessagingIdTranslator from their providers and hands them to the
 * module's provideMessagingRegistrationRepository. The MessagingController factory takes this
 * repository type as its first input. Each get() resolves the three providers and calls the module
 * again; nothing is cached here, and a null result throws a NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.accessor.MessagingIdDataReader;
import fr.ixsator.product.data.database.accessor.MessagingIdDataWriter;
import fr.ixsator.product.data.translator.MessagingIdTranslator;
import fr.ixsator.product.domain.repository.MessagingRegistrationRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMessagingRegistrationRepositoryFactory
    implements Factory<MessagingRegistrationRepository> {
  private final ApplicationModule module;

  /**
   * The reader comes before the writer here, the reverse of the Line search history factory; the
   * constructor, create and both provide methods all keep the reader, writer, translator order.
   */
  private final Provider<MessagingIdDataReader> readerProvider;

  private final Provider<MessagingIdDataWriter> writerProvider;

  private final Provider<MessagingIdTranslator> translatorProvider;

  public ApplicationModule_ProvideMessagingRegistrationRepositoryFactory(
      ApplicationModule module,
      Provider<MessagingIdDataReader> readerProvider,
      Provider<MessagingIdDataWriter> writerProvider,
      Provider<MessagingIdTranslator> translatorProvider) {
    this.module = module;
    this.readerProvider = readerProvider;
    this.writerProvider = writerProvider;
    this.translatorProvider = translatorProvider;
  }

  @Override
  public MessagingRegistrationRepository get() {
    // Arguments are evaluated left to right, so the reader is resolved first and the translator
    // last; a provider that throws stops the later ones from being asked.
    return provideMessagingRegistrationRepository(
        module, readerProvider.get(), writerProvider.get(), translatorProvider.get());
  }

  public static ApplicationModule_ProvideMessagingRegistrationRepositoryFactory
      create(
          ApplicationModule module,
          Provider<MessagingIdDataReader> readerProvider,
          Provider<MessagingIdDataWriter> writerProvider,
          Provider<MessagingIdTranslator> translatorProvider) {
    return new ApplicationModule_ProvideMessagingRegistrationRepositoryFactory(
        module, readerProvider, writerProvider, translatorProvider);
  }

  /**
   * Static path that does the same as get() without a factory instance.
   */
  public static MessagingRegistrationRepository provideInstance(
      ApplicationModule module,
      Provider<MessagingIdDataReader> readerProvider,
      Provider<MessagingIdDataWriter> writerProvider,
      Provider<MessagingIdTranslator> translatorProvider) {
    return provideMessagingRegistrationRepository(
        module, readerProvider.get(), writerProvider.get(), translatorProvider.get());
  }

  public static MessagingRegistrationRepository provideMessagingRegistrationRepository(
      ApplicationModule instance,
      MessagingIdDataReader reader,
      MessagingIdDataWriter writer,
      MessagingIdTranslator translator) {
    return Preconditions.checkNotNull(
        instance.provideMessagingRegistrationRepository(reader, writer, translator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
