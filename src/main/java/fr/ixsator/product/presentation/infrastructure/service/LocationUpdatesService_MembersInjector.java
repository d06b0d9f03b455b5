package fr.ixsator.product.presentation.infrastructure.service;

import dagger.MembersInjector;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;

/**
 * Each method writes one field of the service directly, so eventBus and loggerWrapper must stay
 * non-private and in this package.
 */
public final class LocationUpdatesService_MembersInjector implements MembersInjector<LocationUpdatesService> {

    public static void injectEventBus(LocationUpdatesService instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectLoggerWrapper(LocationUpdatesService instance, LoggerWrapper loggerWrapper) {
        instance.loggerWrapper = loggerWrapper;
    }
}
