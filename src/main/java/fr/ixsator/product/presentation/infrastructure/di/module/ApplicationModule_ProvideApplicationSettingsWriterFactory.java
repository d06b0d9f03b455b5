/*
 * Supplies an ApplicationSettingsWriter by resolving a DaoFactory from its provider and passing it
 * to ApplicationModule.provideApplicationSettingsWriter. Every get() repeats both steps. Whether
 * callers share one writer therefore depends on the module and the DaoFactory provider, not on
 * this class.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.accessor.ApplicationSettingsWriter;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationSettingsWriterFactory implements Factory<ApplicationSettingsWriter> {
  private final ApplicationModule module;

  private final Provider<DaoFactory> daoFactoryProvider;

  public ApplicationModule_ProvideApplicationSettingsWriterFactory(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    this.module = module;
    this.daoFactoryProvider = daoFactoryProvider;
  }

  @Override
  public ApplicationSettingsWriter get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a caller of get() never receives null.
    return Preconditions.checkNotNull(module.provideApplicationSettingsWriter(daoFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationSettingsWriter provideInstance(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    // Gives the same result as get() but can be called without constructing the factory. The
    // provider is resolved here and the static proxy applies the null check.
    return provideApplicationSettingsWriter(module, daoFactoryProvider.get());
  }

  public static ApplicationModule_ProvideApplicationSettingsWriterFactory create(ApplicationModule module,
      Provider<DaoFactory> daoFactoryProvider) {
    return new ApplicationModule_ProvideApplicationSettingsWriterFactory(module, daoFactoryProvider);
  }

  /** Proxies {@link ApplicationModule#provideApplicationSettingsWriter(DaoFactory)}. */
  public static ApplicationSettingsWriter provideApplicationSettingsWriter(ApplicationModule instance,
      DaoFactory daoFactory) {
    return Preconditions.checkNotNull(instance.provideApplicationSettingsWriter(daoFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
