/*
 * Supplies ScheduleFragmentPresenter instances to Dagger by calling
 * ActivityModule.createScheduleFragmentPresenter with an event bus and a stop schedule model
 * mapper. The factory stores the module and both providers, and get() resolves them, event bus
 * first, only when a presenter is requested. provideInstance repeats this statically and ends in
 * proxyProvideScheduleFragmentPresenter, which takes resolved values. Each path throws
 * NullPointerException if the module returns null.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.presentation.model.mapper.StopScheduleModelMapper;
import fr.ixsator.product.presentation.presenter.ScheduleFragmentPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideScheduleFragmentPresenterFactory implements Factory<ScheduleFragmentPresenter> {
  private ActivityModule activityModule;

  private Provider<EventBus> eventBus;

  private Provider<StopScheduleModelMapper> stopScheduleModelMapper;

  /**
   * Stores references only; neither provider is called until a presenter is requested.
   */
  public ActivityModule_ProvideScheduleFragmentPresenterFactory(ActivityModule activityModule, Provider<EventBus> eventBus, Provider<StopScheduleModelMapper> stopScheduleModelMapper) {
    this.activityModule = activityModule;
    this.eventBus = eventBus;
    this.stopScheduleModelMapper = stopScheduleModelMapper;
  }

  public static ActivityModule_ProvideScheduleFragmentPresenterFactory create(ActivityModule activityModule, Provider<EventBus> eventBus, Provider<StopScheduleModelMapper> stopScheduleModelMapper) {
    return new ActivityModule_ProvideScheduleFragmentPresenterFactory(activityModule, eventBus, stopScheduleModelMapper);
  }

  @Override
  public ScheduleFragmentPresenter get() {  
    // Asks both providers on each call, so every presenter gets whatever they currently supply,
    // then rejects a null presenter.
    return Preconditions.checkNotNull(
            activityModule.createScheduleFragmentPresenter(eventBus.get(), stopScheduleModelMapper.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of get() that resolves the two providers and delegates to the proxy method.
   */
  public static ScheduleFragmentPresenter provideInstance(ActivityModule activityModule, Provider<EventBus> eventBus, Provider<StopScheduleModelMapper> stopScheduleModelMapper) {
    return proxyProvideScheduleFragmentPresenter(activityModule, eventBus.get(), stopScheduleModelMapper.get());
  }

  /**
   * Module call with already resolved dependencies, guarded by the same non-null check as get().
   */
  public static ScheduleFragmentPresenter proxyProvideScheduleFragmentPresenter(ActivityModule instance, EventBus eventBus, StopScheduleModelMapper stopScheduleModelMapper) {  
    return Preconditions.checkNotNull(
            instance.createScheduleFragmentPresenter(eventBus, stopScheduleModelMapper),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
