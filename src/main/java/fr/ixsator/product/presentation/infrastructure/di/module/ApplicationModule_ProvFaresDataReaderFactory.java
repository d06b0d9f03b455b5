/*
 * Supplies a FaresDataReader to Dagger from a DaoFactory held as a Provider. get() calls
 * provFaresDataReader, which resolves the DaoFactory and hands it to the proxy. The proxy calls
 * ApplicationModule.provideFaresDataReader and throws on a null result. create() only builds the
 * factory and does not resolve the DaoFactory.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.accessor.FaresDataReader;

import javax.inject.Provider;

public final class ApplicationModule_ProvFaresDataReaderFactory implements Factory<FaresDataReader> {
  private final ApplicationModule module;

  /**
   * The DaoFactory is requested from this provider on every get() rather than once at
   * construction.
   */
  private final Provider<DaoFactory> daoFactoryProvider;

  public ApplicationModule_ProvFaresDataReaderFactory(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    this.module = module;
    this.daoFactoryProvider = daoFactoryProvider;
  }

  @Override
  public FaresDataReader get() {
    return provFaresDataReader(module, daoFactoryProvider);
  }

  public static FaresDataReader provFaresDataReader(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    // Exactly one daoFactoryProvider.get() call happens per request; if it throws, the module is
    // not called.
    return proxyProvFaresDataReader(module, daoFactoryProvider.get());
  }

  public static ApplicationModule_ProvFaresDataReaderFactory create(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    return new ApplicationModule_ProvFaresDataReaderFactory(module, daoFactoryProvider);
  }

  public static FaresDataReader proxyProvFaresDataReader(ApplicationModule instance,
      DaoFactory daoFactory) {
    // The module method is named provideFaresDataReader while the static methods here use the prov
    // prefix; a null reader becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFaresDataReader(daoFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
