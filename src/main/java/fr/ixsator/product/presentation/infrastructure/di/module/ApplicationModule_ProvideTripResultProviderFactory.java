/*
 * Supplies a TripDetailsProvider, despite the TripResult wording in the class name, by resolving
 * seven dependencies and calling ApplicationModule.provideTripDetailsProvider. get() passes the
 * stored Providers to proxyProvideTripDetailsProvider. That method turns them into values and
 * forwards them to the static provideTripDetailsProvider, which applies the non-null check. The
 * result is not stored, so each get() reaches the module once.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.HttpRequestMaker;
import fr.ixsator.product.data.http.retrofit.CancellableRequestController;
import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.data.translator.NextPassingTimeTranslator;
import fr.ixsator.product.data.translator.TripResultTranslator;
import fr.ixsator.product.data.translator.TripTranslator;
import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.domain.infrastructure.provider.TripDetailsProvider;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTripResultProviderFactory implements Factory<TripDetailsProvider> {
    /**
     * The module that receives the seven resolved values on every get() call.
     */
    private final ApplicationModule module;

    /**
     * The seven Provider fields follow the same order as the module method's parameters, and that
     * order is kept through every method below.
     */
    private final Provider<HttpRequestMaker> httpRequestMaker;

    private final Provider<PlanTripPreference> planTripPreference;

    private final Provider<TripResultTranslator> tripResultTranslator;

    private final Provider<TripTranslator> tripTranslator;

    private final Provider<CancellableRequestController> cancellableRequestController;

    private final Provider<AppSettingsConfiguration> appSettingsConfiguration;

    private final Provider<NextPassingTimeTranslator> nextPassingTimeTranslator;

    /**
     * Only assigns the fields. Any failure in a dependency surfaces later, when get() resolves the
     * Providers.
     */
    public ApplicationModule_ProvideTripResultProviderFactory(ApplicationModule module, Provider<HttpRequestMaker> httpRequestMaker, Provider<PlanTripPreference> planTripPreference, Provider<TripResultTranslator> tripResultTranslator, Provider<TripTranslator> tripTranslator, Provider<CancellableRequestController> cancellableRequestController, Provider<AppSettingsConfiguration> appSettingsConfiguration, Provider<NextPassingTimeTranslator> nextPassingTimeTranslator) {
        this.module = module;
        this.httpRequestMaker = httpRequestMaker;
        this.planTripPreference = planTripPreference;
        this.tripResultTranslator = tripResultTranslator;
        this.tripTranslator = tripTranslator;
        this.cancellableRequestController = cancellableRequestController;
        this.appSettingsConfiguration = appSettingsConfiguration;
        this.nextPassingTimeTranslator = nextPassingTimeTranslator;
    }

    /**
     * Calls the module and wraps the result in checkNotNull, so a null return becomes a
     * NullPointerException here instead of a failure later in whatever consumes the
     * TripDetailsProvider.
     */
    public static TripDetailsProvider provideTripDetailsProvider(ApplicationModule instance, HttpRequestMaker httpRequestMaker, PlanTripPreference planTripPreference, TripResultTranslator tripResultTranslator, TripTranslator tripTranslator, CancellableRequestController cancellableRequestController, AppSettingsConfiguration appSettingsConfiguration, NextPassingTimeTranslator nextPassingTimeTranslator) {
        return Preconditions.checkNotNull(instance.provideTripDetailsProvider(httpRequestMaker, planTripPreference, tripResultTranslator, tripTranslator, cancellableRequestController, appSettingsConfiguration, nextPassingTimeTranslator), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each Provider is asked once per call, from httpRequestMaker through
     * nextPassingTimeTranslator. If one of them throws, the later ones are not resolved and the
     * module is never called.
     */
    public static TripDetailsProvider proxyProvideTripDetailsProvider(ApplicationModule instance, Provider<HttpRequestMaker> httpRequestMaker, Provider<PlanTripPreference> planTripPreference, Provider<TripResultTranslator> tripResultTranslator, Provider<TripTranslator> tripTranslator, Provider<CancellableRequestController> cancellableRequestController, Provider<AppSettingsConfiguration> appSettingsConfiguration, Provider<NextPassingTimeTranslator> nextPassingTimeTranslator) {
        return provideTripDetailsProvider(instance, httpRequestMaker.get(), planTripPreference.get(), tripResultTranslator.get(), tripTranslator.get(), cancellableRequestController.get(), appSettingsConfiguration.get(), nextPassingTimeTranslator.get());
    }

    /**
     * Static factory method with the same seven Providers in constructor order; swapping two
     * Providers of different types would not compile, which guards the wiring.
     */
    public static ApplicationModule_ProvideTripResultProviderFactory createFactory(ApplicationModule module, Provider<HttpRequestMaker> httpRequestMaker, Provider<PlanTripPreference> planTripPreference, Provider<TripResultTranslator> tripResultTranslator, Provider<TripTranslator> tripTranslator, Provider<CancellableRequestController> cancellableRequestController, Provider<AppSettingsConfiguration> appSettingsConfiguration, Provider<NextPassingTimeTranslator> nextPassingTimeTranslator) {
        return new ApplicationModule_ProvideTripResultProviderFactory(module, httpRequestMaker, planTripPreference, tripResultTranslator, tripTranslator, cancellableRequestController, appSettingsConfiguration, nextPassingTimeTranslator);
    }

    /**
     * One module call per invocation; reuse across calls depends only on the Providers and the
     * module.
     */
    @Override 
    public TripDetailsProvider get() {
        return proxyProvideTripDetailsProvider(module, httpRequestMaker, planTripPreference, tripResultTranslator, tripTranslator, cancellableRequestController, appSettingsConfiguration, nextPassingTimeTranslator);
    }
}
