/*
 * Assigns the event bus and logger of LocationUpdatesService. injectMembers asks each provider for
 * a value once per call and passes it to a static setter, which writes the package-private field
 * directly. The setters can also be called on their own with a ready value.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import javax.inject.Provider;
import dagger.MembersInjector;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;

public final class LocationUpdatesService_MembersInjector implements MembersInjector<LocationUpdatesService> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<LoggerWrapper> loggerWrapperProvider;

  public LocationUpdatesService_MembersInjector(Provider<EventBus> eventBusProvider, Provider<LoggerWrapper> loggerWrapperProvider) {
    this.eventBusProvider = eventBusProvider;
    this.loggerWrapperProvider = loggerWrapperProvider;
  }

  @Override
  public void injectMembers(LocationUpdatesService instance) {
    // The event bus is set before the logger, so if its provider throws, the logger stays unset.
    injectEventBus(instance, eventBusProvider.get());
    injectLoggerWrapper(instance, loggerWrapperProvider.get());
  }


    public static void injectEventBus(LocationUpdatesService instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectLoggerWrapper(LocationUpdatesService instance, LoggerWrapper loggerWrapper) {
        instance.loggerWrapper = loggerWrapper;
    }
}
