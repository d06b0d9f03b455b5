/*
 * Supplies PoiDetailPresenter instances to Dagger by calling
 * ActivityModule.createPoiDetailPresenter with seven dependencies. The factory keeps the module
 * and one provider per dependency and resolves them only inside get(), so each request sees
 * whatever the providers return at that moment. provideInstance and proxyProvidePoiDetailPresenter
 * repeat the same construction as static calls, the former from providers and the latter from
 * resolved values. On every path a null presenter from the module is rejected with a
 * NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.model.mapper.PoiDetailModelMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.presenter.PoiDetailPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvidePoiDetailPresenterFactory implements Factory<PoiDetailPresenter> {
  /**
   * Target of every construction path in this class; all other fields feed its
   * createPoiDetailPresenter method.
   */
  private final ActivityModule activityModule;

  private final Provider<UseCaseRunner> useCaseRunner;

  private final Provider<UseCaseFactory> useCaseFactory;

  private final Provider<EventBus> eventBus;

  /**
   * Fourth argument to the module method, placed between the event bus and the mapper in every
   * parameter list here.
   */
  private final Provider<CommonLocationPreference> commonLocationPreference;

  private final Provider<PoiDetailModelMapper> poiDetailModelMapper;

  private final Provider<FavoriteController> favoriteController;

  private final Provider<TripPointModelMapper> tripPointModelMapper;

  /**
   * Only stores its arguments. None of the providers is called until get() or provideInstance
   * needs a presenter.
   */
  public ActivityModule_ProvidePoiDetailPresenterFactory(ActivityModule activityModule, Provider<UseCaseRunner> useCaseRunner, Provider<UseCaseFactory> useCaseFactory, Provider<EventBus> eventBus, Provider<CommonLocationPreference> commonLocationPreference, Provider<PoiDetailModelMapper> poiDetailModelMapper, Provider<FavoriteController> favoriteController, Provider<TripPointModelMapper> tripPointModelMapper) {
    this.activityModule = activityModule;
    this.useCaseRunner = useCaseRunner;
    this.useCaseFactory = useCaseFactory;
    this.eventBus = eventBus;
    this.commonLocationPreference = commonLocationPreference;
    this.poiDetailModelMapper = poiDetailModelMapper;
    this.favoriteController = favoriteController;
    this.tripPointModelMapper = tripPointModelMapper;
  }

  @Override
  public PoiDetailPresenter get() {  
    // The providers are called in parameter order and their results are passed positionally to the
    // module. checkNotNull throws NullPointerException with the given message if the module
    // returns null.
    return Preconditions.checkNotNull(
            activityModule.createPoiDetailPresenter(useCaseRunner.get(), useCaseFactory.get(), eventBus.get(), commonLocationPreference.get(), poiDetailModelMapper.get(), favoriteController.get(), tripPointModelMapper.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of get() for callers without a factory instance. It resolves the seven providers
   * and leaves the module call and null check to the proxy method.
   */
  public static PoiDetailPresenter provideInstance(ActivityModule activityModule, Provider<UseCaseRunner> useCaseRunner, Provider<UseCaseFactory> useCaseFactory, Provider<EventBus> eventBus, Provider<CommonLocationPreference> commonLocationPreference, Provider<PoiDetailModelMapper> poiDetailModelMapper, Provider<FavoriteController> favoriteController, Provider<TripPointModelMapper> tripPointModelMapper) {
    return proxyProvidePoiDetailPresenter(activityModule, useCaseRunner.get(), useCaseFactory.get(), eventBus.get(), commonLocationPreference.get(), poiDetailModelMapper.get(), favoriteController.get(), tripPointModelMapper.get());
  }

  /**
   * Builds a new factory holding the given module and providers. Nothing is resolved at this
   * point.
   */
  public static ActivityModule_ProvidePoiDetailPresenterFactory create(ActivityModule activityModule, Provider<UseCaseRunner> useCaseRunner, Provider<UseCaseFactory> useCaseFactory, Provider<EventBus> eventBus, Provider<CommonLocationPreference> commonLocationPreference, Provider<PoiDetailModelMapper> poiDetailModelMapper, Provider<FavoriteController> favoriteController, Provider<TripPointModelMapper> tripPointModelMapper) {  
    return new ActivityModule_ProvidePoiDetailPresenterFactory(activityModule, useCaseRunner, useCaseFactory, eventBus, commonLocationPreference, poiDetailModelMapper, favoriteController, tripPointModelMapper);
  }

  /**
   * Calls createPoiDetailPresenter on the given module with values the caller already resolved,
   * rejecting a null result just as get() does.
   */
  public static PoiDetailPresenter proxyProvidePoiDetailPresenter(ActivityModule instance, UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, CommonLocationPreference commonLocationPreference, PoiDetailModelMapper poiDetailModelMapper, FavoriteController favoriteController, TripPointModelMapper tripPointModelMapper) {  
    return Preconditions.checkNotNull(
            instance.createPoiDetailPresenter(useCaseRunner, useCaseFactory, eventBus, commonLocationPreference, poiDetailModelMapper, favoriteController, tripPointModelMapper),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
