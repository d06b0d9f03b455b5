/*
 * Builds a StopDetailsPresenter by reading twelve injected providers and handing their values,
 * with an ActivityModule, to module.createStopDetailsPresenter. The constructor and the static
 * create only store the module and the providers. Nothing is resolved until get() or
 * provideInstance runs. Both of those end in provideStopDetailsPresenter, the one place where the
 * module is called and its result is checked for null.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.infrastructure.tool.UrlParser;
import fr.ixsator.product.presentation.model.TripPointViewModelBuilder;
import fr.ixsator.product.presentation.model.mapper.DisruptionMapper;
import fr.ixsator.product.presentation.model.mapper.StopDetailModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.presenter.StopDetailsPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideStopDetailsPresenterFactory implements Factory<StopDetailsPresenter> {
    /**
     * The module whose createStopDetailsPresenter does the actual construction. This one stored
     * reference is used for every presenter this factory builds, so any state the module holds is
     * seen by each get().
     */
    private final ActivityModule module;
    /**
     * Providers are stored rather than their values. Each get() asks every one of them again, so
     * an unscoped provider can give a different object to each presenter built.
     */
    private final Provider<UseCaseRunner> useCaseRunnerProvider;
    private final Provider<UseCaseFactory> useCaseFactoryProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<StopDetailModelMapper> stopDetailModelMapperProvider;
    private final Provider<TripPointViewModelBuilder> tripPointViewModelBuilderProvider;
    private final Provider<TripPointModelMapper> tripPointModelMapperProvider;
    private final Provider<DisruptionMapper> disruptionMapperProvider;
    private final Provider<CommonLocationPreference> locationPreferenceProvider;
    private final Provider<FavoriteController> favoriteControllerProvider;
    private final Provider<SyncController> syncControllerProvider;
    private final Provider<SyncTaskFactory> syncTaskFactoryProvider;
    private final Provider<UrlParser> urlParserProvider;

    /**
     * Stores its arguments without checking them. A null module or provider is only noticed when
     * get() dereferences it, as a NullPointerException.
     */
    public ActivityModule_ProvideStopDetailsPresenterFactory(ActivityModule module, Provider<UseCaseRunner> useCaseRunnerProvider, Provider<UseCaseFactory> useCaseFactoryProvider, Provider<EventBus> eventBusProvider, Provider<StopDetailModelMapper> stopDetailModelMapperProvider, Provider<TripPointViewModelBuilder> tripPointViewModelBuilderProvider, Provider<TripPointModelMapper> tripPointModelMapperProvider, Provider<DisruptionMapper> disruptionMapperProvider, Provider<CommonLocationPreference> locationPreferenceProvider, Provider<FavoriteController> favoriteControllerProvider, Provider<SyncController> syncControllerProvider, Provider<SyncTaskFactory> syncTaskFactoryProvider, Provider<UrlParser> urlParserProvider) {
        this.module = module;
        this.useCaseRunnerProvider = useCaseRunnerProvider;
        this.useCaseFactoryProvider = useCaseFactoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.stopDetailModelMapperProvider = stopDetailModelMapperProvider;
        this.tripPointViewModelBuilderProvider = tripPointViewModelBuilderProvider;
        this.tripPointModelMapperProvider = tripPointModelMapperProvider;
        this.disruptionMapperProvider = disruptionMapperProvider;
        this.locationPreferenceProvider = locationPreferenceProvider;
        this.favoriteControllerProvider = favoriteControllerProvider;
        this.syncControllerProvider = syncControllerProvider;
        this.syncTaskFactoryProvider = syncTaskFactoryProvider;
        this.urlParserProvider = urlParserProvider;
    }

    @Override
    public StopDetailsPresenter get() {
        // Java evaluates arguments left to right, so the providers are queried in parameter order,
        // use-case runner first and URL parser last, before the module runs. If any provider
        // throws, the module is never called and the later providers are not queried. Each get()
        // repeats all twelve lookups and one module call, so this factory adds no caching of its
        // own.
        return provideStopDetailsPresenter(this.module, this.useCaseRunnerProvider.get(), this.useCaseFactoryProvider.get(), this.eventBusProvider.get(), this.stopDetailModelMapperProvider.get(), this.tripPointViewModelBuilderProvider.get(), this.tripPointModelMapperProvider.get(), this.disruptionMapperProvider.get(), this.locationPreferenceProvider.get(), this.favoriteControllerProvider.get(), this.syncControllerProvider.get(), this.syncTaskFactoryProvider.get(), this.urlParserProvider.get());
    }

    /**
     * Static counterpart of the constructor, with the same parameter order. Each parameter has a
     * distinct type, so passing providers in the wrong order fails to compile rather than wiring
     * them wrongly.
     */
    public static ActivityModule_ProvideStopDetailsPresenterFactory create(ActivityModule module, Provider<UseCaseRunner> useCaseRunnerProvider, Provider<UseCaseFactory> useCaseFactoryProvider, Provider<EventBus> eventBusProvider, Provider<StopDetailModelMapper> stopDetailModelMapperProvider, Provider<TripPointViewModelBuilder> tripPointViewModelBuilderProvider, Provider<TripPointModelMapper> tripPointModelMapperProvider, Provider<DisruptionMapper> disruptionMapperProvider, Provider<CommonLocationPreference> locationPreferenceProvider, Provider<FavoriteController> favoriteControllerProvider, Provider<SyncController> syncControllerProvider, Provider<SyncTaskFactory> syncTaskFactoryProvider, Provider<UrlParser> urlParserProvider) {
        return new ActivityModule_ProvideStopDetailsPresenterFactory(module, useCaseRunnerProvider, useCaseFactoryProvider, eventBusProvider, stopDetailModelMapperProvider, tripPointViewModelBuilderProvider, tripPointModelMapperProvider, disruptionMapperProvider, locationPreferenceProvider, favoriteControllerProvider, syncControllerProvider, syncTaskFactoryProvider, urlParserProvider);
    }

    /**
     * Does the same work as get() but takes the providers as arguments, so a presenter can be
     * built without first creating a factory object.
     */
    public static StopDetailsPresenter provideInstance(ActivityModule module, Provider<UseCaseRunner> useCaseRunnerProvider, Provider<UseCaseFactory> useCaseFactoryProvider, Provider<EventBus> eventBusProvider, Provider<StopDetailModelMapper> stopDetailModelMapperProvider, Provider<TripPointViewModelBuilder> tripPointViewModelBuilderProvider, Provider<TripPointModelMapper> tripPointModelMapperProvider, Provider<DisruptionMapper> disruptionMapperProvider, Provider<CommonLocationPreference> locationPreferenceProvider, Provider<FavoriteController> favoriteControllerProvider, Provider<SyncController> syncControllerProvider, Provider<SyncTaskFactory> syncTaskFactoryProvider, Provider<UrlParser> urlParserProvider) {
        return provideStopDetailsPresenter(module, useCaseRunnerProvider.get(), useCaseFactoryProvider.get(), eventBusProvider.get(), stopDetailModelMapperProvider.get(), tripPointViewModelBuilderProvider.get(), tripPointModelMapperProvider.get(), disruptionMapperProvider.get(), locationPreferenceProvider.get(), favoriteControllerProvider.get(), syncControllerProvider.get(), syncTaskFactoryProvider.get(), urlParserProvider.get());
    }

    /**
     * Takes already resolved values, so a caller that has the dependencies in hand can skip the
     * providers entirely.
     */
    public static StopDetailsPresenter provideStopDetailsPresenter(ActivityModule module, UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, StopDetailModelMapper stopDetailModelMapper, TripPointViewModelBuilder tripPointViewModelBuilder, TripPointModelMapper tripPointModelMapper, DisruptionMapper disruptionMapper, CommonLocationPreference locationPreference, FavoriteController favoriteController, SyncController syncController, SyncTaskFactory syncTaskFactory, UrlParser urlParser) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if
        // createStopDetailsPresenter returns null. A non-null result is returned unchanged, so
        // callers of get() never receive null.
        return Preconditions.checkNotNull(module.createStopDetailsPresenter(useCaseRunner, useCaseFactory, eventBus, stopDetailModelMapper, tripPointViewModelBuilder, tripPointModelMapper, disruptionMapper, locationPreference, favoriteController, syncController, syncTaskFactory, urlParser), "Cannot return null from a non-@Nullable @Provides method");
    }
}
