/*
 * Produces a Navigator by handing a resolved LoggerWrapper to ActivityModule.createNavigator and
 * refusing a null result. get resolves the logger provider through provideInstance and then calls
 * provideNavigator, and create builds the factory from a module and that provider.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;

import javax.inject.Provider;

public final class ActivityModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private ActivityModule module;

  private Provider<LoggerWrapper> loggerWrapperProvider;

  public ActivityModule_ProvideNavigatorFactory(
      ActivityModule module, Provider<LoggerWrapper> loggerWrapperProvider) {
    this.module = module;
    this.loggerWrapperProvider = loggerWrapperProvider;
  }

  public static ActivityModule_ProvideNavigatorFactory create(
      ActivityModule module, Provider<LoggerWrapper> loggerWrapperProvider) {
    return new ActivityModule_ProvideNavigatorFactory(module, loggerWrapperProvider);
  }

  @Override
  public Navigator get() {
    return provideInstance(module, loggerWrapperProvider);
  }

  /**
   * A null Navigator from the module raises NullPointerException here rather than later at the
   * injection site.
   */
  public static Navigator provideNavigator(ActivityModule module, LoggerWrapper loggerWrapper) {
    return Preconditions.checkNotNull(
        module.createNavigator(loggerWrapper), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Navigator provideInstance(ActivityModule module, Provider<LoggerWrapper> loggerWrapperProvider) {
    // The logger provider is read on each call, so every Navigator request can receive whatever
    // LoggerWrapper that provider currently returns.
    return provideNavigator(module, loggerWrapperProvider.get());
  }
}
