/*
 * Creates an AllStationsSchedulesPresenter for Dagger from an ActivityModule and five Providers:
 * the model mapper, use-case factory, event bus, sync task factory and sync controller. get()
 * passes the stored Providers to the static provide(). provide() resolves each one and hands the
 * concrete objects to provideNonNull(), which calls module.createAllStationsSchedulesPresenter()
 * and rejects null. The factory keeps no presenter, so every get() asks the module again.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.model.mapper.AllStationSchedulesModelMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.presenter.AllStationsSchedulesPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideAllStationsSchedulesPresenterFactory implements Factory<AllStationsSchedulesPresenter> {
  private final ActivityModule module;

  /**
   * Held as a Provider rather than a value, so the mapper is fetched only when get() runs, not
   * when the factory is constructed.
   */
  private final Provider<AllStationSchedulesModelMapper> allStationSchedulesModelMapperProvider;

  private final Provider<UseCaseFactory> useCaseFactoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SyncTaskFactory> syncTaskFactoryProvider;

  private final Provider<SyncController> syncControllerProvider;

  public ActivityModule_ProvideAllStationsSchedulesPresenterFactory(
  ActivityModule module, 
  Provider<AllStationSchedulesModelMapper> allStationSchedulesModelMapperProvider, 
  Provider<UseCaseFactory> useCaseFactoryProvider, 
  Provider<EventBus> eventBusProvider, 
  Provider<SyncTaskFactory> syncTaskFactoryProvider, 
  Provider<SyncController> syncControllerProvider) {  
    this.module = module;
    this.allStationSchedulesModelMapperProvider = allStationSchedulesModelMapperProvider;
    this.useCaseFactoryProvider = useCaseFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.syncTaskFactoryProvider = syncTaskFactoryProvider;
    this.syncControllerProvider = syncControllerProvider;
  }

  @Override
  public AllStationsSchedulesPresenter get() {
    return provide(module, allStationSchedulesModelMapperProvider, useCaseFactoryProvider, eventBusProvider, syncTaskFactoryProvider, syncControllerProvider);
  }

  /**
   * Static creator that mirrors the constructor. It stores the arguments as given with no null
   * check, so a null Provider fails only when get() dereferences it.
   */
  public static ActivityModule_ProvideAllStationsSchedulesPresenterFactory create(
      ActivityModule module, 
      Provider<AllStationSchedulesModelMapper> allStationSchedulesModelMapperProvider, 
      Provider<UseCaseFactory> useCaseFactoryProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<SyncTaskFactory> syncTaskFactoryProvider, 
      Provider<SyncController> syncControllerProvider) {
    return new ActivityModule_ProvideAllStationsSchedulesPresenterFactory(module, allStationSchedulesModelMapperProvider, useCaseFactoryProvider, eventBusProvider, syncTaskFactoryProvider, syncControllerProvider);
  }

  public static AllStationsSchedulesPresenter provide(
      ActivityModule module, 
      Provider<AllStationSchedulesModelMapper> allStationSchedulesModelMapperProvider, 
      Provider<UseCaseFactory> useCaseFactoryProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<SyncTaskFactory> syncTaskFactoryProvider, 
      Provider<SyncController> syncControllerProvider) {
    // Arguments are evaluated left to right, so the mapper is resolved first and the sync
    // controller last. If any Provider throws, the later ones and the module method are not
    // reached.
    return provideNonNull(module, allStationSchedulesModelMapperProvider.get(), useCaseFactoryProvider.get(), eventBusProvider.get(), syncTaskFactoryProvider.get(), syncControllerProvider.get());
  }

  public static AllStationsSchedulesPresenter provideNonNull(
      ActivityModule module, 
      AllStationSchedulesModelMapper allStationSchedulesModelMapper, 
      UseCaseFactory useCaseFactory, 
      EventBus eventBus, 
      SyncTaskFactory syncTaskFactory, 
      SyncController syncController) {
    // Throws NullPointerException carrying this message when the module returns null, so the
    // presenter handed to injection sites is never null.
    return Preconditions.checkNotNull(
        module.createAllStationsSchedulesPresenter(allStationSchedulesModelMapper, useCaseFactory, eventBus, syncTaskFactory, syncController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
