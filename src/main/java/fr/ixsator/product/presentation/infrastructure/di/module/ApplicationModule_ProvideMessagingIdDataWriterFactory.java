/*
 * Supplies a MessagingIdDataWriter by resolving a DaoFactory from its provider and passing it to
 * the module's provideMessagingIdDataWriter. The type it yields is one of the three inputs of the
 * MessagingRegistrationRepository factory, alongside the matching reader and a translator. Nothing
 * is cached here, and a null result throws a NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.accessor.MessagingIdDataWriter;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMessagingIdDataWriterFactory
    implements Factory<MessagingIdDataWriter> {
  private final ApplicationModule module;

  /**
   * Resolved on every get() call, not when the factory is built.
   */
  private final Provider<DaoFactory> daoFactoryProvider;

  public ApplicationModule_ProvideMessagingIdDataWriterFactory(
      ApplicationModule module, Provider<DaoFactory> daoFactoryProvider) {
    this.module = module;
    this.daoFactoryProvider = daoFactoryProvider;
  }

  @Override
  public MessagingIdDataWriter get() {
    return provideMessagingIdDataWriter(module, daoFactoryProvider.get());
  }

  public static ApplicationModule_ProvideMessagingIdDataWriterFactory create(
      ApplicationModule module, Provider<DaoFactory> daoFactoryProvider) {
    return new ApplicationModule_ProvideMessagingIdDataWriterFactory(module, daoFactoryProvider);
  }

  public static MessagingIdDataWriter provideInstance(
      ApplicationModule module, Provider<DaoFactory> daoFactoryProvider) {
    return provideMessagingIdDataWriter(module, daoFactoryProvider.get());
  }

  public static MessagingIdDataWriter provideMessagingIdDataWriter(
      ApplicationModule instance, DaoFactory daoFactory) {
    // Null guard on the module's result, using the message shared by these non-@Nullable bindings.
    return Preconditions.checkNotNull(
        instance.provideMessagingIdDataWriter(daoFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
