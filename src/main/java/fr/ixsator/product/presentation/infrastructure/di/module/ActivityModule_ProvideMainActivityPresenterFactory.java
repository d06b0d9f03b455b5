/*
 * Builds a MainActivityPresenter for Dagger's Factory interface from twenty-three dependencies
 * handed to ActivityModule.createMainActivityPresenter. Construction only stores the module and
 * the providers. get calls createPresenter, which passes the stored providers to the Provider
 * overload. That overload resolves each one and forwards the values to the value overload, the
 * single place where the module is called and its result checked for null. Because nothing is
 * cached here, each get call resolves all twenty-three providers again and asks the module for a
 * presenter again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.retrofit.CancellableRequestController;
import fr.ixsator.product.data.infrastructure.preferences.MapOptionFilterPreference;
import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.filter.ZoomLevelTypeManager;
import fr.ixsator.product.domain.infrastructure.location.PositionManager;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.domain.infrastructure.telephony.LocationManagerWrapper;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.MapFilterController;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.infrastructure.map.PositionFactory;
import fr.ixsator.product.presentation.infrastructure.resources.StationImageProvider;
import fr.ixsator.product.presentation.model.MainActivityViewModelFactory;
import fr.ixsator.product.presentation.model.manager.ViewModelStackManager;
import fr.ixsator.product.presentation.model.mapper.DisruptionMapper;
import fr.ixsator.product.presentation.model.mapper.LineModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.presenter.MainActivityPresenter;
import fr.ixsator.product.presentation.view.type.TripPointSelectionAddressInterpolator;

import javax.inject.Provider;

public final class ActivityModule_ProvideMainActivityPresenterFactory implements Factory<MainActivityPresenter> {
    /**
     * Module whose createMainActivityPresenter does the actual construction. A null module
     * surfaces as a NullPointerException only when get runs, not at construction.
     */
    private ActivityModule module;
    /**
     * The twenty-three providers below follow the module method's parameter order exactly, from
     * useCaseRunner to stationImageProvider. The overloads and createPresenter pass them by
     * position, so a new dependency must go at the same place in the fields, the constructor, both
     * static overloads and createPresenter. Every type in the list is distinct, so a misplaced
     * argument fails to compile instead of binding the wrong object.
     */
    private Provider<UseCaseRunner> useCaseRunner;
    private Provider<UseCaseFactory> useCaseFactory;
    private Provider<EventBus> eventBus;
    private Provider<CommonLocationPreference> commonLocationPreference;
    private Provider<AnswerFactory> answerFactory;
    private Provider<LineModelMapper> lineModelMapper;
    private Provider<MainActivityViewModelFactory> mainActivityViewModelFactory;
    private Provider<TripPointModelMapper> tripPointModelMapper;
    private Provider<ViewModelStackManager> viewModelStackManager;
    /**
     * This provider and the two preference providers come from the data package, while most others
     * come from domain or presentation. The factory resolves them all the same way, one get call
     * each.
     */
    private Provider<CancellableRequestController> cancellableRequestController;
    private Provider<PlanTripPreference> planTripPreference;
    private Provider<PositionManager> positionManager;
    private Provider<FavoriteController> favoriteController;
    private Provider<SyncTaskFactory> syncTaskFactory;
    private Provider<SyncController> syncController;
    private Provider<ZoomLevelTypeManager> zoomLevelTypeManager;
    private Provider<LocationManagerWrapper> locationManagerWrapper;
    private Provider<PositionFactory> positionFactory;
    private Provider<TripPointSelectionAddressInterpolator> tripPointSelectionAddressInterpolator;
    private Provider<MapFilterController> mapFilterController;
    private Provider<MapOptionFilterPreference> mapOptionFilterPreference;
    private Provider<DisruptionMapper> disruptionMapper;
    private Provider<StationImageProvider> stationImageProvider;

    /**
     * Stores references only: no provider is resolved and no presenter is built here. A
     * misconfigured or null provider therefore fails late, on the first get call.
     */
    public ActivityModule_ProvideMainActivityPresenterFactory(
            ActivityModule module,
            Provider<UseCaseRunner> useCaseRunner,
            Provider<UseCaseFactory> useCaseFactory,
            Provider<EventBus> eventBus,
            Provider<CommonLocationPreference> commonLocationPreference,
            Provider<AnswerFactory> answerFactory,
            Provider<LineModelMapper> lineModelMapper,
            Provider<MainActivityViewModelFactory> mainActivityViewModelFactory,
            Provider<TripPointModelMapper> tripPointModelMapper,
            Provider<ViewModelStackManager> viewModelStackManager,
            Provider<CancellableRequestController> cancellableRequestController,
            Provider<PlanTripPreference> planTripPreference,
            Provider<PositionManager> positionManager,
            Provider<FavoriteController> favoriteController,
            Provider<SyncTaskFactory> syncTaskFactory,
            Provider<SyncController> syncController,
            Provider<ZoomLevelTypeManager> zoomLevelTypeManager,
            Provider<LocationManagerWrapper> locationManagerWrapper,
            Provider<PositionFactory> positionFactory,
            Provider<TripPointSelectionAddressInterpolator> tripPointSelectionAddressInterpolator,
            Provider<MapFilterController> mapFilterController,
            Provider<MapOptionFilterPreference> mapOptionFilterPreference,
            Provider<DisruptionMapper> disruptionMapper,
            Provider<StationImageProvider> stationImageProvider) {
        this.module = module;
        this.useCaseRunner = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
        this.commonLocationPreference = commonLocationPreference;
        this.answerFactory = answerFactory;
        this.lineModelMapper = lineModelMapper;
        this.mainActivityViewModelFactory = mainActivityViewModelFactory;
        this.tripPointModelMapper = tripPointModelMapper;
        this.viewModelStackManager = viewModelStackManager;
        this.cancellableRequestController = cancellableRequestController;
        this.planTripPreference = planTripPreference;
        this.positionManager = positionManager;
        this.favoriteController = favoriteController;
        this.syncTaskFactory = syncTaskFactory;
        this.syncController = syncController;
        this.zoomLevelTypeManager = zoomLevelTypeManager;
        this.locationManagerWrapper = locationManagerWrapper;
        this.positionFactory = positionFactory;
        this.tripPointSelectionAddressInterpolator = tripPointSelectionAddressInterpolator;
        this.mapFilterController = mapFilterController;
        this.mapOptionFilterPreference = mapOptionFilterPreference;
        this.disruptionMapper = disruptionMapper;
        this.stationImageProvider = stationImageProvider;
    }

    /**
     * Value overload. The arguments reach the module in declaration order.
     * Preconditions.checkNotNull throws NullPointerException with the given message when the
     * module returns null, so a caller of get receives a presenter or an exception, never null.
     */
    public static MainActivityPresenter provideMainActivityPresenter(ActivityModule instance, UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, CommonLocationPreference commonLocationPreference, AnswerFactory answerFactory, LineModelMapper lineModelMapper, MainActivityViewModelFactory mainActivityViewModelFactory, TripPointModelMapper tripPointModelMapper, ViewModelStackManager viewModelStackManager, CancellableRequestController cancellableRequestController, PlanTripPreference planTripPreference, PositionManager positionManager, FavoriteController favoriteController, SyncTaskFactory syncTaskFactory, SyncController syncController, ZoomLevelTypeManager zoomLevelTypeManager, LocationManagerWrapper locationManagerWrapper, PositionFactory positionFactory, TripPointSelectionAddressInterpolator tripPointSelectionAddressInterpolator, MapFilterController mapFilterController, MapOptionFilterPreference mapOptionFilterPreference, DisruptionMapper disruptionMapper, StationImageProvider stationImageProvider) {
        return Preconditions.checkNotNull(instance.createMainActivityPresenter(useCaseRunner, useCaseFactory, eventBus, commonLocationPreference, answerFactory, lineModelMapper, mainActivityViewModelFactory, tripPointModelMapper, viewModelStackManager, cancellableRequestController, planTripPreference, positionManager, favoriteController, syncTaskFactory, syncController, zoomLevelTypeManager, locationManagerWrapper, positionFactory, tripPointSelectionAddressInterpolator, mapFilterController, mapOptionFilterPreference, disruptionMapper, stationImageProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Provider overload. The twenty-three get calls run left to right as Java evaluates arguments.
     * If, for example, the sixth provider (lineModelMapper) throws, the first five have already
     * been resolved, the remaining seventeen are never asked and the module is not called.
     */
    public static MainActivityPresenter provideMainActivityPresenter(ActivityModule instance, Provider<UseCaseRunner> useCaseRunner, Provider<UseCaseFactory> useCaseFactory, Provider<EventBus> eventBus, Provider<CommonLocationPreference> commonLocationPreference, Provider<AnswerFactory> answerFactory, Provider<LineModelMapper> lineModelMapper, Provider<MainActivityViewModelFactory> mainActivityViewModelFactory, Provider<TripPointModelMapper> tripPointModelMapper, Provider<ViewModelStackManager> viewModelStackManager, Provider<CancellableRequestController> cancellableRequestController, Provider<PlanTripPreference> planTripPreference, Provider<PositionManager> positionManager, Provider<FavoriteController> favoriteController, Provider<SyncTaskFactory> syncTaskFactory, Provider<SyncController> syncController, Provider<ZoomLevelTypeManager> zoomLevelTypeManager, Provider<LocationManagerWrapper> locationManagerWrapper, Provider<PositionFactory> positionFactory, Provider<TripPointSelectionAddressInterpolator> tripPointSelectionAddressInterpolator, Provider<MapFilterController> mapFilterController, Provider<MapOptionFilterPreference> mapOptionFilterPreference, Provider<DisruptionMapper> disruptionMapper, Provider<StationImageProvider> stationImageProvider) {
        // Each dependency is fetched exactly once per presenter built. Whether a provider hands
        // back a shared or a new object is decided by that provider, not by this class.
        return ActivityModule_ProvideMainActivityPresenterFactory.provideMainActivityPresenter(instance, useCaseRunner.get(), useCaseFactory.get(), eventBus.get(), commonLocationPreference.get(), answerFactory.get(), lineModelMapper.get(), mainActivityViewModelFactory.get(), tripPointModelMapper.get(), viewModelStackManager.get(), cancellableRequestController.get(), planTripPreference.get(), positionManager.get(), favoriteController.get(), syncTaskFactory.get(), syncController.get(), zoomLevelTypeManager.get(), locationManagerWrapper.get(), positionFactory.get(), tripPointSelectionAddressInterpolator.get(), mapFilterController.get(), mapOptionFilterPreference.get(), disruptionMapper.get(), stationImageProvider.get());
    }

    /**
     * Instance entry point that binds the stored module and providers to the static chain; get
     * delegates here.
     */
    public MainActivityPresenter createPresenter() {
        return ActivityModule_ProvideMainActivityPresenterFactory.provideMainActivityPresenter(this.module, this.useCaseRunner, this.useCaseFactory, this.eventBus, this.commonLocationPreference, this.answerFactory, this.lineModelMapper, this.mainActivityViewModelFactory, this.tripPointModelMapper, this.viewModelStackManager, this.cancellableRequestController, this.planTripPreference, this.positionManager, this.favoriteController, this.syncTaskFactory, this.syncController, this.zoomLevelTypeManager, this.locationManagerWrapper, this.positionFactory, this.tripPointSelectionAddressInterpolator, this.mapFilterController, this.mapOptionFilterPreference, this.disruptionMapper, this.stationImageProvider);
    }

    @Override
    public MainActivityPresenter get() {
        return createPresenter();
    }
}
