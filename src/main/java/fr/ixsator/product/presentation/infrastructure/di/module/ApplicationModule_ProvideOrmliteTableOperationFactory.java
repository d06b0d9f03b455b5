/*
 * Supplies TableOperations by calling ApplicationModule.provideTableOperations and rejecting a
 * null result. The get, getTableOperations and proxyProvideTableOperations calls all go through
 * provideInstance. No instance is kept here, so every call runs the module method again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import fr.ixsator.product.data.database.TableOperations;

public final class ApplicationModule_ProvideOrmliteTableOperationFactory implements Factory<TableOperations> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideOrmliteTableOperationFactory(ApplicationModule module) {
    this.module = module;
  }

  public static TableOperations proxyProvideTableOperations(ApplicationModule module) {
    return provideInstance(module);
  }

  public static ApplicationModule_ProvideOrmliteTableOperationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideOrmliteTableOperationFactory(module);
  }

  public static TableOperations provideInstance(ApplicationModule module) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // no caller ever receives null from this factory.
    return checkNotNull(module.provideTableOperations(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public TableOperations getTableOperations() {
    return provideInstance(module);
  }

  @Override public TableOperations get() {
    return provideInstance(module);
  }
}
