/*
 * Supplies an ApplicationSettingsReader by passing a DaoFactory to
 * ApplicationModule.provideApplicationSettingsReader. get() calls provideInstance, which resolves
 * the DaoFactory from its provider, and then proxyProvideApplicationSettingsReader, which invokes
 * the module and rejects null. No reader is kept between calls, so the provider lookup and the
 * module call are repeated on each get().
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.accessor.ApplicationSettingsReader;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationSettingsReaderFactory
        implements Factory<ApplicationSettingsReader> {
  private final ApplicationModule module;

  /**
   * Resolved only inside provideInstance, so this factory can be built before any DaoFactory
   * exists.
   */
  private final Provider<DaoFactory> daoFactoryProvider;

  public ApplicationModule_ProvideApplicationSettingsReaderFactory(
      ApplicationModule module, Provider<DaoFactory> daoFactoryProvider) {
    this.module = module;
    this.daoFactoryProvider = daoFactoryProvider;
  }

  @Override
  public ApplicationSettingsReader get() {
    return provideInstance(module, daoFactoryProvider);
  }

  public static ApplicationSettingsReader provideInstance(
      ApplicationModule module, Provider<DaoFactory> daoFactoryProvider) {
    return proxyProvideApplicationSettingsReader(module, daoFactoryProvider.get());
  }

  public static ApplicationModule_ProvideApplicationSettingsReaderFactory create(
      ApplicationModule module, Provider<DaoFactory> daoFactoryProvider) {
    return new ApplicationModule_ProvideApplicationSettingsReaderFactory(
        module, daoFactoryProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null, so get() always
   * yields a non-null reader.
   */
  public static ApplicationSettingsReader proxyProvideApplicationSettingsReader(
      ApplicationModule instance, DaoFactory daoFactory) {
    return Preconditions.checkNotNull(
        instance.provideApplicationSettingsReader(daoFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
