/*
 * Supplies a LineDataReader by passing a DaoFactory to ApplicationModule.provideLineDataReader.
 * The path is get() to provideInstance, where the DaoFactory provider is resolved, and then to
 * proxyProvLineDataReader, which calls the module and rejects null. This class keeps no result, so
 * each call produces whatever the module returns for that call.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.accessor.LineDataReader;

import javax.inject.Provider;

public final class ApplicationModule_ProvLineDataReaderFactory
        implements Factory<LineDataReader> {
  private final ApplicationModule module;

  private final Provider<DaoFactory> daoFactoryProvider;

  public ApplicationModule_ProvLineDataReaderFactory(
      ApplicationModule module, Provider<DaoFactory> daoFactoryProvider) {
    this.module = module;
    this.daoFactoryProvider = daoFactoryProvider;
  }

  @Override
  public LineDataReader get() {
    return provideInstance(module, daoFactoryProvider);
  }

  /**
   * Static, so other code can build a LineDataReader from a module and provider without holding an
   * instance of this factory.
   */
  public static LineDataReader provideInstance(
      ApplicationModule module, Provider<DaoFactory> daoFactoryProvider) {
    return proxyProvLineDataReader(module, daoFactoryProvider.get());
  }

  public static ApplicationModule_ProvLineDataReaderFactory create(
      ApplicationModule module, Provider<DaoFactory> daoFactoryProvider) {
    return new ApplicationModule_ProvLineDataReaderFactory(module, daoFactoryProvider);
  }

  /**
   * The null check turns a null module result into a NullPointerException with the message below.
   */
  public static LineDataReader proxyProvLineDataReader(
      ApplicationModule instance, DaoFactory daoFactory) {
    return Preconditions.checkNotNull(
        instance.provideLineDataReader(daoFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
