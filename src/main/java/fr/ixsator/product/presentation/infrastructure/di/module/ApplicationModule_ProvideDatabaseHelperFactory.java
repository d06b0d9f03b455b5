/*
 * Supplies a DatabaseHelper by taking a TableOperations, a String and an UpgradeDatabaseSupervisor
 * from three providers and passing them, in that order, to
 * ApplicationModule.provideDatabaseHelper. The String comes from nameProvider, so the value that
 * reaches the helper is set wherever that provider is bound. Both get and provideInstance resolve
 * the providers and then let the module build the helper. A null result raises a
 * NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.DatabaseHelper;
import fr.ixsator.product.data.database.TableOperations;
import fr.ixsator.product.data.database.upgrade.UpgradeDatabaseSupervisor;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final ApplicationModule module;

  private final Provider<TableOperations> tableOperationsProvider;

  private final Provider<String> nameProvider;

  private final Provider<UpgradeDatabaseSupervisor> upgradeSupervisorProvider;

  public ApplicationModule_ProvideDatabaseHelperFactory(ApplicationModule module,
      Provider<TableOperations> tableOperationsProvider, Provider<String> nameProvider, Provider<UpgradeDatabaseSupervisor> upgradeSupervisorProvider) {  
    this.module = module;
    this.tableOperationsProvider = tableOperationsProvider;
    this.nameProvider = nameProvider;
    this.upgradeSupervisorProvider = upgradeSupervisorProvider;
  }

  /**
   * Java evaluates the arguments left to right, so tableOperationsProvider is asked first, then
   * nameProvider, then upgradeSupervisorProvider. If any of them throws, the later providers and
   * the module method are not reached.
   */
  @Override
  public DatabaseHelper get() {
    return Preconditions.checkNotNull(
        module.provideDatabaseHelper(tableOperationsProvider.get(), nameProvider.get(), upgradeSupervisorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseHelper provideInstance(ApplicationModule module,
      Provider<TableOperations> tableOperationsProvider, Provider<String> nameProvider, Provider<UpgradeDatabaseSupervisor> upgradeSupervisorProvider) {
    return proxyMDatabaseHelper(module, tableOperationsProvider.get(), nameProvider.get(), upgradeSupervisorProvider.get());
  }

  /**
   * Equivalent to the constructor. It stores the providers without calling any of them, so nothing
   * is built until get runs.
   */
  public static ApplicationModule_ProvideDatabaseHelperFactory create(ApplicationModule module,
      Provider<TableOperations> tableOperationsProvider, Provider<String> nameProvider, Provider<UpgradeDatabaseSupervisor> upgradeSupervisorProvider) {    
    return new ApplicationModule_ProvideDatabaseHelperFactory(module, tableOperationsProvider, nameProvider, upgradeSupervisorProvider);
  }

  /**
   * Returns the value of {@link ApplicationModule#provideDatabaseHelper}, which must not be null.
   */
  public static DatabaseHelper proxyMDatabaseHelper(ApplicationModule instance, TableOperations tableOperations, String name, UpgradeDatabaseSupervisor upgradeDatabaseSupervisor) {
    return Preconditions.checkNotNull(
        instance.provideDatabaseHelper(tableOperations, name, upgradeDatabaseSupervisor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
