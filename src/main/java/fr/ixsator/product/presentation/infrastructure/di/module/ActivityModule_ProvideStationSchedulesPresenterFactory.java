/*
 * Builds a StationSchedulesPresenter through ActivityModule.createStationSchedulesPresenter. It
 * supplies the use-case runner and factory, the event bus, a StationSchedulesModelMapper, a
 * SyncController, a SyncTaskFactory, a FavoriteController, a TripPointModelMapper and a UrlParser.
 * Control runs from get() to provideInstance, which resolves the nine providers, and then to
 * provideStationSchedulesPresenter, which calls the module and null-checks what it returns.
 * Providers are held instead of values, so dependencies are obtained only when a presenter is
 * requested.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.infrastructure.tool.UrlParser;
import fr.ixsator.product.presentation.model.mapper.StationSchedulesModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.presenter.StationSchedulesPresenter;

import javax.inject.Provider;

/**
 * Caches no presenter. Each get() makes one module call and one lookup per provider.
 */
public final class ActivityModule_ProvideStationSchedulesPresenterFactory
        implements Factory<StationSchedulesPresenter> {
    /**
     * The module is held as passed in and reused by every get() call.
     */
    private final ActivityModule module;
    private final Provider<UseCaseRunner> runnerProvider;
    private final Provider<UseCaseFactory> factoryProvider;
    private final Provider<EventBus> busProvider;
    private final Provider<StationSchedulesModelMapper> stationSchedulesModelMapperProvider;
    private final Provider<SyncController> syncControllerProvider;
    private final Provider<SyncTaskFactory> syncTaskFactoryProvider;
    private final Provider<FavoriteController> favoriteControllerProvider;
    private final Provider<TripPointModelMapper> tripPointModelMapperProvider;
    private final Provider<UrlParser> urlParserProvider;

    /**
     * Only stores the arguments. A null is not caught here and surfaces as a NullPointerException
     * on get().
     */
    public ActivityModule_ProvideStationSchedulesPresenterFactory(
            ActivityModule module,
            Provider<UseCaseRunner> runnerProvider,
            Provider<UseCaseFactory> factoryProvider,
            Provider<EventBus> busProvider,
            Provider<StationSchedulesModelMapper> stationSchedulesModelMapperProvider,
            Provider<SyncController> syncControllerProvider,
            Provider<SyncTaskFactory> syncTaskFactoryProvider,
            Provider<FavoriteController> favoriteControllerProvider,
            Provider<TripPointModelMapper> tripPointModelMapperProvider,
            Provider<UrlParser> urlParserProvider) {
        this.module = module;
        this.runnerProvider = runnerProvider;
        this.factoryProvider = factoryProvider;
        this.busProvider = busProvider;
        this.stationSchedulesModelMapperProvider = stationSchedulesModelMapperProvider;
        this.syncControllerProvider = syncControllerProvider;
        this.syncTaskFactoryProvider = syncTaskFactoryProvider;
        this.favoriteControllerProvider = favoriteControllerProvider;
        this.tripPointModelMapperProvider = tripPointModelMapperProvider;
        this.urlParserProvider = urlParserProvider;
    }

    /**
     * Entry point when the nine values are already resolved; no provider is consulted here.
     */
    public static StationSchedulesPresenter provideStationSchedulesPresenter(
            ActivityModule module,
            UseCaseRunner runner,
            UseCaseFactory factory,
            EventBus bus,
            StationSchedulesModelMapper stationSchedulesModelMapper,
            SyncController syncController,
            SyncTaskFactory syncTaskFactory,
            FavoriteController favoriteController,
            TripPointModelMapper tripPointModelMapper,
            UrlParser urlParser) {
        // If the module returns null, checkNotNull throws NullPointerException with the message
        // below; otherwise the result is returned unchanged.
        return Preconditions.checkNotNull(
                module.createStationSchedulesPresenter(
                        runner,
                        factory,
                        bus,
                        stationSchedulesModelMapper,
                        syncController,
                        syncTaskFactory,
                        favoriteController,
                        tripPointModelMapper,
                        urlParser
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Providers are queried left to right, runner first and URL parser last. An exception from,
     * for example, syncControllerProvider leaves the four later providers unasked and the module
     * uncalled.
     */
    public static StationSchedulesPresenter provideInstance(
            ActivityModule module,
            Provider<UseCaseRunner> runnerProvider,
            Provider<UseCaseFactory> factoryProvider,
            Provider<EventBus> busProvider,
            Provider<StationSchedulesModelMapper> stationSchedulesModelMapperProvider,
            Provider<SyncController> syncControllerProvider,
            Provider<SyncTaskFactory> syncTaskFactoryProvider,
            Provider<FavoriteController> favoriteControllerProvider,
            Provider<TripPointModelMapper> tripPointModelMapperProvider,
            Provider<UrlParser> urlParserProvider) {
        return provideStationSchedulesPresenter(
                module,
                runnerProvider.get(),
                factoryProvider.get(),
                busProvider.get(),
                stationSchedulesModelMapperProvider.get(),
                syncControllerProvider.get(),
                syncTaskFactoryProvider.get(),
                favoriteControllerProvider.get(),
                tripPointModelMapperProvider.get(),
                urlParserProvider.get());
    }

    /**
     * Uses the fields set in the constructor. This is the call made when the factory acts as a
     * Provider.
     */
    @Override
    public StationSchedulesPresenter get() {
        return provideInstance(
                module,
                runnerProvider,
                factoryProvider,
                busProvider,
                stationSchedulesModelMapperProvider,
                syncControllerProvider,
                syncTaskFactoryProvider,
                favoriteControllerProvider,
                tripPointModelMapperProvider,
                urlParserProvider);
    }

    /**
     * Static equivalent of the constructor, with the same parameters in the same order and no
     * added checks.
     */
    public static ActivityModule_ProvideStationSchedulesPresenterFactory create(
            ActivityModule module,
            Provider<UseCaseRunner> runnerProvider,
            Provider<UseCaseFactory> factoryProvider,
            Provider<EventBus> busProvider,
            Provider<StationSchedulesModelMapper> stationSchedulesModelMapperProvider,
            Provider<SyncController> syncControllerProvider,
            Provider<SyncTaskFactory> syncTaskFactoryProvider,
            Provider<FavoriteController> favoriteControllerProvider,
            Provider<TripPointModelMapper> tripPointModelMapperProvider,
            Provider<UrlParser> urlParserProvider) {
        return new ActivityModule_ProvideStationSchedulesPresenterFactory(
            module,
            runnerProvider,
            factoryProvider,
            busProvider,
            stationSchedulesModelMapperProvider,
            syncControllerProvider,
            syncTaskFactoryProvider,
            favoriteControllerProvider,
            tripPointModelMapperProvider,
            urlParserProvider);
    }

}
