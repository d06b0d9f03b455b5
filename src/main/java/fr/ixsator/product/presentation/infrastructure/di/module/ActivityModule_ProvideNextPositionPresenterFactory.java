/*
 * Supplies a NextDeparturePresenter by resolving six dependency providers and passing them to
 * ActivityModule.createNextDeparturePresenter, with a null check on the result. The fields are set
 * once in the constructor, and get passes them through provideInstance, which resolves them, to
 * provideNextPositionPresenter, which calls the module. Instances are built with the public
 * constructor.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.controller.syncing.SyncController;
import fr.ixsator.product.presentation.model.mapper.NextPassingTimeMapper;
import fr.ixsator.product.presentation.model.syncing.SyncTaskFactory;
import fr.ixsator.product.presentation.presenter.NextDeparturePresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideNextPositionPresenterFactory implements Factory<NextDeparturePresenter> {
  /**
   * Module and providers are kept as given; each get call reads them again and stores nothing it
   * produces.
   */
  private ActivityModule module;

  private Provider<UseCaseFactory> useCaseFactoryProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<SyncController> syncControllerProvider;

  private Provider<SyncTaskFactory> syncTaskFactoryProvider;

  private Provider<NextPassingTimeMapper> nextPassingTimeMapperProvider;

  private Provider<DateTimeManager> dateTimeManagerProvider;

  /**
   * Only copies references. Providers are not called yet, so construction succeeds even if a
   * dependency cannot be built at this point.
   */
  public ActivityModule_ProvideNextPositionPresenterFactory(
      ActivityModule module,
      Provider<UseCaseFactory> useCaseFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SyncController> syncControllerProvider,
      Provider<SyncTaskFactory> syncTaskFactoryProvider,
      Provider<NextPassingTimeMapper> nextPassingTimeMapperProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    this.module = module;
    this.useCaseFactoryProvider = useCaseFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.syncControllerProvider = syncControllerProvider;
    this.syncTaskFactoryProvider = syncTaskFactoryProvider;
    this.nextPassingTimeMapperProvider = nextPassingTimeMapperProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  /**
   * Each call yields whatever the module returns for freshly resolved arguments; no presenter is
   * retained by this factory.
   */
  @Override
  public NextDeparturePresenter get() {
    return provideInstance(
        module, 
        useCaseFactoryProvider, 
        eventBusProvider, 
        syncControllerProvider, 
        syncTaskFactoryProvider, 
        nextPassingTimeMapperProvider, 
        dateTimeManagerProvider);
  }

  /**
   * Despite its name, this method yields a NextDeparturePresenter from
   * createNextDeparturePresenter. The argument order (use case factory, event bus, sync
   * controller, sync task factory, mapper, date time manager) has to match that module method.
   */
  public static NextDeparturePresenter provideNextPositionPresenter(
      ActivityModule module, 
      UseCaseFactory useCaseFactory,
      EventBus eventBus,
      SyncController syncController,
      SyncTaskFactory syncTaskFactory,
      NextPassingTimeMapper nextPassingTimeMapper,
      DateTimeManager dateTimeManager) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createNextDeparturePresenter(
            useCaseFactory, 
            eventBus, 
            syncController, 
            syncTaskFactory, 
            nextPassingTimeMapper, 
            dateTimeManager), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Providers are resolved left to right in the order listed, so a failure in, say,
   * syncTaskFactoryProvider leaves nextPassingTimeMapperProvider and dateTimeManagerProvider
   * uncalled and no presenter is built.
   */
  public static NextDeparturePresenter provideInstance(
      ActivityModule module, 
      Provider<UseCaseFactory> useCaseFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SyncController> syncControllerProvider,
      Provider<SyncTaskFactory> syncTaskFactoryProvider,
      Provider<NextPassingTimeMapper> nextPassingTimeMapperProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return provideNextPositionPresenter(
        module, 
        useCaseFactoryProvider.get(), 
        eventBusProvider.get(), 
        syncControllerProvider.get(), 
        syncTaskFactoryProvider.get(), 
        nextPassingTimeMapperProvider.get(), 
        dateTimeManagerProvider.get());
  }
}
