/*
 * Builds AppVersionChecker instances from three javax.inject providers held as fields. create()
 * only stores the providers. Each get() goes through provide() to newInstance, which calls every
 * provider's get() at that moment and passes the results to the constructor. Each call therefore
 * yields a new checker, and no instance is cached here.
 */
package fr.ixsator.product.data.infrastructure.preferences;

import dagger.internal.Factory;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;

import javax.inject.Provider;

public final class AppVersionChecker_Factory implements Factory<AppVersionChecker> {

    private final Provider<EventBus> eventBusProvider;
    private final Provider<AnswerFactory> answerFactoryProvider;
    private final Provider<UserPreferences> userPreferencesProvider;

    public AppVersionChecker_Factory(
            Provider<EventBus> eventBusProvider,
            Provider<AnswerFactory> answerFactoryProvider,
            Provider<UserPreferences> userPreferencesProvider
    ) {
        this.eventBusProvider = eventBusProvider;
        this.answerFactoryProvider = answerFactoryProvider;
        this.userPreferencesProvider = userPreferencesProvider;
    }

    /**
     * Resolves the three dependencies in constructor order: event bus, answer factory, user
     * preferences; an exception from any provider propagates before the checker is built.
     */
    public static AppVersionChecker newInstance(
            Provider<EventBus> eventBusProvider,
            Provider<AnswerFactory> answerFactoryProvider,
            Provider<UserPreferences> userPreferencesProvider
    ) {
        return new AppVersionChecker(eventBusProvider.get(), answerFactoryProvider.get(), userPreferencesProvider.get());
    }

    public static AppVersionChecker_Factory create(
            Provider<EventBus> eventBusProvider,
            Provider<AnswerFactory> answerFactoryProvider,
            Provider<UserPreferences> userPreferencesProvider
    ) {
        return new AppVersionChecker_Factory(eventBusProvider, answerFactoryProvider, userPreferencesProvider);
    }

    public AppVersionChecker provide() {
        return newInstance(eventBusProvider, answerFactoryProvider, userPreferencesProvider);
    }

    /**
     * Same result as provide(); this is the entry point reached through the Factory interface.
     */
    @Override
    public AppVersionChecker get() {
        return provide();
    }
}
