/*
 * Builds a TripPointInfoPresenter for Dagger from nine dependencies held as Providers, plus the
 * ActivityModule that does the construction. The constructor only stores the module and the
 * providers. get() passes them to the static provideTripPointInfoPresenter, which resolves each
 * Provider once and hands the instances to proxyProvideTripPointInfoPresenter. That method calls
 * ActivityModule.createTripPointInfoPresenter and throws instead of returning null. Every get()
 * repeats the whole chain, so each provider is asked again on each call.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.infrastructure.comparator.AroundMeItemComparator;
import fr.ixsator.product.presentation.model.mapper.MainActivityModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.presenter.TripPointInfoPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideTripPointInfoPresenterFactory implements Factory<TripPointInfoPresenter> {
  /**
   * This module performs the construction. It is not null-checked here, so a null module fails
   * only when get() reaches createTripPointInfoPresenter.
   */
  private ActivityModule module;

  /**
   * Each Provider field is resolved lazily: nothing is fetched until get() runs, and then each
   * provider is called once per get().
   */
  private Provider<UseCaseFactory> useCaseFactoryProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<MainActivityModelMapper> mainActivityModelMapperProvider;

  private Provider<FavoriteController> favoriteControllerProvider;

  private Provider<TripPointModelMapper> tripPointModelMapperProvider;

  private Provider<SyncTaskFactory> syncTaskFactoryProvider;

  private Provider<SyncController> syncControllerProvider;

  private Provider<UseCaseRunner> useCaseRunnerProvider;

  private Provider<AroundMeItemComparator> aroundMeItemComparatorProvider;

  /**
   * The constructor only assigns references and calls no Provider, so building the factory does
   * not depend on any dependency being available yet.
   */
  public ActivityModule_ProvideTripPointInfoPresenterFactory(ActivityModule module,
      Provider<UseCaseFactory> useCaseFactoryProvider, Provider<EventBus> eventBusProvider,
      Provider<MainActivityModelMapper> mainActivityModelMapperProvider,
      Provider<FavoriteController> favoriteControllerProvider,
      Provider<TripPointModelMapper> tripPointModelMapperProvider,
      Provider<SyncTaskFactory> syncTaskFactoryProvider,
      Provider<SyncController> syncControllerProvider,
      Provider<UseCaseRunner> useCaseRunnerProvider,
      Provider<AroundMeItemComparator> aroundMeItemComparatorProvider) {
    this.module = module;
    this.useCaseFactoryProvider = useCaseFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.mainActivityModelMapperProvider = mainActivityModelMapperProvider;
    this.favoriteControllerProvider = favoriteControllerProvider;
    this.tripPointModelMapperProvider = tripPointModelMapperProvider;
    this.syncTaskFactoryProvider = syncTaskFactoryProvider;
    this.syncControllerProvider = syncControllerProvider;
    this.useCaseRunnerProvider = useCaseRunnerProvider;
    this.aroundMeItemComparatorProvider = aroundMeItemComparatorProvider;
  }

  @Override
  public TripPointInfoPresenter get() {
    // Passes the Providers themselves, not instances, so resolution happens inside the static
    // method where it can also be reused without a factory object.
    return provideTripPointInfoPresenter(module, useCaseFactoryProvider, eventBusProvider, mainActivityModelMapperProvider, favoriteControllerProvider, tripPointModelMapperProvider, syncTaskFactoryProvider, syncControllerProvider, useCaseRunnerProvider, aroundMeItemComparatorProvider);
  }

  public static TripPointInfoPresenter provideTripPointInfoPresenter(ActivityModule module,
      Provider<UseCaseFactory> useCaseFactoryProvider, Provider<EventBus> eventBusProvider,
      Provider<MainActivityModelMapper> mainActivityModelMapperProvider,
      Provider<FavoriteController> favoriteControllerProvider,
      Provider<TripPointModelMapper> tripPointModelMapperProvider,
      Provider<SyncTaskFactory> syncTaskFactoryProvider,
      Provider<SyncController> syncControllerProvider,
      Provider<UseCaseRunner> useCaseRunnerProvider,
      Provider<AroundMeItemComparator> aroundMeItemComparatorProvider) {
    // Java evaluates arguments left to right, so the providers are called from
    // useCaseFactoryProvider through aroundMeItemComparatorProvider in this order. If one of them
    // throws, the later ones are not called and createTripPointInfoPresenter is never reached.
    return proxyProvideTripPointInfoPresenter(module, useCaseFactoryProvider.get(), eventBusProvider.get(), mainActivityModelMapperProvider.get(), favoriteControllerProvider.get(), tripPointModelMapperProvider.get(), syncTaskFactoryProvider.get(), syncControllerProvider.get(), useCaseRunnerProvider.get(), aroundMeItemComparatorProvider.get());
  }

  /**
   * Callers that already hold resolved instances can use this method to build the presenter
   * without providers. Arguments are forwarded to the module in the same position, so a reordered
   * parameter list must be mirrored in the call below.
   */
  public static TripPointInfoPresenter proxyProvideTripPointInfoPresenter(
      ActivityModule instance, UseCaseFactory useCaseFactory, EventBus eventBus,
      MainActivityModelMapper mainActivityModelMapper, FavoriteController favoriuteController,
      TripPointModelMapper tripPointModelMapper, SyncTaskFactory syncTaskFactory,
      SyncController syncController, UseCaseRunner useCaseRunner,
      AroundMeItemComparator aroundMeItemComparator) {
    // A null result from the module becomes a NullPointerException with this message rather than
    // reaching the injection site.
    return Preconditions.checkNotNull(instance.createTripPointInfoPresenter(useCaseFactory, eventBus, mainActivityModelMapper, favoriuteController, tripPointModelMapper, syncTaskFactory, syncController, useCaseRunner, aroundMeItemComparator), "Cannot return null from a non-@Nullable @Provides "
        + "method");
  }
}
