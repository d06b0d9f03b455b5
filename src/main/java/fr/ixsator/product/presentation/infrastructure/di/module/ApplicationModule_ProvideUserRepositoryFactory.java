/*
 * Supplies a UserRepository for dependency injection from the ApplicationModule plus Providers for
 * a UserDataReader, a UserDataWriter, a UserTranslator and a DatabaseHelper. get hands the stored
 * Providers to provideInstance, which resolves each one and passes the values to
 * provideUserRepository. That method calls the module and rejects a null result. The factory holds
 * only these references and shares no mutable state between calls.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.DatabaseHelper;
import fr.ixsator.product.data.database.accessor.UserDataReader;
import fr.ixsator.product.data.database.accessor.UserDataWriter;
import fr.ixsator.product.data.translator.UserTranslator;
import fr.ixsator.product.domain.repository.UserRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserRepositoryFactory
  implements Factory<UserRepository>
{
  private final ApplicationModule module;
  private final Provider<UserDataReader> userDataReader;
  private final Provider<UserDataWriter> userDataWriter;
  private final Provider<UserTranslator> userTranslator;
  private final Provider<DatabaseHelper> databaseHelper;
  
  /**
   * No argument is checked here; a null module or Provider only fails, with a
   * NullPointerException, when get is first called.
   */
  public ApplicationModule_ProvideUserRepositoryFactory(ApplicationModule module, Provider<UserDataReader> userDataReaderProvider, Provider<UserDataWriter> userDataWriterProvider, Provider<UserTranslator> userTranslatorProvider, Provider<DatabaseHelper> databaseHelperProvider)
  {
    this.module = module;
    userDataReader = userDataReaderProvider;
    userDataWriter = userDataWriterProvider;
    userTranslator = userTranslatorProvider;
    databaseHelper = databaseHelperProvider;
  }
  
  /**
   * Argument order must match ApplicationModule.provideUserRepository: reader, writer, translator,
   * then database helper. A null return throws NullPointerException carrying the message below.
   */
  public static UserRepository provideUserRepository(ApplicationModule module, UserDataReader userDataReader, UserDataWriter userDataWriter, UserTranslator userTranslator, DatabaseHelper databaseHelper)
  {
    return Preconditions.checkNotNull(module.provideUserRepository(userDataReader, userDataWriter, userTranslator, databaseHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static UserRepository provideInstance(ApplicationModule module, Provider<UserDataReader> userDataReaderProvider, Provider<UserDataWriter> userDataWriterProvider, Provider<UserTranslator> userTranslatorProvider, Provider<DatabaseHelper> databaseHelperProvider)
  {
    // Java evaluates arguments left to right, so the reader Provider is resolved first and the
    // database helper Provider last; if one of them throws, the later ones are never asked.
    return provideUserRepository(module, userDataReaderProvider.get(), userDataWriterProvider.get(), userTranslatorProvider.get(), databaseHelperProvider.get());
  }
  
  public static ApplicationModule_ProvideUserRepositoryFactory create(ApplicationModule module, Provider<UserDataReader> userDataReaderProvider, Provider<UserDataWriter> userDataWriterProvider, Provider<UserTranslator> userTranslatorProvider, Provider<DatabaseHelper> databaseHelperProvider)
  {
    return new ApplicationModule_ProvideUserRepositoryFactory(module, userDataReaderProvider, userDataWriterProvider, userTranslatorProvider, databaseHelperProvider);
  }
  
  /**
   * Nothing is cached here; each call resolves all four Providers and calls the module again.
   */
  public UserRepository get()
  {
    return provideInstance(module, userDataReader, userDataWriter, userTranslator, databaseHelper);
  }
}
