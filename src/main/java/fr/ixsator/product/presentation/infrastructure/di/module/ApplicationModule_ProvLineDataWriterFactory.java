/*
 * Supplies a LineDataWriter by giving ApplicationModule.provideLineDataWriter a DaoFactory taken
 * from its provider. get() calls provideInstance, which resolves the DaoFactory, and that calls
 * proxyProvLineDataWriter, which invokes the module and checks for null. Nothing is stored between
 * calls, so the provider and the module method both run once per get().
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.accessor.LineDataWriter;

import javax.inject.Provider;

public final class ApplicationModule_ProvLineDataWriterFactory
        implements Factory<LineDataWriter> {
  private final ApplicationModule module;

  /**
   * Not resolved at construction, only inside provideInstance, so this factory can be built before
   * a DaoFactory is available.
   */
  private final Provider<DaoFactory> daoFactoryProvider;

  public ApplicationModule_ProvLineDataWriterFactory(
      ApplicationModule module, Provider<DaoFactory> daoFactoryProvider) {
    this.module = module;
    this.daoFactoryProvider = daoFactoryProvider;
  }

  @Override
  public LineDataWriter get() {
    return provideInstance(module, daoFactoryProvider);
  }

  public static LineDataWriter provideInstance(
      ApplicationModule module, Provider<DaoFactory> daoFactoryProvider) {
    return proxyProvLineDataWriter(module, daoFactoryProvider.get());
  }

  public static ApplicationModule_ProvLineDataWriterFactory create(
      ApplicationModule module, Provider<DaoFactory> daoFactoryProvider) {
    return new ApplicationModule_ProvLineDataWriterFactory(module, daoFactoryProvider);
  }

  /**
   * If the module returns null, a NullPointerException with the message below is thrown instead of
   * passing null on.
   */
  public static LineDataWriter proxyProvLineDataWriter(
      ApplicationModule instance, DaoFactory daoFactory) {
    return Preconditions.checkNotNull(
        instance.provideLineDataWriter(daoFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
