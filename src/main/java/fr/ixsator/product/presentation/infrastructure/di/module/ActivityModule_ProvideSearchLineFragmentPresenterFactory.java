/*
 * Supplies SearchLineFragmentPresenter instances to Dagger through
 * ActivityModule.createSearchLineFragmentPresenter. That method takes the event bus first, then
 * the use case factory and the use case runner, and every parameter list in this class follows
 * that order. get() resolves the providers on each request. provideInstance does the same
 * statically before handing the values to proxyProvideSearchLineFragmentPresenter. All paths
 * refuse a null presenter with a NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.presentation.presenter.SearchLineFragmentPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideSearchLineFragmentPresenterFactory implements Factory<SearchLineFragmentPresenter> {
  private final ActivityModule activityModule;

  /**
   * Event bus provider; it comes first in this class's parameter lists, whereas the search
   * fragment factory puts it last.
   */
  private final Provider<EventBus> eventBus;

  private final Provider<UseCaseFactory> useCaseFactory;

  private final Provider<UseCaseRunner> useCaseRunner;

  /**
   * Stores the module and the three providers without calling them.
   */
  public ActivityModule_ProvideSearchLineFragmentPresenterFactory(ActivityModule activityModule, Provider<EventBus> eventBus, Provider<UseCaseFactory> useCaseFactory, Provider<UseCaseRunner> useCaseRunner) {
    this.activityModule = activityModule;
    this.eventBus = eventBus;
    this.useCaseFactory = useCaseFactory;
    this.useCaseRunner = useCaseRunner;
  }

  @Override
  public SearchLineFragmentPresenter get() {  
    // Resolves the event bus, use case factory and runner in that order and passes them
    // positionally to the module. A null result makes checkNotNull throw NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
            activityModule.createSearchLineFragmentPresenter(eventBus.get(), useCaseFactory.get(), useCaseRunner.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of get() that resolves the providers in the same order and delegates to the proxy
   * method.
   */
  public static SearchLineFragmentPresenter provideInstance(ActivityModule activityModule, Provider<EventBus> eventBus, Provider<UseCaseFactory> useCaseFactory, Provider<UseCaseRunner> useCaseRunner) {
    return proxyProvideSearchLineFragmentPresenter(activityModule, eventBus.get(), useCaseFactory.get(), useCaseRunner.get());
  }

  public static ActivityModule_ProvideSearchLineFragmentPresenterFactory create(ActivityModule activityModule, Provider<EventBus> eventBus, Provider<UseCaseFactory> useCaseFactory, Provider<UseCaseRunner> useCaseRunner) {  
    // Static wrapper returning a new factory with the arguments in constructor order.
    return new ActivityModule_ProvideSearchLineFragmentPresenterFactory(activityModule, eventBus, useCaseFactory, useCaseRunner);
  }

  /**
   * Calls the module with already resolved values and applies the same non-null check as get().
   */
  public static SearchLineFragmentPresenter proxyProvideSearchLineFragmentPresenter(ActivityModule instance, EventBus eventBus, UseCaseFactory useCaseFactory, UseCaseRunner useCaseRunner) {  
    return Preconditions.checkNotNull(
            instance.createSearchLineFragmentPresenter(eventBus, useCaseFactory, useCaseRunner),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
