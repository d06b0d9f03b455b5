/*
 * Builds a MyTripsFragmentPresenter for a Dagger graph from an ActivityModule and ten dependency
 * providers. The providers are stored at construction, and get resolves each one and passes the
 * ten values to ActivityModule.createMyTripsFragmentPresenter. A null result is rejected. The
 * static methods offer the same path in two steps: provideInstance resolves providers, and
 * provideMyTripsFragmentPresenter works on plain values, so callers that already hold the values
 * can skip the providers.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;
import fr.ixsator.product.presentation.infrastructure.strategy.StrategyFactory;
import fr.ixsator.product.presentation.model.builder.ItineraryViewModelBuilder;
import fr.ixsator.product.presentation.model.mapper.PlannedTripModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.presenter.MyTripsFragmentPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideMyTripsFragmentPresenterFactory implements Factory<MyTripsFragmentPresenter> {
  /**
   * The module that actually constructs the presenter; this class only gathers its arguments.
   */
  private final ActivityModule module;

  /**
   * Each provider is read only when a presenter is requested, not at construction, so a dependency
   * that is not yet available when the factory is built causes no error until get runs.
   */
  private final Provider<UseCaseRunner> runnerProvider;

  private final Provider<UseCaseFactory> useCaseFactoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PlannedTripModelMapper> plannedTripMapperProvider;

  private final Provider<StrategyFactory> strategyFactoryProvider;

  private final Provider<ItineraryViewModelBuilder> itineraryBuilderProvider;

  private final Provider<SyncController> syncControllerProvider;

  private final Provider<SyncTaskFactory> syncTaskFactoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<UserTripPreferences> userTripPreferencesProvider;

  /**
   * Only stores references; no provider is called and no argument is checked here, so a null
   * provider shows up only later as a NullPointerException from get.
   */
  public ActivityModule_ProvideMyTripsFragmentPresenterFactory(
      ActivityModule module, 
      Provider<UseCaseRunner> runnerProvider,
      Provider<UseCaseFactory> useCaseFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PlannedTripModelMapper> plannedTripMapperProvider,
      Provider<StrategyFactory> strategyFactoryProvider,
      Provider<ItineraryViewModelBuilder> itineraryBuilderProvider,
      Provider<SyncController> syncControllerProvider,
      Provider<SyncTaskFactory> syncTaskFactoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<UserTripPreferences> userTripPreferencesProvider) {
    this.module = module;
    this.runnerProvider = runnerProvider;
    this.useCaseFactoryProvider = useCaseFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.plannedTripMapperProvider = plannedTripMapperProvider;
    this.strategyFactoryProvider = strategyFactoryProvider;
    this.itineraryBuilderProvider = itineraryBuilderProvider;
    this.syncControllerProvider = syncControllerProvider;
    this.syncTaskFactoryProvider = syncTaskFactoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.userTripPreferencesProvider = userTripPreferencesProvider;
  }

  /**
   * Every call goes through all ten providers and the module once more. Whether two calls yield
   * the same presenter depends on those providers and on the module, since this class keeps no
   * instance.
   */
  @Override
  public MyTripsFragmentPresenter get() {
    return provideInstance(
        module, 
        runnerProvider, 
        useCaseFactoryProvider, 
        eventBusProvider, 
        plannedTripMapperProvider, 
        strategyFactoryProvider, 
        itineraryBuilderProvider, 
        syncControllerProvider, 
        syncTaskFactoryProvider, 
        userPreferencesProvider, 
        userTripPreferencesProvider);
  }

  /**
   * The parameter order here must match createMyTripsFragmentPresenter exactly. Several parameters
   * are distinct types, so a swap of two different types fails to compile, but the order is still
   * the contract between this method and provideInstance.
   */
  public static MyTripsFragmentPresenter provideMyTripsFragmentPresenter(
      ActivityModule module, 
      UseCaseRunner runner,
      UseCaseFactory useCaseFactory,
      EventBus eventBus,
      PlannedTripModelMapper plannedTripMapper,
      StrategyFactory strategyFactory,
      ItineraryViewModelBuilder itineraryBuilder,
      SyncController syncController,
      SyncTaskFactory syncTaskFactory,
      UserPreferences userPreferences,
      UserTripPreferences userTripPreferences) {
    // Preconditions.checkNotNull turns a null from the module into an immediate
    // NullPointerException carrying this message, so a null presenter never reaches the fragment.
    return Preconditions.checkNotNull(
        module.createMyTripsFragmentPresenter(
            runner, 
            useCaseFactory, 
            eventBus, 
            plannedTripMapper, 
            strategyFactory, 
            itineraryBuilder, 
            syncController, 
            syncTaskFactory, 
            userPreferences, 
            userTripPreferences), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves the providers in argument order, runner first and userTripPreferences last, because
   * Java evaluates arguments left to right. A provider that throws stops the rest from being read
   * and no presenter is built.
   */
  public static MyTripsFragmentPresenter provideInstance(
      ActivityModule module, 
      Provider<UseCaseRunner> runnerProvider,
      Provider<UseCaseFactory> useCaseFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PlannedTripModelMapper> plannedTripMapperProvider,
      Provider<StrategyFactory> strategyFactoryProvider,
      Provider<ItineraryViewModelBuilder> itineraryBuilderProvider,
      Provider<SyncController> syncControllerProvider,
      Provider<SyncTaskFactory> syncTaskFactoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<UserTripPreferences> userTripPreferencesProvider) {
    // For example, if syncControllerProvider throws, the runner, use case factory, event bus,
    // mapper, strategy factory and itinerary builder have already been resolved, while the sync
    // task factory and both preference providers are never called.
    return provideMyTripsFragmentPresenter(
        module, 
        runnerProvider.get(), 
        useCaseFactoryProvider.get(), 
        eventBusProvider.get(), 
        plannedTripMapperProvider.get(), 
        strategyFactoryProvider.get(), 
        itineraryBuilderProvider.get(), 
        syncControllerProvider.get(), 
        syncTaskFactoryProvider.get(), 
        userPreferencesProvider.get(), 
        userTripPreferencesProvider.get());
  }

  /**
   * Static entry point that behaves like the constructor; it stores the same eleven references
   * without resolving any provider.
   */
  public static ActivityModule_ProvideMyTripsFragmentPresenterFactory create(
      ActivityModule module, 
      Provider<UseCaseRunner> runnerProvider,
      Provider<UseCaseFactory> useCaseFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PlannedTripModelMapper> plannedTripMapperProvider,
      Provider<StrategyFactory> strategyFactoryProvider,
      Provider<ItineraryViewModelBuilder> itineraryBuilderProvider,
      Provider<SyncController> syncControllerProvider,
      Provider<SyncTaskFactory> syncTaskFactoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<UserTripPreferences> userTripPreferencesProvider) {
    return new ActivityModule_ProvideMyTripsFragmentPresenterFactory(
        module, 
        runnerProvider, 
        useCaseFactoryProvider, 
        eventBusProvider, 
        plannedTripMapperProvider, 
        strategyFactoryProvider, 
        itineraryBuilderProvider, 
        syncControllerProvider, 
        syncTaskFactoryProvider, 
        userPreferencesProvider, 
        userTripPreferencesProvider);
  }
}
