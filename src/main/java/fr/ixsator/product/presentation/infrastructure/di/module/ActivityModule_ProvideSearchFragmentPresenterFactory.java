/*
 * Supplies SearchFragmentPresenter instances to Dagger through
 * ActivityModule.createSearchFragmentPresenter, which takes a use case runner, a use case factory
 * and an event bus. The factory holds the module and a provider for each of these and resolves
 * them in that order inside get(). The static provideInstance does the same from providers and
 * passes the values to proxyProvideSearchFragmentPresenter, which calls the module directly. A
 * null presenter is turned into a NullPointerException on every path.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.presentation.presenter.SearchFragmentPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideSearchFragmentPresenterFactory implements Factory<SearchFragmentPresenter> {
  private final ActivityModule activityModule;

  private final Provider<UseCaseRunner> useCaseRunner;

  private final Provider<UseCaseFactory> useCaseFactory;

  private final Provider<EventBus> eventBus;

  /**
   * Only stores the module and providers, so building the factory resolves no dependencies.
   */
  public ActivityModule_ProvideSearchFragmentPresenterFactory(ActivityModule activityModule, Provider<UseCaseRunner> useCaseRunner, Provider<UseCaseFactory> useCaseFactory, Provider<EventBus> eventBus) {
    this.activityModule = activityModule;
    this.useCaseRunner = useCaseRunner;
    this.useCaseFactory = useCaseFactory;
    this.eventBus = eventBus;
  }

  @Override
  public SearchFragmentPresenter get() {  
    // Providers are called runner, factory, event bus, matching the module method's parameters.
    // checkNotNull throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
            activityModule.createSearchFragmentPresenter(useCaseRunner.get(), useCaseFactory.get(), eventBus.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of get(): it resolves the three providers, then relies on the proxy method
   * for the module call and null check.
   */
  public static SearchFragmentPresenter provideInstance(ActivityModule activityModule, Provider<UseCaseRunner> useCaseRunner, Provider<UseCaseFactory> useCaseFactory, Provider<EventBus> eventBus) {
    return proxyProvideSearchFragmentPresenter(activityModule, useCaseRunner.get(), useCaseFactory.get(), eventBus.get());
  }

  public static ActivityModule_ProvideSearchFragmentPresenterFactory create(ActivityModule activityModule, Provider<UseCaseRunner> useCaseRunner, Provider<UseCaseFactory> useCaseFactory, Provider<EventBus> eventBus) {  
    // Returns a new factory over the given module and providers; no argument is checked or
    // resolved here.
    return new ActivityModule_ProvideSearchFragmentPresenterFactory(activityModule, useCaseRunner, useCaseFactory, eventBus);
  }

  /**
   * Calls the module with values the caller already resolved and rejects a null presenter as get()
   * does.
   */
  public static SearchFragmentPresenter proxyProvideSearchFragmentPresenter(ActivityModule instance, UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus) {  
    return Preconditions.checkNotNull(
            instance.createSearchFragmentPresenter(useCaseRunner, useCaseFactory, eventBus),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
