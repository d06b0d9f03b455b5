/*
 * Supplies PlanTripResultPresenter instances to Dagger through
 * ActivityModule.createPlanTripResultPresenter, which takes eleven dependencies covering use case
 * execution, events, dates, preferences, mapping, favorites and request cancellation. create() or
 * the constructor stores the module with one provider per dependency. get() resolves all of them
 * at request time and forwards them in the module method's parameter order. provideInstance does
 * the same statically and funnels into proxyProvidePlanTripResultPresenter, which holds its null
 * check. No path here stores the presenter, so repeated calls each reach the module.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.http.retrofit.CancellableRequestController;
import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.model.builder.ItineraryViewModelBuilder;
import fr.ixsator.product.presentation.model.mapper.TripMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.presenter.PlanTripResultPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvidePlanTripResultPresenterFactory implements Factory<PlanTripResultPresenter> {
  /**
   * Final, so a factory stays bound to one module instance for its whole lifetime.
   */
  private final ActivityModule activityModule;

  private final Provider<UseCaseRunner> useCaseRunner;

  private final Provider<UseCaseFactory> useCaseFactory;

  private final Provider<EventBus> eventBus;

  private final Provider<DateTimeManager> dateTimeManager;

  private final Provider<PlanTripPreference> planTripPreference;

  private final Provider<ItineraryViewModelBuilder> itineraryViewModelBuilder;

  /**
   * Held as a Provider like the other dependencies, so the controller is fetched only when a
   * presenter is built, not when the factory is made.
   */
  private final Provider<CancellableRequestController> cancellableRequestController;

  private final Provider<TripPointModelMapper> tripPointModelMapper;

  private final Provider<TripMapper> tripMapper;

  private final Provider<FavoriteController> favoriteController;

  /**
   * Last in every parameter list of this class and passed as the module method's final argument.
   */
  private final Provider<CommonLocationPreference> commonLocationPreference;

  /**
   * Stores the module and the eleven providers without calling any of them. Their order matches
   * the module method's parameters, which get() relies on when it forwards values positionally.
   */
  public ActivityModule_ProvidePlanTripResultPresenterFactory(ActivityModule activityModule, Provider<UseCaseRunner> useCaseRunner, Provider<UseCaseFactory> useCaseFactory, Provider<EventBus> eventBus, Provider<DateTimeManager> dateTimeManager, Provider<PlanTripPreference> planTripPreference, Provider<ItineraryViewModelBuilder> itineraryViewModelBuilder, Provider<CancellableRequestController> cancellableRequestController, Provider<TripPointModelMapper> tripPointModelMapper, Provider<TripMapper> tripMapper, Provider<FavoriteController> favoriteController, Provider<CommonLocationPreference> commonLocationPreference) {
    this.activityModule = activityModule;
    this.useCaseRunner = useCaseRunner;
    this.useCaseFactory = useCaseFactory;
    this.eventBus = eventBus;
    this.dateTimeManager = dateTimeManager;
    this.planTripPreference = planTripPreference;
    this.itineraryViewModelBuilder = itineraryViewModelBuilder;
    this.cancellableRequestController = cancellableRequestController;
    this.tripPointModelMapper = tripPointModelMapper;
    this.tripMapper = tripMapper;
    this.favoriteController = favoriteController;
    this.commonLocationPreference = commonLocationPreference;
  }

  @Override
  public PlanTripResultPresenter get() {  
    // Resolves the providers left to right, from use case runner to common location preference,
    // and passes the results straight into the module. A null return becomes a
    // NullPointerException carrying the message below instead of reaching the injection site.
    return Preconditions.checkNotNull(
            activityModule.createPlanTripResultPresenter(useCaseRunner.get(), useCaseFactory.get(), eventBus.get(), dateTimeManager.get(), planTripPreference.get(), itineraryViewModelBuilder.get(), cancellableRequestController.get(), tripPointModelMapper.get(), tripMapper.get(), favoriteController.get(), commonLocationPreference.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static variant for callers that have providers but no factory object. It resolves them in the
   * same order as get() and delegates to the proxy method.
   */
  public static PlanTripResultPresenter provideInstance(ActivityModule activityModule, Provider<UseCaseRunner> useCaseRunner, Provider<UseCaseFactory> useCaseFactory, Provider<EventBus> eventBus, Provider<DateTimeManager> dateTimeManager, Provider<PlanTripPreference> planTripPreference, Provider<ItineraryViewModelBuilder> itineraryViewModelBuilder, Provider<CancellableRequestController> cancellableRequestController, Provider<TripPointModelMapper> tripPointModelMapper, Provider<TripMapper> tripMapper, Provider<FavoriteController> favoriteController, Provider<CommonLocationPreference> commonLocationPreference) {
    return proxyProvidePlanTripResultPresenter(activityModule, useCaseRunner.get(), useCaseFactory.get(), eventBus.get(), dateTimeManager.get(), planTripPreference.get(), itineraryViewModelBuilder.get(), cancellableRequestController.get(), tripPointModelMapper.get(), tripMapper.get(), favoriteController.get(), commonLocationPreference.get());
  }

  /**
   * Static wrapper around the constructor with the same parameters in the same order. It builds a
   * new factory on each call and stores its arguments without checking them.
   */
  public static ActivityModule_ProvidePlanTripResultPresenterFactory create(ActivityModule activityModule, Provider<UseCaseRunner> useCaseRunner, Provider<UseCaseFactory> useCaseFactory, Provider<EventBus> eventBus, Provider<DateTimeManager> dateTimeManager, Provider<PlanTripPreference> planTripPreference, Provider<ItineraryViewModelBuilder> itineraryViewModelBuilder, Provider<CancellableRequestController> cancellableRequestController, Provider<TripPointModelMapper> tripPointModelMapper, Provider<TripMapper> tripMapper, Provider<FavoriteController> favoriteController, Provider<CommonLocationPreference> commonLocationPreference) {  
    return new ActivityModule_ProvidePlanTripResultPresenterFactory(activityModule, useCaseRunner, useCaseFactory, eventBus, dateTimeManager, planTripPreference, itineraryViewModelBuilder, cancellableRequestController, tripPointModelMapper, tripMapper, favoriteController, commonLocationPreference);
  }

  /**
   * Calls the module method on the given instance with already resolved values and applies the
   * same non-null check as get(). provideInstance ends here.
   */
  public static PlanTripResultPresenter proxyProvidePlanTripResultPresenter(ActivityModule instance, UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, DateTimeManager dateTimeManager, PlanTripPreference planTripPreference, ItineraryViewModelBuilder itineraryViewModelBuilder, CancellableRequestController cancellableRequestController, TripPointModelMapper tripPointModelMapper, TripMapper tripMapper, FavoriteController favoriteController, CommonLocationPreference commonLocationPreference) {  
    return Preconditions.checkNotNull(
            instance.createPlanTripResultPresenter(useCaseRunner, useCaseFactory, eventBus, dateTimeManager, planTripPreference, itineraryViewModelBuilder, cancellableRequestController, tripPointModelMapper, tripMapper, favoriteController, commonLocationPreference),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
