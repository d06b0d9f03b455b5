/*
 * Supplies a FaresDataWriter built by ApplicationModule.provideFaresDataWriter from a DaoFactory.
 * Each get() goes through provideInstance, which resolves the DaoFactory from its provider, and
 * then through proxyProvFaresDataWriter, which calls the module and null-checks the result. No
 * instance is cached in this class, so every call asks the provider again and runs the module
 * method again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.accessor.FaresDataWriter;

import javax.inject.Provider;

public final class ApplicationModule_ProvFaresDataWriterFactory
        implements Factory<FaresDataWriter> {
  private final ApplicationModule module;

  /**
   * Queried on every get(), so whatever scoping the DaoFactory has comes from this provider, not
   * from this factory.
   */
  private final Provider<DaoFactory> daoFactoryProvider;

  public ApplicationModule_ProvFaresDataWriterFactory(
      ApplicationModule module, Provider<DaoFactory> daoFactoryProvider) {
    this.module = module;
    this.daoFactoryProvider = daoFactoryProvider;
  }

  @Override
  public FaresDataWriter get() {
    return provideInstance(module, daoFactoryProvider);
  }

  public static FaresDataWriter provideInstance(
      ApplicationModule module, Provider<DaoFactory> daoFactoryProvider) {
    return proxyProvFaresDataWriter(module, daoFactoryProvider.get());
  }

  public static ApplicationModule_ProvFaresDataWriterFactory create(
      ApplicationModule module, Provider<DaoFactory> daoFactoryProvider) {
    return new ApplicationModule_ProvFaresDataWriterFactory(module, daoFactoryProvider);
  }

  /**
   * A null from the module throws NullPointerException with the message below, so get() never
   * returns null.
   */
  public static FaresDataWriter proxyProvFaresDataWriter(
      ApplicationModule instance, DaoFactory daoFactory) {
    return Preconditions.checkNotNull(
        instance.provideFaresDataWriter(daoFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
