package fr.ixsator.product.presentation.infrastructure.service;

import dagger.MembersInjector;

import fr.ixsator.product.domain.infrastructure.LoggerWrapper;

/**
 * Assigns the field directly, so loggerWrapper must stay non-private.
 */
public final class BackgroundLocationService_MembersInjector implements MembersInjector<BackgroundLocationService> {
  public static void injectLoggerWrapper(
      BackgroundLocationService instance, LoggerWrapper loggerWrapper) {
    instance.loggerWrapper = loggerWrapper;
  }
}
