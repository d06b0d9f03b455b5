/*
 * Supplies PlanTripResultFragmentPresenter instances to Dagger by delegating to
 * ActivityModule.createPlanTripResultFragmentPresenter. The constructor stores the module and
 * seven providers, and get() asks each provider for a value only when a presenter is requested, so
 * dependencies are resolved per request rather than at construction. The static provideInstance
 * and proxyProvidePlanTripResultFragmentPresenter offer the same path without a factory object,
 * the first starting from providers and the second from values already in hand. Every path turns a
 * null presenter into a NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.model.mapper.TripMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripResultMapper;
import fr.ixsator.product.presentation.presenter.PlanTripResultFragmentPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvidePlanTripResultFragmentPresenterFactory implements Factory<PlanTripResultFragmentPresenter> {
  /**
   * Module whose create method does the real construction; it is held so that get() can call it on
   * each request.
   */
  private ActivityModule activityModule;

  private Provider<UseCaseRunner> useCaseRunner;

  private Provider<UseCaseFactory> useCaseFactory;

  private Provider<EventBus> eventBus;

  private Provider<TripPointModelMapper> tripPointModelMapper;

  private Provider<TripResultMapper> tripResultMapper;

  private Provider<DateTimeManager> dateTimeManager;

  private Provider<TripMapper> tripMapper;

  /**
   * Only stores references and calls no provider, so nothing in the dependency graph is resolved
   * until get() runs.
   */
  public ActivityModule_ProvidePlanTripResultFragmentPresenterFactory(ActivityModule activityModule, Provider<UseCaseRunner> useCaseRunner, Provider<UseCaseFactory> useCaseFactory, Provider<EventBus> eventBus, Provider<TripPointModelMapper> tripPointModelMapper, Provider<TripResultMapper> tripResultMapper, Provider<DateTimeManager> dateTimeManager, Provider<TripMapper> tripMapper) {
    this.activityModule = activityModule;
    this.useCaseRunner = useCaseRunner;
    this.useCaseFactory = useCaseFactory;
    this.eventBus = eventBus;
    this.tripPointModelMapper = tripPointModelMapper;
    this.tripResultMapper = tripResultMapper;
    this.dateTimeManager = dateTimeManager;
    this.tripMapper = tripMapper;
  }

  @Override
  public PlanTripResultFragmentPresenter get() {  
    // Java evaluates arguments left to right, so the providers are asked in parameter order, use
    // case runner first and trip mapper last. Each get() call reaches the module again because
    // this class caches nothing. A null result makes checkNotNull throw NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
            activityModule.createPlanTripResultFragmentPresenter(useCaseRunner.get(), useCaseFactory.get(), eventBus.get(), tripPointModelMapper.get(), tripResultMapper.get(), dateTimeManager.get(), tripMapper.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of get(): it resolves the seven providers in the same order, then hands the
   * values to the proxy method, which applies the null check.
   */
  public static PlanTripResultFragmentPresenter provideInstance(ActivityModule activityModule, Provider<UseCaseRunner> useCaseRunner, Provider<UseCaseFactory> useCaseFactory, Provider<EventBus> eventBus, Provider<TripPointModelMapper> tripPointModelMapper, Provider<TripResultMapper> tripResultMapper, Provider<DateTimeManager> dateTimeManager, Provider<TripMapper> tripMapper) {
    return proxyProvidePlanTripResultFragmentPresenter(activityModule, useCaseRunner.get(), useCaseFactory.get(), eventBus.get(), tripPointModelMapper.get(), tripResultMapper.get(), dateTimeManager.get(), tripMapper.get());
  }

  /**
   * For callers that already hold the dependencies: it calls the module method on the given
   * instance with the values as passed and applies the same non-null check as get().
   */
  public static PlanTripResultFragmentPresenter proxyProvidePlanTripResultFragmentPresenter(ActivityModule instance, UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, TripPointModelMapper tripPointModelMapper, TripResultMapper tripResultMapper, DateTimeManager dateTimeManager, TripMapper tripMapper) {  
    return Preconditions.checkNotNull(
            instance.createPlanTripResultFragmentPresenter(useCaseRunner, useCaseFactory, eventBus, tripPointModelMapper, tripResultMapper, dateTimeManager, tripMapper),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
