/*
 * Supplies a WatchdogDataReader by resolving a DaoFactory and passing it to
 * ApplicationModule.provideWatchdogDataReader. get calls provideInstance with the stored Provider,
 * which resolves it and hands the value to provideWatchdogDataReader for the module call and a
 * null check.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.accessor.WatchdogDataReader;

import javax.inject.Provider;

public final class ApplicationModule_ProvideWatchdogDataReaderFactory
  implements Factory<WatchdogDataReader>
{
  private final ApplicationModule module;
  /**
   * Resolved on every get call, so each reader is built from whatever DaoFactory this Provider
   * returns at that moment.
   */
  private final Provider<DaoFactory> daoFactory;
  
  public ApplicationModule_ProvideWatchdogDataReaderFactory(ApplicationModule module, Provider<DaoFactory> daoFactoryProvider)
  {
    this.module = module;
    daoFactory = daoFactoryProvider;
  }
  
  public static WatchdogDataReader provideWatchdogDataReader(ApplicationModule module, DaoFactory daoFactory)
  {
    // A null from the module raises NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideWatchdogDataReader(daoFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static WatchdogDataReader provideInstance(ApplicationModule module, Provider<DaoFactory> daoFactoryProvider)
  {
    return provideWatchdogDataReader(module, daoFactoryProvider.get());
  }
  
  public static ApplicationModule_ProvideWatchdogDataReaderFactory create(ApplicationModule module, Provider<DaoFactory> daoFactoryProvider)
  {
    return new ApplicationModule_ProvideWatchdogDataReaderFactory(module, daoFactoryProvider);
  }
  
  public WatchdogDataReader get()
  {
    return provideInstance(module, daoFactory);
  }
}
