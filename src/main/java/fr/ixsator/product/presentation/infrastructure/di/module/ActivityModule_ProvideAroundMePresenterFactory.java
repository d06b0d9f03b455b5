/*
 * Creates an AroundMePresenter for Dagger from an ActivityModule plus six Providers: the event
 * bus, use-case factory, use-case runner, main-activity model mapper, sync task factory and sync
 * controller. get() hands the stored Providers to the static provide(). provide() resolves each
 * one and forwards the objects to provideNonNull(), which calls module.createAroundMePresenter()
 * and refuses a null result. The factory holds no presenter itself, so each get() asks the module
 * again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.model.mapper.MainActivityModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.presenter.AroundMePresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideAroundMePresenterFactory implements Factory<AroundMePresenter> {
  private final ActivityModule module;

  /**
   * Stored as a Provider so the event bus is looked up at each get(), not when this factory is
   * built.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<UseCaseFactory> useCaseFactoryProvider;

  private final Provider<UseCaseRunner> useCaseRunnerProvider;

  private final Provider<MainActivityModelMapper> mainActivityModelMapperProvider;

  private final Provider<SyncTaskFactory> syncTaskFactoryProvider;

  private final Provider<SyncController> syncControllerProvider;

  /**
   * Only stores its arguments; nothing is resolved or validated until get() runs.
   */
  public ActivityModule_ProvideAroundMePresenterFactory(
  ActivityModule module, 
  Provider<EventBus> eventBusProvider, 
  Provider<UseCaseFactory> useCaseFactoryProvider, 
  Provider<UseCaseRunner> useCaseRunnerProvider, 
  Provider<MainActivityModelMapper> mainActivityModelMapperProvider, 
  Provider<SyncTaskFactory> syncTaskFactoryProvider, 
  Provider<SyncController> syncControllerProvider) {  
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.useCaseFactoryProvider = useCaseFactoryProvider;
    this.useCaseRunnerProvider = useCaseRunnerProvider;
    this.mainActivityModelMapperProvider = mainActivityModelMapperProvider;
    this.syncTaskFactoryProvider = syncTaskFactoryProvider;
    this.syncControllerProvider = syncControllerProvider;
  }

  @Override
  public AroundMePresenter get() {
    return provide(module, eventBusProvider, useCaseFactoryProvider, useCaseRunnerProvider, mainActivityModelMapperProvider, syncTaskFactoryProvider, syncControllerProvider);
  }

  /**
   * Static creator taking arguments in the same order as the constructor and passing them straight
   * through.
   */
  public static ActivityModule_ProvideAroundMePresenterFactory create(
      ActivityModule module, 
      Provider<EventBus> eventBusProvider, 
      Provider<UseCaseFactory> useCaseFactoryProvider, 
      Provider<UseCaseRunner> useCaseRunnerProvider, 
      Provider<MainActivityModelMapper> mainActivityModelMapperProvider, 
      Provider<SyncTaskFactory> syncTaskFactoryProvider, 
      Provider<SyncController> syncControllerProvider) {
    return new ActivityModule_ProvideAroundMePresenterFactory(module, eventBusProvider, useCaseFactoryProvider, useCaseRunnerProvider, mainActivityModelMapperProvider, syncTaskFactoryProvider, syncControllerProvider);
  }

  /**
   * Static entry point that lets callers holding only Providers build the presenter without
   * creating a factory instance.
   */
  public static AroundMePresenter provide(
      ActivityModule module, 
      Provider<EventBus> eventBusProvider, 
      Provider<UseCaseFactory> useCaseFactoryProvider, 
      Provider<UseCaseRunner> useCaseRunnerProvider, 
      Provider<MainActivityModelMapper> mainActivityModelMapperProvider, 
      Provider<SyncTaskFactory> syncTaskFactoryProvider, 
      Provider<SyncController> syncControllerProvider) {
    // The Provider.get() calls run left to right in argument order, from the event bus to the sync
    // controller. If one throws, the rest and the module call are skipped.
    return provideNonNull(module, eventBusProvider.get(), useCaseFactoryProvider.get(), useCaseRunnerProvider.get(), mainActivityModelMapperProvider.get(), syncTaskFactoryProvider.get(), syncControllerProvider.get());
  }

  public static AroundMePresenter provideNonNull(
      ActivityModule module, 
      EventBus eventBus, 
      UseCaseFactory useCaseFactory, 
      UseCaseRunner useCaseRunner, 
      MainActivityModelMapper mainActivityModelMapper, 
      SyncTaskFactory syncTaskFactory, 
      SyncController syncController) {
    // Raises NullPointerException with this message when createAroundMePresenter() returns null,
    // so injected fields never receive null from this factory.
    return Preconditions.checkNotNull(
        module.createAroundMePresenter(eventBus, useCaseFactory, useCaseRunner, mainActivityModelMapper, syncTaskFactory, syncController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
