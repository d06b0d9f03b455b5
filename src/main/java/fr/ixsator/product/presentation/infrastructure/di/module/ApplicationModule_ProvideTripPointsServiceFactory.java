/*
 * Builds a TripPointsProvider by passing five resolved dependencies to
 * ApplicationModule.provideTripPointsProvider. The factory holds the module and one Provider per
 * dependency. Each get() call pulls a value from every Provider, hands them to the static
 * provideTripPointsService, and throws if the result is null. Nothing is cached here, so whether
 * calls share an instance depends on the Providers and on the module.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.HttpRequestMaker;
import fr.ixsator.product.data.http.SearchWebTripPointProvider;
import fr.ixsator.product.data.http.retrofit.CancellableRequestController;
import fr.ixsator.product.data.translator.TripPointTranslator;
import fr.ixsator.product.domain.infrastructure.provider.TripPointsProvider;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTripPointsServiceFactory implements Factory<TripPointsProvider> {
    /**
     * The module whose provideTripPointsProvider method builds each result; every get() call on
     * this factory uses it.
     */
    private final ApplicationModule module;

    /**
     * The Provider fields are read only inside get(), never in the constructor, so creating this
     * factory does not create any of its dependencies.
     */
    private final Provider<HttpRequestMaker> httpRequestMaker;

    private final Provider<TripPointTranslator> tripPointTranslator;

    private final Provider<CancellableRequestController> cancellableRequestController;

    private final Provider<SearchWebTripPointProvider> searchWebTripPointProvider;

    private final Provider<Context> context;

    /**
     * Stores the references without checking them; a null module or Provider only shows up as a
     * NullPointerException at the first get().
     */
    public ApplicationModule_ProvideTripPointsServiceFactory(ApplicationModule module, Provider<HttpRequestMaker> httpRequestMaker, Provider<TripPointTranslator> tripPointTranslator, Provider<CancellableRequestController> cancellableRequestController, Provider<SearchWebTripPointProvider> searchWebTripPointProvider, Provider<Context> context) {
        this.module = module;
        this.httpRequestMaker = httpRequestMaker;
        this.tripPointTranslator = tripPointTranslator;
        this.cancellableRequestController = cancellableRequestController;
        this.searchWebTripPointProvider = searchWebTripPointProvider;
        this.context = context;
    }

    /**
     * Static entry point for callers that already hold resolved values. checkNotNull throws a
     * NullPointerException carrying the given message when the module returns null, so a
     * successful call never yields null.
     */
    public static TripPointsProvider provideTripPointsService(ApplicationModule instance, HttpRequestMaker httpRequestMaker, TripPointTranslator tripPointTranslator, CancellableRequestController cancellableRequestController, SearchWebTripPointProvider searchWebTripPointProvider, Context context) {
        return Preconditions.checkNotNull(instance.provideTripPointsProvider(httpRequestMaker, tripPointTranslator, cancellableRequestController, searchWebTripPointProvider, context), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Java evaluates arguments left to right, so the Providers are resolved in order from
     * httpRequestMaker to context before any module code runs.
     */
    public static TripPointsProvider proxyProvideTripPointsService(ApplicationModule instance, Provider<HttpRequestMaker> httpRequestMaker, Provider<TripPointTranslator> tripPointTranslator, Provider<CancellableRequestController> cancellableRequestController, Provider<SearchWebTripPointProvider> searchWebTripPointProvider, Provider<Context> context) {
        return provideTripPointsService(instance, httpRequestMaker.get(), tripPointTranslator.get(), cancellableRequestController.get(), searchWebTripPointProvider.get(), context.get());
    }

    /**
     * Has the same parameters and order as the constructor, and returns a new factory on each
     * call.
     */
    public static ApplicationModule_ProvideTripPointsServiceFactory createFactory(ApplicationModule module, Provider<HttpRequestMaker> httpRequestMaker, Provider<TripPointTranslator> tripPointTranslator, Provider<CancellableRequestController> cancellableRequestController, Provider<SearchWebTripPointProvider> searchWebTripPointProvider, Provider<Context> context) {
        return new ApplicationModule_ProvideTripPointsServiceFactory(module, httpRequestMaker, tripPointTranslator, cancellableRequestController, searchWebTripPointProvider, context);
    }

    /**
     * Each call goes through the module again, so two get() calls mean two module invocations.
     */
    @Override 
    public TripPointsProvider get() {
        return proxyProvideTripPointsService(module, httpRequestMaker, tripPointTranslator, cancellableRequestController, searchWebTripPointProvider, context);
    }
}
