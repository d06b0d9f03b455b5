/*
 * Supplies a WatchdogDataWriter by resolving the stored DaoFactory Provider in provideInstance and
 * passing the value to ApplicationModule.provideWatchdogDataWriter through
 * provideWatchdogDataWriter, which rejects a null result. Nothing is cached, so every get call
 * resolves the DaoFactory and asks the module for a writer again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.accessor.WatchdogDataWriter;

import javax.inject.Provider;

public final class ApplicationModule_ProvideWatchdogDataWriterFactory
  implements Factory<WatchdogDataWriter>
{
  private final ApplicationModule module;
  private final Provider<DaoFactory> daoFactory;
  
  public ApplicationModule_ProvideWatchdogDataWriterFactory(ApplicationModule module, Provider<DaoFactory> daoFactoryProvider)
  {
    this.module = module;
    daoFactory = daoFactoryProvider;
  }
  
  public static WatchdogDataWriter provideWatchdogDataWriter(ApplicationModule module, DaoFactory daoFactory)
  {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideWatchdogDataWriter(daoFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static WatchdogDataWriter provideInstance(ApplicationModule module, Provider<DaoFactory> daoFactoryProvider)
  {
    return provideWatchdogDataWriter(module, daoFactoryProvider.get());
  }
  
  public static ApplicationModule_ProvideWatchdogDataWriterFactory create(ApplicationModule module, Provider<DaoFactory> daoFactoryProvider)
  {
    return new ApplicationModule_ProvideWatchdogDataWriterFactory(module, daoFactoryProvider);
  }
  
  /**
   * A null module or Provider passed at construction only shows up here, as a
   * NullPointerException.
   */
  public WatchdogDataWriter get()
  {
    return provideInstance(module, daoFactory);
  }
}
