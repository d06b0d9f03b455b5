/*
 * Supplies a DaoFactory built from a DatabaseHelper: the helper comes from its provider and is
 * passed to ApplicationModule.provideDaoFactory, and a null result is refused. get works on the
 * stored module and provider. provideInstance and proxyMDaoFactory offer the same path statically,
 * and proxyMDaoFactory serves callers that already hold a DatabaseHelper.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.database.DaoFactory;
import fr.ixsator.product.data.database.DatabaseHelper;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDaoFactoryFactory implements Factory<DaoFactory> {
  private final ApplicationModule module;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public ApplicationModule_ProvideDaoFactoryFactory(ApplicationModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {  
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * The helper provider is queried on each call, so whether DaoFactory instances reuse one
   * DatabaseHelper is decided by that provider, not here.
   */
  @Override
  public DaoFactory get() {
    return Preconditions.checkNotNull(
        module.provideDaoFactory(databaseHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves the provider once and passes the value to proxyMDaoFactory, which does the null
   * check.
   */
  public static DaoFactory provideInstance(ApplicationModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return proxyMDaoFactory(module, databaseHelperProvider.get());
  }

  public static ApplicationModule_ProvideDaoFactoryFactory create(ApplicationModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {    
    return new ApplicationModule_ProvideDaoFactoryFactory(module, databaseHelperProvider);
  }

  /**
   * Returns the value of {@link ApplicationModule#provideDaoFactory}, which must not be null.
   */
  public static DaoFactory proxyMDaoFactory(ApplicationModule instance, DatabaseHelper databaseHelper) {
    return Preconditions.checkNotNull(
        instance.provideDaoFactory(databaseHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
