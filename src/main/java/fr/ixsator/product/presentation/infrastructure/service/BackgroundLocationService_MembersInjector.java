/*
 * Assigns a logger to the package-private loggerWrapper field of BackgroundLocationService.
 * injectMembers takes a value from the provider on each call and passes it to the static setter,
 * which can also be called on its own.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import javax.inject.Provider;
import dagger.MembersInjector;

import fr.ixsator.product.domain.infrastructure.LoggerWrapper;

public final class BackgroundLocationService_MembersInjector implements MembersInjector<BackgroundLocationService> {
  private final Provider<LoggerWrapper> loggerWrapperProvider;

  public BackgroundLocationService_MembersInjector(Provider<LoggerWrapper> loggerWrapperProvider) {
    this.loggerWrapperProvider = loggerWrapperProvider;
  }

  @Override
  public void injectMembers(BackgroundLocationService instance) {
    injectLoggerWrapper(instance, loggerWrapperProvider.get());
  }

  public static void injectLoggerWrapper(
      BackgroundLocationService instance, LoggerWrapper loggerWrapper) {
    instance.loggerWrapper = loggerWrapper;
  }
}
