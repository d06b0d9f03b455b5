/*
 * Builds JourneyTranslator instances for dependency injection from four providers. Each get call
 * goes through createJourneyTranslator to newInstance, which asks every provider for a value and
 * passes them to the constructor in order. So each call yields a new translator, with a resource
 * flag read from whatever context the provider returns at that moment. create is the static way to
 * wrap the providers; the constructor only stores them.
 */
package fr.ixsator.product.data.translator;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JourneyTranslator_Factory implements Factory<JourneyTranslator> {
    private final Provider<TripPointTranslator> tripPointTranslatorProvider;
    private final Provider<NextPassingTimeTranslator> nextPassingTimeTranslatorProvider;
    private final Provider<AmenitiesTranslator> amenitiesTranslatorProvider;
    private final Provider<Context> contextProvider;

    public JourneyTranslator_Factory(Provider<TripPointTranslator> tripPointTranslatorProvider, Provider<NextPassingTimeTranslator> nextPassingTimeTranslatorProvider, Provider<AmenitiesTranslator> amenitiesTranslatorProvider, Provider<Context> contextProvider) {
        this.tripPointTranslatorProvider = tripPointTranslatorProvider;
        this.nextPassingTimeTranslatorProvider = nextPassingTimeTranslatorProvider;
        this.amenitiesTranslatorProvider = amenitiesTranslatorProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Provider values are fetched here, left to right, at call time rather than when the factory
     * is built, so a provider that changes what it returns affects only later instances.
     */
    public static JourneyTranslator newInstance(Provider<TripPointTranslator> tripPointTranslatorProvider, Provider<NextPassingTimeTranslator> nextPassingTimeTranslatorProvider, Provider<AmenitiesTranslator> amenitiesTranslatorProvider, Provider<Context> contextProvider) {
        return new JourneyTranslator(tripPointTranslatorProvider.get(), nextPassingTimeTranslatorProvider.get(), amenitiesTranslatorProvider.get(), contextProvider.get());
    }

    public static JourneyTranslator_Factory create(Provider<TripPointTranslator> tripPointTranslatorProvider, Provider<NextPassingTimeTranslator> nextPassingTimeTranslatorProvider, Provider<AmenitiesTranslator> amenitiesTranslatorProvider, Provider<Context> contextProvider) {
        return new JourneyTranslator_Factory(tripPointTranslatorProvider, nextPassingTimeTranslatorProvider, amenitiesTranslatorProvider, contextProvider);
    }

    public JourneyTranslator createJourneyTranslator() {
        return newInstance(tripPointTranslatorProvider, nextPassingTimeTranslatorProvider, amenitiesTranslatorProvider, contextProvider);
    }

    @Override
    public JourneyTranslator get() {
        return createJourneyTranslator();
    }
}
